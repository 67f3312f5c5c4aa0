/*
 * Gives typed access to the font color item layout's color frame, tag image and color swatch.
 * inflate inflates the layout and hands the root to bind, which finds the three views in order and
 * builds the holder only when all exist; the first missing one ends the search with a
 * NullPointerException naming its id. The root must be a FrameLayout, since bind casts it.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;
import com.hjq.shape.view.ShapeView;

public final class ItemFontColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flItemColor;

  @NonNull
  public final AppCompatImageView ivColorTag;

  @NonNull
  public final ShapeView svColor;

  private ItemFontColorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flItemColor,
      @NonNull AppCompatImageView ivColorTag, @NonNull ShapeView svColor) {
    this.rootView = rootView;
    this.flItemColor = flItemColor;
    this.ivColorTag = ivColorTag;
    this.svColor = svColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontColorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_font_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the current lookup: if ivColorTag is absent, id still holds R.id.ivColorTag when
    // the block is left, so svColor is never searched and the message names ivColorTag.
    missingId: {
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

      id = R.id.svColor;
      ShapeView svColor = rootView.findViewById(id);
      if (svColor == null) {
        break missingId;
      }

      return new ItemFontColorBinding((FrameLayout) rootView, flItemColor, ivColorTag, svColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
