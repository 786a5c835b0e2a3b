/*
 * Binds fragment_register_container, whose single bound view is its FrameLayout root. bind
 * therefore does no id lookup; it only checks for null and casts.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

public final class FragmentRegisterContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final FrameLayout registerContainer;

  private FragmentRegisterContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout registerContainer) {
    this.rootView = rootView;
    this.registerContainer = registerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterContainerBinding bind(@NonNull View rootView) {
    // With no id lookups in bind, this null check is the only failure that carries a message. A
    // root that is not a FrameLayout fails with ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout registerContainer = (FrameLayout) rootView;

    return new FragmentRegisterContainerBinding((FrameLayout) rootView, registerContainer);
  }
}
