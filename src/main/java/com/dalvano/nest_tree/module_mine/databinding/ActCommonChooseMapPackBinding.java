/*
 * Binds the act_common_choose_map_pack layout, a LinearLayoutCompat root holding two
 * FragmentContainerViews, to final fields. The inflate overloads create the layout and delegate to
 * bind. bind finds fgCollect and then fgMine, and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.dalvano.nest_tree.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_mine.R;

public final class ActCommonChooseMapPackBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A FragmentContainerView; the binding only holds the reference and does not add any fragment to
   * it.
   */
  @NonNull
  public final FragmentContainerView fgCollect;

  @NonNull
  public final FragmentContainerView fgMine;

  private ActCommonChooseMapPackBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView fgCollect, @NonNull FragmentContainerView fgMine) {
    this.rootView = rootView;
    this.fgCollect = fgCollect;
    this.fgMine = fgMine;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCommonChooseMapPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the root is inflated detached and added
   * with addView.
   */
  @NonNull
  public static ActCommonChooseMapPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_common_choose_map_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCommonChooseMapPackBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Looked up before fgMine, so when both are absent the message names fgCollect.
      id = R.id.fgCollect;
      FragmentContainerView fgCollect = rootView.findViewById(id);
      if (fgCollect == null) {
        break missingId;
      }

      id = R.id.fgMine;
      FragmentContainerView fgMine = rootView.findViewById(id);
      if (fgMine == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after both containers are found.
      return new ActCommonChooseMapPackBinding((LinearLayoutCompat) rootView, fgCollect, fgMine);
    }
    // id still holds the id of the lookup that returned null, which getResourceName resolves for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
