/*
 * Holds typed references to the views of the act_edit_emo layout and builds them either by
 * inflating that layout or by binding an already inflated root. Both inflate overloads end in
 * bind. bind looks up each required id under the root in a fixed order and fails with the first
 * missing id's resource name. The nested includeEdtior view is wrapped in its own
 * ItemEditorTextBinding, and the image targets in the act package size maskIV, rlContainer and
 * rvLayer from these fields and switch the editor panels' visibility.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvano.nest_tree.module_make.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set once.
 */
public final class ActEditEmoBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the passed view to this type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * End-frame input, which the GIF target bounds to the frame count in GIF mode.
   */
  @NonNull
  public final AppCompatEditText edtEndFrames;

  /**
   * Start-frame input, bounded the same way as edtEndFrames.
   */
  @NonNull
  public final AppCompatEditText edtStartFrames;

  @NonNull
  public final FrameLayout flSnapshot;

  /**
   * Binding for the included editor layout, whose llEditorFont the image targets show or hide.
   */
  @NonNull
  public final ItemEditorTextBinding includeEdtior;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSave;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final LinearLayoutCompat llEditor;

  @NonNull
  public final LinearLayout llEditorPart;

  @NonNull
  public final LinearLayout llFrameLayout;

  /**
   * Hidden by both image targets once the canvas is laid out.
   */
  @NonNull
  public final FrameLayout llSaveOrCancle;

  @NonNull
  public final LinearLayoutCompat llSelectFrame;

  /**
   * Shows the loaded image or GIF. The targets resize it to the scaled canvas and cast its params
   * to FrameLayout.LayoutParams, so its parent must give it that type.
   */
  @NonNull
  public final AppCompatImageView maskIV;

  /**
   * Sized to the same scaled width and height as maskIV.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvClassify;

  @NonNull
  public final RecyclerView rvEditor;

  @NonNull
  public final RecyclerView rvFrame;

  /**
   * Given a fixed 73×252 dp size and a rounded background by the image targets.
   */
  @NonNull
  public final RecyclerView rvLayer;

  @NonNull
  public final AppCompatTextView tvAddAccessories;

  @NonNull
  public final AppCompatTextView tvAddText;

  /**
   * Made visible by the GIF target when at least one template exists.
   */
  @NonNull
  public final AppCompatTextView tvComeplete;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Receives every view already resolved by bind, so no lookups happen here.
   */
  private ActEditEmoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText edtEndFrames,
      @NonNull AppCompatEditText edtStartFrames,
      @NonNull FrameLayout flSnapshot,
      @NonNull ItemEditorTextBinding includeEdtior,
      @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivSave,
      @NonNull AppCompatImageView ivShare,
      @NonNull LinearLayoutCompat llEditor,
      @NonNull LinearLayout llEditorPart,
      @NonNull LinearLayout llFrameLayout,
      @NonNull FrameLayout llSaveOrCancle,
      @NonNull LinearLayoutCompat llSelectFrame,
      @NonNull AppCompatImageView maskIV,
      @NonNull RelativeLayout rlContainer,
      @NonNull RecyclerView rvClassify,
      @NonNull RecyclerView rvEditor,
      @NonNull RecyclerView rvFrame,
      @NonNull RecyclerView rvLayer,
      @NonNull AppCompatTextView tvAddAccessories,
      @NonNull AppCompatTextView tvAddText,
      @NonNull AppCompatTextView tvComeplete,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.edtEndFrames = edtEndFrames;
    this.edtStartFrames = edtStartFrames;
    this.flSnapshot = flSnapshot;
    this.includeEdtior = includeEdtior;
    this.ivClose = ivClose;
    this.ivSave = ivSave;
    this.ivShare = ivShare;
    this.llEditor = llEditor;
    this.llEditorPart = llEditorPart;
    this.llFrameLayout = llFrameLayout;
    this.llSaveOrCancle = llSaveOrCancle;
    this.llSelectFrame = llSelectFrame;
    this.maskIV = maskIV;
    this.rlContainer = rlContainer;
    this.rvClassify = rvClassify;
    this.rvEditor = rvEditor;
    this.rvFrame = rvFrame;
    this.rvLayer = rvLayer;
    this.tvAddAccessories = tvAddAccessories;
    this.tvAddText = tvAddText;
    this.tvComeplete = tvComeplete;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditEmoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditEmoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the root itself, so parent must be non-null when
    // attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.act_edit_emo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ActEditEmoBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, and reaching its
    // end returns the binding.
    missingId: {
      id = R.id.edtEndFrames;
      // Lookups run in this order, and the first null stops the rest, so only one missing id is
      // reported even if several are absent.
      AppCompatEditText edtEndFrames = rootView.findViewById(id);
      if (edtEndFrames == null) {
        break missingId;
      }

      id = R.id.edtStartFrames;
      AppCompatEditText edtStartFrames = rootView.findViewById(id);
      if (edtStartFrames == null) {
        break missingId;
      }

      id = R.id.flSnapshot;
      FrameLayout flSnapshot = rootView.findViewById(id);
      if (flSnapshot == null) {
        break missingId;
      }

      // The include is found as a plain View and then bound as its own layout.
      id = R.id.includeEdtior;
      View includeEdtior = rootView.findViewById(id);
      if (includeEdtior == null) {
        break missingId;
      }
      ItemEditorTextBinding binding_includeEdtior = ItemEditorTextBinding.bind(includeEdtior);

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

      id = R.id.llEditor;
      LinearLayoutCompat llEditor = rootView.findViewById(id);
      if (llEditor == null) {
        break missingId;
      }

      id = R.id.llEditorPart;
      LinearLayout llEditorPart = rootView.findViewById(id);
      if (llEditorPart == null) {
        break missingId;
      }

      id = R.id.llFrameLayout;
      LinearLayout llFrameLayout = rootView.findViewById(id);
      if (llFrameLayout == null) {
        break missingId;
      }

      id = R.id.llSaveOrCancle;
      FrameLayout llSaveOrCancle = rootView.findViewById(id);
      if (llSaveOrCancle == null) {
        break missingId;
      }

      id = R.id.llSelectFrame;
      LinearLayoutCompat llSelectFrame = rootView.findViewById(id);
      if (llSelectFrame == null) {
        break missingId;
      }

      id = R.id.maskIV;
      AppCompatImageView maskIV = rootView.findViewById(id);
      if (maskIV == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rvClassify;
      RecyclerView rvClassify = rootView.findViewById(id);
      if (rvClassify == null) {
        break missingId;
      }

      id = R.id.rvEditor;
      RecyclerView rvEditor = rootView.findViewById(id);
      if (rvEditor == null) {
        break missingId;
      }

      id = R.id.rvFrame;
      RecyclerView rvFrame = rootView.findViewById(id);
      if (rvFrame == null) {
        break missingId;
      }

      id = R.id.rvLayer;
      RecyclerView rvLayer = rootView.findViewById(id);
      if (rvLayer == null) {
        break missingId;
      }

      id = R.id.tvAddAccessories;
      AppCompatTextView tvAddAccessories = rootView.findViewById(id);
      if (tvAddAccessories == null) {
        break missingId;
      }

      id = R.id.tvAddText;
      AppCompatTextView tvAddText = rootView.findViewById(id);
      if (tvAddText == null) {
        break missingId;
      }

      id = R.id.tvComeplete;
      AppCompatTextView tvComeplete = rootView.findViewById(id);
      if (tvComeplete == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new ActEditEmoBinding((LinearLayoutCompat) rootView, edtEndFrames, edtStartFrames, flSnapshot, binding_includeEdtior, ivClose, ivSave, ivShare, llEditor, llEditorPart, llFrameLayout, llSaveOrCancle, llSelectFrame, maskIV, rlContainer, rvClassify, rvEditor, rvFrame, rvLayer, tvAddAccessories, tvAddText, tvComeplete, viewPager2);
    }
    // For example, if R.id.rvFrame is absent, id still holds it and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
