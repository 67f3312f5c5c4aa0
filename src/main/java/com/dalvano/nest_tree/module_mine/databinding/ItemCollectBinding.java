/*
 * Binds the item_collect layout: a FrameLayout root with a RatioImageView and a ShapeTextView
 * found by id. Both inflate methods end in bind. bind looks up the two views in order and throws,
 * naming the first missing id, unless both exist, so the final fields are never null.
 */
package com.dalvano.nest_tree.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_mine.R;
import com.dalvano.nest_tree.widget_ui.nine.RatioImageView;
import com.hjq.shape.view.ShapeTextView;

public final class ItemCollectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioImageView ivRecommendImage;

  @NonNull
  public final ShapeTextView tvTag;

  private ItemCollectBinding(@NonNull FrameLayout rootView,
      @NonNull RatioImageView ivRecommendImage, @NonNull ShapeTextView tvTag) {
    this.rootView = rootView;
    this.ivRecommendImage = ivRecommendImage;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToRoot stays false so that the inflated root,
    // not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.item_collect, parent, false);
    // parent is dereferenced here, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // Breaking out leaves id at the lookup that failed. For example, if only tvTag is missing, id
    // equals R.id.tvTag when the throw is reached.
    missingId: {
      id = R.id.ivRecommendImage;
      RatioImageView ivRecommendImage = (RatioImageView) rootView.findViewById(id);
      if (ivRecommendImage == null) {
        break missingId;
      }

      id = R.id.tvTag;
      ShapeTextView tvTag = (ShapeTextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemCollectBinding((FrameLayout) rootView, ivRecommendImage, tvTag);
    }
    // The message carries the resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
