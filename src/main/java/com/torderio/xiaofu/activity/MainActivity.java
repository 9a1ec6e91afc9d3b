/*
 * MainActivity is the post-login hub: a TabActivity with five embedded screens inside a sliding
 * side menu that switches tabs, clears the cache and logs out. onCreate builds the views and
 * registers a BLE listener. It then starts background requests that cache comparison images, level
 * ranges, customers and two feature flags, registers push in China, and routes any deep link,
 * notification payload or data URI in the launch intent. useHisId, memo, version and marketCode
 * are shared fields: openSchemePage or getTestType fill them, and openTestDetail and
 * openTestDetailV4 read them, so they must be set before either runs. Each lifecycle callback
 * updates a LifecycleRegistry by hand so UiState observers can bind to this activity.
 */
package com.torderio.xiaofu.activity;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import app.account.ConfigFactory;
import app.account.CountryConfig;
import app.account.HttpConfig;
import app.constants.ListCacheKeys;
import app.analytics.ErrorEvent;
import app.analytics.SessionExpiredEvent;
import app.analytics.SettingsChangeEvent;
import com.torderio.xiaofu.base.BaseApplication;
import storage.PreferenceStore;
import app.photo.upload.PhotoUploadManager;

import com.bumptech.glide.Glide;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.base.UiState;
import com.torderio.xiaofu.bean.AnalyticalUploadFailBean;
import com.torderio.xiaofu.bean.CompareImageBean;
import com.torderio.xiaofu.bean.CustomerBean;
import com.torderio.xiaofu.bean.DeviceResultBean;
import com.torderio.xiaofu.bean.FaceHetTestResultBean;
import com.torderio.xiaofu.bean.FeedbackBean;
import com.torderio.xiaofu.bean.LevelRangesBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.SurveyTestBean;
import com.torderio.xiaofu.bean.TestResultBeanV4;
import com.torderio.xiaofu.bean.TestingTypeBean;
import com.torderio.xiaofu.bean.TransmitResultBean;
import com.torderio.xiaofu.bean.resources.PagerResource;
import com.torderio.xiaofu.http.HttpContentUtil;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpRequests;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.CrashLog;
import com.torderio.xiaofu.util.DeviceInfo2;
import com.torderio.xiaofu.util.DeviceUtil;
import com.torderio.xiaofu.util.FileUtilsExt;
import com.torderio.xiaofu.util.GlideUtil;
import com.torderio.xiaofu.util.LanguageUtil;
import com.torderio.xiaofu.util.ListUtil;
import com.torderio.xiaofu.util.PrivacyUtil;
import com.torderio.xiaofu.util.PushHelper;
import com.torderio.xiaofu.util.PushUtil;
import com.torderio.xiaofu.util.ScreenSizeUtils;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.util.StorageUtils;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.viewModel.DeviceEventViewModel;
import com.torderio.xiaofu.view.HintDialog;
import com.torderio.xiaofu.view.LoadingDialog;
import com.torderio.xiaofu.view.SlidingPaneLayout;
import com.torderio.xiaofu.view.ViewPagerSlidingPaneLayout;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umcrash.customlog.UAPMCustomLog;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import torderio.xiaofulibrary.ble.XFBleHelper;
import torderio.xiaofulibrary.ble.listener.XFBleHelperListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends TabActivity so each tab's content is a whole child activity. It implements
 * LifecycleOwner itself because TabActivity does not, and the observe(this, ...) calls need an
 * owner.
 */
