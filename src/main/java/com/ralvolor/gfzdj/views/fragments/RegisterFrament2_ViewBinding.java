/*
 * Binds the code input and next button of RegisterFrament2; unbind clears both once.
 */
package com.ralvolor.gfzdj.views.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvolor.gfzdj.views.customview.SeparatedEditText;
import com.ralvolor.zdjczb.R;

public class RegisterFrament2_ViewBinding implements Unbinder {
  private RegisterFrament2 target;

  public RegisterFrament2_ViewBinding(RegisterFrament2 target, View source) {
    this.target = target;

    // Both lookups are required: a missing id or a wrong widget type throws, and the message names
    // the field.
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", SeparatedEditText.class);
    target.mTvNext2 = Utils.findRequiredViewAsType(source, R.id.tv_next2, "field 'mTvNext2'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterFrament2 target = this.target;
    // A repeated unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCode = null;
    target.mTvNext2 = null;
  }
}
