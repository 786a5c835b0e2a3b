/*
 * Binds the single week TextView of week_adapter_layout. It follows the same inflate-then-bind
 * path as the other bindings, but uses one direct null check instead of a labeled block, since
 * there is only one lookup.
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

public final class WeekAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView week;

  private WeekAdapterLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView week) {
    this.rootView = rootView;
    this.week = week;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.week_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekAdapterLayoutBinding bind(@NonNull View rootView) {
    // A view found under week must be a TextView or the cast throws ClassCastException. A missing
    // view throws the NullPointerException below, with the resource name of week.
    TextView week = (TextView) rootView.findViewById(R.id.week);
    if (week == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.week)));
    }

    // The root must be a LinearLayout for this cast to succeed.
    return new WeekAdapterLayoutBinding((LinearLayout) rootView, week);
  }
}
