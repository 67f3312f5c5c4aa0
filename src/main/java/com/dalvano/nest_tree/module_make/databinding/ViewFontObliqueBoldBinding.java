/*
 * Wraps R.layout.view_font_oblique_bold in three required text views plus llControlObliqueBold,
 * which is the root itself cast to LinearLayoutCompat. inflate builds the tree and hands it to
 * bind. bind looks up the text views in order and throws at the first one that is missing.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;

public final class ViewFontObliqueBoldBinding implements ViewBinding {
  /**
   * Returned by getRoot(); llControlObliqueBold holds this same object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llControlObliqueBold;

  @NonNull
  public final AppCompatTextView tvStyleBold;

  @NonNull
  public final AppCompatTextView tvStyleItalic;

  @NonNull
  public final AppCompatTextView tvStyleUnderLine;

  private ViewFontObliqueBoldBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llControlObliqueBold, @NonNull AppCompatTextView tvStyleBold,
      @NonNull AppCompatTextView tvStyleItalic, @NonNull AppCompatTextView tvStyleUnderLine) {
    this.rootView = rootView;
    this.llControlObliqueBold = llControlObliqueBold;
    this.tvStyleBold = tvStyleBold;
    this.tvStyleItalic = tvStyleItalic;
    this.tvStyleUnderLine = tvStyleUnderLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFontObliqueBoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no parent-based layout params on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFontObliqueBoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value equal to the inflated root for bind. If attachToParent is true,
    // parent is attached by hand and must not be null.
    View root = inflater.inflate(R.layout.view_font_oblique_bold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFontObliqueBoldBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup; a root of another type throws ClassCastException, not the
      // missing-ID error.
      LinearLayoutCompat llControlObliqueBold = (LinearLayoutCompat) rootView;

      // Order matters only for reporting: with tvStyleBold and tvStyleUnderLine both absent, id
      // stays R.id.tvStyleBold and that is the name thrown.
      id = R.id.tvStyleBold;
      AppCompatTextView tvStyleBold = rootView.findViewById(id);
      if (tvStyleBold == null) {
        break missingId;
      }

      id = R.id.tvStyleItalic;
      AppCompatTextView tvStyleItalic = rootView.findViewById(id);
      if (tvStyleItalic == null) {
        break missingId;
      }

      id = R.id.tvStyleUnderLine;
      AppCompatTextView tvStyleUnderLine = rootView.findViewById(id);
      if (tvStyleUnderLine == null) {
        break missingId;
      }

      return new ViewFontObliqueBoldBinding((LinearLayoutCompat) rootView, llControlObliqueBold,
          tvStyleBold, tvStyleItalic, tvStyleUnderLine);
    }
    // Converts the remembered id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
