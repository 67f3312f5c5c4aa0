/*
 * Binds the common_viewpager2_layout layout, whose single view is a ViewPager2 that serves as both
 * root and commonPager2. inflate builds it from the resource and passes it to bind. bind does no
 * id lookups; it only checks for null and casts, so there is no missing-view error.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvano.nest_tree.common.R;

public final class CommonViewpager2LayoutBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 commonPager2;

  private CommonViewpager2LayoutBinding(@NonNull ViewPager2 rootView,
      @NonNull ViewPager2 commonPager2) {
    this.rootView = rootView;
    this.commonPager2 = commonPager2;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewpager2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewpager2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_viewpager2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewpager2LayoutBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with "rootView" as its message, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    ViewPager2 commonPager2 = (ViewPager2) rootView;

    return new CommonViewpager2LayoutBinding((ViewPager2) rootView, commonPager2);
  }
}
