/*
 * Wraps a wifi_adapter row: one TextView, one ImageView and the root LinearLayout. The root is
 * exposed both through getRoot and through the linear field. Inflation feeds bind, which looks up
 * connected_item and then right_icon, and throws naming whichever is missing first.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

public final class WifiAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView connectedItem;

  /**
   * The same object as rootView and never looked up by id, so it can never be the view reported as
   * missing.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ImageView rightIcon;

  private WifiAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView connectedItem,
      @NonNull LinearLayout linear, @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.connectedItem = connectedItem;
    this.linear = linear;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is done by addView below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.wifi_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiAdapterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.connected_item;
      TextView connectedItem = rootView.findViewById(id);
      if (connectedItem == null) {
        break missingId;
      }

      // The root layout itself is the "linear" view.
      LinearLayout linear = (LinearLayout) rootView;

      // The cast for linear has already run. So a root that is not a LinearLayout fails with
      // ClassCastException before right_icon is ever looked up.
      id = R.id.right_icon;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      return new WifiAdapterBinding((LinearLayout) rootView, connectedItem, linear, rightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
