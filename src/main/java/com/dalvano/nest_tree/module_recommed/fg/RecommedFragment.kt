/*
 * Shows a ViewPager of label pages under a scrolling tab strip, with a toolbar that reaches under
 * the status bar. The presenter loads the labels; onReload asks for them and showData passes the
 * list to setupTabs. setupTabs puts a fixed first tab in front of them, builds the pager adapter
 * and a CommonNavigator over the shared labels list, then links strip and pager. currentLabelId
 * reads labels at the pager's current index, so it relies on setupTabs having filled labels in the
 * same order as the pages.
 */
package com.dalvano.nest_tree.module_recommed.fg

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.LifecycleRegistry
import com.alibaba.android.arouter.facade.annotation.Route
import com.dalvano.nest_tree.common.app.AppTitleFragment
import com.dalvano.nest_tree.common_entiy.chart.LableLisfEntityItem
import com.dalvano.nest_tree.lib_base.helper.ViewPagerHelper
import com.dalvano.nest_tree.lib_base.utils.DarkModeUtils
import com.dalvano.nest_tree.lib_base.utils.ResLoaderUtils
import com.dalvano.nest_tree.module_recommed.R
import com.dalvano.nest_tree.module_recommed.act.LabelManagerAct
import com.dalvano.nest_tree.module_recommed.act.SearchAct
import com.dalvano.nest_tree.module_recommed.act.SearchChartAct
import com.dalvano.nest_tree.module_recommed.databinding.FragmentRecommedBinding
import com.dalvano.nest_tree.module_recommed.impl.HomeImpl
import com.dalvano.nest_tree.module_recommed.pager.RecommedPagerAdapter
import com.dalvano.nest_tree.module_recommed.presenter.HomePresenter
import com.dalvano.nest_tree.transformer_vp.ParallaxTransformer
import com.blankj.utilcode.util.ConvertUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

@Route(path = "/recommed/RecommedFragment")
class RecommedFragment: AppTitleFragment<FragmentRecommedBinding,HomePresenter>(), HomeImpl {

    /**
     * The same list instance is handed to RecommedPagerAdapter and read by the navigator adapter
     * and currentLabelId, so changes to it are seen by all three.
     */
    var labels: MutableList<LableLisfEntityItem> = ArrayList()

    override fun initToolbarPadding() {//初始化适配系统状态栏
        val layoutParams = mBaseBinding!!.toolbar.layoutParams
        // Toolbar height is 44dp plus the status bar; at density 3 with a 72px status bar this
        // gives 132 + 72 = 204px.
        layoutParams.height = ConvertUtils.dp2px(44.0f) + ImmersionBar.getStatusBarHeight(this)
        mBaseBinding!!.toolbar.layoutParams = layoutParams
        // Top padding of status bar height plus 8dp keeps the toolbar content below the status
        // bar.
        mBaseBinding!!.toolbar.setPadding(
            0,
            ImmersionBar.getStatusBarHeight(this) + ConvertUtils.dp2px(8.0f),
            0,
            0
        )
        // Registers both views so their taps reach onClick below.
        setClickListeners(mBaseBinding!!.ivLabelManager, mBaseBinding!!.llSearch)
    }

    override fun onTitleBarClick(viewTB: TitleBar?) {
        super.onTitleBarClick(viewTB)
        baseActivity().openActivity(SearchChartAct::class.java)
    }

    override fun showData(o: Any) {
        // Only list payloads build tabs; anything else is ignored, and the cast is unchecked, so
        // elements are taken to be LableLisfEntityItem.
        if (o is MutableList<*>){
            setupTabs(o as MutableList<LableLisfEntityItem>)
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        // Matches the clicked view against the binding's views; any other view does nothing here.
        when(view){
            mBaseBinding!!.ivLabelManager->{
                openActivity(LabelManagerAct::class.java)
            }
            mBaseBinding!!.llSearch->{//搜索
                openActivity(SearchAct::class.java)
            }

        }
    }

    override fun isImmersionEnabled(): Boolean {
        // Returns the opposite of the parent's setting.
        return !super.isImmersionEnabled()
    }

    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }

    override fun onReload() {
        // The loaded labels come back through showData, which rebuilds the tabs.
        presenter.loadLabels()
    }

    /**
     * 获取当前所选标签的id
     */
    val currentLabelId: Int
        get() = labels[mBaseBinding!!.vpTab.currentItem].id

    /**
     * 设置标签
     * @param labes 标签列表
     */
    fun setupTabs(labes: List<LableLisfEntityItem>) {
        // Clearing first keeps repeated calls from piling up tabs.
        labels.clear()//清楚数据
        //1 构建标签
        val articleCategory = LableLisfEntityItem(0, "推荐", 0, 0)
        labels.add(articleCategory)
        labels.addAll(labes)

        //2 设置页面适配器
        val pagerAdapter = RecommedPagerAdapter(childFragmentManager, labels, LifecycleRegistry(this))
        mBaseBinding!!.vpTab.adapter = pagerAdapter
        // A limit equal to the tab count keeps every page alive off screen.
        mBaseBinding!!.vpTab.offscreenPageLimit = labels.size
        mBaseBinding!!.vpTab.setPageTransformer(ParallaxTransformer())

        //3 设置导航栏
        val commonNavigator = CommonNavigator(baseActivity())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Read at call time, so the count follows the current contents of labels.
                return labels.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = WrapPagerIndicator(context)
                indicator.fillColor = ResLoaderUtils.getColor(R.color.nav_txt_on)
                indicator.roundRadius = UIUtil.dip2px(context, 6.0).toFloat()
                // The integer resource is treated as dp and turned into pixels; a value of 4 at
                // density 3 would give 12px.
                indicator.verticalPadding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    ResLoaderUtils.getInteger(R.integer.number_4).toFloat(),
                    context.resources.displayMetrics
                ).toInt()
                indicator.horizontalPadding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    ResLoaderUtils.getInteger(R.integer.number_10).toFloat(),
                    context.resources.displayMetrics
                ).toInt()
                return indicator
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                // This local shadows the field and holds only the item for position i.
                val labels = labels.get(i)
                simplePagerTitleView.text =labels?.name
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,ResLoaderUtils.getInteger(R.integer.number_14).toFloat())
                simplePagerTitleView.typeface = Typeface.DEFAULT_BOLD
                // Only the unselected color follows dark mode; the selected color is white either
                // way.
                if (DarkModeUtils.isDarkMode(baseActivity())) {
                    simplePagerTitleView.normalColor = ResLoaderUtils.getColor(R.color.white)
                }else{
                    simplePagerTitleView.normalColor = ResLoaderUtils.getColor(R.color.common_text_color)
                }
                simplePagerTitleView.selectedColor = ResLoaderUtils.getColor(R.color.white)
                simplePagerTitleView.setPadding(ResLoaderUtils.getDimenPixels(R.dimen.dp_10),ResLoaderUtils.getDimenPixels(R.dimen.dp_10),ResLoaderUtils.getDimenPixels(R.dimen.dp_10),ResLoaderUtils.getDimenPixels(R.dimen.dp_10))
                simplePagerTitleView.setOnClickListener {
                    // A tap jumps the pager to this tab's index; the bind at the end moves the
                    // indicator to match.
                    mBaseBinding!!.vpTab.currentItem = i
                }
                return simplePagerTitleView
            }
        }
        mBaseBinding!!.tabGroup.setNavigator(commonNavigator)//设置Tab

        //4 绑定ViewPager与导航栏
        ViewPagerHelper.bind(mBaseBinding!!.tabGroup, mBaseBinding!!.vpTab)
    }

}
