// Stand-in for the Tingyun NBS agent (com.networkbench.agent.impl), a performance-tracking service
// that cannot be had here. A marker object instrumented runnables create; it records nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSRunnableInspect {
}
