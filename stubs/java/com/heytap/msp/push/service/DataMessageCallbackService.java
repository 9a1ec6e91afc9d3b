// Stand-in for the OPPO/Heytap push SDK (com.heytap.msp.push), a push service that cannot be had
// here: it reports that push is not supported on this phone, and no message arrives. The service an app extends to hear data messages.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class DataMessageCallbackService extends Service {
    public void processMessage(Context context, DataMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
