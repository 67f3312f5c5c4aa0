/*
 * Offers, in a bottom sheet, two ways to add pictures to a map pack: pick from the album or
 * camera, or browse source pictures. Both paths cast the dialog's context to MapPackDetailsAct, so
 * it must be shown from that activity. setTitle must be called before the view is built, because
 * the title is copied only once in initView. mapPackId is read at click time, so it can be set any
 * time before the tap.
 */
package com.dalvano.nest_tree.module_mine.dialog

import android.Manifest
import android.os.Bundle
import android.view.View
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.utils.camera.PictureSelectorUtils
import com.dalvano.nest_tree.lib_base.action.BundleAction
import com.dalvano.nest_tree.lib_base.dialog.BaseBottomDialog
import com.dalvano.nest_tree.lib_dialog.R
import com.dalvano.nest_tree.lib_dialog.databinding.DialogChooseMapPackModeLayoutBinding
import com.dalvano.nest_tree.module_mine.act.MapPackDetailsAct
import com.dalvano.nest_tree.module_mine.act.SourcePictureAct
import com.xuexiang.xaop.annotation.Permission

class ChooseMapPackModeDialog : BaseBottomDialog(), View.OnClickListener {

    private lateinit var binding: DialogChooseMapPackModeLayoutBinding
    private var mapPackId: Int = 0
    private var title: String = ""

    /**
     * The annotation asks for camera permission before the body runs.
     */
    @Permission(Manifest.permission.CAMERA)
    private fun goAlbum() {
        PictureSelectorUtils.openImageOrCamera(
            context as MapPackDetailsAct,
            null,
            AppGlobal.SlipcaseGlobal.RequestCodeConfig().thirdRequestCode,
            9,
            null,
            false
        )
    }

    override fun getLayoutResId(): Int = R.layout.dialog_choose_map_pack_mode_layout

    override fun onClick(v: View?) {
        // Matches on the clicked view itself against the bound views; any other view is ignored.
        when (v) {
            binding.tvAlbum -> {
                goAlbum()
                dismiss()
            }

            binding.tvSource -> {
                val bundle: Bundle = BundleAction.bundle
                // type 0 and the current mapPackId go to SourcePictureAct. If setMapPackId was
                // never called, the id is still 0.
                bundle.putInt("type", 0)
                bundle.putInt("map_pack_id", mapPackId)
                (context as MapPackDetailsAct).openActivity(SourcePictureAct::class.java, bundle)
                dismiss()
            }
        }
    }

    fun setMapPackId(mapPackId: Int) {
        this.mapPackId = mapPackId
    }

    /**
     * This is the only place the views are bound and the stored title is shown; a later setTitle
     * call does not update it.
     */
    override fun initView(v: View) {
        binding = DialogChooseMapPackModeLayoutBinding.bind(v)
        binding.tvAlbum.setOnClickListener(this)
        binding.tvSource.setOnClickListener(this)
        binding.tvTitle.text=title
    }

    fun setTitle(title:String) {
        this.title=title
    }
}
