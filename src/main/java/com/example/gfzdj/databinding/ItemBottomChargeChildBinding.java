/*
 * Wraps the item_bottom_charge_child layout, whose root is a lone TextView exposed as tvData. Both
 * inflate overloads end in bind, which performs no child lookups. It only checks for null and
 * casts the root, so getRoot() and tvData return the same view.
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

public final class ItemBottomChargeChildBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvData;

  private ItemBottomChargeChildBinding(@NonNull TextView rootView, @NonNull TextView tvData) {
    this.rootView = rootView;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomChargeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomChargeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the addView below attaches when requested, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_bottom_charge_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomChargeChildBinding bind(@NonNull View rootView) {
    // This check and the cast are the only failure points, because bind searches for no ids.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvData and rootView refer to one object, so setting text through either changes the same
    // view.
    TextView tvData = (TextView) rootView;

    return new ItemBottomChargeChildBinding((TextView) rootView, tvData);
  }
}
