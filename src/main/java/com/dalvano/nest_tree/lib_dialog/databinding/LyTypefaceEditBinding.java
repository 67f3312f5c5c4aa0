/*
 * Binds the ly_typeface_edit layout, a LinearLayout root holding six circle colour views, a colour
 * row container, a recycler list, an indicator seek bar and a font style label. Every inflate path
 * ends in bind, which looks up each view by ID in a fixed order and builds the binding only when
 * all ten are found. The view fields are public and final, so callers reach the views directly
 * once bind returns.
 */
package com.dalvano.nest_tree.lib_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.lib_dialog.R;
import com.dalvano.nest_tree.widget_ui.CircleColorView;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * A view Binding class for the layout R.layout.ly_typeface_edit.
 */
public final class LyTypefaceEditBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, typed as LinearLayout to match the cast
   * in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleColorView colorView;

  @NonNull
  public final CircleColorView colorView1;

  @NonNull
  public final CircleColorView colorView2;

  @NonNull
  public final CircleColorView colorView3;

  @NonNull
  public final CircleColorView colorView4;

  @NonNull
  public final CircleColorView colorView5;

  @NonNull
  public final LinearLayout lyColor;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final IndicatorSeekBar seekBar;

  @NonNull
  public final TextView tvFontStyle;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view, which keeps
   * the NonNull annotations true.
   */
  private LyTypefaceEditBinding(@NonNull LinearLayout rootView,
      @NonNull CircleColorView colorView, @NonNull CircleColorView colorView1,
      @NonNull CircleColorView colorView2, @NonNull CircleColorView colorView3,
      @NonNull CircleColorView colorView4, @NonNull CircleColorView colorView5,
      @NonNull LinearLayout lyColor, @NonNull RecyclerView recycle,
      @NonNull IndicatorSeekBar seekBar, @NonNull TextView tvFontStyle) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.colorView1 = colorView1;
    this.colorView2 = colorView2;
    this.colorView3 = colorView3;
    this.colorView4 = colorView4;
    this.colorView5 = colorView5;
    this.lyColor = lyColor;
    this.recycle = recycle;
    this.seekBar = seekBar;
    this.tvFontStyle = tvFontStyle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LyTypefaceEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyTypefaceEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument overload parent is null, so the root inflates without parent layout
    // params and is never attached.
    View root = inflater.inflate(R.layout.ly_typeface_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LyTypefaceEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its resource ID in id, so breaking out reports the first missing
    // view in this order; for example a layout holding every earlier view but lacking seekBar
    // fails with the resource name of seekBar.
    missingId: {
      id = R.id.colorView;
      CircleColorView colorView = rootView.findViewById(id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.colorView1;
      CircleColorView colorView1 = rootView.findViewById(id);
      if (colorView1 == null) {
        break missingId;
      }

      id = R.id.colorView2;
      CircleColorView colorView2 = rootView.findViewById(id);
      if (colorView2 == null) {
        break missingId;
      }

      id = R.id.colorView3;
      CircleColorView colorView3 = rootView.findViewById(id);
      if (colorView3 == null) {
        break missingId;
      }

      id = R.id.colorView4;
      CircleColorView colorView4 = rootView.findViewById(id);
      if (colorView4 == null) {
        break missingId;
      }

      id = R.id.colorView5;
      CircleColorView colorView5 = rootView.findViewById(id);
      if (colorView5 == null) {
        break missingId;
      }

      id = R.id.lyColor;
      LinearLayout lyColor = rootView.findViewById(id);
      if (lyColor == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.seekBar;
      IndicatorSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvFontStyle;
      TextView tvFontStyle = rootView.findViewById(id);
      if (tvFontStyle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a view tree with all the IDs but a
      // different root type throws ClassCastException.
      return new LyTypefaceEditBinding((LinearLayout) rootView, colorView, colorView1, colorView2,
          colorView3, colorView4, colorView5, lyColor, recycle, seekBar, tvFontStyle);
    }
    // getResourceName resolves the ID through the root's resources; the message is the fixed
    // prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
