/*
 * Binds the act_label layout: a LinearLayoutCompat root holding one RecyclerView, rvLabel. inflate
 * builds the view tree and hands it to bind, which looks up the child by id and fails at once if
 * it is absent.
 */
package com.dalvano.nest_tree.module_recommed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_recommed.R;

public final class ActLabelBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView rvLabel;

    private ActLabelBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView rvLabel) {
        this.rootView = rootView;
        this.rvLabel = rvLabel;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActLabelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached, so the parent only supplies layout params. Attaching is done
        // by hand below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.act_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActLabelBinding bind(@NonNull View rootView) {
        // Look up each required view; a missing one is reported by its resource name.
        int id;
        missingId:
        {
            id = R.id.rvLabel;
            RecyclerView rvLabel = (RecyclerView) rootView.findViewById(id);
            if (rvLabel == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // LinearLayoutCompat.
            return new ActLabelBinding((LinearLayoutCompat) rootView, rvLabel);
        }
        // id still holds the last id tried, so when rvLabel is missing the message names it,
        // ending in id/rvLabel.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
