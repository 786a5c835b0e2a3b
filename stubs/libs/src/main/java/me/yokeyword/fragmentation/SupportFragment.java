/*
 * Stand-in for the Fragmentation library's SupportFragment, which no registry serves here.
 * start() adds the next fragment to this one's container, hides this one and records the step on
 * the back stack; pop() goes back one step. onSupportVisible/onSupportInvisible follow resume,
 * pause and show/hide.
 */
package me.yokeyword.fragmentation;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Tags fragments and names back-stack entries by class name, so findFragment looks them up by
 * class. start and startWithPop take the container id from the parent of this fragment's view, so
 * they need the view to exist. Visibility callbacks come only from this fragment's own resume,
 * pause and hide changes.
 */
public class SupportFragment extends Fragment {
    protected SupportActivity _mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        _mActivity = (SupportActivity) context;
    }

    static void loadRoot(FragmentManager manager, int containerId, SupportFragment toFragment) {
        String tag = toFragment.getClass().getName();
        manager.beginTransaction().add(containerId, toFragment, tag).addToBackStack(tag).commit();
    }

    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        loadRoot(getChildFragmentManager(), containerId, toFragment);
    }

    public void start(SupportFragment toFragment) {
        addOnTop(getParentFragmentManager(), ((View) requireView().getParent()).getId(), toFragment);
    }

    /**
     * Leaves this fragment, then starts the next one from the fragment below it.
     */
    public void startWithPop(SupportFragment toFragment) {
        FragmentManager manager = getParentFragmentManager();
        int containerId = ((View) requireView().getParent()).getId();
        manager.popBackStackImmediate();
        addOnTop(manager, containerId, toFragment);
    }

    private static void addOnTop(FragmentManager manager, int containerId, SupportFragment toFragment) {
        String tag = toFragment.getClass().getName();
        FragmentTransaction transaction = manager.beginTransaction().add(containerId, toFragment, tag);
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.getId() == containerId && fragment.isVisible()) {
                transaction.hide(fragment);
            }
        }
        transaction.addToBackStack(tag).commit();
    }

    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    @SuppressWarnings("unchecked")
    public <T extends Fragment> T findFragment(Class<T> fragmentClass) {
        return (T) getParentFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onSupportVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isHidden()) {
            onSupportInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onSupportInvisible();
        } else if (isResumed()) {
            onSupportVisible();
        }
    }
}
