/*
 * Binds the common_share_dialog_note_layout layout, a LinearLayout root holding seven text views
 * and one check box, each reachable as a public final field. inflate builds the tree and passes it
 * to bind, which looks up the eight children in a fixed order and stops at the first one that is
 * absent. No state is kept beyond the view references, so each instance is tied to the one tree it
 * was bound to.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;

public final class CommonShareDialogNoteLayoutBinding implements ViewBinding {
  /**
   * This field is private, so callers reach it through getRoot(), which returns the LinearLayout
   * type rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancle;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvShareChange;

  @NonNull
  public final AppCompatTextView tvShareEditor;

  /**
   * Despite its tv prefix this field is a check box, so it has a checked state as well as text.
   */
  @NonNull
  public final AppCompatCheckBox tvShareHide;

  @NonNull
  public final AppCompatTextView tvShareSave;

  @NonNull
  public final AppCompatTextView tvShareWx;

  @NonNull
  public final AppCompatTextView tvShareWxCircle;

  private CommonShareDialogNoteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCancle, @NonNull AppCompatTextView tvShare,
      @NonNull AppCompatTextView tvShareChange, @NonNull AppCompatTextView tvShareEditor,
      @NonNull AppCompatCheckBox tvShareHide, @NonNull AppCompatTextView tvShareSave,
      @NonNull AppCompatTextView tvShareWx, @NonNull AppCompatTextView tvShareWxCircle) {
    this.rootView = rootView;
    this.tvCancle = tvCancle;
    this.tvShare = tvShare;
    this.tvShareChange = tvShareChange;
    this.tvShareEditor = tvShareEditor;
    this.tvShareHide = tvShareHide;
    this.tvShareSave = tvShareSave;
    this.tvShareWx = tvShareWx;
    this.tvShareWxCircle = tvShareWxCircle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonShareDialogNoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonShareDialogNoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the view to it is a separate, optional
    // step.
    View root = inflater.inflate(R.layout.common_share_dialog_note_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonShareDialogNoteLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The eight lookups run in declaration order, and each stores its ID in id first, so a break
    // leaves id naming the first absent view; for example, with tv_share and tv_share_save both
    // absent, tv_share is reported.
    missingId: {
      id = R.id.tv_cancle;
      AppCompatTextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_share;
      AppCompatTextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_share_change;
      AppCompatTextView tvShareChange = rootView.findViewById(id);
      if (tvShareChange == null) {
        break missingId;
      }

      id = R.id.tv_share_editor;
      AppCompatTextView tvShareEditor = rootView.findViewById(id);
      if (tvShareEditor == null) {
        break missingId;
      }

      // findViewById is generic, so assigning the result to AppCompatCheckBox casts it; a view
      // with this ID of another type throws ClassCastException.
      id = R.id.tv_share_hide;
      AppCompatCheckBox tvShareHide = rootView.findViewById(id);
      if (tvShareHide == null) {
        break missingId;
      }

      id = R.id.tv_share_save;
      AppCompatTextView tvShareSave = rootView.findViewById(id);
      if (tvShareSave == null) {
        break missingId;
      }

      id = R.id.tv_share_wx;
      AppCompatTextView tvShareWx = rootView.findViewById(id);
      if (tvShareWx == null) {
        break missingId;
      }

      id = R.id.tv_share_wx_circle;
      AppCompatTextView tvShareWxCircle = rootView.findViewById(id);
      if (tvShareWxCircle == null) {
        break missingId;
      }

      // Reached only when all eight views were found.
      return new CommonShareDialogNoteLayoutBinding((LinearLayout) rootView, tvCancle, tvShare,
          tvShareChange, tvShareEditor, tvShareHide, tvShareSave, tvShareWx, tvShareWxCircle);
    }
    // Converts the failing ID to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
