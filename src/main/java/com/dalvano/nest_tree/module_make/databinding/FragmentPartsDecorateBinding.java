/*
 * Gives typed access to the fragment_parts_decorate layout, whose root must be a ConstraintLayout
 * holding a view with id include_parts_decorate. The inflate methods create the tree and defer to
 * bind, which checks for that view and nests a CommonDispatchRecyclerBinding over it.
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

public final class FragmentPartsDecorateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included layout. The private constructor is called only from bind, which sets this
   * field only after the view was found, so it is never null.
   */
  @NonNull
  public final CommonDispatchRecyclerBinding includePartsDecorate;

  private FragmentPartsDecorateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonDispatchRecyclerBinding includePartsDecorate) {
    this.rootView = rootView;
    this.includePartsDecorate = includePartsDecorate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartsDecorateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot make LayoutParams, so layout_ attributes on the
    // layout's root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartsDecorateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_parts_decorate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartsDecorateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_parts_decorate;
      View includePartsDecorate = rootView.findViewById(id);
      if (includePartsDecorate == null) {
        break missingId;
      }
      CommonDispatchRecyclerBinding binding_includePartsDecorate = CommonDispatchRecyclerBinding.bind(includePartsDecorate);

      return new FragmentPartsDecorateBinding((ConstraintLayout) rootView, binding_includePartsDecorate);
    }
    // Reached only through the break. getResourceName turns the int id into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
