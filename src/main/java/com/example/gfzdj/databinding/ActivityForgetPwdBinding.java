/*
 * Wraps activity_forget_pwd, whose LinearLayout root holds one FrameLayout, fl_container, exposed
 * as flContainer. Both inflate overloads route through bind, so an inflated tree and a tree built
 * elsewhere are checked the same way. bind finds the container or throws a NullPointerException
 * whose message carries the resource name.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

public final class ActivityForgetPwdBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final FrameLayout flContainer;

    private ActivityForgetPwdBinding(LinearLayout rootView, FrameLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityForgetPwdBinding inflate(LayoutInflater inflater) {
        // Uses a null parent and no attach, which leaves the root detached for the caller to
        // place.
        return inflate(inflater, null, false);
    }

    public static ActivityForgetPwdBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params; when attachToParent is true the root is added
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityForgetPwdBinding bind(View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.fl_container;
            FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
            if (flContainer == null) {
                break missingId;
            }

            // Succeeds only when rootView is a LinearLayout; the cast throws otherwise.
            return new ActivityForgetPwdBinding((LinearLayout) rootView, flContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
