/*
 * Binds the fragment_template layout, whose LinearLayout root holds a RecyclerView and a
 * SwipeRefreshLayout, to typed final fields. The inflate overloads create the tree and hand its
 * root to bind, which resolves both IDs before calling the private constructor, so a returned
 * binding never has a null field.
 */
package com.dalvano.nest_tree.module_template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_template.R;

public final class FragmentTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonRecy;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonRecy, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.commonRecy = commonRecy;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that bind receives the inflated root, not the parent. The
    // parent must be non-null if attachToParent is true, otherwise addView fails on null.
    View root = inflater.inflate(R.layout.fragment_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // id keeps the last ID tried, so if commonRecy is found but swipeLayout is not, the error
    // message names swipeLayout.
    missingId: {
      id = R.id.commonRecy;
      RecyclerView commonRecy = rootView.findViewById(id);
      if (commonRecy == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentTemplateBinding((LinearLayout) rootView, commonRecy, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
