/*
 * Connects ChargeLogDetailFragment's seven text fields, including the bottom button, to views in
 * its layout by id, and clears them in unbind. Utils.findRequiredViewAsType throws if any id is
 * missing from the layout or points at a view that is not a TextView. Each binding is unbound only
 * once, because the second call finds target null and throws IllegalStateException.
 */
package com.ralvolor.gfzdj.views.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvolor.zdjczb.R;

public class ChargeLogDetailFragment_ViewBinding implements Unbinder {
  private ChargeLogDetailFragment target;

  public ChargeLogDetailFragment_ViewBinding(ChargeLogDetailFragment target, View source) {
    this.target = target;

    target.mTvChargeTime = Utils.findRequiredViewAsType(source, R.id.tv_charge_time, "field 'mTvChargeTime'", TextView.class);
    target.mTvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'mTvBeginTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvPileName = Utils.findRequiredViewAsType(source, R.id.tv_pile_name, "field 'mTvPileName'", TextView.class);
    target.mTvImei = Utils.findRequiredViewAsType(source, R.id.tv_imei, "field 'mTvImei'", TextView.class);
    target.mBottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'mBottomBtn'", TextView.class);
    target.mTvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'mTvDegree'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeLogDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the binding no longer holds the fragment after unbind.
    this.target = null;

    target.mTvChargeTime = null;
    target.mTvBeginTime = null;
    target.mTvEndTime = null;
    target.mTvPileName = null;
    target.mTvImei = null;
    target.mBottomBtn = null;
    target.mTvDegree = null;
  }
}
