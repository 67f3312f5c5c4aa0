/*
 * Binds the common_recycler_layout layout, whose root is a SmartRefreshLayout wrapping an
 * AutoLoadRecyclerViews list. inflate builds the tree and hands it to bind. bind finds the list by
 * id and reuses the root as commonRefreshLayout, so getRoot and commonRefreshLayout return the
 * same object. The list is the only view that can be reported missing, through a
 * NullPointerException carrying its resource name.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.widget_ui.AutoLoadRecyclerViews;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommonRecyclerLayoutBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AutoLoadRecyclerViews commonRecy;

  @NonNull
  public final SmartRefreshLayout commonRefreshLayout;

  private CommonRecyclerLayoutBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AutoLoadRecyclerViews commonRecy,
      @NonNull SmartRefreshLayout commonRefreshLayout) {
    this.rootView = rootView;
    this.commonRecy = commonRecy;
    this.commonRefreshLayout = commonRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecyclerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches afterwards, and only when
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.common_recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecyclerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The only id lookup; a missing common_recy breaks out with id still set to it.
      id = R.id.common_recy;
      AutoLoadRecyclerViews commonRecy = rootView.findViewById(id);
      if (commonRecy == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it cannot be missing; a root of another type
      // fails here with ClassCastException.
      SmartRefreshLayout commonRefreshLayout = (SmartRefreshLayout) rootView;

      return new CommonRecyclerLayoutBinding((SmartRefreshLayout) rootView, commonRecy,
          commonRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
