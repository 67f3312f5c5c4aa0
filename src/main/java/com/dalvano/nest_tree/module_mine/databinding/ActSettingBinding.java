/*
 * Binds the views of the act_setting layout to typed final fields of one object: eight CustomMeun
 * items, a SwitchButton and a text view. The inflate overloads inflate that layout and pass the
 * root to bind. bind finds all ten required views by id and fails on the first one absent;
 * otherwise it builds the instance through the private constructor. Fields are assigned once and
 * keep pointing at the tree bind was given.
 */
package com.dalvano.nest_tree.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.nest_tree.module_mine.R;
import com.dalvano.nest_tree.widget_ui.CustomMeun;
import com.dalvano.nest_tree.widget_ui.SwitchButton;

public final class ActSettingBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, whose return type is narrowed from View to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SwitchButton btnSwitch;

  @NonNull
  public final CustomMeun itemMenuCancellation;

  @NonNull
  public final CustomMeun itemMeunAboutAp;

  @NonNull
  public final CustomMeun itemMeunClearCache;

  @NonNull
  public final CustomMeun itemMeunEvaluate;

  @NonNull
  public final CustomMeun itemMeunMsgNotice;

  @NonNull
  public final CustomMeun itemMeunPersonData;

  @NonNull
  public final CustomMeun itemMeunPrivacy;

  @NonNull
  public final CustomMeun itemMeunSwitchTheme;

  @NonNull
  public final AppCompatTextView tvLoginOut;

  /**
   * Private, so only bind creates instances, and only after confirming every argument is non-null.
   */
  private ActSettingBinding(@NonNull LinearLayoutCompat rootView, @NonNull SwitchButton btnSwitch,
      @NonNull CustomMeun itemMenuCancellation, @NonNull CustomMeun itemMeunAboutAp,
      @NonNull CustomMeun itemMeunClearCache, @NonNull CustomMeun itemMeunEvaluate,
      @NonNull CustomMeun itemMeunMsgNotice, @NonNull CustomMeun itemMeunPersonData,
      @NonNull CustomMeun itemMeunPrivacy, @NonNull CustomMeun itemMeunSwitchTheme,
      @NonNull AppCompatTextView tvLoginOut) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.itemMenuCancellation = itemMenuCancellation;
    this.itemMeunAboutAp = itemMeunAboutAp;
    this.itemMeunClearCache = itemMeunClearCache;
    this.itemMeunEvaluate = itemMeunEvaluate;
    this.itemMeunMsgNotice = itemMeunMsgNotice;
    this.itemMeunPersonData = itemMeunPersonData;
    this.itemMeunPrivacy = itemMeunPrivacy;
    this.itemMeunSwitchTheme = itemMeunSwitchTheme;
    this.tvLoginOut = tvLoginOut;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached and without layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent can supply layout params while the
    // add happens below. Passing attachToParent true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.act_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw. id is set before
    // each findViewById, so on a break it holds the id of the missing view. Views are checked in
    // field order: if btn_switch and itemMenuCancellation resolve but item_meun_about_ap does not,
    // the message names the item_meun_about_ap id.
    missingId: {
      id = R.id.btn_switch;
      // findViewById searches rootView and its descendants; a view with this id that is not a
      // SwitchButton fails the cast with ClassCastException.
      SwitchButton btnSwitch = (SwitchButton) rootView.findViewById(id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.itemMenuCancellation;
      CustomMeun itemMenuCancellation = (CustomMeun) rootView.findViewById(id);
      if (itemMenuCancellation == null) {
        break missingId;
      }

      id = R.id.item_meun_about_ap;
      CustomMeun itemMeunAboutAp = (CustomMeun) rootView.findViewById(id);
      if (itemMeunAboutAp == null) {
        break missingId;
      }

      id = R.id.item_meun_clear_cache;
      CustomMeun itemMeunClearCache = (CustomMeun) rootView.findViewById(id);
      if (itemMeunClearCache == null) {
        break missingId;
      }

      id = R.id.item_meun_evaluate;
      CustomMeun itemMeunEvaluate = (CustomMeun) rootView.findViewById(id);
      if (itemMeunEvaluate == null) {
        break missingId;
      }

      id = R.id.item_meun_msg_notice;
      CustomMeun itemMeunMsgNotice = (CustomMeun) rootView.findViewById(id);
      if (itemMeunMsgNotice == null) {
        break missingId;
      }

      id = R.id.item_meun_person_data;
      CustomMeun itemMeunPersonData = (CustomMeun) rootView.findViewById(id);
      if (itemMeunPersonData == null) {
        break missingId;
      }

      id = R.id.item_meun_privacy;
      CustomMeun itemMeunPrivacy = (CustomMeun) rootView.findViewById(id);
      if (itemMeunPrivacy == null) {
        break missingId;
      }

      id = R.id.item_meun_switch_theme;
      CustomMeun itemMeunSwitchTheme = (CustomMeun) rootView.findViewById(id);
      if (itemMeunSwitchTheme == null) {
        break missingId;
      }

      id = R.id.tv_login_out;
      AppCompatTextView tvLoginOut = (AppCompatTextView) rootView.findViewById(id);
      if (tvLoginOut == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast throws ClassCastException if the
      // layout's root is not a LinearLayoutCompat.
      return new ActSettingBinding((LinearLayoutCompat) rootView, btnSwitch, itemMenuCancellation,
          itemMeunAboutAp, itemMeunClearCache, itemMeunEvaluate, itemMeunMsgNotice,
          itemMeunPersonData, itemMeunPrivacy, itemMeunSwitchTheme, tvLoginOut);
    }
    // The thrown NullPointerException carries the id's full resource name in package:type/entry
    // form rather than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
