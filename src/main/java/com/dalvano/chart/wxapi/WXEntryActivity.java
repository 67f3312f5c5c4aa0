/*
 * All behaviour is inherited from WXCallbackActivity; the class adds no members.
 */
package com.dalvano.chart.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public final class WXEntryActivity extends WXCallbackActivity {

}
