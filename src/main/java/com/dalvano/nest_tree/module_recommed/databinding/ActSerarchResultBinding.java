/*
 * Binds the act_serarch_result layout: a LinearLayoutCompat root with a RecyclerView, commonRecy,
 * and a SwipeRefreshLayout, swipeLayout. inflate builds the tree, and bind looks up both children,
 * throwing a NullPointerException that names the first one missing.
 */
package com.dalvano.nest_tree.module_recommed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_recommed.R;

public final class ActSerarchResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView commonRecy;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    private ActSerarchResultBinding(@NonNull LinearLayoutCompat rootView,
                                    @NonNull RecyclerView commonRecy, @NonNull SwipeRefreshLayout swipeLayout) {
        this.rootView = rootView;
        this.commonRecy = commonRecy;
        this.swipeLayout = swipeLayout;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActSerarchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActSerarchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToParent false, so layout params come from the parent without
        // attaching. The addView call below requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.act_serarch_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActSerarchResultBinding bind(@NonNull View rootView) {
        // Look up each required view; a missing one is reported by its resource name.
        int id;
        missingId:
        {
            // commonRecy is tried before swipeLayout. If both are absent, the message names only
            // commonRecy, because the block exits on the first null.
            id = R.id.commonRecy;
            RecyclerView commonRecy = (RecyclerView) rootView.findViewById(id);
            if (commonRecy == null) {
                break missingId;
            }

            id = R.id.swipeLayout;
            SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView.findViewById(id);
            if (swipeLayout == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's root is not a
            // LinearLayoutCompat.
            return new ActSerarchResultBinding((LinearLayoutCompat) rootView, commonRecy, swipeLayout);
        }
        // getResourceName gives the full package:type/entry form of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
