/*
 * Inflates or wraps the item_charge_log layout and exposes twelve of its views as typed public
 * fields. The twelve are an arrow and a tvOwner ImageView, a plain middleLine View, and nine
 * TextViews. Both inflate overloads end in bind, which finds each view in a fixed order and builds
 * the binding only when all twelve exist; otherwise it throws naming the first one missing.
 * Callers fill the fields per item and use getRoot() for the whole row.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

public final class ItemChargeLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View middleLine;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvFriendsAccount;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvName;

  /**
   * tvOwner is typed as an ImageView even though its name starts with tv, so the view with id
   * tv_owner must be an ImageView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvOwner;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to get an instance, and every field it receives has already
   * passed a null check.
   */
  private ItemChargeLogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull View middleLine, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tvArea, @NonNull TextView tvFriendsAccount,
      @NonNull TextView tvImei, @NonNull TextView tvName, @NonNull ImageView tvOwner,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.middleLine = middleLine;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvArea = tvArea;
    this.tvFriendsAccount = tvFriendsAccount;
    this.tvImei = tvImei;
    this.tvName = tvName;
    this.tvOwner = tvOwner;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChargeLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChargeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachment is done by hand below, and a null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_charge_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChargeLogBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each lookup, so on a break it holds the id of the view
    // that was not found. The lookups run top to bottom. For example, if tv_1 and tv_2 exist but
    // tv_3 does not, the break happens with id equal to R.id.tv_3, and the message names tv_3 even
    // when later views are also missing.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.middleLine;
      // middleLine is kept as a plain View with no cast, so any view type with this id is
      // accepted.
      View middleLine = rootView.findViewById(id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = (TextView) rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = (TextView) rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = (TextView) rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_friends_account;
      TextView tvFriendsAccount = (TextView) rootView.findViewById(id);
      if (tvFriendsAccount == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = (TextView) rootView.findViewById(id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_owner;
      // A lookup that finds a view of the wrong type fails with ClassCastException here rather
      // than taking the missing-id path.
      ImageView tvOwner = (ImageView) rootView.findViewById(id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast requires the view handed to bind to be a ConstraintLayout.
      return new ItemChargeLogBinding((ConstraintLayout) rootView, ivArrow, middleLine, tv1, tv2,
          tv3, tv4, tvArea, tvFriendsAccount, tvImei, tvName, tvOwner, tvTime);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
