/*
 * Binds the views of the fragment_mine layout to typed, final fields: a FrameLayout root plus
 * thirteen descendants, including an app bar, a collapsing toolbar, a refresh layout, and the
 * avatar, setting, title, cover and collect/create views. Both inflate methods end in bind, and
 * bind can also be given a view inflated elsewhere. bind looks up every descendant by id in a
 * fixed order and builds the object only when all of them are found, so each public field is
 * non-null for the life of the instance.
 */
package com.dalvano.nest_tree.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_mine.R;
import com.dalvano.nest_tree.widget_ui.CustomMeun;
import com.dalvano.nest_tree.widget_ui.MaskableImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * The inflated layout root. It is the same view that bind searched, and it is reachable only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CustomMeun itemCollection;

  @NonNull
  public final AppCompatImageView ivCenterAvater;

  @NonNull
  public final MaskableImageView ivMapPackCover;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final FrameLayout layoutCollect;

  @NonNull
  public final FrameLayout layoutCreate;

  @NonNull
  public final RelativeLayout rlCollapLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView tvCenterTitle;

  @NonNull
  public final AppCompatTextView tvMapPackTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor does no checking of its own.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CustomMeun itemCollection, @NonNull AppCompatImageView ivCenterAvater,
      @NonNull MaskableImageView ivMapPackCover, @NonNull AppCompatImageView ivSetting,
      @NonNull FrameLayout layoutCollect, @NonNull FrameLayout layoutCreate,
      @NonNull RelativeLayout rlCollapLayout, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull AppCompatTextView tvCenterTitle, @NonNull AppCompatTextView tvMapPackTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.itemCollection = itemCollection;
    this.ivCenterAvater = ivCenterAvater;
    this.ivMapPackCover = ivMapPackCover;
    this.ivSetting = ivSetting;
    this.layoutCollect = layoutCollect;
    this.layoutCreate = layoutCreate;
    this.rlCollapLayout = rlCollapLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvCenterTitle = tvCenterTitle;
    this.tvMapPackTitle = tvMapPackTitle;
  }

  /**
   * Typed as FrameLayout because bind casts the root to that type before constructing.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and comes back detached.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout params are built from it. attachToRoot stays
    // false so that LayoutInflater returns the inflated root rather than the parent, and the root
    // is then attached by hand only if asked.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attachToParent is true, parent is dereferenced, so it must be non-null in that case.
    // addView appends the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so if bind throws, the root stays in the parent.
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants and returns the first view whose id
   * matches. Each cast assumes that the id names a view of the listed type; otherwise a
   * ClassCastException is raised.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. A full success
    // returns from inside the block.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = (AppBarLayout) rootView.findViewById(id);
      // Lookups stop at the first missing view, so the error names only that one. For example, if
      // itemCollection and toolbar were both absent, the message would name itemCollection.
      if (appbar == null) {
        break missingId;
      }

      id = R.id.itemCollection;
      CustomMeun itemCollection = (CustomMeun) rootView.findViewById(id);
      if (itemCollection == null) {
        break missingId;
      }

      id = R.id.ivCenterAvater;
      AppCompatImageView ivCenterAvater = (AppCompatImageView) rootView.findViewById(id);
      if (ivCenterAvater == null) {
        break missingId;
      }

      id = R.id.ivMapPackCover;
      MaskableImageView ivMapPackCover = (MaskableImageView) rootView.findViewById(id);
      if (ivMapPackCover == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      AppCompatImageView ivSetting = (AppCompatImageView) rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.layoutCollect;
      FrameLayout layoutCollect = (FrameLayout) rootView.findViewById(id);
      if (layoutCollect == null) {
        break missingId;
      }

      id = R.id.layoutCreate;
      FrameLayout layoutCreate = (FrameLayout) rootView.findViewById(id);
      if (layoutCreate == null) {
        break missingId;
      }

      id = R.id.rlCollapLayout;
      RelativeLayout rlCollapLayout = (RelativeLayout) rootView.findViewById(id);
      if (rlCollapLayout == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle;
      AppCompatTextView tvCenterTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvMapPackTitle;
      AppCompatTextView tvMapPackTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvMapPackTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast throws ClassCastException
      // if the layout's root is not a FrameLayout.
      return new FragmentMineBinding((FrameLayout) rootView, appbar, itemCollection, ivCenterAvater,
          ivMapPackCover, ivSetting, layoutCollect, layoutCreate, rlCollapLayout, smartRefreshLayout,
          toolbar, toolbarLayout, tvCenterTitle, tvMapPackTitle);
    }
    // getResourceName gives the package-qualified name of the id, in the form package:type/entry,
    // so the message shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that no longer matches the fields therefore fails here, at bind time, rather than
    // on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
