/*
 * Holds the views of activity_schedule_update under a LinearLayoutCompat root, plus a nested
 * HeadBinding for its include child. Callers inflate through either overload, which passes the
 * root to bind, or they call bind on a root they already have. bind looks up the six required
 * children in order, converts the include child into a HeadBinding along the way, and either
 * constructs the binding or throws a NullPointerException naming the first missing id.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

public final class ActivityScheduleUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView bottomBtn;

  /**
   * This is a nested binding, not a view, created from the include child; the views inside that
   * child are reached through it.
   */
  @NonNull
  public final HeadBinding include;

  @NonNull
  public final RelativeLayout selectData;

  @NonNull
  public final RelativeLayout selectTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  private ActivityScheduleUpdateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView bottomBtn, @NonNull HeadBinding include,
      @NonNull RelativeLayout selectData, @NonNull RelativeLayout selectTime,
      @NonNull TextView tvDate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.include = include;
    this.selectData = selectData;
    this.selectTime = selectTime;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when not null, supplies layout parameters. False keeps the returned view as this
    // layout's root, which bind casts to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.activity_schedule_update, parent, false);
    // Here attachToParent true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleUpdateBinding bind(@NonNull View rootView) {
    // id records which lookup is in progress, so if select_time is missing the break leaves its id
    // for the message, and the HeadBinding already built for include is discarded.
    int id;
    missingId: {
      id = com.ralvolor.zdjczb.R.id.bottom_btn;
      TextView bottomBtn = rootView.findViewById(id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // This is reached only after include has been found; any exception thrown inside
      // HeadBinding.bind propagates unchanged.
      HeadBinding binding_include = HeadBinding.bind(include);

      id = R.id.select_data;
      RelativeLayout selectData = rootView.findViewById(id);
      if (selectData == null) {
        break missingId;
      }

      id = R.id.select_time;
      RelativeLayout selectTime = rootView.findViewById(id);
      if (selectTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ActivityScheduleUpdateBinding((LinearLayoutCompat) rootView, bottomBtn,
          binding_include, selectData, selectTime, tvDate, tvTime);
    }
    // Only a missing required view reaches this point; getResourceName supplies the readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
