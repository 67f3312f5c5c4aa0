/*
 * Holds typed references to the views of the act_compiler layout, whose root must be a
 * FrameLayout. inflate builds the view tree and passes it to bind, which looks up each required
 * view by id in a fixed order and wraps the four included menus in their own binding objects. bind
 * then either returns a fully filled instance or throws an exception naming the first id it could
 * not find. Callers read the public final fields and use getRoot as the content view.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.common.widget.StickerLayout;
import com.dalvano.nest_tree.module_make.R;
import com.dalvano.nest_tree.widget_ui.CustomCropView;

public final class ActCompilerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomCropView customViewCrop;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ViewCropMenuBinding includeCropMenu;

  @NonNull
  public final ViewCompilerControlBinding includeHomeControlMenu;

  @NonNull
  public final ViewStickTtBinding includeStickFontMenu;

  @NonNull
  public final ViewStickImageBinding includeStickImgMenu;

  @NonNull
  public final AppCompatImageView ivDisplay;

  @NonNull
  public final LinearLayoutCompat ivTest;

  @NonNull
  public final FrameLayout stickerContainer;

  @NonNull
  public final StickerLayout stickerLayout;

  @NonNull
  public final AppCompatImageView viewCrop;

  @NonNull
  public final AppCompatImageView viewGif;

  private ActCompilerBinding(@NonNull FrameLayout rootView, @NonNull CustomCropView customViewCrop,
      @NonNull FrameLayout flContainer, @NonNull ViewCropMenuBinding includeCropMenu,
      @NonNull ViewCompilerControlBinding includeHomeControlMenu,
      @NonNull ViewStickTtBinding includeStickFontMenu,
      @NonNull ViewStickImageBinding includeStickImgMenu, @NonNull AppCompatImageView ivDisplay,
      @NonNull LinearLayoutCompat ivTest, @NonNull FrameLayout stickerContainer,
      @NonNull StickerLayout stickerLayout, @NonNull AppCompatImageView viewCrop,
      @NonNull AppCompatImageView viewGif) {
    this.rootView = rootView;
    this.customViewCrop = customViewCrop;
    this.flContainer = flContainer;
    this.includeCropMenu = includeCropMenu;
    this.includeHomeControlMenu = includeHomeControlMenu;
    this.includeStickFontMenu = includeStickFontMenu;
    this.includeStickImgMenu = includeStickImgMenu;
    this.ivDisplay = ivDisplay;
    this.ivTest = ivTest;
    this.stickerContainer = stickerContainer;
    this.stickerLayout = stickerLayout;
    this.viewCrop = viewCrop;
    this.viewGif = viewGif;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCompilerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCompilerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater build layout params from it, and the
    // add is done just below; when attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.act_compiler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCompilerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.customViewCrop;
      // findViewById searches the whole tree under rootView, so the view may sit at any depth, not
      // only as a direct child.
      CustomCropView customViewCrop = rootView.findViewById(id);
      if (customViewCrop == null) {
        break missingId;
      }

      // flContainer is the root itself, not a looked-up child, so it needs no null check; the cast
      // throws ClassCastException if the layout root is not a FrameLayout.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.includeCropMenu;
      View includeCropMenu = rootView.findViewById(id);
      if (includeCropMenu == null) {
        break missingId;
      }
      // The included layout gets its own binding, whose bind checks that layout's required views
      // and may throw for one of that layout's ids instead.
      ViewCropMenuBinding binding_includeCropMenu = ViewCropMenuBinding.bind(includeCropMenu);

      id = R.id.includeHomeControlMenu;
      View includeHomeControlMenu = rootView.findViewById(id);
      if (includeHomeControlMenu == null) {
        break missingId;
      }
      ViewCompilerControlBinding binding_includeHomeControlMenu = ViewCompilerControlBinding.bind(includeHomeControlMenu);

      id = R.id.includeStickFontMenu;
      View includeStickFontMenu = rootView.findViewById(id);
      if (includeStickFontMenu == null) {
        break missingId;
      }
      ViewStickTtBinding binding_includeStickFontMenu = ViewStickTtBinding.bind(includeStickFontMenu);

      id = R.id.includeStickImgMenu;
      View includeStickImgMenu = rootView.findViewById(id);
      if (includeStickImgMenu == null) {
        break missingId;
      }
      ViewStickImageBinding binding_includeStickImgMenu = ViewStickImageBinding.bind(includeStickImgMenu);

      id = R.id.ivDisplay;
      AppCompatImageView ivDisplay = rootView.findViewById(id);
      if (ivDisplay == null) {
        break missingId;
      }

      id = R.id.ivTest;
      LinearLayoutCompat ivTest = rootView.findViewById(id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.stickerContainer;
      FrameLayout stickerContainer = rootView.findViewById(id);
      if (stickerContainer == null) {
        break missingId;
      }

      id = R.id.stickerLayout;
      StickerLayout stickerLayout = rootView.findViewById(id);
      if (stickerLayout == null) {
        break missingId;
      }

      id = R.id.viewCrop;
      AppCompatImageView viewCrop = rootView.findViewById(id);
      if (viewCrop == null) {
        break missingId;
      }

      id = R.id.viewGif;
      AppCompatImageView viewGif = rootView.findViewById(id);
      if (viewGif == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, once as rootView and
      // once as flContainer.
      return new ActCompilerBinding((FrameLayout) rootView, customViewCrop, flContainer,
          binding_includeCropMenu, binding_includeHomeControlMenu, binding_includeStickFontMenu,
          binding_includeStickImgMenu, ivDisplay, ivTest, stickerContainer, stickerLayout, viewCrop,
          viewGif);
    }
    // id still holds the id whose lookup failed; for example, if only ivDisplay is absent, the
    // first five lookups pass and the message names the ivDisplay resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
