/*
 * Gives typed access to the views of the common_update_dialog_layout layout. It is a LinearLayout
 * root whose ten required children are seven TextViews, a RelativeLayout, a ProgressBar and an
 * inner LinearLayout. inflate builds the layout and delegates to bind, which resolves all ten
 * children or throws. The object then only hands out the fields, and the root through getRoot.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;

/**
 * Each field is final and set once in the private constructor, so a binding stays tied to the one
 * view tree it was built from.
 */
public final class CommonUpdateDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView newVersion;

  @NonNull
  public final TextView newVersionValue;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tvOfficialWebsite;

  @NonNull
  public final TextView updateContent;

  @NonNull
  public final RelativeLayout updateDownloadLayout;

  @NonNull
  public final TextView updateDownloadNumber;

  @NonNull
  public final ProgressBar updateDownloadProgressbar;

  @NonNull
  public final LinearLayout updateLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private CommonUpdateDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView newVersion, @NonNull TextView newVersionValue,
      @NonNull TextView sure, @NonNull TextView tvOfficialWebsite, @NonNull TextView updateContent,
      @NonNull RelativeLayout updateDownloadLayout, @NonNull TextView updateDownloadNumber,
      @NonNull ProgressBar updateDownloadProgressbar, @NonNull LinearLayout updateLayout) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.newVersion = newVersion;
    this.newVersionValue = newVersionValue;
    this.sure = sure;
    this.tvOfficialWebsite = tvOfficialWebsite;
    this.updateContent = updateContent;
    this.updateDownloadLayout = updateDownloadLayout;
    this.updateDownloadNumber = updateDownloadNumber;
    this.updateDownloadProgressbar = updateDownloadProgressbar;
    this.updateLayout = updateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonUpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are dropped and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonUpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A true attachToParent adds the root with addView
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_update_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonUpdateDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id is reassigned
    // before each lookup, so it names the view that failed.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.new_version;
      TextView newVersion = rootView.findViewById(id);
      if (newVersion == null) {
        break missingId;
      }

      id = R.id.new_version_value;
      TextView newVersionValue = rootView.findViewById(id);
      if (newVersionValue == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tvOfficialWebsite;
      TextView tvOfficialWebsite = rootView.findViewById(id);
      if (tvOfficialWebsite == null) {
        break missingId;
      }

      id = R.id.update_content;
      TextView updateContent = rootView.findViewById(id);
      if (updateContent == null) {
        break missingId;
      }

      id = R.id.update_download_layout;
      RelativeLayout updateDownloadLayout = rootView.findViewById(id);
      if (updateDownloadLayout == null) {
        break missingId;
      }

      id = R.id.update_download_number;
      TextView updateDownloadNumber = rootView.findViewById(id);
      if (updateDownloadNumber == null) {
        break missingId;
      }

      id = R.id.update_download_progressbar;
      ProgressBar updateDownloadProgressbar = rootView.findViewById(id);
      if (updateDownloadProgressbar == null) {
        break missingId;
      }

      // update_layout is checked last, so when it and an earlier view such as cancel are both
      // absent, the message names cancel.
      id = R.id.update_layout;
      LinearLayout updateLayout = rootView.findViewById(id);
      if (updateLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new CommonUpdateDialogLayoutBinding((LinearLayout) rootView, cancel, newVersion,
          newVersionValue, sure, tvOfficialWebsite, updateContent, updateDownloadLayout,
          updateDownloadNumber, updateDownloadProgressbar, updateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
