/*
 * Inflates fragment_charge_log_detail and binds its LinearLayout root to thirteen TextViews and
 * one plain View, all kept in final fields. bind walks fourteen ids in a fixed sequence, starting
 * with bottom_btn, and stops at the first null, throwing NullPointerException with that id's
 * resource name. Only a full set of lookups reaches the constructor, so every field of a built
 * instance refers to a view found under the root.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

public final class FragmentChargeLogDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomBtn;

  /**
   * tv1 to tv6 are six separate TextViews looked up by ids tv_1 to tv_6, in the same order in bind
   * as they are declared here.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvChargeTime;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvPileName;

  /**
   * Typed as plain View, so bind accepts any widget under view1 and no cast can fail for it.
   */
  @NonNull
  public final View view1;

  /**
   * Fourteen child views plus the root are passed by position. Swapping two TextView arguments
   * would still compile but bind the wrong views, so the call in bind must keep this exact order.
   */
  private FragmentChargeLogDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomBtn, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tvBeginTime, @NonNull TextView tvChargeTime, @NonNull TextView tvDegree,
      @NonNull TextView tvEndTime, @NonNull TextView tvImei, @NonNull TextView tvPileName,
      @NonNull View view1) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvBeginTime = tvBeginTime;
    this.tvChargeTime = tvChargeTime;
    this.tvDegree = tvDegree;
    this.tvEndTime = tvEndTime;
    this.tvImei = tvImei;
    this.tvPileName = tvPileName;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargeLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargeLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_charge_log_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargeLogDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Read from com.ralvolor.zdjczb.R while the others use the module's R. The layout must contain a
      // TextView with this id value.
      id = com.ralvolor.zdjczb.R.id.bottom_btn;
      TextView bottomBtn = rootView.findViewById(id);
      if (bottomBtn == null) {
        break missingId;
      }

      // From here on, every id comes from the module's R.
      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_begin_time;
      TextView tvBeginTime = rootView.findViewById(id);
      if (tvBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_charge_time;
      TextView tvChargeTime = rootView.findViewById(id);
      if (tvChargeTime == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = rootView.findViewById(id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = rootView.findViewById(id);
      if (tvImei == null) {
        break missingId;
      }

      id = R.id.tv_pile_name;
      TextView tvPileName = rootView.findViewById(id);
      if (tvPileName == null) {
        break missingId;
      }

      // This is the last lookup. findViewById infers View here, so only absence, not type, can
      // make it fail.
      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The LinearLayout cast is the final check and fails with ClassCastException if the root has
      // another type.
      return new FragmentChargeLogDetailBinding((LinearLayout) rootView, bottomBtn, tv1, tv2, tv3,
          tv4, tv5, tv6, tvBeginTime, tvChargeTime, tvDegree, tvEndTime, tvImei, tvPileName, view1);
    }
    // For example, with bottom_btn through tv_3 present and tv_4 absent, the block breaks with id
    // set to tv_4 and the later ids are never looked up, so only tv_4 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
