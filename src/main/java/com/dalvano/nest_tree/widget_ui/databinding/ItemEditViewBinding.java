/*
 * Wraps an edit-item layout and exposes its range slider, recycler view and tip text as fields, so
 * callers skip repeated id lookups. Unlike the other bindings in this package, inflate puts the
 * layout's views straight into the given parent and then binds against that parent, so the parent
 * itself becomes the root. bind can also be called alone on any view whose subtree already holds
 * the three ids.
 */
package com.dalvano.nest_tree.widget_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.widget_ui.R;
import com.dalvano.nest_tree.widget_ui.RangeSlider;

import java.util.Objects;

public final class ItemEditViewBinding implements ViewBinding {
  /**
   * The view the ids were looked up from; after inflate it is the parent that was passed in, not a
   * new child.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTip;

  private ItemEditViewBinding(@NonNull View rootView, @NonNull RangeSlider rangeSlider,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.rangeSlider = rangeSlider;
    this.recyclerView = recyclerView;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Searches the subtree with findViewById in the order slider, recycler, tip. If only the tip
   * were missing, id would still hold R.id.tv_tip at the break, and the exception would name that
   * resource.
   */
  @NonNull
  public static ItemEditViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.range_slider;
      RangeSlider rangeSlider = rootView.findViewById(id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new ItemEditViewBinding(rootView, rangeSlider, recyclerView, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave nothing to bind against, so it is rejected up front with the
    // message parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent when it is non-null, so the layout's views end
    // up as parent's children and can be found from parent in bind.
    inflater.inflate(R.layout.item_edit_view, parent);
    return bind(parent);
  }
}
