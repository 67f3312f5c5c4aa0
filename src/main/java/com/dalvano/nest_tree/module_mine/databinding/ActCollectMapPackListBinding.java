/*
 * Binds the act_collect_map_pack_list layout's RecyclerView and SwipeRefreshLayout to final fields
 * on a LinearLayoutCompat root. The inflate overloads build the tree and pass it to bind, which
 * looks up both views by id and throws if either is absent, so a returned binding never holds a
 * null view.
 */
package com.dalvano.nest_tree.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_mine.R;

public final class ActCollectMapPackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView commonRecy;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private ActCollectMapPackListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView commonRecy, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.commonRecy = commonRecy;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCollectMapPackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCollectMapPackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; any attaching is done by hand below, so the returned root
    // is the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.act_collect_map_pack_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCollectMapPackListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // commonRecy is checked before swipeLayout; if both are absent, the error names commonRecy,
    // because the first miss breaks out of the block.
    missingId: {
      id = R.id.commonRecy;
      RecyclerView commonRecy = rootView.findViewById(id);
      if (commonRecy == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayoutCompat.
      return new ActCollectMapPackListBinding((LinearLayoutCompat) rootView, commonRecy,
          swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
