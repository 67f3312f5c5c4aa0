/*
 * Binds a sticker item made of a FrameLayout root around one image view. Both inflate overloads
 * finish in bind. bind looks the image up by id and either builds the holder or throws with that
 * id's resource name.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;

public final class ItemStickerImgBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivStickerImg;

    private ItemStickerImgBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView ivStickerImg) {
        this.rootView = rootView;
        this.ivStickerImg = ivStickerImg;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStickerImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStickerImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent may be null; when given, it only supplies layout params, because attaching
        // happens in the next step.
        View root = inflater.inflate(R.layout.item_sticker_img, parent, false);
        if (attachToParent) {
            // If attachToParent is true, the parent must be non-null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStickerImgBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.ivStickerImg;
            // findViewById also matches the root itself or any descendant carrying this id.
            AppCompatImageView ivStickerImg = rootView.findViewById(id);
            if (ivStickerImg == null) {
                break missingId;
            }

            // If the root is not a FrameLayout, this cast throws ClassCastException even though
            // the image was found.
            return new ItemStickerImgBinding((FrameLayout) rootView, ivStickerImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
