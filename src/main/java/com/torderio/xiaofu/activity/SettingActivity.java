/*
 * Builds the settings screen and handles its actions: cache size and clearing, the app language,
 * notification permission, the connected device label, crash-log upload and links to policy pages.
 * onCreate runs initView, which binds views through titleInfo and initNotificationSwitch and then
 * fills the device fields; onResume refreshes the cache size, device fields and notification
 * switch each time the screen returns. Bluetooth connect and disconnect callbacks, the base
 * class's charge and AOA-disconnect hooks, and an EventBus subscriber refresh the same fields.
 * Crash-log upload first uploads files, then posts a feedback record to a China or other-region
 * endpoint chosen by CountryConfig.
 */
package com.torderio.xiaofu.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torderio.xiaofu.R;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.AppUpdateHistoryBean;
import com.torderio.xiaofu.bean.FeedbackUploadBean_ap;
import com.torderio.xiaofu.bean.FeedbackUploadBean_cn;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.PostFeedbackResultBean_ap;
import com.torderio.xiaofu.bean.PostFeedbackResultBean_cn;
import com.torderio.xiaofu.bean.SelectControlBean;
import com.torderio.xiaofu.config.enumConfig.CountryEnum;
import com.torderio.xiaofu.config.enumConfig.LanguageEnum;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.ConnectModeHelper;
import com.torderio.xiaofu.util.CrashHandler;
import com.torderio.xiaofu.util.FileUtilsExt;
import com.torderio.xiaofu.util.NotificationUtils;
import com.torderio.xiaofu.util.ScreenUtils;
import com.torderio.xiaofu.util.ScreenSizeUtils;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.util.StorageUtils;
import com.torderio.xiaofu.util.XFDeviceUtil;
import com.torderio.xiaofu.view.ConnectModeDialog;
import com.torderio.xiaofu.view.HintDialog;
import com.torderio.xiaofu.view.LoadingDialog;
import com.torderio.xiaofu.view.SelectControlDialog;
import com.mk.upload.data.MKCFileUploadTaskInfo;

import app.account.ConfigFactory;
import app.account.CountryConfig;
import app.account.HttpConfig;
import app.account.LocaleProvider;
import app.analytics.ProfileUpdateEvent;
import app.analytics.ErrorEvent;
import app.analytics.SettingsChangeEvent;
import storage.PreferenceStore;
import app.callbacks.SelectControlListener;
import app.constants.ListCacheKeys;
import app.photo.upload.PhotoUploadManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import torderio.xiaofulibrary.ble.XFBleHelper;
import torderio.xiaofulibrary.ble.listener.XFBleHelperListener;
import torderio.xiaofulibrary.connect.model.ConfirmListener;

import org.greenrobot.eventbus.Subscribe;

public class SettingActivity extends BaseActivity {
    /**
     * Holds the last non-empty id read by setDeviceiID; an empty read leaves the previous value in
     * place rather than clearing it.
     */
    private String deviceId;

    TextView tvVersion;
    TextView tvCache;
    TextView tvLanguage;
    TextView tvBatter;
    LinearLayout llSystemPermission;
    LinearLayout llInformationCollection;
    LinearLayout llSharingPersonalInformation;
    RelativeLayout rlICPDes;
    LinearLayout llVersion;
    LinearLayout setLanguageLay;
    /**
     * Built on first use by showCloseNotificationDialog and then reused for later taps.
     */
    private HintDialog hdNotificationClose;
    /**
     * Built on first use by showOpenNotificationDialog and then reused for later taps.
     */
    private HintDialog hdNotificationOpen;
    /**
     * Stays null until initNotificationSwitch binds it, so onDisconnectAoa treats null as "views
     * not yet bound" and returns early.
     */
    private Switch switchNotification;
    FrameLayout flBar;
    ImageView ivMore;
    FrameLayout flTitle;
    SelectControlDialog dialogDevice, dialoganguage;
    LinearLayout userPolicyll;

