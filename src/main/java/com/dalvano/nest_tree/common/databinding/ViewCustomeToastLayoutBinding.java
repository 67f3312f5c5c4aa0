/*
 * Binds the custom toast layout: a RelativeLayout root holding an AppCompatTextView under the
 * framework id android.R.id.message rather than an app-defined id. bind returns the binding when
 * that view exists and otherwise throws a NullPointerException naming the id.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;

public final class ViewCustomeToastLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView message;

  private ViewCustomeToastLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomeToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomeToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custome_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomeToastLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view is found through android.R, not the module's R. The XML must declare it as
      // @android:id/message for this lookup to succeed.
      id = android.R.id.message;
      AppCompatTextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      return new ViewCustomeToastLayoutBinding((RelativeLayout) rootView, message);
    }
    // For a framework id, getResourceName yields a name in the android package, so the message
    // reads android:id/message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
