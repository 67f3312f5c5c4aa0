// Stand-in for XAOP (com.xuexiang.xaop, xuexiangjys/XAOP), written from this app's calls.
package com.xuexiang.xaop.aspectj;

import android.view.View;

import com.xuexiang.xaop.annotation.SingleClick;

import org.aspectj.lang.ProceedingJoinPoint;

/** Runs an @SingleClick method only if its view was not clicked within the annotation's interval. */
public class SingleClickAspectJ {

    private static final SingleClickAspectJ INSTANCE = new SingleClickAspectJ();

    private long mLastClickTime = Long.MIN_VALUE / 2;
    private int mLastViewId = View.NO_ID;

    public static SingleClickAspectJ aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinPoint(ProceedingJoinPoint joinPoint, SingleClick singleClick) throws Throwable {
        View view = null;
        Object[] args = joinPoint.getArgs();
        if (args != null) {
            for (Object arg : args) {
                if (arg instanceof View) {
                    view = (View) arg;
                    break;
                }
            }
        }
        if (view == null) {
            return joinPoint.proceed();
        }
        long interval = singleClick != null ? singleClick.value() : SingleClick.DEFAULT_INTERVAL_MILLIS;
        long now = android.os.SystemClock.elapsedRealtime();
        int viewId = view.getId();
        if (viewId == mLastViewId && now - mLastClickTime < interval) {
            return null;
        }
        mLastViewId = viewId;
        mLastClickTime = now;
        return joinPoint.proceed();
    }
}
