/*
 * Wraps the R.layout.view_colors_control tree and exposes its views as non-null public fields.
 * Callers either call inflate, which builds the tree and hands it to bind, or call bind on a tree
 * they already hold. bind finds each required child by ID and throws at the first one that is
 * absent, so a returned binding never has a null field. llControlColor is not looked up: it is the
 * root cast to LinearLayoutCompat, so it and getRoot() are the same object.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;
import com.hjq.shape.view.ShapeView;

public final class ViewColorsControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flItemColor;

  @NonNull
  public final AppCompatImageView ivColorTag;

  @NonNull
  public final AppCompatImageView ivControlColor;

  @NonNull
  public final LinearLayoutCompat llControlColor;

  @NonNull
  public final RecyclerView rvFontColor;

  @NonNull
  public final AppCompatSeekBar seekBarAlpha;

  @NonNull
  public final ShapeView svColor;

  @NonNull
  public final AppCompatTextView tvAlphaProgress;

  /**
   * Private, so an instance can only come from bind, after every lookup has succeeded.
   */
  private ViewColorsControlBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flItemColor, @NonNull AppCompatImageView ivColorTag,
      @NonNull AppCompatImageView ivControlColor, @NonNull LinearLayoutCompat llControlColor,
      @NonNull RecyclerView rvFontColor, @NonNull AppCompatSeekBar seekBarAlpha,
      @NonNull ShapeView svColor, @NonNull AppCompatTextView tvAlphaProgress) {
    this.rootView = rootView;
    this.flItemColor = flItemColor;
    this.ivColorTag = ivColorTag;
    this.ivControlColor = ivControlColor;
    this.llControlColor = llControlColor;
    this.rvFontColor = rvFontColor;
    this.seekBarAlpha = seekBarAlpha;
    this.svColor = svColor;
    this.tvAlphaProgress = tvAlphaProgress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColorsControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the layout's root that depend on a parent are not
    // resolved into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColorsControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so inflate returns the layout's own root view rather than parent.
    // parent still supplies layout params, and attachment is done by hand below. If attachToParent
    // is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.view_colors_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColorsControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and the first null wins. For example, a tree lacking both
      // ivColorTag and svColor breaks out with id equal to R.id.ivColorTag, and svColor is never
      // searched.
      id = R.id.flItemColor;
      FrameLayout flItemColor = rootView.findViewById(id);
      if (flItemColor == null) {
        break missingId;
      }

      id = R.id.ivColorTag;
      AppCompatImageView ivColorTag = rootView.findViewById(id);
      if (ivColorTag == null) {
        break missingId;
      }

      id = R.id.ivControlColor;
      AppCompatImageView ivControlColor = rootView.findViewById(id);
      if (ivControlColor == null) {
        break missingId;
      }

      // The cast throws ClassCastException for any other root type, but only after the three
      // lookups above have passed.
      LinearLayoutCompat llControlColor = (LinearLayoutCompat) rootView;

      id = R.id.rvFontColor;
      RecyclerView rvFontColor = rootView.findViewById(id);
      if (rvFontColor == null) {
        break missingId;
      }

      id = R.id.seekBarAlpha;
      AppCompatSeekBar seekBarAlpha = rootView.findViewById(id);
      if (seekBarAlpha == null) {
        break missingId;
      }

      id = R.id.svColor;
      ShapeView svColor = rootView.findViewById(id);
      if (svColor == null) {
        break missingId;
      }

      id = R.id.tvAlphaProgress;
      AppCompatTextView tvAlphaProgress = rootView.findViewById(id);
      if (tvAlphaProgress == null) {
        break missingId;
      }

      return new ViewColorsControlBinding((LinearLayoutCompat) rootView, flItemColor, ivColorTag,
          ivControlColor, llControlColor, rvFontColor, seekBarAlpha, svColor, tvAlphaProgress);
    }
    // getResourceName turns the integer id into its full package:type/entry name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
