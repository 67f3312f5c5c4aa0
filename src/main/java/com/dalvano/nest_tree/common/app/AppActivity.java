/*
 * Base activity that pairs a view binding with a presenter and adds shared helpers. initActivity
 * creates the presenter through the subclass's createPresenter and attaches this activity before
 * the parent setup runs; onDestroy detaches it. Login data and the access token are read from and
 * written to the KVUtils store. Overridable hooks for back blocking, title-bar hiding, exit
 * animation, title-bar setup and fade-in are consulted by onPostCreate, onBackPressed and finish.
 * Subclasses therefore change these behaviours by overriding the hooks rather than the lifecycle
 * methods.
 */
package com.dalvano.nest_tree.common.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean;
import com.dalvano.nest_tree.lib_base.act.BaseActivity;
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog;
import com.dalvano.nest_tree.lib_dialog.WaitDialog;
import com.dalvano.nest_tree.lib_net.impl.IBaseView;
import com.dalvano.nest_tree.widget_ui.textview.AnimationListener;
import com.dalvano.nest_tree.widget_ui.textview.HTextView;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.tools.ToastUtils;

/**
 * AppActivity基类
 */
public abstract class AppActivity<VB extends ViewBinding, P extends AppPresenter> extends BaseActivity<VB> implements IBaseView {

    /**
     * Set in initActivity. It is null when createPresenter returns null, which is why the attach
     * and detach calls here are guarded.
     */
    public P presenter;

    /**
     * Returns the saved login's access token, or an empty string instead of null when no login is
     * stored.
     */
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

    /**
     * Sets centre gravity on the toast utility before every show call.
     */
    public void showCenterToast(String msg) {
        com.hjq.toast.ToastUtils.setGravity(Gravity.CENTER, 0, 0);
        com.hjq.toast.ToastUtils.show(msg);
    }

    public abstract P createPresenter();

    /**
     * Starts the target activity. The bundle's extras are added only when a bundle is given, so
     * null is an accepted argument.
     */
    public void openActivity(Class<? extends Activity> activity, Bundle bundle) {
        Intent intent = new Intent(getActivity(), activity);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Works like openActivity, but the launched screen's result comes back through
     * onActivityResult tagged with requestCode.
     */
    public void openActivityForResult(Class<? extends Activity> activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), activity);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void initActivity() {
        // The presenter is created and attached before super.initActivity, so anything the parent
        // setup triggers already sees an attached presenter.
        presenter = createPresenter();
        if (presenter != null)
            presenter.attachView(this);

        super.initActivity();
    }

    @Override
    public void onDestroy() {
        // Detaches before the parent teardown, mirroring initActivity, where attaching happens
        // before the parent setup.
        if (presenter != null)
            presenter.detachView();
        super.onDestroy();
    }

    /**
     * Animation listener for HTextView whose end callback does nothing.
     */
    public class SimpleAnimationListener implements AnimationListener {

        private Context context;

        public SimpleAnimationListener(Context context) {
            this.context = context;
        }

        @Override
        public void onAnimationEnd(HTextView hTextView) {
        }
    }

    /**
     * 加载中对话框
     */
    private BaseDialog loadingDialog;

    /**
     * 页面配置
     */
    public final ActivityConfig mActivityConfig = new ActivityConfig();

    /**
     * 页面配置：侧滑返回是否可用，默认可用
     */
    public static class ActivityConfig {

        /**
         * Defaults to true, meaning enabled until a caller turns it off.
         */
        private boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    /**
     * @return 是否拦截返回键
     */
    public boolean isBackBlocked() {
        // Returning true makes onBackPressed ignore the back key entirely.
        return false;
    }

    /**
     * @return 是否禁用侧滑返回
     */
    public boolean isSwipeBackDisabled() {
        return false;
    }

    /**
     * @return 是否隐藏标题栏
     */
    public boolean isTitleBarHidden() {
        return false;
    }

    /**
     * @return 关闭页面时的退出动画，0 为默认动画
     */
    public int getExitAnimation() {
        // finish applies this value only when it is nonzero; 0 keeps the default transition.
        return 0;
    }

    /**
     * 标题栏创建后回调
     */
    public void onTitleBarCreated(@Nullable TitleBar bar) {
    }

    /**
     * 页面显示后播放的入场动画
     */
    public void playFadeIn() {
    }

    /**
     * 将页面背景色设给控件（如标题栏）
     */
    public void setBackgroundTo(@Nullable View view) {
        if (view != null) {
            view.setBackgroundColor(ContextCompat.getColor(this, R.color.common_background_color));
        }
    }

    /**
     * 显示加载中对话框
     */
    public void showLoadingDialog() {
        // The dialog is built once on first use and reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = new WaitDialog.Builder(this).create();
        }
        loadingDialog.show();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has finished, so the title bar can be found. A hidden bar is set to
        // GONE and onTitleBarCreated is skipped; otherwise the hook receives the bar. playFadeIn
        // runs in both cases.
        TitleBar bar = getTitleBar();
        if (bar != null) {
            if (isTitleBarHidden()) {
                bar.setVisibility(View.GONE);
            } else {
                onTitleBarCreated(bar);
            }
        }
        playFadeIn();
    }

    @Override
    public void onBackPressed() {
        if (!isBackBlocked()) {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // overridePendingTransition has to follow finish to affect this closing transition. The
        // enter animation 0 means the revealed activity gets no animation.
        super.finish();
        if (getExitAnimation() != 0) {
            overridePendingTransition(0, getExitAnimation());
        }
    }
}
