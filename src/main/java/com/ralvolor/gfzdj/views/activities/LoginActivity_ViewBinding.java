/*
 * Binds LoginActivity's five views by ID on top of BaseActivity_ViewBinding and clears them again
 * on unbind.
 */
package com.ralvolor.gfzdj.views.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralvolor.gfzdj.global.base.BaseActivity_ViewBinding;
import com.ralvolor.zdjczb.R;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the ID is missing or the view has a different type, and names the
    // field in the message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager2.class);
    target.mAppName = Utils.findRequiredViewAsType(source, R.id.appName, "field 'mAppName'", ImageView.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind hits this check and
    // throws. The base class unbinds last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.viewPage = null;
    target.mAppName = null;
    target.tvProtocol = null;
    target.cbProtocol = null;

    super.unbind();
  }
}
