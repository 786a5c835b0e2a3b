/*
 * Hosts the registration flow: when its view is set up, it places the first registration step into
 * the register_container area as the root fragment. It has no injected dependencies and no
 * listeners of its own.
 */
package com.ralvolor.gfzdj.views.fragments;

import android.os.Bundle;
import android.view.View;

import com.ralvolor.gfzdj.global.base.BaseFragment;
import com.ralvolor.zdjczb.R;

public class RegisterContainerFragment extends BaseFragment {

    public static RegisterContainerFragment newInstance() {
        Bundle args = new Bundle();
        RegisterContainerFragment fragment = new RegisterContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void injectComponent() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Reusing an existing RegisterFrament1, for example one restored with saved state, avoids
        // stacking a fresh copy on top of it.
        RegisterFrament1 frament1 = findFragment(RegisterFrament1.class);
        loadRootFragment(R.id.register_container, frament1 == null ? RegisterFrament1.newInstance() : frament1);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayoutID() {
        return R.layout.fragment_register_container;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {

    }
}
