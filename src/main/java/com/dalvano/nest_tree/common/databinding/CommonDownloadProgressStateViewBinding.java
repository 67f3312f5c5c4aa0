/*
 * Holds direct references to the views of the common_download_progress_state_view layout, a
 * LinearLayout root with an image, two text views and a progress bar. Both inflate overloads
 * inflate that layout and pass the root to bind, which looks up each child by id. getRoot hands
 * back the root so callers can place it on screen, and callers read the public fields instead of
 * calling findViewById themselves.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;

public final class CommonDownloadProgressStateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downloadProgressImg;

  @NonNull
  public final TextView downloadProgressName;

  @NonNull
  public final TextView downloadProgressText;

  @NonNull
  public final ProgressBar downloadProgressbar;

  private CommonDownloadProgressStateViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView downloadProgressImg, @NonNull TextView downloadProgressName,
      @NonNull TextView downloadProgressText, @NonNull ProgressBar downloadProgressbar) {
    this.rootView = rootView;
    this.downloadProgressImg = downloadProgressImg;
    this.downloadProgressName = downloadProgressName;
    this.downloadProgressText = downloadProgressText;
    this.downloadProgressbar = downloadProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDownloadProgressStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDownloadProgressStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attachment is
    // left false here and done below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.common_download_progress_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDownloadProgressStateViewBinding bind(@NonNull View rootView) {
    // id holds the lookup being tried, so after a break it names the first missing view.
    int id;
    missingId: {
      id = R.id.download_progress_img;
      ImageView downloadProgressImg = rootView.findViewById(id);
      if (downloadProgressImg == null) {
        break missingId;
      }

      id = R.id.download_progress_name;
      TextView downloadProgressName = rootView.findViewById(id);
      if (downloadProgressName == null) {
        break missingId;
      }

      id = R.id.download_progress_text;
      TextView downloadProgressText = rootView.findViewById(id);
      if (downloadProgressText == null) {
        break missingId;
      }

      id = R.id.download_progressbar;
      ProgressBar downloadProgressbar = rootView.findViewById(id);
      if (downloadProgressbar == null) {
        break missingId;
      }

      // All four children were found; the cast throws ClassCastException if the given root is not
      // a LinearLayout.
      return new CommonDownloadProgressStateViewBinding((LinearLayout) rootView, downloadProgressImg,
          downloadProgressName, downloadProgressText, downloadProgressbar);
    }
    // Reached only through a break; the resource name of the missing id makes the message name the
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
