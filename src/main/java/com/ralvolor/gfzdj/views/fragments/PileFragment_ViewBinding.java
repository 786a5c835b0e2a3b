/*
 * Binds the list and pull-to-refresh widgets of PileFragment and clears them again, with unbind
 * allowed once per binding.
 */
package com.ralvolor.gfzdj.views.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvolor.gfzdj.views.customview.SlideRecyclerView;
import com.ralvolor.zdjczb.R;

public final class PileFragment_ViewBinding implements Unbinder {
  private PileFragment target;

  public PileFragment_ViewBinding(PileFragment target, View source) {
    this.target = target;

    // Unlike required lookups, these are optional: if the layout lacks the id, the field is simply
    // set to null, so PileFragment's code has to cope with either field being null.
    target.mRecycleView = Utils.findOptionalViewAsType(source, R.id.recycle_view, "field 'mRecycleView'", SlideRecyclerView.class);
    target.mSmartRefreshLayout = Utils.findOptionalViewAsType(source, R.id.refresh, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mSmartRefreshLayout = null;
  }
}
