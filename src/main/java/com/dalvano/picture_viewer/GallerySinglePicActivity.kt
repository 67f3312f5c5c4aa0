/*
 * Shows one image full screen in a PhotoView, taken either from a drawable resource ("resId") or
 * downloaded with Glide ("url"). "resId" wins when both are present, and if neither is present the
 * screen stays empty. The "offsetX", "offsetY", "width" and "height" extras are each 0 when
 * absent, and they are passed to showImage along with the bitmap. The resource path builds the
 * view at once in onCreate, while the url path builds it only in Glide's callback. Once photoView
 * is set, back goes to its handleBackPressed instead of closing.
 */
package com.dalvano.picture_viewer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.picture_viewer.databinding.ActivityGalleryBinding
import com.dalvano.picture_viewer.widget.PhotoView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

/**
 * Description: 单张图片预览
 */
class GallerySinglePicActivity : AppCompatActivity() {
    private lateinit var activityGalleryBinding: ActivityGalleryBinding
    /**
     * Stays null until a bitmap is shown, and that decides how back behaves.
     */
    private var photoView: PhotoView? = null

    /**
     * Back closes the screen as usual until a PhotoView exists. With "url", that is only after the
     * bitmap has loaded.
     */
    override fun onBackPressed() {
        if (null != photoView) {
            photoView!!.handleBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityGalleryBinding = ActivityGalleryBinding.inflate(layoutInflater)
        setContentView(activityGalleryBinding.root)
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.black)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).autoDarkModeEnable(true, 0.2f)
        when {
            intent.hasExtra("resId") -> {
                // The 0 default is never used, since hasExtra checked the key first.
                var bmp = BitmapFactory.decodeResource(resources, intent.getIntExtra("resId", 0))
                photoView = PhotoView(this)
                photoView!!.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                photoView!!.showImage(
                    intent.getIntExtra("offsetX", 0),
                    intent.getIntExtra("offsetY", 0),
                    intent.getIntExtra("width", 0),
                    intent.getIntExtra("height", 0),
                    bmp
                )
                activityGalleryBinding.linearLayout.addView(photoView)
            }
            intent.hasExtra("url") -> {
                // with(this) ties the request to this activity's lifecycle, and the image is
                // fetched and decoded off the main thread, so onCreate returns before any view
                // exists.
                GlideApp
                    .with(this).asBitmap()
                    .load(intent.getStringExtra("url"))
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {}
                        // The view is built only once the bitmap arrives. Until then the screen is
                        // blank and back closes it.
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // this@GallerySinglePicActivity is needed because a bare this inside
                            // the object is the CustomTarget.
                            photoView = PhotoView(this@GallerySinglePicActivity)
                            photoView!!.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            // Reads the same intent extras as the resId branch, at the moment the
                            // bitmap arrives.
                            photoView!!.showImage(
                                intent.getIntExtra("offsetX", 0),
                                intent.getIntExtra("offsetY", 0),
                                intent.getIntExtra("width", 0),
                                intent.getIntExtra("height", 0),
                                resource
                            )
                            activityGalleryBinding.linearLayout.addView(photoView)
                        }
                    })
            }
        }
    }
}
