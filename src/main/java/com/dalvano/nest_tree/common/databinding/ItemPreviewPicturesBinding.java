/*
 * Wraps the picture-preview item layout: a ConstraintLayout root holding one PhotoView found by
 * id. Callers inflate it, optionally attached to a parent, or bind an existing view. bind looks up
 * the PhotoView and fails fast with a descriptive NullPointerException if the layout lacks it.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.widget_ui.photoview.PhotoView;

public final class ItemPreviewPicturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView pvPicture;

  private ItemPreviewPicturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView pvPicture) {
    this.rootView = rootView;
    this.pvPicture = pvPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewPicturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewPicturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preview_pictures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewPicturesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds the success path. A missing view breaks out of it with id still set
    // to the lookup that failed, so the code after the block can report which id was missing.
    missingId: {
      id = R.id.pvPicture;
      PhotoView pvPicture = rootView.findViewById(id);
      if (pvPicture == null) {
        break missingId;
      }

      return new ItemPreviewPicturesBinding((ConstraintLayout) rootView, pvPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
