// Stand-in for Umeng share (com.umeng.socialize, share-core/share-wx), written from this app's calls.
package com.umeng.socialize.bean;

/** The platforms the app shares to. */
public enum SHARE_MEDIA {
    WEIXIN,
    QQ
}
