/*
 * Binds the item_map_pack_details_picture_layout layout: a FrameLayout root with an
 * AppCompatImageView and a ShapeTextView located by id. Inflation through either inflate method
 * always finishes in bind. bind looks up ivExpression and then tvTag, and either returns an
 * instance with both fields set or throws naming the first id not found.
 */
package com.dalvano.nest_tree.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_mine.R;
import com.hjq.shape.view.ShapeTextView;

public final class ItemMapPackDetailsPictureLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivExpression;

  @NonNull
  public final ShapeTextView tvTag;

  private ItemMapPackDetailsPictureLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivExpression, @NonNull ShapeTextView tvTag) {
    this.rootView = rootView;
    this.ivExpression = ivExpression;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapPackDetailsPictureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapPackDetailsPictureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root proper layout params. attachToRoot false keeps the return
    // value as the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_map_pack_details_picture_layout, parent, false);
    // parent is used here, so it cannot be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because the root is attached first, a failing bind leaves it in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemMapPackDetailsPictureLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // A break carries control to the throw with id holding the failed lookup, while success
    // returns from within the block.
    missingId: {
      id = R.id.ivExpression;
      AppCompatImageView ivExpression = (AppCompatImageView) rootView.findViewById(id);
      if (ivExpression == null) {
        break missingId;
      }

      id = R.id.tvTag;
      ShapeTextView tvTag = (ShapeTextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is some other view type.
      return new ItemMapPackDetailsPictureLayoutBinding((FrameLayout) rootView, ivExpression,
          tvTag);
    }
    // Builds the error text from the id's resource name so that the missing view is identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
