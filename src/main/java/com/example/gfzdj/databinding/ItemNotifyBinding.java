/*
 * Inflates or wraps the item_notify layout and exposes a nested ConstraintLayout plus six
 * TextViews as typed fields under a ConstraintLayout root. Both inflate overloads end in bind.
 * bind looks each view up in a fixed order and builds the binding only when all seven exist.
 * Because findViewById searches only this root's subtree, ids such as tv_time can also appear in
 * other layouts without clashing.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

public final class ItemNotifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clTop is a ConstraintLayout nested inside the root one, so it is a separate view from
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final TextView tvChangeAccount;

  @NonNull
  public final TextView tvPileCode;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private ItemNotifyBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTop,
      @NonNull TextView tvChangeAccount, @NonNull TextView tvPileCode, @NonNull TextView tvResult,
      @NonNull TextView tvTime, @NonNull TextView tvTop, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.tvChangeAccount = tvChangeAccount;
    this.tvPileCode = tvPileCode;
    this.tvResult = tvResult;
    this.tvTime = tvTime;
    this.tvTop = tvTop;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens by hand below, and a null parent
    // with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotifyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it naming the first view not found
    // in this order. For example, if cl_top, tv_change_account and tv_pile_code exist but
    // tv_result does not, id is R.id.tv_result when the block exits, and later views are never
    // searched.
    missingId: {
      id = R.id.cl_top;
      // A view with this id that is not a ConstraintLayout causes a ClassCastException here
      // instead of the missing-id message.
      ConstraintLayout clTop = (ConstraintLayout) rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.tv_change_account;
      TextView tvChangeAccount = (TextView) rootView.findViewById(id);
      if (tvChangeAccount == null) {
        break missingId;
      }

      id = R.id.tv_pile_code;
      TextView tvPileCode = (TextView) rootView.findViewById(id);
      if (tvPileCode == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = (TextView) rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = (TextView) rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root cast requires the view given to bind to be a ConstraintLayout.
      return new ItemNotifyBinding((ConstraintLayout) rootView, clTop, tvChangeAccount, tvPileCode,
          tvResult, tvTime, tvTop, tvVersion);
    }
    // getResourceName turns the id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
