/*
 * Binds fragment_register3, exposing a ConstraintLayout cl and TextViews tv_next3, tv_success and
 * tv_tips under a FrameLayout root. The inflate overloads inflate the layout and delegate to bind.
 * bind checks each id in turn and returns a binding only when all four views are present.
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

/**
 * The fields are final, so a binding always points at the views that were found in bind.
 */
public final class FragmentRegister3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView tvNext3;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTips;

  private FragmentRegister3Binding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull TextView tvNext3, @NonNull TextView tvSuccess, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.cl = cl;
    this.tvNext3 = tvNext3;
    this.tvSuccess = tvSuccess;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root, which stays detached until the caller adds getRoot() to a container.
   */
  @NonNull
  public static FragmentRegister3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToParent false lets the root take layout params suited to that
   * parent without being added to it.
   */
  @NonNull
  public static FragmentRegister3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegister3Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // The order is cl, tv_next3, tv_success, tv_tips. If only tv_tips is missing, three lookups
    // succeed and the fourth sets the reported id.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.tv_next3;
      TextView tvNext3 = rootView.findViewById(id);
      if (tvNext3 == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      return new FragmentRegister3Binding((FrameLayout) rootView, cl, tvNext3, tvSuccess, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
