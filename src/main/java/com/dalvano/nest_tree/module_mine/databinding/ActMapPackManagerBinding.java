/*
 * Binds the views of the act_map_pack_manager layout to typed final fields. Both inflate overloads
 * inflate that layout and hand the root to bind, which looks up each required view by id and
 * passes them to the private constructor. bind can also be called directly on a root inflated
 * elsewhere. Each instance mirrors one view tree and does not change after bind returns.
 */
package com.dalvano.nest_tree.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_mine.R;

public final class ActMapPackManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final FrameLayout flDeleteLayout;

  @NonNull
  public final RecyclerView rvMapPackList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvComplete;

  @NonNull
  public final AppCompatTextView tvOperation;

  /**
   * Private, so bind is the only way an instance is built, and it passes only views it has already
   * checked for null.
   */
  private ActMapPackManagerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbSelect, @NonNull FrameLayout flDeleteLayout,
      @NonNull RecyclerView rvMapPackList, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull AppCompatTextView tvComplete, @NonNull AppCompatTextView tvOperation) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.flDeleteLayout = flDeleteLayout;
    this.rvMapPackList = rvMapPackList;
    this.swipeLayout = swipeLayout;
    this.tvComplete = tvComplete;
    this.tvOperation = tvOperation;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMapPackManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no parent and no layout params from a
    // parent ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMapPackManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params and the view is
    // added by hand below. With attachToParent true, parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.act_map_pack_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMapPackManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first missing view.
    // Views are checked in field order, from cbSelect to tvOperation. A found view of another
    // class fails its cast with ClassCastException.
    missingId: {
      id = R.id.cbSelect;
      AppCompatCheckBox cbSelect = (AppCompatCheckBox) rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.flDeleteLayout;
      FrameLayout flDeleteLayout = (FrameLayout) rootView.findViewById(id);
      if (flDeleteLayout == null) {
        break missingId;
      }

      id = R.id.rvMapPackList;
      RecyclerView rvMapPackList = (RecyclerView) rootView.findViewById(id);
      if (rvMapPackList == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvComplete;
      AppCompatTextView tvComplete = (AppCompatTextView) rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      AppCompatTextView tvOperation = (AppCompatTextView) rootView.findViewById(id);
      if (tvOperation == null) {
        break missingId;
      }

      // Reached only when all six views were found; rootView must itself be a LinearLayoutCompat
      // or this cast throws ClassCastException.
      return new ActMapPackManagerBinding((LinearLayoutCompat) rootView, cbSelect, flDeleteLayout,
          rvMapPackList, swipeLayout, tvComplete, tvOperation);
    }
    // getResourceName gives the package:type/entry name, so if only cbSelect was found the message
    // names the flDeleteLayout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
