/*
 * Binds item_editor_text, a LinearLayoutCompat row with an edit field and two image views. bind
 * looks the three child views up in a fixed order and stops at the first one that is missing. The
 * root itself doubles as the llEditorFont field.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;

public final class ItemEditorTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText etFont;

  @NonNull
  public final AppCompatImageView ivEditorClose;

  @NonNull
  public final AppCompatImageView ivEditorFont;

  /**
   * Holds the same object as rootView, so getRoot() and llEditorFont are interchangeable.
   */
  @NonNull
  public final LinearLayoutCompat llEditorFont;

  private ItemEditorTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etFont, @NonNull AppCompatImageView ivEditorClose,
      @NonNull AppCompatImageView ivEditorFont, @NonNull LinearLayoutCompat llEditorFont) {
    this.rootView = rootView;
    this.etFont = etFont;
    this.ivEditorClose = ivEditorClose;
    this.ivEditorFont = ivEditorFont;
    this.llEditorFont = llEditorFont;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditorTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_editor_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditorTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run etFont, ivEditorClose, then ivEditorFont. If etFont and ivEditorClose are
      // found but ivEditorFont is not, id is left at R.id.ivEditorFont and the exception names
      // that view. If etFont is missing, only it is reported, even when the others are also
      // absent.
      id = R.id.etFont;
      AppCompatEditText etFont = rootView.findViewById(id);
      if (etFont == null) {
        break missingId;
      }

      id = R.id.ivEditorClose;
      AppCompatImageView ivEditorClose = rootView.findViewById(id);
      if (ivEditorClose == null) {
        break missingId;
      }

      id = R.id.ivEditorFont;
      AppCompatImageView ivEditorFont = rootView.findViewById(id);
      if (ivEditorFont == null) {
        break missingId;
      }

      // No lookup is needed here, since this view is the root; the cast throws ClassCastException
      // if the root is another type.
      LinearLayoutCompat llEditorFont = (LinearLayoutCompat) rootView;

      return new ItemEditorTextBinding((LinearLayoutCompat) rootView, etFont, ivEditorClose,
          ivEditorFont, llEditorFont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
