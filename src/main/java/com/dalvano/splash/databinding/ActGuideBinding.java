/*
 * View binding for the guide layout. inflate builds the layout and passes its root to bind. bind
 * looks up the experience text view and the banner pager by id, and throws naming the first one it
 * can't find.
 */
package com.dalvano.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common_entiy.chart.GuideEntity;
import com.dalvano.nest_tree.widget_banner.BannerViewPager;
import com.dalvano.splash.R;

public final class ActGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final BannerViewPager<GuideEntity> viewPager;

  private ActGuideBinding(@NonNull FrameLayout rootView, @NonNull TextView tvExperience,
      @NonNull BannerViewPager<GuideEntity> viewPager) {
    this.rootView = rootView;
    this.tvExperience = tvExperience;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached even when attaching, so root is the layout's own root
    // rather than the parent, which bind needs. Passing attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.act_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ActGuideBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing view; the views are
    // checked in this order.
    missingId: {
      id = R.id.tvExperience;
      TextView tvExperience = rootView.findViewById(id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.viewPager;
      BannerViewPager<GuideEntity> viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws.
      return new ActGuideBinding((FrameLayout) rootView, tvExperience, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
