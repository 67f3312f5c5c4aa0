/*
 * Binds the common_dialog_wait layout, whose root is a BlurFrameLayout holding a SmartTextView for
 * the wait message. inflate creates the tree and passes it to bind, which checks that the message
 * view exists and returns a holder of final references.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;
import com.dalvano.nest_tree.widget_ui.SmartTextView;
import com.hoko.blur.view.BlurFrameLayout;

public final class CommonDialogWaitBinding implements ViewBinding {
  /**
   * Also exposed as flContainer, so both fields hold the same root object.
   */
  @NonNull
  private final BlurFrameLayout rootView;

  @NonNull
  public final BlurFrameLayout flContainer;

  @NonNull
  public final SmartTextView tvWaitMessage;

  private CommonDialogWaitBinding(@NonNull BlurFrameLayout rootView,
      @NonNull BlurFrameLayout flContainer, @NonNull SmartTextView tvWaitMessage) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.tvWaitMessage = tvWaitMessage;
  }

  @Override
  @NonNull
  public BlurFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogWaitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup and can never be the missing view;
      // the cast throws ClassCastException if the root is not a BlurFrameLayout.
      BlurFrameLayout flContainer = (BlurFrameLayout) rootView;

      // This is the only lookup, so if the block is left early, id always names tv_wait_message.
      id = R.id.tv_wait_message;
      SmartTextView tvWaitMessage = rootView.findViewById(id);
      if (tvWaitMessage == null) {
        break missingId;
      }

      return new CommonDialogWaitBinding((BlurFrameLayout) rootView, flContainer, tvWaitMessage);
    }
    // Gives the exception a readable resource name instead of a bare integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
