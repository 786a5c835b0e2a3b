/*
 * Wraps the activity_area layout so its views can be reached as typed fields. Both inflate
 * overloads end in bind, and bind can also be given a view that was inflated elsewhere. bind looks
 * up the eight required children in a fixed order and casts each to its field type. It builds the
 * holder only when every lookup succeeds, and otherwise throws, naming the first id that was not
 * found.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;
import com.ralvolor.gfzdj.views.customview.LetterIndexRecyclerView;

public final class ActivityAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clArea;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LetterIndexRecyclerView mRvAlphabet;

  @NonNull
  public final TextView mTvTip;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ImageView tvDelete;

  private ActivityAreaBinding(@NonNull LinearLayoutCompat rootView, @NonNull ConstraintLayout clArea,
      @NonNull ConstraintLayout clSearch, @NonNull EditText etSearch, @NonNull ImageView ivSearch,
      @NonNull LetterIndexRecyclerView mRvAlphabet, @NonNull TextView mTvTip,
      @NonNull RecyclerView rvList, @NonNull ImageView tvDelete) {
    this.rootView = rootView;
    this.clArea = clArea;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.mRvAlphabet = mRvAlphabet;
    this.mTvTip = mTvTip;
    this.rvList = rvList;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached from any parent, so it gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflating with attach set to true would return the
    // parent rather than the layout's own root. The view is added by hand below instead, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this block skips the constructor and lands on the error path, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.cl_area;
      ConstraintLayout clArea = (ConstraintLayout) rootView.findViewById(id);
      if (clArea == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = (ConstraintLayout) rootView.findViewById(id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = (EditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.mRvAlphabet;
      LetterIndexRecyclerView mRvAlphabet = (LetterIndexRecyclerView) rootView.findViewById(id);
      if (mRvAlphabet == null) {
        break missingId;
      }

      id = R.id.mTvTip;
      TextView mTvTip = (TextView) rootView.findViewById(id);
      if (mTvTip == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      ImageView tvDelete = (ImageView) rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      return new ActivityAreaBinding((LinearLayoutCompat) rootView, clArea, clSearch, etSearch,
          ivSearch, mRvAlphabet, mTvTip, rvList, tvDelete);
    }
    // Example: if cl_area is found but cl_search is not, id holds cl_search here and the message
    // ends with its full resource name, in the form package:id/cl_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
