/*
 * Receives data messages through the compatible callback service and lets the base class handle
 * them. It then writes one log line tagged with PushMessageService's simple name and does not
 * dispatch the message.
 */
package com.mk.push.opush.service;

import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;

import android.content.Context;

import com.mk.push.opush.util.TestModeUtil;

import com.heytap.msp.push.mode.DataMessage;

public class AppPushMessageService extends CompatibleDataMessageCallbackService {

    @Override
    public void processMessage(Context context, DataMessage commandMessage) {
        super.processMessage(context, commandMessage);
        TestModeUtil.addLogString(PushMessageService.class.getSimpleName(), "Receive CommandMessage====14");
    }

}
