/*
 * Binds the base_status_blank layout: a FrameLayout root holding an image view and a tip text
 * view. bind checks both children by id before building the holder. Each inflate overload inflates
 * detached, optionally adds the root to a parent, then delegates to bind.
 */
package com.dalvano.nest_tree.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_base.R;

public final class BaseStatusBlankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound through the animation_view id, but typed as a plain AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView animationView;

  @NonNull
  public final AppCompatTextView tvTip;

  private BaseStatusBlankBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView animationView, @NonNull AppCompatTextView tvTip) {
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
  public static BaseStatusBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseStatusBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_status_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseStatusBlankBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.animation_view;
      // findViewById searches the root and its descendants. The cast throws ClassCastException if
      // the id belongs to a view of a different class.
      AppCompatImageView animationView = (AppCompatImageView) rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = (AppCompatTextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new BaseStatusBlankBinding((FrameLayout) rootView, animationView, tvTip);
    }
    // getResourceName gives the full name in the form package:type/entry. A missing tip view is
    // therefore reported with a name ending in :id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
