// Stand-in for the Tingyun NBS agent (com.networkbench.agent.impl), a performance-tracking service
// that cannot be had here. One trace of the agent; the app only holds it in a field.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
