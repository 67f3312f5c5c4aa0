/*
 * Wraps R.layout.view_font_background in six public, non-null view fields. inflate produces the
 * tree and delegates to bind. bind checks each child by ID in order and throws at the first one
 * missing, so no field is ever null. llControlBackground is the root cast to LinearLayoutCompat,
 * not a separate child, so it and getRoot() return one object.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;

public final class ViewFontBackgroundBinding implements ViewBinding {
  /**
   * Private root behind getRoot(); the same instance is exposed as llControlBackground.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivBgReset;

  @NonNull
  public final AppCompatImageView ivControlBgColor;

  @NonNull
  public final LinearLayoutCompat llControlBackground;

  @NonNull
  public final RecyclerView rvFontBgColor;

  @NonNull
  public final AppCompatSeekBar seekBarBg;

  @NonNull
  public final AppCompatTextView tvBgProgress;

  private ViewFontBackgroundBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivBgReset, @NonNull AppCompatImageView ivControlBgColor,
      @NonNull LinearLayoutCompat llControlBackground, @NonNull RecyclerView rvFontBgColor,
      @NonNull AppCompatSeekBar seekBarBg, @NonNull AppCompatTextView tvBgProgress) {
    this.rootView = rootView;
    this.ivBgReset = ivBgReset;
    this.ivControlBgColor = ivControlBgColor;
    this.llControlBackground = llControlBackground;
    this.rvFontBgColor = rvFontBgColor;
    this.seekBarBg = seekBarBg;
    this.tvBgProgress = tvBgProgress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFontBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without a parent to size the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFontBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root rather than parent. Attaching is done
    // manually afterwards and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_font_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFontBackgroundBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // ivBgReset is checked first, so if it and seekBarBg are both missing, the exception names
      // only ivBgReset.
      id = R.id.ivBgReset;
      AppCompatImageView ivBgReset = rootView.findViewById(id);
      if (ivBgReset == null) {
        break missingId;
      }

      id = R.id.ivControlBgColor;
      AppCompatImageView ivControlBgColor = rootView.findViewById(id);
      if (ivControlBgColor == null) {
        break missingId;
      }

      // The root's type is checked only here, after two lookups; a root that is not a
      // LinearLayoutCompat throws ClassCastException.
      LinearLayoutCompat llControlBackground = (LinearLayoutCompat) rootView;

      id = R.id.rvFontBgColor;
      RecyclerView rvFontBgColor = rootView.findViewById(id);
      if (rvFontBgColor == null) {
        break missingId;
      }

      id = R.id.seekBarBg;
      AppCompatSeekBar seekBarBg = rootView.findViewById(id);
      if (seekBarBg == null) {
        break missingId;
      }

      id = R.id.tvBgProgress;
      AppCompatTextView tvBgProgress = rootView.findViewById(id);
      if (tvBgProgress == null) {
        break missingId;
      }

      return new ViewFontBackgroundBinding((LinearLayoutCompat) rootView, ivBgReset,
          ivControlBgColor, llControlBackground, rvFontBgColor, seekBarBg, tvBgProgress);
    }
    // The id left by the break becomes a full resource name in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
