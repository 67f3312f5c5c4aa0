/*
 * Binds the dialog_input_text_msg layout, a LinearLayout root holding an input field, a confirm
 * image, two radio buttons in a radio group, a comment container and three text views. Either
 * inflate overload builds the tree and passes its root to bind. bind resolves nine views by id in
 * a fixed order, and fills rlInputdlgView with the root itself rather than a lookup. Construction
 * happens only when every lookup succeeds. Otherwise a NullPointerException names the first
 * missing id, and no binding is produced.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;
import com.dalvano.nest_tree.widget_ui.ClearEditText;

public final class DialogInputTextMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText etInputMessage;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final RadioButton rbClose;

  @NonNull
  public final RadioButton rbOpen;

  @NonNull
  public final RadioGroup rgIsOpenLayout;

  @NonNull
  public final RelativeLayout rlComment;

  /**
   * Same object as the root view; bind assigns it from rootView instead of searching for an id.
   */
  @NonNull
  public final LinearLayout rlInputdlgView;

  @NonNull
  public final AppCompatTextView tvCancle;

  @NonNull
  public final AppCompatTextView tvComplete;

  @NonNull
  public final TextView tvTest;

  private DialogInputTextMsgBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etInputMessage, @NonNull ImageView ivConfirm,
      @NonNull RadioButton rbClose, @NonNull RadioButton rbOpen,
      @NonNull RadioGroup rgIsOpenLayout, @NonNull RelativeLayout rlComment,
      @NonNull LinearLayout rlInputdlgView, @NonNull AppCompatTextView tvCancle,
      @NonNull AppCompatTextView tvComplete, @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.etInputMessage = etInputMessage;
    this.ivConfirm = ivConfirm;
    this.rbClose = rbClose;
    this.rbOpen = rbOpen;
    this.rgIsOpenLayout = rgIsOpenLayout;
    this.rlComment = rlComment;
    this.rlInputdlgView = rlInputdlgView;
    this.tvCancle = tvCancle;
    this.tvComplete = tvComplete;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTextMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach. The returned root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputTextMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root, not parent, because attach is false there. A non-null
    // parent still supplies layout params. The following addView requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_input_text_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTextMsgBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.et_input_message;
      // The cast assumes the view with this id is a ClearEditText; a different view type there
      // raises ClassCastException rather than the missing-view error.
      ClearEditText etInputMessage = (ClearEditText) rootView.findViewById(id);
      if (etInputMessage == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = (ImageView) rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      // rbClose and rbOpen are found through the root's whole subtree, not through rgIsOpenLayout,
      // so the search does not depend on them being children of that group.
      id = R.id.rbClose;
      RadioButton rbClose = (RadioButton) rootView.findViewById(id);
      if (rbClose == null) {
        break missingId;
      }

      id = R.id.rbOpen;
      RadioButton rbOpen = (RadioButton) rootView.findViewById(id);
      if (rbOpen == null) {
        break missingId;
      }

      id = R.id.rgIsOpenLayout;
      RadioGroup rgIsOpenLayout = (RadioGroup) rootView.findViewById(id);
      if (rgIsOpenLayout == null) {
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = (RelativeLayout) rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      // Taken from the root itself, so it can never be missing and needs no id or null check; this
      // cast and the one in the constructor call throw ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout rlInputdlgView = (LinearLayout) rootView;

      // Lookups resume after the root assignment; id is set before each one so the failure path
      // can name the view that was not found.
      id = R.id.tvCancle;
      AppCompatTextView tvCancle = (AppCompatTextView) rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      AppCompatTextView tvComplete = (AppCompatTextView) rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      // Last lookup, so its id is reported only when all eight earlier views were found.
      id = R.id.tv_test;
      TextView tvTest = (TextView) rootView.findViewById(id);
      if (tvTest == null) {
        break missingId;
      }

      return new DialogInputTextMsgBinding((LinearLayout) rootView, etInputMessage, ivConfirm,
          rbClose, rbOpen, rgIsOpenLayout, rlComment, rlInputdlgView, tvCancle, tvComplete, tvTest);
    }
    // Reached only by a break, so id is always the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
