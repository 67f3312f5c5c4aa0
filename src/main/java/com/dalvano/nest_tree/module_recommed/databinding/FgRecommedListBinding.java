/*
 * Holds typed references into fg_recommed_list: a LinearLayoutCompat root with an
 * AutoLoadRecyclerViews and a MySwipeRefreshLayout found by id. inflate builds the tree and hands
 * it to bind. bind checks commonRecy first and swipeLayout second, so when both are absent the
 * error names commonRecy.
 */
package com.dalvano.nest_tree.module_recommed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_recommed.R;
import com.dalvano.nest_tree.widget_ui.AutoLoadRecyclerViews;
import com.dalvano.nest_tree.widget_ui.viewpager.MySwipeRefreshLayout;

public final class FgRecommedListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AutoLoadRecyclerViews commonRecy;

  @NonNull
  public final MySwipeRefreshLayout swipeLayout;

  private FgRecommedListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AutoLoadRecyclerViews commonRecy, @NonNull MySwipeRefreshLayout swipeLayout) {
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
  public static FgRecommedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgRecommedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching the root. The optional addView below does
    // the attaching instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_recommed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgRecommedListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.commonRecy;
      AutoLoadRecyclerViews commonRecy = (AutoLoadRecyclerViews) rootView.findViewById(id);
      if (commonRecy == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so a break always carries the id that failed.
      id = R.id.swipeLayout;
      MySwipeRefreshLayout swipeLayout = (MySwipeRefreshLayout) rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root is cast, not searched, so bind must get the layout's own LinearLayoutCompat root.
      // Passing an ancestor would still find the children but then fail the cast.
      return new FgRecommedListBinding((LinearLayoutCompat) rootView, commonRecy, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
