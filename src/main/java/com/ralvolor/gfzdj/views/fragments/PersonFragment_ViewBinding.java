/*
 * Connects PersonFragment's view fields to the widgets in an inflated layout and later clears
 * them. The constructor looks up each id inside the given root view and stores the cast result in
 * the matching fragment field. Unbind reverses this and may run only once per binding.
 */
package com.ralvolor.gfzdj.views.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvolor.zdjczb.R;

public class PersonFragment_ViewBinding implements Unbinder {
  private PersonFragment target;

  public PersonFragment_ViewBinding(PersonFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a widget of another type, makes the call throw,
    // and the quoted field text is used in the error. Every one of these ids must therefore exist
    // in the layout passed as source.
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mClChargeLog = Utils.findRequiredViewAsType(source, R.id.cl_charge_log, "field 'mClChargeLog'", ConstraintLayout.class);
    target.mClAboutUs = Utils.findRequiredViewAsType(source, R.id.cl_about_us, "field 'mClAboutUs'", ConstraintLayout.class);
    target.mClNotify = Utils.findRequiredViewAsType(source, R.id.cl_notify, "field 'mClNotify'", ConstraintLayout.class);
    target.mLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'mLanguage'", TextView.class);
    target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    target.wifi = Utils.findRequiredViewAsType(source, R.id.wifi, "field 'wifi'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PersonFragment target = this.target;
    // A second unbind call ends here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTel = null;
    target.mTvName = null;
    target.mTvSex = null;
    target.mTvInfo = null;
    target.mClChargeLog = null;
    target.mClAboutUs = null;
    target.mClNotify = null;
    target.mLanguage = null;
    target.mTvSetting = null;
    target.wifi = null;
  }
}
