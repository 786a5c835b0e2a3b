/*
 * Collects twelve views of the sure_connect layout (three RelativeLayouts, four ImageViews and
 * five TextViews) into final fields, so a screen can wire them up once. Creation goes from either
 * inflate overload into bind. bind resolves the ids one by one in the order of its body, and
 * either returns a complete binding or throws for the first missing id. The root is held
 * separately and returned by getRoot typed as a LinearLayout.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

public final class SureConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bleConnect;

  @NonNull
  public final RelativeLayout fourConnect;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView leftText2;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView tv4gTips;

  @NonNull
  public final TextView tvBleTips;

  @NonNull
  public final TextView tvWifiTips;

  @NonNull
  public final RelativeLayout wifiConnect;

  /**
   * The argument order must match the call in bind. Several parameters share a type, so a swap
   * would still compile but would wire the wrong view into a field.
   */
  private SureConnectBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bleConnect,
      @NonNull RelativeLayout fourConnect, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull TextView leftText, @NonNull TextView leftText2,
      @NonNull ImageView rightArrow, @NonNull TextView tv4gTips, @NonNull TextView tvBleTips,
      @NonNull TextView tvWifiTips, @NonNull RelativeLayout wifiConnect) {
    this.rootView = rootView;
    this.bleConnect = bleConnect;
    this.fourConnect = fourConnect;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.leftText = leftText;
    this.leftText2 = leftText2;
    this.rightArrow = rightArrow;
    this.tv4gTips = tv4gTips;
    this.tvBleTips = tvBleTips;
    this.tvWifiTips = tvWifiTips;
    this.wifiConnect = wifiConnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attach, layout_ attributes on the root element are not turned into
   * layout params.
   */
  @NonNull
  public static SureConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SureConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.sure_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SureConnectBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // The twelve lookups run in sequence. If image2 is absent, id still equals R.id.image2 when
    // the block exits, so the error names image2 even though the later views were never checked.
    missingId: {
      id = R.id.ble_connect;
      RelativeLayout bleConnect = rootView.findViewById(id);
      if (bleConnect == null) {
        break missingId;
      }

      id = R.id.four_connect;
      RelativeLayout fourConnect = rootView.findViewById(id);
      if (fourConnect == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.left_text2;
      TextView leftText2 = rootView.findViewById(id);
      if (leftText2 == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.tv_4g_tips;
      TextView tv4gTips = rootView.findViewById(id);
      if (tv4gTips == null) {
        break missingId;
      }

      id = R.id.tv_ble_tips;
      TextView tvBleTips = rootView.findViewById(id);
      if (tvBleTips == null) {
        break missingId;
      }

      id = R.id.tv_wifi_tips;
      TextView tvWifiTips = rootView.findViewById(id);
      if (tvWifiTips == null) {
        break missingId;
      }

      id = R.id.wifi_connect;
      RelativeLayout wifiConnect = rootView.findViewById(id);
      if (wifiConnect == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root cast still requires a
      // LinearLayout root.
      return new SureConnectBinding((LinearLayout) rootView, bleConnect, fourConnect, image1,
          image2, image3, leftText, leftText2, rightArrow, tv4gTips, tvBleTips, tvWifiTips,
          wifiConnect);
    }
    // Turns the failing id into its resource name, so the NullPointerException text identifies the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
