/*
 * Wraps the activity_common layout, a LinearLayout root holding one FrameLayout container, so
 * callers get the container as a typed field. inflate builds the view tree and hands it to bind.
 * bind looks the container up and fails with a NullPointerException naming the id when it is
 * absent.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

public final class ActivityCommonBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final FrameLayout commonContainer;

    private ActivityCommonBinding(LinearLayout rootView, FrameLayout commonContainer) {
        this.rootView = rootView;
        this.commonContainer = commonContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCommonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCommonBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below, and a true flag
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCommonBinding bind(View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.common_container;
            FrameLayout commonContainer = (FrameLayout) rootView.findViewById(id);
            if (commonContainer == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout; any other root throws
            // ClassCastException.
            return new ActivityCommonBinding((LinearLayout) rootView, commonContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
