/*
 * The base for fragments: onCreateView injects, inflates bindLayoutID without attaching it and
 * binds ButterKnife to the inflated view, and onViewCreated then runs the init hooks with the
 * fragment's arguments. Loading-dialog calls are forwarded to the host activity when it is a
 * BaseActivity and are ignored otherwise.
 */
package com.ralvolor.gfzdj.global.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvolor.gfzdj.global.App;
import com.ralvolor.gfzdj.global.AppComponent;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of the fragments, with the same order as BaseActivity: inject, inflate bindLayoutID, bind,
 * then initView, initData, initListener and doBusiness. The loading dialog is the activity's.
 */
public abstract class BaseFragment<P> extends SupportFragment implements IBaseView, BaseView<P> {
    protected final String TAG = getClass().getSimpleName();
    protected P presenter;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        injectComponent();
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View view = inflater.inflate(bindLayoutID(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        // getArguments returns null when the fragment was made without arguments.
        initData(getArguments());
        initListener();
        doBusiness();
    }

    protected void injectComponent() {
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
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return ((App) requireActivity().getApplication()).getAppComponent();
    }

    public void setShowLoading(boolean showLoading) {
        // The setting is stored on the activity, so it is shared with the activity and every
        // fragment in it.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).setShowLoading(showLoading);
        }
    }

    public void showLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).showLoadingDialog();
        }
    }

    public void dismissLoadingDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).dismissLoadingDialog();
        }
    }

    public void startActivity(Class<?> cls) {
        // Uses the host activity as the Intent's context, so call this only while the fragment is
        // attached.
        startActivity(new Intent(getActivity(), cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(getActivity(), cls).putExtras(bundle));
    }

    @Override
    public void onDestroyView() {
        // Unbinding here drops the view references when the view goes, even though the fragment
        // itself may live on.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
}
