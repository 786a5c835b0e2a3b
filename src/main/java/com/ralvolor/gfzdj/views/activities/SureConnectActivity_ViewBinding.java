/*
 * Wires SureConnectActivity's annotated views. The constructor finds each view in the given root
 * and stores it in the activity field; for the three tiles it also attaches a debounced listener
 * that calls the activity's onClick. The tile views are kept here so unbind can detach their
 * listeners. unbind may run only once, after which both the activity fields and these references
 * are null.
 */
package com.ralvolor.gfzdj.views.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.gfzdj.global.base.BaseActivity_ViewBinding;
import com.ralvolor.zdjczb.R;

public class SureConnectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SureConnectActivity target;

  private View fourConnectView;
  private View wifiConnectView;
  private View bleConnectView;

  @UiThread
  public SureConnectActivity_ViewBinding(SureConnectActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SureConnectActivity_ViewBinding(final SureConnectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string only
    // feeds that error message.
    view = Utils.findRequiredView(source, R.id.four_connect, "field 'mFourConnect' and method 'onClick'");
    target.mFourConnect = Utils.castView(view, R.id.four_connect, "field 'mFourConnect'", RelativeLayout.class);
    fourConnectView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a double tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wifi_connect, "field 'mWifiConnect' and method 'onClick'");
    target.mWifiConnect = Utils.castView(view, R.id.wifi_connect, "field 'mWifiConnect'", RelativeLayout.class);
    wifiConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ble_connect, "field 'mBleConnect' and method 'onClick'");
    target.mBleConnect = Utils.castView(view, R.id.ble_connect, "field 'mBleConnect'", RelativeLayout.class);
    bleConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvBleTips = Utils.findRequiredViewAsType(source, R.id.tv_ble_tips, "field 'mTvBleTips'", TextView.class);
  }

  @Override
  public void unbind() {
    SureConnectActivity target = this.target;
    // A second unbind fails fast instead of touching references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFourConnect = null;
    target.mWifiConnect = null;
    target.mBleConnect = null;
    target.mTvBleTips = null;

    fourConnectView.setOnClickListener(null);
    fourConnectView = null;
    wifiConnectView.setOnClickListener(null);
    wifiConnectView = null;
    bleConnectView.setOnClickListener(null);
    bleConnectView = null;

    super.unbind();
  }
}
