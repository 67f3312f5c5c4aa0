/*
 * Binds the common_preview_bottom_meun layout, a FrameLayout holding five AppCompatTextView
 * entries for add, collect, download, editor and share. Callers inflate it or bind an existing
 * view once, keep the returned object and read the five fields. getRoot gives the FrameLayout to
 * add to a container.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;

public final class CommonPreviewBottomMeunBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvAdd;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final AppCompatTextView tvDownload;

  @NonNull
  public final AppCompatTextView tvEditor;

  @NonNull
  public final AppCompatTextView tvShare;

  private CommonPreviewBottomMeunBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvAdd, @NonNull AppCompatTextView tvCollect,
      @NonNull AppCompatTextView tvDownload, @NonNull AppCompatTextView tvEditor,
      @NonNull AppCompatTextView tvShare) {
    this.rootView = rootView;
    this.tvAdd = tvAdd;
    this.tvCollect = tvCollect;
    this.tvDownload = tvDownload;
    this.tvEditor = tvEditor;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPreviewBottomMeunBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPreviewBottomMeunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, the root is added to parent
    // in the next step, so parent must not be null.
    View root = inflater.inflate(R.layout.common_preview_bottom_meun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPreviewBottomMeunBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order add, collect, download, editor, share and stop at the first miss.
    // For example, with tvCollect and tvShare both absent, the exception names only tvCollect.
    missingId: {
      id = R.id.tvAdd;
      AppCompatTextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      AppCompatTextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      AppCompatTextView tvDownload = rootView.findViewById(id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvEditor;
      AppCompatTextView tvEditor = rootView.findViewById(id);
      if (tvEditor == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      return new CommonPreviewBottomMeunBinding((FrameLayout) rootView, tvAdd, tvCollect,
          tvDownload, tvEditor, tvShare);
    }
    // getResourceName turns the numeric id into its resource name so the NullPointerException
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
