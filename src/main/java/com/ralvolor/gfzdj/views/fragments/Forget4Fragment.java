/*
 * Last step of the password reset: it shows a countdown and then posts "finish" on the bus. The
 * same post happens if the user taps the button first. showTimer starts from initView and stores
 * its Disposable, and onDestroyView disposes of it. Because of this, the timer never clicks a
 * button whose view is gone.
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

public class Forget4Fragment extends BaseFragment{

    @BindView(R.id.bottom_btn)
    TextView mBottomBtn;
    @BindView(R.id.tv_delay)
    TextView mTvDelay;

    private Disposable mDisposable;

    @Override
    public int bindLayoutID() {
        return R.layout.fragment_forget4;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mBottomBtn.setText(R.string.login_now);

        showTimer();
    }

    private void showTimer() {
        // intervalRange(0, 5, 0, 1s) emits 0 right away and then 1, 2, 3, 4 one second apart, and
        // it completes after the fifth value. The label therefore reads 5, 4, 3, 2, 1 over about
        // four seconds before the completion action runs.
        mDisposable = Observable.intervalRange(0, 5, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        // Shows 5 minus the emitted value, so the emission 0 shows 5 and the
                        // emission 4 shows 1.
                        mTvDelay.setText(getString(R.string.register_success_delay,String.valueOf(5L -aLong.longValue())));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        // Fires the same click path as a user tap, so the automatic end and the
                        // manual one both reach onWidgetClick.
                        mBottomBtn.performClick();
                    }
                })
                .subscribe();
    }

    private void cancelTimer(){
        if(mDisposable != null && !mDisposable.isDisposed()){
            mDisposable.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing before super.onDestroyView stops any pending emission from touching mTvDelay
        // or mBottomBtn after the view is torn down.
        cancelTimer();
        super.onDestroyView();
    }

    @Override
    public void doBusiness() {

    }

    @Override
    protected void injectComponent() {

    }

    @Override
    public void initListener() {
        mBottomBtn.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onWidgetClick(View view) {
        int id = view.getId();
        if (id == R.id.bottom_btn) {
            BusUtils.post("finish");
        }
    }
}
