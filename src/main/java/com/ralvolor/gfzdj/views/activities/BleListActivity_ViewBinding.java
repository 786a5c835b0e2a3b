package com.ralvolor.gfzdj.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.gfzdj.global.base.BaseActivity_ViewBinding;
import com.ralvolor.zdjczb.R;

/**
 * ButterKnife binding that stores the submit view in mSubmit and routes its clicks to onClick.
 */
public final class BleListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BleListActivity target;

  private View submitBoundView;

  public BleListActivity_ViewBinding(BleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BleListActivity_ViewBinding(final BleListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The id is required; binding throws if it is missing from the layout.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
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
    target.mSubmit = null;
    target = null;


    // Clearing the listener drops the view's reference to the activity.
    submitBoundView.setOnClickListener(null);
    submitBoundView = null;

    super.unbind();
  }
}
