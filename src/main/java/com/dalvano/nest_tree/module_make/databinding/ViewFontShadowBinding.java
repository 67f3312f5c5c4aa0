/*
 * Binds the controls of the view_font_shadow layout to typed fields: two image views, a color
 * list, a seek bar and a progress label, all under a LinearLayoutCompat root. Both inflate
 * overloads end in bind, and a view inflated elsewhere can be passed to bind directly, so every
 * path gets the same checks. bind looks up each child by id and returns a binding only when every
 * one is found. The root is stored twice, as rootView and as llControlShadow, so both fields reach
 * one container.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;

public final class ViewFontShadowBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivControlShadowColor;

  @NonNull
  public final AppCompatImageView ivShadowReset;

  @NonNull
  public final LinearLayoutCompat llControlShadow;

  @NonNull
  public final RecyclerView rvFontShadowColor;

  @NonNull
  public final AppCompatSeekBar seekBarShadow;

  @NonNull
  public final AppCompatTextView tvShadowProgress;

  private ViewFontShadowBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivControlShadowColor, @NonNull AppCompatImageView ivShadowReset,
      @NonNull LinearLayoutCompat llControlShadow, @NonNull RecyclerView rvFontShadowColor,
      @NonNull AppCompatSeekBar seekBarShadow, @NonNull AppCompatTextView tvShadowProgress) {
    this.rootView = rootView;
    this.ivControlShadowColor = ivControlShadowColor;
    this.ivShadowReset = ivShadowReset;
    this.llControlShadow = llControlShadow;
    this.rvFontShadowColor = rvFontShadowColor;
    this.seekBarShadow = seekBarShadow;
    this.tvShadowProgress = tvShadowProgress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFontShadowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params from the root's layout_
    // attributes, so they are dropped until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFontShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params; attaching is done separately with
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_font_shadow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFontShadowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Each break skips the return and reaches the throw with id still holding the failed lookup;
    // if ivShadowReset is absent, id is R.id.ivShadowReset and the message carries that id's full
    // resource name.
    missingId: {
      id = R.id.ivControlShadowColor;
      AppCompatImageView ivControlShadowColor = rootView.findViewById(id);
      if (ivControlShadowColor == null) {
        break missingId;
      }

      id = R.id.ivShadowReset;
      AppCompatImageView ivShadowReset = rootView.findViewById(id);
      if (ivShadowReset == null) {
        break missingId;
      }

      // The root itself is used as llControlShadow, so bind needs a LinearLayoutCompat root and
      // fails with ClassCastException otherwise; id is not changed here.
      LinearLayoutCompat llControlShadow = (LinearLayoutCompat) rootView;

      id = R.id.rvFontShadowColor;
      RecyclerView rvFontShadowColor = rootView.findViewById(id);
      if (rvFontShadowColor == null) {
        break missingId;
      }

      id = R.id.seekBarShadow;
      AppCompatSeekBar seekBarShadow = rootView.findViewById(id);
      if (seekBarShadow == null) {
        break missingId;
      }

      id = R.id.tvShadowProgress;
      AppCompatTextView tvShadowProgress = rootView.findViewById(id);
      if (tvShadowProgress == null) {
        break missingId;
      }

      return new ViewFontShadowBinding((LinearLayoutCompat) rootView, ivControlShadowColor,
          ivShadowReset, llControlShadow, rvFontShadowColor, seekBarShadow, tvShadowProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
