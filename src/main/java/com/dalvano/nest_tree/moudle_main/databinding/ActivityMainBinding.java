/*
 * Binds the main layout's views to typed fields. inflate turns the layout into a view tree, bind
 * looks up each required child by id and builds the instance, and getRoot returns the root
 * RelativeLayout. The blur view, bottom bar and pager are searched under the root, while
 * llContainer is the root itself.
 */
package com.dalvano.nest_tree.moudle_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvano.nest_tree.moudle_main.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import eightbitlab.com.blurview.BlurView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BlurView bottomBlurView;

  @NonNull
  public final BottomNavigationView bvMainNavigation;

  @NonNull
  public final RelativeLayout llContainer;

  @NonNull
  public final ViewPager2 navPager;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull BlurView bottomBlurView,
      @NonNull BottomNavigationView bvMainNavigation, @NonNull RelativeLayout llContainer,
      @NonNull ViewPager2 navPager) {
    this.rootView = rootView;
    this.bottomBlurView = bottomBlurView;
    this.bvMainNavigation = bvMainNavigation;
    this.llContainer = llContainer;
    this.navPager = navPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached. When attachToParent is true the root is added
    // here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing view's
    // id. The code after the block turns that id into a resource name for the error.
    missingId: {
      id = R.id.bottomBlurView;
      BlurView bottomBlurView = (BlurView) rootView.findViewById(id);
      if (bottomBlurView == null) {
        break missingId;
      }

      id = R.id.bv_main_navigation;
      BottomNavigationView bvMainNavigation = (BottomNavigationView) rootView.findViewById(id);
      if (bvMainNavigation == null) {
        break missingId;
      }

      // There is no lookup here: the root itself serves as llContainer, so the root must be a
      // RelativeLayout.
      RelativeLayout llContainer = (RelativeLayout) rootView;

      id = R.id.nav_pager;
      ViewPager2 navPager = (ViewPager2) rootView.findViewById(id);
      if (navPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, bottomBlurView, bvMainNavigation,
          llContainer, navPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
