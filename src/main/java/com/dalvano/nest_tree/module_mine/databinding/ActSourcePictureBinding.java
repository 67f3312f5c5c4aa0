/*
 * Binds the four views of the act_source_picture layout to typed final fields: a RecyclerView, a
 * SearchEditText, a SwipeRefreshLayout and a text view. Both inflate overloads end in bind. bind
 * resolves the views by id, throws on the first missing one, and otherwise builds the instance.
 */
package com.dalvano.nest_tree.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_mine.R;
import com.dalvano.nest_tree.widget_ui.SearchEditText;

public final class ActSourcePictureBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvSource;

  @NonNull
  public final SearchEditText searchEt;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final AppCompatTextView tvTag;

  private ActSourcePictureBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvSource, @NonNull SearchEditText searchEt,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
    this.rvSource = rvSource;
    this.searchEt = searchEt;
    this.swipeLayout = swipeLayout;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSourcePictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSourcePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so a non-null parent only supplies layout params.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.act_source_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSourcePictureBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break jumps out it holds the missing view's id.
    // The check order is rvSource, searchEt, swipeLayout, tvTag. A found view of the wrong class
    // throws ClassCastException at its cast.
    missingId: {
      id = R.id.rvSource;
      RecyclerView rvSource = (RecyclerView) rootView.findViewById(id);
      if (rvSource == null) {
        break missingId;
      }

      id = R.id.searchEt;
      SearchEditText searchEt = (SearchEditText) rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tvTag;
      AppCompatTextView tvTag = (AppCompatTextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // All four views exist at this point; rootView must be a LinearLayoutCompat or the cast
      // throws.
      return new ActSourcePictureBinding((LinearLayoutCompat) rootView, rvSource, searchEt,
          swipeLayout, tvTag);
    }
    // For example, a missing tvTag yields a message ending in that id's package:type/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
