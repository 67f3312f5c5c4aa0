/*
 * Binds a layout whose root is a RelativeLayout containing one required ImageView. inflate builds
 * the view tree and passes its root to bind. bind finds the image by id, so the holder is created
 * only when that child exists.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;

public final class FramesItemLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView mIv;

    private FramesItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mIv) {
        this.rootView = rootView;
        this.mIv = mIv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FramesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FramesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; adding to it happens below, so
        // bind gets the layout root rather than the parent.
        View root = inflater.inflate(R.layout.frames_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FramesItemLayoutBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error message.
        int id;
        missingId: {
            // findViewById searches the root and all its descendants, so the ImageView may sit at
            // any depth.
            id = R.id.mIv;
            ImageView mIv = rootView.findViewById(id);
            if (mIv == null) {
                break missingId;
            }

            // A root of another type fails this cast with ClassCastException rather than the
            // missing-view message.
            return new FramesItemLayoutBinding((RelativeLayout) rootView, mIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
