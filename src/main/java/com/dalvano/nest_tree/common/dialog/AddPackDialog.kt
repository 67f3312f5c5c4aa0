/*
 * A bottom dialog that adds the target set by setTargetInfo either through its header row or into
 * one of the packs listed below it. initView binds the list, adds the header row and starts
 * loadCollectCount, whose total fills the header label; rows come from loadMinePacks. Tapping the
 * header runs submitAddPack with packIds and type, and tapping a row runs addEmoticonToPack with
 * imageUrl. Every request builds a sorted parameter map with time and accesstoken, sends it with
 * EncryptionUtil.signParams of that same map, runs on the io scheduler and delivers on the main
 * thread; errors are only printed.
 */
package com.dalvano.nest_tree.common.dialog

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.dalvano.nest_tree.common.R
import com.dalvano.nest_tree.common.api.chart.ChartApiUtil
import com.dalvano.nest_tree.common.app.AppGlobal
import com.dalvano.nest_tree.common.databinding.DialogAddPackBinding
import com.dalvano.nest_tree.common.dialog.adapter.DialogMinePackAdapter
import com.dalvano.nest_tree.common.utils.EncryptionUtil
import com.dalvano.nest_tree.common.utils.GsonUtil
import com.dalvano.nest_tree.common_entiy.chart.AddEmoEntity
import com.dalvano.nest_tree.common_entiy.chart.MapPackItemEntity
import com.dalvano.nest_tree.common_entiy.chart.MapPackListEntity
import com.dalvano.nest_tree.common_entiy.chart.MineCollectListEntity
import com.dalvano.nest_tree.lib_base.dialog.BaseBottomDialog
import com.dalvano.nest_tree.lib_base.utils.DataTimeUtils
import com.dalvano.nest_tree.lib_net.entiy.BaseEntity
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AddPackDialog:BaseBottomDialog(){

    /**
     * Set in initView and read with !!, so it must not be used before the view is bound.
     */
    private var binding:DialogAddPackBinding? = null
    /**
     * Built on first use in initView; the header row sits above the pack rows.
     */
    private val dialogMinePackAdapter:DialogMinePackAdapter by lazy{
        return@lazy DialogMinePackAdapter()
    }
    /**
     * Header label that onCollectCountLoaded fills; it stays null until initView inflates the
     * header.
     */
    private var likeCountView: AppCompatTextView? = null

    private var likeItemView:View? = null

    var imageUrl = ""
    var packIds = ""
    /**
     * Stays -1000 until setTargetInfo runs; it is sent as "type" by submitAddPack.
     */
    var type = -1000
    /**
     * Call this before the header is tapped: submitAddPack sends id as "ids" and type as "type",
     * and a row tap sends imageUrl.
     */
    fun setTargetInfo(imageUrl:String,id:String,type:Int){
        this.type = type
        packIds = id
        this.imageUrl = imageUrl
    }

    override fun initView(view: View){
        binding = DialogAddPackBinding.bind(view)
        binding!!.recyclerMapPack.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = dialogMinePackAdapter
        }
        likeItemView = LayoutInflater.from(context)
            .inflate(R.layout.item_like_pack_layout,null,false)
        likeCountView = likeItemView!!.findViewById(R.id.tvLikeNo)
        dialogMinePackAdapter.addHeaderView(likeItemView!!)
        // The dialog is dismissed before the request starts, and the returned Disposable is not
        // kept, so the call and its toast still happen after the dialog closes.
        likeItemView!!.setOnClickListener {
            dismiss()
            submitAddPack()
        }
        // Each row sends the tapped entity's id with the fixed type 1, not the type set by
        // setTargetInfo.
        dialogMinePackAdapter.setOnItemClickListener { adapter, _, position ->
            dismiss()
            val entity = adapter.data[position] as MapPackItemEntity
            addEmoticonToPack(imageUrl,entity.id,1)
        }
        loadCollectCount()
    }
    fun loadCollectCount() {
        // sortedMapOf orders keys alphabetically, and the same map goes to both signParams and the
        // request, so the signature covers exactly the sent values; page is an Int while page_size
        // is the String "20".
        val map =sortedMapOf<String ,Any?>(
            Pair("time",DataTimeUtils.getCurrentTime()),
            Pair("page",1),
            Pair("page_size","20"),
            Pair("accesstoken", AppGlobal.SlipcaseGlobal().getAccessToken())
        )
        // observeOn(mainThread) is needed because the callback writes to a view.
        ChartApiUtil.mineApi().collectList(map, EncryptionUtil.signParams(map))
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onCollectCountLoaded) { it.printStackTrace() }
    }

    var mineCollectList: MineCollectListEntity? = null

    private fun onCollectCountLoaded(entity: BaseEntity<Any>) {
        // entity.data is untyped, so it is serialized back to JSON and parsed into
        // MineCollectListEntity.
        mineCollectList = GsonUtil.fromJson(Gson().toJson(entity.data), MineCollectListEntity::class.java)
        // A total of 12, for example, is shown as "12个".
        likeCountView!!.text = "${mineCollectList?.total}个"
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_add_pack
    }



    /**
     * Uses the same paging parameters as loadCollectCount; the result fills the rows below the
     * header.
     */
    fun loadMinePacks() {
        val map =sortedMapOf<String,Any?>(
            Pair("time",DataTimeUtils.getCurrentTime()),
            Pair("page",1),
            Pair("page_size","20"),
            Pair("accesstoken",AppGlobal.SlipcaseGlobal().getAccessToken())
        )
        ChartApiUtil.mineApi()
            .packageList(map,EncryptionUtil.signParams(map))
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onMinePackListLoaded) { it.printStackTrace() }
    }

    private fun onMinePackListLoaded(entity:BaseEntity<Any>){
        val result = GsonUtil.fromJson(Gson().toJson(entity.data),MapPackListEntity::class.java)
        // setNewInstance replaces all rows; the header view is kept.
        dialogMinePackAdapter.setNewInstance(result.data.toMutableList())
    }

    /**
     * The single image goes into a one-element list, with the same string passed for both
     * AddEmoEntity fields, and fastjson turns it into a JSON array string sent as "info".
     */
    fun addEmoticonToPack(image:String,id:Int,type:Int){
        val addImageList = ArrayList<AddEmoEntity>()
        addImageList.add(AddEmoEntity(image,image))
        val addEmoJson = JSON.toJSONString(addImageList)
        val map =sortedMapOf<String,Any?>(
            Pair("time",DataTimeUtils.getCurrentTime()),
            Pair("accesstoken",AppGlobal.SlipcaseGlobal().getAccessToken()),
            Pair("info",addEmoJson),
            Pair("type",type),
            Pair("id",id)
        )
        ChartApiUtil.mineApi()
            .addEmoticon(map, EncryptionUtil.signParams(map))
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showEmoAddResult) { it.printStackTrace() }
    }

    private fun showEmoAddResult(entity: BaseEntity<Any>) {
        // Only code 200 gives feedback; any other code is silent.
        if(entity.code == 200){
            ToastUtils.show("添加成功")
        }
    }

    /**
     * Sends packIds and type as they were at tap time; without setTargetInfo that is an empty id
     * and type -1000.
     */
    private fun submitAddPack() {
        val map =sortedMapOf<String,Any?>(
            Pair("time",DataTimeUtils.getCurrentTime()),
            Pair("ids",packIds),
            Pair("type",type),
            Pair("accesstoken", AppGlobal.SlipcaseGlobal().getAccessToken())
        )
        ChartApiUtil.mineApi()
            .collectAdd(map,EncryptionUtil.signParams(map))
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showAddPackResult) { it.printStackTrace() }
    }

    private fun showAddPackResult(entity: BaseEntity<Any>) {
        if(entity.code == 200){
            ToastUtils.show("添加成功")
        }
    }


}
