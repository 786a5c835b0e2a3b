/*
 * Gives typed access to the views of the activity_notice layout so that callers never look them up
 * by id themselves. Both inflate overloads produce the layout's root and pass it to bind. bind
 * finds each required child in a fixed order, turns the include child into a HeadBinding, and only
 * then calls the private constructor. If any lookup comes back empty, construction stops with a
 * NullPointerException, so every field of a finished instance refers to a view that was found.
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

public final class ActivityNoticeBinding implements ViewBinding {
  /**
   * This is the exact view handed to bind, cast to ConstraintLayout. A root of any other type
   * throws ClassCastException in bind before an instance exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final ConstraintLayout clBleStatus;

  @NonNull
  public final ConstraintLayout clTwo;

  @NonNull
  public final ImageView imageView;

  /**
   * This is a nested binding built from the include child rather than a view, so the views inside
   * that child are reached through it.
   */
  @NonNull
  public final HeadBinding include;

  @NonNull
  public final TextView tvBleStatus;

  @NonNull
  public final TextView tvIc1;

  @NonNull
  public final TextView tvIc2;

  @NonNull
  public final TextView tvIc3;

  @NonNull
  public final TextView tvStatus;

  private ActivityNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottomBtn,
      @NonNull ConstraintLayout clBleStatus, @NonNull ConstraintLayout clTwo,
      @NonNull ImageView imageView, @NonNull HeadBinding include, @NonNull TextView tvBleStatus,
      @NonNull TextView tvIc1, @NonNull TextView tvIc2, @NonNull TextView tvIc3,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.clBleStatus = clBleStatus;
    this.clTwo = clTwo;
    this.imageView = imageView;
    this.include = include;
    this.tvBleStatus = tvBleStatus;
    this.tvIc1 = tvIc1;
    this.tvIc2 = tvIc2;
    this.tvIc3 = tvIc3;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container. Passing false keeps the
    // return value as the layout's own root instead of parent, which is what bind must receive;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. The one-argument
    // inflate always passes false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still names the view that was missing.
    // Because lookups run in order, only the first gap is reported: with both tv_ic2 and tv_status
    // absent, the message names tv_ic2.
    int id;
    missingId: {
      id = com.ralvolor.zdjczb.R.id.bottom_btn;
      TextView bottomBtn = rootView.findViewById(id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.clBleStatus;
      ConstraintLayout clBleStatus = rootView.findViewById(id);
      if (clBleStatus == null) {
        break missingId;
      }

      id = R.id.cl_two;
      ConstraintLayout clTwo = rootView.findViewById(id);
      if (clTwo == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // This runs only once include is known to be non-null. Nothing here catches an exception
      // from HeadBinding.bind, so any such exception reaches the caller unchanged.
      HeadBinding binding_include = HeadBinding.bind(include);

      id = R.id.tv_ble_status;
      TextView tvBleStatus = rootView.findViewById(id);
      if (tvBleStatus == null) {
        break missingId;
      }

      id = R.id.tv_ic1;
      TextView tvIc1 = rootView.findViewById(id);
      if (tvIc1 == null) {
        break missingId;
      }

      id = R.id.tv_ic2;
      TextView tvIc2 = rootView.findViewById(id);
      if (tvIc2 == null) {
        break missingId;
      }

      id = R.id.tv_ic3;
      TextView tvIc3 = rootView.findViewById(id);
      if (tvIc3 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ActivityNoticeBinding((ConstraintLayout) rootView, bottomBtn, clBleStatus, clTwo,
          imageView, binding_include, tvBleStatus, tvIc1, tvIc2, tvIc3, tvStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
