/*
 * Binds the fragment_parts_face layout. inflate builds the views and calls bind, which requires
 * the include_parts_face view under the root, wraps it as a CommonDispatchRecyclerBinding, and
 * stores it together with the root.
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

public final class FragmentPartsFaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonDispatchRecyclerBinding includePartsFace;

  private FragmentPartsFaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonDispatchRecyclerBinding includePartsFace) {
    this.rootView = rootView;
    this.includePartsFace = includePartsFace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartsFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartsFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_parts_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartsFaceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and reaches the error
    // path.
    int id;
    missingId: {
      id = R.id.include_parts_face;
      // findViewById checks the root itself and then its descendants, so the view may sit at any
      // depth inside the layout.
      View includePartsFace = rootView.findViewById(id);
      if (includePartsFace == null) {
        break missingId;
      }
      CommonDispatchRecyclerBinding binding_includePartsFace = CommonDispatchRecyclerBinding.bind(includePartsFace);

      // The cast assumes the layout's root is a ConstraintLayout; a root of another type makes it
      // throw ClassCastException.
      return new FragmentPartsFaceBinding((ConstraintLayout) rootView, binding_includePartsFace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
