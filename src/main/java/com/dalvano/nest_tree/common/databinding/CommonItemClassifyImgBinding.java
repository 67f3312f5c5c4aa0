/*
 * Holds typed references into the common_item_classify_img layout: a FrameLayout root and one
 * AppCompatImageView. Both inflate overloads build the view tree from that resource and hand it to
 * bind, which finds the image view by id and wraps root and child in a new instance. bind can also
 * be called on a tree that is already inflated. If the image view is absent, bind throws a
 * NullPointerException that names its resource.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;

public final class CommonItemClassifyImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  private CommonItemClassifyImgBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemClassifyImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemClassifyImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent's layout params shape the root without attaching
    // it; addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_item_classify_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemClassifyImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivImage;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; a root of any other type throws
      // ClassCastException here.
      return new CommonItemClassifyImgBinding((FrameLayout) rootView, ivImage);
    }
    // Reached only through a break, so id holds the lookup that failed and the message names that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
