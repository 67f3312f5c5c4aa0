/*
 * Test screen registered with ARouter at /recommed/RecommedTestActivity. Its single text item
 * opens the chart main screen.
 */
package com.dalvano.nest_tree.module_recommed.act;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.app.AppPresenter;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.module_recommed.R;
import com.dalvano.nest_tree.module_recommed.databinding.ActivityRecommedTestBinding;

@Route(path = "/recommed/RecommedTestActivity")
public class RecommedTestActivity extends AppActivity<ActivityRecommedTestBinding, AppPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommed_test;
    }

    @Override
    public void initView() {
        // Sends taps on itemTxt to this activity's onClick.
        setOnClickListeners(getBinding().itemTxt);
    }

    @Override
    public AppPresenter createPresenter() {
        return null ;
    }

    @Override
    public void initData() {

    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void onClick(View view) {
          // Matches by view id, so only item_txt navigates and other clicks are ignored.
          // Navigation uses a route path through NAV, so no class import is needed.
          if (view.getId() == R.id.item_txt) {
              NAV.INSTANCE.navigate("/chart/main/MainActivity");
          }
    }
}
