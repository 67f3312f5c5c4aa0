/*
 * Binds the view_stick_image layout, a FrameLayout root holding an image view, a MagicIndicator
 * and a ViewPager2, to typed fields. inflate passes the inflated root to bind, which finds the
 * three children by id and throws a NullPointerException naming the first one missing. The root is
 * exposed both by getRoot and as flImgLayout.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvano.nest_tree.module_make.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ViewStickImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flImgLayout;

  @NonNull
  public final AppCompatImageView ivImgOk;

  @NonNull
  public final MagicIndicator tabGroup;

  @NonNull
  public final ViewPager2 vpImg;

  private ViewStickImageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flImgLayout,
      @NonNull AppCompatImageView ivImgOk, @NonNull MagicIndicator tabGroup,
      @NonNull ViewPager2 vpImg) {
    this.rootView = rootView;
    this.flImgLayout = flImgLayout;
    this.ivImgOk = ivImgOk;
    this.tabGroup = tabGroup;
    this.vpImg = vpImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStickImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView after inflation, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_stick_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickImageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      // The root stands in for flImgLayout, so it must be a FrameLayout or the cast throws
      // ClassCastException before any id is checked.
      FrameLayout flImgLayout = (FrameLayout) rootView;

      id = R.id.ivImgOk;
      AppCompatImageView ivImgOk = rootView.findViewById(id);
      if (ivImgOk == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      MagicIndicator tabGroup = rootView.findViewById(id);
      if (tabGroup == null) {
        break missingId;
      }

      // vpImg is checked last, so reaching the return means all three lookups found their views
      // and every field of the binding is set.
      id = R.id.vpImg;
      ViewPager2 vpImg = rootView.findViewById(id);
      if (vpImg == null) {
        break missingId;
      }

      return new ViewStickImageBinding((FrameLayout) rootView, flImgLayout, ivImgOk, tabGroup,
          vpImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
