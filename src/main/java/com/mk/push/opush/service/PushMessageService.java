/*
 * Receives data messages from the vendor push service and lets the base class process them. It
 * logs the content together with the whole message, then passes the content string to
 * MessageDispatcher.
 */
package com.mk.push.opush.service;

import com.heytap.msp.push.mode.DataMessage;

import com.heytap.msp.push.service.DataMessageCallbackService;

import android.content.Context;

import com.mk.push.opush.util.TestModeUtil;

public class PushMessageService extends DataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage message) {
        super.processMessage(context, message);
        String extra = message.getContent();
        TestModeUtil.addLogString("OPPO PSUH ", "Receive SptDataMessage:=====123" + extra + "\n" + message);
        MessageDispatcher.dispatch(context,extra);
    }

}
