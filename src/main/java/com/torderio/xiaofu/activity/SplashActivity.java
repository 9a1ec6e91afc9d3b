/*
 * Runs the app's launch sequence: it plays a splash video, then moves through a chain of dialogs
 * and network checks before it opens a login screen or the main screen. When the video first
 * completes, setSelectEnvironment picks the environment, showing a chooser dialog only when the
 * runtime switch is on. judeShowPriDlg then gates on privacy consent, and registerPushDevice
 * either exits when offline in China or posts MESSAGE_SUCCESS to the handler. From there judgeApp
 * fetches splash tips, getVersionInfo registers or updates the device, and jump routes by login
 * state. Launch-intent extras, including app-link data stored by handleIntent, are forwarded to
 * whichever screen is started.
 */
package com.torderio.xiaofu.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.base.BaseApplication;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.base.HttpCallback;
import com.torderio.xiaofu.bean.AppBean;
import com.torderio.xiaofu.bean.LoginBean;
import com.torderio.xiaofu.bean.LoginUserInfoBean;
import com.torderio.xiaofu.bean.PrivacyCheckRequest;
import com.torderio.xiaofu.bean.SplashTips;
import com.torderio.xiaofu.config.enumConfig.CountryEnum;
import com.torderio.xiaofu.config.enumConfig.EnvironmentEnum;
import com.torderio.xiaofu.http.HttpErrorBean;
import com.torderio.xiaofu.http.HttpRequests;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.http.deviceLogEvent.model.DeviceEventResponse;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.ConfigPrefs;
import com.torderio.xiaofu.util.DeviceInfo2;
import com.torderio.xiaofu.util.DeviceUtil;
import com.torderio.xiaofu.util.JwtTokenUtil;
import com.torderio.xiaofu.util.OneKeyLoginHelper;
import com.torderio.xiaofu.util.ShortToast;
import com.torderio.xiaofu.util.SpUtils;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.view.FullScreenVideoView;
import com.torderio.xiaofu.view.HintDialog;
import com.torderio.xiaofu.viewModel.DeviceEventViewModel;
import com.umeng.umcrash.customlog.UAPMCustomLog;

import app.account.ConfigFactory;
import app.account.CountryConfig;
import app.account.EnvironmentConfig;
import app.account.HttpConfig;
import app.account.LocaleProvider;
import app.constants.ListCacheKeys;
import storage.PreferenceStore;

import java.io.InputStream;
import java.util.Properties;

