/*
 * Binds the common_viewpager_layout layout, whose only view is a ViewPager used both as root and
 * as commonPager. inflate builds it from the resource and calls bind, which checks for null and
 * casts the root without any id lookup.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvano.nest_tree.common.R;

public final class CommonViewpagerLayoutBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  @NonNull
  public final ViewPager commonPager;

  private CommonViewpagerLayoutBinding(@NonNull ViewPager rootView,
      @NonNull ViewPager commonPager) {
    this.rootView = rootView;
    this.commonPager = commonPager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView attaches when the flag is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.common_viewpager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewpagerLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ViewPager.
    ViewPager commonPager = (ViewPager) rootView;

    return new CommonViewpagerLayoutBinding((ViewPager) rootView, commonPager);
  }
}
