/*
 * Single dialog holding four panels for a device network setup flow: Wi-Fi password entry,
 * password retry, connection failure with a hotspot option, and hotspot confirmation. The
 * constructor inflates the layout, binds every panel's views and hides all four. Each public
 * connect… method shows exactly one panel, sets the keyboard mode, and rebinds that panel's click
 * listeners to the WifiModelistener it is given, so the latest call's listener is the one that
 * receives clicks. ssid records the name passed to the most recent Wi-Fi or hotspot call, and show
 * and dismiss only act when the context's activity is reported alive.
 */
package com.torderio.xiaofu.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.util.KeyboardHelper;

import java.lang.reflect.Field;

public class DeviceConnectionNetworkDialog extends Dialog {

    /**
     * Kept for string lookups and for the alive check in show and dismiss.
     */
    Context mContext;

    /**
     * wifi 模式的输入密码 dialog
     */
    LinearLayout llWifiMode;
    ImageView ivWifiModeClose;
    LinearLayout llWifiModeOpenHot;
    ImageView ivWifiMode;
    TextView tvWifiModeName;
    EditText etWifiModePwd;
    TextView tvWifiModeNameDetermine;

    /**
     * wifi 模式 密码错误提醒
     */
    LinearLayout llWifiModePwdError;
    ImageView ivWifiModePwdErrorClose;
    LinearLayout llWifiModePwdErrorOpenHot;
    TextView tvWifiModePwdErrorName;
    EditText etWifiModePwdErrorPwd;
    TextView tvWifiModeNamePwdErrorDetermine;

    /**
     * wifi 模式 连接失败 打开 热点
     */
    LinearLayout llWifiModeFailedOpenHot;
    TextView tvWifiModeFailedOpenHotTitle;
    TextView tvWifiModeFailedOpenHotDesc;
    ImageView ivWifiModeFailedOpenHotClose;
    TextView tvWifiModeFailedOpenHot;
    private final TextView tvWifiModeFailedRetryConnectWifi;


    /**
     * 热点模式的弹窗
     */
    LinearLayout llHotMode;
    ImageView ivHotModeClose;
    ImageView ivHotMode;
    TextView tvHotModeName;
    LinearLayout llHotModeDeterMine;


    /**
     * Last network name passed to connectWifiMode, connectWifiModePwdError or
     * connectAPModeForShowSSID; returned by getSsid.
     */
    private String ssid;

    /**
     * Selects the failure panel's texts; Default takes the generic branch in
     * connectWifiModeFailedAndOpenHot.
     */
    public enum HotErrorMode {
        Default,
        PUBLIC, //公共热点
        WIFI_5G//5G wifi（仅支持 2.4G）
    }


    /**
     * onClose is abstract, so every listener must handle closing; the other callbacks do nothing
     * unless overridden.
     */
    public abstract static class WifiModelistener {
        /**
         * Wi-Fi和热点模式,点击关闭按钮
         */
        public abstract void onClose();

        /**
         * Wi-Fi模式:点击确定按钮
         *
         * @param ssid Wi-Fi 名称
         * @param pwd  输入的密码
         */
        public void onWifiDeterMine(String ssid, String pwd) {

        }

        /**
         * 连接失败 ,重新连接
         */
        public void onRetryConnectWifi() {

        }

        /**
         * Wi-Fi模式:失败，打开热点按钮
         */
        public void onOpenHot() {

        }

        /**
         * 热点模式:点击 确定,链接下一步
         */
        public void onHotDeterMine() {

        }

        /**
         * Called when the user switches from either Wi-Fi password panel to hotspot mode.
         */
        public void onWifiToHot() {
        }
    }

