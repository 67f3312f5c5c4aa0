/*
 * Binds the emoji grid layout, whose root is the RecyclerView itself. rootView and rvPicture are
 * therefore one object, and no lookup by id is needed.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;

public final class LyGridEmoBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvPicture;

  private LyGridEmoBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvPicture) {
    this.rootView = rootView;
    this.rvPicture = rvPicture;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LyGridEmoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyGridEmoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate addView, so attachToParent
    // with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.ly_grid_emo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyGridEmoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout whose root is not a RecyclerView fails on this cast with ClassCastException,
    // instead of the missing-view message used by bindings that search by id.
    RecyclerView rvPicture = (RecyclerView) rootView;

    return new LyGridEmoBinding((RecyclerView) rootView, rvPicture);
  }
}
