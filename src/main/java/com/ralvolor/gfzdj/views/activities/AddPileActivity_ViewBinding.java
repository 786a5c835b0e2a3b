/*
 * Connects AddPileActivity's fields to views in its layout and routes clicks on the submit, area
 * and time zone views to the activity's onClick. The constructor looks up each id under a source
 * view and fails if any id is absent. It keeps the three clickable views so that unbind can detach
 * their listeners and null every field. unbind works only once, and a second call throws.
 */
package com.ralvolor.gfzdj.views.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.gfzdj.global.base.BaseActivity_ViewBinding;
import com.ralvolor.zdjczb.R;

public class AddPileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddPileActivity target;

  private View submitBoundView;

  private View inputAreaBoundView;

  private View inputTimeZoneBoundView;

  public AddPileActivity_ViewBinding(AddPileActivity target) {
    // The window's decor view is the search root, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddPileActivity_ViewBinding(final AddPileActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mInputImei = Utils.findRequiredViewAsType(source, R.id.input_imei, "field 'mInputImei'", EditText.class);
    target.mInputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'mInputName'", EditText.class);
    target.mTvImei = Utils.findRequiredViewAsType(source, R.id.tv_imei, "field 'mTvImei'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener. The text is only used in the
    // exception raised when the id is absent or has the wrong type.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onClick'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", TextView.class);
    submitBoundView = view;
    // The debouncing listener ignores a repeat click that comes before the previous one has been
    // reset, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.input_area, "field 'mInputArea' and method 'onClick'");
    target.mInputArea = Utils.castView(view, R.id.input_area, "field 'mInputArea'", TextView.class);
    inputAreaBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.input_time_zone, "field 'mInputTimeZone' and method 'onClick'");
    target.mInputTimeZone = Utils.castView(view, R.id.input_time_zone, "field 'mInputTimeZone'", TextView.class);
    inputTimeZoneBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later unbind throws instead of running on stale views.
    this.target = null;

    target.mInputImei = null;
    target.mInputName = null;
    target.mTvImei = null;
    target.mSubmit = null;
    target.mInputArea = null;
    target.mTvDesc = null;
    target.mInputTimeZone = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbinding.
    submitBoundView.setOnClickListener(null);
    submitBoundView = null;
    inputAreaBoundView.setOnClickListener(null);
    inputAreaBoundView = null;
    inputTimeZoneBoundView.setOnClickListener(null);
    inputTimeZoneBoundView = null;

    // The parent binding is released only after this class's own fields are cleared.
    super.unbind();
  }
}
