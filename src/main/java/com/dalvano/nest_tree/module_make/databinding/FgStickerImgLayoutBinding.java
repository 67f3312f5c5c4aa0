/*
 * Gives typed access to a layout whose root is a FrameLayout holding an auto-loading recycler list
 * and a swipe-refresh container. Both inflate overloads end in bind. bind looks up each child by
 * id under the root and fails fast with the resource name of the first child it cannot find. Only
 * when every child is found does it build the holder, whose fields are final and never re-read
 * from the view tree.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;
import com.dalvano.nest_tree.widget_ui.AutoLoadRecyclerViews;
import com.dalvano.nest_tree.widget_ui.viewpager.MySwipeRefreshLayout;

public final class FgStickerImgLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AutoLoadRecyclerViews commonRecy;

    @NonNull
    public final MySwipeRefreshLayout swipeLayout;

    private FgStickerImgLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull AutoLoadRecyclerViews commonRecy, @NonNull MySwipeRefreshLayout swipeLayout) {
        this.rootView = rootView;
        this.commonRecy = commonRecy;
        this.swipeLayout = swipeLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FgStickerImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FgStickerImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is never attached during inflation, so bind always receives the layout's own
        // root; attaching during inflation would make inflate return the parent instead.
        View root = inflater.inflate(R.layout.fg_sticker_img_layout, parent, false);
        // Passing true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FgStickerImgLayoutBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.commonRecy;
            AutoLoadRecyclerViews commonRecy = rootView.findViewById(id);
            if (commonRecy == null) {
                break missingId;
            }

            id = R.id.swipeLayout;
            MySwipeRefreshLayout swipeLayout = rootView.findViewById(id);
            if (swipeLayout == null) {
                break missingId;
            }

            // If the root passed to bind is not a FrameLayout, this cast throws ClassCastException
            // even when both children were found.
            return new FgStickerImgLayoutBinding((FrameLayout) rootView, commonRecy, swipeLayout);
        }
        // getResourceName gives a name of the form package:id/swipeLayout, which ends the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
