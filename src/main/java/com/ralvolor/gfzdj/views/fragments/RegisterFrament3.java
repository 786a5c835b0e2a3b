/*
 * Final registration screen: it counts down five seconds on screen and then posts a
 * register_success bus event carrying the email and pops itself. Tapping the next button does the
 * same sooner. The countdown subscription is held in mDisposable so that leaving early, by the
 * button or by destroying the view, cancels it.
 */
package com.ralvolor.gfzdj.views.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BusUtils;
import com.ralvolor.gfzdj.global.base.BaseFragment;
import com.ralvolor.zdjczb.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RegisterFrament3 extends BaseFragment {
    @BindView(R.id.tv_next3)
    TextView mTvNext3;
    @BindView(R.id.tv_tips)
    TextView mTvTips;

    private String mPhone;
    private Disposable mDisposable;

    public static RegisterFrament3 newInstance(String phone, String pwd) {
        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putString("pwd", pwd);
        RegisterFrament3 fragment = new RegisterFrament3();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void injectComponent() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing phone key yields "1" rather than null.
            mPhone = bundle.getString("phone", "1");
            bundle.getString("pwd");
        }
        showTimer();
    }

    private void showTimer() {
        // intervalRange(0, 5, 0, 1, SECONDS) emits 0 to 4, the first at once and then one per
        // second. The tip shows 5 minus the value, so 5, 4, 3, 2, 1, and completion after the last
        // value triggers popAndToLogin. Values are moved to the main thread because they update a
        // TextView.
        mDisposable = Observable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        mTvTips.setText(getString(R.string.register_success_delay,
                                String.valueOf(5 - aLong)));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        popAndToLogin();
                    }
                }).subscribe();
    }

    private void popAndToLogin() {
        // Cancelling first stops the countdown from calling this method a second time after a
        // button tap.
        cancelTimer();
        BusUtils.post("register_success", mPhone);
        pop();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int bindLayoutID() {
        return R.layout.fragment_register3;
    }

    @Override
    public void initListener() {
        mTvNext3.setOnClickListener(this);
    }

    @Override
    public void doBusiness() {

    }

    @Override
    public void onWidgetClick(View view) {
        if (view.getId() == R.id.tv_next3) {
            popAndToLogin();
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing here, before the view is torn down, stops later ticks from touching mTvTips
        // once the view is gone.
        cancelTimer();
        super.onDestroyView();
    }

    private void cancelTimer() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
