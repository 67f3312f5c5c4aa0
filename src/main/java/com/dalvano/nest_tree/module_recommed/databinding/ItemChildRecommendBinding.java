/*
 * Wraps item_child_recommend, a FrameLayout root with a RatioImageView ivImage and a ShapeTextView
 * tvTag. Both inflate paths call bind, which resolves the two children by id. It returns a holder
 * whose fields are never null, or throws an exception naming the first missing id.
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

public final class ItemChildRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioImageView ivImage;

  @NonNull
  public final ShapeTextView tvTag;

  private ItemChildRecommendBinding(@NonNull FrameLayout rootView, @NonNull RatioImageView ivImage,
      @NonNull ShapeTextView tvTag) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params suited to parent.
    // The addView that follows needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_child_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivImage;
      RatioImageView ivImage = (RatioImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // This lookup runs only once ivImage was found, so a failure here reports tvTag.
      id = R.id.tvTag;
      ShapeTextView tvTag = (ShapeTextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // rootView must itself be the FrameLayout root; the cast throws ClassCastException for any
      // other type.
      return new ItemChildRecommendBinding((FrameLayout) rootView, ivImage, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
