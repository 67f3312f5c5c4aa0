/*
 * Carries one banner entry as four public string fields and makes it Parcelable so it can be
 * passed between Android components. The Parcel constructor and writeToParcel read and write the
 * same four strings in the same order.
 */
package com.dalvano.nest_tree.common_entiy.slipcase.home;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description: banner bean
 */
public class  BannerEntiy implements Parcelable {

    /**
     * id : 7971422
     * recommend_name : 《安静的心去愿望》
     * image : https://img.bookshop.example/banner/62a4768efc5c4b49-40b32c3bd0e208ed.jpg
     * type : 3
     */
    /**
     * id
     */
    public String id;
    /**
     * recommend_name
     */
    public String recommend_name;
    /**
     * image
     */
    public String image;
    /**
     * type
     */
    public String type;

    /**
     * Reads the fields in the exact order writeToParcel writes them (id, recommend_name, image,
     * type); reordering either side shifts every value into the wrong field.
     */
    public BannerEntiy(Parcel in) {
        id = in.readString();
        recommend_name = in.readString();
        image = in.readString();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(recommend_name);
        dest.writeString(image);
        dest.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BannerEntiy> CREATOR = new Creator<BannerEntiy>() {
        @Override
        public BannerEntiy createFromParcel(Parcel in) {
            return new BannerEntiy(in);
        }

        @Override
        public BannerEntiy[] newArray(int size) {
            return new BannerEntiy[size];
        }
    };



}
