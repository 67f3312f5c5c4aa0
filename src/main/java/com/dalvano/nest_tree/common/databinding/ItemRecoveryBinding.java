/*
 * Binds an item layout made of a RelativeLayout root with an image, four text fields and a plain
 * View named v. bind looks up the six children in a fixed order and builds the binding only when
 * all of them are present. The first absent child ends the lookup and raises a
 * NullPointerException naming its id. Both inflate methods feed their freshly inflated root into
 * the same bind.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;

public final class ItemRecoveryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final TextView tvBookName;

  @NonNull
  public final TextView tvIsbn;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View v;

  private ItemRecoveryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgImage,
      @NonNull TextView tvBookName, @NonNull TextView tvIsbn, @NonNull TextView tvPrice,
      @NonNull TextView tvType, @NonNull View v) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.tvBookName = tvBookName;
    this.tvIsbn = tvIsbn;
    this.tvPrice = tvPrice;
    this.tvType = tvType;
    this.v = v;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecoveryBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last assigned value survives the break
    // and reaches the error message.
    int id;
    missingId: {
      id = R.id.img_image;
      ImageView imgImage = rootView.findViewById(id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView tvBookName = rootView.findViewById(id);
      if (tvBookName == null) {
        break missingId;
      }

      // Example: if tv_isbn is absent, the break leaves id equal to R.id.tv_isbn. The lookups for
      // tvPrice, tv_type and v never run, and the exception names the tv_isbn resource.
      id = R.id.tv_isbn;
      TextView tvIsbn = rootView.findViewById(id);
      if (tvIsbn == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v;
      View v = rootView.findViewById(id);
      if (v == null) {
        break missingId;
      }

      // The root cast assumes the layout's root element is a RelativeLayout. A different root type
      // fails here with ClassCastException even when every child was found.
      return new ItemRecoveryBinding((RelativeLayout) rootView, imgImage, tvBookName, tvIsbn,
          tvPrice, tvType, v);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
