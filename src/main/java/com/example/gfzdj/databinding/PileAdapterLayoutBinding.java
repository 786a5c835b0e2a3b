/*
 * Keeps direct references to ten named child views of one pile_adapter_layout tree, so callers
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each id in a fixed order and either returns a fully populated binding or
 * throws on the first id it cannot find. Fields are final and the constructor is private, so bind
 * is the only way to get an instance.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

public final class PileAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView charge;

  @NonNull
  public final TextView connectWay;

  @NonNull
  public final TextView currentStatus;

  @NonNull
  public final TextView currentStatusName;

  @NonNull
  public final TextView imei;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout tvDelete;

  @NonNull
  public final ImageView tvOwner;

  /**
   * Only stores references. bind is the only caller, and it has already checked every argument for
   * null.
   */
  private PileAdapterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView charge,
      @NonNull TextView connectWay, @NonNull TextView currentStatus,
      @NonNull TextView currentStatusName, @NonNull TextView imei, @NonNull ImageView ivEnter,
      @NonNull ImageView ivFour, @NonNull TextView name, @NonNull RelativeLayout tvDelete,
      @NonNull ImageView tvOwner) {
    this.rootView = rootView;
    this.charge = charge;
    this.connectWay = connectWay;
    this.currentStatus = currentStatus;
    this.currentStatusName = currentStatusName;
    this.imei = imei;
    this.ivEnter = ivEnter;
    this.ivFour = ivFour;
    this.name = name;
    this.tvDelete = tvDelete;
    this.tvOwner = tvOwner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from. Use the
   * three-argument form when the view will sit inside a ViewGroup.
   */
  @NonNull
  public static PileAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PileAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout params. Attaching
    // happens by hand below, so parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.pile_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PileAdapterLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // id is reassigned before each lookup, so on an early exit it still holds the id that failed.
    // For example, if charge and connect_way are found but current_status is not, the message
    // names current_status.
    missingId: {
      id = R.id.charge;
      TextView charge = rootView.findViewById(id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.connect_way;
      TextView connectWay = rootView.findViewById(id);
      if (connectWay == null) {
        break missingId;
      }

      id = R.id.current_status;
      TextView currentStatus = rootView.findViewById(id);
      if (currentStatus == null) {
        break missingId;
      }

      id = R.id.current_status_name;
      TextView currentStatusName = rootView.findViewById(id);
      if (currentStatusName == null) {
        break missingId;
      }

      id = R.id.imei;
      TextView imei = rootView.findViewById(id);
      if (imei == null) {
        break missingId;
      }

      id = R.id.iv_enter;
      ImageView ivEnter = rootView.findViewById(id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.iv_four;
      ImageView ivFour = rootView.findViewById(id);
      if (ivFour == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      RelativeLayout tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_owner;
      ImageView tvOwner = rootView.findViewById(id);
      if (tvOwner == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root type throws
      // ClassCastException here, even when all ten views were found.
      return new PileAdapterLayoutBinding((LinearLayout) rootView, charge, connectWay,
          currentStatus, currentStatusName, imei, ivEnter, ivFour, name, tvDelete, tvOwner);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
