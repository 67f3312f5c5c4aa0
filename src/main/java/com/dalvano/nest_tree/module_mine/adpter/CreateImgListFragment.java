/*
 * Fragment listing the user's own picture packs, with a create row that opens a text dialog for
 * naming a new pack. Every resume loads page 1 through loadMyMapPacks. showResult either renders a
 * MapPackListEntity (a heading with the total, and rows into MineImgListAdapter) or, on a
 * CreateMapPackEntity, loads page 1 again. Text entered in InputTextMsgDialog returns through
 * sendMessage and goes to createMapPack. Clicks pass through the SingleClick aspect, which may
 * proceed into handleCreateClick. initView has to run first, because it creates the dialog and the
 * adapter that those paths use.
 */
package com.dalvano.nest_tree.module_mine.adpter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvano.nest_tree.common.app.AppTitleFragment;
import com.dalvano.nest_tree.common_entiy.chart.CreateMapPackEntity;
import com.dalvano.nest_tree.common_entiy.chart.MapPackListEntity;
import com.dalvano.nest_tree.common_entiy.chart.MineImgBean;
import com.dalvano.nest_tree.lib_base.utils.PixelUtils;
import com.dalvano.nest_tree.lib_base.utils.SpannableStringUtils;
import com.dalvano.nest_tree.lib_dialog.InputTextMsgDialog;
import com.dalvano.nest_tree.module_mine.R;
import com.dalvano.nest_tree.module_mine.databinding.FgCreateImgListBinding;
import com.dalvano.nest_tree.module_mine.impl.IMineView;
import com.dalvano.nest_tree.module_mine.p.MinePresenter;
import com.xuexiang.xaop.annotation.SingleClick;
import com.xuexiang.xaop.aspectj.SingleClickAspectJ;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CreateImgListFragment extends AppTitleFragment<FgCreateImgListBinding, MinePresenter> implements InputTextMsgDialog.OnTextSendListener, IMineView {

    /**
     * Describes onClick as a method-execution join point; it is built once in the static
     * initializer and shared by every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    /**
     * The SingleClick annotation of onClick, looked up by reflection on the first click and reused
     * afterwards.
     */
    private static Annotation onClickAnnotation;

    private ArrayList<MineImgBean> imgList = new ArrayList<>();
    private MineImgListAdapter adapter;
    /**
     * Created once in initView with this fragment as its send listener; handleCreateClick only
     * shows it.
     */
    private InputTextMsgDialog textDialog;

    static {
        initStaticParts();
    }

    // Join point description of onClick, used by the @SingleClick aspect
    private static void initStaticParts() {
        Factory factory = new Factory("CreateImgListFragment.java", CreateImgListFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.dalvano.nest_tree.module_mine.adpter.CreateImgListFragment",
                        "android.view.View", "view", "", "void"), 101);
    }

    @Override
    public void initView() {
        // The dialog and its listener are set up before the create row's click listener is
        // registered at the end of initView, since a click shows the dialog.
        textDialog = new InputTextMsgDialog(getAttachActivity(), R.style.dialog);
        adapter = new MineImgListAdapter();
        textDialog.setmOnTextSendListener(this);
        getBinding().recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Every row gets the same single right-side item, whatever its view type.
        getBinding().recycleView.setSwipeMenuCreator((swipeLeftMenu, swipeRightMenu, viewType) -> addDeleteMenuItem(swipeLeftMenu, swipeRightMenu, viewType));
        getBinding().recycleView.setOnItemMenuClickListener(menuClickListener);
        getBinding().recycleView.setAdapter(adapter);
        setOnClickListeners(getBinding().itemCreate);
    }

    private final OnItemMenuClickListener menuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            // Tapping a menu item only closes the swipe menu; adapterPosition is not used.
            menuBridge.closeMenu();
        }
    };

    private void addDeleteMenuItem(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
        // The size is given in dp (74 wide, 60 high) and converted to pixels, so the button keeps
        // its size across screen densities.
        SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                .setBackgroundColorResource(R.color.colorFA)
                .setText("删除") // 文字。
                .setTextColor(getResources().getColor(R.color.white))
                .setHeight(PixelUtils.dp2px(getContext(), 60))
                .setWidth(PixelUtils.dp2px(getContext(), 74));
        swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。
    }

    /**
     * 列表的展示模式（CommonChooseMapPackAct 设为 1）；本列表只列我的图包，收藏的图包由 CollectImgListFragment 列出
     */
    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 of the user's own packs is fetched on every resume; onReload fetches nothing.
        presenter.loadMyMapPacks(1);
    }

    @Override
    public void onReload() {

    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    public boolean isImmersionEnabled() {
        return !super.isImmersionEnabled();
    }

    @Override
    public MinePresenter createPresenter() {
        return new MinePresenter();
    }

    // The @SingleClick aspect decides whether handleCreateClick runs
    @SingleClick
    @Override
    public void onClick(View view) {
        // Builds a join point for this call and packs it, with the fragment and the view, into a
        // closure. SingleClickAspectJ.aroundJoinPoint then decides whether to proceed into
        // handleCreateClick.
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspectJ aspect = SingleClickAspectJ.aspectOf();
            Object[] state = {this, view, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new CreateImgListFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickAnnotation;
            // Reflection runs only while the cached field is null; every later click reuses the
            // stored annotation.
            if (annotation == null) {
                annotation = CreateImgListFragment.class.getDeclaredMethod("onClick", View.class)
                        .getAnnotation(SingleClick.class);
                onClickAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable undeclared$) {
            // rethrow$ throws whatever was caught unchanged, so a reflection exception or anything
            // from the aspect propagates unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    public static final void handleCreateClick(CreateImgListFragment fragment, View view, JoinPoint joinPoint) {
        // Only the create row opens the dialog; any other view reaching here is ignored.
        if (fragment.getBinding().itemCreate.equals(view)) {
            fragment.textDialog.show();
        }
    }

    @Override
    public void dismiss() {

    }

    @Override
    public void showResult(@NonNull Object data) {
        // A successful create reloads page 1. Its MapPackListEntity then arrives in the branch
        // below and refreshes both the heading and the rows.
        if (data instanceof CreateMapPackEntity) {
            presenter.loadMyMapPacks(1);
        } else if (data instanceof MapPackListEntity) {
            SpannableStringUtils.with(getBinding().itemCreate.getLeftView())
                    .append("创建图包")
                    .setForegroundColor(ContextCompat.getColor(getContext(), R.color.chart_color_18))
                    .setFontSize(16, true)
                    .append(((MapPackListEntity) data).getTotal() == 0 ? "" : " (" + ((MapPackListEntity) data).getTotal() + "个）")
                    .setForegroundColor(ContextCompat.getColor(getContext(), R.color.chart_color_d2))
                    .setFontSize(12, true)
                    .create();
            adapter.setList(((MapPackListEntity) data).getData());
        }
    }

    @Override
    public void sendMessage(String text, int tag) {
        // The text and tag from the dialog are passed on unchanged. The presenter's
        // CreateMapPackEntity reply comes back through showResult, which triggers the reload.
        presenter.createMapPack(text, tag);
    }

    /**
     * The unchecked cast to T lets a checked Throwable be thrown from a method that declares none.
     * The RuntimeException return type only lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
