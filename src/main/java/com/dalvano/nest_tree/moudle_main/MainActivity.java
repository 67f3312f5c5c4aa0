/*
 * Hosts the main screen: a ViewPager2 of fragments fetched through ARouter, switched only by a
 * bottom navigation bar whose checked item follows the pager. initData builds the page list and
 * adapter, and initView styles the bar and the blurred backdrop behind it.
 * onNavigationItemSelected lets a null access token through only for nav_recommed; for other tabs
 * it sends the user to the login route or to a verification flow that reports back to this
 * activity. goAlbum runs through CheckPermissionAspect, which gets a closure that ends in
 * openAlbum.
 */
package com.dalvano.nest_tree.moudle_main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.app.AppGlobal;
import com.dalvano.nest_tree.common.utils.camera.PictureSelectorUtils;
import com.dalvano.nest_tree.lib_aop.annotation.CheckPermission;
import com.dalvano.nest_tree.lib_aop.aspect.CheckPermissionAspect;
import com.dalvano.nest_tree.lib_base.act.BaseFragment;
import com.dalvano.nest_tree.lib_base.entiy.EventMessage;
import com.dalvano.nest_tree.lib_base.manager.ActivityManager;
import com.dalvano.nest_tree.lib_base.utils.ClickHelper;
import com.dalvano.nest_tree.lib_base.utils.EquipmentUtil;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.moudle_main.adpter.MainPagerAdapter;
import com.dalvano.nest_tree.moudle_main.databinding.ActivityMainBinding;
import com.dalvano.nest_tree.moudle_main.imp.UmVerifyImp;
import com.dalvano.nest_tree.moudle_main.impl.MainView;
import com.dalvano.nest_tree.moudle_main.impl.UmVerifyImpl;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import eightbitlab.com.blurview.RenderScriptBlur;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * App首页
 */
