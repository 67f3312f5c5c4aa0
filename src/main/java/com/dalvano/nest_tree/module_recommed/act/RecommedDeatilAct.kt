/*
 * Shows one image at full size and lets the user save it. initData reads the image path from the
 * intent and displays the image. It also fetches the image separately as a file to learn whether
 * it is a GIF. The resulting isGif flag is passed with the path to the presenter's downFile when
 * the save view is tapped. showData is empty, so no presenter result changes this screen.
 */
package com.dalvano.nest_tree.module_recommed.act

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import com.dalvano.nest_tree.common.app.AppActivity
import com.dalvano.nest_tree.lib_base.utils.executor.ThreadManager
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp
import com.dalvano.nest_tree.module_recommed.R
import com.dalvano.nest_tree.module_recommed.databinding.ActRecommedDeatilsBinding
import com.dalvano.nest_tree.module_recommed.impl.HomeImpl
import com.dalvano.nest_tree.module_recommed.presenter.HomePresenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

/**
 * @File: RecommedDeatilAct
 * @Description: 描述图片详情大图+存储到本地
 */
class RecommedDeatilAct : AppActivity<ActRecommedDeatilsBinding, HomePresenter>(), HomeImpl {
    private var cacheFile: File? = null
    private var resourceDrawable: Drawable? = null
    /**
     * Stays false until the file load in initData finishes, so a tap on save before then passes
     * false.
     */
    private var isGif:Boolean=false
    private var callMessage = ""
    private var imagePath = ""
    private var threadPool = ThreadManager.getThreadPool()
    override fun isSwipeBackEnabled(): Boolean {
        return !super.isSwipeBackEnabled()
    }

    override fun showData(homeEntity: Any) {

    }

    override fun createPresenter(): HomePresenter {
        return HomePresenter()
    }

    override fun getLayoutId(): Int {
        return  R.layout.act_recommed_deatils
    }

    override fun initData() {
        // A missing extra gives the text "null" here, since toString on a null String? returns
        // that string.
        imagePath=intent.getStringExtra("chart_recommed_image_path").toString()
        // Display load. RoundedCorners takes its radius in pixels, so the corner size does not
        // scale with screen density.
        GlideApp.with(getContext()).load(imagePath).apply(RequestOptions().transform(RoundedCorners(8))).into(binding.ivImage)
        GlideApp.with(getContext())
            .asFile()
            .load(imagePath)
            .into(object :CustomTarget<File>(){
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                //获取元素的类型
                val filePath = resource.path
                val options = BitmapFactory.Options()
                // inJustDecodeBounds：如果为true，Decoder 将返回Bitmap为null，但是
                //输出的参数例如out即Width，out.Height and out即中MimeType仍旧会被设置
                options.inJustDecodeBounds = true
                // With inJustDecodeBounds set, this reads only the header and fills outMimeType
                // without allocating pixels. If the file cannot be decoded, outMimeType stays null
                // and isGif is false.
                BitmapFactory.decodeFile(filePath, options)
                val imageType = options.outMimeType
                isGif=imageType?.contains("gif") == true
            }
            override fun onLoadCleared(placeholder: Drawable?) {}

        })

    }

    override fun initView() {
        titleBar.setTitle("详情")
        titleBar.setRightTitle("收藏")
        titleBar.setRightTitleColor(Color.parseColor("#181818"))
        titleBar.setRightTitleSize(2,14f)
        setClickListeners(binding.tvSave)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v==binding.tvSave) presenter.downFile(imagePath,0,isGif)
    }

    override fun getTitleBarId(): Int {
        return 0
    }
}
