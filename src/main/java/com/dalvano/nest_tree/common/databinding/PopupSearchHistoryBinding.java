/*
 * Binds the search-history popup layout: a LinearLayout root containing one RecyclerView found by
 * the id common_recy. inflate creates the view tree and hands its root to bind. bind returns the
 * binding or throws a NullPointerException naming the absent id.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;

public final class PopupSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView commonRecy;

  private PopupSearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView commonRecy) {
    this.rootView = rootView;
    this.commonRecy = commonRecy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent.
    // The addView below then attaches it, and it needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.popup_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_recy;
      RecyclerView commonRecy = rootView.findViewById(id);
      if (commonRecy == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a LinearLayout.
      return new PopupSearchHistoryBinding((LinearLayout) rootView, commonRecy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
