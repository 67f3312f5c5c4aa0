/*
 * Binds the fg_collect_img_list layout to final fields: a CustomMeun item and a SwipeRecyclerView
 * inside a LinearLayout root. Callers inflate through either overload or bind an existing root.
 * bind finds both views by id or throws naming the first missing one.
 */
package com.dalvano.nest_tree.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_mine.R;
import com.dalvano.nest_tree.widget_ui.CustomMeun;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FgCollectImgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomMeun itemCollectImg;

  @NonNull
  public final SwipeRecyclerView recycleView;

  private FgCollectImgListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomMeun itemCollectImg, @NonNull SwipeRecyclerView recycleView) {
    this.rootView = rootView;
    this.itemCollectImg = itemCollectImg;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgCollectImgListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgCollectImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. The view is added to it below only
    // when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fg_collect_img_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgCollectImgListBinding bind(@NonNull View rootView) {
    int id;
    // itemCollectImg is looked up before recycleView. A break leaves id on the missing one, and a
    // view of another class fails its cast.
    missingId: {
      id = R.id.itemCollectImg;
      CustomMeun itemCollectImg = (CustomMeun) rootView.findViewById(id);
      if (itemCollectImg == null) {
        break missingId;
      }

      id = R.id.recycleView;
      SwipeRecyclerView recycleView = (SwipeRecyclerView) rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      return new FgCollectImgListBinding((LinearLayout) rootView, itemCollectImg, recycleView);
    }
    // Turns the int id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
