/*
 * Creates, deletes and lists charge shares for a FriendsShareView. Unlike the other presenters
 * here, the constructor takes the view first, then the service and the manager; it stores the view
 * and registers itself with setPresenter. Each method wraps its argument in a Request and sends it
 * through mHttpManager.requestNew with the shared mCompositeDisposable. The reply goes to a
 * matching view callback, or the failure text goes to showError.
 */
package com.ralvolor.gfzdj.dagger.present;

import com.ralvolor.gfzdj.dagger.view.FriendsShareView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.Request;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.BasePresenter;
import com.ralvolor.gfzdj.global.base.CallBackListener;
import com.ralvolor.gfzdj.model.FriendsBean;

import java.util.List;

public class FriendsSharePresent extends BasePresenter {
    private FriendsShareView mView;

    public FriendsSharePresent(FriendsShareView mView, RetrofitService retrofitService, HttpManager httpManager) {
        super(retrofitService, httpManager);
        this.mView = mView;
        mView.setPresenter(this);
    }


    // 新建车主分享
    public void setUserChargeShare(Object object) {

        // The reply body is an untyped Object and is handed to addFriendShare as is, so the view
        // decides what to do with it.
        mHttpManager.requestNew(mRetrofitService.setUserChargeShare(new Request<>(object)), mCompositeDisposable, mView, new CallBackListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                mView.addFriendShare(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

        });
    }

    public void deleteFriendShare( Object object) {

        mHttpManager.requestNew(mRetrofitService.deleteUserChargeShare(new Request<>(object)), mCompositeDisposable, mView, new CallBackListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                mView.deleteFriendShare(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

        });
    }


    // 列表车主分享
    public void listUserChargeShare(Object object) {

        // The list of FriendsBean is passed straight to the view; nothing here sorts it, filters
        // it or checks it for null or emptiness.
        mHttpManager.requestNew(mRetrofitService.listUserChargeShare(new Request<>(object)), mCompositeDisposable, mView, new CallBackListener<List<FriendsBean>>() {
            @Override
            public void onSuccess(List<FriendsBean> data) {
                mView.listUserChargeShare(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

        });
    }


}
