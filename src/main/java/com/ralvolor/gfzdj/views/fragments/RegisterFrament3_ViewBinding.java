/*
 * Binds the next button and tip text of RegisterFrament3 as required views, throwing with the
 * field name if either id is missing; unbind nulls both fields.
 */
package com.ralvolor.gfzdj.views.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvolor.zdjczb.R;

public class RegisterFrament3_ViewBinding implements Unbinder {
  private RegisterFrament3 target;

  public RegisterFrament3_ViewBinding(RegisterFrament3 target, View source) {
    this.target = target;

    target.mTvNext3 = Utils.findRequiredViewAsType(source, R.id.tv_next3, "field 'mTvNext3'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterFrament3 target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNext3 = null;
    target.mTvTips = null;
  }
}
