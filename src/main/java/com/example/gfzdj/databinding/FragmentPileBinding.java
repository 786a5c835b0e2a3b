/*
 * Binds the fragment_pile layout, giving typed access to a title TextView, a SlideRecyclerView and
 * a SmartRefreshLayout under a ConstraintLayout root. bind looks up the three views by id and
 * builds the binding only when all of them exist. The inflate overloads inflate the layout and
 * then call bind.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvolor.gfzdj.views.customview.SlideRecyclerView;

public final class FragmentPileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pileTitle;

  /**
   * Declared with the SlideRecyclerView type, so the view with id recycle_view must be of that
   * class or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SlideRecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refresh;

  private FragmentPileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView pileTitle,
      @NonNull SlideRecyclerView recycleView, @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.pileTitle = pileTitle;
    this.recycleView = recycleView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, a null parent fails at addView. With a non-null parent and false,
   * parent only shapes the root's layout params.
   */
  @NonNull
  public static FragmentPileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.pile_title;
      TextView pileTitle = rootView.findViewById(id);
      if (pileTitle == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      SlideRecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // Checked last, so refresh is reported missing only when pile_title and recycle_view were
      // both found.
      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      return new FragmentPileBinding((ConstraintLayout) rootView, pileTitle, recycleView, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
