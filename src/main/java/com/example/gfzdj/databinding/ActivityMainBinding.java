/*
 * Wraps activity_main, a ConstraintLayout root whose children include a logo area, a FrameLayout
 * container, a bottom RelativeLayout, three ImageViews and a TextView. bind looks up all seven ids
 * in a fixed order and builds the object only once each is found, so every public field is
 * non-null afterward. Both inflate overloads build the tree and pass it to bind, and a missing id
 * ends in a NullPointerException naming it.
 */
package com.example.gfzdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.gfzdj.R;

public final class ActivityMainBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ConstraintLayout logoContainer;

    public final FrameLayout mainContainer;

    public final RelativeLayout rlBotoom;

    /**
     * tvAdd, tvPerson and tvPile hold ImageViews, while tvLogo holds a TextView; bind casts to
     * those types, so changing a widget in the layout needs the matching type here.
     */
    public final ImageView tvAdd;

    public final TextView tvLogo;

    public final ImageView tvPerson;

    public final ImageView tvPile;

    private ActivityMainBinding(ConstraintLayout rootView, ConstraintLayout logoContainer,
            FrameLayout mainContainer, RelativeLayout rlBotoom, ImageView tvAdd, TextView tvLogo,
            ImageView tvPerson, ImageView tvPile) {
        this.rootView = rootView;
        this.logoContainer = logoContainer;
        this.mainContainer = mainContainer;
        this.rlBotoom = rlBotoom;
        this.tvAdd = tvAdd;
        this.tvLogo = tvLogo;
        this.tvPerson = tvPerson;
        this.tvPile = tvPile;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; the root is attached below when requested, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // Stops at the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.logoContainer;
            ConstraintLayout logoContainer = (ConstraintLayout) rootView.findViewById(id);
            if (logoContainer == null) {
                break missingId;
            }

            // Each lookup reassigns id before searching, so after any break the variable holds
            // exactly the id that failed.
            id = R.id.main_container;
            FrameLayout mainContainer = (FrameLayout) rootView.findViewById(id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.rl_botoom;
            RelativeLayout rlBotoom = (RelativeLayout) rootView.findViewById(id);
            if (rlBotoom == null) {
                break missingId;
            }

            id = R.id.tv_add;
            ImageView tvAdd = (ImageView) rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_logo;
            TextView tvLogo = (TextView) rootView.findViewById(id);
            if (tvLogo == null) {
                break missingId;
            }

            id = R.id.tv_person;
            ImageView tvPerson = (ImageView) rootView.findViewById(id);
            if (tvPerson == null) {
                break missingId;
            }

            // Last check: for example, with every view present except tv_pile, six lookups
            // succeed, id is R.id.tv_pile, and the exception names that resource instead of
            // returning.
            id = R.id.tv_pile;
            ImageView tvPile = (ImageView) rootView.findViewById(id);
            if (tvPile == null) {
                break missingId;
            }

            return new ActivityMainBinding((ConstraintLayout) rootView, logoContainer,
                    mainContainer, rlBotoom, tvAdd, tvLogo, tvPerson, tvPile);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
