/*
 * Collects the views of a control whose root is a RelativeLayout: left and right picker images, a
 * progress row, a central text and a time text of type TimeTextView. Callers reach it through
 * either inflate overload, both of which end in bind, or through bind directly on an existing view
 * tree. bind resolves the five ids in order and either returns an instance holding all of them or
 * throws a NullPointerException naming the first one not found.
 */
package com.dalvano.nest_tree.widget_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.widget_ui.R;
import com.dalvano.nest_tree.widget_ui.video.TimeTextView;

public final class WidgetDoubleSlideSeekViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPickerLeft;

  @NonNull
  public final ImageView ivPickerRight;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView tvPickerCentral;

  /**
   * TimeTextView is a project class; a plain TextView under tv_time would make the typed
   * assignment in bind fail with a ClassCastException.
   */
  @NonNull
  public final TimeTextView tvTime;

  private WidgetDoubleSlideSeekViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPickerLeft, @NonNull ImageView ivPickerRight,
      @NonNull LinearLayout llProgress, @NonNull TextView tvPickerCentral,
      @NonNull TimeTextView tvTime) {
    this.rootView = rootView;
    this.ivPickerLeft = ivPickerLeft;
    this.ivPickerRight = ivPickerRight;
    this.llProgress = llProgress;
    this.tvPickerCentral = tvPickerCentral;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDoubleSlideSeekViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, which the caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDoubleSlideSeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_double_slide_seek_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDoubleSlideSeekViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For a tree that holds both pickers and ll_progress but no tv_picker_central, id ends as
    // R.id.tv_picker_central. getResourceName then turns it into the package:type/entry form used
    // in the message.
    missingId: {
      id = R.id.iv_picker_left;
      ImageView ivPickerLeft = rootView.findViewById(id);
      if (ivPickerLeft == null) {
        break missingId;
      }

      id = R.id.iv_picker_right;
      ImageView ivPickerRight = rootView.findViewById(id);
      if (ivPickerRight == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = rootView.findViewById(id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.tv_picker_central;
      TextView tvPickerCentral = rootView.findViewById(id);
      if (tvPickerCentral == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TimeTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; it runs only after all five lookups have succeeded.
      return new WidgetDoubleSlideSeekViewBinding((RelativeLayout) rootView, ivPickerLeft,
          ivPickerRight, llProgress, tvPickerCentral, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
