/*
 * Carries a single head image URL string, read and replaced only through its getter and setter.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.mine;

public class UserInfoEditImgBean {
    private String headimgurl;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
