/*
 * Receives network broadcasts and forwards each one as a Message to the handler given at
 * construction, wrapped with its context in a NetWorkBean, so the handling runs on that handler's
 * thread.
 */
package torderio.xiaofulibrary.connect.bean;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

public class NetWorkReceiver extends BroadcastReceiver {

    Handler handler;

    public NetWorkReceiver (Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetWorkBean bean = new NetWorkBean();
        bean.context = context;
        bean.intent = intent;

        Message msg = new Message();
        msg.obj = bean;
        handler.sendMessage(msg);
    }
}
