/*
 * Wraps the bottom_button layout, whose root is itself a single TextView, in a ViewBinding. Both
 * inflate overloads build the view and pass it to bind, which casts the root and exposes the same
 * object through getRoot and through bottomBtn.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

import java.util.Objects;

public final class BottomButtonBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView bottomBtn;

  private BottomButtonBinding(@NonNull TextView rootView, @NonNull TextView bottomBtn) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomButtonBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // No child lookup happens because the root view is the button, so bind throws
    // ClassCastException when it is given any view that is not a TextView.
    TextView bottomBtn = (TextView) rootView;

    return new BottomButtonBinding((TextView) rootView, bottomBtn);
  }
}
