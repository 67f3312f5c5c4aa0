/*
 * Binds the item_template_layout layout, a FrameLayout root holding a RatioImageView and a
 * ShapeTextView, to typed final fields. inflate creates the tree and passes its root to bind. bind
 * looks up both IDs in order and builds the instance only when neither is missing; otherwise it
 * throws with the name of the first missing ID.
 */
package com.dalvano.nest_tree.module_template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_template.R;
import com.dalvano.nest_tree.widget_ui.nine.RatioImageView;
import com.hjq.shape.view.ShapeTextView;

public final class ItemTemplateLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioImageView ivTemplate;

  @NonNull
  public final ShapeTextView tvTag;

  private ItemTemplateLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RatioImageView ivTemplate, @NonNull ShapeTextView tvTag) {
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
  public static ItemTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so bind gets the FrameLayout root rather than the
    // parent. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_template_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = R.id.ivTemplate;
      RatioImageView ivTemplate = rootView.findViewById(id);
      if (ivTemplate == null) {
        break missingId;
      }

      id = R.id.tvTag;
      ShapeTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemTemplateLayoutBinding((FrameLayout) rootView, ivTemplate, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
