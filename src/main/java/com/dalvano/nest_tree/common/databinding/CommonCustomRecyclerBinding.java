/*
 * Wraps the common_custom_recycler layout, whose root is itself a SmartRefreshLayout holding a
 * CustomRecyclerView. bind uses the root directly as the refresh layout and looks up only the
 * recycler by id, so just one child is checked. It throws when that child is missing.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.widget_ui.CustomRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommonCustomRecyclerBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * This is the same object as the root. bind takes it by casting rootView rather than by an id
   * lookup, so it and getRoot() return one view.
   */
  @NonNull
  public final SmartRefreshLayout commonRefreshLayout;

  @NonNull
  public final CustomRecyclerView customRecy;

  private CommonCustomRecyclerBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout commonRefreshLayout, @NonNull CustomRecyclerView customRecy) {
    this.rootView = rootView;
    this.commonRefreshLayout = commonRefreshLayout;
    this.customRecy = customRecy;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonCustomRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonCustomRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it takes parent's layout params, then added by hand. That
    // step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_custom_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonCustomRecyclerBinding bind(@NonNull View rootView) {
    // On a missing view, `id` holds the id that failed to resolve.
    int id;
    missingId: {
      // If the root is not a SmartRefreshLayout, this cast throws ClassCastException before any
      // lookup. Because id is assigned only afterwards, the missing-view message can only ever
      // name custom_recy.
      SmartRefreshLayout commonRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.custom_recy;
      CustomRecyclerView customRecy = rootView.findViewById(id);
      if (customRecy == null) {
        break missingId;
      }

      return new CommonCustomRecyclerBinding((SmartRefreshLayout) rootView, commonRefreshLayout,
          customRecy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
