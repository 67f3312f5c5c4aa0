/*
 * Holds references to the three views of a sticker text item whose root is a LinearLayoutCompat.
 * The one-argument inflate passes no parent to the three-argument one. That one inflates the
 * layout, adds it to the parent only on request, then hands the new root to bind, which finds each
 * child by id and builds the instance. A binding cannot change once built, and bind sets every
 * field to a view it found.
 */
package com.dalvano.nest_tree.widget_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.widget_ui.R;
import com.dalvano.nest_tree.widget_ui.stick.sticker.ui.StrokeTextView;

public final class ItemStickerTextBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the root to it; binding a root of any other
   * class fails with a ClassCastException after the three lookups succeed.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout flTest;

  @NonNull
  public final StrokeTextView tvStickerText;

  @NonNull
  public final View vLine;

  private ItemStickerTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout flTest, @NonNull StrokeTextView tvStickerText, @NonNull View vLine) {
    this.rootView = rootView;
    this.flTest = flTest;
    this.tvStickerText = tvStickerText;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent only as the source of layout parameters. Attaching happens on
    // the next lines through addView, so the returned root is the item itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_sticker_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.flTest;
      FrameLayout flTest = rootView.findViewById(id);
      if (flTest == null) {
        break missingId;
      }

      id = R.id.tvStickerText;
      StrokeTextView tvStickerText = rootView.findViewById(id);
      if (tvStickerText == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemStickerTextBinding((LinearLayoutCompat) rootView, flTest, tvStickerText,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
