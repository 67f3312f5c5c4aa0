/*
 * Holds typed references to the views of the act_mine_like_emo layout: an app bar with a
 * collapsing toolbar, a title bar, header image and text views, a swipe-refresh layout with a
 * RecyclerView, and several frames and buttons. The inflate overloads load the layout and pass its
 * root to bind. bind looks up each child once by id in a fixed order and throws on the first one
 * absent. An instance only stores these views and keeps no other state, so each one belongs to the
 * single tree it was bound from.
 */
package com.dalvano.nest_tree.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_mine.R;
import com.dalvano.nest_tree.widget_ui.MaskableImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.bar.TitleBar;

public final class ActMineLikeEmoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final AppCompatImageButton btnShare;

  /**
   * Same object as rootView: bind assigns the root itself instead of looking up a child, so this
   * field never triggers the missing-view error.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final FrameLayout flNoData;

  @NonNull
  public final FrameLayout flSuspension;

  @NonNull
  public final RelativeLayout flUserInfo;

  @NonNull
  public final AppCompatImageView ivManagerPack;

  @NonNull
  public final AppCompatImageView ivMapPackCover;

  @NonNull
  public final AppCompatImageButton ivMore;

  @NonNull
  public final MaskableImageView ivUserAvatar;

  @NonNull
  public final RecyclerView rvMapPackList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView tvCenterTitle;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final AppCompatTextView tvMapPackTitle;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatTextView tvTitleNums;

  /**
   * Takes the views in field order; bind passes the root twice, once as rootView and once as
   * containerLayout.
   */
  private ActMineLikeEmoBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageButton btnShare,
      @NonNull FrameLayout containerLayout, @NonNull FrameLayout flNoData,
      @NonNull FrameLayout flSuspension, @NonNull RelativeLayout flUserInfo,
      @NonNull AppCompatImageView ivManagerPack, @NonNull AppCompatImageView ivMapPackCover,
      @NonNull AppCompatImageButton ivMore, @NonNull MaskableImageView ivUserAvatar,
      @NonNull RecyclerView rvMapPackList, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TitleBar titleBar, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull AppCompatTextView tvCenterTitle,
      @NonNull AppCompatTextView tvCollect, @NonNull AppCompatTextView tvMapPackTitle,
      @NonNull AppCompatTextView tvNickName, @NonNull AppCompatTextView tvShare,
      @NonNull AppCompatTextView tvTitleNums) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.containerLayout = containerLayout;
    this.flNoData = flNoData;
    this.flSuspension = flSuspension;
    this.flUserInfo = flUserInfo;
    this.ivManagerPack = ivManagerPack;
    this.ivMapPackCover = ivMapPackCover;
    this.ivMore = ivMore;
    this.ivUserAvatar = ivUserAvatar;
    this.rvMapPackList = rvMapPackList;
    this.swipeLayout = swipeLayout;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvCenterTitle = tvCenterTitle;
    this.tvCollect = tvCollect;
    this.tvMapPackTitle = tvMapPackTitle;
    this.tvNickName = tvNickName;
    this.tvShare = tvShare;
    this.tvTitleNums = tvTitleNums;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMineLikeEmoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not build layout params for the root from its XML
    // attributes, so whoever later adds the view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMineLikeEmoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; when attachToParent is true the root is added
    // afterwards, and a null parent then makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.act_mine_like_emo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMineLikeEmoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Twenty-one ids are checked in field order, from appbar to tvTitleNums. findViewById searches
    // the root and all its descendants, so a view counts as present at any depth. Because id is
    // set before each lookup, a missing swipeLayout, for example, leaves id equal to
    // R.id.swipeLayout, and titleBar and the views after it are never looked up.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnShare;
      AppCompatImageButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      // The container is the root, not a lookup, so this cast throws ClassCastException, ahead of
      // every later lookup, when the root is not a FrameLayout.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.flNoData;
      FrameLayout flNoData = rootView.findViewById(id);
      if (flNoData == null) {
        break missingId;
      }

      id = R.id.flSuspension;
      FrameLayout flSuspension = rootView.findViewById(id);
      if (flSuspension == null) {
        break missingId;
      }

      id = R.id.flUserInfo;
      RelativeLayout flUserInfo = rootView.findViewById(id);
      if (flUserInfo == null) {
        break missingId;
      }

      id = R.id.ivManagerPack;
      AppCompatImageView ivManagerPack = rootView.findViewById(id);
      if (ivManagerPack == null) {
        break missingId;
      }

      id = R.id.ivMapPackCover;
      AppCompatImageView ivMapPackCover = rootView.findViewById(id);
      if (ivMapPackCover == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageButton ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      // The lookup's type comes from the assignment, so a view with this id that is not a
      // MaskableImageView fails with ClassCastException rather than the missing-view error.
      MaskableImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.rvMapPackList;
      RecyclerView rvMapPackList = rootView.findViewById(id);
      if (rvMapPackList == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle;
      AppCompatTextView tvCenterTitle = rootView.findViewById(id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      AppCompatTextView tvCollect = rootView.findViewById(id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvMapPackTitle;
      AppCompatTextView tvMapPackTitle = rootView.findViewById(id);
      if (tvMapPackTitle == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      AppCompatTextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvShare;
      AppCompatTextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitleNums;
      AppCompatTextView tvTitleNums = rootView.findViewById(id);
      if (tvTitleNums == null) {
        break missingId;
      }

      // The root was already cast successfully as containerLayout, so this second cast for
      // rootView cannot fail at this point.
      return new ActMineLikeEmoBinding((FrameLayout) rootView, appbar, btnBack, btnShare,
          containerLayout, flNoData, flSuspension, flUserInfo, ivManagerPack, ivMapPackCover, ivMore,
          ivUserAvatar, rvMapPackList, swipeLayout, titleBar, toolbar, toolbarLayout, tvCenterTitle,
          tvCollect, tvMapPackTitle, tvNickName, tvShare, tvTitleNums);
    }
    // getResourceName expands the saved id into its full name in the form package:type/entry, so a
    // missing swipeLayout gives a message ending in id/swipeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
