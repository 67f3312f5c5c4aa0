/*
 * Binds the phone-number input layout: an area-code text and a ClearEditText inside a
 * LinearLayoutCompat root. inflate creates the layout and calls bind, which requires both children
 * and throws a NullPointerException naming the first one absent. ActLoginBinding calls bind
 * directly on its included view.
 */
package com.dalvano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.login.R;
import com.dalvano.nest_tree.widget_ui.ClearEditText;

public final class SlipcaseInputPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView loginAreaCodeTxt;

  @NonNull
  public final ClearEditText loginInputPhone;

  @NonNull
  public final LinearLayoutCompat loginInputPhoneContainerLayout;

  private SlipcaseInputPhoneLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView loginAreaCodeTxt, @NonNull ClearEditText loginInputPhone,
      @NonNull LinearLayoutCompat loginInputPhoneContainerLayout) {
    this.rootView = rootView;
    this.loginAreaCodeTxt = loginAreaCodeTxt;
    this.loginInputPhone = loginInputPhone;
    this.loginInputPhoneContainerLayout = loginInputPhoneContainerLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SlipcaseInputPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlipcaseInputPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand, so bind receives the new root and not the parent.
    View root = inflater.inflate(R.layout.slipcase_input_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlipcaseInputPhoneLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the error below.
    missingId: {
      id = R.id.login_area_code_txt;
      AppCompatTextView loginAreaCodeTxt = rootView.findViewById(id);
      if (loginAreaCodeTxt == null) {
        break missingId;
      }

      id = R.id.login_input_phone;
      ClearEditText loginInputPhone = rootView.findViewById(id);
      if (loginInputPhone == null) {
        break missingId;
      }

      // No lookup is needed: the container is the root view itself, so both fields refer to one
      // object.
      LinearLayoutCompat loginInputPhoneContainerLayout = (LinearLayoutCompat) rootView;

      return new SlipcaseInputPhoneLayoutBinding((LinearLayoutCompat) rootView, loginAreaCodeTxt,
          loginInputPhone, loginInputPhoneContainerLayout);
    }
    // The id left from the failed lookup supplies the name, e.g. login_input_phone when only the
    // edit text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
