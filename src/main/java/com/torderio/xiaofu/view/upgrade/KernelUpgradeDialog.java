/*
 * Runs a device kernel upgrade inside a non-cancelable dialog. setKernelInfo reads the cached
 * version-update bean to choose a forced or optional flow and wires the buttons. Starting the flow
 * downloads the firmware to a file named from the URL, joins the device's access point through
 * ConnectController, and pushes the file with XFBleHelper.updateCore. The flags isDownload,
 * isCoreUapdate and isWifiSetting keep a download or an update from starting twice and report
 * whether the user is in Wi-Fi setup. Each outcome is logged through HttpUtil with the shared
 * DeviceInfo and reported to the StateListener, so setKernelInfo must run before show.
 */
package com.torderio.xiaofu.view.upgrade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.base.BaseHttpBean;
import com.torderio.xiaofu.bean.AppBean;
import com.torderio.xiaofu.bean.DeviceInfo;
import com.torderio.xiaofu.http.FileDownloader;
import com.torderio.xiaofu.http.HttpUtil;
import com.torderio.xiaofu.http.download.DownloadCallback;
import com.torderio.xiaofu.http.download.DownloadProgressListener;
import com.torderio.xiaofu.http.download.ProgressInfo;
import com.torderio.xiaofu.util.ActivityUtil;
import com.torderio.xiaofu.util.AppUtil;
import com.torderio.xiaofu.util.FileUtilsExt;
import com.torderio.xiaofu.util.SpUtils;
import com.torderio.xiaofu.util.StorageUtils;
import com.torderio.xiaofu.util.StringUtil;
import com.torderio.xiaofu.util.TestTrackerUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Properties;

import app.callbacks.StateListener;

import torderio.xiaofulibrary.ble.XFBleHelper;
import torderio.xiaofulibrary.ble.listener.XFCoreUpdateListener;
import torderio.xiaofulibrary.connect.ConnectController;
import torderio.xiaofulibrary.connect.model.ConnectCallback;

import okhttp3.ResponseBody;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

public class KernelUpgradeDialog extends Dialog {

	private Activity mActivity;

	private View btnLay;
	private TextView tvTitle;
	private TextView tvContent;
	private TextView tvButtonSingle;
	private TextView tvDownload;
	private TextView tvButtonDoubleLeft;
	private TextView tvButtonDoubleRight;
	private TextView tvSuccess;

	private StateListener listener;
	/**
	 * True when the update bean's must_update_version is above the device's kernel version; it
	 * selects the single-button layout instead of the two-button one.
	 */
	private boolean isForcedUpgrade;
	private String downloadUrl;
	/**
	 * Local firmware file path, set in setKernelInfo and used both as the download target and as
	 * the file handed to updateCore.
	 */
	private String kernelPath;
	/**
	 * Guards startUpdateKernel so that repeated AP-success callbacks start only one core update;
	 * startConnectAP clears it.
	 */
	private boolean isCoreUapdate;
	/**
	 * Set while a download is in flight so that a second tap does not start a parallel download;
	 * it is cleared once the response or failure is handled.
	 */
	private boolean isDownload;

	/**
	 * True from the moment the device's SSID is shown until AP success, dismiss or a new connect
	 * attempt, letting the host know the user may be in system Wi-Fi settings.
	 */
	private boolean isWifiSetting;
	private String ssid;
	/**
	 * The bean's prompt_update_version, passed to XFBleHelper.updateCore.
	 */
	private int version;

	private LinearLayout llHotMode;
	private ImageView ivHotModeClose;
	private TextView tvHotModeName;
	private LinearLayout llHotModeDeterMine;

	public boolean isWifiSetting() {
		return isWifiSetting;
	}

	private TimeCount timeCount;

	/**
	 * Upgrade record that is filled in setKernelInfo and then marked and posted on download
	 * failure, upgrade success or upgrade failure.
	 */
	DeviceInfo info = new DeviceInfo();

