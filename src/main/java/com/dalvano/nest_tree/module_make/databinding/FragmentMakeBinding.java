/*
 * View binding for the fragment_make layout, holding its make list, swipe layout and title bar.
 * inflate builds the tree from the layout, adds it to the parent only when asked, and passes the
 * root to bind. bind finds the three views by id. Any view not found ends in a
 * NullPointerException naming that id, and a root that is not a LinearLayoutCompat fails the cast.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.dalvano.nest_tree.module_make.R;

public final class FragmentMakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvMake;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TitleBar titleBar;

  private FragmentMakeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvMake,
      @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rvMake = rvMake;
    this.swipeLayout = swipeLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to one shared error path, with
    // id holding the last id tried.
    missingId: {
      id = R.id.rvMake;
      RecyclerView rvMake = rootView.findViewById(id);
      if (rvMake == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new FragmentMakeBinding((LinearLayoutCompat) rootView, rvMake, swipeLayout, titleBar);
    }
    // The int id is turned into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
