/*
 * Wraps the R.layout.view_compiler_control tree in seventeen typed, non-null public view fields
 * plus a private root. inflate builds the tree and passes it to bind. bind resolves each child
 * with findViewById in a fixed order, stops at the first lookup that returns null, and throws with
 * that view's resource name, so callers never receive a partly filled binding. flHomeControl is
 * not searched for: it is the root itself cast to LinearLayoutCompat, so it and getRoot() refer to
 * one view.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;

public final class ViewCompilerControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat flHomeControl;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSave;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayoutCompat llFrameAdjust;

  @NonNull
  public final LinearLayoutCompat llFrameEdt;

  @NonNull
  public final RecyclerView rvFrame;

  @NonNull
  public final AppCompatTextView tvAddFont;

  @NonNull
  public final AppCompatTextView tvAddImg;

  @NonNull
  public final AppCompatTextView tvCropImg;

  @NonNull
  public final AppCompatTextView tvEdtContent;

  @NonNull
  public final AppCompatTextView tvEdtDelete;

  @NonNull
  public final AppCompatTextView tvEdtFrame;

  @NonNull
  public final AppCompatTextView tvEdtFrameBottom;

  @NonNull
  public final AppCompatTextView tvEdtFrameTop;

  @NonNull
  public final AppCompatTextView tvNextBottomLayer;

  @NonNull
  public final AppCompatTextView tvNextTopLayer;

  /**
   * Private, so bind is the only path to an instance; that is what guarantees every field was
   * found before construction.
   */
  private ViewCompilerControlBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat flHomeControl, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivSave, @NonNull AppCompatImageView ivShare,
      @NonNull LinearLayoutCompat llFrameAdjust, @NonNull LinearLayoutCompat llFrameEdt,
      @NonNull RecyclerView rvFrame, @NonNull AppCompatTextView tvAddFont,
      @NonNull AppCompatTextView tvAddImg, @NonNull AppCompatTextView tvCropImg,
      @NonNull AppCompatTextView tvEdtContent, @NonNull AppCompatTextView tvEdtDelete,
      @NonNull AppCompatTextView tvEdtFrame, @NonNull AppCompatTextView tvEdtFrameBottom,
      @NonNull AppCompatTextView tvEdtFrameTop, @NonNull AppCompatTextView tvNextBottomLayer,
      @NonNull AppCompatTextView tvNextTopLayer) {
    this.rootView = rootView;
    this.flHomeControl = flHomeControl;
    this.ivClose = ivClose;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.llFrameAdjust = llFrameAdjust;
    this.llFrameEdt = llFrameEdt;
    this.rvFrame = rvFrame;
    this.tvAddFont = tvAddFont;
    this.tvAddImg = tvAddImg;
    this.tvCropImg = tvCropImg;
    this.tvEdtContent = tvEdtContent;
    this.tvEdtDelete = tvEdtDelete;
    this.tvEdtFrame = tvEdtFrame;
    this.tvEdtFrameBottom = tvEdtFrameBottom;
    this.tvEdtFrameTop = tvEdtFrameTop;
    this.tvNextBottomLayer = tvNextBottomLayer;
    this.tvNextTopLayer = tvNextTopLayer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompilerControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached tree: no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompilerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching, so root is the inflated view itself and can be
    // passed to bind. parent, if given, only supplies layout params here. Attaching happens
    // separately, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_compiler_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompilerControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayoutCompat fails with
      // ClassCastException rather than a missing-ID error.
      LinearLayoutCompat flHomeControl = (LinearLayoutCompat) rootView;

      // Each lookup records its ID in id before searching, so a break always leaves id naming the
      // view that was not found.
      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSave;
      AppCompatImageView ivSave = rootView.findViewById(id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so views nested inside containers such as
      // llFrameAdjust or llFrameEdt resolve from the root just like direct children.
      id = R.id.llFrameAdjust;
      LinearLayoutCompat llFrameAdjust = rootView.findViewById(id);
      if (llFrameAdjust == null) {
        break missingId;
      }

      id = R.id.llFrameEdt;
      LinearLayoutCompat llFrameEdt = rootView.findViewById(id);
      if (llFrameEdt == null) {
        break missingId;
      }

      id = R.id.rvFrame;
      RecyclerView rvFrame = rootView.findViewById(id);
      if (rvFrame == null) {
        break missingId;
      }

      // Order decides what is reported: with tvAddImg and tvNextTopLayer both absent, the break
      // leaves id as R.id.tvAddImg and the remaining lookups are skipped.
      id = R.id.tvAddFont;
      AppCompatTextView tvAddFont = rootView.findViewById(id);
      if (tvAddFont == null) {
        break missingId;
      }

      id = R.id.tvAddImg;
      AppCompatTextView tvAddImg = rootView.findViewById(id);
      if (tvAddImg == null) {
        break missingId;
      }

      id = R.id.tvCropImg;
      AppCompatTextView tvCropImg = rootView.findViewById(id);
      if (tvCropImg == null) {
        break missingId;
      }

      id = R.id.tvEdtContent;
      AppCompatTextView tvEdtContent = rootView.findViewById(id);
      if (tvEdtContent == null) {
        break missingId;
      }

      id = R.id.tvEdtDelete;
      AppCompatTextView tvEdtDelete = rootView.findViewById(id);
      if (tvEdtDelete == null) {
        break missingId;
      }

      id = R.id.tvEdtFrame;
      AppCompatTextView tvEdtFrame = rootView.findViewById(id);
      if (tvEdtFrame == null) {
        break missingId;
      }

      id = R.id.tvEdtFrameBottom;
      AppCompatTextView tvEdtFrameBottom = rootView.findViewById(id);
      if (tvEdtFrameBottom == null) {
        break missingId;
      }

      id = R.id.tvEdtFrameTop;
      AppCompatTextView tvEdtFrameTop = rootView.findViewById(id);
      if (tvEdtFrameTop == null) {
        break missingId;
      }

      id = R.id.tvNextBottomLayer;
      AppCompatTextView tvNextBottomLayer = rootView.findViewById(id);
      if (tvNextBottomLayer == null) {
        break missingId;
      }

      id = R.id.tvNextTopLayer;
      AppCompatTextView tvNextTopLayer = rootView.findViewById(id);
      if (tvNextTopLayer == null) {
        break missingId;
      }

      // rootView and flHomeControl are the same object here; the first backs getRoot() and the
      // second is the public field.
      return new ViewCompilerControlBinding((LinearLayoutCompat) rootView, flHomeControl, ivClose,
          ivSave, ivShare, llFrameAdjust, llFrameEdt, rvFrame, tvAddFont, tvAddImg, tvCropImg,
          tvEdtContent, tvEdtDelete, tvEdtFrame, tvEdtFrameBottom, tvEdtFrameTop, tvNextBottomLayer,
          tvNextTopLayer);
    }
    // The integer id becomes a readable package:type/entry name for the exception text. The
    // exception type is NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
