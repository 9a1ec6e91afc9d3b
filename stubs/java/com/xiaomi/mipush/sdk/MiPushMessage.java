// Stand-in for Xiaomi MiPush (com.xiaomi.mipush.sdk), a push service that cannot be had here: no
// registration succeeds and no message arrives. A pushed message.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String topic;
    private String alias;

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }
}
