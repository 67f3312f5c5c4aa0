/*
 * Gives typed access to the input dialog layout's text field and its root container. inflate
 * inflates the layout and hands the root to bind, which looks up the text field by id and throws a
 * NullPointerException naming et_input_message if it is absent. The root must be a RelativeLayout,
 * since it is cast and exposed both as the root and as rlInputdlgView.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;
import com.dalvano.nest_tree.widget_ui.ClearEditText;

public final class DialogInputTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClearEditText etInputMessage;

  @NonNull
  public final RelativeLayout rlInputdlgView;

  private DialogInputTextBinding(@NonNull RelativeLayout rootView,
      @NonNull ClearEditText etInputMessage, @NonNull RelativeLayout rlInputdlgView) {
    this.rootView = rootView;
    this.etInputMessage = etInputMessage;
    this.rlInputdlgView = rlInputdlgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; attaching happens below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.et_input_message;
      ClearEditText etInputMessage = rootView.findViewById(id);
      if (etInputMessage == null) {
        break missingId;
      }

      // No lookup is done for this field: the root itself is the container, so getRoot and
      // rlInputdlgView return the same view.
      RelativeLayout rlInputdlgView = (RelativeLayout) rootView;

      return new DialogInputTextBinding((RelativeLayout) rootView, etInputMessage,
          rlInputdlgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
