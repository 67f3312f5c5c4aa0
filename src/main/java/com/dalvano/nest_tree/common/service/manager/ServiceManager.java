/*
 * Process-wide holder for an account service that other code registers and reads back.
 */
package com.dalvano.nest_tree.common.service.manager;

import com.dalvano.nest_tree.common.service.user.IAccountService;

/**
 * 配置类
 */
public class ServiceManager {

    private ServiceManager() {
    }

    public static ServiceManager getInstance() {
        return AppConfigurationHolder.getInstance();
    }

    public static class AppConfigurationHolder {
        /**
         * Created when the holder class is first initialized, which the JVM does once and
         * thread-safely on the first getInstance call.
         */
        private final static ServiceManager INSTANCE = new ServiceManager();

        private AppConfigurationHolder() {

        }

        public static ServiceManager getInstance() {
            return INSTANCE;
        }
    }

    //**************************************注册服务**************************************
    private IAccountService accountService;

    /**
     * Returns null until setAccountService has been called.
     */
    public IAccountService getAccountService() {
        return accountService;
    }

    public void setAccountService(IAccountService accountService) {
        this.accountService = accountService;
    }
}
