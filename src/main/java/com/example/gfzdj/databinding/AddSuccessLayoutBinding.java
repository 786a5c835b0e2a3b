/*
 * Binds the add_success_layout layout, a LinearLayout root with three required TextViews, to
 * public final fields. inflate builds the tree and defers to bind. bind checks add, pile_name and
 * submit in that order and throws a NullPointerException naming the first missing id instead of
 * returning a partial binding.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

public final class AddSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView pileName;

  @NonNull
  public final TextView submit;

  /**
   * Three TextView parameters in a row: bind must pass them in this same order, since swapped
   * arguments would still compile.
   */
  private AddSuccessLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull TextView pileName, @NonNull TextView submit) {
    this.rootView = rootView;
    this.add = add;
    this.pileName = pileName;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout parameters. The root is added below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.add_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSuccessLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If pile_name is absent, id was set to R.id.pile_name just before the failed lookup, so the
    // break carries that id to the message.
    missingId: {
      id = R.id.add;
      TextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.pile_name;
      TextView pileName = rootView.findViewById(id);
      if (pileName == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      return new AddSuccessLayoutBinding((LinearLayout) rootView, add, pileName, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
