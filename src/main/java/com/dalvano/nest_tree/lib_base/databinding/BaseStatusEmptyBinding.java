/*
 * Binds the base_status_empty layout: a FrameLayout root holding a Lottie animation and a tip text
 * view. Inflation always ends in bind, which resolves both children by id and returns the holder.
 * If either child is absent, it throws an exception naming that child.
 */
package com.dalvano.nest_tree.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvano.nest_tree.lib_base.R;

public final class BaseStatusEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Uses the same animation_view id as the blank status layout, but is bound here as a
   * LottieAnimationView.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView tvTip;

  private BaseStatusEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseStatusEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseStatusEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_status_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseStatusEmptyBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, so when both children are missing only animation_view is named
    // in the exception.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = (LottieAnimationView) rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = (AppCompatTextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new BaseStatusEmptyBinding((FrameLayout) rootView, animationView, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract that callers of bind and
    // inflate rely on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
