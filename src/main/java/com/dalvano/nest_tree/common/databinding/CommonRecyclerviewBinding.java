/*
 * Binds the common_recyclerview layout: a LinearLayout root, exposed also as llCommonRecyclerview,
 * around an AutoLoadRecyclerViews list. The inflate overloads build the tree and call bind. bind
 * looks up the list by id and reuses the root for the LinearLayout field, so that field and
 * getRoot share one object. A missing list ends in a NullPointerException that names
 * common_recyclerview.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.widget_ui.AutoLoadRecyclerViews;

public final class CommonRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoLoadRecyclerViews commonRecyclerview;

  @NonNull
  public final LinearLayout llCommonRecyclerview;

  private CommonRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull AutoLoadRecyclerViews commonRecyclerview,
      @NonNull LinearLayout llCommonRecyclerview) {
    this.rootView = rootView;
    this.commonRecyclerview = commonRecyclerview;
    this.llCommonRecyclerview = llCommonRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_recyclerview, parent, false);
    // Attaching happens here rather than in inflate; a true flag with a null parent throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonRecyclerviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lone lookup; when it misses, id already holds common_recyclerview for the message
      // below.
      id = R.id.common_recyclerview;
      AutoLoadRecyclerViews commonRecyclerview = rootView.findViewById(id);
      if (commonRecyclerview == null) {
        break missingId;
      }

      // No lookup is needed because the LinearLayout is the root; a root of another type throws
      // ClassCastException.
      LinearLayout llCommonRecyclerview = (LinearLayout) rootView;

      return new CommonRecyclerviewBinding((LinearLayout) rootView, commonRecyclerview,
          llCommonRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
