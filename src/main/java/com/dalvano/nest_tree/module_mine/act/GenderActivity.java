/*
 * Screen where the signed-in user picks male or female and submits the choice. initData reads the
 * stored access token and the incoming "gender" extra, and ticks the current choice. onClick sets
 * the gender field and moves the tick when either row is tapped. The title bar's right button
 * builds a signed parameter list and sends it through UserInfoPresent with request tag 27. When a
 * reply with that tag arrives, onSuccess writes the gender into the saved LoginBean, posts it on
 * the event bus and closes the screen.
 */
package com.dalvano.nest_tree.module_mine.act;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.SignBean;
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.dalvano.nest_tree.module_mine.R;
import com.dalvano.nest_tree.module_mine.databinding.ActivityGenderBinding;
import com.dalvano.nest_tree.module_mine.p.UserInfoPresent;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改性别
 */
@Route(path = "/mine/GenderActivity")
public class GenderActivity extends AppActivity<ActivityGenderBinding, UserInfoPresent> implements CommonViewImpl {

    /**
     * Read once from the stored LoginBean in initData; it stays null when no login bean is saved.
     */
    private String accessToken;
    private String time;
    /**
     * 1 means boy and 2 means girl, as written by onClick; any other value leaves both ticks as
     * the layout sets them and is submitted unchanged.
     */
    private int gender;//性别

    @Override
    public int getLayoutId() {
        return R.layout.activity_gender;
    }

    @Override
    public void initData() {
        if (KVUtils.getInstance().getLoginBean() != null) {
            accessToken = KVUtils.getInstance().getLoginBean().getAccess_token();
        }
        setRightTitle(getString(R.string.sure));
        setTitle(getString(R.string.setSex));
        // Reads the "gender" extra supplied by the caller, and the ticks below mirror it.
        gender = getIntValue("gender");
        if (gender == 1) {
            binding.imgTickBoy.setVisibility(View.VISIBLE);
            binding.imgTickGirl.setVisibility(View.GONE);
        } else if (gender == 2) {
            binding.imgTickBoy.setVisibility(View.GONE);
            binding.imgTickGirl.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initView() {
        setOnClickListeners(binding.rlBoy, binding.rlGirl);
        getTitleBar().setLineVisible(false);
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        //确认提交性别的修改
        submitGender();
    }

    private void submitGender() {
        // The current moment as a timestamp, signed together with the other fields.
        time = PsqUtils.dateToTimestamp(PsqUtils.getCurrentDateTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeans = new ArrayList<>();
        signBeans.add(new SignBean("accesstoken", accessToken));
        // Username and image are sent empty here; SetNickNameActivity sends the same five keys in
        // the same order, with gender left empty instead.
        signBeans.add(new SignBean("username", ""));
        signBeans.add(new SignBean("gender", String.valueOf(gender)));
        signBeans.add(new SignBean("img", ""));
        signBeans.add(new SignBean("time", time));
        // The list is turned into a value map and into a signature. Tag 27 comes back in onSuccess
        // so this request can be recognised.
        presenter.fetchFollowList(PsqUtils.toSignMap(signBeans), PsqUtils.signParams(signBeans), 27);
    }

    @Override
    public UserInfoPresent createPresenter() {
        return new UserInfoPresent(getActivity());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_boy) {
            gender = 1;
            binding.imgTickBoy.setVisibility(View.VISIBLE);
            binding.imgTickGirl.setVisibility(View.GONE);
        } else if (id == R.id.rl_girl) {
            gender = 2;
            binding.imgTickBoy.setVisibility(View.GONE);
            binding.imgTickGirl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(Object result, int from) {
        // Only the reply tagged 27 by submitGender is handled. The cached login gets the chosen
        // gender before it is re-saved and posted, so event-bus listeners receive the new value
        // before this screen finishes.
        if (from == 27) {
            LoginBean loginBean = KVUtils.getInstance().getLoginBean();
            loginBean.setGender(gender);
            KVUtils.getInstance().saveLoginBean(loginBean);
            EventBusUtils.post(loginBean);
            finish();
        }
    }
}
