/*
 * Class-level marker whose only flag defaults to true; CLASS retention keeps it in class files but
 * out of runtime reflection.
 */
package com.wang.android.starter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
//注解放置在类上
@Target(ElementType.TYPE)
public @interface Starter {
    //启动器对所有进程还是仅仅主进程生效
    boolean mainProcessOnly() default true;
}
