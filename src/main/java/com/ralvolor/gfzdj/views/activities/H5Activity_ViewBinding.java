/*
 * Binds the web screen's app bar and WebView into H5Activity and clears them on unbind, after the
 * base binding has handled the inherited views.
 */
package com.ralvolor.gfzdj.views.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvolor.gfzdj.global.base.BaseActivity_ViewBinding;
import com.ralvolor.zdjczb.R;

public class H5Activity_ViewBinding extends BaseActivity_ViewBinding {
    private H5Activity target;

    public H5Activity_ViewBinding(H5Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public H5Activity_ViewBinding(H5Activity target, View source) {
        super(target, source);

        this.target = target;

        // Required lookups throw if the id is missing from the layout, so both fields are non-null
        // once construction succeeds.
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'mAppBar'", AppBarLayout.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        H5Activity target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppBar = null;
        target.mWebView = null;

        super.unbind();
    }
}