	/**
	 * Builds the dialog with the user unable to cancel it by back press or outside touch; the
	 * single button, progress text, success button and hot-mode panel start hidden until a flow
	 * step shows them.
	 */
	public KernelUpgradeDialog(Activity context) {
		super(context, AppResources.Style.common_dialog);
		mActivity = context;
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		setContentView(AppResources.LayoutRes.dialog_kernel_upgrade);

		btnLay = findViewById(AppResources.IdRes.btn_lay);
		tvTitle = (TextView) findViewById(AppResources.IdRes.tv_title);
		tvContent = (TextView) findViewById(AppResources.IdRes.tv_content);
		tvButtonSingle = (TextView) findViewById(AppResources.IdRes.tv_button_single);
		tvDownload = (TextView) findViewById(AppResources.IdRes.tv_download);
		tvButtonDoubleLeft = (TextView) findViewById(AppResources.IdRes.tv_button_double_left);
		tvButtonDoubleRight = (TextView) findViewById(AppResources.IdRes.tv_button_double_right);
		tvSuccess = (TextView) findViewById(AppResources.IdRes.tv_success);

		tvButtonSingle.setVisibility(View.GONE);
		tvDownload.setVisibility(View.GONE);
		tvSuccess.setVisibility(View.GONE);

		llHotMode = (LinearLayout) findViewById(AppResources.IdRes.ll_hot_mode);
		ivHotModeClose = (ImageView) findViewById(AppResources.IdRes.iv_hot_mode_close);
		tvHotModeName = (TextView) findViewById(AppResources.IdRes.tv_hot_mode_name);
		llHotModeDeterMine = (LinearLayout) findViewById(AppResources.IdRes.ll_hot_mode_determine);

		llHotMode.setVisibility(View.GONE);

		isCoreUapdate = false;
		isWifiSetting = false;

		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// The width is stretched to the full screen after setContentView, once the window
		// attributes exist.
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		dialogWindow.setAttributes(lp);
	}


