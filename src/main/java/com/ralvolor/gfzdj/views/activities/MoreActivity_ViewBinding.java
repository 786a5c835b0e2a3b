package com.ralvolor.gfzdj.views.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvolor.gfzdj.global.base.BaseActivity_ViewBinding;
import com.ralvolor.zdjczb.R;

/**
 * Binds MoreActivity's views and wires five rows to its onClick method. Views found through the
 * optional lookups may be absent from the layout and then stay null, while the five click rows
 * must exist. Each click row is kept in a private field so that unbind can detach its listener
 * after the target's view fields are cleared.
 */
public final class MoreActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MoreActivity target;

  /**
   * Held only so unbind can remove this row's listener; the four fields below serve the same
   * purpose for the other rows.
   */
  private View fourConnectClickView;

  private View rlSettingClickView;

  private View rlNetSettingClickView;

  private View rlVersionClickView;

  private View rlShareClickView;

  @UiThread
  public MoreActivity_ViewBinding(MoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Optional lookups return null when the ID is not in the layout, but they still throw on a
    // wrong view type.
    target.iconWifi = Utils.findOptionalViewAsType(source, R.id.icon_wifi, "field 'iconWifi'", TextView.class);
    target.appBar = Utils.findOptionalViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // This row is required because onClick is bound to it. castView then stores it in the field
    // after a type check.
    view = Utils.findRequiredView(source, R.id.four_connect, "method 'onClick'");
    target.fourConnect = Utils.castView(view, R.id.four_connect, "field 'fourConnect'", RelativeLayout.class);
    fourConnectClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // previous one, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    rlSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNetName = Utils.findOptionalViewAsType(source, R.id.tv_net_name, "field 'tvNetName'", TextView.class);
    target.tvVersion = Utils.findOptionalViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // The net-setting, version and share rows only get click listeners; no field on the target is
    // assigned for them.
    view = Utils.findRequiredView(source, R.id.rl_net_setting, "method 'onClick'");
    rlNetSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'onClick'");
    rlVersionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onClick'");
    rlShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconWifi = null;
    target.appBar = null;
    target.fourConnect = null;
    target.rlSetting = null;
    target.tvNetName = null;
    target.tvVersion = null;

      // Listeners are removed from the stored views so that those views stop referencing the
      // target after unbind.
      fourConnectClickView.setOnClickListener(null);
    fourConnectClickView = null;
      rlSettingClickView.setOnClickListener(null);
    rlSettingClickView = null;
      rlNetSettingClickView.setOnClickListener(null);
    rlNetSettingClickView = null;
      rlVersionClickView.setOnClickListener(null);
    rlVersionClickView = null;
      rlShareClickView.setOnClickListener(null);
    rlShareClickView = null;

    super.unbind();
  }
}
