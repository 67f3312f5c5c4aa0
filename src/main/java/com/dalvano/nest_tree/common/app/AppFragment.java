/*
 * Base fragment that owns a presenter. initPresenter lazily creates it once through
 * createPresenter and attaches this fragment, and onDestroy detaches it. The fragment also reads
 * the access token from the KVUtils login store and launches activities through its host activity.
 */
package com.dalvano.nest_tree.common.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.lib_base.act.BaseFragment;
import com.dalvano.nest_tree.lib_net.impl.IBaseView;

/**
 * AppFragment基类
 */
public abstract class AppFragment<VB extends ViewBinding, P extends AppPresenter> extends BaseFragment<VB> implements IBaseView {


    public P presenter;

    @Override
    public void initPresenter() {

        // The null guard makes repeated calls harmless, so each instance creates and attaches its
        // presenter at most once.
        if (presenter == null) {
            presenter = createPresenter();
            if (presenter != null)
                presenter.attachView(this);
        }
    }

    /**
     * @return 获取用户token
     */
    public String getAccessToken() {
        // Returns an empty string instead of null when no login is stored.
        if (KVUtils.getInstance().getLoginBean() != null) {
            return KVUtils.getInstance().getLoginBean().getAccess_token();
        }
        return "";
    }


    /**
     * 打开Activity
     *
     * @param activity Activity
     * @param bundle   传参
     */
    public void openActivity(Class<? extends Activity> activity, Bundle bundle) {
        Intent intent = new Intent(getContext(), activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Without a host activity the intent is dropped and nothing is started.
        if (getHostActivity() != null) {
            getHostActivity().startActivity(intent);
        }
    }


    public abstract P createPresenter();

    @Override
    public void onDestroy() {
        if (presenter != null)
            presenter.detachView();
        super.onDestroy();
    }
}
