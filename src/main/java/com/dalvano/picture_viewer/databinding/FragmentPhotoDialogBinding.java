/*
 * Binds the fragment_photo_dialog layout: a LinearLayout root with three TextViews, tvCancelPic,
 * tvSavePic and tvSharePic. inflate builds the tree unattached, optionally adds it to the parent,
 * then bind finds each view by id in that order and fails with the name of the first one missing.
 */
package com.dalvano.picture_viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.picture_viewer.R;

public final class FragmentPhotoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancelPic;

  @NonNull
  public final TextView tvSavePic;

  @NonNull
  public final TextView tvSharePic;

  private FragmentPhotoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancelPic, @NonNull TextView tvSavePic, @NonNull TextView tvSharePic) {
    this.rootView = rootView;
    this.tvCancelPic = tvCancelPic;
    this.tvSavePic = tvSavePic;
    this.tvSharePic = tvSharePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment happens in the next step when
    // requested.
    View root = inflater.inflate(R.layout.fragment_photo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable is set before each lookup, so after a break it names the view that was not
    // found; if only tvSharePic is absent, id holds R.id.tvSharePic.
    missingId: {
      id = R.id.tvCancelPic;
      TextView tvCancelPic = rootView.findViewById(id);
      if (tvCancelPic == null) {
        break missingId;
      }

      id = R.id.tvSavePic;
      TextView tvSavePic = rootView.findViewById(id);
      if (tvSavePic == null) {
        break missingId;
      }

      id = R.id.tvSharePic;
      TextView tvSharePic = rootView.findViewById(id);
      if (tvSharePic == null) {
        break missingId;
      }

      // Reached only when all three views are present; the cast throws if the root is not a
      // LinearLayout.
      return new FragmentPhotoDialogBinding((LinearLayout) rootView, tvCancelPic, tvSavePic,
          tvSharePic);
    }
    // Converts the numeric id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
