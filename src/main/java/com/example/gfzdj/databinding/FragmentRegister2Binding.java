/*
 * Binds fragment_register2: a FrameLayout root holding a ConstraintLayout cl, a SeparatedEditText
 * with id et_code, and TextViews tv_next2 and tv_tips. Callers get an instance from an inflate
 * overload or from bind on an existing view. Every path goes through bind's ordered lookups, so a
 * missing id surfaces as a NullPointerException that names it.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;
import com.ralvolor.gfzdj.views.customview.SeparatedEditText;

public final class FragmentRegister2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  /**
   * Typed as SeparatedEditText, so the view under et_code must be of that class for the lookup in
   * bind to succeed.
   */
  @NonNull
  public final SeparatedEditText etCode;

  @NonNull
  public final TextView tvNext2;

  @NonNull
  public final TextView tvTips;

  private FragmentRegister2Binding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull SeparatedEditText etCode, @NonNull TextView tvNext2, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cl = cl;
    this.etCode = etCode;
    this.tvNext2 = tvNext2;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegister2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegister2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says, so inflate returns the layout root, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.fragment_register2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegister2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      // Runs only after cl was found. If cl is absent, the error names cl and et_code is never
      // looked up.
      id = R.id.et_code;
      SeparatedEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_next2;
      TextView tvNext2 = rootView.findViewById(id);
      if (tvNext2 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new FragmentRegister2Binding((FrameLayout) rootView, cl, etCode, tvNext2, tvTips);
    }
    // Resolves the int id back to its resource name, such as the et_code entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
