/*
 * Inflates fragment_charge_log and binds its FrameLayout root to a RecyclerView and a
 * SmartRefreshLayout. bind looks up the RecyclerView first and then refresh, and returns the
 * holder only when both are found. A missing view raises NullPointerException carrying its
 * resource name.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentChargeLogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The SmartRefreshLayout type comes from the smart refresh library and is enforced by the
   * generic findViewById cast in bind.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  private FragmentChargeLogBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChargeLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChargeLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_charge_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChargeLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from com.ralvolor.zdjczb.R, not the module's R. The inflated layout must hold a
      // RecyclerView under that id value.
      id = com.ralvolor.zdjczb.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id comes from the module's R again, and both ids must resolve within the same
      // inflated tree.
      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // The FrameLayout cast assumes the layout's root type; if it differs, this throws
      // ClassCastException after both lookups succeed.
      return new FragmentChargeLogBinding((FrameLayout) rootView, recyclerView, refresh);
    }
    // id holds the value from whichever of the two lookups broke out, and getResourceName maps
    // that value to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
