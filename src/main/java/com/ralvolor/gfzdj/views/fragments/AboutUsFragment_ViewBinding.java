/*
 * Connects AboutUsFragment's three text fields to views in its layout by id, and clears them again
 * in unbind. The constructor fails through Utils.findRequiredViewAsType if a view is missing or
 * has another type. Each binding can be unbound only once.
 */
package com.ralvolor.gfzdj.views.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvolor.zdjczb.R;

public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  public AboutUsFragment_ViewBinding(AboutUsFragment target, View source) {
    this.target = target;

    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mTvProtocolUser = Utils.findRequiredViewAsType(source, R.id.tv_protocol_user, "field 'mTvProtocolUser'", TextView.class);
    target.mTvProtocolPrivacy = Utils.findRequiredViewAsType(source, R.id.tv_protocol_privacy, "field 'mTvProtocolPrivacy'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call fails fast instead of nulling
    // the fields again.
    this.target = null;

    target.mTvVersion = null;
    target.mTvProtocolUser = null;
    target.mTvProtocolPrivacy = null;
  }
}
