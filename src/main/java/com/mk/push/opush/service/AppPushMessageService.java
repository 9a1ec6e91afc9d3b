package com.mk.push.opush.service;

import callback.AppMessageCallbackService;

import android.content.Context;

import com.mk.push.opush.util.TestModeUtil;

import message.PushMessage;

public class AppPushMessageService extends AppMessageCallbackService {

    @Override
    public void processMessage(Context context, PushMessage commandMessage) {
        super.processMessage(context, commandMessage);
        TestModeUtil.addLogString(PushMessageService.class.getSimpleName(), "Receive CommandMessage====14");
    }

}
