/*
 * Wraps the dialog_add_pack layout, whose LinearLayoutCompat root must hold a RecyclerView with id
 * recyclerMapPack. inflate builds the tree and calls bind, which finds that RecyclerView or throws
 * a NullPointerException naming the id. Callers reach the RecyclerView through the public field
 * and the root through getRoot.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;

public final class DialogAddPackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerMapPack;

  private DialogAddPackBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerMapPack) {
    this.rootView = rootView;
    this.recyclerMapPack = recyclerMapPack;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. Adding to it happens below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_add_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddPackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerMapPack;
      RecyclerView recyclerMapPack = rootView.findViewById(id);
      if (recyclerMapPack == null) {
        break missingId;
      }

      // The only child has been found. The root is cast to LinearLayoutCompat, so another root
      // type fails with ClassCastException.
      return new DialogAddPackBinding((LinearLayoutCompat) rootView, recyclerMapPack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
