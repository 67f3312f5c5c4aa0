/*
 * Binds the picture_preview layout, whose RelativeLayout root holds a single required
 * PreviewViewPager. inflate builds the layout and calls bind. bind finds the pager by ID and wraps
 * it with the root, or throws a NullPointerException naming the ID when the pager is absent.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.R;
import com.luck.picture.lib.widget.PreviewViewPager;

public final class PicturePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PreviewViewPager previewPager;

  private PicturePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull PreviewViewPager previewPager) {
    this.rootView = rootView;
    this.previewPager = previewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching follows only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.preview_pager;
      // This is the only lookup, so it alone decides whether binding succeeds.
      PreviewViewPager previewPager = (PreviewViewPager) rootView.findViewById(id);
      if (previewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other class throws ClassCastException here.
      return new PicturePreviewBinding((RelativeLayout) rootView, previewPager);
    }
    // Reached only when preview_pager was not found; the message carries its resource name rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
