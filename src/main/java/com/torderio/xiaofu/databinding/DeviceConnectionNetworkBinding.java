/*
 * Binds the device_connection_network layout to a FrameLayout root plus twenty-five typed child
 * references, whose ids fall into hot-mode, Wi-Fi mode, Wi-Fi failed and Wi-Fi password-error
 * groups, with one split line. Both inflate overloads inflate the layout unattached, add it to the
 * parent only when asked, and then hand the root to bind. bind resolves every child id in a fixed
 * order. It then either builds the binding through the private constructor or throws for the first
 * absent id. All fields are final, so a binding keeps pointing at the same views for its whole
 * life.
 */
package com.torderio.xiaofu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torderio.xiaofu.AppResources;

public final class DeviceConnectionNetworkBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the inflated root to FrameLayout before storing it here, so
   * the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The hot-mode views are two icons, a name text and two LinearLayouts, each found by an id
   * containing hot_mode.
   */
  @NonNull
  public final ImageView hotModeCloseIcon;

  @NonNull
  public final LinearLayout hotModeDetermineLayout;

  @NonNull
  public final ImageView hotModeIcon;

  @NonNull
  public final LinearLayout hotModeLayout;

  @NonNull
  public final TextView hotModeNameText;

  @NonNull
  public final ImageView wifiModeCloseIcon;

  @NonNull
  public final TextView wifiModeDetermineText;

  @NonNull
  public final ImageView wifiFailedOpenHotCloseIcon;

  @NonNull
  public final TextView wifiFailedOpenHotDescText;

  @NonNull
  public final LinearLayout wifiFailedOpenHotLayout;

  @NonNull
  public final TextView wifiFailedOpenHotOpenText;

  @NonNull
  public final TextView wifiFailedOpenHotTitleText;

  @NonNull
  public final TextView wifiFailedRetryConnectText;

  @NonNull
  public final ImageView wifiModeIcon;

  @NonNull
  public final LinearLayout wifiModeLayout;

  @NonNull
  public final LinearLayout wifiModeOpenHotLayout;

  @NonNull
  public final ImageView wifiPwdErrorCloseIcon;

  @NonNull
  public final TextView wifiPwdErrorDetermineText;

  @NonNull
  public final LinearLayout wifiPwdErrorLayout;

  @NonNull
  public final LinearLayout wifiPwdErrorOpenHotLayout;

  @NonNull
  public final TextView wifiPwdErrorWifiNameText;

  /**
   * The two EditText fields are distinct views found under different ids, so each holds its own
   * text.
   */
  @NonNull
  public final EditText wifiPwdErrorWifiPwdInput;

  @NonNull
  public final TextView wifiModeWifiNameText;

  @NonNull
  public final EditText wifiModeWifiPwdInput;

  @NonNull
  public final TextView splitLine;

  /**
   * Each parameter is stored in the field at the same position under a shorter name; for example,
   * deviceConnectionNetworkHotModeCloseIv becomes hotModeCloseIcon. Many neighbours share a type:
   * ten TextViews, seven LinearLayouts and six ImageViews. bind must therefore pass arguments in
   * exactly this order, because swapping two TextViews would still compile but wire one field to
   * the other's view.
   */
  private DeviceConnectionNetworkBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView deviceConnectionNetworkHotModeCloseIv,
      @NonNull LinearLayout deviceConnectionNetworkHotModeDetermineLl,
      @NonNull ImageView deviceConnectionNetworkHotModeIv,
      @NonNull LinearLayout deviceConnectionNetworkHotModeLl,
      @NonNull TextView deviceConnectionNetworkHotModeNameTv,
      @NonNull ImageView deviceConnectionNetworkWifiModeCloseIv,
      @NonNull TextView deviceConnectionNetworkWifiModeDetermineTv,
      @NonNull ImageView deviceConnectionNetworkWifiModeFailedAndOpenHotCloseIv,
      @NonNull TextView deviceConnectionNetworkWifiModeFailedAndOpenHotDescTv,
      @NonNull LinearLayout deviceConnectionNetworkWifiModeFailedAndOpenHotLl,
      @NonNull TextView deviceConnectionNetworkWifiModeFailedAndOpenHotOpenTv,
      @NonNull TextView deviceConnectionNetworkWifiModeFailedAndOpenHotTitleTv,
      @NonNull TextView deviceConnectionNetworkWifiModeFailedRetryConnectWifi,
      @NonNull ImageView deviceConnectionNetworkWifiModeIv,
      @NonNull LinearLayout deviceConnectionNetworkWifiModeLl,
      @NonNull LinearLayout deviceConnectionNetworkWifiModeOpenHotLl,
      @NonNull ImageView deviceConnectionNetworkWifiModePwdErrorCloseIv,
      @NonNull TextView deviceConnectionNetworkWifiModePwdErrorDetermineTv,
      @NonNull LinearLayout deviceConnectionNetworkWifiModePwdErrorLl,
      @NonNull LinearLayout deviceConnectionNetworkWifiModePwdErrorOpenHotLl,
      @NonNull TextView deviceConnectionNetworkWifiModePwdErrorWifiNameTv,
      @NonNull EditText deviceConnectionNetworkWifiModePwdErrorWifiPwdEt,
      @NonNull TextView deviceConnectionNetworkWifiModeWifiNameTv,
      @NonNull EditText deviceConnectionNetworkWifiModeWifiPwdEt, @NonNull TextView splitLine) {
    this.rootView = rootView;
    this.hotModeCloseIcon = deviceConnectionNetworkHotModeCloseIv;
    this.hotModeDetermineLayout = deviceConnectionNetworkHotModeDetermineLl;
    this.hotModeIcon = deviceConnectionNetworkHotModeIv;
    this.hotModeLayout = deviceConnectionNetworkHotModeLl;
    this.hotModeNameText = deviceConnectionNetworkHotModeNameTv;
    this.wifiModeCloseIcon = deviceConnectionNetworkWifiModeCloseIv;
    this.wifiModeDetermineText = deviceConnectionNetworkWifiModeDetermineTv;
    this.wifiFailedOpenHotCloseIcon = deviceConnectionNetworkWifiModeFailedAndOpenHotCloseIv;
    this.wifiFailedOpenHotDescText = deviceConnectionNetworkWifiModeFailedAndOpenHotDescTv;
    this.wifiFailedOpenHotLayout = deviceConnectionNetworkWifiModeFailedAndOpenHotLl;
    this.wifiFailedOpenHotOpenText = deviceConnectionNetworkWifiModeFailedAndOpenHotOpenTv;
    this.wifiFailedOpenHotTitleText = deviceConnectionNetworkWifiModeFailedAndOpenHotTitleTv;
    // This parameter lacks the Tv suffix the other text parameters carry, matching its id
    // device_connection_network_wifi_mode_failed_retry_connect_wifi, yet it is still stored as a
    // TextView.
    this.wifiFailedRetryConnectText = deviceConnectionNetworkWifiModeFailedRetryConnectWifi;
    this.wifiModeIcon = deviceConnectionNetworkWifiModeIv;
    this.wifiModeLayout = deviceConnectionNetworkWifiModeLl;
    this.wifiModeOpenHotLayout = deviceConnectionNetworkWifiModeOpenHotLl;
    this.wifiPwdErrorCloseIcon = deviceConnectionNetworkWifiModePwdErrorCloseIv;
    this.wifiPwdErrorDetermineText = deviceConnectionNetworkWifiModePwdErrorDetermineTv;
    this.wifiPwdErrorLayout = deviceConnectionNetworkWifiModePwdErrorLl;
    this.wifiPwdErrorOpenHotLayout = deviceConnectionNetworkWifiModePwdErrorOpenHotLl;
    this.wifiPwdErrorWifiNameText = deviceConnectionNetworkWifiModePwdErrorWifiNameTv;
    this.wifiPwdErrorWifiPwdInput = deviceConnectionNetworkWifiModePwdErrorWifiPwdEt;
    this.wifiModeWifiNameText = deviceConnectionNetworkWifiModeWifiNameTv;
    this.wifiModeWifiPwdInput = deviceConnectionNetworkWifiModeWifiPwdEt;
    this.splitLine = splitLine;
  }

  /**
   * Returns the same FrameLayout that bind received. The narrowed return type lets callers use
   * FrameLayout members without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceConnectionNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so this path never dereferences the parent and the
    // root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceConnectionNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it. Passing false
    // stops the inflater from attaching, so the returned view is the layout's own top view rather
    // than the parent.
    View root = inflater.inflate(AppResources.LayoutRes.device_connection_network, parent, false);
    // Attachment is done here by hand instead. Whenever attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DeviceConnectionNetworkBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id ends in the exception below.
    int id;
    // The labelled block lets each failed lookup break out to the shared error path, with id still
    // holding the id being looked up. A successful pass returns from inside the block and never
    // reaches the code after it.
    missingId: {
      // Lookups run in this fixed order. If both hot_mode_close_iv and split_line are absent, the
      // message names only hot_mode_close_iv, the first one checked.
      id = AppResources.IdRes.device_connection_network_hot_mode_close_iv;
      // findChildViewById is generic, so its result is cast to ImageView at this assignment. A
      // view with this id but an incompatible type throws ClassCastException rather than taking
      // the missing-id path; the same holds for every lookup below.
      ImageView deviceConnectionNetworkHotModeCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionNetworkHotModeCloseIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.device_connection_network_hot_mode_determine_ll;
      LinearLayout deviceConnectionNetworkHotModeDetermineLl = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionNetworkHotModeDetermineLl == null) {
        break missingId;
      }

      id = AppResources.IdRes.device_connection_network_hot_mode_iv;
      ImageView deviceConnectionNetworkHotModeIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionNetworkHotModeIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.device_connection_network_hot_mode_ll;
      LinearLayout deviceConnectionNetworkHotModeLl = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionNetworkHotModeLl == null) {
        break missingId;
      }

      id = AppResources.IdRes.device_connection_network_hot_mode_name_tv;
      TextView deviceConnectionNetworkHotModeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionNetworkHotModeNameTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.device_connection_network_wifi_mode_close_iv;
      ImageView deviceConnectionNetworkWifiModeCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionNetworkWifiModeCloseIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.device_connection_network_wifi_mode_determine_tv;
      TextView deviceConnectionNetworkWifiModeDetermineTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionNetworkWifiModeDetermineTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.device_connection_network_wifi_mode_failed_and_open_hot_close_iv;
      ImageView deviceConnectionNetworkWifiModeFailedAndOpenHotCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionNetworkWifiModeFailedAndOpenHotCloseIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.device_connection_network_wifi_mode_failed_and_open_hot_desc_tv;
      TextView deviceConnectionNetworkWifiModeFailedAndOpenHotDescTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionNetworkWifiModeFailedAndOpenHotDescTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.device_connection_network_wifi_mode_failed_and_open_hot_ll;
      LinearLayout deviceConnectionNetworkWifiModeFailedAndOpenHotLl = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionNetworkWifiModeFailedAndOpenHotLl == null) {
        break missingId;
      }

      id = AppResources.IdRes.device_connection_network_wifi_mode_failed_and_open_hot_open_tv;
      TextView deviceConnectionNetworkWifiModeFailedAndOpenHotOpenTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionNetworkWifiModeFailedAndOpenHotOpenTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.device_connection_network_wifi_mode_failed_and_open_hot_title_tv;
      TextView deviceConnectionNetworkWifiModeFailedAndOpenHotTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionNetworkWifiModeFailedAndOpenHotTitleTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.device_connection_network_wifi_mode_failed_retry_connect_wifi;
      TextView deviceConnectionNetworkWifiModeFailedRetryConnectWifi = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionNetworkWifiModeFailedRetryConnectWifi == null) {
        break missingId;
      }

      id = AppResources.IdRes.device_connection_network_wifi_mode_iv;
      ImageView deviceConnectionNetworkWifiModeIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionNetworkWifiModeIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.device_connection_network_wifi_mode_ll;
      LinearLayout deviceConnectionNetworkWifiModeLl = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionNetworkWifiModeLl == null) {
        break missingId;
      }

      id = AppResources.IdRes.device_connection_network_wifi_mode_open_hot_ll;
      LinearLayout deviceConnectionNetworkWifiModeOpenHotLl = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionNetworkWifiModeOpenHotLl == null) {
        break missingId;
      }

      id = AppResources.IdRes.device_connection_network_wifi_mode_pwd_error_close_iv;
      ImageView deviceConnectionNetworkWifiModePwdErrorCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionNetworkWifiModePwdErrorCloseIv == null) {
        break missingId;
      }

      id = AppResources.IdRes.device_connection_network_wifi_mode_pwd_error_determine_tv;
      TextView deviceConnectionNetworkWifiModePwdErrorDetermineTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionNetworkWifiModePwdErrorDetermineTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.device_connection_network_wifi_mode_pwd_error_ll;
      LinearLayout deviceConnectionNetworkWifiModePwdErrorLl = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionNetworkWifiModePwdErrorLl == null) {
        break missingId;
      }

      id = AppResources.IdRes.device_connection_network_wifi_mode_pwd_error_open_hot_ll;
      LinearLayout deviceConnectionNetworkWifiModePwdErrorOpenHotLl = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionNetworkWifiModePwdErrorOpenHotLl == null) {
        break missingId;
      }

      id = AppResources.IdRes.device_connection_network_wifi_mode_pwd_error_wifi_name_tv;
      TextView deviceConnectionNetworkWifiModePwdErrorWifiNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionNetworkWifiModePwdErrorWifiNameTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.device_connection_network_wifi_mode_pwd_error_wifi_pwd_et;
      EditText deviceConnectionNetworkWifiModePwdErrorWifiPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionNetworkWifiModePwdErrorWifiPwdEt == null) {
        break missingId;
      }

      id = AppResources.IdRes.device_connection_network_wifi_mode_wifi_name_tv;
      TextView deviceConnectionNetworkWifiModeWifiNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionNetworkWifiModeWifiNameTv == null) {
        break missingId;
      }

      id = AppResources.IdRes.device_connection_network_wifi_mode_wifi_pwd_et;
      EditText deviceConnectionNetworkWifiModeWifiPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnectionNetworkWifiModeWifiPwdEt == null) {
        break missingId;
      }

      id = AppResources.IdRes.split_line;
      TextView splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      // The cast requires the inflated top element to be a FrameLayout. The arguments follow the
      // constructor's parameter order one for one.
      return new DeviceConnectionNetworkBinding((FrameLayout) rootView,
          deviceConnectionNetworkHotModeCloseIv, deviceConnectionNetworkHotModeDetermineLl,
          deviceConnectionNetworkHotModeIv, deviceConnectionNetworkHotModeLl,
          deviceConnectionNetworkHotModeNameTv, deviceConnectionNetworkWifiModeCloseIv,
          deviceConnectionNetworkWifiModeDetermineTv,
          deviceConnectionNetworkWifiModeFailedAndOpenHotCloseIv,
          deviceConnectionNetworkWifiModeFailedAndOpenHotDescTv,
          deviceConnectionNetworkWifiModeFailedAndOpenHotLl,
          deviceConnectionNetworkWifiModeFailedAndOpenHotOpenTv,
          deviceConnectionNetworkWifiModeFailedAndOpenHotTitleTv,
          deviceConnectionNetworkWifiModeFailedRetryConnectWifi, deviceConnectionNetworkWifiModeIv,
          deviceConnectionNetworkWifiModeLl, deviceConnectionNetworkWifiModeOpenHotLl,
          deviceConnectionNetworkWifiModePwdErrorCloseIv,
          deviceConnectionNetworkWifiModePwdErrorDetermineTv,
          deviceConnectionNetworkWifiModePwdErrorLl,
          deviceConnectionNetworkWifiModePwdErrorOpenHotLl,
          deviceConnectionNetworkWifiModePwdErrorWifiNameTv,
          deviceConnectionNetworkWifiModePwdErrorWifiPwdEt,
          deviceConnectionNetworkWifiModeWifiNameTv, deviceConnectionNetworkWifiModeWifiPwdEt,
          splitLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form for the message; for example, a missing wifi_mode_ll gives a name
    // ending in id/device_connection_network_wifi_mode_ll.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
