/*
 * Holds typed references to the views of the act_login layout so callers avoid repeated
 * findViewById. Both inflate overloads inflate the layout and hand the root to bind. bind looks
 * each required view up in a fixed order, wraps the two included layouts in their own binding
 * classes, and builds the object only when every lookup succeeds. A missing view ends in a
 * NullPointerException naming its resource, and a root that is not a LinearLayoutCompat ends in a
 * ClassCastException.
 */
package com.dalvano.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvano.login.R;
import com.dalvano.nest_tree.widget_ui.SubmitButton;

public final class ActLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox cbAgreement;

  @NonNull
  public final SlipcaseInputPhoneLayoutBinding includeInputPhone;

  @NonNull
  public final VerificationCodeBinding includeInputVerficationCode;

  @NonNull
  public final SubmitButton loginBtnSubmit;

  @NonNull
  public final AppCompatTextView loginExplainTxt;

  @NonNull
  public final AppCompatTextView loginOperationTxt;

  @NonNull
  public final AppCompatTextView loginPolicyTxt;

  @NonNull
  public final RelativeLayout rlAgreement;

  @NonNull
  public final AppCompatTextView tvAgreement;

  private ActLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbAgreement,
      @NonNull SlipcaseInputPhoneLayoutBinding includeInputPhone,
      @NonNull VerificationCodeBinding includeInputVerficationCode,
      @NonNull SubmitButton loginBtnSubmit, @NonNull AppCompatTextView loginExplainTxt,
      @NonNull AppCompatTextView loginOperationTxt, @NonNull AppCompatTextView loginPolicyTxt,
      @NonNull RelativeLayout rlAgreement, @NonNull AppCompatTextView tvAgreement) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.includeInputPhone = includeInputPhone;
    this.includeInputVerficationCode = includeInputVerficationCode;
    this.loginBtnSubmit = loginBtnSubmit;
    this.loginExplainTxt = loginExplainTxt;
    this.loginOperationTxt = loginOperationTxt;
    this.loginPolicyTxt = loginPolicyTxt;
    this.rlAgreement = rlAgreement;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attaching, because inflate with attach true returns the parent
    // rather than the new root; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.cbAgreement;
      AppCompatCheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.include_input_phone;
      View includeInputPhone = rootView.findViewById(id);
      if (includeInputPhone == null) {
        break missingId;
      }
      // The included root is bound at once; a missing child inside it throws from that bind, not
      // from this block.
      SlipcaseInputPhoneLayoutBinding binding_includeInputPhone = SlipcaseInputPhoneLayoutBinding.bind(includeInputPhone);

      id = R.id.include_input_verfication_code;
      View includeInputVerficationCode = rootView.findViewById(id);
      if (includeInputVerficationCode == null) {
        break missingId;
      }
      VerificationCodeBinding binding_includeInputVerficationCode = VerificationCodeBinding.bind(includeInputVerficationCode);

      id = R.id.login_btn_submit;
      SubmitButton loginBtnSubmit = rootView.findViewById(id);
      if (loginBtnSubmit == null) {
        break missingId;
      }

      id = R.id.login_explain_txt;
      AppCompatTextView loginExplainTxt = rootView.findViewById(id);
      if (loginExplainTxt == null) {
        break missingId;
      }

      id = R.id.login_operation_txt;
      AppCompatTextView loginOperationTxt = rootView.findViewById(id);
      if (loginOperationTxt == null) {
        break missingId;
      }

      id = R.id.login_policy_txt;
      AppCompatTextView loginPolicyTxt = rootView.findViewById(id);
      if (loginPolicyTxt == null) {
        break missingId;
      }

      id = R.id.rlAgreement;
      RelativeLayout rlAgreement = rootView.findViewById(id);
      if (rlAgreement == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      AppCompatTextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      // Reached only if all nine lookups found a view; the root cast needs the layout's top view
      // to be a LinearLayoutCompat.
      return new ActLoginBinding((LinearLayoutCompat) rootView, cbAgreement,
          binding_includeInputPhone, binding_includeInputVerficationCode, loginBtnSubmit,
          loginExplainTxt, loginOperationTxt, loginPolicyTxt, rlAgreement, tvAgreement);
    }
    // Example: if login_btn_submit is absent, id still holds R.id.login_btn_submit here and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
