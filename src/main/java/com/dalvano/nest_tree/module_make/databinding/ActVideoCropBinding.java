/*
 * Holds typed references to the sixteen required child views of the act_video_crop layout, whose
 * root must be a LinearLayoutCompat. inflate builds the tree and hands it to bind, which looks up
 * each view by id in a fixed order and throws for the first one absent, so a returned instance
 * never has an empty field. The two VideoView fields, ivVideo and videoView, are looked up under
 * different ids. Several ids written with underscores map to camel-case field names.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.widget.CustomVideoCropLayout;
import com.dalvano.nest_tree.module_make.R;
import com.dalvano.nest_tree.module_make.widget.ClipContainer;
import com.dalvano.nest_tree.widget_ui.video.CustomTextureViews;

public final class ActVideoCropBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ClipContainer clipContainer;

  @NonNull
  public final AppCompatImageView clipPlayProgressBar;

  @NonNull
  public final LinearLayout clipPlayProgressLl;

  @NonNull
  public final CustomTextureViews customTextureView;

  @NonNull
  public final RelativeLayout frameLeft;

  @NonNull
  public final ImageView frameLeftIv;

  @NonNull
  public final RelativeLayout frameRight;

  @NonNull
  public final ImageView frameRightIv;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivTest;

  @NonNull
  public final VideoView ivVideo;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AppCompatTextView toastMsgTv;

  @NonNull
  public final CustomVideoCropLayout videoCropLayout;

  @NonNull
  public final VideoView videoView;

  private ActVideoCropBinding(@NonNull LinearLayoutCompat rootView, @NonNull CardView cardView,
      @NonNull ClipContainer clipContainer, @NonNull AppCompatImageView clipPlayProgressBar,
      @NonNull LinearLayout clipPlayProgressLl, @NonNull CustomTextureViews customTextureView,
      @NonNull RelativeLayout frameLeft, @NonNull ImageView frameLeftIv,
      @NonNull RelativeLayout frameRight, @NonNull ImageView frameRightIv,
      @NonNull AppCompatImageView ivPlay, @NonNull AppCompatImageView ivTest,
      @NonNull VideoView ivVideo, @NonNull RecyclerView recyclerview,
      @NonNull AppCompatTextView toastMsgTv, @NonNull CustomVideoCropLayout videoCropLayout,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clipContainer = clipContainer;
    this.clipPlayProgressBar = clipPlayProgressBar;
    this.clipPlayProgressLl = clipPlayProgressLl;
    this.customTextureView = customTextureView;
    this.frameLeft = frameLeft;
    this.frameLeftIv = frameLeftIv;
    this.frameRight = frameRight;
    this.frameRightIv = frameRightIv;
    this.ivPlay = ivPlay;
    this.ivTest = ivTest;
    this.ivVideo = ivVideo;
    this.recyclerview = recyclerview;
    this.toastMsgTv = toastMsgTv;
    this.videoCropLayout = videoCropLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActVideoCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActVideoCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params from it while
    // the add happens below; attachToParent true requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.act_video_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActVideoCropBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardView;
      // Each lookup searches the whole tree under rootView, so a view may be nested at any depth;
      // the order of these checks decides which id is reported when several are missing.
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clipContainer;
      ClipContainer clipContainer = rootView.findViewById(id);
      if (clipContainer == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camel case; the frame and toast ids
      // below follow the same mapping.
      id = R.id.clip_play_progress_bar;
      AppCompatImageView clipPlayProgressBar = rootView.findViewById(id);
      if (clipPlayProgressBar == null) {
        break missingId;
      }

      id = R.id.clip_play_progress_ll;
      LinearLayout clipPlayProgressLl = rootView.findViewById(id);
      if (clipPlayProgressLl == null) {
        break missingId;
      }

      id = R.id.customTextureView;
      CustomTextureViews customTextureView = rootView.findViewById(id);
      if (customTextureView == null) {
        break missingId;
      }

      id = R.id.frame_left;
      RelativeLayout frameLeft = rootView.findViewById(id);
      if (frameLeft == null) {
        break missingId;
      }

      id = R.id.frame_left_iv;
      ImageView frameLeftIv = rootView.findViewById(id);
      if (frameLeftIv == null) {
        break missingId;
      }

      id = R.id.frame_right;
      RelativeLayout frameRight = rootView.findViewById(id);
      if (frameRight == null) {
        break missingId;
      }

      id = R.id.frame_right_iv;
      ImageView frameRightIv = rootView.findViewById(id);
      if (frameRightIv == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivTest;
      // ivTest is an AppCompatImageView here, while the compiler layout binds an id of the same
      // name as a LinearLayoutCompat; each binding assigns the type its own layout declares.
      AppCompatImageView ivTest = rootView.findViewById(id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      VideoView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.toast_msg_tv;
      AppCompatTextView toastMsgTv = rootView.findViewById(id);
      if (toastMsgTv == null) {
        break missingId;
      }

      id = R.id.videoCropLayout;
      CustomVideoCropLayout videoCropLayout = rootView.findViewById(id);
      if (videoCropLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Root is cast to LinearLayoutCompat, which throws ClassCastException if the layout root is
      // another type.
      return new ActVideoCropBinding((LinearLayoutCompat) rootView, cardView, clipContainer,
          clipPlayProgressBar, clipPlayProgressLl, customTextureView, frameLeft, frameLeftIv,
          frameRight, frameRightIv, ivPlay, ivTest, ivVideo, recyclerview, toastMsgTv,
          videoCropLayout, videoView);
    }
    // For example, with every view present except recyclerview, twelve lookups pass and id holds
    // R.id.recyclerview, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
