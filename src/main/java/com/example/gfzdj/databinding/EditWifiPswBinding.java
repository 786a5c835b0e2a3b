/*
 * Inflates edit_wifi_psw and binds its ConstraintLayout root to an EditText, an ImageView named
 * eye, a nested RelativeLayout, and cancel and save TextViews. Both inflate overloads end in bind,
 * which resolves five ids in a fixed order. It builds the holder only when all five are present
 * and otherwise throws with the resource name of the first missing id.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

public final class EditWifiPswBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView eye;

  /**
   * The nested RelativeLayout is bound as a field of its own, so callers can work on that
   * container itself, not only on single views inside the root.
   */
  @NonNull
  public final RelativeLayout relativelayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  private EditWifiPswBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etName,
      @NonNull ImageView eye, @NonNull RelativeLayout relativelayout, @NonNull TextView tvCancel,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etName = etName;
    this.eye = eye;
    this.relativelayout = relativelayout;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditWifiPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditWifiPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_wifi_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditWifiPswBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById casts to the declared type, so a view with this id that is not an EditText
      // throws ClassCastException instead of breaking out.
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.eye;
      ImageView eye = rootView.findViewById(id);
      if (eye == null) {
        break missingId;
      }

      id = R.id.relativelayout;
      RelativeLayout relativelayout = rootView.findViewById(id);
      if (relativelayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new EditWifiPswBinding((ConstraintLayout) rootView, etName, eye, relativelayout,
          tvCancel, tvSave);
    }
    // Reached only through a break, with id holding whichever of the five lookups failed first,
    // e.g. tv_cancel when the first three succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
