/*
 * Binds a layout whose root is a single CardView, exposed both as the root and as cvAdd. Since the
 * layout has no child lookups, bind only checks for null and casts.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;

public final class ItemPickColorLayoutBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView cvAdd;

    private ItemPickColorLayoutBinding(@NonNull CardView rootView, @NonNull CardView cvAdd) {
        this.rootView = rootView;
        this.cvAdd = cvAdd;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPickColorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPickColorLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used for layout params during inflation; when attachToParent is true
        // the root is added to it afterwards.
        View root = inflater.inflate(R.layout.item_pick_color_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPickColorLayoutBinding bind(@NonNull View rootView) {
        // This check runs before the cast, so a null root fails with NullPointerException carrying
        // the text rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a CardView throws ClassCastException here, and then cvAdd and
        // getRoot() return the same view.
        CardView cvAdd = (CardView) rootView;

        return new ItemPickColorLayoutBinding((CardView) rootView, cvAdd);
    }
}
