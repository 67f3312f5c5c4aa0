/*
 * Binds the fg_preview layout, a FrameLayout root holding a PhotoView from the project's widget_ui
 * package under the id pvPicture. inflate creates the view tree and passes it to bind. bind fails
 * with a NullPointerException carrying the resource name when pvPicture is absent, and otherwise
 * returns the binding.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.widget_ui.photoview.PhotoView;

public final class FgPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PhotoView pvPicture;

  private FgPreviewBinding(@NonNull FrameLayout rootView, @NonNull PhotoView pvPicture) {
    this.rootView = rootView;
    this.pvPicture = pvPicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attachToRoot false even when attachToParent is true, so the root is added
    // exactly once, by the addView below.
    View root = inflater.inflate(R.layout.fg_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pvPicture;
      PhotoView pvPicture = rootView.findViewById(id);
      if (pvPicture == null) {
        break missingId;
      }

      // The cast assumes the root itself is a FrameLayout.
      return new FgPreviewBinding((FrameLayout) rootView, pvPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
