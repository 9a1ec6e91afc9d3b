// Stand-in for the OPPO/Heytap push SDK (com.heytap.msp.push), a push service that cannot be had
// here: it reports that push is not supported on this phone, and no message arrives. A pushed data message.
package com.heytap.msp.push.mode;

public class DataMessage {
    private String content;

    public String getContent() {
        return content;
    }
}
