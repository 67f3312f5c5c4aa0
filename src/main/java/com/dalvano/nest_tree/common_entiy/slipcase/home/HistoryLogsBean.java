/*
 * Holds a user's avatar URL, name and a minute value, exposed through plain getters and setters.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home;

import java.io.Serializable;

/**
 * 点赞数据
 */
public class HistoryLogsBean implements Serializable {
    private String headimgurl;
    private int  minute;
    private String username;

    public String getHeadimgurl() {
        return headimgurl;
    }

    /**
     * minute is stored as a primitive int but exposed as Integer; setMinute unboxes its argument,
     * so passing null throws NullPointerException.
     */
    public Integer getMinute() {
        return minute;
    }

    public String getUsername() {
        return username;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setMinute(Integer minute) {
        this.minute = minute;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