@Route(path = "/chart/main/MainActivity")
@SuppressLint("NonConstantResourceId")
public final class MainActivity extends AppActivity<ActivityMainBinding, MainPresenter>
        implements MainView, BottomNavigationView.OnNavigationItemSelectedListener, UmVerifyImpl {

    /**
     * Static part describing the execution of goAlbum, built once in the static initializer and
     * reused on every goAlbum call.
     */
    private static JoinPoint.StaticPart goAlbumJoinPoint = null;
    private static Annotation goAlbumPermission;

    /**
     * List order is pager position order: recommend, make, mine.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private MainPagerAdapter pagerAdapter;
    private BaseFragment recommendListFragment;

    static {
        // Runs when the class loads, so goAlbumJoinPoint is set before any instance can call
        // goAlbum.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MainActivity.java", MainActivity.class);
        goAlbumJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "goAlbum", "com.dalvano.nest_tree.moudle_main.MainActivity", "", "", "",
                        "void"), 328);
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Inverts the base class setting for this screen; the status bar setting below is inverted
        // the same way.
        return !super.isSwipeBackEnabled();
    }

    @Override
    public boolean isStatusBarTransparent() {
        return !super.isStatusBarTransparent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    public void showMobile(@Nullable String mobile) {
        // Forwards the received phone number to presenter.login.
        presenter.login(mobile);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        int id = menuItem.getItemId();
        // A null token is treated as signed out.
        String tokenType = new AppGlobal.SlipcaseGlobal().getAccessToken();
        /*没登录状态下点击非首页标签，弹出登录*/
        if (tokenType == null && id != R.id.nav_recommed) {
            // When ClickHelper reports a fast click, the tap is dropped, so login is not opened
            // twice.
            if (ClickHelper.isFastClick()) {
                return false;
            }
            // Without a ready SIM card the login route opens directly; otherwise UmVerifyImp runs
            // with this activity passed as its UmVerifyImpl callback.
            if (!EquipmentUtil.isSimCardReady(getContext())) {
                NAV.navigate(ActivityManager.getTopActivity(), "/login/LoginAct", R.anim.left_in_activity, 0);
            } else {
                if (R.id.nav_recommed != id) {
                    // init and checkEnvironment are called on each attempt, before startVerify.
                    UmVerifyImp.getInstance().init(getContext());
                    UmVerifyImp.getInstance().checkEnvironment();
                    UmVerifyImp.getInstance().startVerify(this);
                    /*返回首页*/
                    binding.navPager.setCurrentItem(0,false);
                }

            }
            // Returning false leaves the tapped tab unselected, so the bar does not switch tabs
            // while signed out.
            return false;
        }
        // On the signed-in path each tab id maps to a pager position, and returning true lets the
        // bar mark the item selected.
        if (id == R.id.nav_recommed) {
            binding.navPager.setCurrentItem(0, false);
            return true;
        }
        if (id == R.id.nav_make) {
            binding.navPager.setCurrentItem(1, false);
            return true;
        }
        if (id == R.id.nav_mine) {
            binding.navPager.setCurrentItem(3, false);
            return true;
        }
        return false;
    }

    @Override
    public void onVerifySuccess(@Nullable String erroMsg) {
        // Opens the login route over the top activity, using the left-in animation.
        NAV.navigate(ActivityManager.getTopActivity(), "/login/LoginAct", R.anim.left_in_activity, 0);
    }

    @Override
    public void onVerifyFailure(@Nullable String token) {
        // Passes the received token to presenter.checkToken.
        presenter.checkToken(token);
    }



    @Override
    public void initData() {
        // Each page is created from its ARouter path and cast to BaseFragment; the add order below
        // fixes which position each one takes.
        BaseFragment recommedFragment = (BaseFragment) ARouter.getInstance().build("/recommed/RecommedFragment").navigation();
        BaseFragment makeFragment = (BaseFragment) ARouter.getInstance().build("/make/MakeFragment").navigation();
        BaseFragment mineFragment = (BaseFragment) ARouter.getInstance().build("/mine/MineFragment").navigation();
        recommendListFragment = (BaseFragment) ARouter.getInstance().build("/recommed/RecommendListFragment").navigation();
        fragments.add(recommedFragment);
        fragments.add(makeFragment);
        fragments.add(mineFragment);
        // The null check keeps a repeated initData call from replacing the adapter already
        // installed.
        if (pagerAdapter == null) {
            pagerAdapter = new MainPagerAdapter(this, fragments);
            binding.navPager.setAdapter(pagerAdapter);
            // With swiping off, pages change only from code. The offscreen limit equals the list
            // size, 3, so every page stays attached once it is created.
            binding.navPager.setUserInputEnabled(false);
            binding.navPager.setOffscreenPageLimit(fragments.size());
        }
        binding.navPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Checks the bar item at the same index, so a page change made in code also shows
                // on the bar.
                binding.bvMainNavigation.getMenu().getItem(position).setChecked(true);
            }
        });
        // The update version request starts only after the pager is set up.
        presenter.getUpdateVersion();
    }

    @Override
    public void initView() {
        //设置半透明背景
        binding.bvMainNavigation.getBackground().setAlpha(122);
        // The alpha of 122 out of 255 set above leaves the bar about 48% opaque. This activity
        // handles the bar's tab taps.
        binding.bvMainNavigation.setOnNavigationItemSelectedListener(this);
        Menu menu = binding.bvMainNavigation.getMenu();
        //设置长按取消Toast弹窗
        for (int i = 0; i < menu.size(); i++) {
            // The listener returns true, which consumes the long press, so the item's own
            // long-press handling never runs.
            binding.bvMainNavigation.findViewById(menu.getItem(i).getItemId()).setOnLongClickListener(view -> true);
        }
        // 获取顶部window窗口的DecorView背景
        Drawable windowBackground = getWindow().getDecorView().getBackground();
        // The blur samples llContainer, the root layout behind the bar. Each frame is cleared with
        // the window background, then blurred by RenderScript at radius 10.
        binding.bottomBlurView.setupWith(binding.llContainer)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(new RenderScriptBlur(this))
                .setBlurRadius(10f);
    }


    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the adapter and listener after super drops the pager's and the bar's references
        // to the fragments and to this activity.
        binding.navPager.setAdapter(null);
        binding.bvMainNavigation.setOnNavigationItemSelectedListener(null);
    }

    @Override
    public void onEventBus(Object event) {
        super.onEventBus(event);
        // An EventMessage with code 2003 sends the pager back to position 0 without animation. Any
        // other event only reaches the base handler.
        if (event instanceof EventMessage) {
            if (((EventMessage) event).getCode() == 2003) {
                binding.navPager.setCurrentItem(0, false);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        /*通过index判断跳转到哪个标签页*/
        int index = binding.navPager.getCurrentItem();
        if (index == -1) {
            return;
        }
        // Reapplies the current page and mirrors it on the bar. Positions 0, 1 and 2 select
        // recommend, make and mine; any other index leaves the bar as it is.
        binding.navPager.setCurrentItem(index);
        switch (index) {
            case 0:
                binding.bvMainNavigation.setSelectedItemId(R.id.nav_recommed);
                break;
            case 1:

                binding.bvMainNavigation.setSelectedItemId(R.id.nav_make);
                break;
            case 2:
                binding.bvMainNavigation.setSelectedItemId(R.id.nav_mine);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public int getStatusBarColor() {
        //状态栏颜色
        return Color.TRANSPARENT;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int type = msg.what;
            super.handleMessage(msg);
        }
    };

    // =========== 修改照片start ============
    @CheckPermission(permissions = {Manifest.permission.CAMERA})
    private void goAlbum() {
        // The call runs through CheckPermissionAspect. This activity and the join point are packed
        // into a MainActivity$AjcClosure1, whose run calls openAlbum, and the cached CAMERA
        // permission annotation is passed with it.
        try {
            JoinPoint joinPoint = Factory.makeJP(goAlbumJoinPoint, this, this);
            CheckPermissionAspect aspect = CheckPermissionAspect.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new MainActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = goAlbumPermission;
            if (annotation == null) {
                annotation = MainActivity.class.getDeclaredMethod("goAlbum").getAnnotation(CheckPermission.class);
                goAlbumPermission = annotation;
            }
            // 权限检查通过后由切面回调 openAlbum
            aspect.aroundRequestPermission(proceedingJoinPoint, (CheckPermission) annotation);
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is rethrown unchanged. sneakyThrow only lets it pass
            // without a throws clause on goAlbum.
            throw sneakyThrow(thrown);
        }
    }

    public static final void openAlbum(MainActivity activity, JoinPoint joinPoint) {
        // Reached from MainActivity$AjcClosure1.run. Opens the image or camera picker for the
        // given activity, tagged with the first request code from RequestCodeConfig.
        PictureSelectorUtils.openImageOrCamera(
                activity,
                null,
                new AppGlobal.SlipcaseGlobal.RequestCodeConfig().getFirstRequestCode(),
                1,
                null,
                false);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the flow
        // visibly ends there.
        throw (T) thrown;
    }


}
// =========== 修改照片end ============
