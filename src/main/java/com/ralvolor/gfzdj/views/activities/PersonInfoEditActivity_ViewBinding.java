/*
 * Butter Knife binding for PersonInfoEditActivity. After the base binding has run, the constructor
 * looks up each bound view by id in the source view and assigns it to the matching activity field.
 * unbind reverses this by clearing the same fields, then lets the base class clear its part.
 */
package com.ralvolor.gfzdj.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralvolor.gfzdj.global.base.BaseActivity_ViewBinding;
import com.ralvolor.zdjczb.R;

public class PersonInfoEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PersonInfoEditActivity target;

  public PersonInfoEditActivity_ViewBinding(PersonInfoEditActivity target) {
    // With no source given, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoEditActivity_ViewBinding(PersonInfoEditActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the source or the view has
    // another type.
    target.mTvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'mTvTel'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'mRlName'", RelativeLayout.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mRlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'mRlSex'", RelativeLayout.class);
    target.mRlSexMan = Utils.findRequiredViewAsType(source, R.id.rl_sex_man, "field 'mRlSexMan'", RelativeLayout.class);
    target.mRlSexFemale = Utils.findRequiredViewAsType(source, R.id.rl_sexFemale, "field 'mRlSexFemale'", RelativeLayout.class);
    target.mBottomBtn = Utils.findRequiredViewAsType(source, R.id.bottom_btn, "field 'mBottomBtn'", TextView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mIvResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'mIvResult'", ImageView.class);
    target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mTvResult'", TextView.class);
    target.mLlResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'mLlResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PersonInfoEditActivity target = this.target;
    // Only one unbind is allowed per binding; a second call throws because target has already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTel = null;
    target.mTvName = null;
    target.mRlName = null;
    target.mTvSex = null;
    target.mRlSex = null;
    target.mRlSexMan = null;
    target.mRlSexFemale = null;
    target.mBottomBtn = null;
    target.mIvArrow = null;
    target.mIvResult = null;
    target.mTvResult = null;
    target.mLlResult = null;

    super.unbind();
  }
}
