/*
 * Binds the common_maskable_imageview layout, a RelativeLayout root holding an image view, a
 * ShapeTextView and an AppCompatTextView, to final fields. Either inflate overload builds the tree
 * from that resource and passes it to bind. bind looks up the three children in a fixed order and
 * either returns a new binding or throws. The private constructor sets each field once, so an
 * instance always refers to the views of one tree.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;
import com.hjq.shape.view.ShapeTextView;

public final class CommonMaskableImageviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final ShapeTextView tvIndex;

  @NonNull
  public final AppCompatTextView tvStroke;

  private CommonMaskableImageviewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView itemImage, @NonNull ShapeTextView tvIndex,
      @NonNull AppCompatTextView tvStroke) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.tvIndex = tvIndex;
    this.tvStroke = tvStroke;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMaskableImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMaskableImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_maskable_imageview, parent, false);
    // attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMaskableImageviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run item_image, then tvIndex, then tvStroke, and the first miss stops the rest;
      // with tvIndex and tvStroke both absent, the exception names only tvIndex.
      id = R.id.item_image;
      AppCompatImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      ShapeTextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvStroke;
      AppCompatTextView tvStroke = rootView.findViewById(id);
      if (tvStroke == null) {
        break missingId;
      }

      return new CommonMaskableImageviewBinding((RelativeLayout) rootView, itemImage, tvIndex,
          tvStroke);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
