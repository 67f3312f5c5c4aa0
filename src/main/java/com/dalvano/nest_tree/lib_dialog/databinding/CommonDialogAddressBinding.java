/*
 * Maps the address dialog layout onto typed fields: a close image, a TabLayout, a title text and a
 * ViewPager2 inside a LinearLayout root. Both inflate overloads end in bind. bind checks the four
 * views in field order and throws a NullPointerException naming the first absent id, so a binding
 * it returns has every field set.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvano.nest_tree.lib_dialog.R;
import com.google.android.material.tabs.TabLayout;

public final class CommonDialogAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddressCloser;

  @NonNull
  public final TabLayout tbAddressTab;

  @NonNull
  public final AppCompatTextView tvAddressTitle;

  @NonNull
  public final ViewPager2 vpAddressPager;

  private CommonDialogAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAddressCloser, @NonNull TabLayout tbAddressTab,
      @NonNull AppCompatTextView tvAddressTitle, @NonNull ViewPager2 vpAddressPager) {
    this.rootView = rootView;
    this.ivAddressCloser = ivAddressCloser;
    this.tbAddressTab = tbAddressTab;
    this.tvAddressTitle = tvAddressTitle;
    this.vpAddressPager = vpAddressPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false gives a detached root, and the caller has to place getRoot in a
    // window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; attaching is left to the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_dialog_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogAddressBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_address_closer;
      AppCompatImageView ivAddressCloser = rootView.findViewById(id);
      if (ivAddressCloser == null) {
        break missingId;
      }

      // Each lookup overwrites id before calling findViewById, so at any break id names exactly
      // the view that failed.
      id = R.id.tb_address_tab;
      TabLayout tbAddressTab = rootView.findViewById(id);
      if (tbAddressTab == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      AppCompatTextView tvAddressTitle = rootView.findViewById(id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.vp_address_pager;
      ViewPager2 vpAddressPager = rootView.findViewById(id);
      if (vpAddressPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here with
      // ClassCastException rather than with the NullPointerException below.
      return new CommonDialogAddressBinding((LinearLayout) rootView, ivAddressCloser, tbAddressTab,
          tvAddressTitle, vpAddressPager);
    }
    // For example, a layout that has the first three views but lacks vp_address_pager reaches this
    // line with id equal to R.id.vp_address_pager, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
