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
import com.dalvano.nest_tree.lib_base.utils.PsqSavePreference;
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
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    orderId = PsqSavePreference.f("order_id");
                    int pinType=PsqSavePreference.f("pin_type");
                    String stock_num_id = PsqSavePreference.j("stock_num_id");
                    int pinLogsId=PsqSavePreference.f("pin_logs_id");
                    payBundle = new Bundle();
                    recoveryId = PsqSavePreference.j("recovery_id");
                    payBundle.putInt("pin_type",pinType);
                    payBundle.putString("stock_num_id",stock_num_id);
                    payBundle.putInt("pin_logs_id",pinLogsId);
                    if (TextUtils.isEmpty(recoveryId) || recoveryId.equals("0")) {
                        payBundle.putInt("order_id", orderId);
                        NAV.a.n("/shoppingcart/PayResultActivity", payBundle);
                        PsqSavePreference.q("order_id",0);
                    } else {
                        payBundle.putString("recovery_id", recoveryId);
                        NAV.a.n("/shoppingcart/PayResultActivity", payBundle);
                        PsqSavePreference.s("recovery_id","0");
                    }
                    EventBusUtils.b(new RxDataEvent(11223344, ""));
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    PsqLogUtil.o(TAG, "onResp: resp.errCode = -2  用户取消");
                    orderId = PsqSavePreference.f("order_id");
                    recoveryId = PsqSavePreference.j("recovery_id");
                    payBundle = new Bundle();
                    if (!TextUtils.isEmpty(recoveryId) && !recoveryId.equals("0")) {
                        payBundle.putString("recovery_id", recoveryId);
                        NAV.a.n("/mine/MyRecoveryActivity", payBundle);
                        PsqSavePreference.s("recovery_id","0");
                    } else {
                        payBundle.putInt("order_id", orderId);
                        NAV.a.l("/mine/MyBuyActivity");
                        PsqSavePreference.q("order_id",0);
                    }
                    EventBusUtils.b(new RxDataEvent(11223344, ""));
                    ToastUtils.s(getApplicationContext(), "取消付款");
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    ToastUtils.s(getApplicationContext(),"支付失败");
                    PsqLogUtil.o(TAG, "onResp: resp.errCode = -1  支付错误");
                    PsqLogUtil.v(resp.errStr);
                    break;
                default:
                    break;
            }
            finish();
        }
	}
}
