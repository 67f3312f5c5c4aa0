package com.dalvano.nest_tree.lib_aop.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 描述:自定义注解作用在方法上，过滤连续点击指定时间范围内的视图中的方法，默认1000ms
 */
@Retention(RetentionPolicy.RUNTIME)//注解的生命周期，发生在运行的时候
@Target(ElementType.METHOD)//注解放在方法的前面
public @interface SingleClick {
    /**
     * 点击的默认间隔时间
     */
    long value() default 1000;
}
