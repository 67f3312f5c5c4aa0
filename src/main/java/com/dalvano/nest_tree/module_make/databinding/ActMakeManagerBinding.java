/*
 * View binding for the act_make_manager layout. inflate builds the view tree from that layout and
 * hands its root to bind. bind looks up the select check box, the make list, the swipe layout and
 * the complete text by id and keeps them as final fields. If any child is missing, binding stops
 * with an exception that names the missing id, so callers get either every view or no binding at
 * all. The layout root must be a LinearLayoutCompat, because bind casts it.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;

public final class ActMakeManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final RecyclerView rvMakeList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvComplete;

  private ActMakeManagerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbSelect,
      @NonNull RecyclerView rvMakeList,
      @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull AppCompatTextView tvComplete) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.rvMakeList = rvMakeList;
    this.swipeLayout = swipeLayout;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMakeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMakeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, and addView below does the attaching. Passing the
    // parent here still lets its layout params apply while inflating.
    View root = inflater.inflate(R.layout.act_make_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMakeManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource id in id before searching, so after a break, id still names
    // the view that was not found.
    missingId: {
      id = R.id.cbSelect;
      AppCompatCheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.rvMakeList;
      RecyclerView rvMakeList = rootView.findViewById(id);
      if (rvMakeList == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      AppCompatTextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if a root view from another layout is passed in.
      return new ActMakeManagerBinding((LinearLayoutCompat) rootView, cbSelect, rvMakeList, swipeLayout, tvComplete);
    }
    // getResourceName turns the int id into its package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
