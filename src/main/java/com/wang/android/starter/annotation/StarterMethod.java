/*
 * Method-level annotation with the same three settings AbstractStarter exposes; omitted values
 * give a synchronous, non-delayed task at priority 99.
 */
package com.wang.android.starter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
//注解放置在方法上
@Target(ElementType.METHOD)
public @interface StarterMethod {
    //是否延迟执行
    boolean isDelay() default false;

    //同步或异步执行
    boolean isSync() default true;

    //优先级
    int priority() default 99;
}
