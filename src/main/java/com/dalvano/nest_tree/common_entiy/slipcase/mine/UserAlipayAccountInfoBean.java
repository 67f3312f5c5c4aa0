/*
 * Holds the real-name holder name and the real-name account string for an Alipay account, with
 * only getters and setters.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * renaming fields changes it for serialized copies.
 */
public class UserAlipayAccountInfoBean implements Serializable {
    //实名制姓名
    private String alipay_name;
    //实名制账号
    private String alipay_account;

    public String getAlipay_account() {
        return alipay_account;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }
}
