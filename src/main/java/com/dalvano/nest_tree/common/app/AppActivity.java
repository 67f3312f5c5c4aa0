package com.dalvano.nest_tree.common.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean;
import com.dalvano.nest_tree.lib_base.act.BaseActivity;
import com.dalvano.nest_tree.lib_net.impl.IBaseView;
import com.dalvano.nest_tree.widget_ui.textview.AnimationListener;
import com.dalvano.nest_tree.widget_ui.textview.HTextView;
import com.luck.picture.lib.tools.ToastUtils;

/**
 * AppActivity基类
 */
public abstract class AppActivity<VB extends ViewBinding, P extends AppPresenter> extends BaseActivity<VB> implements IBaseView {

    public P presenter;

    public String getAccessToken() {
        if (KVUtils.getInstance().getLoginBean() != null) {
            return KVUtils.getInstance().getLoginBean().getAccess_token();
        }
        return "";
    }

    /**
     * 获取登陆信息
     */
    public LoginBean getLoginInfo() {
        return KVUtils.getInstance().getLoginBean();
    }

    /**
     * 保存登陆信息
     */
    public void saveLoginInfo(LoginBean loginBean) {
        KVUtils.getInstance().saveLoginBean(loginBean);
    }


    /**
     * 显示提示,用于短时间提示用户但不必要中断用户操作的情景，例如保存文件成功等
     *
     * @param msg 消息
     */
    public void showToast(String msg) {
        ToastUtils.s(getContext(), msg);
    }

    public void showCenterToast(String msg) {
        com.hjq.toast.ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        com.hjq.toast.ToastUtils.show(msg);
    }

    public abstract P createPresenter();

    public void openActivity(Class<? extends Activity> activity, Bundle bundle) {
        Intent intent = new Intent(getActivity(), activity);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openActivityForResult(Class<? extends Activity> activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), activity);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void initActivity() {
        presenter = createPresenter();
        if (presenter != null)
            presenter.attachView(this);

        super.initActivity();
    }

    @Override
    public void onDestroy() {
        if (presenter != null)
            presenter.detachView();
        super.onDestroy();
    }

    public class SimpleAnimationListener implements AnimationListener {

        private Context context;

        public SimpleAnimationListener(Context context) {
            this.context = context;
        }

        @Override
        public void onAnimationEnd(HTextView hTextView) {
        }
    }
}
