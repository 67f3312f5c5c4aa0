/*
 * Binds the common_hint_dialog layout, a CardView root holding a status icon and a hint message
 * text. inflate creates the tree and passes it to bind, which finds the icon first and then the
 * text by ID. The first view that is missing stops the search, and its name appears in a
 * NullPointerException.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;

public final class CommonHintDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivStatusIcon;

  @NonNull
  public final AppCompatTextView tvHintMessage;

  private CommonHintDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivStatusIcon, @NonNull AppCompatTextView tvHintMessage) {
    this.rootView = rootView;
    this.ivStatusIcon = ivStatusIcon;
    this.tvHintMessage = tvHintMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout params; the view is added to it afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.common_hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHintDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_status_icon;
      AppCompatImageView ivStatusIcon = rootView.findViewById(id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      // Reached only after the icon was found, so a failure here leaves id holding
      // tv_hint_message.
      id = R.id.tv_hint_message;
      AppCompatTextView tvHintMessage = rootView.findViewById(id);
      if (tvHintMessage == null) {
        break missingId;
      }

      // Both children were found here; the root cast fails with ClassCastException if the root is
      // not a CardView.
      return new CommonHintDialogBinding((CardView) rootView, ivStatusIcon, tvHintMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
