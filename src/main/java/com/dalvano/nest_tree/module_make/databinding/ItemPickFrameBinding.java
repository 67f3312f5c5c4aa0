/*
 * Binds a layout that is one AppCompatImageView, exposed both as the root and as ivPickFrame.
 * inflate builds the view and passes it to bind, which only checks for null and casts, since there
 * are no children to look up.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;

public final class ItemPickFrameBinding implements ViewBinding {
    @NonNull
    private final AppCompatImageView rootView;

    @NonNull
    public final AppCompatImageView ivPickFrame;

    private ItemPickFrameBinding(@NonNull AppCompatImageView rootView,
            @NonNull AppCompatImageView ivPickFrame) {
        this.rootView = rootView;
        this.ivPickFrame = ivPickFrame;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPickFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPickFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment happens after inflation, so bind receives the image view itself rather than
        // the parent.
        View root = inflater.inflate(R.layout.item_pick_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPickFrameBinding bind(@NonNull View rootView) {
        // A null root is rejected here with a NullPointerException whose message is rootView,
        // before any cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // ivPickFrame is the root itself; a root of any other type throws ClassCastException on
        // this cast.
        AppCompatImageView ivPickFrame = (AppCompatImageView) rootView;

        return new ItemPickFrameBinding((AppCompatImageView) rootView, ivPickFrame);
    }
}
