/*
 * Inflates or wraps the item_language layout, a LinearLayout root holding one TextView found by
 * the connected_item id. Both inflate overloads end in bind. The root itself is exposed twice, as
 * getRoot() and as the linear field, so both give the same LinearLayout.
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

public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView connectedItem;

  @NonNull
  public final LinearLayout linear;

  private ItemLanguageBinding(@NonNull LinearLayout rootView, @NonNull TextView connectedItem,
      @NonNull LinearLayout linear) {
    this.rootView = rootView;
    this.connectedItem = connectedItem;
    this.linear = linear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attachment is done below, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Only connected_item is searched for, so it is the only id the error message can ever name.
    missingId: {
      id = R.id.connected_item;
      TextView connectedItem = (TextView) rootView.findViewById(id);
      if (connectedItem == null) {
        break missingId;
      }

      // No lookup is needed here because linear is the root itself; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout linear = (LinearLayout) rootView;

      return new ItemLanguageBinding((LinearLayout) rootView, connectedItem, linear);
    }
    // getResourceName gives the id's package:type/entry name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
