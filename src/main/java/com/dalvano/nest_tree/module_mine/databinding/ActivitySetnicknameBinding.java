/*
 * Binds the activity_setnickname layout to an object exposing its ClearEditText and an ImageView
 * under a LinearLayout root. Both inflate overloads end in bind, which requires both views and
 * throws a NullPointerException naming whichever is absent first.
 */
package com.dalvano.nest_tree.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_mine.R;
import com.dalvano.nest_tree.widget_ui.ClearEditText;

public final class ActivitySetnicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText cetNikeName;

  @NonNull
  public final ImageView imgDelete;

  private ActivitySetnicknameBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText cetNikeName, @NonNull ImageView imgDelete) {
    this.rootView = rootView;
    this.cetNikeName = cetNikeName;
    this.imgDelete = imgDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetnicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, returning an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetnicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is unattached; attachToParent true adds the view afterwards and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_setnickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetnicknameBinding bind(@NonNull View rootView) {
    int id;
    // cetNikeName is checked before img_delete. id holds the last id tried, so after a break it
    // names the missing view.
    missingId: {
      id = R.id.cetNikeName;
      ClearEditText cetNikeName = (ClearEditText) rootView.findViewById(id);
      if (cetNikeName == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = (ImageView) rootView.findViewById(id);
      if (imgDelete == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivitySetnicknameBinding((LinearLayout) rootView, cetNikeName, imgDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
