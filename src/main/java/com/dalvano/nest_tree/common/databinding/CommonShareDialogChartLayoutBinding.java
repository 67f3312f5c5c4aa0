/*
 * Binds the common_share_dialog_chart_layout layout, a FrameLayout root with two AppCompatTextView
 * share entries, to final fields. inflate builds the tree from the resource and passes it to bind.
 * bind looks up tvShareQQ and then tvShareWx, and returns a binding only if both are found.
 * Otherwise it throws a NullPointerException naming the first id that was missing.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;

public final class CommonShareDialogChartLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvShareQQ;

  @NonNull
  public final AppCompatTextView tvShareWx;

  private CommonShareDialogChartLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvShareQQ, @NonNull AppCompatTextView tvShareWx) {
    this.rootView = rootView;
    this.tvShareQQ = tvShareQQ;
    this.tvShareWx = tvShareWx;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonShareDialogChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonShareDialogChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the addView call below, so the root is added only when
    // attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.common_share_dialog_chart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonShareDialogChartLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // tvShareQQ is checked first; if both views are absent, the error reports tvShareQQ and
      // tvShareWx is never looked up.
      id = R.id.tvShareQQ;
      AppCompatTextView tvShareQQ = rootView.findViewById(id);
      if (tvShareQQ == null) {
        break missingId;
      }

      id = R.id.tvShareWx;
      AppCompatTextView tvShareWx = rootView.findViewById(id);
      if (tvShareWx == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only once both lookups have succeeded.
      return new CommonShareDialogChartLayoutBinding((FrameLayout) rootView, tvShareQQ, tvShareWx);
    }
    // id still holds the failed lookup because each check breaks right after assigning it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
