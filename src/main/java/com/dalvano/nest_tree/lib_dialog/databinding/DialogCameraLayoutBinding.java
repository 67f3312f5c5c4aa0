/*
 * Binds the dialog_camera_layout layout: a LinearLayout root whose three FrameLayout children are
 * looked up by id. Either inflate overload builds the tree and hands its root to bind. bind
 * resolves the children in the order album, camera, cancel, and constructs the binding only when
 * all three are found. Otherwise it throws a NullPointerException carrying the resource name of
 * the first missing id.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;

public final class DialogCameraLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout tvDialogAblum;

  @NonNull
  public final FrameLayout tvDialogCamera;

  @NonNull
  public final FrameLayout tvDialogCancle;

  private DialogCameraLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout tvDialogAblum, @NonNull FrameLayout tvDialogCamera,
      @NonNull FrameLayout tvDialogCancle) {
    this.rootView = rootView;
    this.tvDialogAblum = tvDialogAblum;
    this.tvDialogCamera = tvDialogCamera;
    this.tvDialogCancle = tvDialogCancle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so adding it to a window or container
    // shows all three children with it.
    return rootView;
  }

  @NonNull
  public static DialogCameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the inflated root rather than parent, and bind
    // always receives the layout's own root. The manual addView afterwards needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_camera_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraLayoutBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    missingId: {
      id = R.id.tv_dialog_ablum;
      // id is set before each lookup, so when findViewById returns null the shared exit below can
      // name exactly that view.
      FrameLayout tvDialogAblum = (FrameLayout) rootView.findViewById(id);
      if (tvDialogAblum == null) {
        break missingId;
      }

      id = R.id.tv_dialog_camera;
      FrameLayout tvDialogCamera = (FrameLayout) rootView.findViewById(id);
      if (tvDialogCamera == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancle;
      FrameLayout tvDialogCancle = (FrameLayout) rootView.findViewById(id);
      if (tvDialogCancle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast throws ClassCastException for
      // a non-LinearLayout view.
      return new DialogCameraLayoutBinding((LinearLayout) rootView, tvDialogAblum, tvDialogCamera,
          tvDialogCancle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. This line
    // is reached only through a break, so id always holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
