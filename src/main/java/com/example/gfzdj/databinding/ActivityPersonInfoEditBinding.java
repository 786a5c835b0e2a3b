/*
 * Wraps the activity_person_info_edit layout, whose root is a LinearLayout, in an object holding
 * one final reference per required child view. Inflation and binding are kept apart: the inflate
 * overloads create the view tree, and bind walks it with findViewById and either returns a
 * complete binding or throws. getRoot returns the same root that bind received, so a caller can
 * use it, for example, as an activity's content view.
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

public final class ActivityPersonInfoEditBinding implements ViewBinding {
  /**
   * This is the root as passed to bind; it is kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final TextView personName;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final RelativeLayout rlSexFemale;

  @NonNull
  public final RelativeLayout rlSexMan;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTel;

  /**
   * The constructor is private, so bind is the only path to an instance, and bind calls it only
   * after all twelve lookups have succeeded.
   */
  private ActivityPersonInfoEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivResult, @NonNull LinearLayout llResult, @NonNull TextView personName,
      @NonNull RelativeLayout rlName, @NonNull RelativeLayout rlSex,
      @NonNull RelativeLayout rlSexFemale, @NonNull RelativeLayout rlSexMan,
      @NonNull TextView tvName, @NonNull TextView tvResult, @NonNull TextView tvSex,
      @NonNull TextView tvTel) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivResult = ivResult;
    this.llResult = llResult;
    this.personName = personName;
    this.rlName = rlName;
    this.rlSex = rlSex;
    this.rlSexFemale = rlSexFemale;
    this.rlSexMan = rlSexMan;
    this.tvName = tvName;
    this.tvResult = tvResult;
    this.tvSex = tvSex;
    this.tvTel = tvTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater returns the layout's root rather than parent, and bind relies
    // on that. Parent still supplies layout parameters when it is not null.
    View root = inflater.inflate(R.layout.activity_person_info_edit, parent, false);
    // Calling this overload with attachToParent true and a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoEditBinding bind(@NonNull View rootView) {
    // Each id assignment comes before its lookup, so a break leaves id holding the failed id. For
    // instance, if rl_sexFemale is missing, the views found before it are discarded and the
    // message names rl_sexFemale.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = rootView.findViewById(id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = rootView.findViewById(id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.person_name;
      TextView personName = rootView.findViewById(id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = rootView.findViewById(id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_sex;
      RelativeLayout rlSex = rootView.findViewById(id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.rl_sexFemale;
      RelativeLayout rlSexFemale = rootView.findViewById(id);
      if (rlSexFemale == null) {
        break missingId;
      }

      id = R.id.rl_sex_man;
      RelativeLayout rlSexMan = rootView.findViewById(id);
      if (rlSexMan == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      TextView tvTel = rootView.findViewById(id);
      if (tvTel == null) {
        break missingId;
      }

      // findViewById also checks rootView itself, but the cast here is separate. It throws
      // ClassCastException if the root is not a LinearLayout, even when every child was found.
      return new ActivityPersonInfoEditBinding((LinearLayout) rootView, ivArrow, ivResult, llResult,
          personName, rlName, rlSex, rlSexFemale, rlSexMan, tvName, tvResult, tvSex, tvTel);
    }
    // The block is left only through a break, so this line runs exactly when a required view was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
