/*
 * Receives WeChat SDK responses and, for payment results, sends the user to the next screen using
 * order details read from SpUtil. onCreate and onNewIntent both pass the current intent to the
 * IWXAPI, which calls back into onReq or onResp. onResp reads the stored order or recovery id,
 * navigates, resets the consumed id, posts an event and finishes. The api must exist before
 * onNewIntent uses it, and onCreate ensures this.
 */
package com.dalvano.chart.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dalvano.chart.R;
import com.dalvano.nest_tree.common.utils.PsqLogUtil;
import com.dalvano.nest_tree.common.utils.RxDataEvent;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.lib_base.utils.sp.SpUtil;
import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements  IWXAPIEventHandler{

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;
    private int orderId;
    private String recoveryId;
    private Bundle payBundle;

    /**
     * Creates the API for this activity and hands it the launch intent for dispatch to onReq or
     * onResp.
     */
    public void registerWxApi(){
        api = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.common_recyclerview);
        //初始化微信
        registerWxApi();
	}

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent before it is dispatched.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        // Responses of any other type are ignored and leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    orderId = SpUtil.INSTANCE.getInt("order_id");
                    int pinType=SpUtil.INSTANCE.getInt("pin_type");
                    String stock_num_id = SpUtil.INSTANCE.getString("stock_num_id");
                    int pinLogsId=SpUtil.INSTANCE.getInt("pin_logs_id");
                    payBundle = new Bundle();
                    recoveryId = SpUtil.INSTANCE.getString("recovery_id");
                    payBundle.putInt("pin_type",pinType);
                    payBundle.putString("stock_num_id",stock_num_id);
                    payBundle.putInt("pin_logs_id",pinLogsId);
                    // An empty or "0" recovery id means the order path. Example: recovery_id "57"
                    // takes the else branch, passes "57" on, and resets it to "0" so the next
                    // payment falls back to the order path.
                    if (TextUtils.isEmpty(recoveryId) || recoveryId.equals("0")) {
                        payBundle.putInt("order_id", orderId);
                        NAV.navigate("/shoppingcart/PayResultActivity", payBundle);
                        SpUtil.INSTANCE.put("order_id",0);
                    } else {
                        payBundle.putString("recovery_id", recoveryId);
                        NAV.navigate("/shoppingcart/PayResultActivity", payBundle);
                        SpUtil.INSTANCE.put("recovery_id","0");
                    }
                    // Posted on success and on cancel alike, but not on a communication error.
                    EventBusUtils.post(new RxDataEvent(11223344, ""));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    PsqLogUtil.i(TAG, "onResp: resp.errCode = -2  用户取消");
                    orderId = SpUtil.INSTANCE.getInt("order_id");
                    recoveryId = SpUtil.INSTANCE.getString("recovery_id");
                    payBundle = new Bundle();
                    // Same test as the success branch, inverted: a real recovery id goes to the
                    // /mine/MyRecoveryActivity route, anything else to /mine/MyBuyActivity.
                    if (!TextUtils.isEmpty(recoveryId) && !recoveryId.equals("0")) {
                        payBundle.putString("recovery_id", recoveryId);
                        NAV.navigate("/mine/MyRecoveryActivity", payBundle);
                        SpUtil.INSTANCE.put("recovery_id","0");
                    } else {
                        payBundle.putInt("order_id", orderId);
                        NAV.navigate("/mine/MyBuyActivity");
                        SpUtil.INSTANCE.put("order_id",0);
                    }
                    EventBusUtils.post(new RxDataEvent(11223344, ""));
                    ToastUtils.s(getApplicationContext(), "取消付款");
                    break;
                // Only shows a message and logs; the stored ids stay as they were.
                case BaseResp.ErrCode.ERR_COMM:
                    ToastUtils.s(getApplicationContext(),"支付失败");
                    PsqLogUtil.i(TAG, "onResp: resp.errCode = -1  支付错误");
                    PsqLogUtil.e(resp.errStr);
                    break;
                default:
                    break;
            }
            // Reached for every pay response, including error codes the switch does not name.
            finish();
        }
	}
}