	/**
	 * Must be called before show: it resets the download guard, reads the bean and fills the log
	 * record. It also derives kernelPath and attaches the click handlers, and returns this so
	 * calls can be chained.
	 */
	public KernelUpgradeDialog setKernelInfo(final StateListener listener) {
		isDownload = false;
		this.listener = listener;
		BaseHttpBean bean = AppUtil.getVersionUpdateBean();
		if (bean != null) {
			if (bean.Data != null) {
				downloadUrl = ((AppBean) bean.Data).wifi.url;
				// Strict comparison: must_update_version 5 against a device kernel version of 4
				// forces the upgrade, while 4 against 4 leaves it optional.
				isForcedUpgrade = ((AppBean) bean.Data).wifi.must_update_version > XFBleHelper.getVersion()[1] ? true : false;
				version = ((AppBean) bean.Data).wifi.prompt_update_version;
			}
		}

		info.setDevice_id(XFBleHelper.getDeviceId());
		info.setDevice_name(XFBleHelper.getDeviceName());
		if (bean != null && bean.Data != null) {
			info.setKernel_version(((AppBean) bean.Data).bluetooth.must_update_version);
		}
		// Index 1 of XFBleHelper.getVersion() is treated as the kernel version and index 0 as the
		// Bluetooth version.
		info.setOld_kernel_version(XFBleHelper.getVersion()[1]);
		info.setBlue_version(XFBleHelper.getVersion()[0]);
		info.setVersionUrl(downloadUrl);

		// md5 of the URL gives a stable file name per firmware URL, so the same URL always maps to
		// the same file.
		kernelPath = StorageUtils.getFilePath() + StringUtil.md5Hex(downloadUrl);
		tvTitle.setText(AppResources.StringRes.kernel_upgrade_title);
		tvContent.setText(AppResources.StringRes.kernel_upgrade_content);

		if (isForcedUpgrade) {
			btnLay.setVisibility(View.GONE);
			tvButtonSingle.setVisibility(View.VISIBLE);
			tvButtonSingle.setText(AppResources.StringRes.kernel_upgrade_now);
			tvButtonSingle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tvButtonSingle.setVisibility(View.GONE);
					tvDownload.setVisibility(View.VISIBLE);

					// When FileUtilsExt.isEmptyDirByPath returns true the download is skipped and
					// the AP connection starts at once; otherwise the file is downloaded first.
					if (FileUtilsExt.isEmptyDirByPath(kernelPath)) {
						startConnectAP(kernelPath);
					} else {
						// Tracking codes mark the steps: 130 is download start, 140 download
						// success, 150 update start and 160 update success.
						TestTrackerUtil.trackOperation(getContext(), 130);
						startDownLoad(downloadUrl, new DownloadCallback() {
							@Override
							public void onProgress(ProgressInfo pInfo) {
								setDownloadProgress(pInfo);
							}

							@Override
							public void onSuccess() {
								TestTrackerUtil.trackOperation(getContext(), 140);
								setDownloadSuccess();
								startConnectAP(kernelPath);
							}

							@Override
							public void onFailed() {
								setDownloadFail();
							}
						});
					}
				}
			});
		} else {
			btnLay.setVisibility(View.VISIBLE);
			tvButtonSingle.setVisibility(View.GONE);
			tvButtonDoubleLeft.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Declining stores version_kernel_next in the appversion preferences before
					// notifying onAccept and closing.
					SpUtils.getSp("appversion").put("version_kernel_next", true);
					if (listener != null) {
						listener.onAccept();
					}
					dismiss();
				}
			});
			tvButtonDoubleRight.setText(AppResources.StringRes.kernel_upgrade_now);
			tvButtonDoubleRight.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					btnLay.setVisibility(View.GONE);
					tvDownload.setVisibility(View.VISIBLE);

					if (FileUtilsExt.isEmptyDirByPath(kernelPath)) {
						startConnectAP(kernelPath);
					} else {
						startDownLoad(downloadUrl, new DownloadCallback() {
							@Override
							public void onFailed() {
								setDownloadFail();
							}

							@Override
							public void onSuccess() {
								setDownloadSuccess();
								startConnectAP(kernelPath);
							}

							@Override
							public void onProgress(ProgressInfo pInfo) {
								setDownloadProgress(pInfo);
							}
						});
					}
				}
			});
		}
		return this;
	}

	/**
	 * Starts the AP stage. Both flags are cleared and the progress is reset to 0%, and
	 * ConnectController is reset before the new callback is added. listenWifiStatus is called only
	 * after the callback is in place.
	 */
	private void startConnectAP(final String path) {
		isCoreUapdate = false;
		isWifiSetting = false;
		setUpdateProgress(0);
		ConnectController.reset();
		ConnectController.addListener(new ConnectCallback(mActivity) {

			@Override
			public void onBleDisconnect() {
				setUpdateFail();
			}

			@Override
			public void onFail() {
				// A connection failure goes to the retry state, whose button keeps the original
				// handler and so repeats the whole path.
				setUpdateRetry("ble failed");
			}

			@Override
			public void onAPConnectSSID(String ssid) {
				new StringBuilder().append("KernelUpgradeDialog -> onAPConnectSSID ->  : ").append(ssid);
				setUpdateAP(ssid);
			}

			@Override
			public void onAPFail(String ssid) {
				new StringBuilder().append("KernelUpgradeDialog -> onAPFail ->  : ").append(ssid);
				// On AP failure the controller is asked again to connect to the same SSID.
				ConnectController.notifyConnectSsid(mActivity, ssid);
			}

			@Override
			public void onAPSuccess(String apIp) {
				// Wi-Fi setup is finished here, so the flag is cleared before the device's AP
				// address is passed on to the update.
				isWifiSetting = false;
				startUpdateKernel(path, apIp);
			}
		});
		ConnectController.listenWifiStatus(mActivity);
	}

	private void setUpdateProgress(int percent) {
		tvTitle.setText(AppResources.StringRes.kernel_upgrade_title);
		tvDownload.setVisibility(View.VISIBLE);
		tvDownload.setText(mActivity.getString(AppResources.StringRes.kernel_upgrading) + percent + "%");
	}

	/**
	 * Only the button label is reset here; the caller goes straight on to startConnectAP.
	 */
	private void setDownloadSuccess() {
		tvTitle.setText(AppResources.StringRes.kernel_upgrade_title);
		tvDownload.setVisibility(View.GONE);
		if (isForcedUpgrade) {
			tvButtonSingle.setText(AppResources.StringRes.kernel_upgrade_now);
		} else {
			tvButtonDoubleRight.setText(AppResources.StringRes.kernel_upgrade_now);
		}
	}

	private void setDownloadProgress(ProgressInfo pInfo) {
		tvTitle.setText(AppResources.StringRes.kernel_upgrade_title);
		tvDownload.setVisibility(View.VISIBLE);
		tvDownload.setText(mActivity.getString(AppResources.StringRes.kernel_downloading) + pInfo.getPercent() + "%");
	}

	/**
	 * Marks and posts the failure, then shows retry. The retry button keeps its handler from
	 * setKernelInfo, so a tap runs the download-or-connect check again; isDownload has already
	 * been cleared by then.
	 */
	private void setDownloadFail() {
		info.setDownloadFailed();
		HttpUtil.postFrameworkUpgradeLog(1, info);
		tvTitle.setText(AppResources.StringRes.kernel_download_failed);
		tvDownload.setVisibility(View.GONE);
		if (isForcedUpgrade) {
			tvButtonSingle.setVisibility(View.VISIBLE);
			tvButtonSingle.setText(AppResources.StringRes.retry);
		} else {
			btnLay.setVisibility(View.VISIBLE);
			tvButtonDoubleRight.setText(AppResources.StringRes.retry);
		}
	}

	/**
	 * The Wi-Fi and Bluetooth links are dropped and onConfirm fires before the success text
	 * appears; the success button only dismisses.
	 */
	private void setUpdateSuccess() {
		info.setUpgradeSuccess();
		HttpUtil.postFrameworkUpgradeLog(1, info);
		TestTrackerUtil.trackOperation(getContext(), 160);
		ConnectController.disconnectWifi(false);
		XFBleHelper.disconnectBlueTooth();
		if (listener != null) {
			listener.onConfirm();
		}
		tvTitle.setText(AppResources.StringRes.kernel_upgrade_success);
		tvDownload.setVisibility(View.GONE);
		tvContent.setText(AppResources.StringRes.kernel_upgrade_success_content);
		tvSuccess.setVisibility(View.VISIBLE);
		tvSuccess.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * Reached on Bluetooth disconnect. These listeners replace the ones set in setKernelInfo, so a
	 * tap on the retry-labelled button after this reports onReject and closes the dialog rather
	 * than restarting.
	 */
	private void setUpdateFail() {
		info.setUpgradeFailed();
		HttpUtil.postFrameworkUpgradeLog(1, info);
		tvTitle.setText(AppResources.StringRes.kernel_upgrade_failed);
		tvDownload.setVisibility(View.GONE);
		tvContent.setText(AppResources.StringRes.kernel_upgrade_failed_content);
		XFBleHelper.disconnectBlueTooth();
		if (isForcedUpgrade) {
			tvButtonSingle.setText(AppResources.StringRes.retry);
			tvButtonSingle.setVisibility(View.VISIBLE);
			tvButtonSingle.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onReject();
					}
					dismiss();
				}
			});
		} else {
			btnLay.setVisibility(View.VISIBLE);
			tvButtonDoubleRight.setText(AppResources.StringRes.retry);
			tvButtonDoubleRight.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onReject();
					}
					dismiss();
				}
			});
		}
	}

	/**
	 * Stops any running core update and drops Wi-Fi. The reason is appended on a new line only
	 * when the UAT flag is on, for example "ble failed" from the connect callback or "close" from
	 * the hot-mode panel.
	 */
	private void setUpdateRetry(String failReson) {
		XFBleHelper.updateCoreStop();
		if (getUATStatus(mActivity)) {
			tvTitle.setText(mActivity.getResources().getString(AppResources.StringRes.kernel_upgrade_failed) + "\n" + failReson);
		} else {
			tvTitle.setText(AppResources.StringRes.kernel_upgrade_failed);
		}
		tvDownload.setVisibility(View.GONE);
		ConnectController.disconnectWifi(false);
		if (isForcedUpgrade) {
			tvButtonSingle.setVisibility(View.VISIBLE);
			tvButtonSingle.setText(AppResources.StringRes.retry);
		} else {
			btnLay.setVisibility(View.VISIBLE);
			tvButtonDoubleRight.setText(AppResources.StringRes.retry);
		}
	}


	private void startUpdateKernel(String path, String apIp) {
		// The step is tracked before the guard, so a duplicate call is still recorded even though
		// it returns at once.
		TestTrackerUtil.trackOperation(getContext(), 150);
		if (isCoreUapdate) {
			return;
		}
		isCoreUapdate = true;
		// Shows 1% immediately so the progress text moves off the 0% that startConnectAP set.
		setUpdateProgress(1);
		XFBleHelper.updateCore(mActivity, path, apIp, version, new XFCoreUpdateListener() {
			@Override
			public void onProgress(int currentProgress) {
				setUpdateProgress(currentProgress);
			}

			@Override
			public void onSuccess() {
				setUpdateSuccess();
			}

			@Override
			public void onFail(String reason) {
				setUpdateRetry(reason);
			}
		});
	}

	/**
	 * Downloads url into kernelPath and relays progress, success and failure to downloadListener
	 * on the main looper, whatever thread the downloader calls from.
	 */
	private void startDownLoad(final String url, final DownloadCallback downloadListener) {
		if (isDownload) return;
		isDownload = true;
		FileDownloader.download(url, new DownloadProgressListener() {
			@Override
			public void onProgress(final ProgressInfo progressInfo) {
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (downloadListener != null) {
							downloadListener.onProgress(progressInfo);
						}
					}
				});
			}
		}, new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				// Only HTTP 200 counts as success; any other code, or a failed file write, reports
				// onFailed.
				if (response.code() == HttpURLConnection.HTTP_OK) {
					InputStream is = response.body().byteStream();
					if (FileUtilsExt.writeStreamToFile(kernelPath, is)) {  // 存储文件
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								if (downloadListener != null) {
									downloadListener.onSuccess();
								}
							}
						});
					} else {
						failed(downloadListener);
					}
				} else {
					failed(downloadListener);
				}
				// The flag is cleared after the outcome is posted, so a retry tap processed later
				// can start a new download.
				isDownload = false;
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				failed(downloadListener);
				isDownload = false;
			}
		});
	}

	/**
	 * Posts onFailed to the main looper so the UI changes in setDownloadFail run there.
	 */
	private void failed(final DownloadCallback downloadListener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (downloadListener != null) {
					downloadListener.onFailed();
				}
			}
		});
	}


	@Override
	public final void show() {
		// The dialog is shown only while ActivityUtil.isActivityValid accepts the owning activity.
		if (ActivityUtil.isActivityValid(mActivity)) {
			super.show();
		}
	}

	@Override
	public final void dismiss() {
		isWifiSetting = false;
		XFBleHelper.updateCoreStop();
		ConnectController.release();
		if (ActivityUtil.isActivityValid(mActivity)) {
			super.dismiss();
		}
	}

	/**
	 * Shows the hot-mode panel for the device's SSID. Closing it moves to the retry state with
	 * reason "close", and the confirm area opens the system Wi-Fi settings.
	 */
	private void setUpdateAP(final String ssid) {
		isWifiSetting = true;
		this.ssid = ssid;
		llHotMode.setVisibility(View.VISIBLE);
		ivHotModeClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				llHotMode.setVisibility(View.GONE);
				setUpdateRetry("close");
			}
		});
		llHotModeDeterMine.setEnabled(true);
		tvHotModeName.setText(ssid);
		llHotModeDeterMine.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityUtil.openWifiSettings(getContext());
			}
		});
	}

	public void hideHotModeLayout() {
		llHotMode.setVisibility(View.GONE);
	}

	public String getSsid() {
		return ssid;
	}

	/**
	 * Callback used by TimeCount: onTime receives elapsed milliseconds and onFinish runs when the
	 * countdown ends.
	 */
	interface Time {
		public void onTime(long time);

		public void onFinish();
	}

	// 倒计时
	class TimeCount extends CountDownTimer {
		Time time;
		long millisInFuture;

		public TimeCount(long millisInFuture, long countDownInterval, Time time) {
			super(millisInFuture, countDownInterval);// 总时间，间隔时间
			this.time = time;
			this.millisInFuture = millisInFuture;
		}

		@Override
		public void onFinish() {
			if (time != null) {
				time.onFinish();
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Elapsed time is the total minus the remaining time: with 60000 ms total and 45000 ms
			// left it reports 15000.
			if (time != null) {
				time.onTime(millisInFuture - millisUntilFinished);
			}
		}
	}

	/**
	 * Reads the uat key from the bundled app_config.properties. Only the exact value "on" gives
	 * true; a missing key defaults to "off", and an unreadable file returns false. The stream is
	 * closed in finally on both paths.
	 */
	public static boolean getUATStatus(Context context) {
		boolean isOpen = false;
		InputStream inputStream = null;
		try {
			inputStream = context.getAssets().open("app_config.properties");
			Properties properties = new Properties();
			properties.load(inputStream);
			isOpen = properties.getProperty("uat", "off").equals("on");
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException ignored) {
				}
			}
		}
		return isOpen;
	}
}