import torderio.xiaofulibrary.ble.XFBleHelper;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity {

	private final String TAG = getClass().getSimpleName();
	/**
	 * Message codes the handler switches on: MESSAGE_SUCCESS starts the authority and tips chain,
	 * and MESSAGE_JUDGE carries an optional SplashTips in obj.
	 */
	private static final int MESSAGE_SUCCESS = 4424;
	private static final int MESSAGE_JUDGE = 4425;

	@Override
	protected void initView(boolean isInitImmersionBar) {
		super.initView(isInitImmersionBar);

		Intent intent = getIntent();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			String pushData = "";
			for (String key : bundle.keySet()) {
				pushData += key + ": " + bundle.get(key) + "\n\n";
			}
		}

		// When another activity already roots this task and the launcher fires again, the extras
		// are re-broadcast as "fcm_push" and this instance closes, so the running task handles
		// them instead of restarting the splash flow.
		if (!isTaskRoot()) {
			String action = intent.getAction();
			if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
				Intent pushIntent = new Intent();
				pushIntent.setAction("fcm_push");
				if (bundle != null) {
					pushIntent.putExtras(bundle);
				}
				sendBroadcast(pushIntent);
				finish();
				return;
			}
		}
		// Shortcut creation happens on every cold start, but addShortCut itself runs at most once
		// because of its stored flag.
		addShortCut();
		videoView = findViewById(AppResources.IdRes.splashVideoView);
		videoView.setVisibility(View.VISIBLE);

		videoView.setVideoHeight(2436);
		videoView.setVideoWidth(1124);
		videoView.requestLayout();

		// For a SurfaceView-based view this places the video surface above the window's other
		// content.
		videoView.setZOrderOnTop(true);
		isError = false;
		isFirst = true;
		uri = Uri.parse("android.resource://com.torderio.cn.xiaofu/" + AppResources.RawRes.splashVideo);
		videoView.setVideoURI(uri);
		// Returning true marks the playback error as handled by this listener.
		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
				isError = true;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
					}
				});
				return true;
			}
		});
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				// isFirst guards against a second completion callback, so the environment and
				// privacy chain starts only once per initView.
				if (isFirst) {
					isFirst = false;
					setSelectEnvironment();
				}
			}
		});
		videoView.requestFocus();
		videoView.start();
	}

	public static boolean getUATStatus(Context context) {
		// Reads the bundled asset app_config.properties; only the exact value "on" for key "uat"
		// yields true, while a missing key (default "off"), a missing file or any load exception
		// yields false.
		try (InputStream inputStream = context.getAssets().open("app_config.properties")) {
			Properties properties = new Properties();
			properties.load(inputStream);
			// 获取属性值
			return "on".equals(properties.getProperty("uat", "off"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consumes every key event, so hardware keys do nothing while the splash sequence runs.
		return true;
	}

	@Override
	public void onBackPressed() {
		// Back tears down the BLE helper before closing the activity.
		XFBleHelper.destroyBlueTooth();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResources.LayoutRes.activitySplash);
		initView(true);
		// App-link data is copied into the launch intent's extras here, before any later step
		// forwards getIntent().getExtras() to the next screen.
		handleIntent(getIntent());
	}

	Uri uri;

	FullScreenVideoView videoView;

	/**
	 * The handler is built on the activity's construction thread, the main thread, so dialogs
	 * shown from handleMessage run on the UI thread even when messages come from HTTP callbacks.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case MESSAGE_SUCCESS:
					checkStorageAuthority();
					break;
				case MESSAGE_JUDGE:
					SplashTips tips = (SplashTips) msg.obj;
					// A null tips object (no saved country, request error or logout) or one with
					// isShow false skips the dialog and goes straight to getVersionInfo.
					if (tips != null && tips.isShow()) {
						final HintDialog hintDialog = new HintDialog(SplashActivity.this);
						hintDialog.setHintTitle(AppResources.StringRes.tipsTitle);
						hintDialog.setHintH5(
								tips.getMessage() + "?lang="+ LocaleProvider.INSTANCE.getLanguage()+"_" + CountryConfig.Config.currentCountryCode().toUpperCase());
						hintDialog.setHintButtonSingle(AppResources.StringRes.tipsButton, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								hintDialog.dismiss();
								// An offline tip closes the splash after the user acknowledges it;
								// any other tip continues the flow.
								if (tips.isOffline()) {
									finish();
								} else {
									getVersionInfo();
								}
							}
						});
						hintDialog.show();
					} else {
						getVersionInfo();
					}
					break;
				default:
					break;
			}
			return false;
		}
	});

	boolean isError;

	boolean isFirst;

	private void checkStorageAuthority() {
		checkPhoneAuthority();
	}

	private void checkPhoneAuthority() {
		judgeApp();
	}

	/**
	 * Logs environment and device name, then picks one of three paths: no saved country jumps
	 * straight on, a known device id updates the device and checks for upgrades, and an empty id
	 * creates the device and waits for the view model's LiveData.
	 */
	private void getVersionInfo() {
		UAPMCustomLog.i("ENV", EnvironmentConfig.Config.currentEnvironmentCode());
		UAPMCustomLog.i("BuildVersion", AppUtil.getDeviceName());
		if (StringUtil.isBlank(CountryConfig.Config.getSavedCountry())) {
			jump();
			return;
		}
		if(!DeviceInfo2.INSTANCE.getDeviceId().isEmpty()){//更新Device
			DeviceEventViewModel.updateDevice();
			DeviceUtil.INSTANCE.checkAppUpgrade(DeviceInfo2.INSTANCE.getDeviceId());
			jump();
		}else {//创建Device
			DeviceEventViewModel.createDevice();
			// The observers are bound to this activity's lifecycle, so they stop delivering once
			// it is destroyed.
			DeviceEventViewModel.deviceEventResult.observe(this, new Observer<DeviceEventResponse>() {
				@Override
				public void onChanged(DeviceEventResponse t) {
					// A result only moves on when a device id was actually assigned; a response
					// that leaves it empty keeps the splash waiting.
					if(!DeviceInfo2.INSTANCE.getDeviceId().isEmpty()){
						//检查app更新
						DeviceUtil.INSTANCE.checkAppUpgrade(DeviceInfo2.INSTANCE.getDeviceId());
						//保存Device
						PreferenceStore.getInstance().put(ListCacheKeys.keyWithUserId("string_push_device_id"), DeviceInfo2.INSTANCE.getDeviceId());
						jump();
					}
				}
			});
			DeviceEventViewModel.errorResult.observe(this, new Observer<Throwable>() {
				@Override
				public void onChanged(Throwable e) {
					//报错
					ShortToast.showLongRes(AppResources.StringRes.pushDeviceError);
					// On creation failure a locally generated UUID is stored as the push device
					// id, so the user still continues to jump.
					PreferenceStore.getInstance().put(ListCacheKeys.keyWithUserId("string_push_device_id"), AppUtil.getOrCreateUuid(SplashActivity.this));
					jump();
				}
			});
		}
	}

	private void getVersionInfoFail() {
		final HintDialog hdFail = new HintDialog(SplashActivity.this);
		hdFail.setHintTitle(AppResources.StringRes.versionFailTitle).setHintContent(AppResources.StringRes.versionFailContent)
				.setHintButtonDoubleLeft(AppResources.StringRes.exitText, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						hdFail.dismiss();
						onBackPressed();
					}
				}).setHintButtonDoubleRight(AppResources.StringRes.retryText, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						hdFail.dismiss();
						getVersionInfo();
					}
				}).show();
	}

	private void addShortCut() {
		try {
			// Runs only when the launcher does not already list a matching shortcut and the
			// "isAddShorcut" flag is unset; the flag is written after the broadcast, so later
			// launches skip this even if the launcher ignored the request.
			if (!hasShortcut() && !SpUtils.getDefaultSp().getBooleanOrDefault("isAddShorcut", false)) {
				//创建快捷方式的Intent
				Intent shortcutintent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
				//允许重复创建
				shortcutintent.putExtra("duplicate", true);
				//需要现实的名称
				shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getResources().getString(AppResources.StringRes.shortcutName));
				//快捷图片
				Intent.ShortcutIconResource icon = Intent.ShortcutIconResource.fromContext(this, AppResources.DrawableRes.shortcutIcon);
				shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
				//设置执行的动作
				Intent intent = new Intent(Intent.ACTION_MAIN);
				// The shortcut relaunches SplashActivity as a launcher MAIN intent, the same shape
				// the non-root check in initView tests for.
				intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				intent.setClass(this, SplashActivity.class);
				shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
				//发送广播
				sendBroadcast(shortcutintent);
				SpUtils.getDefaultSp().putBoolean("isAddShorcut", true);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * 是否已经创建了桌面快捷方式 有两种情况：一种是设置的Settings.Favorites.TITLE的值是Resid;
	 * 一种是值就是字面值 ，这里就不用验证Resid了
	 */
	private boolean hasShortcut() {
		// Looks up the launcher2 favorites provider by exact title; a null cursor, for example
		// when that provider does not exist, counts as no shortcut.
		boolean isInstallShortcut = false;
		final ContentResolver cr = getContentResolver();
		final String AUTHORITY_LAUNCHER2 = "com.android.launcher2.settings";
		String uriStr = "content://" + AUTHORITY_LAUNCHER2 + "/favorites?notify=true";

		final Uri CONTENT_URI = Uri.parse(uriStr);

		Cursor c = cr.query(CONTENT_URI, new String[] { "title", "iconResource" }, "title=?",
				new String[] { getResources().getString(AppResources.StringRes.shortcutName) }, null);

		if (c != null && c.getCount() > 0) {
			isInstallShortcut = true;
		}
		if (c != null) {
			c.close();
		}
		return isInstallShortcut;
	}

	private void jump() {
		// A stored login first refreshes the user profile from the server; otherwise the login
		// flow starts.
		if (LoginBean.isLogin()) {
			getLoginUserInfo();
		} else {
			jumpLoginActivity();
		}

	}

	private void jumpLoginActivity() {
		// The callback is set before resetAndPrefetch, so the prefetch result reaches it: success
		// opens the one-key login screen, failure the regular login screen, and both forward the
		// launch extras.
		OneKeyLoginHelper.OneKeyLoginCompanion.setPhoneInfoCallback(new OneKeyLoginHelper.OneKeyLoginCompanion.PhoneInfoCallback() {
			@Override
			public void getPhoneInfoSuccess(@NonNull String successInfo) {
				ActivityUtil.startActivity(SplashActivity.this, CnOneKeyLoginActivity.class, getIntent().getExtras());
			}

			@Override
			public void getPhoneInfoFail(@NonNull String failInfo) {
				//失败
				ActivityUtil.startActivity(SplashActivity.this, CnLoginActivity.class, getIntent().getExtras());
			}
		});

		// SDK初始化
		OneKeyLoginHelper.OneKeyLoginCompanion.resetAndPrefetch(this);
	}



	/**
	 * 判断是否需要显示隐私协议
	 */
	private void judeShowPriDlg(){
		// The country is forced to CN before the privacy rule is read, so isPrivacyRequired is
		// evaluated under the CN configuration.
		CountryConfig.Config.applyCountry(CountryEnum.CN);
		if(ConfigFactory.Factory.isPrivacyRequired()){
			try {
				// The consent flag key includes PrivacyCheckRequest.VERSION, so raising that
				// version makes users who accepted an earlier one see the dialog again.
				if(!SpUtils.getDefaultSp().getBooleanOrDefault("privacy_show_"+PrivacyCheckRequest.VERSION, false)) {
					//展示隐私协议，并且保存结果
					showPrivacyDialog();
				} else {
					// Third-party SDKs start only after consent is on record, either stored
					// earlier or given in the dialog below.
					BaseApplication.getInstance().initThirdPartySdks();
					registerPushDevice();
				}
			}catch (Exception e){
				// If reading the flag throws, consent is requested again rather than assumed.
				showPrivacyDialog();
				e.printStackTrace();
			}
		}else {
			registerPushDevice();
		}

	}

	/**
	 * 显示隐私协议dialog
	 */
	private void showPrivacyDialog() {
		final HintDialog hintDialog = new HintDialog(SplashActivity.this);
		hintDialog.setHintTitle(AppResources.StringRes.privacyTitle);
		hintDialog.setHintH5(HttpConfig.Companion.getNetworkConfig().privacyUrl);
		//不同意-退出
		hintDialog.setHintButtonDoubleLeft(AppResources.StringRes.privacyDisagree, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		//同意，并保存其状态,init，检查更新，拉去device
		hintDialog.setHintButtonDoubleRight(AppResources.StringRes.privacyAgree, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hintDialog.dismiss();
				BaseApplication.getInstance().initThirdPartySdks();
				//保存已同意隐私协议
				SpUtils.getDefaultSp().putBoolean("privacy_show_"+PrivacyCheckRequest.VERSION, true);

				registerPushDevice();
			}
		});
		hintDialog.show();
	}

	/**
	 * 注册推送
	 */
	private void registerPushDevice() {
		// The stored push device id is read up front so the offline branch can tell whether a
		// fallback UUID is needed.
		final String deviceId = PreferenceStore.getInstance().get(ListCacheKeys.keyWithUserId("string_push_device_id"),String.class);
		// The exit dialog appears only when there is no network and the country is China; every
		// other combination continues.
		if (!NetworkUtils.isConnected() && CountryConfig.Config.isChina()){
			HintDialog dialog = new HintDialog(this);
			dialog.setHintTitle(AppResources.StringRes.noNetworkTitle).setHintButtonSingle(AppResources.StringRes.noNetworkButton, view -> {
				// 无网络时，使用默认的uuid
				if (TextUtils.isEmpty(deviceId)) {
					PreferenceStore.getInstance().put(ListCacheKeys.keyWithUserId("string_push_device_id"), AppUtil.getOrCreateUuid(SplashActivity.this));
				}
				dialog.dismiss();
				// The app exits 100 ms after the dialog is dismissed, which gives the dismissal
				// and the preference write a moment before the app closes.
				new Handler(Looper.getMainLooper()).postDelayed(() -> {
					ActivityUtil.exitApp(SplashActivity.this);
				},100);

			}).show();
		}else {
			// A zero delay still queues the message, so the authority chain starts after the
			// current click or call returns.
			handler.sendEmptyMessageDelayed(MESSAGE_SUCCESS, 0);
		}
	}

	private void getLoginUserInfo() {
		HttpUtil.fetchLoginUserInfo(new HttpCallback<LoginUserInfoBean>() {
			@Override
			public void onSuccess(@NonNull LoginUserInfoBean loginUserInfoBean, int code, String msg) {
				// The profile is saved before MainActivity starts so the next screen can read it.
				LoginUserInfoBean.save(loginUserInfoBean);
				ActivityUtil.startActivity(SplashActivity.this, MainActivity.class, getIntent().getExtras());
			}

			@Override
			public void onError(@NonNull HttpErrorBean httpErrorBean) {
				// Both an error and a logout signal drop back to the login flow instead of
				// retrying.
				ShortToast.showLong("登录失败,请稍后再试(I001)");
				jumpLoginActivity();
			}

			@Override
			public void onLogOut() {
				jumpLoginActivity();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// videoView is nulled here so that onResume and onPause calls arriving later skip the
		// player.
		if (videoView != null) {
			videoView.pause();
			videoView.destroyDrawingCache();
			videoView = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (videoView != null) {
			videoView.start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (videoView != null) {
			videoView.pause();
		}
	}

	/**
	 * 获取启动提示
	 */
	private void judgeApp() {
		// Without a saved country no tips request is made; an empty MESSAGE_JUDGE moves on at
		// once.
		if (StringUtil.isBlank(CountryConfig.Config.getSavedCountry())) {
			Message msg = Message.obtain();
			msg.what = MESSAGE_JUDGE;
			handler.sendMessage(msg);
			return;
		}
		// Every outcome of the tips request posts MESSAGE_JUDGE, so the flow continues whether or
		// not the server answered; only onSuccess attaches the tips object.
		HttpRequests.getSplashTips(new HttpCallback<SplashTips>() {
			@Override
			public void onSuccess(SplashTips splashTips, int code, String message) {
				Message msg = Message.obtain();
				msg.obj = splashTips;
				msg.what = MESSAGE_JUDGE;
				handler.sendMessage(msg);
			}

			@Override
			public void onError(@NonNull HttpErrorBean httpErrorBean) {
				Message msg = Message.obtain();
				msg.what = MESSAGE_JUDGE;
				handler.sendMessage(msg);
			}

			@Override
			public void onLogOut() {
				Message msg = Message.obtain();
				msg.what = MESSAGE_JUDGE;
				handler.sendMessage(msg);
			}
		});
	}

	private void verifyLegality(BaseHttpBean<AppBean> response) {
		if (response.Code == 406) {
			final HintDialog hdNoUse = new HintDialog(SplashActivity.this);
			hdNoUse.setHintTitle(response.Message).setHintButtonSingle(AppResources.StringRes.closeText, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					hdNoUse.dismiss();
					onBackPressed();
				}
			}).show();
		} else {
			jump();
		}
	}

	private AlertDialog selectedEnvDialog;
	/**
	 * Both fields start at the environment active when the activity was built; env follows the
	 * chooser, and oldEnv is the value it is compared against.
	 */
	EnvironmentEnum env = EnvironmentConfig.Config.currentEnvironment(), oldEnv = EnvironmentConfig.Config.currentEnvironment();

	private void setSelectEnvironment() {
		// The chooser appears only when the runtime switch is on; otherwise production is applied
		// and recorded as oldEnv.
		if (AppUtil.isRuntimeOn()) {
			final EnvironmentEnum[] envEnums = EnvironmentEnum.values();
			String[] envNames = new String[envEnums.length];
			for (int i = 0; i < envEnums.length; i++) {
				envNames[i] = envEnums[i].environmentName();
			}

			// The dialog is built once and reused, so a second call shows the same instance with
			// its earlier selection and listeners.
			if (selectedEnvDialog == null) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("请选择运行环境--cn");
				builder.setSingleChoiceItems(envNames, oldEnv.environmentIndex(), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						// Tapping an entry records the choice and opens the SDK-override input
						// dialog at once, before the user confirms.
						env = envEnums[which];
						showInputDialog();
					}
				}).setPositiveButton(AppResources.StringRes.confirmText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						// Only a change of environment index clears the activity stack and creates
						// a new token; confirming the same entry just reapplies the environment
						// and continues.
						if (env.environmentIndex() != oldEnv.environmentIndex()) {
							ActivityUtil.clearActivityStack();
							JwtTokenUtil.createToken(EnvironmentConfig.Config.currentEnvironmentCode());
						}
						EnvironmentConfig.Config.applyEnvironment(env);
						judeShowPriDlg();
					}
				});
				selectedEnvDialog = builder.create();
				selectedEnvDialog.setCancelable(false);
				selectedEnvDialog.setCanceledOnTouchOutside(false);
			}
			selectedEnvDialog.show();
		} else {
			oldEnv = EnvironmentEnum.PROD;
			EnvironmentConfig.Config.applyEnvironment(EnvironmentEnum.PROD);
			judeShowPriDlg();
		}
	}

	private void showInputDialog() {
		/*@setView 装入一个EditText
		 */
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("输入整数，与设备本身不同的设备SDK API，测试device更新API ");
		final EditText input = new EditText(this);
		input.setInputType(InputType.TYPE_CLASS_TEXT);
		// The field starts as "35"; on confirm the text is parsed as an int and stored as
		// "device_sdk", for example "30" stores 30, while non-numeric text such as "abc" throws,
		// is caught and stores nothing.
		input.setText("35");
		builder.setView(input);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					ConfigPrefs.putInt("device_sdk", Integer.parseInt(input.getText().toString()));
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.cancel();
			}
		});
		builder.show();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A link delivered to an existing instance goes through the same handling as one from
		// onCreate.
		handleIntent(intent);
	}

	private void handleIntent(Intent appLinkIntent) {
		Uri appLinkData = appLinkIntent.getData();
		// Intents without a data URI leave the extras untouched.
		if (appLinkData == null) {
			return;
		}

		Bundle bundleInfo = getIntent().getExtras();
		if(bundleInfo == null){
			bundleInfo = new Bundle();
		}
		bundleInfo.putString("open_intent_link_data",appLinkData.toString());
		// The link string is read from the incoming intent but written under
		// "open_intent_link_data" into the activity's own intent, the one whose extras later
		// screens receive.
		getIntent().putExtras(bundleInfo);
	}
}
