/*
 * Binds fragment_recommed: a FrameLayout root holding an AppCompatImageView, a LinearLayoutCompat,
 * a MagicIndicator, a Toolbar and a ViewPager2. inflate creates the tree and passes it to bind,
 * which finds the five children in a fixed order and stops at the first one absent. The holder
 * keeps only final references, so each new inflation of the layout needs a new holder.
 */
package com.dalvano.nest_tree.module_recommed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalvano.nest_tree.module_recommed.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentRecommedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivLabelManager;

  @NonNull
  public final LinearLayoutCompat llSearch;

  @NonNull
  public final MagicIndicator tabGroup;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vpTab;

  private FragmentRecommedBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivLabelManager, @NonNull LinearLayoutCompat llSearch,
      @NonNull MagicIndicator tabGroup, @NonNull Toolbar toolbar, @NonNull ViewPager2 vpTab) {
    this.rootView = rootView;
    this.ivLabelManager = ivLabelManager;
    this.llSearch = llSearch;
    this.tabGroup = tabGroup;
    this.toolbar = toolbar;
    this.vpTab = vpTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. addView below attaches it only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_recommed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run ivLabelManager, llSearch, tabGroup, toolbar, vpTab. For example, if toolbar and
    // vpTab are both absent, the break happens at toolbar and only that id is reported.
    missingId: {
      id = R.id.ivLabelManager;
      AppCompatImageView ivLabelManager = (AppCompatImageView) rootView.findViewById(id);
      if (ivLabelManager == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayoutCompat llSearch = (LinearLayoutCompat) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      MagicIndicator tabGroup = (MagicIndicator) rootView.findViewById(id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpTab;
      ViewPager2 vpTab = (ViewPager2) rootView.findViewById(id);
      if (vpTab == null) {
        break missingId;
      }

      // Each lookup searches the whole subtree under rootView, but the root itself is cast to
      // FrameLayout. bind therefore fails with ClassCastException when given a root of another
      // type.
      return new FragmentRecommedBinding((FrameLayout) rootView, ivLabelManager, llSearch, tabGroup,
          toolbar, vpTab);
    }
    // getResourceName gives the full resource name of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
