/*
 * Runs an annotated method only when every permission listed in its CheckPermission annotation is
 * already granted to the topmost activity. Otherwise it asks the user for just the missing
 * permissions, skips the method and returns null. The user's answer arrives in that activity's
 * permission-result callback, tagged with REQUEST_CODE.
 */
package com.dalvano.nest_tree.lib_aop.aspect;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.dalvano.nest_tree.lib_aop.annotation.CheckPermission;
import com.dalvano.nest_tree.lib_base.manager.ActivityManager;

import org.aspectj.lang.ProceedingJoinPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: {@link CheckPermission} 切面：权限都已授予时执行方法，否则向用户申请缺少的权限
 */
public class CheckPermissionAspect {

    public static final int REQUEST_CODE = 0x5050;

    private static final CheckPermissionAspect INSTANCE = new CheckPermissionAspect();

    public static CheckPermissionAspect aspectOf() {
        return INSTANCE;
    }

    /**
     * An empty permission list leaves denied empty, so the method proceeds at once.
     */
    public Object aroundRequestPermission(ProceedingJoinPoint joinPoint, CheckPermission checkPermission) throws Throwable {
        Activity activity = ActivityManager.getTopActivity();
        List<String> denied = new ArrayList<>();
        for (String permission : checkPermission.permissions()) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            return joinPoint.proceed();
        }
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE);
        return null;
    }
}
