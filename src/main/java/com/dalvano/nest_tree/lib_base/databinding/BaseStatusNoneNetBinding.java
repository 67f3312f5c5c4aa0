/*
 * Binds the base_status_none_net layout, whose LinearLayoutCompat root is also exposed as the
 * container. bind looks up only the Lottie animation child by id; the container reference is the
 * root itself. Inflation follows the usual path: inflate detached, optionally add to a parent,
 * then bind.
 */
package com.dalvano.nest_tree.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvano.nest_tree.lib_base.R;

public final class BaseStatusNoneNetBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Holds the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayoutCompat noneNetContainer;

  private BaseStatusNoneNetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LottieAnimationView animationView,
      @NonNull LinearLayoutCompat noneNetContainer) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.noneNetContainer = noneNetContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseStatusNoneNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseStatusNoneNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_status_none_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attached, the parent gains the container itself, because the container and the root are
    // the same view.
    return bind(root);
  }

  @NonNull
  public static BaseStatusNoneNetBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // animation_view is the only id looked up, so it is the only name that can appear in the
    // exception.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = (LottieAnimationView) rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      // The container is the root view itself.
      LinearLayoutCompat noneNetContainer = (LinearLayoutCompat) rootView;

      // A root of any other type has already failed the container cast with a ClassCastException
      // before this point.
      return new BaseStatusNoneNetBinding((LinearLayoutCompat) rootView, animationView,
          noneNetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
