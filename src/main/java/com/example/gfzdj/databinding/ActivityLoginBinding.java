/*
 * Wraps activity_login, giving typed access to its image, protocol checkbox and text, a TabLayout
 * and a ViewPager2. bind checks the five ids in the order appName, cb_protocol, tabLayout,
 * tv_protocol, viewPage and constructs the object only when all are present; the first absent one
 * is named in a NullPointerException. Both inflate methods funnel into bind, so views made by
 * inflation and views handed in from elsewhere pass the same checks.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.gfzdj.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityLoginBinding implements ViewBinding {

    /**
     * Root is cast to ConstraintLayout in bind; a different root type throws ClassCastException
     * there.
     */
    private final ConstraintLayout rootView;

    public final ImageView appName;

    public final CheckBox cbProtocol;

    public final TabLayout tabLayout;

    public final TextView tvProtocol;

    public final ViewPager2 viewPage;

    private ActivityLoginBinding(ConstraintLayout rootView, ImageView appName, CheckBox cbProtocol,
            TabLayout tabLayout, TextView tvProtocol, ViewPager2 viewPage) {
        this.rootView = rootView;
        this.appName = appName;
        this.cbProtocol = cbProtocol;
        this.tabLayout = tabLayout;
        this.tvProtocol = tvProtocol;
        this.viewPage = viewPage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params; a true attach flag with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.appName;
            ImageView appName = (ImageView) rootView.findViewById(id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.cb_protocol;
            CheckBox cbProtocol = (CheckBox) rootView.findViewById(id);
            if (cbProtocol == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            // The cast assumes the view under this id is a Material TabLayout; a different widget
            // type throws ClassCastException rather than the missing-view exception.
            TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_protocol;
            TextView tvProtocol = (TextView) rootView.findViewById(id);
            if (tvProtocol == null) {
                break missingId;
            }

            // For example, if only viewPage is absent, the four earlier fields were found, id ends
            // as R.id.viewPage and the message names it.
            id = R.id.viewPage;
            ViewPager2 viewPage = (ViewPager2) rootView.findViewById(id);
            if (viewPage == null) {
                break missingId;
            }

            return new ActivityLoginBinding((ConstraintLayout) rootView, appName, cbProtocol,
                    tabLayout, tvProtocol, viewPage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
