/*
 * Wraps the common_dispatch_recycler layout: a SmartRefreshLayout root that contains a
 * DispatchRecyclerView. bind reuses the root as the refresh layout field and finds only the
 * recycler by id. Both inflate overloads route through bind, so every holder has been checked for
 * that one child.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.widget_ui.DispatchRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommonDispatchRecyclerBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * Refers to the root view itself, obtained by a cast in bind, so it and getRoot() always return
   * the same SmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout commonRefreshLayout;

  @NonNull
  public final DispatchRecyclerView dispatchRecy;

  private CommonDispatchRecyclerBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout commonRefreshLayout,
      @NonNull DispatchRecyclerView dispatchRecy) {
    this.rootView = rootView;
    this.commonRefreshLayout = commonRefreshLayout;
    this.dispatchRecy = dispatchRecy;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDispatchRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDispatchRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false gives the root parent's layout params but returns the
    // root, not parent. The following addView dereferences parent, so it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.common_dispatch_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDispatchRecyclerBinding bind(@NonNull View rootView) {
    // On a missing view, `id` holds the id that failed to resolve.
    int id;
    missingId: {
      // The cast happens before id is first assigned, so a wrong root type surfaces as
      // ClassCastException. A missing recycler is reported under the dispatch_recy name.
      SmartRefreshLayout commonRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.dispatch_recy;
      DispatchRecyclerView dispatchRecy = rootView.findViewById(id);
      if (dispatchRecy == null) {
        break missingId;
      }

      return new CommonDispatchRecyclerBinding((SmartRefreshLayout) rootView, commonRefreshLayout,
          dispatchRecy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
