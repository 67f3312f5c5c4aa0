/*
 * Single-field editor that renames either the user or a picture pack, chosen by the injected type
 * field. Type 0 means the nickname; any other value means the pack identified by packId. type must
 * already be injected by ARouter in initView when initData reads it to pick the title and hint.
 * initData also prefills the box from the "username" extra. The right title button reads the
 * trimmed text and either calls updatePackTitle or sends a signed profile update tagged 27.
 * Success of that update saves the name into the cached LoginBean, posts it on the event bus and
 * closes the screen.
 */
package com.dalvano.nest_tree.module_mine.act;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.SignBean;
import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.dalvano.nest_tree.module_mine.R;
import com.dalvano.nest_tree.module_mine.databinding.ActivitySetnicknameBinding;
import com.dalvano.nest_tree.module_mine.p.UserInfoPresent;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 设置昵称
 */

@Route(path = "/mine/SetNickNameActivity")
public class SetNickNameActivity extends AppActivity<ActivitySetnicknameBinding, UserInfoPresent> implements CommonViewImpl {

    private String accessToken;
    private Bundle extras;
    private String time;
    /**
     * Holds the prefilled name at first; after the right button is pressed it holds the trimmed
     * text that is submitted and later stored by onSuccess.
     */
    private String username;
    @Autowired(name = "type")
    public int type;
    @Autowired(name = "pack_id")
    public int packId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setnickname;
    }

    @Override
    public void initData() {
        // type stays 0 unless a "type" extra was injected; any non-zero value switches the screen
        // to pack editing.
        if (type == 0) {
            setTitle(getString(R.string.setNickName));
            binding.cetNikeName.setHint("输入你喜欢的昵称");
        } else {
            setTitle("编辑图包信息");
            binding.cetNikeName.setHint("输入你喜欢的图包名称");
        }
        getTitleBar().setLineVisible(false);
        setRightTitle(getString(R.string.sure));
        if (KVUtils.getInstance().getLoginBean() != null) {
            accessToken = KVUtils.getInstance().getLoginBean().getAccess_token();
        }
        //唤起键盘
        PsqUtils.requestEditTextFocus(getActivity(), binding.cetNikeName);
        this.extras = getIntent().getExtras();
        // getExtras returns null when the screen was opened without extras. A missing "username"
        // key gives null, which setText shows as an empty box.
        if (extras != null) {
            username = extras.getString("username");
            binding.cetNikeName.setText(username);
        }
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
        setOnClickListeners(binding.imgDelete);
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
        username = binding.cetNikeName.getText().toString().trim();
        // A non-zero type renames the pack with packId and the trimmed text; onSuccess here reacts
        // only to tag 27, not to this call.
        if (type != 0) {
            presenter.updatePackTitle(packId, username);
        } else {
            submitUsername();
        }
    }

    private void submitUsername() {
        time = PsqUtils.dateToTimestamp(PsqUtils.getCurrentDateTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeans = new ArrayList<>();
        signBeans.add(new SignBean("accesstoken", accessToken));
        signBeans.add(new SignBean("username", username));
        // Gender and image are sent empty, the mirror image of GenderActivity, which leaves
        // username empty.
        signBeans.add(new SignBean("gender", ""));
        signBeans.add(new SignBean("img", ""));
        signBeans.add(new SignBean("time", time));
        presenter.fetchFollowList(PsqUtils.toSignMap(signBeans), PsqUtils.signParams(signBeans), 27);
    }


    @Override
    public UserInfoPresent createPresenter() {
        return new UserInfoPresent(getActivity());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_delete) {
            binding.cetNikeName.setText("");
        }
    }

    @Override
    public void onSuccess(@NotNull Object result, int from) {
        // Only tag 27 is handled. The stored LoginBean takes the submitted username before it is
        // re-saved and posted, so listeners get the new name.
        if (from == 27) {
            LoginBean loginBean = KVUtils.getInstance().getLoginBean();
            loginBean.setUsername(username);
            KVUtils.getInstance().saveLoginBean(loginBean);
            EventBusUtils.post(loginBean);
            finish();
        }
    }
}
