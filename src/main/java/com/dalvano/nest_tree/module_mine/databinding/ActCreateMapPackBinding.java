/*
 * Binds the act_create_map_pack layout, whose root is a LinearLayoutCompat, to typed fields for an
 * input field, a confirm image, an open/close radio pair with its group, a container layout and a
 * tips text view. inflate creates the layout and passes the root to bind. bind checks seven ids in
 * a fixed order and either builds the binding or throws, naming the first view it cannot find.
 */
package com.dalvano.nest_tree.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_mine.R;
import com.dalvano.nest_tree.widget_ui.ClearEditText;

public final class ActCreateMapPackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as the project's ClearEditText, so the view under et_input_message must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ClearEditText etInputMessage;

  @NonNull
  public final ImageView ivConfirm;

  /**
   * The radio buttons are looked up by their own ids from the root, separately from
   * rgIsOpenLayout, so each must be present for bind to succeed.
   */
  @NonNull
  public final RadioButton rbClose;

  @NonNull
  public final RadioButton rbOpen;

  @NonNull
  public final RadioGroup rgIsOpenLayout;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final AppCompatTextView tvNoteTips;

  private ActCreateMapPackBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ClearEditText etInputMessage, @NonNull ImageView ivConfirm,
      @NonNull RadioButton rbClose, @NonNull RadioButton rbOpen,
      @NonNull RadioGroup rgIsOpenLayout, @NonNull RelativeLayout rlComment,
      @NonNull AppCompatTextView tvNoteTips) {
    this.rootView = rootView;
    this.etInputMessage = etInputMessage;
    this.ivConfirm = ivConfirm;
    this.rbClose = rbClose;
    this.rbOpen = rbOpen;
    this.rgIsOpenLayout = rgIsOpenLayout;
    this.rlComment = rlComment;
    this.tvNoteTips = tvNoteTips;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCreateMapPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the root is always inflated detached and
   * only then added.
   */
  @NonNull
  public static ActCreateMapPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_create_map_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCreateMapPackBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The layout ids here use snake_case while the fields use camelCase, so a missing view is
      // reported under its layout name, such as id/et_input_message.
      id = R.id.et_input_message;
      ClearEditText etInputMessage = rootView.findViewById(id);
      if (etInputMessage == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      // rbClose is checked before rbOpen and both before their group, so if all three are missing
      // the message names rbClose.
      id = R.id.rbClose;
      RadioButton rbClose = rootView.findViewById(id);
      if (rbClose == null) {
        break missingId;
      }

      id = R.id.rbOpen;
      RadioButton rbOpen = rootView.findViewById(id);
      if (rbOpen == null) {
        break missingId;
      }

      id = R.id.rgIsOpenLayout;
      RadioGroup rgIsOpenLayout = rootView.findViewById(id);
      if (rgIsOpenLayout == null) {
        break missingId;
      }

      // Example: if every earlier view is found but rl_comment is not, id is left at
      // R.id.rl_comment and tvNoteTips is never looked up.
      id = R.id.rl_comment;
      RelativeLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        break missingId;
      }

      id = R.id.tvNoteTips;
      AppCompatTextView tvNoteTips = rootView.findViewById(id);
      if (tvNoteTips == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat runs only after all seven lookups succeed.
      return new ActCreateMapPackBinding((LinearLayoutCompat) rootView, etInputMessage, ivConfirm,
          rbClose, rbOpen, rgIsOpenLayout, rlComment, tvNoteTips);
    }
    // Resolves the id that broke out of the block into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
