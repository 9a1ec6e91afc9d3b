/*
 * Shows a full-width dialog that cannot be cancelled; its confirm button closes it and opens
 * MainActivity. show() and dismiss() act only while the owning activity is alive, as ActivityUtil
 * reports.
 */
package com.torderio.xiaofu.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.torderio.xiaofu.AppResources;
import com.torderio.xiaofu.activity.MainActivity;
import com.torderio.xiaofu.util.ActivityUtil;

public class WiredConnectedWhenWirelessDialog extends Dialog {

	private Activity mActivity;

	public WiredConnectedWhenWirelessDialog(final Activity activity) {
		super(activity, AppResources.Style.wired_connected_dialog);

		this.mActivity = activity;
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		setContentView(AppResources.LayoutRes.dialog_wired_connected_when_wireless);
		TextView confirmBtn = (TextView) findViewById(AppResources.IdRes.wired_confirm);
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		dialogWindow.setAttributes(layoutParams);
		confirmBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				activity.startActivity(new Intent(activity, MainActivity.class));
			}
		});
	}

	/**
	 * Declared final so subclasses cannot skip the alive check; when the activity is not alive the
	 * call does nothing and the dialog stays as it was.
	 */
	@Override
	public final void dismiss() {
		if (ActivityUtil.isActivityAlive(mActivity)) {
			super.dismiss();
		}
	}

	@Override
	public final void show() {
		if (ActivityUtil.isActivityAlive(mActivity)) {
			super.show();
		}
	}
}
