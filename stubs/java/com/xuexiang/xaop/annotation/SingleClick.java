// Stand-in for XAOP (com.xuexiang.xaop, xuexiangjys/XAOP), written from this app's calls.
package com.xuexiang.xaop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** A click handler that ignores a second click on the same view within {@link #value()} ms. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface SingleClick {

    long DEFAULT_INTERVAL_MILLIS = 1000;

    long value() default DEFAULT_INTERVAL_MILLIS;
}
