/*
 * Binds the view_stick_writing layout, whose root is a LinearLayoutCompat, to typed fields for a
 * RecyclerView and a VerticalTabLayout. inflate creates the layout and passes the root to bind.
 * bind checks both child ids and either builds the binding or throws, naming the first missing
 * view. ViewStickTtBinding calls this bind on its included writing view, so that view must pass
 * the same checks.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public final class ViewStickWritingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The same object as rootView: bind takes it from the root itself rather than by lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final LinearLayoutCompat llWriting;

  @NonNull
  public final RecyclerView rvWriting;

  @NonNull
  public final VerticalTabLayout vTabLayout;

  private ViewStickWritingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llWriting, @NonNull RecyclerView rvWriting,
      @NonNull VerticalTabLayout vTabLayout) {
    this.rootView = rootView;
    this.llWriting = llWriting;
    this.rvWriting = rvWriting;
    this.vTabLayout = vTabLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStickWritingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; inflating with false still applies the parent's
   * layout params to the returned root.
   */
  @NonNull
  public static ViewStickWritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_stick_writing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStickWritingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // No lookup is made here, because the root view is this element; a root that is not a
      // LinearLayoutCompat throws ClassCastException before any id check.
      LinearLayoutCompat llWriting = (LinearLayoutCompat) rootView;

      // Checked before vTabLayout, so if both are absent the message names rvWriting.
      id = R.id.rvWriting;
      RecyclerView rvWriting = rootView.findViewById(id);
      if (rvWriting == null) {
        break missingId;
      }

      id = R.id.vTabLayout;
      VerticalTabLayout vTabLayout = rootView.findViewById(id);
      if (vTabLayout == null) {
        break missingId;
      }

      return new ViewStickWritingBinding((LinearLayoutCompat) rootView, llWriting, rvWriting,
          vTabLayout);
    }
    // Example: with rvWriting present and vTabLayout absent, id still holds R.id.vTabLayout, so
    // the message ends in id/vTabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
