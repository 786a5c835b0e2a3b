/*
 * Binds WifiActivity's connected label and recycler view from the given root, and forwards
 * debounced clicks on the label to the activity's onClick. The label view is kept so unbind can
 * remove its listener. unbind clears the activity fields and throws if it is called again.
 */
package com.ralvolor.gfzdj.views.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvolor.gfzdj.global.base.BaseActivity_ViewBinding;
import com.ralvolor.zdjczb.R;

public class WifiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WifiActivity target;

  private View connectedView;

  @UiThread
  public WifiActivity_ViewBinding(WifiActivity target) {
    // Falls back to the window's decor view as the search root, which requires the content view to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WifiActivity_ViewBinding(final WifiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.connected, "field 'mConnected' and method 'onClick'");
    target.mConnected = Utils.castView(view, R.id.connected, "field 'mConnected'", TextView.class);
    connectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recycler view is bound without a listener, so unbind only needs to null its field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WifiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConnected = null;
    target.mRecyclerView = null;

    connectedView.setOnClickListener(null);
    connectedView = null;

    super.unbind();
  }
}
