/*
 * Exposes an image container and a tag label from a layout whose root is a FrameLayout, through
 * the same inflate-then-bind path as the other bindings in this package. bind requires both ids.
 * The container is looked up first, so when both are missing only flImageContainer is named in the
 * exception.
 */
package com.dalvano.nest_tree.widget_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.widget_ui.R;
import com.hjq.shape.view.ShapeTextView;

public final class ViewMultiimageLayioutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout nested under the root; it is a separate view from rootView even though both have
   * the same class.
   */
  @NonNull
  public final FrameLayout flImageContainer;

  /**
   * ShapeTextView comes from an external library, so the layout must declare that class or a
   * subclass under tvTag, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShapeTextView tvTag;

  private ViewMultiimageLayioutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flImageContainer, @NonNull ShapeTextView tvTag) {
    this.rootView = rootView;
    this.flImageContainer = flImageContainer;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultiimageLayioutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMultiimageLayioutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is left to the addView call below, so
    // the returned root is always the FrameLayout from this layout.
    View root = inflater.inflate(R.layout.view_multiimage_layiout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultiimageLayioutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flImageContainer;
      FrameLayout flImageContainer = rootView.findViewById(id);
      if (flImageContainer == null) {
        break missingId;
      }

      id = R.id.tvTag;
      ShapeTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      return new ViewMultiimageLayioutBinding((FrameLayout) rootView, flImageContainer, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
