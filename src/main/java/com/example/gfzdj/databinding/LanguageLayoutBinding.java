/*
 * Inflates or wraps the language_layout layout, a LinearLayout root that holds one RecyclerView.
 * Both inflate overloads end in bind. bind finds that list, then either returns a binding exposing
 * it as recyclerView or throws naming the missing id.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

public final class LanguageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind after the RecyclerView lookup has succeeded.
   */
  private LanguageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the check below attaches by hand, and a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.language_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is taken from com.ralvolor.zdjczb.R, so this lookup matches only if the layout's
      // RecyclerView has that id value.
      id = com.ralvolor.zdjczb.R.id.recyclerView;
      // A found view that is not a RecyclerView throws ClassCastException rather than taking the
      // missing-id path.
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The view given to bind must be a LinearLayout or this cast fails.
      return new LanguageLayoutBinding((LinearLayout) rootView, recyclerView);
    }
    // The name is resolved through this view's resources from the same numeric id that was
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
