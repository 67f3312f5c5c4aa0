/*
 * Binds the common_input_dialog layout, whose root is itself the AppCompatEditText used for input.
 * Because there are no child views to look up, bind does no ID search; it only checks the root for
 * null and casts it.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;

public final class CommonInputDialogBinding implements ViewBinding {
  /**
   * This is the same object as tvInputMessage.
   */
  @NonNull
  private final AppCompatEditText rootView;

  @NonNull
  public final AppCompatEditText tvInputMessage;

  private CommonInputDialogBinding(@NonNull AppCompatEditText rootView,
      @NonNull AppCompatEditText tvInputMessage) {
    this.rootView = rootView;
    this.tvInputMessage = tvInputMessage;
  }

  @Override
  @NonNull
  public AppCompatEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonInputDialogBinding bind(@NonNull View rootView) {
    // The check is explicit because casting null succeeds in Java, which would otherwise produce a
    // binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the input field itself, and a root of any other type makes this cast throw
    // ClassCastException.
    AppCompatEditText tvInputMessage = (AppCompatEditText) rootView;

    return new CommonInputDialogBinding((AppCompatEditText) rootView, tvInputMessage);
  }
}
