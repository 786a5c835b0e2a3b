/*
 * Inflates or wraps the item_friends layout and exposes its root ConstraintLayout with an
 * ImageView and three TextViews as typed fields. Both inflate overloads end in bind. bind looks up
 * the four views in order and builds the binding only when all of them are present, so a returned
 * binding never holds a null field. Callers set the text and image per item and attach listeners
 * through these fields.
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

public final class ItemFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRemoveFriends;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountNum;

  @NonNull
  public final TextView tvAddDate;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ItemFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRemoveFriends, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountNum, @NonNull TextView tvAddDate) {
    this.rootView = rootView;
    this.ivRemoveFriends = ivRemoveFriends;
    this.tvAccount = tvAccount;
    this.tvAccountNum = tvAccountNum;
    this.tvAddDate = tvAddDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; the check below attaches by hand, and a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order with id overwritten before each search. If iv_remove_friends
    // is present but tv_account is missing, the break leaves id at R.id.tv_account, and that name
    // goes into the exception even when later views are also absent.
    missingId: {
      id = R.id.iv_remove_friends;
      ImageView ivRemoveFriends = (ImageView) rootView.findViewById(id);
      if (ivRemoveFriends == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = (TextView) rootView.findViewById(id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_num;
      TextView tvAccountNum = (TextView) rootView.findViewById(id);
      if (tvAccountNum == null) {
        break missingId;
      }

      id = R.id.tv_add_date;
      TextView tvAddDate = (TextView) rootView.findViewById(id);
      if (tvAddDate == null) {
        break missingId;
      }

      // The view given to bind must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemFriendsBinding((ConstraintLayout) rootView, ivRemoveFriends, tvAccount,
          tvAccountNum, tvAddDate);
    }
    // getResourceName converts the id into its package:type/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
