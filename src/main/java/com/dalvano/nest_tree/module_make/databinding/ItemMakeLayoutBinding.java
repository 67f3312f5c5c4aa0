/*
 * Binds item_make_layout, a FrameLayout root holding one image view. inflate creates the views and
 * passes the root to bind, which requires ivMakeImage and keeps it with the root.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;

public final class ItemMakeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Never null on a built instance, as the private constructor is reached only after bind finds
   * this view.
   */
  @NonNull
  public final AppCompatImageView ivMakeImage;

  private ItemMakeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivMakeImage) {
    this.rootView = rootView;
    this.ivMakeImage = ivMakeImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_make_layout, parent, false);
    // The root is added at the end of parent's children. Inflating with attachToRoot false first
    // makes the inflater return the layout's own root rather than the parent, which is the view
    // bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivMakeImage;
      AppCompatImageView ivMakeImage = rootView.findViewById(id);
      if (ivMakeImage == null) {
        break missingId;
      }

      return new ItemMakeLayoutBinding((FrameLayout) rootView, ivMakeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
