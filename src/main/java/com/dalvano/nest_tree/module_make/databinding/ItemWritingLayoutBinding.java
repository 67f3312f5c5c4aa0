/*
 * Binds a layout that is one AppCompatTextView, exposed both as the root and as tvTxt. Because
 * there is no child lookup, bind reduces to a null check and a cast, and both fields then point to
 * the same view.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;

public final class ItemWritingLayoutBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    @NonNull
    public final AppCompatTextView tvTxt;

    private ItemWritingLayoutBinding(@NonNull AppCompatTextView rootView,
            @NonNull AppCompatTextView tvTxt) {
        this.rootView = rootView;
        this.tvTxt = tvTxt;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWritingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWritingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only affects layout params during inflation; adding to it happens afterwards,
        // so bind gets the text view itself.
        View root = inflater.inflate(R.layout.item_writing_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWritingLayoutBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is rootView, before the
        // cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an AppCompatTextView throws ClassCastException on this cast.
        AppCompatTextView tvTxt = (AppCompatTextView) rootView;

        return new ItemWritingLayoutBinding((AppCompatTextView) rootView, tvTxt);
    }
}
