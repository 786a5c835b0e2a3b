/*
 * Binds LanguagesActivity's RecyclerView from the layout and releases it on unbind, on top of the
 * views the base binding handles.
 */
package com.ralvolor.gfzdj.views.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ralvolor.gfzdj.global.base.BaseActivity_ViewBinding;
import com.ralvolor.zdjczb.R;

public class LanguagesActivity_ViewBinding extends BaseActivity_ViewBinding {
    private LanguagesActivity target;

    public LanguagesActivity_ViewBinding(LanguagesActivity target) {
        // The window's decor view serves as the root for the id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public LanguagesActivity_ViewBinding(LanguagesActivity target,
                                         View source) {
        super(target, source);

        this.target = target;

        // Throws if recyclerView is absent, so initData can use the field without a null check.
        target.mRecyclerView = Utils
                .findRequiredViewAsType(source, R.id.recyclerView,
                        "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LanguagesActivity target = this.target;
        // Guards against a second unbind, since target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        super.unbind();
    }
}
