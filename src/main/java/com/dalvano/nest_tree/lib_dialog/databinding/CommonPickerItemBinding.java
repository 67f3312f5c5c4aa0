/*
 * Binds the common_picker_item layout, a single AppCompatTextView that is both the root and the
 * item's name label. bind does no ID lookup; it checks the view for null and casts it.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;

public final class CommonPickerItemBinding implements ViewBinding {
  /**
   * Shares its object with tvPickerName.
   */
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvPickerName;

  private CommonPickerItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvPickerName) {
    this.rootView = rootView;
    this.tvPickerName = tvPickerName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPickerItemBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, which would otherwise yield a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the label itself, and a different root type makes this cast throw
    // ClassCastException.
    AppCompatTextView tvPickerName = (AppCompatTextView) rootView;

    return new CommonPickerItemBinding((AppCompatTextView) rootView, tvPickerName);
  }
}
