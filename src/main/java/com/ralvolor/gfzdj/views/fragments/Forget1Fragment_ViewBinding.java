/*
 * Connects Forget1Fragment's EditText and bottom TextView to views in its layout by id, and nulls
 * both in unbind. The constructor throws if either view is missing or has another type. Unbinding
 * a second time throws IllegalStateException.
 */
package com.ralvolor.gfzdj.views.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvolor.zdjczb.R;

public class Forget1Fragment_ViewBinding implements Unbinder {
  private Forget1Fragment target;

  public Forget1Fragment_ViewBinding(Forget1Fragment target, View source) {
    this.target = target;

    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mBottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'mBottomBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    Forget1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtAccount = null;
    target.mBottomBtn = null;
  }
}
