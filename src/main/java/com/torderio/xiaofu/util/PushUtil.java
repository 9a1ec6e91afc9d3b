/*
 * Turns a push message JSON string into a UiState. It parses the message with Gson, parses its
 * body a second time, and passes the body's list to the NotificationHandler registered for the
 * body's type. The result is null for unparseable JSON, a missing body or type, a list with fewer
 * than three elements, or a type with no handler.
 */
package com.torderio.xiaofu.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torderio.xiaofu.base.UiState;
import com.torderio.xiaofu.bean.PushMsgBean;
import com.torderio.xiaofu.model.notificationHandle.NotificationHandler;
import com.torderio.xiaofu.model.notificationHandle.NotificationHandlerFactory;

import java.util.List;

public class PushUtil {

    private static final String TAG = PushUtil.class.getSimpleName();

    public static UiState decodeMsgAndOpen(Context context, String msg) {
        new StringBuilder().append("PushUtil -> decodeMsgAndOpen -> msg json : ").append(msg);

        Gson gson = new Gson();
        try {
            // Any exception from either parse or from the handler is caught here and yields null.
            PushMsgBean pushMsgBean = gson.fromJson(msg, PushMsgBean.class);

            return openMsg(context, pushMsgBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static UiState openMsg(Context context, PushMsgBean pushMsgBean) {
        if (pushMsgBean != null) {
            if (pushMsgBean.getBody() == null) {
                return null;
            }

            // The body is parsed a second time into BodyBean; its type comes from getM and its
            // argument list from getA.
            PushMsgBean.BodyBean body = new Gson().fromJson(pushMsgBean.getBody(), PushMsgBean.BodyBean.class);
            String type = body.getM();
            List<String> a = body.getA();
            if(TextUtils.isEmpty(type)){
                return null;
            }
            if(a == null || a.size() == 0){
                return null;
            }
            // At least three elements are required. For the list [p, q, r, s, t], size 5 gives
            // index 2, so resID is "r".
            if(a.size() < 3){
                return null;
            }
            // 取倒数第三个元素作为资源 ID
            String resID = a.get(a.size() - 3);

            // The handler first reports the type with the resource id, then builds the UiState
            // from the full list.
            NotificationHandler handler = NotificationHandlerFactory.getInstance().getHandler(type);
            if(handler != null){
                handler.report(type, resID);
                return handler.handleNotification(context, a);
            } else {
                new StringBuilder().append("PushUtil -> openMsg -> notification open activity error : ").append(type).append(" type has no matched handler!");
            }
        }

        return null;
    }
}
