/*
 * Binds the image_detail_page layout: a FrameLayout root with two TextViews, a PictureSpinView and
 * a ViewPager, each found by id in bind. inflate only creates the tree and delegates to bind. The
 * resulting object exposes those views plus the root through getRoot.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.widget_ui.PictureSpinView;

public final class ImageDetailPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView failText;

  @NonNull
  public final TextView indicator;

  /**
   * Refers to the same FrameLayout as rootView; bind assigns the root here instead of a child.
   */
  @NonNull
  public final FrameLayout layout_2;

  @NonNull
  public final PictureSpinView loadingIcon;

  @NonNull
  public final ViewPager pager;

  private ImageDetailPageBinding(@NonNull FrameLayout rootView, @NonNull TextView failText,
      @NonNull TextView indicator, @NonNull FrameLayout layout,
      @NonNull PictureSpinView loadingIcon, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.failText = failText;
    this.indicator = indicator;
    this.layout_2 = layout;
    this.loadingIcon = loadingIcon;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_detail_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDetailPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fail_text;
      TextView failText = rootView.findViewById(id);
      if (failText == null) {
        break missingId;
      }

      id = R.id.indicator;
      TextView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // This field gets no findViewById and no missing-id check, since the root is taken as is.
      // The cast throws ClassCastException before the remaining lookups if the root is not a
      // FrameLayout.
      FrameLayout layout2 = (FrameLayout) rootView;

      id = R.id.loadingIcon;
      PictureSpinView loadingIcon = rootView.findViewById(id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      return new ImageDetailPageBinding((FrameLayout) rootView, failText, indicator, layout2,
          loadingIcon, pager);
    }
    // Only failText, indicator, loadingIcon or pager can reach this point, since layout_2 has no
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
