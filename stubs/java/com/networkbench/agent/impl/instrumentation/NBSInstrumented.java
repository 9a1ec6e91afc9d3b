// Stand-in for the Tingyun NBS agent (com.networkbench.agent.impl), a performance-tracking service
// that cannot be had here. Marks a class the agent has instrumented; nothing reads it.
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface NBSInstrumented {
}
