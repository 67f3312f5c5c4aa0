/*
 * Holds typed references to the seven required child views of the act_watermark layout, whose root
 * must be a LinearLayoutCompat. inflate builds the tree and passes it to bind, which checks each
 * id in a fixed order and throws naming the first missing one, so any returned instance has every
 * field set. Callers attach getRoot and work through the public final fields.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;

public final class ActWatermarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnToolsClearAndCopyTxt;

  @NonNull
  public final AppCompatButton btnToolsWaterMark;

  @NonNull
  public final CardView cardVideoView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatEditText etInputContent;

  /**
   * tvSaveVideo is typed AppCompatButton here, while the handle layout binds the same id as an
   * AppCompatTextView; each binding uses the type of its own layout.
   */
  @NonNull
  public final AppCompatButton tvSaveVideo;

  @NonNull
  public final VideoView videoView;

  private ActWatermarkBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnToolsClearAndCopyTxt, @NonNull AppCompatButton btnToolsWaterMark,
      @NonNull CardView cardVideoView, @NonNull CardView cardView,
      @NonNull AppCompatEditText etInputContent, @NonNull AppCompatButton tvSaveVideo,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnToolsClearAndCopyTxt = btnToolsClearAndCopyTxt;
    this.btnToolsWaterMark = btnToolsWaterMark;
    this.cardVideoView = cardVideoView;
    this.cardView = cardView;
    this.etInputContent = etInputContent;
    this.tvSaveVideo = tvSaveVideo;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still used for layout params when attach is false; attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.act_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWatermarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnToolsClearAndCopyTxt;
      AppCompatButton btnToolsClearAndCopyTxt = rootView.findViewById(id);
      if (btnToolsClearAndCopyTxt == null) {
        break missingId;
      }

      id = R.id.btnToolsWaterMark;
      AppCompatButton btnToolsWaterMark = rootView.findViewById(id);
      if (btnToolsWaterMark == null) {
        break missingId;
      }

      id = R.id.cardVideoView;
      // The lookup searches all descendants of rootView, so these cards and the views inside them
      // need not be direct children of the root.
      CardView cardVideoView = rootView.findViewById(id);
      if (cardVideoView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.etInputContent;
      AppCompatEditText etInputContent = rootView.findViewById(id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.tvSaveVideo;
      AppCompatButton tvSaveVideo = rootView.findViewById(id);
      if (tvSaveVideo == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ActWatermarkBinding((LinearLayoutCompat) rootView, btnToolsClearAndCopyTxt,
          btnToolsWaterMark, cardVideoView, cardView, etInputContent, tvSaveVideo, videoView);
    }
    // For example, if only etInputContent is absent, four lookups pass, id holds
    // R.id.etInputContent, and getResourceName turns it into the full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
