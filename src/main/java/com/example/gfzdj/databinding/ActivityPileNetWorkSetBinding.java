/*
 * Builds a typed holder for the views of activity_pile_net_work_set, including a RecyclerView,
 * under a ConstraintLayout root. A caller either inflates the layout through one of the inflate
 * overloads or passes an existing root to bind. bind resolves the eight required children in
 * declaration order and fails fast on the first one it cannot find. A returned instance therefore
 * never contains a null view, and getRoot yields the root that was bound.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

public final class ActivityPileNetWorkSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final LinearLayout llNetType;

  /**
   * Only the list view itself is found here; its adapter and layout manager are not set in this
   * code, so the caller must provide them.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tv4g;

  @NonNull
  public final TextView tvNetName;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWifi;

  private ActivityPileNetWorkSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomBtn, @NonNull LinearLayout llNetType, @NonNull RecyclerView rvList,
      @NonNull TextView tv4g, @NonNull TextView tvNetName, @NonNull TextView tvRefresh,
      @NonNull TextView tvTitle, @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.llNetType = llNetType;
    this.rvList = rvList;
    this.tv4g = tv4g;
    this.tvNetName = tvNetName;
    this.tvRefresh = tvRefresh;
    this.tvTitle = tvTitle;
    this.tvWifi = tvWifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPileNetWorkSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPileNetWorkSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as this layout's root, which bind casts to ConstraintLayout;
    // passing true would return parent instead.
    View root = inflater.inflate(R.layout.activity_pile_net_work_set, parent, false);
    // Attaching by hand after inflation means parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPileNetWorkSetBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. If tvRefresh is absent, for example, the
    // block breaks with id set to that id, and the views already found (bottom_btn through
    // tv_net_name) are dropped.
    int id;
    missingId: {
      id = com.ralvolor.zdjczb.R.id.bottom_btn;
      TextView bottomBtn = rootView.findViewById(id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.ll_net_type;
      LinearLayout llNetType = rootView.findViewById(id);
      if (llNetType == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_4g;
      TextView tv4g = rootView.findViewById(id);
      if (tv4g == null) {
        break missingId;
      }

      id = R.id.tv_net_name;
      TextView tvNetName = rootView.findViewById(id);
      if (tvNetName == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = rootView.findViewById(id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wifi;
      TextView tvWifi = rootView.findViewById(id);
      if (tvWifi == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPileNetWorkSetBinding((ConstraintLayout) rootView, bottomBtn, llNetType,
          rvList, tv4g, tvNetName, tvRefresh, tvTitle, tvWifi);
    }
    // Only a missing view leads here; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
