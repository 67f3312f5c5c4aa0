/*
 * Binds the item_manager_map_pack layout: a LinearLayoutCompat root holding a check box, an image
 * and a count text view. inflate loads the tree and hands it to bind, which finds the three
 * children in a fixed order and throws on the first one missing. The holder stores nothing but
 * these references.
 */
package com.dalvano.nest_tree.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_mine.R;

public final class ItemManagerMapPackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The name cbChek matches the id R.id.cbChek used in bind, so renaming one without the other
   * makes the lookup fail.
   */
  @NonNull
  public final AppCompatCheckBox cbChek;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final AppCompatTextView tvCount;

  private ItemManagerMapPackBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbChek, @NonNull AppCompatImageView ivImage,
      @NonNull AppCompatTextView tvCount) {
    this.rootView = rootView;
    this.cbChek = cbChek;
    this.ivImage = ivImage;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManagerMapPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManagerMapPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so that layout params come from parent; attaching, if requested,
    // is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_manager_map_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManagerMapPackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks cbChek, then ivImage, then tvCount. If ivImage and tvCount are both absent, the block
    // is left at ivImage and the message names only R.id.ivImage.
    missingId: {
      id = R.id.cbChek;
      AppCompatCheckBox cbChek = rootView.findViewById(id);
      if (cbChek == null) {
        break missingId;
      }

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

      // Throws ClassCastException when the root is not a LinearLayoutCompat.
      return new ItemManagerMapPackBinding((LinearLayoutCompat) rootView, cbChek, ivImage, tvCount);
    }
    // getResourceName can throw Resources.NotFoundException for an id the resources do not define,
    // in which case that exception replaces the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
