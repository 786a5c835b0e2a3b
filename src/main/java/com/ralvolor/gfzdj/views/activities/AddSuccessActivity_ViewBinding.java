/*
 * Connects AddSuccessActivity's pile name view and its submit and add buttons to the layout.
 * Clicks on both buttons go through debouncing listeners to onClick. unbind clears the fields and
 * listeners once, and a second call throws.
 */
package com.ralvolor.gfzdj.views.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.gfzdj.global.base.BaseActivity_ViewBinding;
import com.ralvolor.zdjczb.R;

public class AddSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddSuccessActivity target;

  private View submitBoundView;

  private View addBoundView;

  public AddSuccessActivity_ViewBinding(AddSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSuccessActivity_ViewBinding(final AddSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mPileName = Utils.findRequiredViewAsType(source, R.id.pile_name, "field 'mPileName'", TextView.class);
    View view;
    // The same view object becomes both the mSubmit field and the source of clicks.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    submitBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'mAdd' and method 'onClick'");
    target.mAdd = Utils.castView(view, R.id.add, "field 'mAdd'", TextView.class);
    addBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind throw.
    this.target = null;

    target.mPileName = null;
    target.mSubmit = null;
    target.mAdd = null;

    submitBoundView.setOnClickListener(null);
    submitBoundView = null;
    addBoundView.setOnClickListener(null);
    addBoundView = null;

    super.unbind();
  }
}
