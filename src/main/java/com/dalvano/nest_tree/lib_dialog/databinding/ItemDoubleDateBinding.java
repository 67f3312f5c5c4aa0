/*
 * Binds the item_double_date layout, whose ConstraintLayout root is exposed both through getRoot
 * and as itemLayout, along with one AppCompatTextView, tvDate. Both inflate overloads inflate the
 * tree and call bind. bind takes itemLayout straight from the root and looks up only tv_date. It
 * throws a NullPointerException naming that id if it is absent.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;

public final class ItemDoubleDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view; bind assigns it without an id lookup, so it can never be
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatTextView tvDate;

  private ItemDoubleDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull AppCompatTextView tvDate) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoubleDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoubleDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so inflate returns the layout root rather than parent, which bind needs for
    // itemLayout. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_double_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoubleDateBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      // Taken from the root itself, so it needs no null check. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.tv_date;
      // tv_date is the only id checked, so it is the only name the failure message can ever show.
      AppCompatTextView tvDate = (AppCompatTextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemDoubleDateBinding((ConstraintLayout) rootView, itemLayout, tvDate);
    }
    // Reached only through the break after the tv_date lookup; getResourceName gives that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
