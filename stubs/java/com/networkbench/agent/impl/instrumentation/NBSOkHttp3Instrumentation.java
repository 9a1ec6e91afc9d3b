// Stand-in for the Tingyun NBS agent (com.networkbench.agent.impl), a performance-tracking service
// that cannot be had here. The agent's OkHttp hook builds the client it is given,
// adding no monitoring.
package com.networkbench.agent.impl.instrumentation;

import okhttp3.OkHttpClient;

public class NBSOkHttp3Instrumentation {
    public static OkHttpClient builderInit(OkHttpClient.Builder builder) {
        return builder.build();
    }
}
