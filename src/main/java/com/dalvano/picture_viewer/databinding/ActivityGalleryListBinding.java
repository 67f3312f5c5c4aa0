/*
 * Binds the activity_gallery_list layout: a RelativeLayout root holding the linearIndicator
 * LinearLayout and a MyViewPager. inflate builds the tree unattached, optionally adds it to the
 * parent, then bind looks up both children by id and fails with the missing view's resource name.
 */
package com.dalvano.picture_viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.picture_viewer.R;
import com.dalvano.picture_viewer.widget.MyViewPager;

public final class ActivityGalleryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearIndicator;

  @NonNull
  public final MyViewPager viewPager;

  private ActivityGalleryListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearIndicator, @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.linearIndicator = linearIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_gallery_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so after a break the id names the view that was
    // not found; if viewPager is missing, id holds R.id.viewPager.
    missingId: {
      id = R.id.linearIndicator;
      LinearLayout linearIndicator = rootView.findViewById(id);
      if (linearIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast throws if the root is not a RelativeLayout.
      return new ActivityGalleryListBinding((RelativeLayout) rootView, linearIndicator, viewPager);
    }
    // Turns the numeric id into its resource name so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
