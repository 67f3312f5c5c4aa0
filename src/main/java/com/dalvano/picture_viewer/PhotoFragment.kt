/*
 * Shows one pager page. After its view is created, it loads the address from the arguments with
 * Glide. When the bitmap arrives, it adds a full-size PhotoView and passes it the source rect's
 * position and size. exitAction goes to the PhotoView both when the view is built and again on
 * each back press, so a value set after loading still applies. onDestroyView drops binding and
 * photoView, which lets a late Glide callback return without touching a destroyed view.
 */
package com.dalvano.picture_viewer

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.picture_viewer.databinding.FragmentPhotoBinding
import com.dalvano.picture_viewer.widget.PhotoView

/**
 * Argument keys, written by newInstance and read in onViewCreated.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 一页大图：ARG_PARAM1 为图片地址，ARG_PARAM2 为图片在屏幕上的原位置（Rect，可缺）。
 */
class PhotoFragment : Fragment() {
    private var binding: FragmentPhotoBinding? = null
    private var photoView: PhotoView? = null

    /** 返回时缩回原位后执行，为空时关闭所在页面 */
    var exitAction: Runnable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPhotoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing rect becomes an empty Rect, so showImage gets 0, 0, 0, 0.
        val source = requireArguments().getParcelable<Rect>(ARG_PARAM2) ?: Rect()
        GlideApp.with(this).asBitmap()
            .load(requireArguments().getString(ARG_PARAM1))
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // binding is null once onDestroyView has run, so a bitmap arriving after that
                    // is dropped.
                    val container = binding?.linearLayout ?: return
                    photoView = PhotoView(container.context).apply {
                        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        exitAction = this@PhotoFragment.exitAction
                        showImage(source.left, source.top, source.width(), source.height(), resource)
                    }
                    container.addView(photoView)
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        photoView = null
    }

    /**
     * 图片已显示时缩回原位再退出，否则直接退出
     */
    fun handleBackPressed() {
        val view = photoView
        if (view != null) {
            view.exitAction = exitAction
            view.handleBackPressed()
        } else {
            (exitAction ?: Runnable { activity?.finish() }).run()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(url: String, source: Rect? = null): PhotoFragment = PhotoFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_PARAM1, url)
                // A null source is stored as null and read back as an empty Rect.
                putParcelable(ARG_PARAM2, source)
            }
        }
    }
}
