/*
 * Binds the add_subscribe_dialog layout, rooted in a LinearLayout, to six views: two WheelView
 * instances from the custom wheel package and four TextViews. inflate builds the tree from that
 * layout and defers to bind. bind checks each id and builds the instance only when all six were
 * found. The first missing view stops bind with a NullPointerException carrying its resource name.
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
import com.ralvolor.gfzdj.views.customview.wheel.WheelView;

public final class AddSubscribeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView endTime;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final WheelView startTime;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  /**
   * The two WheelView and four TextView parameters must stay in the same order as the arguments
   * passed from bind; a swap of like-typed views would still compile.
   */
  private AddSubscribeDialogBinding(@NonNull LinearLayout rootView, @NonNull WheelView endTime,
      @NonNull TextView endTimeText, @NonNull WheelView startTime, @NonNull TextView startTimeText,
      @NonNull TextView tvCancel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.endTimeText = endTimeText;
    this.startTime = startTime;
    this.startTimeText = startTimeText;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSubscribeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned detached and without its XML layout
    // parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSubscribeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given. The branch below adds the root, so a parent is
    // required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.add_subscribe_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSubscribeDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break leaves id on the view that failed. With end_time present but end_time_text absent,
    // the second check breaks and the message names end_time_text.
    missingId: {
      id = R.id.end_time;
      WheelView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.end_time_text;
      TextView endTimeText = rootView.findViewById(id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.start_time;
      WheelView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.start_time_text;
      TextView startTimeText = rootView.findViewById(id);
      if (startTimeText == null) {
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

      // Requires the root view to be a LinearLayout.
      return new AddSubscribeDialogBinding((LinearLayout) rootView, endTime, endTimeText, startTime,
          startTimeText, tvCancel, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
