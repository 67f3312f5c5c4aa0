/*
 * Wraps R.layout.view_crop_menu, whose root must be a FrameLayout, in six required child views
 * plus flCropLayout, which is that root itself. inflate creates the tree and passes it to bind.
 * bind searches for each child by ID in a fixed order and throws on the first one absent, naming
 * it, so a returned binding has no null fields.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;

public final class ViewCropMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCropLayout;

  @NonNull
  public final AppCompatImageView ivCropClose;

  @NonNull
  public final AppCompatImageView ivCropComplete;

  @NonNull
  public final AppCompatTextView tvLeftRotate;

  @NonNull
  public final AppCompatTextView tvLevelFlip;

  @NonNull
  public final AppCompatTextView tvRightRotate;

  @NonNull
  public final AppCompatTextView tvVerticalFlip;

  private ViewCropMenuBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flCropLayout,
      @NonNull AppCompatImageView ivCropClose, @NonNull AppCompatImageView ivCropComplete,
      @NonNull AppCompatTextView tvLeftRotate, @NonNull AppCompatTextView tvLevelFlip,
      @NonNull AppCompatTextView tvRightRotate, @NonNull AppCompatTextView tvVerticalFlip) {
    this.rootView = rootView;
    this.flCropLayout = flCropLayout;
    this.ivCropClose = ivCropClose;
    this.ivCropComplete = ivCropComplete;
    this.tvLeftRotate = tvLeftRotate;
    this.tvLevelFlip = tvLevelFlip;
    this.tvRightRotate = tvRightRotate;
    this.tvVerticalFlip = tvVerticalFlip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCropMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCropMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the call returns the inflated FrameLayout, which bind
    // expects. Any attaching is done next by addView, and that needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_crop_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCropMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any search; a root of another type throws ClassCastException instead of
      // reaching the missing-ID path.
      FrameLayout flCropLayout = (FrameLayout) rootView;

      // The first null stops the search. If both tvLeftRotate and tvVerticalFlip were absent, id
      // would be left as R.id.tvLeftRotate, so only that name appears in the exception.
      id = R.id.ivCropClose;
      AppCompatImageView ivCropClose = rootView.findViewById(id);
      if (ivCropClose == null) {
        break missingId;
      }

      id = R.id.ivCropComplete;
      AppCompatImageView ivCropComplete = rootView.findViewById(id);
      if (ivCropComplete == null) {
        break missingId;
      }

      id = R.id.tvLeftRotate;
      AppCompatTextView tvLeftRotate = rootView.findViewById(id);
      if (tvLeftRotate == null) {
        break missingId;
      }

      id = R.id.tvLevelFlip;
      AppCompatTextView tvLevelFlip = rootView.findViewById(id);
      if (tvLevelFlip == null) {
        break missingId;
      }

      id = R.id.tvRightRotate;
      AppCompatTextView tvRightRotate = rootView.findViewById(id);
      if (tvRightRotate == null) {
        break missingId;
      }

      id = R.id.tvVerticalFlip;
      AppCompatTextView tvVerticalFlip = rootView.findViewById(id);
      if (tvVerticalFlip == null) {
        break missingId;
      }

      return new ViewCropMenuBinding((FrameLayout) rootView, flCropLayout, ivCropClose,
          ivCropComplete, tvLeftRotate, tvLevelFlip, tvRightRotate, tvVerticalFlip);
    }
    // Resolves the stored id to its resource name for the message; an id unknown to these
    // Resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
