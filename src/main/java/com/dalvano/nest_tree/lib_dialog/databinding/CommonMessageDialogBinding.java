/*
 * Binds the common_message_dialog layout, a LinearLayoutCompat root with a message text and a
 * title text. inflate builds the tree and passes it to bind, which looks up the message view first
 * and the title second. bind returns a holder of final references, or throws with the missing
 * view's resource name if either lookup fails.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;

public final class CommonMessageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvMessageMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CommonMessageDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvMessageMessage, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvMessageMessage = tvMessageMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params for that parent;
    // the add below is the only attachment.
    View root = inflater.inflate(R.layout.common_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMessageDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Order matters for error reporting: if both views are absent, only tv_message_message is
      // named.
      id = R.id.tv_message_message;
      AppCompatTextView tvMessageMessage = rootView.findViewById(id);
      if (tvMessageMessage == null) {
        break missingId;
      }

      // Resource IDs are matched exactly as declared in the layout, so this one keeps its
      // camelCase spelling.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonMessageDialogBinding((LinearLayoutCompat) rootView, tvMessageMessage,
          tvTitle);
    }
    // The id still holds whichever lookup failed, and getResourceName turns it into the text of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
