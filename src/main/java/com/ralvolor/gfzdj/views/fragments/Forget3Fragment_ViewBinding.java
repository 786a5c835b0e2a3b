/*
 * Binds the password field, button and tip text of Forget3Fragment from its root view, and nulls
 * them on unbind.
 */
package com.ralvolor.gfzdj.views.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvolor.zdjczb.R;

public class Forget3Fragment_ViewBinding implements Unbinder {
  private Forget3Fragment target;

  public Forget3Fragment_ViewBinding(Forget3Fragment target, View source) {
    this.target = target;

    // The field named mEtPwd is bound to the et_account id, which matches the fragment_forget1
    // layout that Forget3Fragment inflates.
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtPwd'", EditText.class);
    target.mBottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'mBottomBtn'", TextView.class);
    target.mTv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTv_tips'", TextView.class);
  }

  @Override
  public void unbind() {
    Forget3Fragment target = this.target;
    // Unbinding twice throws, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPwd = null;
    target.mBottomBtn = null;
    target.mTv_tips = null;
  }
}
