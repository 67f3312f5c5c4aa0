/*
 * Binds the layout_dialog_input_edit layout, a ConstraintLayout root with a complete button and a
 * text input. inflate builds the view tree and then calls bind. bind finds both children by ID and
 * wraps them with the root in an immutable holder, or throws a NullPointerException naming the
 * first ID it could not find.
 */
package com.dalvano.nest_tree.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_mine.R;

public final class LayoutDialogInputEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnComplete;

  @NonNull
  public final AppCompatEditText etInput;

  private LayoutDialogInputEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnComplete, @NonNull AppCompatEditText etInput) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.etInput = etInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogInputEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogInputEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding to it happens in the next step, and
    // only when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_dialog_input_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogInputEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its ID for the error message.
    int id;
    missingId: {
      id = R.id.btnComplete;
      AppCompatImageButton btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      // The resource ID is et_input while the field is etInput; the lookup goes by resource ID, so
      // renaming the field alone does not change which view is found.
      id = R.id.et_input;
      AppCompatEditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // when both children were found.
      return new LayoutDialogInputEditBinding((ConstraintLayout) rootView, btnComplete, etInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
