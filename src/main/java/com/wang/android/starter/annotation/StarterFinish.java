/*
 * Method-level annotation that pairs the annotated method with the start method named in listen,
 * which has no default and must be given.
 */
package com.wang.android.starter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
//注解放置在方法上
@Target(ElementType.METHOD)
public @interface StarterFinish {
    //监听的启动方法名称
    String listen();
}
