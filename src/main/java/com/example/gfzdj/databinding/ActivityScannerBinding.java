/*
 * Exposes the views of the activity_scanner layout as typed fields, including a ZBarView from the
 * bingoogolapple QR code library. Each inflate overload inflates the layout and passes the root to
 * bind. bind finds the five children in order and builds the instance only when all of them exist;
 * otherwise it throws a NullPointerException carrying the missing id's resource name.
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

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.example.gfzdj.R;

public final class ActivityScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTorch;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvTip;

  /**
   * The ZBarView is found like any other view. The scanner setup it needs is left to the caller;
   * nothing in this code configures it.
   */
  @NonNull
  public final ZBarView zbarview;

  private ActivityScannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTorch,
      @NonNull TextView tvAlbum, @NonNull TextView tvLight, @NonNull TextView tvTip,
      @NonNull ZBarView zbarview) {
    this.rootView = rootView;
    this.ivTorch = ivTorch;
    this.tvAlbum = tvAlbum;
    this.tvLight = tvLight;
    this.tvTip = tvTip;
    this.zbarview = zbarview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the result as the layout's own root, so bind receives the root it expects rather
    // than parent.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    // Passing attachToParent true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    // Because id is reassigned before every lookup, the message reports the first missing view. If
    // tv_light is gone, the message names tv_light, and ivTorch and tvAlbum are dropped.
    int id;
    missingId: {
      id = R.id.ivTorch;
      ImageView ivTorch = rootView.findViewById(id);
      if (ivTorch == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.tv_album;
      TextView tvAlbum = rootView.findViewById(id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = rootView.findViewById(id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.zbarview;
      // findViewById casts its result to the target type, so a view with this id that is not a
      // ZBarView throws ClassCastException rather than being treated as missing.
      ZBarView zbarview = rootView.findViewById(id);
      if (zbarview == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws if the layout uses another root type.
      return new ActivityScannerBinding((ConstraintLayout) rootView, ivTorch, tvAlbum, tvLight,
          tvTip, zbarview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
