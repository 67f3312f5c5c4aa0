/*
 * Wraps the act_mine_pack layout without naming any child view; the holder carries only the root,
 * which bind checks for null and casts.
 */
package com.dalvano.nest_tree.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_mine.R;

public final class ActMinePackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private ActMinePackBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMinePackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMinePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent;
    // the root is added to parent only when the flag asks for it.
    View root = inflater.inflate(R.layout.act_mine_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMinePackBinding bind(@NonNull View rootView) {
    // This explicit check gives a null root a clear message, since @NonNull alone does not stop a
    // null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayoutCompat fails here with ClassCastException.
    return new ActMinePackBinding((LinearLayoutCompat) rootView);
  }
}
