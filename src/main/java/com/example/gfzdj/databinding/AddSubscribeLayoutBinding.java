/*
 * Binds the add_subscribe_layout layout, a LinearLayout root with fourteen required views, to
 * public final fields. The views are one RecyclerView, four WheelView instances, two LinearLayouts
 * and seven TextViews, and their ids come from two R classes: com.example.gfzdj.R and
 * com.ralvolor.zdjczb.R. inflate builds the tree from the layout in com.example.gfzdj.R and hands
 * the root to bind, which checks each view in order and only then calls the private constructor. A
 * missing view stops bind with a NullPointerException naming that id, whichever R class it came
 * from.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;
import com.ralvolor.gfzdj.views.customview.wheel.WheelView;

public final class AddSubscribeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView customRecycleView;

  @NonNull
  public final TextView dateName;

  @NonNull
  public final TextView delete;

  /**
   * One of four WheelView fields; the hour and minute wheels come in start and end pairs, all
   * found by ids from com.ralvolor.zdjczb.R.
   */
  @NonNull
  public final WheelView hourEnd;

  @NonNull
  public final WheelView hourStart;

  /**
   * llTimeEnd and llTimeStart are typed as LinearLayout, so the views with these ids must be
   * LinearLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llTimeEnd;

  @NonNull
  public final LinearLayout llTimeStart;

  @NonNull
  public final WheelView minEnd;

  @NonNull
  public final WheelView minStart;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeEndShow;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTimeStartShow;

  /**
   * This constructor takes fifteen parameters, many of the same type. The argument order in bind
   * must match this order exactly, since swapping two WheelView or TextView arguments still
   * compiles but wires the wrong view to a field.
   */
  private AddSubscribeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView customRecycleView, @NonNull TextView dateName,
      @NonNull TextView delete, @NonNull WheelView hourEnd, @NonNull WheelView hourStart,
      @NonNull LinearLayout llTimeEnd, @NonNull LinearLayout llTimeStart,
      @NonNull WheelView minEnd, @NonNull WheelView minStart, @NonNull TextView save,
      @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeEndShow, @NonNull TextView tvTimeStart,
      @NonNull TextView tvTimeStartShow) {
    this.rootView = rootView;
    this.customRecycleView = customRecycleView;
    this.dateName = dateName;
    this.delete = delete;
    this.hourEnd = hourEnd;
    this.hourStart = hourStart;
    this.llTimeEnd = llTimeEnd;
    this.llTimeStart = llTimeStart;
    this.minEnd = minEnd;
    this.minStart = minStart;
    this.save = save;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeEndShow = tvTimeEndShow;
    this.tvTimeStart = tvTimeStart;
    this.tvTimeStartShow = tvTimeStartShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so XML layout parameters on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSubscribeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout parameters here. Attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.add_subscribe_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSubscribeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is written before every lookup, so after a break it holds the failing view's id. If only
    // min_end were missing, seven lookups succeed, the eighth breaks, and the message names
    // min_end.
    missingId: {
      id = R.id.custom_recycle_view;
      RecyclerView customRecycleView = rootView.findViewById(id);
      if (customRecycleView == null) {
        break missingId;
      }

      id = R.id.date_name;
      TextView dateName = rootView.findViewById(id);
      if (dateName == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      // From here to tv_time_start_show, every id except save comes from com.ralvolor.zdjczb.R. These
      // ids must still match views inside rootView.
      id = com.ralvolor.zdjczb.R.id.hour_end;
      WheelView hourEnd = rootView.findViewById(id);
      if (hourEnd == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.hour_start;
      WheelView hourStart = rootView.findViewById(id);
      if (hourStart == null) {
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

      id = com.ralvolor.zdjczb.R.id.min_end;
      WheelView minEnd = rootView.findViewById(id);
      if (minEnd == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.min_start;
      WheelView minStart = rootView.findViewById(id);
      if (minStart == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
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

      // Casts the root to LinearLayout. A different root type fails here with ClassCastException,
      // after all fourteen lookups have succeeded.
      return new AddSubscribeLayoutBinding((LinearLayout) rootView, customRecycleView, dateName,
          delete, hourEnd, hourStart, llTimeEnd, llTimeStart, minEnd, minStart, save, tvTimeEnd,
          tvTimeEndShow, tvTimeStart, tvTimeStartShow);
    }
    // Reached only through a break, with id set to the first failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
