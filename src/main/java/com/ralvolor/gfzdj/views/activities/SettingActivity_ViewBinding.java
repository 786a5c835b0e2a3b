/*
 * Butter Knife binding for SettingActivity. The constructor finds the person row, the
 * password-change row and the bottom button by id, using the window's decor view as the default
 * source. unbind clears them once, and throws if it is called again, before the base class unbinds
 * its own views.
 */
package com.ralvolor.gfzdj.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralvolor.gfzdj.global.base.BaseActivity_ViewBinding;
import com.ralvolor.zdjczb.R;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing from the source or the view has a different type.
    target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTvPerson'", TextView.class);
    target.mTvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'mTvChange'", TextView.class);
    target.mBottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'mBottomBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPerson = null;
    target.mTvChange = null;
    target.mBottomBtn = null;

    super.unbind();
  }
}
