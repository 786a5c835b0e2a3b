/*
 * Wraps the activity_ble layout: eleven buttons, a RelativeLayout, a Switch, a device
 * RecyclerView, a SmartRefreshLayout and a TextView, sixteen views in all. The inflate overloads
 * inflate the layout detached and pass it to bind. bind resolves each view by id in declaration
 * order and builds the holder only when all sixteen are present. A missing view stops binding at
 * the first gap and raises an exception that carries that view's resource name.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityBleBinding implements ViewBinding {
  /**
   * This is the layout's top view. bind casts the view it receives to LinearLayout, so any other
   * top view type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bt0032Off;

  @NonNull
  public final Button bt0032On;

  @NonNull
  public final Button bt0035;

  @NonNull
  public final Button bt0036;

  @NonNull
  public final Button bt0041Off;

  @NonNull
  public final Button bt0041On;

  @NonNull
  public final Button bt0051;

  @NonNull
  public final Button bt0203;

  @NonNull
  public final Button bt8001;

  @NonNull
  public final Button btMtu;

  @NonNull
  public final Button btNotify;

  @NonNull
  public final RelativeLayout fourConnect;

  @NonNull
  public final Switch openBle;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final SmartRefreshLayout srlBle;

  @NonNull
  public final TextView tvOpen;

  /**
   * The parameters are positional and eleven of them share the Button type. Swapping two of them
   * at the call in bind would still compile but would silently exchange those fields, so this list
   * and that call must stay in the same order.
   */
  private ActivityBleBinding(@NonNull LinearLayout rootView, @NonNull Button bt0032Off,
      @NonNull Button bt0032On, @NonNull Button bt0035, @NonNull Button bt0036,
      @NonNull Button bt0041Off, @NonNull Button bt0041On, @NonNull Button bt0051,
      @NonNull Button bt0203, @NonNull Button bt8001, @NonNull Button btMtu, @NonNull Button btNotify,
      @NonNull RelativeLayout fourConnect, @NonNull Switch openBle, @NonNull RecyclerView rvDevice,
      @NonNull SmartRefreshLayout srlBle, @NonNull TextView tvOpen) {
    this.rootView = rootView;
    this.bt0032Off = bt0032Off;
    this.bt0032On = bt0032On;
    this.bt0035 = bt0035;
    this.bt0036 = bt0036;
    this.bt0041Off = bt0041Off;
    this.bt0041On = bt0041On;
    this.bt0051 = bt0051;
    this.bt0203 = bt0203;
    this.bt8001 = bt8001;
    this.btMtu = btMtu;
    this.btNotify = btNotify;
    this.fourConnect = fourConnect;
    this.openBle = openBle;
    this.rvDevice = rvDevice;
    this.srlBle = srlBle;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own view rather than the
    // parent. When attachToParent is true the add below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Most ids here come from com.ralvolor.zdjczb.R, while four_connect and tv_open use this
      // package's R. Each value must equal the id in the inflated layout for its lookup to
      // succeed.
      id = com.ralvolor.zdjczb.R.id.bt_0032_off;
      Button bt0032Off = (Button) rootView.findViewById(id);
      if (bt0032Off == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.bt_0032_on;
      Button bt0032On = (Button) rootView.findViewById(id);
      if (bt0032On == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.bt_0035;
      Button bt0035 = (Button) rootView.findViewById(id);
      if (bt0035 == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.bt_0036;
      Button bt0036 = (Button) rootView.findViewById(id);
      if (bt0036 == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.bt_0041_off;
      Button bt0041Off = (Button) rootView.findViewById(id);
      if (bt0041Off == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.bt_0041_on;
      Button bt0041On = (Button) rootView.findViewById(id);
      if (bt0041On == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.bt_0051;
      Button bt0051 = (Button) rootView.findViewById(id);
      if (bt0051 == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.bt_0203;
      Button bt0203 = (Button) rootView.findViewById(id);
      if (bt0203 == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.bt_8001;
      Button bt8001 = (Button) rootView.findViewById(id);
      if (bt8001 == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.bt_mtu;
      Button btMtu = (Button) rootView.findViewById(id);
      if (btMtu == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.bt_notify;
      Button btNotify = (Button) rootView.findViewById(id);
      if (btNotify == null) {
        break missingId;
      }

      id = R.id.four_connect;
      RelativeLayout fourConnect = (RelativeLayout) rootView.findViewById(id);
      if (fourConnect == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.open_ble;
      // The view with this id must really be an android.widget.Switch. A different widget class
      // would pass the null check but fail this cast.
      Switch openBle = (Switch) rootView.findViewById(id);
      if (openBle == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.rv_device;
      RecyclerView rvDevice = (RecyclerView) rootView.findViewById(id);
      if (rvDevice == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.srl_ble;
      // The refresh container is cast to the SmartRefreshLayout class from its library, so the
      // layout must declare that exact type or a subclass.
      SmartRefreshLayout srlBle = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlBle == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = (TextView) rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      // Reached only when none of the sixteen lookups broke out. The arguments follow the
      // constructor's parameter order one for one.
      return new ActivityBleBinding((LinearLayout) rootView, bt0032Off, bt0032On, bt0035, bt0036,
          bt0041Off, bt0041On, bt0051, bt0203, bt8001, btMtu, btNotify, fourConnect, openBle,
          rvDevice, srlBle, tvOpen);
    }
    // Example: if every button is found but four_connect is absent, id holds four_connect here,
    // and the thrown message names it while the later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
