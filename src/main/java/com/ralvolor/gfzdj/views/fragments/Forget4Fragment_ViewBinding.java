/*
 * Binds Forget4Fragment's button and countdown label from its root view, and nulls both on unbind.
 */
package com.ralvolor.gfzdj.views.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvolor.zdjczb.R;

public class Forget4Fragment_ViewBinding implements Unbinder {
  private Forget4Fragment target;

  public Forget4Fragment_ViewBinding(Forget4Fragment target, View source) {
    this.target = target;

    target.mBottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'mBottomBtn'", TextView.class);
    target.mTvDelay = Utils.findRequiredViewAsType(source, R.id.tv_delay, "field 'mTvDelay'", TextView.class);
  }

  @Override
  public void unbind() {
    Forget4Fragment target = this.target;
    // Calling unbind twice throws, because target is nulled just after this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomBtn = null;
    target.mTvDelay = null;
  }
}
