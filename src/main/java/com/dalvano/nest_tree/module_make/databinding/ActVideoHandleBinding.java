/*
 * Holds typed references to the five required child views of the act_video_handle layout, whose
 * root must be a FrameLayout. inflate builds the tree and passes it to bind, which checks each id
 * in turn and throws naming the first missing view, so any returned instance has every field set.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;
import com.dalvano.nest_tree.widget_ui.video.CustomTextureViews;

public final class ActVideoHandleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomTextureViews customTextureView;

  @NonNull
  public final VideoView handleVideoView;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatTextView tvSaveVideo;

  @NonNull
  public final AppCompatTextView tvVideo2Gif;

  private ActVideoHandleBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextureViews customTextureView, @NonNull VideoView handleVideoView,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatTextView tvSaveVideo,
      @NonNull AppCompatTextView tvVideo2Gif) {
    this.rootView = rootView;
    this.customTextureView = customTextureView;
    this.handleVideoView = handleVideoView;
    this.ivPlay = ivPlay;
    this.tvSaveVideo = tvSaveVideo;
    this.tvVideo2Gif = tvVideo2Gif;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoHandleBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoHandleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.act_video_handle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoHandleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.customTextureView;
      // A view found under the right id but of another class makes the implicit cast in this
      // assignment throw ClassCastException rather than reporting a missing id.
      CustomTextureViews customTextureView = rootView.findViewById(id);
      if (customTextureView == null) {
        break missingId;
      }

      id = R.id.handleVideoView;
      VideoView handleVideoView = rootView.findViewById(id);
      if (handleVideoView == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvSaveVideo;
      AppCompatTextView tvSaveVideo = rootView.findViewById(id);
      if (tvSaveVideo == null) {
        break missingId;
      }

      id = R.id.tvVideo2Gif;
      AppCompatTextView tvVideo2Gif = rootView.findViewById(id);
      if (tvVideo2Gif == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a FrameLayout.
      return new ActVideoHandleBinding((FrameLayout) rootView, customTextureView, handleVideoView,
          ivPlay, tvSaveVideo, tvVideo2Gif);
    }
    // If only tvVideo2Gif is absent, four lookups pass and the message names that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
