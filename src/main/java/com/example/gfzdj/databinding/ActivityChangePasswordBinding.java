/*
 * Wraps the activity_change_password layout. It exposes three EditText fields (old, new and
 * new-again), three ImageViews whose names pair them with those fields, three tip TextViews and a
 * bottom TextView. Both inflate overloads delegate to bind, which resolves the ten views in order.
 * bind returns a complete holder or throws on the first view it cannot find. All fields are final
 * and set only by the private constructor.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final EditText etNew;

  @NonNull
  public final EditText etNewAgain;

  @NonNull
  public final EditText etOld;

  @NonNull
  public final ImageView eyeNew;

  @NonNull
  public final ImageView eyeNewAgain;

  @NonNull
  public final ImageView eyeOld;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  /**
   * Three EditText and three ImageView parameters share a type, so their order here must match the
   * argument order in bind. A mismatch compiles but wires, say, the old-password field into etNew.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomBtn, @NonNull EditText etNew, @NonNull EditText etNewAgain,
      @NonNull EditText etOld, @NonNull ImageView eyeNew, @NonNull ImageView eyeNewAgain,
      @NonNull ImageView eyeOld, @NonNull TextView tvTip1, @NonNull TextView tvTip2,
      @NonNull TextView tvTip3) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.etNew = etNew;
    this.etNewAgain = etNewAgain;
    this.etOld = etOld;
    this.eyeNew = eyeNew;
    this.eyeNewAgain = eyeNewAgain;
    this.eyeOld = eyeOld;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is this layout's view, then added to parent
    // by hand. That requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the remaining lookups and the
    // constructor.
    missingId: {
      id = com.ralvolor.zdjczb.R.id.bottom_btn;
      TextView bottomBtn = (TextView) rootView.findViewById(id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.et_new;
      EditText etNew = (EditText) rootView.findViewById(id);
      if (etNew == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.et_new_again;
      EditText etNewAgain = (EditText) rootView.findViewById(id);
      if (etNewAgain == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.et_old;
      EditText etOld = (EditText) rootView.findViewById(id);
      if (etOld == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.eye_new;
      ImageView eyeNew = (ImageView) rootView.findViewById(id);
      if (eyeNew == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.eye_new_again;
      ImageView eyeNewAgain = (ImageView) rootView.findViewById(id);
      if (eyeNewAgain == null) {
        break missingId;
      }

      id = com.ralvolor.zdjczb.R.id.eye_old;
      ImageView eyeOld = (ImageView) rootView.findViewById(id);
      if (eyeOld == null) {
        break missingId;
      }

      // The three tip ids come from this package's R, while the earlier ones use
      // com.ralvolor.zdjczb.R. Both must match the ids in the inflated layout.
      id = R.id.tv_tip_1;
      TextView tvTip1 = (TextView) rootView.findViewById(id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tvTip2 = (TextView) rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_3;
      TextView tvTip3 = (TextView) rootView.findViewById(id);
      if (tvTip3 == null) {
        break missingId;
      }

      // Reached only after all ten views are found. The order bottomBtn, etNew, etNewAgain, etOld,
      // then the eyes and tips, mirrors the constructor's parameters.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, bottomBtn, etNew,
          etNewAgain, etOld, eyeNew, eyeNewAgain, eyeOld, tvTip1, tvTip2, tvTip3);
    }
    // Example: if every view but tv_tip_3 is present, id still holds tv_tip_3 from the last
    // assignment, so the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
