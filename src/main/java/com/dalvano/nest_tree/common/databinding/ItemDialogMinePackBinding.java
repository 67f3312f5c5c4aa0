/*
 * Binds the item_dialog_mine_pack layout, a LinearLayoutCompat root holding an AppCompatImageView
 * and an AppCompatTextView. Both inflate overloads create the tree and call bind. bind resolves
 * ivImage then tvCount by id and builds the binding only when both exist.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;

public final class ItemDialogMinePackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvCount;

  private ItemDialogMinePackBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivImage, @NonNull AppCompatTextView tvCount) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogMinePackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogMinePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root take layout parameters suited
    // to the parent without being added. addView below runs only for attachToParent true.
    View root = inflater.inflate(R.layout.item_dialog_mine_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogMinePackBinding bind(@NonNull View rootView) {
    int id;
    // ivImage is checked before tvCount, so if both are absent the exception names ivImage.
    missingId: {
      id = R.id.ivImage;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // ClassCastException follows if the root is not a LinearLayoutCompat.
      return new ItemDialogMinePackBinding((LinearLayoutCompat) rootView, ivImage, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
