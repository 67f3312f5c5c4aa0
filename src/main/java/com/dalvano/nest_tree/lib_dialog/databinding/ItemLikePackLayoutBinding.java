/*
 * Gives typed access to the views of the item_like_pack_layout layout: an image, a container and
 * two text views. inflate inflates the layout and hands the root to bind, which finds the four
 * views in order and builds the holder only when all exist; the first missing one ends the search
 * with a NullPointerException naming its id. The root must be a FrameLayout, since bind casts it.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;

public final class ItemLikePackLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivMineLike;

  @NonNull
  public final RelativeLayout rlMineLikeEmo;

  @NonNull
  public final AppCompatTextView tvLikeNo;

  @NonNull
  public final AppCompatTextView tvMineLikeName;

  private ItemLikePackLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivMineLike, @NonNull RelativeLayout rlMineLikeEmo,
      @NonNull AppCompatTextView tvLikeNo, @NonNull AppCompatTextView tvMineLikeName) {
    this.rootView = rootView;
    this.ivMineLike = ivMineLike;
    this.rlMineLikeEmo = rlMineLikeEmo;
    this.tvLikeNo = tvLikeNo;
    this.tvMineLikeName = tvMineLikeName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikePackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikePackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_like_pack_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikePackLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and id keeps the one in progress: if tvLikeNo is absent, the
    // block is left with id equal to R.id.tvLikeNo, tvMineLikeName is not searched, and the
    // message names tvLikeNo.
    missingId: {
      id = R.id.ivMineLike;
      AppCompatImageView ivMineLike = rootView.findViewById(id);
      if (ivMineLike == null) {
        break missingId;
      }

      id = R.id.rlMineLikeEmo;
      RelativeLayout rlMineLikeEmo = rootView.findViewById(id);
      if (rlMineLikeEmo == null) {
        break missingId;
      }

      id = R.id.tvLikeNo;
      AppCompatTextView tvLikeNo = rootView.findViewById(id);
      if (tvLikeNo == null) {
        break missingId;
      }

      id = R.id.tvMineLikeName;
      AppCompatTextView tvMineLikeName = rootView.findViewById(id);
      if (tvMineLikeName == null) {
        break missingId;
      }

      return new ItemLikePackLayoutBinding((FrameLayout) rootView, ivMineLike, rlMineLikeEmo,
          tvLikeNo, tvMineLikeName);
    }
    // getResourceName turns the id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
