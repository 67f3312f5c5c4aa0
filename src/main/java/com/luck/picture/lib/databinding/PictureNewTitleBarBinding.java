/*
 * Holds typed references to the views of the picture_new_title_bar layout. inflate builds that
 * layout and passes the root to bind. bind finds each required child by ID in declaration order
 * and constructs the holder only when all of them are present. titleBar is not looked up: it is
 * the root cast to RelativeLayout, so it and getRoot return the same object. The first missing
 * child aborts binding with a NullPointerException naming its resource.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.R;

public final class PictureNewTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView pictureLeftBack;

  @NonNull
  public final TextView pictureRight;

  @NonNull
  public final TextView pictureTitle;

  @NonNull
  public final RelativeLayout rlAlbum;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final View viewClickMask;

  private PictureNewTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView pictureLeftBack, @NonNull TextView pictureRight,
      @NonNull TextView pictureTitle, @NonNull RelativeLayout rlAlbum,
      @NonNull RelativeLayout titleBar, @NonNull View viewClickMask) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.pictureLeftBack = pictureLeftBack;
    this.pictureRight = pictureRight;
    this.pictureTitle = pictureTitle;
    this.rlAlbum = rlAlbum;
    this.titleBar = titleBar;
    this.viewClickMask = viewClickMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Same object as titleBar, since bind passes the root for both.
    return rootView;
  }

  @NonNull
  public static PictureNewTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureNewTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; attachment happens below only
    // when asked for, which needs a non-null parent.
    View root = inflater.inflate(R.layout.picture_new_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureNewTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it can break, so the code after this block always reports the ID
    // that actually failed.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.pictureLeftBack;
      ImageView pictureLeftBack = (ImageView) rootView.findViewById(id);
      if (pictureLeftBack == null) {
        break missingId;
      }

      id = R.id.picture_right;
      TextView pictureRight = (TextView) rootView.findViewById(id);
      if (pictureRight == null) {
        break missingId;
      }

      id = R.id.picture_title;
      TextView pictureTitle = (TextView) rootView.findViewById(id);
      if (pictureTitle == null) {
        break missingId;
      }

      id = R.id.rlAlbum;
      RelativeLayout rlAlbum = (RelativeLayout) rootView.findViewById(id);
      if (rlAlbum == null) {
        break missingId;
      }

      // Taken from the root rather than found by ID, so this step cannot fail and needs no check.
      RelativeLayout titleBar = (RelativeLayout) rootView;

      id = R.id.viewClickMask;
      // Found as a plain View, so any view class under this ID passes the lookup.
      View viewClickMask = rootView.findViewById(id);
      if (viewClickMask == null) {
        break missingId;
      }

      return new PictureNewTitleBarBinding((RelativeLayout) rootView, ivArrow, pictureLeftBack,
          pictureRight, pictureTitle, rlAlbum, titleBar, viewClickMask);
    }
    // Resolves the failed ID to its resource name for the exception message, e.g. a layout without
    // rlAlbum reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
