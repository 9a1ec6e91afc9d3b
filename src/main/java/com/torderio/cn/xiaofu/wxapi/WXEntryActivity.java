/*
 * Receives WeChat SDK callbacks for this app. The incoming intent is handed to the SDK, which
 * reports the outcome through onResp. A response goes to the shared WeChatAuthHelper when that
 * helper has pending parameters. Otherwise the response is handled here: a toast is shown, and
 * successful invitation shares post a SyncStartEvent.
 */
package com.torderio.cn.xiaofu.wxapi;

import android.content.Intent;
import android.os.Bundle;

import app.analytics.SyncStartEvent;

import com.torderio.xiaofu.base.BaseActivity;
import com.torderio.xiaofu.util.ShortToast;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler{
	private IWXAPI api;
    private final String shareTag = "WeChatShare";
    public WeChatAuthHelper shareHandler = null;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shareHandler = WeChatAuthHelper.Companion.getInstance();
		// Reuses the helper's API only while a request is pending. finish() does not return, but
		// api is then non-null, so the fallback below is skipped.
		if(shareHandler!=null && shareHandler.getApi()!=null && shareHandler.hasPendingParams()){
			api = shareHandler.getApi();
			api.handleIntent(getIntent(), this);
			this.finish();
		}
		// Fallback when no request is pending: a fresh API registered with WeChatShareUtil.appId
		// dispatches the intent to this activity.
		if(api == null) {
			api = WXAPIFactory.createWXAPI(this, null);
			api.registerApp(WeChatShareUtil.appId);
			api.handleIntent(getIntent(), this);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stored first so that getIntent() afterwards returns the newest intent.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		
		String result = "";
		String transaction = resp.transaction;
		new StringBuilder().append("WXEntryActivity -> onResp -> resp.transaction : ").append(transaction);
		new StringBuilder().append("WXEntryActivity -> onResp -> resp.transaction : ").append(resp.errCode);
		// The helper was captured in onCreate. Clearing it means any later response falls through
		// to the switch below.
		if(shareHandler!=null && shareHandler.hasPendingParams()){
			shareHandler.onResp(resp);
			shareHandler = null;
			this.finish();
			return;
		}

		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			// Matched by prefix, so "send_picture_invitation_share_friend" followed by any suffix
			// posts type 0, and the timeline prefix posts type 1.
			if(transaction.startsWith("send_picture_invitation_share_friend"))
				new SyncStartEvent().withType(0).post();
			else if(transaction.startsWith("send_picture_invitation_share_timeline"))
				new SyncStartEvent().withType(1).post();
			
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = "发送被拒绝";
			break;
		default:
			result = "发送返回" + resp.errCode;
			break;
		}
			
		// Shown for every code, including ERR_OK and ERR_USER_CANCEL, where result is still the
		// empty string.
		ShortToast.showLong(result);
		this.finish();

	}
}
