/*
 * Binds the act_map_pack_details layout, whose root is a FrameLayout, to fifteen typed view fields
 * covering an app bar, toolbars, a RecyclerView with a SwipeRefreshLayout, images and text views.
 * The inflate overloads build the tree and pass it to bind, which looks up fourteen views by id
 * and checks each for null in field order. containerLayout is not looked up: bind assigns the root
 * view itself to it, so containerLayout and getRoot return the same object. Any missing view stops
 * the lookups and throws NullPointerException naming its id, so a binding is only ever returned
 * complete.
 */
package com.dalvano.nest_tree.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public final class ActMapPackDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Refers to the same FrameLayout as rootView, because bind fills it with the root rather than
   * with a looked-up child.
   */
  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final AppCompatImageView ivDeleteOrCollect;

  @NonNull
  public final AppCompatImageView ivMapPackCover;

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
   * rootView and containerLayout both receive the same object from bind, so changes through either
   * field affect one view.
   */
  private ActMapPackDetailsBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout containerLayout, @NonNull AppCompatImageView ivDeleteOrCollect,
      @NonNull AppCompatImageView ivMapPackCover, @NonNull MaskableImageView ivUserAvatar,
      @NonNull RecyclerView rvMapPackList, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TitleBar titleBar, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull AppCompatTextView tvCollect,
      @NonNull AppCompatTextView tvMapPackTitle, @NonNull AppCompatTextView tvNickName,
      @NonNull AppCompatTextView tvShare, @NonNull AppCompatTextView tvTitleNums) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.containerLayout = containerLayout;
    this.ivDeleteOrCollect = ivDeleteOrCollect;
    this.ivMapPackCover = ivMapPackCover;
    this.ivUserAvatar = ivUserAvatar;
    this.rvMapPackList = rvMapPackList;
    this.swipeLayout = swipeLayout;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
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

  /**
   * Inflates with no parent, so the FrameLayout root gets no parent-derived layout params and is
   * not attached.
   */
  @NonNull
  public static ActMapPackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMapPackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the root is added to it below only
    // if attachToParent is true, and that case needs parent to be non-null.
    View root = inflater.inflate(R.layout.act_map_pack_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMapPackDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // appbar is looked up first, so a missing appbar is the one reported even when other views are
    // also absent.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is cast to FrameLayout and used as
      // containerLayout, and a root of any other type throws ClassCastException here, before the
      // remaining lookups run.
      FrameLayout containerLayout = (FrameLayout) rootView;

      id = R.id.ivDeleteOrCollect;
      AppCompatImageView ivDeleteOrCollect = rootView.findViewById(id);
      if (ivDeleteOrCollect == null) {
        break missingId;
      }

      id = R.id.ivMapPackCover;
      AppCompatImageView ivMapPackCover = rootView.findViewById(id);
      if (ivMapPackCover == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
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

      // The root is cast again for the rootView field; the cast for containerLayout has already
      // confirmed that it is a FrameLayout.
      return new ActMapPackDetailsBinding((FrameLayout) rootView, appbar, containerLayout,
          ivDeleteOrCollect, ivMapPackCover, ivUserAvatar, rvMapPackList, swipeLayout, titleBar,
          toolbar, toolbarLayout, tvCollect, tvMapPackTitle, tvNickName, tvShare, tvTitleNums);
    }
    // Example: if appbar through toolbar are found but toolbarLayout is absent, id still equals
    // R.id.toolbarLayout, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
