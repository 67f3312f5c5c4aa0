/*
 * Binds the views of the act_choose_map_pack_picture layout to typed final fields, so callers
 * reach them without their own lookups. Both inflate overloads create the view tree and pass it to
 * bind, which finds five child views by id, checks each in turn, and builds the binding only when
 * all five are present. The root must be a LinearLayoutCompat, because bind casts it to that type.
 */
package com.dalvano.nest_tree.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_mine.R;

public final class ActChooseMapPackPictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flChooseMode;

  @NonNull
  public final AppCompatImageView ivMapPackCover;

  @NonNull
  public final AppCompatTextView tvAblum;

  @NonNull
  public final AppCompatTextView tvMapPackName;

  @NonNull
  public final AppCompatTextView tvSource;

  private ActChooseMapPackPictureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flChooseMode, @NonNull AppCompatImageView ivMapPackCover,
      @NonNull AppCompatTextView tvAblum, @NonNull AppCompatTextView tvMapPackName,
      @NonNull AppCompatTextView tvSource) {
    this.rootView = rootView;
    this.flChooseMode = flChooseMode;
    this.ivMapPackCover = ivMapPackCover;
    this.tvAblum = tvAblum;
    this.tvMapPackName = tvMapPackName;
    this.tvSource = tvSource;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChooseMapPackPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChooseMapPackPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so the returned view is always the layout's own root;
    // a parent that is given still supplies layout params for it.
    View root = inflater.inflate(R.layout.act_choose_map_pack_picture, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChooseMapPackPictureBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in field order, and the first null breaks out of the block; e.g. if
    // ivMapPackCover is absent, id still equals R.id.ivMapPackCover at the break, and that id is
    // the one reported.
    missingId: {
      id = R.id.flChooseMode;
      FrameLayout flChooseMode = rootView.findViewById(id);
      if (flChooseMode == null) {
        break missingId;
      }

      id = R.id.ivMapPackCover;
      AppCompatImageView ivMapPackCover = rootView.findViewById(id);
      if (ivMapPackCover == null) {
        break missingId;
      }

      id = R.id.tvAblum;
      AppCompatTextView tvAblum = rootView.findViewById(id);
      if (tvAblum == null) {
        break missingId;
      }

      id = R.id.tvMapPackName;
      AppCompatTextView tvMapPackName = rootView.findViewById(id);
      if (tvMapPackName == null) {
        break missingId;
      }

      id = R.id.tvSource;
      AppCompatTextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayoutCompat.
      return new ActChooseMapPackPictureBinding((LinearLayoutCompat) rootView, flChooseMode,
          ivMapPackCover, tvAblum, tvMapPackName, tvSource);
    }
    // getResourceName turns the integer id into its full resource name, so the message identifies
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