    public DeviceConnectionNetworkDialog(Context context) {
        super(context, AppResources.Style.dialogTheme);
        mContext = context;
        // The dialog cannot be dismissed by back or outside taps, so it closes only through code,
        // typically from a listener's onClose.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(AppResources.Layout2.dialogDeviceConnectionNetwork);
        llWifiMode = findViewById(AppResources.Id.llWifiMode);
        ivWifiModeClose = findViewById(AppResources.Id.ivWifiModeClose);
        llWifiModeOpenHot = findViewById(AppResources.Id.llWifiModeOpenHot);
        ivWifiMode = findViewById(AppResources.Id.ivWifiMode);
        tvWifiModeName = findViewById(AppResources.Id.tvWifiModeName);
        etWifiModePwd = findViewById(AppResources.Id.etWifiModePwd);
        tvWifiModeNameDetermine = findViewById(AppResources.Id.tvWifiModeNameDetermine);
        GlideUtil.loadSimple(context, ivWifiMode, AppResources.DrawableRes.wifiModeImage);

        etWifiModePwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field aligns left and vertically centred; as soon as text is entered it
                // is centred.
                if (s.length() == 0) {
                    //文本为空
                    etWifiModePwd.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                } else {
                    etWifiModePwd.setGravity(Gravity.CENTER);
                }
            }
        });
        llWifiMode.setVisibility(View.GONE);
        // Sets TextView's private cursor drawable field through reflection; any exception is
        // ignored, so where the field is absent or inaccessible the default cursor remains.
        try {
            final Field f_cursor_drawable_res = TextView.class.getDeclaredField("mCursorDrawableRes");
            f_cursor_drawable_res.setAccessible(true);
            f_cursor_drawable_res.set(etWifiModePwd, AppResources.DrawableRes.cursorDrawable);
        } catch (final Exception ignored) {
        }

        llWifiModePwdError = findViewById(AppResources.Id.llWifiModePwdError);
        ivWifiModePwdErrorClose = findViewById(AppResources.Id.ivWifiModePwdErrorClose);
        llWifiModePwdErrorOpenHot = findViewById(AppResources.Id.llWifiModePwdErrorOpenHot);
        tvWifiModePwdErrorName = findViewById(AppResources.Id.tvWifiModePwdErrorName);
        etWifiModePwdErrorPwd = findViewById(AppResources.Id.etWifiModePwdErrorPwd);
        tvWifiModeNamePwdErrorDetermine = findViewById(AppResources.Id.tvWifiModeNamePwdErrorDetermine);
        llWifiModePwdError.setVisibility(View.GONE);
        try {
            final Field f_cursor_drawable_res = TextView.class.getDeclaredField("mCursorDrawableRes");
            f_cursor_drawable_res.setAccessible(true);
            f_cursor_drawable_res.set(etWifiModePwdErrorPwd, AppResources.DrawableRes.cursorDrawable);
        } catch (final Exception ignored) {
        }
        llWifiModeFailedOpenHot = findViewById(AppResources.Id.llWifiModeFailedOpenHot);
        tvWifiModeFailedOpenHotTitle = findViewById(AppResources.Id.tvWifiModeFailedOpenHotTitle);
        tvWifiModeFailedOpenHotDesc = findViewById(AppResources.Id.tvWifiModeFailedOpenHotDesc);
        ivWifiModeFailedOpenHotClose = findViewById(AppResources.Id.ivWifiModeFailedOpenHotClose);
        tvWifiModeFailedOpenHot = findViewById(AppResources.Id.tvWifiModeFailedOpenHot);
        tvWifiModeFailedRetryConnectWifi = findViewById(AppResources.Id.tvWifiModeFailedRetryConnectWifi);
        llWifiModeFailedOpenHot.setVisibility(View.GONE);

        llHotMode = findViewById(AppResources.Id.llHotMode);
        ivHotModeClose = findViewById(AppResources.Id.ivHotModeClose);
        ivHotMode = findViewById(AppResources.Id.ivHotMode);
        tvHotModeName = findViewById(AppResources.Id.tvHotModeName);
        llHotModeDeterMine = findViewById(AppResources.Id.llHotModeDeterMine);
        GlideUtil.loadSimple(context, ivHotMode, AppResources.DrawableRes.hotModeImage);
        llHotMode.setVisibility(View.GONE);
    }


    /**
     * Used by the panels without text input; also stretches the window to full width.
     */
    private void setModeHideKeyBoard() {
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * Same as setModeHideKeyBoard but asks for the soft keyboard to be shown when the window gains
     * focus.
     */
    private void setModeShowKeyBoard() {
        Window window = getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * 连接 wifi 模式
     *
     * @param ssid
     */
    public void connectWifiMode(final String ssid, final WifiModelistener wifiModelistener) {

        // Shows the password panel with an empty field and binds close, switch-to-hotspot and
        // confirm to the given listener.
        this.ssid = ssid;
        setModeShowKeyBoard();
        llWifiMode.setVisibility(View.VISIBLE);
        llWifiModePwdError.setVisibility(View.GONE);
        llWifiModeFailedOpenHot.setVisibility(View.GONE);
        llHotMode.setVisibility(View.GONE);

        tvWifiModeName.setText(ssid);
        // Clearing the field also resets the gravity to left via the text watcher, and the cursor
        // goes to position 0.
        etWifiModePwd.setText("");
        etWifiModePwd.setSelection(0);

        // 延迟 300ms 弹出软键盘
        new Handler(Looper.getMainLooper()).postDelayed(() -> KeyboardHelper.showKeyboard(etWifiModePwd), 300);

        ivWifiModeClose.setOnClickListener((v) -> {
            KeyboardHelper.hideKeyboard(etWifiModePwd);
            if (wifiModelistener != null) {
                wifiModelistener.onClose();
            }
        });
        //连接 wifi 改热点
        llWifiModeOpenHot.setOnClickListener(v -> {
            KeyboardHelper.hideKeyboard(etWifiModePwd);
            if (wifiModelistener != null) {
                wifiModelistener.onWifiToHot();
            }
        });

        // The confirm callback receives the ssid captured in this call and the password as
        // currently typed, which may be empty.
        tvWifiModeNameDetermine.setOnClickListener(v -> {
            KeyboardHelper.hideKeyboard(etWifiModePwd);
            if (wifiModelistener != null) {
                wifiModelistener.onWifiDeterMine(ssid, etWifiModePwd.getText().toString());
            }
        });
    }

    /**
     * Hides the retry button and its separator; a later PUBLIC failure call makes both visible
     * again.
     */
    public void hideBtnRetryConnectWifi() {
        tvWifiModeFailedRetryConnectWifi.setVisibility(View.GONE);
        findViewById(AppResources.Id.retryConnectWifiSeparator).setVisibility(View.GONE);
    }

    /**
     * 连接 wifi 模式 并且开启热点
     *
     * @param hotErrorMode
     * @param wifiModelistener
     */
    public void connectWifiModeFailedAndOpenHot(HotErrorMode hotErrorMode, final WifiModelistener wifiModelistener) {
        // Shows the failure panel, choosing title and description from the error mode, and binds
        // close and open-hotspot.
        setModeHideKeyBoard();
        // Only the PUBLIC branch shows the retry button and separator and binds its click; the
        // other branches leave the button's visibility as it was.
        if (hotErrorMode == HotErrorMode.PUBLIC) {
            tvWifiModeFailedOpenHotTitle.setText(mContext.getString(AppResources.StringRes.wifiConnectFailedTitle));
            tvWifiModeFailedOpenHotDesc.setText(mContext.getString(AppResources.StringRes.publicHotspotDesc));
            tvWifiModeFailedRetryConnectWifi.setVisibility(View.VISIBLE);
            findViewById(AppResources.Id.retryConnectWifiSeparator).setVisibility(View.VISIBLE);
            tvWifiModeFailedRetryConnectWifi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wifiModelistener.onRetryConnectWifi();
                }
            });
        } else if (hotErrorMode == HotErrorMode.WIFI_5G) {
            tvWifiModeFailedOpenHotTitle.setText(mContext.getString(AppResources.StringRes.wifi5gTitle));
            // The 5G branch hides the separator but keeps the description text for 5G networks.
            findViewById(AppResources.Id.retryConnectWifiSeparator).setVisibility(View.GONE);
            tvWifiModeFailedOpenHotDesc.setText(mContext.getString(AppResources.StringRes.wifi5gDesc));
        } else {
            tvWifiModeFailedOpenHotTitle.setText(mContext.getString(AppResources.StringRes.wifiConnectFailedTitle));
            tvWifiModeFailedOpenHotDesc.setText(mContext.getString(AppResources.StringRes.wifiConnectFailedDesc));
        }

        llWifiMode.setVisibility(View.GONE);
        llWifiModePwdError.setVisibility(View.GONE);
        llWifiModeFailedOpenHot.setVisibility(View.VISIBLE);
        llHotMode.setVisibility(View.GONE);
        // Hides the keyboard of the first password field; the retry panel's field is not addressed
        // here.
        KeyboardHelper.hideKeyboard(etWifiModePwd);
        ivWifiModeFailedOpenHotClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wifiModelistener != null) {
                    wifiModelistener.onClose();
                }
            }
        });
        tvWifiModeFailedOpenHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wifiModelistener != null) {
                    wifiModelistener.onOpenHot();
                }
            }
        });
    }

    /**
     * wifi 密码错误重新输入密码，重新连接
     *
     * @param ssid
     */
    public void connectWifiModePwdError(final String ssid, final String pwd, final WifiModelistener wifiModelistener) {

        // Shows the retry panel with the Wi-Fi name highlighted and the previous password
        // pre-filled.
        this.ssid = ssid;
        setModeShowKeyBoard();
        llWifiMode.setVisibility(View.GONE);
        llWifiModePwdError.setVisibility(View.VISIBLE);
        llWifiModeFailedOpenHot.setVisibility(View.GONE);
        llHotMode.setVisibility(View.GONE);

        String wifiNameUnColor = "Wi-Fi: ";
        String wifiNameColor = ssid;
        String content = wifiNameUnColor + wifiNameColor;
        // Index 6 is the space after "Wi-Fi:", so the coloured span covers that space and the
        // whole ssid; for ssid "Home" the span covers " Home".
        int strpos = 6;
        SpannableString s = new SpannableString(content);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#d85681")), strpos, content.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvWifiModePwdErrorName.setText(s);


        etWifiModePwdErrorPwd.setText(pwd);
        // Puts the cursor after the pre-filled password; pwd must not be null because its length
        // is read.
        etWifiModePwdErrorPwd.setSelection(pwd.length());


        // 延迟 300ms 弹出软键盘
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardHelper.showKeyboard(etWifiModePwdErrorPwd);
            }
        }, 300);

        ivWifiModePwdErrorClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardHelper.hideKeyboard(etWifiModePwdErrorPwd);
                if (wifiModelistener != null) {
                    wifiModelistener.onClose();
                }
            }
        });
        llWifiModePwdErrorOpenHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardHelper.hideKeyboard(etWifiModePwdErrorPwd);
                if (wifiModelistener != null) {
                    wifiModelistener.onWifiToHot();
                }
            }
        });
        // Confirm reports the ssid from this call with the edited password from the retry field.
        tvWifiModeNamePwdErrorDetermine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardHelper.hideKeyboard(etWifiModePwdErrorPwd);
                if (wifiModelistener != null) {
                    wifiModelistener.onWifiDeterMine(ssid, etWifiModePwdErrorPwd.getText().toString());
                }
            }
        });
    }

    /**
     * 连接热点 模式
     *
     * @param hotName
     */
    public void connectAPModeForShowSSID(String hotName, final WifiModelistener wifiModelistener) {

        // Shows the hotspot panel with the hotspot name and re-enables its confirm button before
        // rebinding it.
        this.ssid = hotName;
        setModeHideKeyBoard();
        llWifiMode.setVisibility(View.GONE);
        llWifiModePwdError.setVisibility(View.GONE);
        llWifiModeFailedOpenHot.setVisibility(View.GONE);
        llHotMode.setVisibility(View.VISIBLE);
        KeyboardHelper.hideKeyboard(etWifiModePwd);

        ivHotModeClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wifiModelistener != null) {
                    wifiModelistener.onClose();
                }
            }
        });

        llHotModeDeterMine.setEnabled(true);
        tvHotModeName.setText(hotName);
        llHotModeDeterMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wifiModelistener != null) {
                    wifiModelistener.onHotDeterMine();
                }
            }
        });

    }


    /**
     * 仅在 Context 可用时显示
     */
    @Override
    public final void show() {
        // When the alive check fails the call is silently skipped, so callers cannot assume the
        // dialog is showing afterwards.
        if (ActivityUtil.isActivityAlive(mContext)) {
            super.show();
        }
    }

    @Override
    public final void dismiss() {
        // Same check as show: if the activity is no longer alive the dialog is not dismissed
        // through this method.
        if (ActivityUtil.isActivityAlive(mContext)) {
            super.dismiss();
        }
    }

    public String getSsid() {
        return ssid;
    }
}
