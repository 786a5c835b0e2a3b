package com.ralvolor.gfzdj.views.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.gfzdj.global.base.BaseActivity_ViewBinding;
import com.ralvolor.zdjczb.R;

/**
 * ButterKnife binding that stores no view fields; it only routes open_ble and submit clicks to
 * onClick.
 */
public final class BleListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BleListActivity target;

  private View openBleBoundView;

  private View submitBoundView;

  public BleListActivity_ViewBinding(BleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BleListActivity_ViewBinding(final BleListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Both ids are required; binding throws if either is missing from the layout.
    view = Utils.findRequiredView(source, R.id.open_ble, "method 'onClick'");
    openBleBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    submitBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Clearing the listeners drops the views' references to the activity.
    openBleBoundView.setOnClickListener(null);
    openBleBoundView = null;
    submitBoundView.setOnClickListener(null);
    submitBoundView = null;

    super.unbind();
  }
}
