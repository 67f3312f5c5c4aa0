package com.dalvano.nest_tree.lib_aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述:标记订阅EventBus
 */

@Retention(RetentionPolicy.RUNTIME)//注解的生命周期，发生在运行的时候
@Target(ElementType.TYPE)//注解放在类的前面
public @interface BindEventBus {
}
