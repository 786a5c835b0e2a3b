/*
 * Binds dialog_charge_sure, a ConstraintLayout confirmation dialog with a title TextView, a
 * confirm TextView and a cancel TextView. inflate builds the view and delegates to bind. bind
 * finds all three children by id and throws, naming the first one that is absent, so a binding
 * never holds a null field.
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

public final class DialogChargeSureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogSure;

  @NonNull
  public final TextView tvDialogSureTitle;

  private DialogChargeSureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDialogCancel, @NonNull TextView tvDialogSure,
      @NonNull TextView tvDialogSureTitle) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogSure = tvDialogSure;
    this.tvDialogSureTitle = tvDialogSureTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargeSureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the dialog root are not applied. The root gets
    // default params when a dialog or container adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Adding the view manually keeps the returned object
    // the new root rather than the parent, which bind would otherwise receive.
    View root = inflater.inflate(R.layout.dialog_charge_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeSureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it identifies the absent view. For
    // example, if tv_dialog_cancel is found but tv_dialog_sure is not, the message names
    // tv_dialog_sure and tv_dialog_sure_title is never searched.
    missingId: {
      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = rootView.findViewById(id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sure;
      TextView tvDialogSure = rootView.findViewById(id);
      if (tvDialogSure == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sure_title;
      TextView tvDialogSureTitle = rootView.findViewById(id);
      if (tvDialogSureTitle == null) {
        break missingId;
      }

      return new DialogChargeSureBinding((ConstraintLayout) rootView, tvDialogCancel, tvDialogSure,
          tvDialogSureTitle);
    }
    // This line is reached only through a break. getResourceName expands the int id into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
