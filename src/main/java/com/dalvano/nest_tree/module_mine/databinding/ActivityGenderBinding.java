/*
 * Binds the activity_gender layout to an object holding two RelativeLayouts and two ImageViews
 * under a plain LinearLayout root. The inflate overloads inflate the layout and call bind. bind
 * looks each view up by id; it either throws naming the first missing one or builds the instance.
 */
package com.dalvano.nest_tree.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_mine.R;

public final class ActivityGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTickBoy;

  @NonNull
  public final ImageView imgTickGirl;

  @NonNull
  public final RelativeLayout rlBoy;

  @NonNull
  public final RelativeLayout rlGirl;

  private ActivityGenderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTickBoy,
      @NonNull ImageView imgTickGirl, @NonNull RelativeLayout rlBoy, @NonNull RelativeLayout rlGirl) {
    this.rootView = rootView;
    this.imgTickBoy = imgTickBoy;
    this.imgTickGirl = imgTickGirl;
    this.rlBoy = rlBoy;
    this.rlGirl = rlGirl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the add below happens only on request and then requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.activity_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run img_tick_boy, img_tick_girl, rl_boy, rl_girl. id is set before each one, so a
    // break leaves id on the first view not found.
    missingId: {
      id = R.id.img_tick_boy;
      ImageView imgTickBoy = (ImageView) rootView.findViewById(id);
      if (imgTickBoy == null) {
        break missingId;
      }

      id = R.id.img_tick_girl;
      ImageView imgTickGirl = (ImageView) rootView.findViewById(id);
      if (imgTickGirl == null) {
        break missingId;
      }

      id = R.id.rl_boy;
      RelativeLayout rlBoy = (RelativeLayout) rootView.findViewById(id);
      if (rlBoy == null) {
        break missingId;
      }

      id = R.id.rl_girl;
      RelativeLayout rlGirl = (RelativeLayout) rootView.findViewById(id);
      if (rlGirl == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ActivityGenderBinding((LinearLayout) rootView, imgTickBoy, imgTickGirl, rlBoy,
          rlGirl);
    }
    // Converts the int id to its package:type/entry name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
