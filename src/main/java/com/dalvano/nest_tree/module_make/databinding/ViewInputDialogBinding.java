/*
 * Binds view_input_dialog, a RelativeLayout holding an EditText and two TextViews. The inflate
 * methods create the tree and call bind, which finds et_bubble_input, tv_action_done and
 * tv_show_count in that order and builds the instance only when all three exist.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;

public final class ViewInputDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etBubbleInput;

  @NonNull
  public final TextView tvActionDone;

  @NonNull
  public final TextView tvShowCount;

  private ViewInputDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText etBubbleInput,
      @NonNull TextView tvActionDone, @NonNull TextView tvShowCount) {
    this.rootView = rootView;
    this.etBubbleInput = etBubbleInput;
    this.tvActionDone = tvActionDone;
    this.tvShowCount = tvShowCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned binding's root is detached and its
    // layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_input_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputDialogBinding bind(@NonNull View rootView) {
    // Holds the id being searched. After a break it is the id of the first absent view, for
    // example R.id.tv_action_done when et_bubble_input exists but tv_action_done does not.
    int id;
    missingId: {
      id = R.id.et_bubble_input;
      EditText etBubbleInput = rootView.findViewById(id);
      if (etBubbleInput == null) {
        break missingId;
      }

      id = R.id.tv_action_done;
      TextView tvActionDone = rootView.findViewById(id);
      if (tvActionDone == null) {
        break missingId;
      }

      id = R.id.tv_show_count;
      TextView tvShowCount = rootView.findViewById(id);
      if (tvShowCount == null) {
        break missingId;
      }

      return new ViewInputDialogBinding((RelativeLayout) rootView, etBubbleInput, tvActionDone,
          tvShowCount);
    }
    // getResourceName yields the full package:type/entry name for the id, which is concatenated
    // into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
