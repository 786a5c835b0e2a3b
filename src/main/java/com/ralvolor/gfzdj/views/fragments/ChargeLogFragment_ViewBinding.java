/*
 * Connects ChargeLogFragment's RecyclerView and SmartRefreshLayout to views in its layout by id,
 * and clears both fields in unbind. A missing view or a view of the wrong type makes the
 * constructor throw. A second unbind call throws IllegalStateException.
 */
package com.ralvolor.gfzdj.views.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvolor.zdjczb.R;

public class ChargeLogFragment_ViewBinding implements Unbinder {
  private ChargeLogFragment target;

  public ChargeLogFragment_ViewBinding(ChargeLogFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ChargeLogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefresh = null;
  }
}
