/*
 * Binds the base_status_loading layout, a FrameLayout root wrapping a single ShimmerFrameLayout.
 * The inflate overloads inflate the layout without attaching it, optionally add it to a parent,
 * and then call bind. bind finds the one child or throws.
 */
package com.dalvano.nest_tree.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_base.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class BaseStatusLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child this holder exposes. Any other views in the layout stay reachable only through
   * getRoot.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private BaseStatusLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseStatusLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseStatusLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_status_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing shimmer view throws while the root is already
    // attached to the parent.
    return bind(root);
  }

  @NonNull
  public static BaseStatusLoadingBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.shimmer_layout;
      // With a single lookup, id can only hold shimmer_layout when the throw below runs.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new BaseStatusLoadingBinding((FrameLayout) rootView, shimmerLayout);
    }
    // Resolving the name happens only on failure, so a successful bind never reads resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
