package com.dalvano.nest_tree.common.service.user;

/**
 * 账号服务接口类
 */

public interface IAccountService {

    /**
     * 用户是否已经登录
     */
    boolean isLoggedIn();
}
