/*
 * Binds item_home_layout, keeping a FrameLayout root, a RatioImageView ivRecommendImage and a
 * ShapeTextView tvTag. inflate turns the layout into views and passes the root to bind. bind looks
 * up ivRecommendImage and then tvTag, returning a holder only when both exist and otherwise
 * throwing with the first missing id's name.
 */
package com.dalvano.nest_tree.module_recommed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_recommed.R;
import com.dalvano.nest_tree.widget_ui.nine.RatioImageView;
import com.hjq.shape.view.ShapeTextView;

public final class ItemHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioImageView ivRecommendImage;

  @NonNull
  public final ShapeTextView tvTag;

  private ItemHomeLayoutBinding(@NonNull FrameLayout rootView,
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
  public static ItemHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the conditional addView does that, so
    // attachToParent true with parent null fails there.
    View root = inflater.inflate(R.layout.item_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivRecommendImage;
      RatioImageView ivRecommendImage = (RatioImageView) rootView.findViewById(id);
      if (ivRecommendImage == null) {
        break missingId;
      }

      id = R.id.tvTag;
      // The cast throws ClassCastException if the view under this id is not a ShapeTextView.
      ShapeTextView tvTag = (ShapeTextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemHomeLayoutBinding((FrameLayout) rootView, ivRecommendImage, tvTag);
    }
    // id still holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
