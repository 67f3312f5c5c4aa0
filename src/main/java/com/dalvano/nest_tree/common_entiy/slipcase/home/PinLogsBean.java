/*
 * Holds one group-buy record: creation time, user name and avatar, two ids, a status, two further
 * avatar and name pairs prefixed i_ and j_, and a countdown value. Plain accessors store and
 * return values unchanged. The only logic is isPinTuan, which derives the in-progress state from
 * status.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home;

import java.io.Serializable;

/**
 * 拼团数据数据
 */
public class PinLogsBean implements Serializable {
   /**
    * created_at is kept as text; no parsing or format check happens here.
    */
   private String created_at;
   private String headimgurl;
   private int logs_id;
   private int status;
    private String username;
    private int pin_logs_id;
    private String i_headimgurl;
    private String i_username;
    private String j_headimgurl;
    private String j_username;

    //拼团倒计时
    private long remainTime;

    public String getCreated_at() {
        return created_at;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getLogs_id() {
        return logs_id;
    }

    public int getStatus() {
        return status;
    }

    public String getUsername() {
        return username;
    }

    public int getPin_logs_id() {
        return pin_logs_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setLogs_id(int logs_id) {
        this.logs_id = logs_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPin_logs_id(int pin_logs_id) {
        this.pin_logs_id = pin_logs_id;
    }

    public String getI_headimgurl() {
        return i_headimgurl;
    }

    public String getI_username() {
        return i_username;
    }

    public String getJ_headimgurl() {
        return j_headimgurl;
    }

    public String getJ_username() {
        return j_username;
    }

    public void setI_headimgurl(String i_headimgurl) {
        this.i_headimgurl = i_headimgurl;
    }

    public void setI_username(String i_username) {
        this.i_username = i_username;
    }

    public void setJ_headimgurl(String j_headimgurl) {
        this.j_headimgurl = j_headimgurl;
    }

    public void setJ_username(String j_username) {
        this.j_username = j_username;
    }

    /**
     * remainTime is never computed here. It holds whatever setRemainTime last stored, 0 by
     * default, and its unit is set by the caller.
     */
    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }
    //判断是否还在拼团
    public boolean isPinTuan(){
       // Any positive status counts as still active: status 1 or 5 gives true, while the default 0
       // or any negative value gives false.
       return  status>0;
    }


}
