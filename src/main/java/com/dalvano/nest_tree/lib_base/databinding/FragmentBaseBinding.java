/*
 * Binds the fragment_base layout: a LinearLayoutCompat root holding a FrameLayout content
 * container and a TitleBar. It exposes the same children as the common base layout binding. Both
 * inflate overloads inflate without attaching and finish in bind, which resolves the two children
 * by id or throws, naming the missing one.
 */
package com.dalvano.nest_tree.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_base.R;
import com.hjq.bar.TitleBar;

/**
 * Built only by bind, so a live instance always has both children resolved.
 */
public final class FragmentBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final TitleBar titleBar;

  private FragmentBaseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FrameLayout containerLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose layout params come from no parent; the caller must add it to a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView fail, so callers attaching the view
    // must pass a parent.
    View root = inflater.inflate(R.layout.fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    // Each failed check breaks to the throw, with id set to the id that was just missing.
    missingId: {
      id = R.id.container_layout;
      FrameLayout containerLayout = (FrameLayout) rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The unchecked cast makes a root that is not a LinearLayoutCompat fail with
      // ClassCastException, not with the missing-view message.
      return new FragmentBaseBinding((LinearLayoutCompat) rootView, containerLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
