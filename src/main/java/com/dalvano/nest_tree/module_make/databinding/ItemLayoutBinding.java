/*
 * Binds a layout with a RelativeLayout root holding an image view and a title text view. Each
 * inflate path passes the created root to bind. bind fetches both children by id and constructs
 * the holder only if both are present, otherwise it throws naming the first missing id.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;

public final class ItemLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    private ItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent may be null when not attaching; its only role here is to supply layout
        // params.
        View root = inflater.inflate(R.layout.item_layout, parent, false);
        if (attachToParent) {
            // A true flag with a null parent fails at addView with NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id for the error message.
        int id;
        missingId: {
            // image is checked before title, so if both are missing only image is named in the
            // error.
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root must really be a RelativeLayout; otherwise this cast throws
            // ClassCastException.
            return new ItemLayoutBinding((RelativeLayout) rootView, image, title);
        }
        // The reported string is a resource name such as package:id/title, not the numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
