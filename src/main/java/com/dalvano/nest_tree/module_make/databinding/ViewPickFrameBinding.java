/*
 * Binds the view_pick_frame layout to typed fields: a RecyclerView, six text views and a
 * VideoCropView under a LinearLayoutCompat root, which is also published as llFramePick. Both
 * inflate overloads end in bind, so a layout inflated elsewhere gets the same checks when passed
 * to bind directly. bind looks up each child by id in a fixed order and builds the binding only
 * after all eight lookups succeed. The first absent id aborts with a NullPointerException naming
 * it.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;
import com.dalvano.nest_tree.widget_ui.VideoCropView;

public final class ViewPickFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llFramePick;

  @NonNull
  public final RecyclerView rvPickFrame;

  @NonNull
  public final AppCompatTextView tvEndFrame;

  @NonNull
  public final AppCompatTextView tvFullFrame;

  @NonNull
  public final AppCompatTextView tvPickFrameSave;

  @NonNull
  public final AppCompatTextView tvPlayAllFrame;

  @NonNull
  public final AppCompatTextView tvPlaySelectFrame;

  @NonNull
  public final AppCompatTextView tvStartFrame;

  @NonNull
  public final VideoCropView videoCutView;

  private ViewPickFrameBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llFramePick, @NonNull RecyclerView rvPickFrame,
      @NonNull AppCompatTextView tvEndFrame, @NonNull AppCompatTextView tvFullFrame,
      @NonNull AppCompatTextView tvPickFrameSave, @NonNull AppCompatTextView tvPlayAllFrame,
      @NonNull AppCompatTextView tvPlaySelectFrame, @NonNull AppCompatTextView tvStartFrame,
      @NonNull VideoCropView videoCutView) {
    this.rootView = rootView;
    this.llFramePick = llFramePick;
    this.rvPickFrame = rvPickFrame;
    this.tvEndFrame = tvEndFrame;
    this.tvFullFrame = tvFullFrame;
    this.tvPickFrameSave = tvPickFrameSave;
    this.tvPlayAllFrame = tvPlayAllFrame;
    this.tvPlaySelectFrame = tvPlaySelectFrame;
    this.tvStartFrame = tvStartFrame;
    this.videoCutView = videoCutView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPickFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params built from its layout_ attributes until
    // a container adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPickFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does that afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_pick_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPickFrameBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked; every break comes after id has been set.
      LinearLayoutCompat llFramePick = (LinearLayoutCompat) rootView;

      id = R.id.rvPickFrame;
      RecyclerView rvPickFrame = rootView.findViewById(id);
      if (rvPickFrame == null) {
        break missingId;
      }

      id = R.id.tvEndFrame;
      AppCompatTextView tvEndFrame = rootView.findViewById(id);
      if (tvEndFrame == null) {
        break missingId;
      }

      id = R.id.tvFullFrame;
      AppCompatTextView tvFullFrame = rootView.findViewById(id);
      if (tvFullFrame == null) {
        break missingId;
      }

      id = R.id.tvPickFrameSave;
      AppCompatTextView tvPickFrameSave = rootView.findViewById(id);
      if (tvPickFrameSave == null) {
        break missingId;
      }

      id = R.id.tvPlayAllFrame;
      AppCompatTextView tvPlayAllFrame = rootView.findViewById(id);
      if (tvPlayAllFrame == null) {
        break missingId;
      }

      id = R.id.tvPlaySelectFrame;
      AppCompatTextView tvPlaySelectFrame = rootView.findViewById(id);
      if (tvPlaySelectFrame == null) {
        break missingId;
      }

      id = R.id.tvStartFrame;
      AppCompatTextView tvStartFrame = rootView.findViewById(id);
      if (tvStartFrame == null) {
        break missingId;
      }

      // findViewById returns a generic type cast at this assignment, so a view of another class
      // under this id fails here with ClassCastException rather than with the missing-id error.
      id = R.id.videoCutView;
      VideoCropView videoCutView = rootView.findViewById(id);
      if (videoCutView == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView returned by getRoot and once as
      // llFramePick, so both fields refer to one container.
      return new ViewPickFrameBinding((LinearLayoutCompat) rootView, llFramePick, rvPickFrame,
          tvEndFrame, tvFullFrame, tvPickFrameSave, tvPlayAllFrame, tvPlaySelectFrame,
          tvStartFrame, videoCutView);
    }
    // id still holds the failed lookup; a missing tvStartFrame, for example, is reported by that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
