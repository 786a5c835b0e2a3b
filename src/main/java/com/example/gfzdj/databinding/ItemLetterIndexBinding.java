/*
 * Inflates or wraps the item_letter_index layout, a ConstraintLayout root holding one TextView
 * exposed as mTvLetter. Both inflate overloads go through bind. bind performs the single lookup
 * and either returns a binding with that view or throws naming the missing id.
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

public final class ItemLetterIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mTvLetter;

  /**
   * Private, so a binding can only come from bind, after mTvLetter has been found.
   */
  private ItemLetterIndexBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mTvLetter) {
    this.rootView = rootView;
    this.mTvLetter = mTvLetter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLetterIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLetterIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params; attachment is done by hand below, so a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_letter_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLetterIndexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from com.ralvolor.zdjczb.R rather than com.example.gfzdj.R. The lookup succeeds
      // only if the inflated layout carries that same id value.
      id = com.ralvolor.zdjczb.R.id.mTvLetter;
      // findViewById searches this root and its descendants; a match that is not a TextView throws
      // ClassCastException rather than taking the missing-id path.
      TextView mTvLetter = (TextView) rootView.findViewById(id);
      if (mTvLetter == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout.
      return new ItemLetterIndexBinding((ConstraintLayout) rootView, mTvLetter);
    }
    // getResourceName resolves the id through this view's resources, so it looks up the same
    // numeric value used in the search above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
