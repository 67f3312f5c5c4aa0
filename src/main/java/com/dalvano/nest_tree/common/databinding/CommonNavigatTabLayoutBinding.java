/*
 * Binds the common_navigat_tab_layout layout: a FrameLayout root that also serves as flContainer,
 * an add-button image view and a MagicIndicator tab strip. inflate builds the tree and passes it
 * to bind, which takes the root as the container and looks up the other two children by id. If
 * either id is not found, bind throws a NullPointerException naming the first one missing.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class CommonNavigatTabLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView ivNavAdd;

  @NonNull
  public final MagicIndicator tabGroup;

  private CommonNavigatTabLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull AppCompatImageView ivNavAdd,
      @NonNull MagicIndicator tabGroup) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivNavAdd = ivNavAdd;
    this.tabGroup = tabGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNavigatTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNavigatTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below does it when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.common_navigat_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNavigatTabLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The container needs no lookup because the root itself is cast; a root that isn't a
      // FrameLayout throws ClassCastException before any id is checked.
      FrameLayout flContainer = (FrameLayout) rootView;

      // iv_nav_add is checked before tab_group, so when both are missing the message names
      // iv_nav_add.
      id = R.id.iv_nav_add;
      AppCompatImageView ivNavAdd = rootView.findViewById(id);
      if (ivNavAdd == null) {
        break missingId;
      }

      id = R.id.tab_group;
      MagicIndicator tabGroup = rootView.findViewById(id);
      if (tabGroup == null) {
        break missingId;
      }

      return new CommonNavigatTabLayoutBinding((FrameLayout) rootView, flContainer, ivNavAdd,
          tabGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
