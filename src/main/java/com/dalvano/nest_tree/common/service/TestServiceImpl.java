/*
 * Registers an ARouter provider at testServicePath; describe ignores its argument and returns a
 * fixed string, and init does nothing.
 */
package com.dalvano.nest_tree.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.router.service.ServiceRouterPath;

@Route(path = ServiceRouterPath.testServicePath)
public class TestServiceImpl implements TestService {
    @Override
    public String describe(String name) {
        return "TestServiceImpl";
    }

    @Override
    public void init(Context context) {
    }
}
