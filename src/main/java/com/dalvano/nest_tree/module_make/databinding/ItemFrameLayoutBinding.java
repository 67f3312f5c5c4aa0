/*
 * Binds a layer item whose FrameLayout root is itself exposed as flItemLayer, alongside an image
 * and a text child. inflate creates the tree without attaching, optionally adds it to the parent,
 * then calls bind. bind resolves the two children by id and reports the first missing one by its
 * resource name.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;

public final class ItemFrameLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flItemLayer;

    @NonNull
    public final AppCompatImageView ivLayerImg;

    @NonNull
    public final AppCompatTextView tvLayerText;

    private ItemFrameLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flItemLayer, @NonNull AppCompatImageView ivLayerImg,
            @NonNull AppCompatTextView tvLayerText) {
        this.rootView = rootView;
        this.flItemLayer = flItemLayer;
        this.ivLayerImg = ivLayerImg;
        this.tvLayerText = tvLayerText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachment separate from inflation means the value handed to bind is the item's
        // root, never the parent.
        View root = inflater.inflate(R.layout.item_frame_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFrameLayoutBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error message.
        int id;
        missingId: {
            // flItemLayer is the root itself, so it needs no lookup and sets no id. A
            // non-FrameLayout root throws ClassCastException here, before any child is checked.
            FrameLayout flItemLayer = (FrameLayout) rootView;

            id = R.id.ivLayerImg;
            AppCompatImageView ivLayerImg = rootView.findViewById(id);
            // The image is checked before the text, so when both are missing the error names
            // ivLayerImg.
            if (ivLayerImg == null) {
                break missingId;
            }

            id = R.id.tvLayerText;
            AppCompatTextView tvLayerText = rootView.findViewById(id);
            if (tvLayerText == null) {
                break missingId;
            }

            // The first two arguments are the same object, so getRoot() and flItemLayer always
            // refer to one view.
            return new ItemFrameLayoutBinding((FrameLayout) rootView, flItemLayer, ivLayerImg,
                    tvLayerText);
        }
        // The message carries a full resource name, e.g. of the form package:id/tvLayerText when
        // only the text view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
