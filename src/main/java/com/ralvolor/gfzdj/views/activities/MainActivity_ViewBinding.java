/*
 * Binds MainActivity's three tab icons, its logo text and its fragment container by ID after
 * BaseActivity_ViewBinding's own setup, and nulls them on unbind.
 */
package com.ralvolor.gfzdj.views.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ralvolor.gfzdj.global.base.BaseActivity_ViewBinding;
import com.ralvolor.zdjczb.R;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    // Every lookup here is required: a missing ID or a wrong view type throws and names the field.
    target.mTvPile = Utils.findRequiredViewAsType(source, R.id.tv_pile, "field 'mTvPile'", ImageView.class);
    target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'mTvPerson'", ImageView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", ImageView.class);
    target.mTvLogo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'mTvLogo'", TextView.class);
    target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mMainContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPile = null;
    target.mTvPerson = null;
    target.mTvAdd = null;
    target.mTvLogo = null;
    target.mMainContainer = null;

    super.unbind();
  }
}
