/*
 * Binds the head layout, whose AppBarLayout root holds TextViews icon_wifi and title, a Toolbar,
 * and an ImageView with id tv_point. bind uses the root itself as the appBar field and then looks
 * up the other four views in order. The inflate overloads inflate the layout and call bind. The
 * icon_wifi id is read from another package's R class, while the other three come from the app's
 * R.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;
import com.google.android.material.appbar.AppBarLayout;

public final class HeadBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * The same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView iconWifi;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolBar;

  /**
   * The view under tv_point must be an ImageView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvPoint;

  private HeadBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView iconWifi, @NonNull TextView title, @NonNull Toolbar toolBar,
      @NonNull ImageView tvPoint) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.iconWifi = iconWifi;
    this.title = title;
    this.toolBar = toolBar;
    this.tvPoint = tvPoint;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not an AppBarLayout fails with
      // ClassCastException even when every child id exists.
      AppBarLayout appBar = (AppBarLayout) rootView;

      // This id is resolved from com.ralvolor.zdjczb.R, not the app's own R. It must equal the id on
      // the view in the head layout, or the lookup returns null.
      id = com.ralvolor.zdjczb.R.id.icon_wifi;
      TextView iconWifi = rootView.findViewById(id);
      if (iconWifi == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_point;
      ImageView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      return new HeadBinding((AppBarLayout) rootView, appBar, iconWifi, title, toolBar, tvPoint);
    }
    // Reached only through a break, with id holding the first missing view. For example, it names
    // title when icon_wifi was found but title was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