    LinearLayout ll_account_cancel;

    ConnectModeDialog connectModeDialog;

    /**
     * Used only by clearCache; a dialog that is still showing blocks a second clear from starting.
     */
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setCache();
        setDeviceiID();
        setBattery();


        boolean enable = NotificationUtils.areNotificationsEnabled(this);
        setNotificationSwitch(enable);
    }

    @Subscribe
    public void onMessageEvent(ProfileUpdateEvent event) {
        setConnectMode(((Integer) event.getData()).intValue());
    }

    /**
     * Routes taps by view id; an id matching none of the branches does nothing.
     */
    public void OnSettingClick(View view) {
        if (view.getId() == R.id.ll_version) {

        } else if (view.getId() == R.id.ll_cache) {
            clearCache();


        } else if (view.getId() == R.id.rl_set_Language) {
            selectLanguage();
        } else if (view.getId() == R.id.ll_crash_log) {
            // uploadCrashLogs returns a boolean, and the loading dialog is shown only when it
            // returns true; the listener's failure and success paths are where that dialog is
            // later dismissed.
            if (CrashHandler.getInstance().uploadCrashLogs(
                    new PhotoUploadManager.PhotoUploadListener() {

                        @Override
                        public void onFail(MKCFileUploadTaskInfo fileUploadTaskInfo) {
                            dismissLoadingDialog();
                            ShortToast.showLong("上传失败");
                        }

                        @Override
                        public void onSuccess(@NonNull List<String> listUrl) {
                            super.onSuccess(listUrl);
                            // The uploaded file URLs are sent as one string; for the usual list
                            // classes toString gives a form such as "[u1, u2]". China uses the _cn
                            // payload and endpoint, and every other region uses the _ap ones.
                            if (CountryConfig.Config.isChina()) {
                                uploadCrashLogCn(listUrl.toString());

                            } else {
                                uploadCrashLogAp(listUrl.toString());
                            }
                        }
                    })) {
                showLoadingDialog();
            }
        } else if (view.getId() == R.id.ll_account_cancel) {
            // Same "url" and "title" bundle keys as openWebView, with the account-cancellation
            // address taken from the current network config.
            Bundle bundle = new Bundle();
            bundle.putString("url", HttpConfig.Companion.getNetworkConfig().getCancellationUrl());
            bundle.putString("title", getResources().getString(R.string.cancel_account));
            ActivityUtil.openActivity(this, WebViewActivity.class, bundle);
        } else if (view.getId() == R.id.rl_ICPDes) {
            // Opens a fixed web address in whatever app handles ACTION_VIEW, outside this app.
            Intent intentIcp = new Intent();
            intentIcp.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse("https://beian.miit.gov.cn/");
            intentIcp.setData(content_url);
            startActivity(intentIcp);
        } else if (view.getId() == R.id.ll_system_permission) {
            openWebView(HttpConfig.Companion.getNetworkConfig().getSystemPermission(), getResources().getString(R.string.system_permission));
        } else if (view.getId() == R.id.ll_information_collection) {
            openWebView(HttpConfig.Companion.getNetworkConfig().getInformationCollectionUrl(), getResources().getString(R.string.informatio_collection));
        } else if (view.getId() == R.id.ll_sharing_personal_information) {
            openWebView(HttpConfig.Companion.getNetworkConfig().getSharingPersonalInformation(), getResources().getString(R.string.sharing_personal_information));
        }

    }

    @Override
    protected void initView(boolean initImmersionBar) {
        super.initView(initImmersionBar);
        titleInfo();
        initNotificationSwitch();

        setDeviceiID();
        setBattery();
    }

    /**
     * Maps the current connect mode to a two-digit code for the feedback payload: MODE_0 gives
     * "01", MODE_1 gives "02", MODE_2 gives "03", and any other value gives an empty string.
     */
    private String getDefaultConnectionType() {
        int mode = ConnectModeHelper.getMode();
        String connectType = "";
        switch (mode) {
            case ConnectModeHelper.MODE_0:
                connectType = "01";
                break;
            case ConnectModeHelper.MODE_1:
                connectType = "02";
                break;
            case ConnectModeHelper.MODE_2:
                connectType = "03";
                break;
            default:
                connectType = "";
        }
        return connectType;
    }

    /**
     * Copies the device id into the field only when it is non-empty, so after a disconnect the
     * field still holds the old id.
     */
    private void setDeviceiID() {
        String deviceID = XFDeviceUtil.getDeviceId();
        if (!TextUtils.isEmpty(deviceID)) {
            deviceId = deviceID;
        }
    }

    /**
     * Despite its name, this method shows the device type, not a charge level: a non-empty device
     * id shows the type converted to text through string concatenation, and an empty id shows the
     * no-device string.
     */
    private void setBattery() {
        String deviceID = XFDeviceUtil.getDeviceId();
        if (!TextUtils.isEmpty(deviceID)) {
            tvBatter.setText("" + XFDeviceUtil.getDeviceType());

        } else {
            tvBatter.setText(getString(R.string.no_device));
        }
    }

    @Override
    public void onCharge(int charge) {
        super.onCharge(charge);
        setBattery();
    }

    @Override
    public void onDisconnectAoa() {
        super.onDisconnectAoa();

        if (isDestroyed() || switchNotification == null) {
            return;
        }
        dismissDialogs();

        setConnectMode(ConnectModeHelper.getMode());
        setDeviceiID();
        setBattery();
    }


    /**
     * Pushes the title bar down by the status bar height plus 4dp, so it sits below the status bar
     * instead of under it.
     */
    private void initTitleBar() {
        FrameLayout titleLl = findViewById(R.id.fl_title);
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) titleLl.getLayoutParams();
        layoutParams.topMargin =
                ScreenUtils.getStatusBarHeight() + ScreenSizeUtils.dp2px(4.0F);
        titleLl.setLayoutParams(layoutParams);
        // The back button does not finish this activity here; it posts an ErrorEvent of type 0 and
        // leaves the handling to whatever subscribes to it.
        findViewById(R.id.tv_top_bar_back).setOnClickListener(v -> {
            ErrorEvent bus = (ErrorEvent) new ErrorEvent().withType(0);
            bus.post();
        });
        ((ImageView) findViewById(R.id.tv_top_bar_back)).setImageResource(R.drawable.ic_arrow_big);
    }

    /**
     * Binds views and sets which rows are visible for the current region. Malaysia and Singapore
     * show the language row, China shows the ICP row, the three privacy rows and account
     * cancellation, and overseas regions (through setPolicy) show the user policy row.
     */
    private void titleInfo() {
        initTitleBar();
        llVersion = findViewById(R.id.ll_version);
        setLanguageLay = findViewById(R.id.rl_set_Language);
        tvVersion = findViewById(R.id.tv_version);
        tvVersion.setText(AppUtil.getVersionNameWithCode());
        tvCache = findViewById(R.id.tv_cache);
        tvLanguage = findViewById(R.id.tv_language);
        CountryConfig.Config config = CountryConfig.Config;
        // Only Malaysia and Singapore get the language row; in every other country it keeps its
        // layout visibility, and tvLanguage is left unfilled.
        if (config.currentCountry() == CountryEnum.MY || config.currentCountry() == CountryEnum.SG) {
            setLanguageLay.setVisibility(View.VISIBLE);
            findViewById(R.id.li_line_language).setVisibility(View.VISIBLE);
            setTvLanguage();
        }

        tvBatter = findViewById(R.id.tv_batter);


        setConnectMode(ConnectModeHelper.getMode());

        userPolicyll = findViewById(R.id.ll_user_policy);
        ll_account_cancel = findViewById(R.id.ll_account_cancel);
        llSystemPermission = findViewById(R.id.ll_system_permission);
        llInformationCollection = findViewById(R.id.ll_information_collection);
        llSharingPersonalInformation = findViewById(R.id.ll_sharing_personal_information);
        rlICPDes = findViewById(R.id.rl_ICPDes);
        if (config.isChina()) {
            rlICPDes.setVisibility(View.VISIBLE);
            llSystemPermission.setVisibility(View.VISIBLE);
            llInformationCollection.setVisibility(View.VISIBLE);
            llSharingPersonalInformation.setVisibility(View.VISIBLE);
        } else {
            rlICPDes.setVisibility(View.GONE);
            llSystemPermission.setVisibility(View.GONE);
            llInformationCollection.setVisibility(View.GONE);
            llSharingPersonalInformation.setVisibility(View.GONE);
        }
        // Keeps the device id and label in step with Bluetooth connect and disconnect, in addition
        // to the refreshes in onResume.
        XFBleHelper.registerListener(new XFBleHelperListener(this) {
            @Override
            public void onConnectSuccess() {
                setDeviceiID();
                setBattery();
            }

            @Override
            public void onDisConnected() {
                setDeviceiID();
                setBattery();
            }
        });
        // Returning true consumes the long press, so no click on the version row follows it; the
        // debug flag is set on the application instance.
        llVersion.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                BaseApplication.getInstance().setDebug(true);
                return true;
            }
        });
        setPolicy();
        if (config.isChina()) {
            ll_account_cancel.setVisibility(View.VISIBLE);
        } else {
            ll_account_cancel.setVisibility(View.GONE);
        }
    }

    /**
     * The policy row appears and gets its click handler only when ConfigFactory reports an
     * overseas region; otherwise it is hidden and gets no listener.
     */
    private void setPolicy() {
        boolean showPolicy = ConfigFactory.Factory.isOverseasRegion();
        if (!showPolicy) {
            userPolicyll.setVisibility(View.GONE);
            return;
        }
        userPolicyll.setVisibility(View.VISIBLE);
        userPolicyll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", HttpConfig.Companion.getNetworkConfig().getPrivacyPolicyUrl());
                ActivityUtil.openActivity(SettingActivity.this, WebViewActivity.class, bundle);
            }
        });

    }

    private void setDevice() {
        ArrayList<SelectControlBean> list = new ArrayList<>();
        SelectControlBean bean = new SelectControlBean();
        bean.name = getString(R.string.push_firmware);
        bean.tag = 1;
        list.add(bean);
        dialogDevice = new SelectControlDialog(this);
        dialogDevice.setSelectControlBeans(list)
                .setSelectControlListener(new SelectControlListener() {
                    @Override
                    public void onSelectControl(SelectControlBean bean) {
                        if ((int) bean.tag == 1) {
                            if (AppUtil.isEmpty(deviceId)) {
                                ShortToast.showLongRes(R.string.device_not_connected);
                            } else {
                                ShortToast.showLongRes(R.string.device_connected);
                            }
                        } else if ((int) bean.tag == 2) {
                            XFBleHelper.disconnectBlueTooth();
                            ShortToast.showLongRes(R.string.device_disconneted);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
    }

    /**
     * Shows the formatted size of the AppData folder under the storage root; clearCache calls this
     * again afterwards, so the shown value drops once the folder is emptied.
     */
    private void setCache() {
        String size1 = FileUtilsExt.formatDirSizeByPath(StorageUtils.getStorageRoot() + "AppData");
        tvCache.setText(size1);
    }


    /**
     * Marks the language as changed, stops any Bluetooth scan and posts a settings event, then
     * starts MainActivity with NEW_TASK and CLEAR_TASK. Those flags remove every activity in the
     * task, this one included, so the screens are rebuilt under the newly saved language.
     */
    private void setLanguage() {
        BaseApplication.getInstance().setLanguageChanged(true);
        XFBleHelper.stopScan();

        //post 消息
        new SettingsChangeEvent().post();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Builds the choices in a fixed order: Simplified Chinese, then Bahasa (Malaysia only), then
     * English. Singapore therefore gets two entries and Malaysia gets three, and each tag is the
     * lower-cased language code.
     */
    private void selectLanguage() {
        ArrayList<SelectControlBean> list = new ArrayList<>();
        SelectControlBean bean = new SelectControlBean();
        bean.name = "简体中文";
        bean.tag = LanguageEnum.ZH.languageCode().toLowerCase();
        list.add(bean);

        if (CountryConfig.Config.currentCountry() == CountryEnum.MY) {
            bean = new SelectControlBean();
            bean.name = "Bahasa";
            bean.tag = LanguageEnum.MS.languageCode().toLowerCase();
            list.add(bean);
        }
        bean = new SelectControlBean();
        bean.name = "English";
        bean.tag = LanguageEnum.EN.languageCode().toLowerCase();
        list.add(bean);

        dialoganguage = new SelectControlDialog(this);
        dialoganguage
                        .setSelectControlBeans(list)
                        .setSelectControlListener(
                                new SelectControlListener() {
                                    @Override
                                    public void onSelectControl(SelectControlBean bean) {

                                        // When the current language code equals the chosen tag,
                                        // the method returns before saving, so no restart happens.
                                        if (LocaleProvider.INSTANCE.getLanguage().languageCode().equals(bean.tag)) {
                                            return;
                                        }

                                        // The language is saved before setLanguage restarts the
                                        // task, so the rebuilt screens read the new value.
                                        LocaleProvider.INSTANCE.saveLanguage((String) bean.tag);
                                        setLanguage();
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                }).show();
    }

    private void setConnectMode(int mode) {

    }

    private void setConnectMode() {
        connectModeDialog = new ConnectModeDialog(this);
        connectModeDialog.
                        setConfirmListener(new ConfirmListener() {
                            @Override
                            public void onConFirm(int mode) {
                                ConnectModeHelper.setMode(mode);
                            }
                        }).show();
    }

    /**
     * Asks for confirmation first; only the right-hand button deletes anything, and the left-hand
     * button just closes the dialog.
     */
    private void clearCache() {
        HintDialog hdClear = new HintDialog(this);
        hdClear.setHintTitle(R.string.clear_compressed_files)
                .setHintButtonDoubleLeft(
                        R.string.cancel,
                        v -> hdClear.dismiss())
                .setHintButtonDoubleRight(
                        R.string.confirm,
                        v -> {
                            hdClear.dismiss();

                            // Guards against starting a second clear while the previous loading
                            // dialog is still showing.
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                return;
                            }
                            loadingDialog = new LoadingDialog(SettingActivity.this);
                            loadingDialog.setLoadingText(R.string.clearing).show();

                            // Runs synchronously on the calling thread, so the size shown by
                            // setCache is recomputed before the loading dialog closes. The folder
                            // is emptied and made anew.
                            FileUtilsExt.deleteFileByPath(StorageUtils.getStorageRoot() + "AppData");
                            FileUtilsExt.createDirByPath(StorageUtils.getStorageRoot() + "AppData");
                            setCache();
                            loadingDialog.dismiss();
                        }).show();
    }

    private void initNotificationSwitch() {
        // A tap has already flipped the switch by the time the listener runs. The new state picks
        // the dialog, and the switch is then set back to its old state. For example, off, then a
        // tap reads true, which opens the "open" dialog, and the switch returns to off. The switch
        // only moves when onResume reads a real permission change.
        switchNotification = findViewById(R.id.nofication_switch);

        switchNotification.setOnClickListener(view -> {
            boolean isChecked = switchNotification.isChecked();
            if (isChecked) {
                showOpenNotificationDialog();
            } else {
                showCloseNotificationDialog();
            }

            setNotificationSwitch(!isChecked);
        });
    }

    /**
     * Only sets the checked state; it never opens a dialog, so onResume can call it without
     * starting the click flow.
     */
    private void setNotificationSwitch(boolean isChecked) {
        switchNotification.setChecked(isChecked);
    }

    /**
     * The loading dialog is closed on every outcome. Status code 0 opens the history screen with
     * the list passed as a Serializable extra; any other code shows the server message, an error
     * shows its message, and a logout response logs the user out.
     */
    private void getAppUpdateHistory() {
        showLoadingDialog();
        HttpUtil.fetchAppUpdateHistory(
                new HttpCallback<List<AppUpdateHistoryBean>>() {
                    @Override
                    public void onSuccess(@NonNull List<AppUpdateHistoryBean> dataBean, int statusCode, String message) {
                        dismissLoadingDialog();
                        if (statusCode == 0) {
                            Intent intent = new Intent(SettingActivity.this, AppUpdateHistoryActivity.class);
                            intent.putExtra("serialmodel", (Serializable) dataBean);
                            startActivity(intent);
                        } else {
                            ShortToast.showLong(message);
                        }
                    }

                    @Override
                    public void onError(@NonNull HttpErrorBean error) {
                        dismissLoadingDialog();
                        ShortToast.showLong(error.ErrorMessage);
                    }

                    @Override
                    public void onLogOut() {
                        dismissLoadingDialog();
                        ActivityUtil.logOut(SettingActivity.this);
                    }
                });
    }

    /**
     * Payload for non-China regions. The uploaded-file URL string goes in the remark field, the
     * default connection type comes from getDefaultConnectionType, and the connection type is left
     * empty.
     */
    private void uploadCrashLogAp(String imageArray) {
        FeedbackUploadBean_ap feedbackUploadBean = new FeedbackUploadBean_ap();
        feedbackUploadBean.setPlatform("sample_android");
        feedbackUploadBean.setVersionCode(AppUtil.getVersionCode());
        feedbackUploadBean.setBrandName(AppUtil.getBrand());
        feedbackUploadBean.setMobileName(AppUtil.getModelWithoutSpaces());
        feedbackUploadBean.setMobileVersions(AppUtil.getOsVersion());
        feedbackUploadBean.setDefaultConnectionType(getDefaultConnectionType());
        feedbackUploadBean.setRemark(imageArray);
        feedbackUploadBean.setConnectionType("");
        List<String> urlList = new ArrayList<>();
        urlList.add("https://assets.example/PROD/content/20200905101054_89.jpeg");
        feedbackUploadBean.setImagesUrl(urlList);

        // The success path shows a fixed toast whatever the status code is; error and logout only
        // close the loading dialog.
        HttpUtil.postFeedbackAp(
                feedbackUploadBean,
                new HttpCallback<PostFeedbackResultBean_ap>() {

                    @Override
                    public void onSuccess(@NonNull PostFeedbackResultBean_ap dataBean, int statusCode, String message) {
                        dismissLoadingDialog();
                        ShortToast.showLong("上传成功");
                    }

                    @Override
                    public void onError(@NonNull HttpErrorBean error) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onLogOut() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * 中国区
     */
    private void uploadCrashLogCn(String imageArray) {
        FeedbackUploadBean_cn feedbackUploadBean_cn = new FeedbackUploadBean_cn();
        feedbackUploadBean_cn.setAppVersion(AppUtil.getVersionNameWithCode());
        feedbackUploadBean_cn.setBrand(AppUtil.getBrand());
        feedbackUploadBean_cn.setMobileSystem(AppUtil.getOsVersion());
        feedbackUploadBean_cn.setPlatforn(AppUtil.getModel());
        feedbackUploadBean_cn.setType(-1);
        feedbackUploadBean_cn.setIbcHeadUrl(LoginUserInfoBean.get().head_image_url);
        feedbackUploadBean_cn.setIbcName(LoginUserInfoBean.get().name);
        feedbackUploadBean_cn.setIbcNumber(String.valueOf(LoginUserInfoBean.get().direct_seller_id));
        feedbackUploadBean_cn.setContactId(String.valueOf(LoginUserInfoBean.get().contact_id));
        feedbackUploadBean_cn.setDeviceId(PreferenceStore.getInstance().get(ListCacheKeys.keyWithUserId("string_push_device_id"), String.class));
        feedbackUploadBean_cn.setTitle("Crash Log");
        feedbackUploadBean_cn.setContent(imageArray);
        List<String> urlList = new ArrayList<>();
        urlList.add("https://assets.example/PROD/content/20200905101054_89.jpeg");
        feedbackUploadBean_cn.setImagesUrl(urlList);
        // As in the other region, only the success path shows a toast; error and logout just close
        // the loading dialog.
        HttpUtil.postFeedbackCn(
                feedbackUploadBean_cn,
                new HttpCallback<PostFeedbackResultBean_cn>() {

                    @Override
                    public void onSuccess(@NonNull PostFeedbackResultBean_cn dataBean, int statusCode, String message) {
                        dismissLoadingDialog();
                        ShortToast.showLong("上传成功");
                    }

                    @Override
                    public void onError(@NonNull HttpErrorBean error) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onLogOut() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Built once and reused. The right-hand button sends the user to the app's system settings
     * page, where the permission is actually granted, and onResume then picks up the change.
     */
    private void showOpenNotificationDialog() {
        if (hdNotificationOpen != null) {
            hdNotificationOpen.show();
            return;
        }

        hdNotificationOpen = new HintDialog(SettingActivity.this);
        hdNotificationOpen.setHintTitle(R.string.push_notification_maybe)
                .setHintButtonDoubleLeft(
                        R.string.give_up, v -> hdNotificationOpen.dismiss())
                .setHintButtonDoubleRight(
                        R.string.go_open,
                        v -> {
                            hdNotificationOpen.dismiss();
                            ActivityUtil.openAppSettings(SettingActivity.this);
                        })
                .show();
    }

    /**
     * The right-hand button also opens the app settings page, because turning notifications off is
     * done there too; the switch does not change the permission itself.
     */
    private void showCloseNotificationDialog() {
        if (hdNotificationClose != null) {
            hdNotificationClose.show();
            return;
        }

        hdNotificationClose = new HintDialog(SettingActivity.this);
        hdNotificationClose
                .setHintTitle(R.string.turn_off_notification)
                .setHintButtonDoubleLeft(R.string.give_up, v -> hdNotificationClose.dismiss())
                .setHintButtonDoubleRight(
                        R.string.go_open,
                        v -> {
                            hdNotificationClose.dismiss();
                            ActivityUtil.openAppSettings(SettingActivity.this);
                        })
                .show();
    }

    /**
     * Covers ZH, MS and EN; any other language value leaves the text view as it was.
     */
    private void setTvLanguage() {
        LanguageEnum tag = LocaleProvider.INSTANCE.getLanguage();

        if (tag == LanguageEnum.ZH) {
            tvLanguage.setText("简体中文");
        } else if (tag == LanguageEnum.MS) {
            tvLanguage.setText("Bahasa");
        } else if (tag == LanguageEnum.EN) {
            tvLanguage.setText("English");
        }
    }

    /**
     * Only the device dialog is closed here; the language, hint and connect-mode dialogs are left
     * as they are.
     */
    private void dismissDialogs() {
        if (dialogDevice != null && dialogDevice.isShowing()) {
            dialogDevice.dismiss();
        }
    }


    /**
     * Opens the shared web view screen with the "url" and "title" keys, the same keys the
     * account-cancellation branch uses.
     */
    private void openWebView(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        ActivityUtil.openActivity(this, WebViewActivity.class, bundle);
    }


}
