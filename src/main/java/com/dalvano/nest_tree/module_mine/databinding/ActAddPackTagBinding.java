/*
 * Binds the act_add_pack_tag layout to typed fields: the LinearLayoutCompat root, two
 * RecyclerViews and a title text view. inflate creates the layout and passes the root to bind.
 * bind checks the three child ids in order and either builds the binding or throws, naming the
 * first view it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_mine.R;

public final class ActAddPackTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The same object as rootView, taken from the root itself in bind, so it is never looked up and
   * can never be missing.
   */
  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final RecyclerView recyclerHotTag;

  @NonNull
  public final RecyclerView recyclerSelect;

  @NonNull
  public final AppCompatTextView tvHotTagTitle;

  private ActAddPackTagBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llContainer, @NonNull RecyclerView recyclerHotTag,
      @NonNull RecyclerView recyclerSelect, @NonNull AppCompatTextView tvHotTagTitle) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.recyclerHotTag = recyclerHotTag;
    this.recyclerSelect = recyclerSelect;
    this.tvHotTagTitle = tvHotTagTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddPackTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActAddPackTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_add_pack_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddPackTagBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayoutCompat throws
      // ClassCastException before any id is checked.
      LinearLayoutCompat llContainer = (LinearLayoutCompat) rootView;

      // Checks run in the order recyclerHotTag, recyclerSelect, tvHotTagTitle, and the first
      // missing one decides the message.
      id = R.id.recyclerHotTag;
      RecyclerView recyclerHotTag = rootView.findViewById(id);
      if (recyclerHotTag == null) {
        break missingId;
      }

      id = R.id.recyclerSelect;
      RecyclerView recyclerSelect = rootView.findViewById(id);
      if (recyclerSelect == null) {
        break missingId;
      }

      id = R.id.tvHotTagTitle;
      AppCompatTextView tvHotTagTitle = rootView.findViewById(id);
      if (tvHotTagTitle == null) {
        break missingId;
      }

      return new ActAddPackTagBinding((LinearLayoutCompat) rootView, llContainer, recyclerHotTag,
          recyclerSelect, tvHotTagTitle);
    }
    // Example: if recyclerHotTag is found but recyclerSelect is not, the break leaves id at
    // R.id.recyclerSelect, so the message ends in id/recyclerSelect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
