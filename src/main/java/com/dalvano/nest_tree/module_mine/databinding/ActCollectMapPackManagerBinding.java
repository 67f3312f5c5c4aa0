/*
 * Binds the act_collect_map_pack_manager layout's check box, RecyclerView, SwipeRefreshLayout and
 * text view to final fields on a LinearLayoutCompat root. The inflate overloads produce the view
 * tree and delegate to bind, which resolves each of the four views by id and either returns a
 * complete binding or throws. getRoot returns the same root view that was passed to bind.
 */
package com.dalvano.nest_tree.module_mine.databinding;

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

import com.dalvano.nest_tree.module_mine.R;

public final class ActCollectMapPackManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final RecyclerView rvMapPackList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvComplete;

  private ActCollectMapPackManagerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbSelect, @NonNull RecyclerView rvMapPackList,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull AppCompatTextView tvComplete) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.rvMapPackList = rvMapPackList;
    this.swipeLayout = swipeLayout;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCollectMapPackManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCollectMapPackManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToParent is false lets the inflater derive layout params from
    // it without adding the view.
    View root = inflater.inflate(R.layout.act_collect_map_pack_manager, parent, false);
    // When this is true, parent must be non-null; a null parent here makes the addView call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCollectMapPackManagerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Views are looked up in the order cbSelect, rvMapPackList, swipeLayout, tvComplete; if the
    // first three are found and tvComplete is absent, the exception names tvComplete.
    missingId: {
      id = R.id.cbSelect;
      AppCompatCheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.rvMapPackList;
      RecyclerView rvMapPackList = rootView.findViewById(id);
      if (rvMapPackList == null) {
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

      return new ActCollectMapPackManagerBinding((LinearLayoutCompat) rootView, cbSelect,
          rvMapPackList, swipeLayout, tvComplete);
    }
    // Only the first missing id is ever reported, even if later views would also have been absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
