/*
 * Binds the act_search_chart layout: a LinearLayout root holding a RecyclerView, a
 * PasswordEditText named etSearchContent, a SwipeRefreshLayout, a Toolbar and a ShapeTextView
 * named tvSearch. inflate creates the tree, and bind fetches the five children in order. It fails
 * on the first absent one, naming it by resource name.
 */
package com.dalvano.nest_tree.module_recommed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_recommed.R;
import com.dalvano.nest_tree.widget_ui.PasswordEditText;
import com.hjq.shape.view.ShapeTextView;

public final class ActSearchChartBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView commonRecy;

    /**
     * Typed as PasswordEditText, so the layout must declare that widget class at
     * et_search_content, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final PasswordEditText etSearchContent;

    @NonNull
    public final SwipeRefreshLayout swipeLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Declared as the shape library's ShapeTextView, so the element at tvSearch must be of that
     * class for the cast in bind to succeed.
     */
    @NonNull
    public final ShapeTextView tvSearch;

    private ActSearchChartBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView commonRecy,
                                  @NonNull PasswordEditText etSearchContent,
                                  @NonNull SwipeRefreshLayout swipeLayout, @NonNull Toolbar toolbar,
                                  @NonNull ShapeTextView tvSearch) {
        this.rootView = rootView;
        this.commonRecy = commonRecy;
        this.etSearchContent = etSearchContent;
        this.swipeLayout = swipeLayout;
        this.toolbar = toolbar;
        this.tvSearch = tvSearch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActSearchChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActSearchChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, so the parent only provides layout params until the view is added
        // below. The parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.act_search_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActSearchChartBinding bind(@NonNull View rootView) {
        // Look up each required view; a missing one is reported by its resource name.
        int id;
        missingId:
        {
            // Checked in order: commonRecy, et_search_content, swipeLayout, toolbar, tvSearch. id
            // tracks the view being tried, so if swipeLayout is absent the error ends in
            // id/swipeLayout and later views are never checked.
            id = R.id.commonRecy;
            RecyclerView commonRecy = (RecyclerView) rootView.findViewById(id);
            if (commonRecy == null) {
                break missingId;
            }

            id = R.id.et_search_content;
            PasswordEditText etSearchContent = (PasswordEditText) rootView.findViewById(id);
            if (etSearchContent == null) {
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

            id = R.id.tvSearch;
            ShapeTextView tvSearch = (ShapeTextView) rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            // The root cast requires the layout root to be a LinearLayout.
            return new ActSearchChartBinding((LinearLayout) rootView, commonRecy, etSearchContent,
                    swipeLayout, toolbar, tvSearch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
