/*
 * Binds the fragment_login layout: a FrameLayout root holding a ConstraintLayout cl, account and
 * password EditTexts, and TextViews with ids tv_forget and tv_login. Both inflate overloads end in
 * bind, which fetches the five views in a fixed order. bind either returns a complete binding or
 * throws, so a returned object never has a null field. Callers reach the views through the public
 * final fields and the root through getRoot.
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

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvLogin;

  private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull EditText etAccount, @NonNull EditText etPwd, @NonNull TextView tvForget,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.cl = cl;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.tvForget = tvForget;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate even when not attaching, so the root gets layout params built
   * for that parent. addView then attaches it only when attachToParent is true.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // The five lookups run in the order cl, et_account, et_pwd, tv_forget, tv_login, and the first
    // one that returns null decides the reported id. For example, a missing et_pwd is reported as
    // et_pwd even if tv_login is missing too.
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

      id = R.id.tv_forget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      return new FragmentLoginBinding((FrameLayout) rootView, cl, etAccount, etPwd, tvForget,
          tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
