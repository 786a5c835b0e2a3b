/*
 * Connects AddSubscribeActivity's list and its two buttons to views in its layout, and routes
 * clicks on save and delete to the same onClick. unbind nulls the fields, detaches both listeners
 * and may run only once.
 */
package com.ralvolor.gfzdj.views.activities;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.gfzdj.global.base.BaseActivity_ViewBinding;
import com.ralvolor.zdjczb.R;

public final class AddSubscribeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddSubscribeActivity target;

  private View saveBoundView;

  private View deleteBoundView;

  public AddSubscribeActivity_ViewBinding(AddSubscribeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddSubscribeActivity_ViewBinding(final AddSubscribeActivity target, View source) {
    super(target, source);

    this.target = target;

    // This lookup is optional: if the layout has no custom_recycle_view, the field stays null and
    // binding carries on.
    target.mCustomRecycleView = Utils.findOptionalViewAsType(source, R.id.custom_recycle_view, "field 'mCustomRecycleView'", RecyclerView.class);
    View view;
    // save and delete are required ids, so a layout without either one fails at binding time.
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    target.mSave = Utils.castView(view, R.id.save, "field 'mSave'", TextView.class);
    saveBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "method 'onClick'");
    target.mDelete = Utils.castView(view, R.id.delete, "field 'mDelete'", TextView.class);
    deleteBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddSubscribeActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCustomRecycleView = null;
    target.mSave = null;
    target.mDelete = null;

    saveBoundView.setOnClickListener(null);
    saveBoundView = null;
    deleteBoundView.setOnClickListener(null);
    deleteBoundView = null;

    super.unbind();
  }
}
