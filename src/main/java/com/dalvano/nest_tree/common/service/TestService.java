/*
 * Service contract exposed through ARouter that turns a name into a description string.
 */
package com.dalvano.nest_tree.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface TestService extends IProvider {
    String describe(String name);
}
