/*
 * Binds the view_font_style layout: a radio group with five radio buttons and five included
 * panels, each wrapped in its own binding, under a LinearLayoutCompat root. Both inflate overloads
 * and direct callers go through bind, which finds every child by id and hands each included view
 * to that panel's bind, so the whole panel tree is bound in one pass. The shadow and stroke panels
 * are bound by ViewFontShadowBinding and ViewFontStorkeBinding, whose own checks run inside this
 * call. The root is exposed both through getRoot and as llFontStyle.
 */
package com.dalvano.nest_tree.module_make.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_make.R;

public final class ViewFontStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewFontObliqueBoldBinding includeBoldMenu;

  @NonNull
  public final ViewFontBackgroundBinding includeFontBgMenu;

  @NonNull
  public final ViewColorsControlBinding includeFontControlMenu;

  @NonNull
  public final ViewFontShadowBinding includeFontShadowMenu;

  @NonNull
  public final ViewFontStorkeBinding includeFontStrokeMenu;

  @NonNull
  public final LinearLayoutCompat llFontStyle;

  @NonNull
  public final RadioButton rbBackGround;

  @NonNull
  public final RadioButton rbBold;

  @NonNull
  public final RadioButton rbColor;

  @NonNull
  public final RadioButton rbShadow;

  @NonNull
  public final RadioButton rbStroke;

  @NonNull
  public final RadioGroup rgFontEditor;

  private ViewFontStyleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewFontObliqueBoldBinding includeBoldMenu,
      @NonNull ViewFontBackgroundBinding includeFontBgMenu,
      @NonNull ViewColorsControlBinding includeFontControlMenu,
      @NonNull ViewFontShadowBinding includeFontShadowMenu,
      @NonNull ViewFontStorkeBinding includeFontStrokeMenu,
      @NonNull LinearLayoutCompat llFontStyle, @NonNull RadioButton rbBackGround,
      @NonNull RadioButton rbBold, @NonNull RadioButton rbColor, @NonNull RadioButton rbShadow,
      @NonNull RadioButton rbStroke, @NonNull RadioGroup rgFontEditor) {
    this.rootView = rootView;
    this.includeBoldMenu = includeBoldMenu;
    this.includeFontBgMenu = includeFontBgMenu;
    this.includeFontControlMenu = includeFontControlMenu;
    this.includeFontShadowMenu = includeFontShadowMenu;
    this.includeFontStrokeMenu = includeFontStrokeMenu;
    this.llFontStyle = llFontStyle;
    this.rbBackGround = rbBackGround;
    this.rbBold = rbBold;
    this.rbColor = rbColor;
    this.rbShadow = rbShadow;
    this.rbStroke = rbStroke;
    this.rgFontEditor = rgFontEditor;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFontStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFontStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by addView
    // afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_font_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFontStyleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Checks run in field order and stop at the first miss; the five include ids come first, so
    // when includeFontShadowMenu is absent the error names that id even if later buttons are
    // missing too.
    missingId: {
      id = R.id.includeBoldMenu;
      View includeBoldMenu = rootView.findViewById(id);
      if (includeBoldMenu == null) {
        break missingId;
      }
      // The view found under this id becomes the root of the sub-binding, so the sub-binding's
      // fields point into this same view tree.
      ViewFontObliqueBoldBinding binding_includeBoldMenu = ViewFontObliqueBoldBinding.bind(includeBoldMenu);

      id = R.id.includeFontBgMenu;
      View includeFontBgMenu = rootView.findViewById(id);
      if (includeFontBgMenu == null) {
        break missingId;
      }
      ViewFontBackgroundBinding binding_includeFontBgMenu = ViewFontBackgroundBinding.bind(includeFontBgMenu);

      id = R.id.includeFontControlMenu;
      View includeFontControlMenu = rootView.findViewById(id);
      if (includeFontControlMenu == null) {
        break missingId;
      }
      ViewColorsControlBinding binding_includeFontControlMenu = ViewColorsControlBinding.bind(includeFontControlMenu);

      id = R.id.includeFontShadowMenu;
      View includeFontShadowMenu = rootView.findViewById(id);
      if (includeFontShadowMenu == null) {
        break missingId;
      }
      // ViewFontShadowBinding.bind casts this view to LinearLayoutCompat and throws its own
      // NullPointerException naming an inner id such as ivShadowReset, which bypasses the throw at
      // the end of this method.
      ViewFontShadowBinding binding_includeFontShadowMenu = ViewFontShadowBinding.bind(includeFontShadowMenu);

      id = R.id.includeFontStrokeMenu;
      View includeFontStrokeMenu = rootView.findViewById(id);
      if (includeFontStrokeMenu == null) {
        break missingId;
      }
      // ViewFontStorkeBinding.bind likewise applies its own cast and missing-id check to this view
      // before the radio buttons are looked up.
      ViewFontStorkeBinding binding_includeFontStrokeMenu = ViewFontStorkeBinding.bind(includeFontStrokeMenu);

      // The root doubles as llFontStyle, so this layout's root must be a LinearLayoutCompat or the
      // cast throws ClassCastException.
      LinearLayoutCompat llFontStyle = (LinearLayoutCompat) rootView;

      id = R.id.rbBackGround;
      RadioButton rbBackGround = rootView.findViewById(id);
      if (rbBackGround == null) {
        break missingId;
      }

      id = R.id.rbBold;
      RadioButton rbBold = rootView.findViewById(id);
      if (rbBold == null) {
        break missingId;
      }

      id = R.id.rbColor;
      RadioButton rbColor = rootView.findViewById(id);
      if (rbColor == null) {
        break missingId;
      }

      id = R.id.rbShadow;
      RadioButton rbShadow = rootView.findViewById(id);
      if (rbShadow == null) {
        break missingId;
      }

      id = R.id.rbStroke;
      RadioButton rbStroke = rootView.findViewById(id);
      if (rbStroke == null) {
        break missingId;
      }

      id = R.id.rgFontEditor;
      RadioGroup rgFontEditor = rootView.findViewById(id);
      if (rgFontEditor == null) {
        break missingId;
      }

      return new ViewFontStyleBinding((LinearLayoutCompat) rootView, binding_includeBoldMenu,
          binding_includeFontBgMenu, binding_includeFontControlMenu, binding_includeFontShadowMenu,
          binding_includeFontStrokeMenu, llFontStyle, rbBackGround, rbBold, rbColor, rbShadow,
          rbStroke, rgFontEditor);
    }
    // getResourceName gives the package-qualified name of the failed id, which the message
    // appends, so a missing rbBold is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
