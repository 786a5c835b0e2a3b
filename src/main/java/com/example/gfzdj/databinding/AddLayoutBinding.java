/*
 * Binds the add_layout layout to public final fields: a LinearLayout root with seven required
 * children, two EditText and five TextView. inflate creates the tree and defers to bind, which
 * resolves the ids one by one and passes all seven views to the private constructor. If any is
 * absent, bind throws a NullPointerException naming the first missing id, so no binding is created
 * with a null field.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

public final class AddLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inputArea;

  @NonNull
  public final EditText inputImei;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final TextView inputTimeZone;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvImei;

  /**
   * Parameter order must match the argument order in bind. Several parameters share the TextView
   * type, so a swap would still compile but wire the wrong view to a field.
   */
  private AddLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView inputArea,
      @NonNull EditText inputImei, @NonNull EditText inputName, @NonNull TextView inputTimeZone,
      @NonNull TextView submit, @NonNull TextView tvDesc, @NonNull TextView tvImei) {
    this.rootView = rootView;
    this.inputArea = inputArea;
    this.inputImei = inputImei;
    this.inputName = inputName;
    this.inputTimeZone = inputTimeZone;
    this.submit = submit;
    this.tvDesc = tvDesc;
    this.tvImei = tvImei;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated with attach false and then added by hand below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each id is stored before its lookup, so after a break id still names the failed view. If
    // only tv_desc were missing, the first five lookups succeed, the sixth breaks, and the message
    // names tv_desc.
    missingId: {
      id = R.id.input_area;
      TextView inputArea = rootView.findViewById(id);
      if (inputArea == null) {
        break missingId;
      }

      id = R.id.input_imei;
      EditText inputImei = rootView.findViewById(id);
      if (inputImei == null) {
        break missingId;
      }

      id = R.id.input_name;
      EditText inputName = rootView.findViewById(id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_time_zone;
      TextView inputTimeZone = rootView.findViewById(id);
      if (inputTimeZone == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = rootView.findViewById(id);
      if (tvImei == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new AddLayoutBinding((LinearLayout) rootView, inputArea, inputImei, inputName,
          inputTimeZone, submit, tvDesc, tvImei);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
