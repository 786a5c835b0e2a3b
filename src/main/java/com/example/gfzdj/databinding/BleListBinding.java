/*
 * Binds the ble_list layout, a LinearLayout root with five required views: a RelativeLayout, a
 * Switch, a RecyclerView, a SmartRefreshLayout and a TextView. inflate builds the tree and hands
 * its root to bind. bind finds each view by id in order and builds the instance only when all five
 * were found. The first missing one ends bind with a NullPointerException naming its id.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout fourConnect;

  @NonNull
  public final Switch openBle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout srlBle;

  @NonNull
  public final TextView submit;

  /**
   * The argument order in bind must match this parameter list.
   */
  private BleListBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout fourConnect,
      @NonNull Switch openBle, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout srlBle, @NonNull TextView submit) {
    this.rootView = rootView;
    this.fourConnect = fourConnect;
    this.openBle = openBle;
    this.recyclerView = recyclerView;
    this.srlBle = srlBle;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only informs layout parameters. Attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.ble_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves id on the failing lookup. With four_connect and open_ble present but
    // recyclerView absent, the third check breaks and the message names recyclerView.
    missingId: {
      id = R.id.four_connect;
      RelativeLayout fourConnect = rootView.findViewById(id);
      if (fourConnect == null) {
        break missingId;
      }

      // open_ble, recyclerView and srl_ble come from com.ralvolor.zdjczb.R. four_connect and submit
      // come from com.example.gfzdj.R.
      id = com.ralvolor.zdjczb.R.id.open_ble;
      Switch openBle = rootView.findViewById(id);
      if (openBle == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.srl_ble;
      // The found view is assigned to a SmartRefreshLayout variable, so the view with this id must
      // be that type or a subclass, or the assignment throws ClassCastException.
      SmartRefreshLayout srlBle = rootView.findViewById(id);
      if (srlBle == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      return new BleListBinding((LinearLayout) rootView, fourConnect, openBle, recyclerView, srlBle,
          submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
