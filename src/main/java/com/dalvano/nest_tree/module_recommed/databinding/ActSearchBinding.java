/*
 * Binds the act_search layout, whose LinearLayoutCompat root holds a toolbar, a SearchEditText, a
 * cancel text, a SwipeRefreshLayout and a RecyclerView. inflate builds the tree, and bind resolves
 * five children by id in a fixed order, stopping at the first absent one and reporting its
 * resource name. The root view fills two fields, rootView and rlSearchContainer.
 */
package com.dalvano.nest_tree.module_recommed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_recommed.R;
import com.dalvano.nest_tree.widget_ui.SearchEditText;

public final class ActSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView commonRecy;

    /**
     * Not looked up by id: it is the root view itself, so this field and getRoot return the same
     * object.
     */
    @NonNull
    public final LinearLayoutCompat rlSearchContainer;

    @NonNull
    public final SearchEditText searchEt;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvCancel;

    private ActSearchBinding(@NonNull LinearLayoutCompat rootView,
                             @NonNull RecyclerView commonRecy,
                             @NonNull LinearLayoutCompat rlSearchContainer,
                             @NonNull SearchEditText searchEt,
                             @NonNull SwipeRefreshLayout swipeLayout,
                             @NonNull Toolbar toolbar,
                             @NonNull AppCompatTextView tvCancel) {
        this.rootView = rootView;
        this.commonRecy = commonRecy;
        this.rlSearchContainer = rlSearchContainer;
        this.searchEt = searchEt;
        this.swipeLayout = swipeLayout;
        this.toolbar = toolbar;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added by hand when asked. parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.act_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActSearchBinding bind(@NonNull View rootView) {
        // Look up each required view; a missing one is reported by its resource name.
        int id;
        missingId:
        {
            // Lookup order is commonRecy, searchEt, swipeLayout, toolbar, tv_cancel, and id is set
            // before each lookup. For example, if toolbar is missing and all earlier views are
            // present, the message names id/toolbar.
            id = R.id.commonRecy;
            RecyclerView commonRecy = (RecyclerView) rootView.findViewById(id);
            if (commonRecy == null) {
                break missingId;
            }

            // The container is the root, so no lookup or null check is needed and id stays at
            // commonRecy. This cast throws ClassCastException if the root is not a
            // LinearLayoutCompat.
            LinearLayoutCompat rlSearchContainer = (LinearLayoutCompat) rootView;

            id = R.id.searchEt;
            SearchEditText searchEt = (SearchEditText) rootView.findViewById(id);
            if (searchEt == null) {
                break missingId;
            }

            id = R.id.swipeLayout;
            SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView.findViewById(id);
            if (swipeLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The resource id is tv_cancel while the field is tvCancel, so a missing-view message
            // shows the underscore form.
            id = R.id.tv_cancel;
            AppCompatTextView tvCancel = (AppCompatTextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            return new ActSearchBinding((LinearLayoutCompat) rootView, commonRecy, rlSearchContainer,
                    searchEt, swipeLayout, toolbar, tvCancel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
