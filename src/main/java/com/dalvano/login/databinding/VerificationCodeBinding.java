/*
 * Binds the verification-code row: a CountdownView and a text field inside a LinearLayoutCompat
 * root. bind looks up the two children in order, reuses the root as the container field, and
 * throws a NullPointerException naming the first missing view. ActLoginBinding builds one from its
 * included view, and inflate builds one from a fresh layout.
 */
package com.dalvano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.login.R;
import com.dalvano.nest_tree.widget_ui.CountdownView;

public final class VerificationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CountdownView loginCountdownBtn;

  @NonNull
  public final AppCompatEditText loginInputVerificationCode;

  @NonNull
  public final LinearLayoutCompat loginInputVerificationCodeContainerLayout;

  private VerificationCodeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CountdownView loginCountdownBtn,
      @NonNull AppCompatEditText loginInputVerificationCode,
      @NonNull LinearLayoutCompat loginInputVerificationCodeContainerLayout) {
    this.rootView = rootView;
    this.loginCountdownBtn = loginCountdownBtn;
    this.loginInputVerificationCode = loginInputVerificationCode;
    this.loginInputVerificationCodeContainerLayout = loginInputVerificationCodeContainerLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the new root; when attaching, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationCodeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error can name the failing id.
    int id;
    missingId: {
      id = R.id.login_countdown_btn;
      CountdownView loginCountdownBtn = rootView.findViewById(id);
      if (loginCountdownBtn == null) {
        break missingId;
      }

      id = R.id.login_input_verification_code;
      AppCompatEditText loginInputVerificationCode = rootView.findViewById(id);
      if (loginInputVerificationCode == null) {
        break missingId;
      }

      // The root doubles as the container, so a root of another type fails this cast with a
      // ClassCastException.
      LinearLayoutCompat loginInputVerificationCodeContainerLayout = (LinearLayoutCompat) rootView;

      return new VerificationCodeBinding((LinearLayoutCompat) rootView, loginCountdownBtn,
          loginInputVerificationCode, loginInputVerificationCodeContainerLayout);
    }
    // Example: a layout with the edit text but no login_countdown_btn fails at the first lookup,
    // and the message names login_countdown_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
