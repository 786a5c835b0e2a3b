/*
 * Wraps the item_area_child layout, whose root is itself a single TextView, so bind searches for
 * no child views. Both inflate overloads funnel into bind, which casts the root once and stores
 * that one object both as the root and as mTvLetter.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

public final class ItemAreaChildBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mTvLetter;

  private ItemAreaChildBinding(@NonNull TextView rootView, @NonNull TextView mTvLetter) {
    this.rootView = rootView;
    this.mTvLetter = mTvLetter;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below when asked, and a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_area_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaChildBinding bind(@NonNull View rootView) {
    // With no id lookups, this null check and the cast below are the only ways bind can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here, and mTvLetter ends up as the
    // same object as rootView.
    TextView mTvLetter = (TextView) rootView;

    return new ItemAreaChildBinding((TextView) rootView, mTvLetter);
  }
}
