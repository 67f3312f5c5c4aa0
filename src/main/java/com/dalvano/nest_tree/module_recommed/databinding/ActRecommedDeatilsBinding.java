/*
 * Binds the act_recommed_deatils layout: a RelativeLayout root with an image view, ivImage, and a
 * text view, tvSave. inflate creates the tree, and bind resolves both children by id, throwing a
 * NullPointerException that names the first one not found.
 */
package com.dalvano.nest_tree.module_recommed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_recommed.R;

public final class ActRecommedDeatilsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivImage;

    @NonNull
    public final AppCompatTextView tvSave;

    private ActRecommedDeatilsBinding(@NonNull RelativeLayout rootView,
                                      @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView tvSave) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvSave = tvSave;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActRecommedDeatilsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActRecommedDeatilsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so this method controls attaching. parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.act_recommed_deatils, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActRecommedDeatilsBinding bind(@NonNull View rootView) {
        // Look up each required view; a missing one is reported by its resource name.
        int id;
        missingId:
        {
            // Children are checked in order, ivImage then tvSave, and id is updated before each
            // lookup so the error names the one that failed. If both are missing, only ivImage is
            // reported, because the block exits on the first null.
            id = R.id.ivImage;
            AppCompatImageView ivImage = (AppCompatImageView) rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvSave;
            AppCompatTextView tvSave = (AppCompatTextView) rootView.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            // Casting the root assumes the layout's root element is a RelativeLayout, otherwise a
            // ClassCastException is thrown.
            return new ActRecommedDeatilsBinding((RelativeLayout) rootView, ivImage, tvSave);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
