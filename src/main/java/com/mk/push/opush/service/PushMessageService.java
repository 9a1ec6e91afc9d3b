package com.mk.push.opush.service;

import message.PushMessage;

import callback.MessageCallbackService;

import android.content.Context;

import com.mk.push.opush.util.TestModeUtil;

public class PushMessageService extends MessageCallbackService {

    @Override
    public void processMessage(Context context, PushMessage message) {
        super.processMessage(context, message);
        String extra = message.getContent();
        TestModeUtil.addLogString("OPPO PSUH ", "Receive SptDataMessage:=====123" + extra + "\n" + message);
        MessageDispatcher.dispatch(context,extra);
    }

}
