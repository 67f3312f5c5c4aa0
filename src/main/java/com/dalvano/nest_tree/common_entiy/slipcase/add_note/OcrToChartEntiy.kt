/*
 * Holds a text-recognition reply: counts, recognized word strings, paragraph entries that each
 * carry a list of ints, and an error code and message. It is Parcelable through a companion named
 * CREATOR, and writeToParcel puts only the five scalar fields into the parcel.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.add_note

import android.os.Parcel
import android.os.Parcelable

class OcrToChartEntiy :Parcelable{
    var log_id: Long? = null
    var words_result_num: Int ?=null
    var paragraphs_result_num:Int ?= null

    var words_result: List<WordsResultBean>? = null
        private set

    // 段落信息
    var paragraphs_result: List<ParagraphsResultBean>? = null
        private set


    var error_code: Int = 0
    var error_msg: String? = null

    class WordsResultBean {
        val words: String? = null

    }

    class ParagraphsResultBean {
        val words_result_idx: List<Int>? = null

    }

    constructor(parcel: Parcel) {



    }

    /**
     * The order in the parcel is log_id, words_result_num, paragraphs_result_num, error_code,
     * error_msg. writeValue tags each nullable box so that a null survives the round trip, while
     * error_code goes as a raw int because it can't be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(log_id)
        parcel.writeValue(words_result_num)
        parcel.writeValue(paragraphs_result_num)
        parcel.writeInt(error_code)
        parcel.writeString(error_msg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OcrToChartEntiy> {
        override fun createFromParcel(parcel: Parcel): OcrToChartEntiy {
            return OcrToChartEntiy(parcel)
        }

        override fun newArray(size: Int): Array<OcrToChartEntiy?> {
            return arrayOfNulls(size)
        }
    }
}