public class MainActivity extends TabActivity implements LifecycleOwner {
	private final String TAG = this.getClass().getSimpleName();
	/**
	 * Holds the latest lifecycle event seen by the callbacks below; it is only written in the
	 * shown code.
	 */
	Lifecycle.Event event;
	/**
	 * Moved by hand: CREATED in onCreate, RESUMED in onResume, STARTED in onPause, CREATED in
	 * onSaveInstanceState and onStop, DESTROYED in onDestroy.
	 */
	private LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);


	TextView tvSideUserName,tvSideUserNum;

	/**
	 * vOpen is a mask over the content that appears while the side pane is open and closes it when
	 * touched. vRecordNum is hidden on every resume.
	 */
	View vOpen,vRecordNum;
	private TabHost tabHost;
	ViewPagerSlidingPaneLayout spl;
	private ImageView ivSideUserHead;
	private TextView tvSideUserPosition;
	private LinearLayout llSideBg;
	private TextView tvCache;
	private LoadingDialog httpLoadingDialog;
	/**
	 * Test record id from a deep link; getTestType and openTestDetail read it, and
	 * openTestDetailV4 puts it into requests and URLs.
	 */
	private String useHisId;
	/**
	 * Scene type that picks which result screen opens. A link's "memo" parameter or the server's
	 * scene type in getTestType sets it.
	 */
	private String memo;
	private String version;


	/**
	 * Set by SettingsChangeEvent. When true, onDestroy leaves the BLE connection open, so a
	 * language change does not drop the device link.
	 */
	private boolean isLanguageChanged = false;

	@Override
	protected void attachBaseContext(Context newBase) {
		// Wraps the base context before any resource is loaded, so inflated layouts and strings
		// use the app's chosen language.
		super.attachBaseContext(LanguageUtil.createLocalizedContext(newBase));
	}

	/**
	 * Builds all views. onCreate calls it, and onNewIntent calls it if tabHost was never set. The
	 * side-panel views must be found before setUserInfo and setCache write into them.
	 */
	protected void initView() {

		vRecordNum = findViewById(AppResources.IdRes.record_num);
		// The listener is tied to this activity; onDestroy unregisters it with MainActivity.this.
		XFBleHelper.registerListener(new XFBleHelperListener(this) {
			@Override
			public void onConnectSuccess() {
				setBleConnectStatus(true);
			}

			@Override
			public void onDisConnected() {
				setBleConnectStatus(false);
			}
		});

		initTabHost();

		slidePager();

		tvSideUserName = findViewById(AppResources.IdRes.side_user_name);
		tvSideUserNum = findViewById(AppResources.IdRes.side_user_num);
		tvSideUserPosition = findViewById(AppResources.IdRes.side_user_position);
		ivSideUserHead = findViewById(AppResources.IdRes.side_user_head);
		llSideBg = findViewById(AppResources.IdRes.side_bg);
		setUserInfo();
		tvCache = findViewById(AppResources.IdRes.cache_size);
		setCache();
		DeviceUtil.INSTANCE.checkAppUpgrade(DeviceInfo2.INSTANCE.getDeviceId());
		llSideBg.setBackgroundColor(getResources().getColor(AppResources.ColorRes.side_background));
		// Runs after the first layout pass, when layout params exist, and caps the name at half
		// the screen width; a 1080 px wide screen gives 540 px.
		tvSideUserName.post(new Runnable() {

			@Override
			public void run() {
				DisplayMetrics dm = tvSideUserName.getContext().getResources().getDisplayMetrics();
				int w_screen = dm.widthPixels;
				int maxWidth = (int) (w_screen * 0.5);
				ViewGroup.LayoutParams params = tvSideUserName.getLayoutParams();
				params.width = maxWidth;
				tvSideUserName.setLayoutParams(params);
			}
		});
	}

	private static final int MESSAGE_OFFLINE = 4425;
	/**
	 * 初始化TabHost
	 */
	private void initTabHost() {
		tabHost = getTabHost();
		Intent intent = null;
		intent = new Intent(this, IndexActivity.class);
		tabHost.addTab(tabHost.newTabSpec("skin_test").setIndicator("0").setContent(intent));
		intent = new Intent(this, TestRecordsActivity.class);
		tabHost.addTab(tabHost.newTabSpec("test_records").setIndicator("1").setContent(intent));
		intent = new Intent(this, TrainingGuidanceActivity.class);
		tabHost.addTab(tabHost.newTabSpec("training_guidance").setIndicator("2").setContent(intent));
		intent = new Intent(this, FeedbackAddActivity_cn.class);
		tabHost.addTab(tabHost.newTabSpec("add_feedback").setIndicator("3").setContent(intent));
		intent = new Intent(this, SettingActivity.class);
		tabHost.addTab(tabHost.newTabSpec("setting").setIndicator("4").setContent(intent));
	}

	/**
	 * 侧滑菜单
	 */
	private void slidePager() {
		spl = findViewById(AppResources.IdRes.sliding_pane);
		spl.setSlide(true);
		try {

			// Sets the private mOverhangSize field of SlidingPaneLayout to 0 by reflection; if the
			// field lookup or set fails, the stack trace is printed and the default overhang
			// stays.
			Field field = SlidingPaneLayout.class.getDeclaredField("mOverhangSize");
			field.setAccessible(true);// 抑制Java对方法的访问检查
			field.set(spl, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		vOpen = findViewById(AppResources.IdRes.open_mask);

		spl.setCoveredFadeColor(Color.TRANSPARENT);
		spl.setSliderFadeColor(Color.TRANSPARENT);// 滑块颜色
		spl.setParallaxDistance(0);// 视差
		spl.setPanelSlideListener(new SlidingPaneLayout.PanelSlideListener() {

			@Override
			public void onPanelSlide(@NonNull View panel, float slideOffset) {
				// Scale goes from 1 when closed to 0.57 when fully open; at offset 0.5 it is 1 -
				// 0.215 = 0.785. The X pivot moves left by offset × 210 dp, and the Y pivot stays
				// at mid-height.
				float scale = 1 - 0.43f * slideOffset;
				panel.setScaleX(scale);
				panel.setScaleY(scale);
				panel.setPivotX(-slideOffset * ScreenSizeUtils.dp2px(210));
				panel.setPivotY((panel.getHeight()) / 2.0f);

				// The mask appears only past 30% so a small drag does not block touches on the
				// content.
				if (slideOffset > 0.3f) {
					vOpen.setVisibility(View.VISIBLE);
				} else {
					vOpen.setVisibility(View.GONE);
				}
			}

			@Override
			public void onPanelOpened(@NonNull View panel) {
				vOpen.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPanelClosed(@NonNull View panel) {
				vOpen.setVisibility(View.GONE);
			}
		});
		// Closes the pane on finger up or cancel. It returns false, so the touch is not consumed.
		vOpen.setOnTouchListener((v, event) -> {
			switch (event.getActionMasked()) {
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					if (spl.isOpen()) {
						spl.closePane();
					}
					break;
			}
			return false;
		});

	}

	/**
	 * Click handler for the side-menu entries. Every tab entry closes the pane if open; the
	 * settings tab also turns off sliding, and the other tabs turn it back on.
	 */
	public void OnMainClick(View v) {
		int id = v.getId();
		if (id == AppResources.IdRes.side_skin_test) {// 用机检测
			tabHost.setCurrentTab(0); // 显示序号为0的tab
			spl.setSlide(true);
			if (spl.isOpen()) {
				spl.closePane();
			}
		} else if (id == AppResources.IdRes.side_test_records) {// 检测记录
			tabHost.setCurrentTab(1); // 显示序号为1的tab
			spl.setSlide(true);
			if (spl.isOpen()) {
				spl.closePane();
			}
		} else if (id == AppResources.IdRes.side_training_guidance) {// 培训指导
			tabHost.setCurrentTab(2); // 显示序号为2的tab
			spl.setSlide(true);
			if (spl.isOpen()) {
				spl.closePane();
			}
		} else if (id == AppResources.IdRes.side_feedback) {// 技术问答
			// The feedback entry does not switch to tab 3; it loads the user's feedback list and
			// starts a separate activity based on the result.
			getFeedbackList();
		} else if (id == AppResources.IdRes.side_setting) {// 设置中心
			tabHost.setCurrentTab(4); // 显示序号为4的tab
			spl.setSlide(false);
			if (spl.isOpen()) {
				spl.closePane();
			}
		} else if (id == AppResources.IdRes.side_clear_cache) {// 清除缓存
			clearCache();
		} else if (id == AppResources.IdRes.side_logout) {// 注销登录
			final HintDialog hintDialogDouble = new HintDialog(this);
			hintDialogDouble.setHintTitle(AppResources.StringRes.logout_title).setHintButtonDoubleLeft(AppResources.StringRes.cancel, v1 -> hintDialogDouble.dismiss()).setHintButtonDoubleRight(AppResources.StringRes.logout_confirm, v1 -> {
				hintDialogDouble.dismiss();
				unregisterPush();
				// Logout is posted 100 ms later on the main looper, so it runs after the dialog's
				// dismiss call and unregisterPush have returned.
				Handler mHandler = new Handler(Looper.getMainLooper());
				mHandler.postDelayed(() -> ActivityUtil.logout(MainActivity.this), 100);
			}).show();
		} else if (id == AppResources.IdRes.trigger_npe) {
			triggerNullPointerException();
		} else if (id == AppResources.IdRes.trigger_oom) {
			triggerOutOfMemoryError();
		} else if (id == AppResources.IdRes.trigger_anr) {
			triggerANR();
		}
	}

	private void triggerOutOfMemoryError() {
	}

	private void triggerNullPointerException() {
		throw null;
	}

	private void triggerANR() {
		Handler mainHandler = new Handler(Looper.getMainLooper());
		mainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				while (true) ;
			}
		}, 5000);
	}

	private void unregisterPush() {
		isPushOpen();
	}

	private void updatePushDeviceInfo(String device_id) {
		HttpUtil.unregisterPushDevice(device_id, new HttpCallback<String>() {
			@Override
			public void onSuccess(@NonNull String deviceId, int code, String message) {

			}

			@Override
			public void onError(@NonNull HttpErrorBean httpErrorBean) {

			}

			@Override
			public void onLogOut() {
				ActivityUtil.logout(MainActivity.this);
			}
		});
	}

	private boolean isPushOpen() {
		return true;
	}

	/**
	 * Lazily creates one LoadingDialog that every request in this class shares; a second show call
	 * reuses the same instance.
	 */
	private void showDataLoadingDialog() {
		if (null == httpLoadingDialog) {
			httpLoadingDialog = new LoadingDialog(this);
		}
		httpLoadingDialog.show();
	}

	private void dismissDataLoadingDialog() {
		if (null != httpLoadingDialog) {
			httpLoadingDialog.dismiss();
		}
	}

	/**
	 * Time of the last back press that showed the exit hint. Its start value of 0 makes the first
	 * press always show the hint.
	 */
	private long exitTime = 0;

	/**
	 * Double-back exit. Example: a press at 10,000 ms sets exitTime; a press at 11,500 ms gives
	 * 1,500 ≤ 2000, which destroys BLE and kills the process 500 ms later, while a press at 12,500
	 * ms only shows the hint again.
	 */
	private void exit() {
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			ShortToast.showLong(getResources().getString(AppResources.StringRes.exit_hint));
			exitTime = System.currentTimeMillis();
		} else {
			XFBleHelper.destroyBlueTooth();
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					int pid = android.os.Process.myPid();
					android.os.Process.killProcess(pid);
					System.exit(0);
				}
			}, 500);
		}
	}

	/**
	 * Back key down and repeat events are consumed so that only the release acts: it closes an
	 * open pane or else goes to exit(). Other keys go to super, and any exception from it is
	 * caught and returns false.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// event.getAction() 区分长按点击 long/单击
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
				&& ((event.getAction() == KeyEvent.ACTION_DOWN) || event.getAction() == KeyEvent.ACTION_MULTIPLE)) {
			return true;
		} else if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
			if (spl.isOpen()) {
				spl.closePane();
			} else {
				exit();
			}
			return true;
		}
		try {
			return super.dispatchKeyEvent(event);
		} catch (Exception localException) {
			return false;
		}

	}

	/**
	 * Opens the full-face result screen with the wrapper under the "serialmodel" extra;
	 * openTestDetail calls it for both legacy result kinds.
	 */
	void jumpFullFaceDetail(TransmitResultBean transmitResultBean) {
		Intent intent;

		intent = new Intent(MainActivity.this, AnalyticalResultV003ActivityCnAndAp.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("serialmodel", transmitResultBean);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void onConfigurationChanged(@NonNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * When the system recreates this activity with saved state, BLE is torn down and the activity
	 * finishes before any view is built. A fresh launch runs setContentView, SDK setup, EventBus
	 * registration, initView, then next().
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		event = Lifecycle.Event.ON_CREATE;
		mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
		if (savedInstanceState != null) {
			XFBleHelper.destroyBlueTooth();
			finish();
			return;
		}
		MobclickAgent.onProfileSignIn(String.valueOf(LoginUserInfoBean.get().contact_id));
		com.gyf.barlibrary.ImmersionBar.with(this).init();
		setContentView(AppResources.LayoutRes.activity_main);
		BaseApplication.getInstance().initThirdPartySdks();
		EventBus.getDefault().register(this);
		isWired = false;
		initView();
		addWiredConnectListener();

		next();

		// 隐私协议拦截
		if (ConfigFactory.Factory.isChinaRegion()) {
			PrivacyUtil.checkPrivacy(MainActivity.this);
		}
		LanguageUtil.updateLocale(this);
		CrashLog.getInstance().uploadCrashFiles();

		// Only a launch without a link, notification payload or routable URI is reported as a
		// "self" launch.
		if (savedInstanceState == null && isPureSelfLaunch(getIntent())) {
			trackLaunchEvent("self");
		}
	}

	private void setBleConnectStatus(boolean isconnect) {

	}

	private void addWiredConnectListener() {
	}

	private String marketCode = "";

	/**
	 * Runs after initView: starts the cache-filling requests, removes old upload-failure records,
	 * prepares photo upload, registers push, and finally handles the launch intent.
	 */
	private void next() {

		initData();
		// Clean up data from before V3
		clearBeforeV3Data();
		PhotoUploadManager.getInstance().init(this);
		// 推送
		configPush();
		//打开多页面推送详情
		openSchemePage(getIntent());
	}
	boolean isWired;

	/**
	 * On a session-expired event, re-reads the current BLE connection state.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventBus(SessionExpiredEvent eventBus) {
			setBleConnectStatus(XFBleHelper.getBleConnectStatus());

	}

	/**
	 * Type 0 opens the side pane, and type 1 closes it and shows the first tab; any other type is
	 * ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventBus(ErrorEvent eventBus) {
		if (eventBus.getType() == 0) {
			if (!spl.isOpen())
				spl.openPane();
		} else if (eventBus.getType() == 1) {
			if (spl.isOpen())
				spl.closePane();
			tabHost.setCurrentTab(0); // 显示序号为0的tab
		}
	}

	private void trackLaunchEvent(String trigger) {
		DeviceEventViewModel.reportLaunch(MainActivity.this, com.blankj.utilcode.util.AppUtils.getAppVersionName(), String.valueOf(LoginUserInfoBean.get().contact_id), "CONTACT", trigger);
	}

	/**
	 * isPushOpen returns true, so this always reaches registerPushDevice_1, which registers only
	 * in the China region.
	 */
	private void configPush() {
		if (isPushOpen()) {
			registerPushDevice_1();
		}
	}

	private void registerPushDevice_1() {
		String pushRegistered = PreferenceStore.getInstance().get(ListCacheKeys.keyWithUserId("string_push_device_id"), String.class);
		if (CountryConfig.Config.isChina()) {
			PushHelper pushHelper = PushHelper.INSTANCE;
			pushHelper.init();
			pushHelper.register();
		}
	}

	/**
	 * Fires three comparison-image requests with tags null, "1" and "2", which fill the sample,
	 * blue-sea and blue-device caches, then loads customers, level ranges and the flag pages. All
	 * requests run in parallel, and their callbacks may come back in any order.
	 */
	private void initData() {
		HttpUtil.getCompareImagesByTag(new ListCompareImageCallback<CompareImageBean[]>(), null);

		// Tag "1" stores the array even when empty. If it is null, Collections.addAll throws, and
		// the catch stores an empty list instead.
		HttpUtil.getCompareImagesByTag(new HttpCallback<CompareImageBean[]>() {
			@Override
			public void onSuccess(@NonNull CompareImageBean[] t, int code, String message) {
				try {
					List<CompareImageBean> listBlueSeaImages = new ArrayList<>();
					Collections.addAll(listBlueSeaImages, t);

					PreferenceStore.getInstance().put(ListCacheKeys.blueSeaImagesKey,
							listBlueSeaImages);
				} catch (Exception e) {
					e.printStackTrace();
					PreferenceStore.getInstance().put(ListCacheKeys.blueSeaImagesKey,
							new ArrayList<CompareImageBean>());
				}
			}

			@Override
			public void onError(@NonNull HttpErrorBean httpErrorBean) {

			}

			@Override
			public void onLogOut() {

			}
		}, "1");
		HttpUtil.getCompareImagesByTag(new HttpCallback<CompareImageBean[]>() {
			@Override
			public void onSuccess(@NonNull CompareImageBean[] t, int code, String message) {
				try {
					// Tag "2" stores only a non-empty array, so an empty reply keeps whatever was
					// cached before.
					if (t != null && t.length != 0) {
						List<CompareImageBean> listBlueDeviceImages = new ArrayList<>();
						Collections.addAll(listBlueDeviceImages, t);

						PreferenceStore.getInstance().put(
								ListCacheKeys.blueDeviceImagesKey, listBlueDeviceImages);
					}
				} catch (Exception e) {
					e.printStackTrace();
					PreferenceStore.getInstance().put(ListCacheKeys.blueDeviceImagesKey,
							new ArrayList<CompareImageBean>());
				}
			}

			@Override
			public void onError(@NonNull HttpErrorBean httpErrorBean) {

			}

			@Override
			public void onLogOut() {

			}
		}, "2");

		HttpContentUtil.loadTestPreparationTips(true, new HttpCallback<PagerResource>() {
			@Override
			public void onSuccess(PagerResource pagerResource, int code, String message) {

			}

			@Override
			public void onError(@NonNull HttpErrorBean httpErrorBean) {

			}

			@Override
			public void onLogOut() {

			}
		});
		HttpContentUtil.loadCannotConnectPage(true, new HttpCallback<PagerResource>() {
			@Override
			public void onSuccess(PagerResource pagerResource, int code, String message) {

			}

			@Override
			public void onError(@NonNull HttpErrorBean httpErrorBean) {

			}

			@Override
			public void onLogOut() {

			}
		});

		getCustomers();
		getLevelRanges();
		getArticle();

	}

	/**
	 * Page type "9" turns on AppUtil.isLogEnabled and page type "8" turns on AppUtil.isTestMode,
	 * each only when the page has module resources. On error both flags keep their current values.
	 */
	private void getArticle() {
		HttpContentUtil.fetchPagerByTypeCode("9", new HttpCallback<PagerResource>() {
			@Override
			public void onSuccess(PagerResource pagerResource, int code, String message) {
				if (!ListUtil.isEmpty(pagerResource.getModuleResources()))
					AppUtil.isLogEnabled = true;
				else
					AppUtil.isLogEnabled = false;
			}

			@Override
			public void onError(@NonNull HttpErrorBean httpErrorBean) {

			}

			@Override
			public void onLogOut() {

			}
		});
		HttpContentUtil.fetchPagerByTypeCode("8", new HttpCallback<PagerResource>() {
			@Override
			public void onSuccess(PagerResource pagerResource, int code, String message) {
				if (!ListUtil.isEmpty(pagerResource.getModuleResources()))
					AppUtil.isTestMode = true;
				else
					AppUtil.isTestMode = false;
			}

			@Override
			public void onError(@NonNull HttpErrorBean httpErrorBean) {

			}

			@Override
			public void onLogOut() {

			}
		});
	}

	/**
	 * A non-empty customer list is sorted off the main thread by SortTask and then saved; an empty
	 * reply leaves the stored customers unchanged.
	 */
	private void getCustomers() {
		HttpUtil.fetchCustomersSince(0, new HttpCallback<List<CustomerBean>>() {
			@Override
			public void onSuccess(@NonNull List<CustomerBean> users, int code, String message) {
				if (!ListUtil.isEmpty(users)) {
					new SortTask().execute(users);
				}
			}

			@Override
			public void onError(@NonNull HttpErrorBean httpErrorBean) {

			}

			@Override
			public void onLogOut() {

			}
		});
	}

	/**
	 * Stores the ranges in preferences and in AppUtil's cache. If either step throws, an empty
	 * list is stored under the same key.
	 */
	private void getLevelRanges() {
		HttpRequests.getLevelRanges(new HttpCallback<List<LevelRangesBean>>() {
			@Override
			public void onSuccess(List<LevelRangesBean> listLevelRanges, int code, String message) {

				try {
					PreferenceStore.getInstance().put(ListCacheKeys.levelRangesKey,
							listLevelRanges);
					AppUtil.cacheLevelRanges(listLevelRanges);
				} catch (Exception e) {
					e.printStackTrace();
					PreferenceStore.getInstance().put(ListCacheKeys.levelRangesKey,
							new ArrayList<LevelRangesBean>());
				}
			}

			@Override
			public void onError(@NonNull HttpErrorBean httpErrorBean) {

			}

			@Override
			public void onLogOut() {

			}
		});
	}

	/**
	 * Survey version "V2", in any letter case, opens the V2 result screen; any other value opens
	 * the older one.
	 */
	private void getSurveyActivity(String testingId) {
		HttpRequests.getSurveyTest(testingId, new HttpCallback<SurveyTestBean>() {
			@Override
			public void onSuccess(SurveyTestBean surveyTestBean, int code, String message) {
				dismissAllDialog();
				Intent intent;
				if ("V2".equalsIgnoreCase(surveyTestBean.getSurveyVersion())) {
					intent = new Intent(MainActivity.this, SurveyV2ResultActivity.class);
				} else {
					intent = new Intent(MainActivity.this, SurveyResultActivity.class);
				}
				Bundle bundle = new Bundle();
				bundle.putSerializable("survey_bean", surveyTestBean);
				intent.putExtras(bundle);
				startActivity(intent);
			}

			@Override
			public void onError(@NonNull HttpErrorBean httpErrorBean) {
				dismissAllDialog();
				ShortToast.showLong(httpErrorBean.ErrorMessage);
			}

			@Override
			public void onLogOut() {
				dismissAllDialog();
			}
		});
	}

	private void postTestTracker() {
		HttpUtil.postTestTracker(this);
	}

	private void dismissAllDialog() {
		if (null != httpLoadingDialog) {
			httpLoadingDialog.dismiss();
		}
	}

	/**
	 * A running instance gets later links and notifications here. Views are built only if tabHost
	 * was never set up, and then the new intent is routed the same way as at launch.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (tabHost == null) {
			initView();
		}

		openSchemePage(intent);
	}

	/**
	 * Each time the activity comes to the front: refreshes BLE status, posts the test tracker and
	 * hides the record badge.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		event = Lifecycle.Event.ON_RESUME;
		mLifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
		setBleConnectStatus(XFBleHelper.getBleConnectStatus());

		postTestTracker();
		setRecordNum();
	}

	@Override
	protected void onPause() {
		super.onPause();
		event = Lifecycle.Event.ON_PAUSE;
		mLifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
	}

	/**
	 * Moves the registry back to CREATED before state is saved.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStop() {
		super.onStop();
		event = Lifecycle.Event.ON_STOP;
		mLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
	}

	/**
	 * Unregisters from EventBus and the BLE helper. The BLE link is kept only when a language
	 * change was signalled.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		event = Lifecycle.Event.ON_DESTROY;
		mLifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
		com.gyf.barlibrary.ImmersionBar.with(this).destroy();
		EventBus.getDefault().unregister(this);

		XFBleHelper.unregisterListener(MainActivity.this);
		if (!isLanguageChanged) {
			XFBleHelper.disconnectBlueTooth();
		}
		dismissAllDialog();
	}

	/**
	 * Passes the result first to the tab activity shown now, then to super.
	 */
	@RequiresApi(api = Build.VERSION_CODES.M)
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		getLocalActivityManager().getCurrentActivity().onRequestPermissionsResult(requestCode, permissions, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	@NonNull
	public Lifecycle getLifecycle() {
		return mLifecycleRegistry;
	}

	/**
	 * Loads the customer list and opens the detail screen only if userId is in it. A null userId
	 * never matches, so the "not found" message is shown.
	 */
	private void openCustomerDetail(String userId) {
		HttpUtil.fetchCustomersSince(0, new HttpCallback<List<CustomerBean>>() {
			@Override
			public void onSuccess(@NonNull List<CustomerBean> users, int code, String message) {
				Boolean thisCustomerExist = false;
				for (CustomerBean customerBean : users) {
					if (customerBean.userid.equals(userId)) {
						thisCustomerExist = true;
						break;
					}
				}
				if (thisCustomerExist) {
					Bundle bundle = new Bundle();
					bundle.putSerializable("serial_model_customer_user_id", userId);
					ActivityUtil.startActivityWithBundle(MainActivity.this, CustomerDetailActivity.class, bundle);
				} else {
					ShortToast.showLong(MainActivity.this.getResources().getString(AppResources.StringRes.customer_not_found));
				}
			}

			@Override
			public void onError(@NonNull HttpErrorBean httpErrorBean) {
				ShortToast.showLong(httpErrorBean.ErrorMessage);
			}

			@Override
			public void onLogOut() {

			}
		});
	}

	/**
	 * Uses the marketCode stored by the last openSchemePage call ("" if none). A mismatch with the
	 * current country stops before any request is made. Server version "4" opens the V4 detail,
	 * and anything else opens the legacy one.
	 */
	private void getTestType(String useHisId) {
		if (!marketCode.toLowerCase().equals(CountryConfig.Config.currentCountryCode().toLowerCase())) {
			ShortToast.showLong(getResources().getString(AppResources.StringRes.market_mismatch));
			return;
		}
		showDataLoadingDialog();
		HttpRequests.getTestingType(useHisId, new HttpCallback<TestingTypeBean>() {
			@Override
			public void onSuccess(@NonNull TestingTypeBean testingTypeBean, int code, String message) {
				dismissAllDialog();
				// The scene type from the server replaces memo, since the test_result link carries
				// none, and the openTestDetail methods pick a screen from it.
				memo = testingTypeBean.getScene_type();
				if (testingTypeBean.is_expired()) {
					Intent intent = new Intent(MainActivity.this, RecordsEmptyActivity.class);
					startActivity(intent);
				} else {
					String version = testingTypeBean.getVersion();
					if (version.equals("4")) {
						openTestDetailV4();
					} else {
						openTestDetail();
					}
				}
			}

			@Override
			public void onError(@NonNull HttpErrorBean httpErrorBean) {
				dismissAllDialog();
				ShortToast.showLong(httpErrorBean.ErrorMessage);
			}

			@Override
			public void onLogOut() {

			}
		});
	}

	/**
	 * Routes one intent in three stages: a link string under "open_intent_link_data", a
	 * notification payload under "Content", then, in China only, the data URI. A link and a
	 * payload in the same extras are both handled.
	 */
	public void openSchemePage(Intent intent) {
		Bundle bundle;
		String url;
		if ((bundle = intent.getExtras()) != null) {
			url = bundle.getString("open_intent_link_data");
			if (!TextUtils.isEmpty(url)) {
				trackLaunchEvent("mkcnskin://");
				Uri openUri = Uri.parse(url);
				// A missing subsidiary becomes "" so the lower-case comparisons below cannot fail
				// on null.
				marketCode = openUri.getQueryParameter("subsidiary");
				if (marketCode == null) {
					marketCode = "";
				}
				// Matching is by substring, and the first branch that matches wins: a link
				// containing both "test_result" and "home" goes to the result branch. "home"
				// itself opens nothing, and an unmatched link opens the not-found page.
				if (url.contains("open_detail")) {
					useHisId = openUri.getQueryParameter("action");
					memo = openUri.getQueryParameter("memo");
					version = openUri.getQueryParameter("version");
					// This return leaves the whole method, so the Content payload and data URI of
					// the same intent are not handled.
					if (!marketCode.toLowerCase().equals(CountryConfig.Config.currentCountryCode().toLowerCase())) {
						ShortToast.showLong(getResources().getString(AppResources.StringRes.market_mismatch));
						return;
					}
					// The link expects version "V4" exactly, while getTestType compares the
					// server's version to "4".
					if (!TextUtils.isEmpty(version) && version.equals("V4")) {
						openTestDetailV4();
					} else {
						openTestDetail();
					}
				} else if (url.contains("remote_test")) {
					startActivity(new Intent(MainActivity.this, RemoteAnalyzerActivity.class));
				} else if (url.contains("face_test")) {
					Intent intentTest = new Intent(MainActivity.this, CreateCustomerActivity.class);
					intentTest.putExtra("test_type", 103);
					startActivity(intentTest);
				} else if (url.contains("test_result")) {
					useHisId = openUri.getQueryParameter("testId");
					getTestType(useHisId);
				} else if (url.contains("photo_test")) {
					Intent intentTest = new Intent(MainActivity.this, CreateCustomerActivity.class);
					intentTest.putExtra("test_type", 103);
					startActivity(intentTest);
				} else if (url.contains("customer_test_record")) {
					// A market mismatch here shows the "customer not found" message instead of the
					// market mismatch message.
					if (!marketCode.toLowerCase().equals(CountryConfig.Config.currentCountryCode().toLowerCase())) {
						ShortToast.showLong(getResources().getString(AppResources.StringRes.customer_not_found));
						return;
					}
					openCustomerDetail(openUri.getQueryParameter("user_id"));
				} else if (url.contains("survey_test")) {
					startActivity(new Intent(MainActivity.this, SurveyAnalyzerActivity.class));
				} else if (url.contains("test_records")) {
					Intent indexIntent = new Intent(MainActivity.this, TestRecordsActivity.class);
					indexIntent.putExtra("test_records_main", true);
					startActivity(indexIntent);
				} else if (url.contains("home")) {
				} else {
					openPageNotfound(url);
				}
			}
			String content = bundle.getString("Content");
			if (!StringUtil.isEmpty(content)) {
				trackLaunchEvent("notification");
				// Decodes the payload and opens its target. A null state means it could not be
				// routed, and the not-found page opens; otherwise its loading, empty and error
				// values are observed.
				UiState uiState = PushUtil.decodeMsgAndOpen(this, content);
				if (uiState == null) {
					openPageNotfound(content);
				} else {
					observeHandleNotificationResult(uiState);
				}
			}
		}
		// Only China reads the intent data URI. Only the path "/notify_detail" is routed. Any
		// other URI is logged and opens the missing-page screen; a launch with no URI logs "null uri".
		if (CountryConfig.Config.isChina()) {
			Uri uri = intent.getData();
			if (uri != null) {
				String path = uri.getPath();
				if (!StringUtil.isEmpty(path) && path.equals("/notify_detail")) {
					String notifyId = uri.getQueryParameter("action");
					trackLaunchEvent("notification");
					UiState uiState = PushUtil.decodeMsgAndOpen(this, notifyId);
					if (uiState == null) {
						openPageNotfound(notifyId);
					} else {
						observeHandleNotificationResult(uiState);
					}
				} else {
					openPageNotfound(uri.toString());
				}
			} else {
				UAPMCustomLog.e("NativePageNotExist", "null uri");
			}
		}
	}

	/**
	 * Returns silently unless memo and useHisId are both set. APP_DEVICE opens the device V4
	 * result, H5_SURVEY opens a web page, and any other memo opens the general V4 result.
	 */
	private void openTestDetailV4() {
		if (TextUtils.isEmpty(memo) || StringUtil.isEmpty(useHisId)) return;
		showDataLoadingDialog();
		if (memo.equals("APP_DEVICE")) { //新的面诊检测记录页面
			HttpRequests.getTestResultV4Detail(useHisId, new HttpCallback<TestResultBeanV4>() {
				@Override
				public void onSuccess(@NonNull TestResultBeanV4 testResultBeanV4, int code, String message) {
					dismissAllDialog();
					// Both V4 branches mark the result as not new before opening it.
					testResultBeanV4.setNewTest(false);
					Intent intent = new Intent(MainActivity.this, AnalyticalResultDeviceActivityV4.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("analytical_result_v4", testResultBeanV4);
					intent.putExtras(bundle);
					startActivity(intent);
				}

				@Override
				public void onError(@NonNull HttpErrorBean httpErrorBean) {
					// On error the dialog closes and no message is shown.
					dismissAllDialog();
				}

				@Override
				public void onLogOut() {

				}
			});
		} else if (memo.equals("H5_SURVEY")) {
			dismissAllDialog();
			// For example, testingId "t1" with contact 5 gives the survey result URL +
			// "?fullscreen=true&testingId=t1&contactId=5".
			String url = HttpConfig.Companion.getNetworkConfig().getHetAnalyticalResultUrl() + "?fullscreen=true&testingId=" + useHisId + "&contactId=" + LoginUserInfoBean.get().contact_id;
			Bundle bundle = new Bundle();
			bundle.putString("url", url);
			ActivityUtil.startActivityWithBundle(this, WebViewJsApiActivity.class, bundle);
		} else {
			HttpRequests.getTestResultV4(useHisId, new HttpCallback<TestResultBeanV4>() {
				@Override
				public void onSuccess(@NonNull TestResultBeanV4 testResultBeanV4, int code, String message) {
					dismissAllDialog();
					Intent intent = new Intent(MainActivity.this, AnalyticalResultActivityV4.class);
					Bundle bundle = new Bundle();
					testResultBeanV4.setNewTest(false);
					bundle.putSerializable("analytical_result_v4", testResultBeanV4);
					intent.putExtras(bundle);
					startActivity(intent);
				}

				@Override
				public void onError(@NonNull HttpErrorBean httpErrorBean) {
					dismissAllDialog();
				}

				@Override
				public void onLogOut() {

				}
			});
		}
	}

	/**
	 * Needs memo and useHisId like the V4 path. Memo "APP" loads the device result, and any other
	 * memo loads the face test result; both are wrapped in a TransmitResultBean and go to
	 * jumpFullFaceDetail.
	 */
	private void openTestDetail() {
		if (TextUtils.isEmpty(memo) || StringUtil.isEmpty(useHisId)) return;
		showDataLoadingDialog();
		if (memo.equals("APP")) {//appdevice的检测报告
			HttpRequests.getDeviceResult(useHisId, new HttpCallback<DeviceResultBean>() {
				@Override
				public void onSuccess(@NonNull DeviceResultBean deviceResultBean, int code, String message) {
					dismissAllDialog();
					TransmitResultBean transmitResultBean = new TransmitResultBean();
					transmitResultBean.setDeviceResultBean(deviceResultBean);
					jumpFullFaceDetail(transmitResultBean);
				}

				@Override
				public void onError(@NonNull HttpErrorBean httpErrorBean) {
					dismissAllDialog();
				}

				@Override
				public void onLogOut() {

				}
			});
		} else { //fullface的检测报告
			HttpRequests.getFaceHetTestResult(useHisId, new HttpCallback<FaceHetTestResultBean>() {
				@Override
				public void onSuccess(@NonNull FaceHetTestResultBean faceHetTestResultBean, int code, String message) {
					dismissAllDialog();
					TransmitResultBean transmitResultBean = new TransmitResultBean();
					transmitResultBean.setFaceHetTestResultBean(faceHetTestResultBean);
					jumpFullFaceDetail(transmitResultBean);
				}

				@Override
				public void onError(@NonNull HttpErrorBean httpErrorBean) {
					dismissAllDialog();
				}

				@Override
				public void onLogOut() {

				}
			});
		}
	}

	/**
	 * Logs the unmatched link, payload or URI under "NativePageNotExist" and opens the not-found
	 * screen.
	 */
	private void openPageNotfound(String notifyId) {
		UAPMCustomLog.e("NativePageNotExist", notifyId);
		startActivity(new Intent(this, PageNotFoundActivity.class));
	}

	/**
	 * Binds three observers to this activity's lifecycle: the loading value shows or hides the
	 * shared dialog, a true empty value logs out, and an error shows its message. Null values are
	 * ignored.
	 */
	private void observeHandleNotificationResult(UiState observableResult) {
		if (observableResult != null) {
			observableResult.getLoading().observe(
					this,
					new UiState.BooleanObserver() {
						@Override
						public void onSubscribe(boolean isDataLoading) {
							new StringBuilder().append("MainActivity -> onSubscribe -> isDataLoading : ")
									.append(isDataLoading);
							if (isDataLoading) {
								showDataLoadingDialog();
							} else {
								dismissDataLoadingDialog();
							}
						}

						@Override
						public void onChanged(Boolean value) {
							if (value != null) {
								onSubscribe(value);
							}
						}
					});

			observableResult.getEmpty().observe(
					this,
					new UiState.BooleanSubscriber() {
						@Override
						public void onSubscribe(boolean v) {
							new StringBuilder().append("MainActivity -> onSubscribe -> isTokenInvalid : ")
									.append(v);
							if (v) {
								ActivityUtil.logout(MainActivity.this);
							}
						}

						@Override
						public void onChanged(Boolean value) {
							if (value != null) {
								onSubscribe(value);
							}
						}});
			observableResult.getError().observe(
					this,
					new UiState.ErrorObserver() {@Override
					public void onSubscribe(HttpErrorBean httpErrorBean) {
							new StringBuilder().append("MainActivity -> onSubscribe -> http error : ")
									.append(httpErrorBean.toString());
							ShortToast.showLong(httpErrorBean.ErrorMessage);
						}});
		}
	}

	/**
	 * && binds tighter than ||, so x is true when the extras hold a link or payload, or when a
	 * data URI has path "/notify_detail" or any scheme. Example: a launcher intent with no extras
	 * and no data gives false, so the launch is pure; a null intent also counts as pure.
	 */
	private boolean isPureSelfLaunch(Intent intent) {
		if (intent == null) return true;
		Bundle bundle = intent.getExtras();
		Uri uriData = intent.getData();
		boolean x = (bundle != null)
				&& (!TextUtils.isEmpty(bundle.getString("open_intent_link_data"))
				|| !TextUtils.isEmpty(bundle.getString("Content")))
				|| (uriData != null)
				&& ((uriData != null && "/notify_detail".equals(uriData.getPath()))
				|| !TextUtils.isEmpty(uriData.getScheme()));
		return !x;
	}

	/**
	 * Shows the formatted size of the app's "TordeRio" folder under the storage root.
	 */
	private void setCache() {
		String cacheSize = FileUtilsExt.formatDirSizeByPath(StorageUtils.getStorageRoot() + "TordeRio");
		tvCache.setText(cacheSize);
	}

	/**
	 * The position text is filled but hidden. The head image falls back to the default drawable
	 * when loading fails.
	 */
	private void setUserInfo() {
		tvSideUserName.setText(LoginUserInfoBean.get().name);
		tvSideUserNum.setText(LoginUserInfoBean.get().direct_seller_id);
		tvSideUserPosition.setText(LoginUserInfoBean.get().consultant_level);
		tvSideUserPosition.setVisibility(View.GONE);
		GlideUtil.loadWithErrorPlaceholder(this, ivSideUserHead,
				LoginUserInfoBean.get().head_image_url, AppResources.DrawableRes.default_head);
	}
	private void setRecordNum() {
		vRecordNum.setVisibility(View.GONE);
	}
	/**
	 * Typed as generic but always casts the result to CompareImageBean[]. A failed cast or a null
	 * array is caught, and an empty sample list is stored. Unlike the other two image callbacks,
	 * it logs out on onLogOut.
	 */
	private class ListCompareImageCallback<T> implements HttpCallback<T> {
		@Override
		public void onSuccess(@NonNull T t, int code, String message) {
			try {
				CompareImageBean[] photoList = (CompareImageBean[]) t;
				List<CompareImageBean> listSampleImages = new ArrayList<>();
				Collections.addAll(listSampleImages, photoList);

				PreferenceStore.getInstance().put(ListCacheKeys.sampleImagesKey,
						listSampleImages);
			} catch (Exception e) {
				e.printStackTrace();
				PreferenceStore.getInstance().put(ListCacheKeys.sampleImagesKey,
						new ArrayList<CompareImageBean>());
			}
		}

		@Override
		public void onError(@NonNull HttpErrorBean httpErrorBean) {

		}

		@Override
		public void onLogOut() {
			ActivityUtil.logout(MainActivity.this);
		}
	}
	/**
	 * Sorts customers on a worker thread and saves them on the main thread. doInBackground passes
	 * the list to getSortCustomers and returns the same list reference, which onPostExecute saves
	 * after clearing the stored list.
	 */
	class SortTask extends AsyncTask<List<CustomerBean>, Object, List<CustomerBean>> {

		private boolean cache = false;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		public void setCache(boolean cache) {
			this.cache = cache;
		}

		@Override
		protected List<CustomerBean> doInBackground(List<CustomerBean>... params) {
			long currentTime = System.currentTimeMillis();
			CustomerBean.getSortCustomers(params[0]);
			new StringBuilder().append(
					(System.currentTimeMillis() - currentTime) + "").toString();
			return params[0];
		}

		@Override
		protected void onPostExecute(List<CustomerBean> result) {
			super.onPostExecute(result);
			CustomerBean.clearAndSaveList(result);
		}
	}

	/**
	 * No feedback (null or empty) opens the add-feedback screen; otherwise the list opens in the
	 * list screen under "serialmodel". The cast to Serializable throws if the returned List type
	 * is not Serializable.
	 */
	private void getFeedbackList() {
		showDataLoadingDialog();
		HttpUtil.fetchFeedbackCases(LoginUserInfoBean.get().contact_id + "", null, new HttpCallback<List<FeedbackBean>>() {
			@Override
			public void onSuccess(@NonNull List<FeedbackBean> feedbackBeans, int code, String message) {
				dismissDataLoadingDialog();
				if (feedbackBeans == null || feedbackBeans.size() == 0) {
					ActivityUtil.startActivity(MainActivity.this, FeedbackAddActivity_cn.class);
					return;
				}
				Bundle bundle = new Bundle();
				bundle.putSerializable("serialmodel", (Serializable) feedbackBeans);
				ActivityUtil.startActivityWithBundle(MainActivity.this, FeedbackListActivity.class, bundle);
			}

			@Override
			public void onError(@NonNull HttpErrorBean httpErrorBean) {
				dismissDataLoadingDialog();
				ShortToast.showLong(httpErrorBean.ErrorMessage);
			}

			@Override
			public void onLogOut() {
				dismissDataLoadingDialog();
				ActivityUtil.logout(MainActivity.this);
			}
		});
	}

	/**
	 * Runs on the main thread after confirmation: deletes the folder, recreates it and refreshes
	 * the size label.
	 */
	private void clearCache() {
		final HintDialog hintDialogTitleGone = new HintDialog(this);
		hintDialogTitleGone.setHintTitle(AppResources.StringRes.clear_cache_title)
				.setHintButtonDoubleLeft(AppResources.StringRes.cancel, v -> hintDialogTitleGone.dismiss()).setHintButtonDoubleRight(AppResources.StringRes.clear_cache_confirm, v -> {
					hintDialogTitleGone.dismiss();
					showDataLoadingDialog();
					// The folder is emptied and made anew, as the settings screen's clear cache does.
					FileUtilsExt.deleteFileByPath(StorageUtils.getStorageRoot() + "TordeRio");
					FileUtilsExt.createDirByPath(StorageUtils.getStorageRoot() + "TordeRio");
					setCache();
					dismissDataLoadingDialog();
				}).show();
	}

	/**
	 * Deletes every stored upload-failure record; next() calls this on every fresh start.
	 */
	private void clearBeforeV3Data() {
		AnalyticalUploadFailBean.deleteAll(this);
	}

	/**
	 * Removes one upload-failure record, matched by its user id and creation time.
	 */
	private void deleteTaskErrorFailBean(AnalyticalUploadFailBean b) {
		AnalyticalUploadFailBean.delete(MainActivity.this, b.userid, b.createtime);
	}
	/**
	 * Passes the trim level to Glide so it can shrink its memory caches.
	 */
	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		Glide.get(this).trimMemory(level);
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		Glide.get(this).clearMemory();
	}

	/**
	 * Has no thread mode, so under EventBus's default it runs on the thread that posted the event;
	 * it only sets the flag that onDestroy reads.
	 */
	@Subscribe
	public void onMessageEvent(SettingsChangeEvent eventBus) {
		isLanguageChanged = true;
	}
}
