/*
 * Binds the views of the picture_selector layout: a RelativeLayout root, a RecyclerPreloadView and
 * an empty-state TextView. inflate builds the layout and passes the root to bind. bind reuses the
 * root as container, then finds the other two children by ID. It constructs the holder only if
 * both lookups succeed; otherwise it throws a NullPointerException naming the missing ID.
 */
package com.luck.picture.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.R;
import com.luck.picture.lib.widget.RecyclerPreloadView;

public final class PictureSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerPreloadView pictureRecycler;

  @NonNull
  public final TextView tvEmpty;

  private PictureSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull RecyclerPreloadView pictureRecycler,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.container = container;
    this.pictureRecycler = pictureRecycler;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that container holds.
    return rootView;
  }

  @NonNull
  public static PictureSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root; attaching below requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.picture_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, taken before any lookup; no break can happen until id is
      // assigned, which lets the error path read id.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.picture_recycler;
      // The cast expects picture_recycler to be a RecyclerPreloadView; another class throws
      // ClassCastException.
      RecyclerPreloadView pictureRecycler = (RecyclerPreloadView) rootView.findViewById(id);
      if (pictureRecycler == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = (TextView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Both container and rootView receive the same RelativeLayout, so changes through either
      // field affect one view.
      return new PictureSelectorBinding((RelativeLayout) rootView, container, pictureRecycler,
          tvEmpty);
    }
    // Reached only after a failed lookup; the exception names either picture_recycler or tv_empty,
    // whichever was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
