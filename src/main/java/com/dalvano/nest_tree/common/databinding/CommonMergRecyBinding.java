/*
 * Wraps the common_merg_recy layout, whose views are added straight into a caller's ViewGroup, so
 * the binding's root is that parent and it keeps no child views. inflate attaches the layout's
 * content to parent, then calls bind on parent.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;

public final class CommonMergRecyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CommonMergRecyBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMergRecyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches, so the layout's views become
    // children of parent.
    inflater.inflate(R.layout.common_merg_recy, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonMergRecyBinding bind(@NonNull View rootView) {
    // A null root is rejected with the parameter name as the message instead of being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommonMergRecyBinding(rootView);
  }
}
