/*
 * Wraps the act_preview_picture layout in a holder with typed references to its collect, download,
 * editor and share buttons and its PreviewRecyclerView. Both inflate overloads end in bind, which
 * resolves every view once by id, in a fixed order. It either builds the holder or throws, naming
 * the first id it could not find. The layout root must be a FrameLayout, because bind casts it to
 * one.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.widget_ui.PreviewRecyclerView;

/**
 * Instances come only from bind, since the constructor is private. The fields are final and never
 * looked up again, so a holder stays tied to the one view tree it was built from.
 */
public final class ActPreviewPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton ibCollect;

  @NonNull
  public final AppCompatImageButton ibDownload;

  @NonNull
  public final AppCompatImageButton ibEditor;

  @NonNull
  public final AppCompatImageButton ibShare;

  @NonNull
  public final PreviewRecyclerView rvPreview;

  private ActPreviewPictureBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton ibCollect, @NonNull AppCompatImageButton ibDownload,
      @NonNull AppCompatImageButton ibEditor, @NonNull AppCompatImageButton ibShare,
      @NonNull PreviewRecyclerView rvPreview) {
    this.rootView = rootView;
    this.ibCollect = ibCollect;
    this.ibDownload = ibDownload;
    this.ibEditor = ibEditor;
    this.ibShare = ibShare;
    this.rvPreview = rvPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPreviewPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPreviewPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false applies parent's layout params to the root
    // but still returns the root itself, not parent. Attaching is then done by hand. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.act_preview_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPreviewPictureBinding bind(@NonNull View rootView) {
    // On a missing view, `id` holds the id that failed to resolve.
    int id;
    // A failed lookup breaks past the return to the throw below. Since id is set before each
    // lookup, the message names the first missing view; for example, if ibCollect is found but
    // ibDownload is not, it names ibDownload.
    missingId: {
      id = R.id.ibCollect;
      AppCompatImageButton ibCollect = rootView.findViewById(id);
      if (ibCollect == null) {
        break missingId;
      }

      id = R.id.ibDownload;
      AppCompatImageButton ibDownload = rootView.findViewById(id);
      if (ibDownload == null) {
        break missingId;
      }

      id = R.id.ibEditor;
      AppCompatImageButton ibEditor = rootView.findViewById(id);
      if (ibEditor == null) {
        break missingId;
      }

      id = R.id.ibShare;
      AppCompatImageButton ibShare = rootView.findViewById(id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.rvPreview;
      PreviewRecyclerView rvPreview = rootView.findViewById(id);
      if (rvPreview == null) {
        break missingId;
      }

      return new ActPreviewPictureBinding((FrameLayout) rootView, ibCollect, ibDownload, ibEditor,
          ibShare, rvPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
