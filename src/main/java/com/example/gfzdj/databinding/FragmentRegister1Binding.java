/*
 * Binds fragment_register1: a FrameLayout root with a ConstraintLayout cl, account and password
 * EditTexts, and a TextView with id tv_next1. Both inflate overloads inflate the layout and pass
 * the root to bind. bind looks up the four views in order and throws, naming the first one that is
 * missing, so a returned binding has no null fields.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

public final class FragmentRegister1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView tvNext1;

  /**
   * Private, so bind is the only path to an instance and its null checks always run before
   * construction.
   */
  private FragmentRegister1Binding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull EditText etAccount, @NonNull EditText etPwd, @NonNull TextView tvNext1) {
    this.rootView = rootView;
    this.cl = cl;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.tvNext1 = tvNext1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no parent layout params and is returned
   * unattached.
   */
  @NonNull
  public static FragmentRegister1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegister1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegister1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.tv_next1;
      TextView tvNext1 = rootView.findViewById(id);
      if (tvNext1 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, after all the lookups. A wrong root type therefore
      // surfaces as ClassCastException only once every view has been found.
      return new FragmentRegister1Binding((FrameLayout) rootView, cl, etAccount, etPwd, tvNext1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
