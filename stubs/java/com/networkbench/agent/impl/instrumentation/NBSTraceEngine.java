// Stand-in for the Tingyun NBS agent (com.networkbench.agent.impl), a performance-tracking service
// that cannot be had here. Trace hooks; they record nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {
    public static void startTracing(String name) {
    }

    public static void startTracingInFragment(String name) {
    }
}
