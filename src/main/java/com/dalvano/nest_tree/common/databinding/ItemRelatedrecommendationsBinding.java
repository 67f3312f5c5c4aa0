/*
 * Binds an item layout with a LinearLayout root, a RadiuImageView and a title TextView found by
 * id, and exposes the root a second time as lin. bind checks img first, then tv_title. A missing
 * one stops binding with a NullPointerException naming that id.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.common.widget.RadiuImageView;

public final class ItemRelatedrecommendationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiuImageView img;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView tvTitle;

  private ItemRelatedrecommendationsBinding(@NonNull LinearLayout rootView,
      @NonNull RadiuImageView img, @NonNull LinearLayout lin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.img = img;
    this.lin = lin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelatedrecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelatedrecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_relatedrecommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelatedrecommendationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      RadiuImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The root layout itself is the "lin" view
      LinearLayout lin = (LinearLayout) rootView;

      // lin needs no lookup and cannot be missing, so only img and tv_title can trigger the break.
      // If tv_title is absent, id has already moved from R.id.img to R.id.tv_title and the message
      // names tv_title.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and lin, so getRoot() and lin refer to one
      // view.
      return new ItemRelatedrecommendationsBinding((LinearLayout) rootView, img, lin, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
