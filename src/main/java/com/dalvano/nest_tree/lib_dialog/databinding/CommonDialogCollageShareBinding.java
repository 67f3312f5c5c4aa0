/*
 * Binds the collage share dialog layout, whose RelativeLayout root holds a CountdownView, a
 * ShapeableImageView, a LinearLayoutCompat container and four AppCompatTextViews. inflate produces
 * the view tree, and bind fills seven final fields from it. The private constructor is reached
 * only through bind, after each lookup has returned non-null. An absent id stops bind with a
 * NullPointerException carrying that id's resource name, so callers never hold a partly filled
 * binding.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import cn.iwgang.countdownview.CountdownView;

import com.dalvano.nest_tree.lib_dialog.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CommonDialogCollageShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The views are public final fields, so callers reach them directly without their own
   * findViewById calls.
   */
  @NonNull
  public final CountdownView countdownTime;

  @NonNull
  public final ShapeableImageView ivShareHead;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final AppCompatTextView tvShareQq;

  @NonNull
  public final AppCompatTextView tvShareRule;

  @NonNull
  public final AppCompatTextView tvShareUserName;

  @NonNull
  public final AppCompatTextView tvShareWx;

  private CommonDialogCollageShareBinding(@NonNull RelativeLayout rootView,
      @NonNull CountdownView countdownTime, @NonNull ShapeableImageView ivShareHead,
      @NonNull LinearLayoutCompat llContainer, @NonNull AppCompatTextView tvShareQq,
      @NonNull AppCompatTextView tvShareRule, @NonNull AppCompatTextView tvShareUserName,
      @NonNull AppCompatTextView tvShareWx) {
    this.rootView = rootView;
    this.countdownTime = countdownTime;
    this.ivShareHead = ivShareHead;
    this.llContainer = llContainer;
    this.tvShareQq = tvShareQq;
    this.tvShareRule = tvShareRule;
    this.tvShareUserName = tvShareUserName;
    this.tvShareWx = tvShareWx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogCollageShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached tree whose root XML layout params are not resolved against a parent; the
    // caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogCollageShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it can only shape the root's layout params,
    // and adding the root to the parent is left to the code below.
    View root = inflater.inflate(R.layout.common_dialog_collage_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogCollageShareBinding bind(@NonNull View rootView) {
    // Looks up each required view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Views are checked in field order, countdown_time first and tv_share_wx last, and that
      // order decides which id is reported when several are absent.
      id = R.id.countdown_time;
      CountdownView countdownTime = rootView.findViewById(id);
      if (countdownTime == null) {
        break missingId;
      }

      id = R.id.ivShareHead;
      ShapeableImageView ivShareHead = rootView.findViewById(id);
      if (ivShareHead == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayoutCompat llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_share_qq;
      AppCompatTextView tvShareQq = rootView.findViewById(id);
      if (tvShareQq == null) {
        break missingId;
      }

      id = R.id.tv_share_rule;
      AppCompatTextView tvShareRule = rootView.findViewById(id);
      if (tvShareRule == null) {
        break missingId;
      }

      id = R.id.tv_share_user_name;
      AppCompatTextView tvShareUserName = rootView.findViewById(id);
      if (tvShareUserName == null) {
        break missingId;
      }

      id = R.id.tv_share_wx;
      AppCompatTextView tvShareWx = rootView.findViewById(id);
      if (tvShareWx == null) {
        break missingId;
      }

      // The RelativeLayout cast fails with ClassCastException if the layout's root is another
      // type.
      return new CommonDialogCollageShareBinding((RelativeLayout) rootView, countdownTime,
          ivShareHead, llContainer, tvShareQq, tvShareRule, tvShareUserName, tvShareWx);
    }
    // For example, with tv_share_qq absent, the first three checks pass, id holds
    // R.id.tv_share_qq, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
