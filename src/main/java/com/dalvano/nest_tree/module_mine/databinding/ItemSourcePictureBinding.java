/*
 * Binds the item_source_picture layout: a FrameLayout root with an AppCompatImageView and a
 * ShapeTextView found by id. Either inflate method ends in bind, which looks up ivTemplate and
 * then tvTag. bind constructs only when both exist, so the final fields are never null, and
 * otherwise throws naming the first missing id.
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

public final class ItemSourcePictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivTemplate;

  @NonNull
  public final ShapeTextView tvTag;

  private ItemSourcePictureBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivTemplate, @NonNull ShapeTextView tvTag) {
    this.rootView = rootView;
    this.ivTemplate = ivTemplate;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourcePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourcePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent yields layout params for the root. Keeping attachToRoot false makes inflate
    // return the root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_source_picture, parent, false);
    // parent is dereferenced when attachToParent is true, so it must not be null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourcePictureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // Any missing view breaks out of this block with id pointing at it, skipping the return.
    missingId: {
      id = R.id.ivTemplate;
      AppCompatImageView ivTemplate = (AppCompatImageView) rootView.findViewById(id);
      if (ivTemplate == null) {
        break missingId;
      }

      id = R.id.tvTag;
      ShapeTextView tvTag = (ShapeTextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout throws ClassCastException here.
      return new ItemSourcePictureBinding((FrameLayout) rootView, ivTemplate, tvTag);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
