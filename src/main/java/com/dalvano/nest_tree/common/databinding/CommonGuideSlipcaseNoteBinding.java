/*
 * Wraps the common_guide_slipcase_note layout, a RelativeLayout root with one CustomFontTextView.
 * bind looks up the tip text view by the same tv_tip_content id used by the home and recovery
 * guide layouts, then builds the holder or throws.
 */
package com.dalvano.nest_tree.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.R;
import com.dalvano.nest_tree.widget_ui.CustomFontTextView;

public final class CommonGuideSlipcaseNoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontTextView tvTipContent;

  private CommonGuideSlipcaseNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontTextView tvTipContent) {
    this.rootView = rootView;
    this.tvTipContent = tvTipContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonGuideSlipcaseNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonGuideSlipcaseNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this resource id sets this holder apart from the other guide holders. parent must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.common_guide_slipcase_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonGuideSlipcaseNoteBinding bind(@NonNull View rootView) {
    // On a missing view, `id` holds the id that failed to resolve.
    int id;
    // The single lookup means any failure names tv_tip_content. A root of another type is rejected
    // later, by the RelativeLayout cast on the return.
    missingId: {
      id = R.id.tv_tip_content;
      CustomFontTextView tvTipContent = rootView.findViewById(id);
      if (tvTipContent == null) {
        break missingId;
      }

      return new CommonGuideSlipcaseNoteBinding((RelativeLayout) rootView, tvTipContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
