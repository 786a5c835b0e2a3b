/*
 * Binds the three text views of the activity_pile_setting layout, whose root is a LinearLayout.
 * The inflate overloads produce the root and pass it to bind. bind finds each child by id and
 * either constructs the holder or throws a NullPointerException naming the first id it could not
 * find.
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

public final class ActivityPileSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inputArea;

  @NonNull
  public final TextView inputTimeZone;

  @NonNull
  public final TextView save;

  /**
   * The constructor is private, so every instance comes from bind with all three views already
   * found.
   */
  private ActivityPileSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView inputArea,
      @NonNull TextView inputTimeZone, @NonNull TextView save) {
    this.rootView = rootView;
    this.inputArea = inputArea;
    this.inputTimeZone = inputTimeZone;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return this layout's root rather than parent, which is what bind
    // casts.
    View root = inflater.inflate(R.layout.activity_pile_setting, parent, false);
    // This line needs a non-null parent; the one-argument overload never reaches it because it
    // passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPileSettingBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so if input_time_zone is missing the break leaves that id for
    // the message below, and input_area is discarded.
    int id;
    missingId: {
      id = R.id.input_area;
      TextView inputArea = rootView.findViewById(id);
      if (inputArea == null) {
        break missingId;
      }

      id = R.id.input_time_zone;
      TextView inputTimeZone = rootView.findViewById(id);
      if (inputTimeZone == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ActivityPileSettingBinding((LinearLayout) rootView, inputArea, inputTimeZone,
          save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
