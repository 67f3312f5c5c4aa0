/*
 * Turns the fragment_parts_body layout into typed fields. Both inflate methods build the view tree
 * and hand its root to bind, which finds the included recycler layout by id, wraps it in a
 * CommonDispatchRecyclerBinding and returns the new instance, or throws when that view is absent.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.databinding.CommonDispatchRecyclerBinding;
import com.dalvano.nest_tree.module_make.R;

public final class FragmentPartsBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonDispatchRecyclerBinding includePartsBody;

  private FragmentPartsBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonDispatchRecyclerBinding includePartsBody) {
    this.rootView = rootView;
    this.includePartsBody = includePartsBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartsBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartsBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root's layout attributes become LayoutParams for
    // that parent, and attaching is done afterwards. When attachToParent is true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_parts_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartsBodyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_parts_body;
      View includePartsBody = rootView.findViewById(id);
      if (includePartsBody == null) {
        // The break leaves id on the lookup that failed, so the exception below names that view.
        break missingId;
      }
      CommonDispatchRecyclerBinding binding_includePartsBody = CommonDispatchRecyclerBinding.bind(includePartsBody);

      return new FragmentPartsBodyBinding((ConstraintLayout) rootView, binding_includePartsBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
