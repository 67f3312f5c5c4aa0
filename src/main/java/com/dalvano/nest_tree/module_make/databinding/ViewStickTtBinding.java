/*
 * Holds typed references to the views of the view_stick_tt layout, so callers reach the text
 * input, font list, radio buttons and four included sub-layouts without repeated lookups. Either
 * inflate overload creates the layout and hands its root to bind. bind looks up each id in a fixed
 * order and wraps each included layout in its own binding class. It then builds the instance or
 * throws for the first view it cannot find. Every field is final and set once by the private
 * constructor, so an instance exists only when every lookup succeeded.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;

public final class ViewStickTtBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the given view to FrameLayout before
   * storing it, so the layout's root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText etInputText;

  @NonNull
  public final FrameLayout flFontControl;

  @NonNull
  public final FrameLayout flFontLayout;

  /**
   * Nested binding created by calling its own bind on the view found under includeColorPick.
   */
  @NonNull
  public final ViewColorPickBinding includeColorPick;

  @NonNull
  public final ViewFontStyleBinding includeFontStyle;

  @NonNull
  public final ViewPickFrameBinding includeFramePick;

  /**
   * Created by ViewStickWritingBinding.bind, which casts the included view to LinearLayoutCompat,
   * so the included root must be of that type.
   */
  @NonNull
  public final ViewStickWritingBinding includeWriting;

  @NonNull
  public final AppCompatImageView ivFontOk;

  @NonNull
  public final LinearLayoutCompat llEditor;

  @NonNull
  public final RadioButton rbFont;

  @NonNull
  public final RadioButton rbStyle;

  @NonNull
  public final RadioButton rbWriting;

  @NonNull
  public final RadioGroup rgWriting;

  @NonNull
  public final RecyclerView rvFontList;

  /**
   * Private so that instances come only from bind, which has already checked each argument against
   * null.
   */
  private ViewStickTtBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText etInputText, @NonNull FrameLayout flFontControl,
      @NonNull FrameLayout flFontLayout, @NonNull ViewColorPickBinding includeColorPick,
      @NonNull ViewFontStyleBinding includeFontStyle,
      @NonNull ViewPickFrameBinding includeFramePick,
      @NonNull ViewStickWritingBinding includeWriting,
      @NonNull AppCompatImageView ivFontOk, @NonNull LinearLayoutCompat llEditor,
      @NonNull RadioButton rbFont, @NonNull RadioButton rbStyle, @NonNull RadioButton rbWriting,
      @NonNull RadioGroup rgWriting, @NonNull RecyclerView rvFontList) {
    this.rootView = rootView;
    this.etInputText = etInputText;
    this.flFontControl = flFontControl;
    this.flFontLayout = flFontLayout;
    this.includeColorPick = includeColorPick;
    this.includeFontStyle = includeFontStyle;
    this.includeFramePick = includeFramePick;
    this.includeWriting = includeWriting;
    this.ivFontOk = ivFontOk;
    this.llEditor = llEditor;
    this.rbFont = rbFont;
    this.rbStyle = rbStyle;
    this.rbWriting = rbWriting;
    this.rgWriting = rgWriting;
    this.rvFontList = rvFontList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static ViewStickTtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root still gets layout params built from
   * parent, then attaches it by hand if asked; attachToParent true needs a non-null parent,
   * because addView is called on it.
   */
  @NonNull
  public static ViewStickTtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.view_stick_tt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view within rootView's tree in declaration order. Example: if both rbFont and
   * rvFontList are absent, the rbFont check runs first, so the exception names rbFont and
   * rvFontList is never looked up.
   */
  @NonNull
  public static ViewStickTtBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.etInputText;
      AppCompatEditText etInputText = rootView.findViewById(id);
      if (etInputText == null) {
        break missingId;
      }

      id = R.id.flFontControl;
      FrameLayout flFontControl = rootView.findViewById(id);
      if (flFontControl == null) {
        break missingId;
      }

      id = R.id.flFontLayout;
      FrameLayout flFontLayout = rootView.findViewById(id);
      if (flFontLayout == null) {
        break missingId;
      }

      // The include's root is only checked for presence here; the nested bind call that follows
      // takes this view as its own root.
      id = R.id.includeColorPick;
      View includeColorPick = rootView.findViewById(id);
      if (includeColorPick == null) {
        break missingId;
      }
      ViewColorPickBinding binding_includeColorPick = ViewColorPickBinding.bind(includeColorPick);

      id = R.id.includeFontStyle;
      View includeFontStyle = rootView.findViewById(id);
      if (includeFontStyle == null) {
        break missingId;
      }
      ViewFontStyleBinding binding_includeFontStyle = ViewFontStyleBinding.bind(includeFontStyle);

      id = R.id.includeFramePick;
      View includeFramePick = rootView.findViewById(id);
      if (includeFramePick == null) {
        break missingId;
      }
      ViewPickFrameBinding binding_includeFramePick = ViewPickFrameBinding.bind(includeFramePick);

      // ViewStickWritingBinding.bind then checks rvWriting and vTabLayout inside this view and
      // throws its own exception if either is missing.
      id = R.id.includeWriting;
      View includeWriting = rootView.findViewById(id);
      if (includeWriting == null) {
        break missingId;
      }
      ViewStickWritingBinding binding_includeWriting = ViewStickWritingBinding.bind(includeWriting);

      id = R.id.ivFontOk;
      AppCompatImageView ivFontOk = rootView.findViewById(id);
      if (ivFontOk == null) {
        break missingId;
      }

      id = R.id.llEditor;
      LinearLayoutCompat llEditor = rootView.findViewById(id);
      if (llEditor == null) {
        break missingId;
      }

      id = R.id.rbFont;
      RadioButton rbFont = rootView.findViewById(id);
      if (rbFont == null) {
        break missingId;
      }

      id = R.id.rbStyle;
      RadioButton rbStyle = rootView.findViewById(id);
      if (rbStyle == null) {
        break missingId;
      }

      id = R.id.rbWriting;
      RadioButton rbWriting = rootView.findViewById(id);
      if (rbWriting == null) {
        break missingId;
      }

      id = R.id.rgWriting;
      RadioGroup rgWriting = rootView.findViewById(id);
      if (rgWriting == null) {
        break missingId;
      }

      id = R.id.rvFontList;
      RecyclerView rvFontList = rootView.findViewById(id);
      if (rvFontList == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all lookups, so a root of another type throws
      // ClassCastException even when every id was found.
      return new ViewStickTtBinding((FrameLayout) rootView, etInputText, flFontControl,
          flFontLayout, binding_includeColorPick, binding_includeFontStyle,
          binding_includeFramePick, binding_includeWriting, ivFontOk, llEditor, rbFont, rbStyle,
          rbWriting, rgWriting, rvFontList);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null;
    // getResourceName turns it into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
