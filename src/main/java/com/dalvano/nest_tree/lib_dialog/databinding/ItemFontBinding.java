/*
 * Wraps an inflated item_font layout whose root view is itself the font image, so the binding
 * holds the same AppCompatImageView twice: once as the root and once as ivFont.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;

/**
 * A view Binding class for the layout R.layout.item_font.
 */
public final class ItemFontBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView ivFont;

  private ItemFontBinding(@NonNull AppCompatImageView rootView, @NonNull AppCompatImageView ivFont) {
    this.rootView = rootView;
    this.ivFont = ivFont;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the new root is returned rather than the parent; when
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.item_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed here; a root that is not an AppCompatImageView fails with
    // ClassCastException.
    AppCompatImageView iv_font = (AppCompatImageView) rootView;

    return new ItemFontBinding((AppCompatImageView) rootView, iv_font);
  }
}
