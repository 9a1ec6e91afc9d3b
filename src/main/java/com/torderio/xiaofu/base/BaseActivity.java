/*
 * Base activity that the app's screens extend. In onCreate it registers with EventBus and a local
 * re-login broadcast receiver, and onDestroy unregisters both. On Android 15 and above it applies
 * system bar padding itself. The title bar helpers, the single loading dialog and the permission
 * flow all work through state stored on the instance. The title bar helpers only take effect after
 * initView has found the title bar view. requestPermissions stores a callback that
 * onRequestPermissionsResult later reports to with granted, denied or do-not-ask-again. The USB
 * connection callbacks record AOA and wired device state, which the matching getters read back.
 */
package com.torderio.xiaofu.base;

import android.Manifest;
import android.app.Activity;
import android.app.TabActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Lifecycle;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.account.CountryConfig;
import app.callbacks.ConnectionCallback;
import app.analytics.BusEvent;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.torderio.xiaofu.R;
import com.torderio.xiaofu.config.enumConfig.CountryEnum;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.KeyboardHelper;
import com.torderio.xiaofu.util.LanguageUtil;
import com.torderio.xiaofu.view.BaseTitleBarLayout;
import com.torderio.xiaofu.view.HintDialog;
import com.torderio.xiaofu.view.LoadingDialog;
import com.torderio.xiaofu.view.dialog.PermissionDialogTipsPopu;

