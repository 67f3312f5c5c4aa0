/*
 * Wraps the common_item_banner_layout layout: a RelativeLayout root holding a banner image and a
 * topic-type text view. bind resolves the image, takes the root itself as the item layout field,
 * then resolves the text view. The first absent id is reported by a thrown exception, so a
 * returned holder has every field set.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;

public final class CommonItemBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivBanner;

  /**
   * Points to the root RelativeLayout, not to a separate child, because bind fills it by casting
   * rootView. It is therefore the same object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlItmeLayout;

  @NonNull
  public final AppCompatTextView tvTopicType;

  private CommonItemBannerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivBanner, @NonNull RelativeLayout rlItmeLayout,
      @NonNull AppCompatTextView tvTopicType) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.rlItmeLayout = rlItmeLayout;
    this.tvTopicType = tvTopicType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_item_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemBannerLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, `id` holds the id that failed to resolve.
    int id;
    missingId: {
      id = R.id.iv_banner;
      AppCompatImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      // This takes no lookup and cannot fail except on the cast, so id still holds iv_banner here.
      // The next line overwrites id before the tv_topic_type search, so that id is what gets
      // reported if the text view is missing.
      RelativeLayout rlItmeLayout = (RelativeLayout) rootView;

      id = R.id.tv_topic_type;
      AppCompatTextView tvTopicType = rootView.findViewById(id);
      if (tvTopicType == null) {
        break missingId;
      }

      return new CommonItemBannerLayoutBinding((RelativeLayout) rootView, ivBanner, rlItmeLayout,
          tvTopicType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
