/*
 * Edits one map pack's cover and title, starting from a Pageage passed under the key
 * "map_pack_info". initData loads the cover, center-cropped into a circle, and the title. Clicking
 * the cover opens ChooseMapPackModeAct with the pack, and clicking the name opens the nickname
 * screen route with the pack id. Changes made on those screens come back as event-bus messages
 * 3005 (new title) and 3006 (new cover). mPageage is lateinit, so initData has to run before any
 * click reads it.
 */
package com.dalvano.nest_tree.module_mine.act

import android.os.Bundle
import android.view.View

import stat.agent.click.track.hook.ClickStat

import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.common.app.AppPresenter
import com.dalvano.nest_tree.common_entiy.chart.Pageage
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.entiy.EventMessage
import com.dalvano.nest_tree.lib_base.utils.NAV
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_mine.R
import com.dalvano.nest_tree.module_mine.databinding.ActEditorEditorMapPackBinding
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * 编辑表情包信息Activity
 */
class EditorMapPackInfoAct : AppActivity<ActEditorEditorMapPackBinding, AppPresenter<*>?>() {


    /**
     * 表情包信息
     */
    private lateinit var mPageage: Pageage

    override fun getLayoutId(): Int {
        return R.layout.act_editor_editor_map_pack
    }

    override fun isSwipeBackEnabled(): Boolean {
        return !super.isSwipeBackEnabled()
    }

    override fun isStatusBarEnabled(): Boolean {
        return !super.isStatusBarEnabled()
    }

    override fun initData() {
        // If this has not run before a click, reading mPageage throws
        // UninitializedPropertyAccessException.
        mPageage = getParcelable("map_pack_info")
        GlideApp.with(getContext())
            .load(mPageage.cover)
            .transform(
                MultiTransformation(
                    CenterCrop(), CircleCrop()
                )
            )
            .into(binding!!.ivAvatar)
        binding.cmMapPackName.setRightText(mPageage.title)
    }

    override fun initView() {
        titleBar.setLineVisible(false)
        titleBar.setTitle("编辑表情包信息")
        setOnClickListeners(binding.cmMapPackCover,binding.cmMapPackName)
    }

    override fun onEventBus(event: Any?) {
        super.onEventBus(event)
        if (event is EventMessage<*>){
            val message : EventMessage<Any> = event as EventMessage<Any>
            // Code 3005 sets the message data's text as the title, and code 3006 loads the message
            // data's text as the cover with the same circle crop as initData.
            if(message.code == 3005){
                binding.cmMapPackName.setRightText(message.data.toString())
            }else if (message.code == 3006){
                GlideApp.with(getContext())
                    .load(message.data.toString())
                    .transform(
                        MultiTransformation(
                            CenterCrop(), CircleCrop()
                        )
                    )
                    .into(binding!!.ivAvatar)
            }
        }
    }

    override fun onClick(view: View?) {
        ClickStat.trackClick(this, view)
        val isCover = view == binding.cmMapPackCover
        if (isCover) {
            val bundle = BundleAction.bundle
            bundle.putParcelable("map_pack_info",mPageage)
            //编辑页只对图包主人开放，选封面页据此显示相册和素材
            bundle.putBoolean("is_currentuser", true)
            openActivity(ChooseMapPackModeAct::class.java, bundle)
        }else if(view == binding.cmMapPackName){
            val extra =Bundle()
            // Type 1 and the pack id are passed to the nickname screen, which can then report the
            // new name back through event 3005.
            extra.putInt("type", 1)
            extra.putInt("pack_id", mPageage.id)
            NAV.navigate("/mine/SetNickNameActivity", extra)
        }
    }

    /**
     * The screen has no presenter, so any saving happens on the screens it opens.
     */
    override fun createPresenter(): AppPresenter<*>? {
        return null
    }

    override fun getStatusLayoutId(): Int {
        return 0
    }
}
