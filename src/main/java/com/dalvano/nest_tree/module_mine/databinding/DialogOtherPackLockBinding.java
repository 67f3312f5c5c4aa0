/*
 * Binds the dialog_other_pack_lock layout, whose LinearLayoutCompat root holds the single child
 * exposed here, a text view named tvReport. Callers get the holder from inflate or bind and reach
 * the view through its field. bind throws if that child is missing.
 */
package com.dalvano.nest_tree.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_mine.R;

public final class DialogOtherPackLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvReport;

  private DialogOtherPackLockBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvReport) {
    this.rootView = rootView;
    this.tvReport = tvReport;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtherPackLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherPackLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true it is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_other_pack_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherPackLockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single required view, the block is left only when tvReport is missing, and id then
    // already holds R.id.tvReport for the message below.
    missingId: {
      id = R.id.tvReport;
      AppCompatTextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayoutCompat, even if tvReport was
      // found.
      return new DialogOtherPackLockBinding((LinearLayoutCompat) rootView, tvReport);
    }
    // The message carries the full resource name of the missing id, ending in id/tvReport.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