import torderio.xiaofulibrary.ble.XFBleHelper;
import com.raltebex.aoalibrary.bean.AOAUsbDevice;
import com.raltebex.wiredlibrary.bean.WiredUsbDevice;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity implements ConnectionCallback {
    public static boolean LOGIN_EXIST = false;
    private final String TAG = BaseActivity.class.getSimpleName();
    private LoadingDialog httpLoadingDialog;
    BaseTitleBarLayout btblTitle;
    private PermissionCallback onPermissionListener;
    /**
     * Passed to ActivityCompat.requestPermissions and compared in onRequestPermissionsResult.
     * Results carrying any other request code pass through that handler untouched.
     */
    protected static final int requestPermissionCode = 2184;
    /**
     * Per-instance flags set by the connection callbacks near the end of the class. Each activity
     * tracks its own copy, unlike the static device fields.
     */
    private boolean isAoaConnected = false;
    private boolean isAoaDeauthorizationFisrt = false;
    private boolean isFirstConnectWired = true;
    private boolean isWiredConnected = false;
    /**
     * The same receiver object is registered in onCreate and unregistered in onDestroy.
     * unregisterReceiver needs that same object.
     */
    private ReLoginReceiver mReLoginReceiver = new ReLoginReceiver();

    /**
     * Declared as an inner, non-static class so it can pass the enclosing activity to
     * ActivityUtil.reLogin.
     */
    public class ReLoginReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // StringUtils.isSpace is true for null, empty or whitespace-only strings, so the
            // equals call below never runs on a null action.
            if (StringUtils.isSpace(action)) {
                return;
            }
            // Must match the action string added to the IntentFilter in onCreate.
            if (action.equals("RELOGIN_ACTION")) {
                ActivityUtil.reLogin(BaseActivity.this);
            }

        }
    }

    private void setupAoaListener() {
    }

    private void setupWiredListener() {
    }

    protected boolean isWiredConnected() {
        return isWiredConnected;
    }

    /**
     * onCreate calls this to decide whether to run the wired and AOA setup. It returns true here,
     * and a subclass can override it to return false and skip that setup.
     */
    public boolean registerWiredConnectedListener() {
        return true;
    }

    /**
     * Call after setContentView, because findViewById searches the inflated layout. Until this
     * runs, or if the layout has no btblTitle, every title bar helper below does nothing.
     */
    protected void initView(boolean initImmersionBar) {
        if (initImmersionBar) {
            ImmersionBar.with(this).init();
        }
        btblTitle = findViewById(R.id.btblTitle);
    }

    /**
     * Every title bar setter below follows this pattern and silently does nothing when btblTitle
     * is null.
     */
    protected void setBaseTitleBarLayoutTitle(@StringRes int titleRes) {
        if (btblTitle != null) btblTitle.setTvTitle(titleRes);
    }

    public void setBaseTitleBarLayoutTitle(String title) {
        if (btblTitle != null) btblTitle.setTvTitle(title);
    }

    protected void setBaseTitleBarLayoutTitleTextColor(int color) {
        if (btblTitle != null) btblTitle.setTvTitleTextColor(color);
    }

    protected void setBaseTitleBarLayoutRightText(@StringRes int txtRes) {
        if (btblTitle != null) btblTitle.setTvRight(txtRes);
    }

    public void setBaseTitleBarLayoutRightText(String str) {
        if (btblTitle != null) btblTitle.setTvRight(str);
    }

    protected void setBaseTitleBarLayoutRightTextSize(int sp) {
        if (btblTitle != null) btblTitle.setTvRightSize(sp);
    }

    /**
     * The varargs ids reach the title bar as one int array, so a single call can set several
     * right-hand images.
     */
    protected void setBaseTitleBarLayoutRightImage(@DrawableRes int... resIds) {
        if (btblTitle != null) btblTitle.setIvRight(resIds);
    }

    protected void setBaseTitleBarLayoutLeftIcon(int icon) {
        if (btblTitle != null) btblTitle.setTitleBarLeftIcon(icon);
    }

    public void hideTitleBarLeftIcon() {
        if (btblTitle != null) btblTitle.hideTitleBarLeftIcon();
    }

    protected void setBaseTitleBarLayoutRightImagePadding(int leftPadding, int rightPadding) {
        if (btblTitle != null) btblTitle.setIvRightPadding(leftPadding, rightPadding);
    }

    protected void setBaseTitleBarLayoutRightImageStatus(boolean status) {
        if (btblTitle != null) btblTitle.setIvRightStatus(status);
    }

    protected void setBaseTitleBarLayoutRightTextStatus(boolean status) {
        if (btblTitle != null) btblTitle.setTvRightStatus(status);
    }

    protected void setBaseTitleBarLayoutRightImageClickListeners(BaseTitleBarLayout.OnRightImgClickListener onClickListener) {
        if (btblTitle != null) btblTitle.setIvRightClickListener(onClickListener);
    }

    protected void setBaseTitleBarLayoutRightTextClickListener(View.OnClickListener onClickListener) {
        if (btblTitle != null) btblTitle.setTvRightClickListener(onClickListener);
    }

    protected void setBaseTitleBarLayoutRightImageClickListener(View.OnClickListener onClickListener) {
        if (btblTitle != null) btblTitle.setIvRightClickListener(onClickListener);
    }

    protected void setBaseTitleBarLayoutBack(View.OnClickListener onClickListener) {
        if (btblTitle != null) btblTitle.setOnBack(onClickListener);
    }

    protected void setBaseTitleBarLayoutRightTextGone() {
        if (btblTitle != null) btblTitle.setTvRightGone();
    }

    protected void setBaseTitleBarLayoutRightImageGone() {
        if (btblTitle != null) btblTitle.setIvRightGone();
    }

    public void setBaseTitleBarLayoutBackgroundColor(@ColorInt int id) {
        if (btblTitle != null) btblTitle.setTitleBarBackgroundColor(id);
    }

    public void setTitleBarBackground(Drawable drawable) {
        if (btblTitle != null) btblTitle.setTitleBarBackground(drawable);
    }

    /**
     * The flag goes to statusBarDarkFont, so true requests dark status bar text and icons.
     */
    protected void setTranslucentStatus(boolean setTranslucentStatus) {
        ImmersionBar.with(this).statusBarDarkFont(setTranslucentStatus).init();
    }


    /**
     * Built lazily on first use, then kept as the one dialog that all loading methods share.
     */
    public LoadingDialog getHttpLoadingDialog() {
        if (httpLoadingDialog == null) {
            httpLoadingDialog = new LoadingDialog(this);
        }
        return httpLoadingDialog;
    }

    /**
     * Creates the dialog if needed and returns whatever setLoadingText returns for the new text.
     */
    public LoadingDialog getHttpLoadingDialog(String text) {
        if (httpLoadingDialog == null) {
            httpLoadingDialog = new LoadingDialog(this);
        }

        return httpLoadingDialog.setLoadingText(text);
    }

    public LoadingDialog getHttpLoadingDialog(int text) {
        if (httpLoadingDialog == null) {
            httpLoadingDialog = new LoadingDialog(this);
        }

        return httpLoadingDialog.setLoadingText(text);
    }

    public void showLoadingDialog() {
        showLoadingDialog(true);
    }


    /**
     * With isCancel true, show() is called even when the dialog is already visible. With false,
     * show() runs only if the dialog is hidden; for example, a null dialog is created and shown.
     * The flag does not change how the dialog itself cancels.
     */
    public void showLoadingDialog(boolean isCancel) {
        if (isCancel) {
            getHttpLoadingDialog().show();
        } else {
            if (httpLoadingDialog == null) {
                getHttpLoadingDialog().show();
            } else {
                if (!httpLoadingDialog.isShowing()) {
                    httpLoadingDialog.show();
                }
            }
        }
    }

    /**
     * Replaces the shared dialog without dismissing the old one, so later dismissLoadingDialog
     * calls act only on the new one. A null argument clears the field, and the next
     * getHttpLoadingDialog builds a fresh dialog.
     */
    public void showLoadingDialog(LoadingDialog dialog) {
        this.httpLoadingDialog = dialog;
        if (httpLoadingDialog != null) {
            if (!httpLoadingDialog.isShowing()) {
                httpLoadingDialog.show();
            }
        }
    }

    /**
     * Does nothing when no dialog was ever created or the current one is hidden.
     */
    public void dismissLoadingDialog() {
        if (httpLoadingDialog != null && httpLoadingDialog.isShowing()) {
            httpLoadingDialog.dismiss();
        }
    }


    /**
     * Wraps the base context before anything else reads resources, so strings and layouts resolve
     * in the language LanguageUtil picks.
     */
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LanguageUtil.createLocalizedContext(newBase));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to XFBleHelper with this activity, after the normal
        // dispatch.
        XFBleHelper.onActivityResult(this, requestCode, resultCode);
    }

    /**
     * The insets listener reads this each time insets are dispatched. A subclass that sets it
     * before the first dispatch gets top padding equal to the status bar height.
     */
    public boolean shouldApplyTopPadding = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy. EventBus rejects a class with no @Subscribe method,
        // and onBaseEventBus supplies one for subclasses that declare none of their own.
        EventBus.getDefault().register(this);
        // On API 35 and above the window draws behind the system bars, so the code applies padding
        // from the insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            getWindow().setDecorFitsSystemWindows(false);
            // If the content view is not found, no listener is attached and no padding is applied.
            View rootView = findViewById(android.R.id.content);
            if (rootView != null) {
                // 自行处理系统栏内边距，顶部是否留白由 shouldApplyTopPadding 决定
                ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    // Example: a 24px status bar, 48px navigation bar and the flag false give
                    // padding (0, 0, 0, 48). With the flag true, the top becomes 24.
                    int topPadding = shouldApplyTopPadding ? systemBars.top : 0;
                    v.setPadding(
                            systemBars.left,
                            topPadding,
                            systemBars.right,
                            systemBars.bottom
                    );
                    // Returning CONSUMED stops the insets reaching child views, so they do not pad
                    // a second time.
                    return WindowInsetsCompat.CONSUMED;
                });
            }
        }
        if (registerWiredConnectedListener()) {
            setupWiredListener();
            setupAoaListener();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("RELOGIN_ACTION");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from inside this app.
        registerReceiver(mReLoginReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onBackPressed() {
        // finish comes first, and overridePendingTransition then sets the back animations for the
        // closing transition.
        finish();
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    /**
     * Same as onBackPressed but with the top-to-bottom animation pair.
     */
    protected void onBackPressedTopToBottom() {
        finish();
        overridePendingTransition(R.anim.top_to_bottom_enter, R.anim.top_to_bottom_exit);
    }


    protected void onBackPressedNoAnimation() {
        finish();
        // Zero for both resources turns off the closing animation.
        overridePendingTransition(0, 0);
    }

    /**
     * 传递 EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEventBus(BusEvent eventBus) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The EventBus and receiver unregistrations here undo the registrations made in onCreate.
        ImmersionBar.with(this).destroy();
        EventBus.getDefault().unregister(this);
        XFBleHelper.unregisterListener(this);
        registerWiredConnectedListener();
        unregisterReceiver(mReLoginReceiver);
    }

    @Override
    public void onDisconnectAoa() {
        if (getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            com.blankj.utilcode.util.AppUtils.isAppDebug();
        }
    }

    @Override
    public void onDeviceConnectionFailedAoa(String message) {
    }

    @Nullable
    public void onCharge(int level) {
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Hides any open soft keyboard whenever the activity leaves the foreground.
        KeyboardHelper.hideKeyboard(BaseActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 检查权限是否存在
     *
     * @param permissions 权限数组
     * @return 全部授权true，否则false
     */
    public boolean checkPermissions(String... permissions) {
        // An empty permissions array skips the loop and returns true, so requestPermissions with
        // no permissions reports granted at once.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 请求权限
     *
     * @param permissions 权限数组
     */
    public void requestPermissions(PermissionCallback listener, String... permissions) {

        // Each call overwrites the stored callback. If an earlier request is still pending, its
        // result reaches the newest listener.
        this.onPermissionListener = listener;

        if (checkPermissions(permissions)) {
            // When everything is already granted, the callback runs synchronously and no system
            // dialog appears.
            listener.onPermissionGranted();
        } else {
            // Inside a TabActivity the request is made on the parent, so the result goes to the
            // parent's onRequestPermissionsResult and not to this one.
            Activity activity = (getParent() != null && getParent() instanceof TabActivity) ? getParent() : this;
            ActivityCompat.requestPermissions(activity, permissions, requestPermissionCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == requestPermissionCode) {
            // Copied into a local so the whole result is reported to a single listener.
            PermissionCallback providerPermissionListener = onPermissionListener;

            // Results are checked in order, and the first one that counts as denied decides the
            // outcome and returns. onPermissionGranted runs only when no result is denied, or,
            // when the first permission is READ_MEDIA_VISUAL_USER_SELECTED, when the first result
            // is not denied. An empty grantResults array, from an interrupted request, is
            // reported as a plain denial.
            if (grantResults.length == 0) {
                if (providerPermissionListener != null) {
                    providerPermissionListener.onPermissionDenied();
                }
                return;
            }
            // Example: permissions [CAMERA, RECORD_AUDIO] with results [GRANTED, DENIED] continue
            // at index 0 and stop at index 1 as a denial. If permissions[0] is
            // READ_MEDIA_VISUAL_USER_SELECTED and the results are [GRANTED, DENIED], the loop
            // breaks at index 0 and the request reports granted.
            for (int index = 0; index < grantResults.length; index++) {
                int i = grantResults[index];
                if (permissions[0].equals(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) {
                    // 部分照片授权时只看第一个结果，未被拒绝即视为已授权
                    if (i != PackageManager.PERMISSION_DENIED) {
                        break;
                    }
                } else {
                    if (i != PackageManager.PERMISSION_DENIED) {
                        continue;
                    }
                }

                // The rationale check uses the permission whose result was denied.
                // When it returns false the denial is reported as do-not-ask-again, otherwise as a
                // plain denial.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(BaseActivity.this,
                        permissions[index])) {
                    if (providerPermissionListener != null) {
                        providerPermissionListener.onPermissionDeniedWithDoNotAskAgain();
                    }
                } else {
                    if (providerPermissionListener != null) {
                        providerPermissionListener.onPermissionDenied();
                    }
                }
                return;
            }

            if (providerPermissionListener != null) {
                providerPermissionListener.onPermissionGranted();
            }
            return;
        }
    }


    public boolean hasRC() {
        // True for China, or when the current country is TW, MY, PH or SG.
        return CountryConfig.Config.isChina() || CountryConfig.Config.currentCountry().equals(CountryEnum.TW)
                || CountryConfig.Config.currentCountry().equals(CountryEnum.MY) ||
                CountryConfig.Config.currentCountry().equals(CountryEnum.PH) ||
                CountryConfig.Config.currentCountry().equals(CountryEnum.SG);
    }

    /**
     * Shorthand for the two-argument form with finish true, which leaves the screen after either
     * button.
     */
    public void permissionDenied(@StringRes int content) {
        permissionDenied(content, true);
    }

    /**
     * On API 33 and above, permission_tips_notification is swapped for
     * notification_permission_tips. Below API 33, or for any other string, the given resource is
     * shown as passed.
     */
    public void permissionDenied(@StringRes int content, boolean finish) {
        int res = content;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                content == R.string.permission_tips_notification) {
            res = R.string.notification_permission_tips;
        }

        HintDialog dialog = new HintDialog(this);
        dialog.setHintTitle(res)
                .setHintButtonDoubleLeft(R.string.dialog_refuse, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionDialogTipsPopu.Companion.hideInstructionsView(v);
                        dialog.dismiss();
                        if (finish) {
                            onBackPressed();
                        }
                    }
                })
                .setHintButtonDoubleRight(R.string.accept, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionDialogTipsPopu.Companion.hideInstructionsView(v);
                        dialog.dismiss();
                        // After AppUtil.restartApp, the back navigation is posted 400 ms later on
                        // the main looper and does not run at once.
                        AppUtil.restartApp();
                        if (finish) {
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onBackPressed();
                                }
                            }, 400);
                        }
                    }
                }).show();
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the system memory level to Glide so its caches are trimmed in step.
        Glide.get(this).trimMemory(level);
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Clears Glide's whole memory cache, unlike the level-based trim above.
        Glide.get(this).clearMemory();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Subclasses must implement onPermissionGranted. The two denial callbacks default to doing
     * nothing.
     */
    public abstract static class PermissionCallback implements PermissionListener {
        @Override
        public abstract void onPermissionGranted();

        @Override
        public void onPermissionDenied() {

        }

        @Override
        public void onPermissionDeniedWithDoNotAskAgain() {

        }
    }

    private interface PermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();

        void onPermissionDeniedWithDoNotAskAgain();
    }

    public boolean isCn() {
        return CountryConfig.Config.isChina();
    }

    public boolean isAp() {
        return CountryConfig.Config.isOverseas();
    }

    public static boolean isCheckCalibrateBrightness() {
        return false;
    }

    public static boolean isShowAvatar() {
        return false;
    }

    public static boolean isShowMyCustomersPopupWindow() {
        return false;
    }

    public boolean isAoaConnected() {
        return isAoaConnected;
    }

    /**
     * The AOA camera connected last; screens read its kernel version for the upgrade check.
     */
    public static AOAUsbDevice aoaUsbDevice;
    /**
     * Static, so it is shared across all BaseActivity instances, while isWiredConnected is per
     * instance. One activity can return a device that another activity received.
     */
    private static WiredUsbDevice wiredUsbDevice;

    public void onConnectedAoa(AOAUsbDevice device) {
        aoaUsbDevice = device;
        isAoaConnected = true;
    }

    public void onConnectedWired(WiredUsbDevice device) {
        wiredUsbDevice = device;
        isWiredConnected = true;
    }

    /**
     * Clears only the flag. getWiredUsbDevice still returns the last device stored by
     * onConnectedWired.
     */
    public void onDisconnectWired() {
        isWiredConnected = false;
    }

    public WiredUsbDevice getWiredUsbDevice() {
        return wiredUsbDevice;
    }
}
