/*
 * Binds the item_collect_manager layout: a FrameLayout root holding an AppCompatImageView and an
 * AppCompatCheckedTextView found by id. Callers inflate through either inflate method or hand an
 * existing view to bind. bind checks both lookups and constructs only when both succeed, so the
 * instance's fields are never null.
 */
package com.dalvano.nest_tree.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_mine.R;

public final class ItemCollectManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivExpression;

  /**
   * Typed AppCompatCheckedTextView, so this view carries a checked state through setChecked and
   * isChecked.
   */
  @NonNull
  public final AppCompatCheckedTextView ivSelect;

  private ItemCollectManagerBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivExpression,
      @NonNull AppCompatCheckedTextView ivSelect) {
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
  public static ItemCollectManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Because attachToRoot is false, the inflated
    // root is returned, and adding it to the parent is left to the next step.
    View root = inflater.inflate(R.layout.item_collect_manager, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectManagerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // Each null lookup jumps past the return to the throw, with id still set to the failed id.
    missingId: {
      id = R.id.ivExpression;
      AppCompatImageView ivExpression = (AppCompatImageView) rootView.findViewById(id);
      if (ivExpression == null) {
        break missingId;
      }

      // Reached only if ivExpression was found. If both views are missing, the error names
      // ivExpression.
      id = R.id.ivSelect;
      AppCompatCheckedTextView ivSelect = (AppCompatCheckedTextView) rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ItemCollectManagerBinding((FrameLayout) rootView, ivExpression, ivSelect);
    }
    // Turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
