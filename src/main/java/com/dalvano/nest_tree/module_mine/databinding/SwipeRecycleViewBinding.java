/*
 * Binds the swipe_recycle_view layout, whose root is itself a SwipeRecyclerView, so no child
 * lookup by id takes place. bind checks the root for null, casts it, and stores it in both
 * rootView and recycleView. Both inflate methods end in bind.
 */
package com.dalvano.nest_tree.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_mine.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class SwipeRecycleViewBinding implements ViewBinding {
  @NonNull
  private final SwipeRecyclerView rootView;

  @NonNull
  public final SwipeRecyclerView recycleView;

  private SwipeRecycleViewBinding(@NonNull SwipeRecyclerView rootView,
      @NonNull SwipeRecyclerView recycleView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public SwipeRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeRecycleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attachToRoot false returns the SwipeRecyclerView
    // root itself, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.swipe_recycle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeRecycleViewBinding bind(@NonNull View rootView) {
    // An explicit check, since no findViewById call runs here to reject a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type throws ClassCastException, before construction.
    SwipeRecyclerView recycleView = (SwipeRecyclerView) rootView;

    // The same reference is passed twice, so getRoot() and recycleView are one object.
    return new SwipeRecycleViewBinding((SwipeRecyclerView) rootView, recycleView);
  }
}
