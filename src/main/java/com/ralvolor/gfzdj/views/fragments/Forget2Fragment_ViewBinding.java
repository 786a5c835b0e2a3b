/*
 * Copies the two views a Forget2Fragment needs out of its inflated root into the fragment's
 * fields, and clears them again in unbind.
 */
package com.ralvolor.gfzdj.views.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvolor.gfzdj.views.customview.SeparatedEditText;
import com.ralvolor.zdjczb.R;

public class Forget2Fragment_ViewBinding implements Unbinder {
  private Forget2Fragment target;

  public Forget2Fragment_ViewBinding(Forget2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must hold a SeparatedEditText under et_account.
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", SeparatedEditText.class);
    target.mBottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'mBottomBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    Forget2Fragment target = this.target;
    // A second unbind throws instead of doing nothing, because target is nulled right after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAccount = null;
    target.mBottomBtn = null;
  }
}
