/*
 * Binds the custom_time layout, a LinearLayout that holds WheelView pickers for year, month, day,
 * hour, minute, second and a time period, plus end hour and end minute wheels, start and end rows
 * with their labels, and cancel and save text views. The inflate overloads create the layout and
 * pass it to bind. bind resolves each of the nineteen child views by id and returns a binding only
 * when all of them are found; otherwise it throws. Its ids come from two different R classes, so
 * the layout must match both sets.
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

import com.contrarywind.view.WheelView;
import com.example.gfzdj.R;

public final class CustomTimeBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value returned by getRoot; every other field is found by
   * searching beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView hourEnd;

  @NonNull
  public final LinearLayout llTimeEnd;

  @NonNull
  public final LinearLayout llTimeStart;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView minEnd;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final WheelView timePeriod;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final LinearLayout timepickerEnd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeEndShow;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTimeStartShow;

  @NonNull
  public final WheelView year;

  /**
   * The constructor is private, so instances come only from bind, which passes each argument only
   * after finding that view.
   */
  private CustomTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView hourEnd, @NonNull LinearLayout llTimeEnd,
      @NonNull LinearLayout llTimeStart, @NonNull WheelView min, @NonNull WheelView minEnd,
      @NonNull WheelView month, @NonNull WheelView second, @NonNull WheelView timePeriod,
      @NonNull LinearLayout timepicker, @NonNull LinearLayout timepickerEnd,
      @NonNull TextView tvCancel, @NonNull TextView tvSave, @NonNull TextView tvTimeEnd,
      @NonNull TextView tvTimeEndShow, @NonNull TextView tvTimeStart,
      @NonNull TextView tvTimeStartShow, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.hourEnd = hourEnd;
    this.llTimeEnd = llTimeEnd;
    this.llTimeStart = llTimeStart;
    this.min = min;
    this.minEnd = minEnd;
    this.month = month;
    this.second = second;
    this.timePeriod = timePeriod;
    this.timepicker = timepicker;
    this.timepickerEnd = timepickerEnd;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeEndShow = tvTimeEndShow;
    this.tvTimeStart = tvTimeStart;
    this.tvTimeStartShow = tvTimeStartShow;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied, so the resulting
    // LinearLayout gets default layout params when it is added somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only shapes the generated LayoutParams. Adding the view by hand below
    // keeps the returned value the new root rather than the parent, which is what bind and its
    // cast need.
    View root = inflater.inflate(R.layout.custom_time, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so after a break it identifies the view that was
    // absent. The single throw at the end can then report any of the nineteen lookups.
    missingId: {
      // Only the first absent view in this order is reported. For example, if day is found but
      // hour is missing, the message names hour even if year is also missing.
      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      // This id and the other end and start row ids come from com.ralvolor.zdjczb.R, not
      // com.example.gfzdj.R. The layout's views must carry that class's values, or the lookup
      // returns null and bind throws.
      id = com.ralvolor.zdjczb.R.id.hour_end;
      WheelView hourEnd = rootView.findViewById(id);
      if (hourEnd == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.ll_time_end;
      LinearLayout llTimeEnd = rootView.findViewById(id);
      if (llTimeEnd == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.ll_time_start;
      LinearLayout llTimeStart = rootView.findViewById(id);
      if (llTimeStart == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = rootView.findViewById(id);
      if (min == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.min_end;
      WheelView minEnd = rootView.findViewById(id);
      if (minEnd == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.time_period;
      WheelView timePeriod = rootView.findViewById(id);
      if (timePeriod == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.timepicker_end;
      LinearLayout timepickerEnd = rootView.findViewById(id);
      if (timepickerEnd == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.tv_time_end;
      TextView tvTimeEnd = rootView.findViewById(id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.tv_time_end_show;
      TextView tvTimeEndShow = rootView.findViewById(id);
      if (tvTimeEndShow == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.tv_time_start;
      TextView tvTimeStart = rootView.findViewById(id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.tv_time_start_show;
      TextView tvTimeStartShow = rootView.findViewById(id);
      if (tvTimeStartShow == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown here, after every lookup has succeeded.
      return new CustomTimeBinding((LinearLayout) rootView, day, hour, hourEnd, llTimeEnd,
          llTimeStart, min, minEnd, month, second, timePeriod, timepicker, timepickerEnd, tvCancel,
          tvSave, tvTimeEnd, tvTimeEndShow, tvTimeStart, tvTimeStartShow, year);
    }
    // This line is reached only through a break. The id is resolved against rootView's resources.
    // If that id is not known there, getResourceName throws Resources.NotFoundException instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
