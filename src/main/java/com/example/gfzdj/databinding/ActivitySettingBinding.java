/*
 * Binds the three text views of the activity_setting layout under a ConstraintLayout root. The
 * inflate overloads produce the root and hand it to bind, which finds each child by id in order.
 * bind returns a complete instance or throws a NullPointerException naming the first id it could
 * not find, so no field is ever null.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvPerson;

  /**
   * The constructor is private, so the only way to get an instance is through bind after all three
   * lookups succeed.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottomBtn,
      @NonNull TextView tvChange, @NonNull TextView tvPerson) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.tvChange = tvChange;
    this.tvPerson = tvPerson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater's result as this layout's root rather than parent, which bind
    // relies on when it casts.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null for this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id is set just before each lookup; with tv_change missing, the block breaks holding that id
    // and the bottom_btn view already found is discarded.
    int id;
    missingId: {
      id = com.ralvolor.zdjczb.R.id.bottom_btn;
      TextView bottomBtn = rootView.findViewById(id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_person;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, bottomBtn, tvChange, tvPerson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
