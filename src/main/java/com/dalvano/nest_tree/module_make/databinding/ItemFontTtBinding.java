/*
 * Holds the views of a font list item: a download progress button, two image views and a text view
 * under a FrameLayout root. Inflation always detaches first and then optionally adds the root to
 * the parent, so bind works on the layout root. bind resolves the four children in a fixed order
 * and builds the holder only when all four exist. If any child is missing it throws with that
 * child's resource name instead.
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
import com.dalvano.nest_tree.widget_ui.DownLoadProgressButton;

public final class ItemFontTtBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DownLoadProgressButton customProgressBt;

    @NonNull
    public final AppCompatImageView ivDownLoadTag;

    @NonNull
    public final AppCompatImageView ivTypeface;

    @NonNull
    public final AppCompatTextView tvSystemTypeFace;

    private ItemFontTtBinding(@NonNull FrameLayout rootView,
            @NonNull DownLoadProgressButton customProgressBt,
            @NonNull AppCompatImageView ivDownLoadTag, @NonNull AppCompatImageView ivTypeface,
            @NonNull AppCompatTextView tvSystemTypeFace) {
        this.rootView = rootView;
        this.customProgressBt = customProgressBt;
        this.ivDownLoadTag = ivDownLoadTag;
        this.ivTypeface = ivTypeface;
        this.tvSystemTypeFace = tvSystemTypeFace;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFontTtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFontTtBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching lets the root pick up that container's layout
        // params without being added yet.
        View root = inflater.inflate(R.layout.item_font_tt, parent, false);
        if (attachToParent) {
            // This needs a non-null parent whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFontTtBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error message.
        int id;
        missingId: {
            // Lookups stop at the first miss, so only one id is reported. For example, if
            // ivDownLoadTag and tvSystemTypeFace are both absent, the error names ivDownLoadTag,
            // because it is checked first.
            id = R.id.customProgressBt;
            DownLoadProgressButton customProgressBt = rootView.findViewById(id);
            if (customProgressBt == null) {
                break missingId;
            }

            id = R.id.ivDownLoadTag;
            AppCompatImageView ivDownLoadTag = rootView.findViewById(id);
            if (ivDownLoadTag == null) {
                break missingId;
            }

            id = R.id.ivTypeface;
            AppCompatImageView ivTypeface = rootView.findViewById(id);
            if (ivTypeface == null) {
                break missingId;
            }

            id = R.id.tvSystemTypeFace;
            AppCompatTextView tvSystemTypeFace = rootView.findViewById(id);
            if (tvSystemTypeFace == null) {
                break missingId;
            }

            // The root must be a FrameLayout; anything else throws ClassCastException here after
            // all four lookups succeed.
            return new ItemFontTtBinding((FrameLayout) rootView, customProgressBt, ivDownLoadTag,
                    ivTypeface, tvSystemTypeFace);
        }
        // With id still holding R.id.ivTypeface, for example, the message ends with a name of the
        // form package:id/ivTypeface.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
