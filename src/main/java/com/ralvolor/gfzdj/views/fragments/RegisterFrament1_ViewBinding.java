/*
 * Binds the email field, password field and next button of RegisterFrament1 from the inflated
 * layout; unbind nulls them once.
 */
package com.ralvolor.gfzdj.views.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvolor.zdjczb.R;

public class RegisterFrament1_ViewBinding implements Unbinder {
  private RegisterFrament1 target;

  public RegisterFrament1_ViewBinding(RegisterFrament1 target, View source) {
    this.target = target;

    // Required lookups: if any id is missing or holds another widget type, the constructor throws
    // and names the field.
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mTvNext1 = Utils.findRequiredViewAsType(source, R.id.tv_next1, "field 'mTvNext1'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterFrament1 target = this.target;
    // Guards against a second unbind, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAccount = null;
    target.mEtPwd = null;
    target.mTvNext1 = null;
  }
}
