/*
 * Binds the dialog_map_pack_set layout: a LinearLayoutCompat root with four AppCompatTextView
 * children, tvDelete, tvEdit, tvSetOpen and tvTitle. Both inflate overloads inflate without
 * attaching, add the root to parent when asked, and delegate to bind. bind looks up the four ids
 * in that order. It returns a fully populated binding or throws a NullPointerException naming the
 * first id not found.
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

public final class DialogMapPackSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final AppCompatTextView tvEdit;

  @NonNull
  public final AppCompatTextView tvSetOpen;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogMapPackSetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvDelete, @NonNull AppCompatTextView tvEdit,
      @NonNull AppCompatTextView tvSetOpen, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvSetOpen = tvSetOpen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the LinearLayoutCompat that bind was given; it is the view to place in a dialog or
    // container.
    return rootView;
  }

  @NonNull
  public static DialogMapPackSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapPackSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root rather than parent, which bind
    // needs, while parent can still supply layout params. addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_map_pack_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapPackSetBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.tvDelete;
      // Setting id before each lookup lets the single failure path after the block report the
      // exact view that was not found.
      AppCompatTextView tvDelete = (AppCompatTextView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      AppCompatTextView tvEdit = (AppCompatTextView) rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      // If both tvSetOpen and tvTitle are missing, only tvSetOpen is reported, because the block
      // exits at the first null.
      id = R.id.tvSetOpen;
      AppCompatTextView tvSetOpen = (AppCompatTextView) rootView.findViewById(id);
      if (tvSetOpen == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayoutCompat.
      return new DialogMapPackSetBinding((LinearLayoutCompat) rootView, tvDelete, tvEdit, tvSetOpen,
          tvTitle);
    }
    // getResourceName expands the numeric id into its full resource name, so the message
    // identifies the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
