/*
 * Binds item_make_manager, a FrameLayout root with an image view ivExpression and a checked text
 * view ivSelect. bind looks both up and returns a new instance when each is found; otherwise it
 * throws NullPointerException naming the first missing one.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;

public final class ItemMakeManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivExpression;

  /**
   * Typed as AppCompatCheckedTextView, so it carries a checked state besides its text.
   */
  @NonNull
  public final AppCompatCheckedTextView ivSelect;

  private ItemMakeManagerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivExpression, @NonNull AppCompatCheckedTextView ivSelect) {
    this.rootView = rootView;
    this.ivExpression = ivExpression;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_make_manager, parent, false);
    // If attachToParent is true and parent is null, this fails with NullPointerException, so a
    // parent is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakeManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivExpression;
      AppCompatImageView ivExpression = rootView.findViewById(id);
      if (ivExpression == null) {
        break missingId;
      }

      // Reached only once ivExpression is found. A null here leaves id at R.id.ivSelect, so the
      // message names ivSelect.
      id = R.id.ivSelect;
      AppCompatCheckedTextView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new ItemMakeManagerBinding((FrameLayout) rootView, ivExpression, ivSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
