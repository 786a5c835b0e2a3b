/*
 * Wraps activity_friends_share, a ConstraintLayout root holding a RecyclerView list and a TextView
 * named submit. bind looks up rv_list and then submit, in that order, and builds the object only
 * when both are present, so callers can use either field without null checks. Inflating through
 * either inflate method ends in the same bind call.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

public final class ActivityFriendsShareBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final RecyclerView rvList;

    public final TextView submit;

    private ActivityFriendsShareBinding(ConstraintLayout rootView, RecyclerView rvList,
            TextView submit) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.submit = submit;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityFriendsShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFriendsShareBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent gives layout params only; when attachToParent is true the root is added
        // below, and a null parent then fails.
        View root = inflater.inflate(R.layout.activity_friends_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFriendsShareBinding bind(View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.rv_list;
            RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            // Reached only when rv_list was found; if both views are missing, the exception names
            // rv_list because the check stops at the first failure.
            id = R.id.submit;
            TextView submit = (TextView) rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ActivityFriendsShareBinding((ConstraintLayout) rootView, rvList, submit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
