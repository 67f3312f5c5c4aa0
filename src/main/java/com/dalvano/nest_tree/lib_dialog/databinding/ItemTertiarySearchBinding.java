/*
 * Binds the item_tertiary_search row, a LinearLayout root holding one text view for a search
 * result. Callers either inflate the layout through the inflate overloads, which end in bind, or
 * pass an already inflated view straight to bind.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;

/**
 * A view Binding class for the layout R.layout.item_tertiary_search.
 */
public final class ItemTertiarySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvSearchResult;

  private ItemTertiarySearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvSearchResult) {
    this.rootView = rootView;
    this.tvSearchResult = tvSearchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTertiarySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTertiarySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false delays attaching
    // until after inflation; a true flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.item_tertiary_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTertiarySearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on a missing view so that id still holds the failing resource
    // ID, which is turned into its resource name for the exception message.
    missingId: {
      id = R.id.tv_search_result;
      AppCompatTextView tvSearchResult = rootView.findViewById(id);
      if (tvSearchResult == null) {
        break missingId;
      }

      return new ItemTertiarySearchBinding((LinearLayout) rootView, tvSearchResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
