/*
 * Binds the view_video_frame_layour layout, a LinearLayoutCompat root holding a FrameLayout and an
 * image view, to final typed fields. The inflate overloads create the layout and delegate to bind.
 * bind checks cardViewFrame and then ivFrame, and throws a NullPointerException naming the first
 * one not found.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;

public final class ViewVideoFrameLayourBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as FrameLayout, so the view carrying this id must be a FrameLayout or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout cardViewFrame;

  @NonNull
  public final AppCompatImageView ivFrame;

  private ViewVideoFrameLayourBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout cardViewFrame, @NonNull AppCompatImageView ivFrame) {
    this.rootView = rootView;
    this.cardViewFrame = cardViewFrame;
    this.ivFrame = ivFrame;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoFrameLayourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and then added by hand when attachToParent is true, which
   * requires parent to be non-null.
   */
  @NonNull
  public static ViewVideoFrameLayourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_video_frame_layour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoFrameLayourBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Looked up first, so when both views are missing the message names cardViewFrame.
      id = R.id.cardViewFrame;
      FrameLayout cardViewFrame = rootView.findViewById(id);
      if (cardViewFrame == null) {
        break missingId;
      }

      id = R.id.ivFrame;
      AppCompatImageView ivFrame = rootView.findViewById(id);
      if (ivFrame == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after both lookups pass, so a root of another
      // type fails here rather than in the checks above.
      return new ViewVideoFrameLayourBinding((LinearLayoutCompat) rootView, cardViewFrame, ivFrame);
    }
    // id holds whichever lookup failed last before the break, and that id is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
