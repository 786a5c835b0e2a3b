/*
 * Holds the three child views of one subscribe_adapter_layout row. It is built either by inflating
 * that layout or by binding an existing view tree. Both inflate overloads end in bind, which
 * checks repeat, time_from and tv_delete in that order and throws, naming the first one that is
 * absent.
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

public final class SubscribeAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView repeat;

  @NonNull
  public final TextView timeFrom;

  @NonNull
  public final TextView tvDelete;

  private SubscribeAdapterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView repeat,
      @NonNull TextView timeFrom, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.repeat = repeat;
    this.timeFrom = timeFrom;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. Attaching is done separately with addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.subscribe_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeAdapterLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.repeat;
      TextView repeat = rootView.findViewById(id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.time_from;
      TextView timeFrom = rootView.findViewById(id);
      if (timeFrom == null) {
        break missingId;
      }

      // tv_delete is read as a TextView here, while the pile layout binds the same id name as a
      // RelativeLayout. The view found under it in this layout must be a TextView, or the
      // assignment throws ClassCastException.
      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      return new SubscribeAdapterLayoutBinding((LinearLayout) rootView, repeat, timeFrom, tvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
