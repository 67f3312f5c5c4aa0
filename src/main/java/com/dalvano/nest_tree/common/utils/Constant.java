/*
 * Collects app-wide constants: permission request codes, three mode flags, a log switch, a QR scan
 * result key, share texts, a day length in milliseconds and a keyword list for recommendations.
 * The share template holds the placeholders price and bookName, which callers must replace before
 * use.
 */
package com.dalvano.nest_tree.common.utils;

/**
 * 放置应用内公共部分变量
 */

public class Constant {
    /**
     * 权限请求码
     */
    /**
     * SD卡访问写入权限请求码
     */
    public static final int requestCodeFirst = 11002;
    /**
     * Also falls under the SD card write-permission comment; each request code has its own value
     * so a permission result can be matched to its request.
     */
    public static final int requestCodeSecond = 11003;
    /**
     * 照相机拍照权限请求码
     */
    public static final int requestCodeThird = 11004;

    /**
     * 一部分类的方法有三种形式，通过标识判断执行哪一种
     */
    public static final int modeOne = 1;
    public static final int modeTwo = 2;
    public static final int modeThree = 3;

    //是否打印日志
    public static final boolean debugEnabled = true;

    /**
     * 扫描二维码返回结果
     */
    public static final String qrScanResultKey = "qr_scan_result";

    //**************************************SHARE**************************************
    /**
     * 奖励页面链接,访问直接跳转app
     */
    public static final String prizePageUrl = "http://prize.bookapp.example/#/pin?";

    /**
     * 分享语模板，其中的bookName、price值需要替换掉
     */
    public static final String shareMessageTemplate = "【还差1人】我花price元购买了正版【bookName】，一起来拼着买吧！";

    /**
     * 底部推广提示语
     */
    public static final String promoText = "正版图书，品质保证，价格实惠！";

    /**
     * Equals 86,400,000 ms; the product is computed in int, which it fits, then widened to long,
     * and the field is not final.
     */
    public static long dayMillis = 24 * 60 * 60 * 1000;

    //**************************************推荐系统**************************************
    /**
     * 关键词推荐词典
     */
    public static final String keywords[] = {
            "幼小",
            "幼小衔接",
            "幼儿园",
            "儿童",
            "绘本",
            "童话",
            "童话故事",
            "启蒙",
            "故事",
            "科普",
            "小学",
            "小学低年级",
            "一年级",
            "作文",
            "二年级",
            "三年级",
            "四年级",
            "五年级",
            "六年级",
            "七年级",
            "八年级",
            "小学高年级",
            "初中",
            "小升初",
            "初一",
            "初二",
            "初三",
            "中考",
            "高一",
            "高二",
            "高三",
            "高考",
            "高中",
            "会考",
            "专科",
            "高职",
            "高专",
            "奥数"
    };

}
