/*
 * Binds the views of the picture_new_bottom_bar layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind looks up each required child by ID in a fixed order and builds the
 * holder only if every lookup succeeds. The root, a RelativeLayout, fills both rootView and
 * selectBarLayout, so those two fields hold the same object. The first absent ID stops binding
 * with a NullPointerException that names that ID.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.R;

public final class PictureNewBottomBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View btnCheck;

  @NonNull
  public final CheckBox cbOriginal;

  @NonNull
  public final TextView check;

  @NonNull
  public final TextView pictureIdPreview;

  @NonNull
  public final TextView pictureTvOk;

  @NonNull
  public final RelativeLayout selectBarLayout;

  @NonNull
  public final TextView tvMediaNum;

  @NonNull
  public final TextView tvSelected;

  private PictureNewBottomBarBinding(@NonNull RelativeLayout rootView, @NonNull View btnCheck,
      @NonNull CheckBox cbOriginal, @NonNull TextView check, @NonNull TextView pictureIdPreview,
      @NonNull TextView pictureTvOk, @NonNull RelativeLayout selectBarLayout,
      @NonNull TextView tvMediaNum, @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.cbOriginal = cbOriginal;
    this.check = check;
    this.pictureIdPreview = pictureIdPreview;
    this.pictureTvOk = pictureTvOk;
    this.selectBarLayout = selectBarLayout;
    this.tvMediaNum = tvMediaNum;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout the binding was built on, the same object held in
    // selectBarLayout.
    return rootView;
  }

  @NonNull
  public static PictureNewBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureNewBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent, which is what
    // bind needs; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.picture_new_bottom_bar, parent, false);
    // Attaching is done here by hand, so callers that pass true must also pass a non-null parent
    // for addView to run on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureNewBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID that was not found,
    // so the code after the block can report it.
    missingId: {
      id = R.id.btnCheck;
      View btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.cb_original;
      // The casts assume each ID names a view of that class; a different class throws
      // ClassCastException instead of the NullPointerException below.
      CheckBox cbOriginal = (CheckBox) rootView.findViewById(id);
      if (cbOriginal == null) {
        break missingId;
      }

      id = R.id.check;
      TextView check = (TextView) rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.picture_id_preview;
      TextView pictureIdPreview = (TextView) rootView.findViewById(id);
      if (pictureIdPreview == null) {
        break missingId;
      }

      id = R.id.picture_tv_ok;
      TextView pictureTvOk = (TextView) rootView.findViewById(id);
      if (pictureTvOk == null) {
        break missingId;
      }

      // No lookup is made for selectBarLayout: the root is cast and reused, so no missing-ID check
      // applies to it.
      RelativeLayout selectBarLayout = (RelativeLayout) rootView;

      id = R.id.tv_media_num;
      TextView tvMediaNum = (TextView) rootView.findViewById(id);
      if (tvMediaNum == null) {
        break missingId;
      }

      id = R.id.tv_selected;
      TextView tvSelected = (TextView) rootView.findViewById(id);
      if (tvSelected == null) {
        break missingId;
      }

      return new PictureNewBottomBarBinding((RelativeLayout) rootView, btnCheck, cbOriginal, check,
          pictureIdPreview, pictureTvOk, selectBarLayout, tvMediaNum, tvSelected);
    }
    // getResourceName turns the numeric ID into its package:type/name string, so a missing check
    // view is reported by its resource name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
