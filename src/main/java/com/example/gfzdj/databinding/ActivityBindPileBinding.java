/*
 * Wraps the activity_bind_pile layout and exposes its input field, scan icon, submit text and
 * description text as typed fields. The inflate overloads inflate the layout and hand it to bind.
 * bind finds the four views in order and throws on the first one that is missing, so a returned
 * holder never has an absent view.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

public final class ActivityBindPileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputImei;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvDesc;

  private ActivityBindPileBinding(@NonNull LinearLayout rootView, @NonNull EditText inputImei,
      @NonNull ImageView ivScan, @NonNull TextView submit, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.inputImei = inputImei;
    this.ivScan = ivScan;
    this.submit = submit;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout itself. Attaching is then done
    // explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_pile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break means one lookup returned null, and id still names that lookup.
    missingId: {
      id = R.id.input_imei;
      EditText inputImei = (EditText) rootView.findViewById(id);
      if (inputImei == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = (ImageView) rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = (TextView) rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the layout's top view to be
      // a LinearLayout.
      return new ActivityBindPileBinding((LinearLayout) rootView, inputImei, ivScan, submit,
          tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
