/*
 * Binds the view_font_storke layout's stroke controls to typed fields: two image views, a color
 * list, a width seek bar and its progress label, under a LinearLayoutCompat root. Both inflate
 * overloads end in bind, and a view inflated elsewhere can be passed to bind directly. bind checks
 * each child by id in field order and builds the binding only when none is missing. The root is
 * kept both as the private rootView returned by getRoot and as the public llControlStroke, so the
 * two fields reach one container.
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

public final class ViewFontStorkeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivControlStrokeColor;

  @NonNull
  public final AppCompatImageView ivStrokeReset;

  @NonNull
  public final LinearLayoutCompat llControlStroke;

  @NonNull
  public final RecyclerView rvFontStrokeColor;

  @NonNull
  public final AppCompatSeekBar seekBarStrokeW;

  @NonNull
  public final AppCompatTextView tvStrokeWProgress;

  private ViewFontStorkeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivControlStrokeColor, @NonNull AppCompatImageView ivStrokeReset,
      @NonNull LinearLayoutCompat llControlStroke, @NonNull RecyclerView rvFontStrokeColor,
      @NonNull AppCompatSeekBar seekBarStrokeW, @NonNull AppCompatTextView tvStrokeWProgress) {
    this.rootView = rootView;
    this.ivControlStrokeColor = ivControlStrokeColor;
    this.ivStrokeReset = ivStrokeReset;
    this.llControlStroke = llControlStroke;
    this.rvFontStrokeColor = rvFontStrokeColor;
    this.seekBarStrokeW = seekBarStrokeW;
    this.tvStrokeWProgress = tvStrokeWProgress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFontStorkeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params until
    // the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFontStorkeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does it afterwards, so a true attachToParent with a null
    // parent is not allowed.
    View root = inflater.inflate(R.layout.view_font_storke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFontStorkeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // A break leaves id at the lookup that failed; with seekBarStrokeW absent the message names
    // R.id.seekBarStrokeW, and later views are not checked.
    missingId: {
      id = R.id.ivControlStrokeColor;
      AppCompatImageView ivControlStrokeColor = rootView.findViewById(id);
      if (ivControlStrokeColor == null) {
        break missingId;
      }

      id = R.id.ivStrokeReset;
      AppCompatImageView ivStrokeReset = rootView.findViewById(id);
      if (ivStrokeReset == null) {
        break missingId;
      }

      // No lookup here: the root doubles as llControlStroke, so a root that is not a
      // LinearLayoutCompat fails with ClassCastException.
      LinearLayoutCompat llControlStroke = (LinearLayoutCompat) rootView;

      id = R.id.rvFontStrokeColor;
      RecyclerView rvFontStrokeColor = rootView.findViewById(id);
      if (rvFontStrokeColor == null) {
        break missingId;
      }

      id = R.id.seekBarStrokeW;
      AppCompatSeekBar seekBarStrokeW = rootView.findViewById(id);
      if (seekBarStrokeW == null) {
        break missingId;
      }

      id = R.id.tvStrokeWProgress;
      AppCompatTextView tvStrokeWProgress = rootView.findViewById(id);
      if (tvStrokeWProgress == null) {
        break missingId;
      }

      return new ViewFontStorkeBinding((LinearLayoutCompat) rootView, ivControlStrokeColor,
          ivStrokeReset, llControlStroke, rvFontStrokeColor, seekBarStrokeW, tvStrokeWProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
