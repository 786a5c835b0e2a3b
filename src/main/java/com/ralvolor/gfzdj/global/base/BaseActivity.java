/*
 * The common base for the screens: onCreate runs a fixed set-up sequence, the class wires the head
 * layout's toolbar and title, owns one loading dialog made on first use, and offers helpers for
 * starting screens. Subclasses override the injectComponent and initBindingView hooks and
 * implement the IBaseView methods, which onCreate calls in turn. onDestroy dismisses the dialog
 * and unbinds ButterKnife before the framework tears the screen down.
 */
package com.ralvolor.gfzdj.global.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.example.gfzdj.databinding.LoadingDialogBinding;
import com.ralvolor.gfzdj.global.App;
import com.ralvolor.gfzdj.global.AppComponent;
import com.ralvolor.zdjczb.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportActivity;

/**
 * Base of the screens. onCreate injects the screen's component, sets its content (a view binding's
 * root from initBindingView, else bindLayoutID), binds the ButterKnife fields, then runs initView,
 * initData, initListener and doBusiness. Clicks go to onWidgetClick.
 */
public abstract class BaseActivity<P> extends SupportActivity implements IBaseView, BaseView<P> {
    /**
     * Nullable because a layout without the head toolbar leaves these two fields unbound;
     * initAppBar and setTitle check them for null.
     */
    @Nullable
    @BindView(R.id.toolBar)
    protected Toolbar mToolbar;
    @Nullable
    @BindView(butterknife.R.id.title)
    protected TextView mTitle;

    protected final String TAG = getClass().getSimpleName();
    protected P presenter;
    protected View mContentView;
    protected Activity mActivity;

    private Unbinder mUnbinder;
    private Dialog mLoadingDialog;
    private boolean showLoading = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Injection runs before any view work, so a presenter set through setPresenter is ready
        // before the init methods run.
        injectComponent();
        initBindingView();
        // A non-null mContentView from initBindingView takes precedence; bindLayoutID is asked
        // only when it is null.
        if (mContentView != null) {
            setContentView(mContentView);
        } else {
            setContentView(bindLayoutID());
        }
        // Must follow setContentView, because ButterKnife looks the views up in the content that
        // was just set.
        mUnbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
        // getExtras returns null when the screen was started without extras, so initData must
        // handle null.
        initData(getIntent().getExtras());
        initListener();
        doBusiness();
    }

    protected void injectComponent() {
    }

    /**
     * View-binding screens set mContentView here.
     */
    protected void initBindingView() {
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void onClick(View view) {
        onWidgetClick(view);
    }

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    public AppComponent getAppComponent() {
        return ((App) getApplication()).getAppComponent();
    }

    /**
     * The toolbar of the head layout: its title, and a back arrow that closes the screen.
     */
    public void initAppBar(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // getSupportActionBar is non-null here because setSupportActionBar has just been given
            // a toolbar; the built-in title is hidden so only mTitle shows.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            mToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
            // The back arrow goes through onBackPressed, so a subclass's override of it applies to
            // the arrow too.
            mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    /**
     * A title set with setTitle shows in the head layout's title as well.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    public int getResColor(@ColorRes int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    public String getResString(@StringRes int strRes) {
        return getString(strRes);
    }

    public void setStatusBackgroundResource(@ColorRes int colorRes) {
        getWindow().setStatusBarColor(getResColor(colorRes));
    }

    public boolean getShowLoading() {
        return showLoading;
    }

    /**
     * While false, showLoadingDialog shows nothing.
     */
    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void showLoadingDialog() {
        // Also skips the dialog while the activity is finishing, so nothing is shown on a window
        // that is being torn down.
        if (!showLoading || isFinishing()) {
            return;
        }
        // Made once and reused; setCancelable(false) means back cannot close it, and only
        // dismissLoadingDialog does.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this);
            mLoadingDialog.setContentView(LoadingDialogBinding.inflate(getLayoutInflater()).getRoot());
            mLoadingDialog.setCancelable(false);
        }
        mLoadingDialog.show();
    }

    public void dismissLoadingDialog() {
        // Does nothing when the dialog was never made or is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        // putExtras copies the bundle's entries into the new intent.
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(new Intent(this, cls).putExtras(bundle), requestCode);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog first so a showing dialog does not outlive its window.
        dismissLoadingDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
