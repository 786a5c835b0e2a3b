/*
 * Holds typed references to the views of the charge_detail_layout screen, which is rooted at a
 * LinearLayout and includes text fields, two progress bars, a switch, an image and a
 * SlideRecyclerView. The inflate overloads build the layout and delegate to bind. bind looks up
 * each child by id and either returns a fully populated binding or throws, naming the first view
 * it could not find. Callers read the public final fields. The object holds no other state, so one
 * binding belongs to exactly one inflated view tree.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;
import com.ralvolor.gfzdj.views.customview.SlideRecyclerView;

public final class ChargeDetailLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value returned by getRoot; every other field is a
   * descendant found by searching from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTime;

  @NonNull
  public final TextView charge;

  @NonNull
  public final TextView chargeStatusName;

  @NonNull
  public final TextView current;

  @NonNull
  public final ImageView ivAddTime;

  @NonNull
  public final LinearLayout llCharge;

  @NonNull
  public final ProgressBar pbUpgrade;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SlideRecyclerView recycleView;

  @NonNull
  public final Switch swNoSense;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvChargeElectric;

  @NonNull
  public final TextView tvChargeMode;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSelectorElectric;

  @NonNull
  public final TextView tvSelectorMode;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView voltage;

  /**
   * The constructor is private, so instances come only from bind, which passes an argument here
   * only after that view was found non-null.
   */
  private ChargeDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView addTime,
      @NonNull TextView charge, @NonNull TextView chargeStatusName, @NonNull TextView current,
      @NonNull ImageView ivAddTime, @NonNull LinearLayout llCharge, @NonNull ProgressBar pbUpgrade,
      @NonNull ProgressBar progressBar, @NonNull SlideRecyclerView recycleView,
      @NonNull Switch swNoSense, @NonNull TextView time, @NonNull TextView tvChargeElectric,
      @NonNull TextView tvChargeMode, @NonNull TextView tvProgress,
      @NonNull TextView tvSelectorElectric, @NonNull TextView tvSelectorMode,
      @NonNull TextView tvStatus, @NonNull TextView tvTime, @NonNull TextView tvUpgrade,
      @NonNull TextView voltage) {
    this.rootView = rootView;
    this.addTime = addTime;
    this.charge = charge;
    this.chargeStatusName = chargeStatusName;
    this.current = current;
    this.ivAddTime = ivAddTime;
    this.llCharge = llCharge;
    this.pbUpgrade = pbUpgrade;
    this.progressBar = progressBar;
    this.recycleView = recycleView;
    this.swNoSense = swNoSense;
    this.time = time;
    this.tvChargeElectric = tvChargeElectric;
    this.tvChargeMode = tvChargeMode;
    this.tvProgress = tvProgress;
    this.tvSelectorElectric = tvSelectorElectric;
    this.tvSelectorMode = tvSelectorMode;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUpgrade = tvUpgrade;
    this.voltage = voltage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the layout_* attributes on the root of charge_detail_layout
    // are not applied; use the three-argument overload with a parent to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams suited to it. Attaching is
    // done by hand below because inflating with attach set to true would return the parent instead
    // of the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.charge_detail_layout, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching. When a lookup returns null and breaks out
    // of this labeled block, id therefore still holds the absent view's id. findViewById searches
    // rootView and all its descendants.
    missingId: {
      // Checks run in the order of the field names, and only the first missing view is reported.
      // For example, if add_time is present but charge is absent, the message names charge even
      // when later views such as voltage are missing too.
      id = R.id.add_time;
      TextView addTime = rootView.findViewById(id);
      if (addTime == null) {
        break missingId;
      }

      id = R.id.charge;
      TextView charge = rootView.findViewById(id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.charge_status_name;
      TextView chargeStatusName = rootView.findViewById(id);
      if (chargeStatusName == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = rootView.findViewById(id);
      if (current == null) {
        break missingId;
      }

      id = R.id.iv_add_time;
      ImageView ivAddTime = rootView.findViewById(id);
      if (ivAddTime == null) {
        break missingId;
      }

      id = R.id.ll_charge;
      LinearLayout llCharge = rootView.findViewById(id);
      if (llCharge == null) {
        break missingId;
      }

      id = R.id.pb_upgrade;
      ProgressBar pbUpgrade = rootView.findViewById(id);
      if (pbUpgrade == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      SlideRecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.sw_noSense;
      Switch swNoSense = rootView.findViewById(id);
      if (swNoSense == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_charge_electric;
      TextView tvChargeElectric = rootView.findViewById(id);
      if (tvChargeElectric == null) {
        break missingId;
      }

      id = R.id.tv_charge_mode;
      TextView tvChargeMode = rootView.findViewById(id);
      if (tvChargeMode == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_selector_electric;
      TextView tvSelectorElectric = rootView.findViewById(id);
      if (tvSelectorElectric == null) {
        break missingId;
      }

      id = R.id.tv_selector_mode;
      TextView tvSelectorMode = rootView.findViewById(id);
      if (tvSelectorMode == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = rootView.findViewById(id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.voltage;
      TextView voltage = rootView.findViewById(id);
      if (voltage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; with any other root type this fails
      // with ClassCastException, after all lookups have succeeded.
      return new ChargeDetailLayoutBinding((LinearLayout) rootView, addTime, charge,
          chargeStatusName, current, ivAddTime, llCharge, pbUpgrade, progressBar, recycleView,
          swNoSense, time, tvChargeElectric, tvChargeMode, tvProgress, tvSelectorElectric,
          tvSelectorMode, tvStatus, tvTime, tvUpgrade, voltage);
    }
    // This line is reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message, and it throws Resources.NotFoundException instead
    // if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
