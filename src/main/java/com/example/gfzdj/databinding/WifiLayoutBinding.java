/*
 * Binds wifi_layout under a LinearLayout root: a connected TextView, a RecyclerView, and a
 * SmartRefreshLayout from the com.scwang.smart.refresh library. bind resolves them in that order.
 * It mixes ids from this module's R with one from com.ralvolor.zdjczb.R, and throws on the first
 * id not found in the tree.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WifiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView connected;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the library's SmartRefreshLayout, so the view under srl_wifi must be that class or a
   * subclass, or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout srlWifi;

  private WifiLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView connected,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout srlWifi) {
    this.rootView = rootView;
    this.connected = connected;
    this.recyclerView = recyclerView;
    this.srlWifi = srlWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Passing true for attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.wifi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // id takes the next lookup's value at each step, so on a break it names the absent view. That
    // includes the recyclerView id from the other R class.
    missingId: {
      id = R.id.connected;
      TextView connected = rootView.findViewById(id);
      if (connected == null) {
        break missingId;
      }

      // This id comes from com.ralvolor.zdjczb.R, not from this module's R. Renaming or removing
      // recyclerView there changes what this lookup finds.
      id = com.ralvolor.zdjczb.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.srl_wifi;
      SmartRefreshLayout srlWifi = rootView.findViewById(id);
      if (srlWifi == null) {
        break missingId;
      }

      // Reached only after all three views are found. The root must be a LinearLayout for the
      // cast.
      return new WifiLayoutBinding((LinearLayout) rootView, connected, recyclerView, srlWifi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
