/*
 * Binds the common_double_date_dialog layout, a LinearLayoutCompat root containing one
 * RecyclerView. inflate builds the tree and passes it to bind, which finds the list by ID and
 * returns a holder of both references, or throws if the list is absent.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;

public final class CommonDoubleDateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvDoubleRecy;

  private CommonDoubleDateDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvDoubleRecy) {
    this.rootView = rootView;
    this.rvDoubleRecy = rvDoubleRecy;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDoubleDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches getRoot() wherever the view is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDoubleDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_double_date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDoubleDateDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Setting id before the search means the exception below can report which view was absent.
      id = R.id.rv_double_recy;
      RecyclerView rvDoubleRecy = rootView.findViewById(id);
      if (rvDoubleRecy == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a
      // LinearLayoutCompat.
      return new CommonDoubleDateDialogBinding((LinearLayoutCompat) rootView, rvDoubleRecy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
