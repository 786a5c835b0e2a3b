/*
 * Wraps activity_msg_notify, a LinearLayoutCompat root holding a nested header include, a
 * SmartRefreshLayout and a RecyclerView. bind looks up include, refresh and rv_list in that order
 * and builds the object only when all three are present. The include view is passed to
 * HeadBinding.bind, so its fields come wrapped. Both inflate overloads produce the tree and call
 * bind.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMsgNotifyBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;

    /**
     * Holds the HeadBinding built from the included view, not the view itself.
     */
    public final HeadBinding include;

    public final SmartRefreshLayout refresh;

    public final RecyclerView rvList;

    private ActivityMsgNotifyBinding(LinearLayoutCompat rootView, HeadBinding include,
            SmartRefreshLayout refresh, RecyclerView rvList) {
        this.rootView = rootView;
        this.include = include;
        this.refresh = refresh;
        this.rvList = rvList;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static ActivityMsgNotifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMsgNotifyBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent gives layout params only; attaching happens below and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_msg_notify, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMsgNotifyBinding bind(View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.include;
            View include = rootView.findViewById(id);
            if (include == null) {
                break missingId;
            }
            // Wrapped right after lookup, before refresh and rv_list are checked, so this call has
            // already run when a later missing view throws.
            HeadBinding binding_include = HeadBinding.bind(include);

            id = R.id.refresh;
            SmartRefreshLayout refresh = (SmartRefreshLayout) rootView.findViewById(id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
            if (rvList == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat, or the cast throws ClassCastException.
            return new ActivityMsgNotifyBinding((LinearLayoutCompat) rootView, binding_include,
                    refresh, rvList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
