/*
 * Inflates the dialog_host layout and hands back typed references to its RelativeLayout root and
 * four child views, so callers never look views up by id themselves. Both inflate overloads lead
 * into bind, which looks up each id in a fixed order. It either builds the holder or throws,
 * naming the first id it could not find.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

public final class DialogHostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etHostZdj;

  @NonNull
  public final TextView hostZdj;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  private DialogHostBinding(@NonNull RelativeLayout rootView, @NonNull EditText etHostZdj,
      @NonNull TextView hostZdj, @NonNull TextView tvCancel, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etHostZdj = etHostZdj;
    this.hostZdj = hostZdj;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToParent false, so the parent only supplies layout
    // params at this point. Attaching happens afterward through addView, so the root is added at
    // most once.
    View root = inflater.inflate(R.layout.dialog_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHostBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view just
    // searched, and the code after the block turns that into a readable name. For example, if
    // et_host_zdj is present but host_zdj is not, the message names host_zdj.
    missingId: {
      id = R.id.et_host_zdj;
      EditText etHostZdj = rootView.findViewById(id);
      if (etHostZdj == null) {
        break missingId;
      }

      id = R.id.host_zdj;
      TextView hostZdj = rootView.findViewById(id);
      if (hostZdj == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogHostBinding((RelativeLayout) rootView, etHostZdj, hostZdj, tvCancel, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
