/*
 * Binds an activity's optional toolbar and title views to its fields by looking them up under a
 * root view, and clears both fields again on unbind.
 */
package com.ralvolor.gfzdj.global.base;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvolor.zdjczb.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    // Searches from the window's decor view, so views not yet inflated are not found and their
    // fields are set to null.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // Optional lookups assign null when the id is absent instead of throwing; the string only
    // labels the error on a type mismatch.
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.toolBar, "field 'mToolbar'", Toolbar.class);
    target.mTitle = Utils.findOptionalViewAsType(source, butterknife.R.id.title, "field 'mTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    // Target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTitle = null;
  }
}
