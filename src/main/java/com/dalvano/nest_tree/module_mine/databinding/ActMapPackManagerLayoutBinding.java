/*
 * Gives typed access to the four views of the act_map_pack_manager_layout layout that callers use:
 * a delete button, an empty-state frame and two RecyclerViews. Both inflate overloads load the
 * layout and pass its root to bind. bind finds each child once and builds the holder, and it can
 * also be called directly on a view already inflated from this layout.
 */
package com.dalvano.nest_tree.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_mine.R;

public final class ActMapPackManagerLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton btnDelete;

  @NonNull
  public final FrameLayout flNoData;

  @NonNull
  public final RecyclerView recyclerMapPack;

  @NonNull
  public final RecyclerView rvMake;

  private ActMapPackManagerLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton btnDelete, @NonNull FrameLayout flNoData,
      @NonNull RecyclerView recyclerMapPack, @NonNull RecyclerView rvMake) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.flNoData = flNoData;
    this.recyclerMapPack = recyclerMapPack;
    this.rvMake = rvMake;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMapPackManagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMapPackManagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view; the add happens below only on request. With attachToParent
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.act_map_pack_manager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMapPackManagerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order btnDelete, flNoData, recyclerMapPack, rvMake. If flNoData is
    // absent, id still holds R.id.flNoData when the block is left, so the error names that view
    // and rvMake is never searched.
    missingId: {
      id = R.id.btnDelete;
      AppCompatImageButton btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.flNoData;
      FrameLayout flNoData = rootView.findViewById(id);
      if (flNoData == null) {
        break missingId;
      }

      id = R.id.recyclerMapPack;
      RecyclerView recyclerMapPack = rootView.findViewById(id);
      if (recyclerMapPack == null) {
        break missingId;
      }

      id = R.id.rvMake;
      RecyclerView rvMake = rootView.findViewById(id);
      if (rvMake == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayoutCompat.
      return new ActMapPackManagerLayoutBinding((LinearLayoutCompat) rootView, btnDelete, flNoData,
          recyclerMapPack, rvMake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
