/*
 * Wraps item_recommend_layout, a LinearLayoutCompat root with four children: a CustomMeun, an
 * AppCompatImageView, a RecyclerView and an AppCompatTextView. Both inflate overloads end in bind,
 * which finds the children by id in declaration order and hands them to the private constructor.
 * Callers get either a fully populated holder or a NullPointerException naming the first missing
 * id.
 */
package com.dalvano.nest_tree.module_recommed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_recommed.R;
import com.dalvano.nest_tree.widget_ui.CustomMeun;

public final class ItemRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CustomMeun cmTitleLayout;

  @NonNull
  public final AppCompatImageView ivMapPackAvater;

  @NonNull
  public final RecyclerView rvChildRecommend;

  @NonNull
  public final AppCompatTextView tvMapPackName;

  private ItemRecommendLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomMeun cmTitleLayout, @NonNull AppCompatImageView ivMapPackAvater,
      @NonNull RecyclerView rvChildRecommend, @NonNull AppCompatTextView tvMapPackName) {
    this.rootView = rootView;
    this.cmTitleLayout = cmTitleLayout;
    this.ivMapPackAvater = ivMapPackAvater;
    this.rvChildRecommend = rvChildRecommend;
    this.tvMapPackName = tvMapPackName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created unattached and attached below only on request. parent is still passed so
    // the root's layout params are built for it.
    View root = inflater.inflate(R.layout.item_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if ivMapPackAvater is missing, the block breaks after the first successful
    // lookup with id equal to R.id.ivMapPackAvater. rvChildRecommend and tvMapPackName are then
    // never searched.
    missingId: {
      id = R.id.cmTitleLayout;
      CustomMeun cmTitleLayout = (CustomMeun) rootView.findViewById(id);
      if (cmTitleLayout == null) {
        break missingId;
      }

      id = R.id.ivMapPackAvater;
      AppCompatImageView ivMapPackAvater = (AppCompatImageView) rootView.findViewById(id);
      if (ivMapPackAvater == null) {
        break missingId;
      }

      id = R.id.rvChildRecommend;
      // The holder only exposes this RecyclerView; it sets no adapter or layout manager on it.
      RecyclerView rvChildRecommend = (RecyclerView) rootView.findViewById(id);
      if (rvChildRecommend == null) {
        break missingId;
      }

      id = R.id.tvMapPackName;
      AppCompatTextView tvMapPackName = (AppCompatTextView) rootView.findViewById(id);
      if (tvMapPackName == null) {
        break missingId;
      }

      // Casting the root to LinearLayoutCompat means bind must receive this layout's own root
      // view.
      return new ItemRecommendLayoutBinding((LinearLayoutCompat) rootView, cmTitleLayout,
          ivMapPackAvater, rvChildRecommend, tvMapPackName);
    }
    // getResourceName turns the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
