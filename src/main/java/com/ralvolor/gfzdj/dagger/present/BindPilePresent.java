/*
 * Presenter for binding a charge pile and the related setup steps. These steps are checking
 * whether an id can be used, binding, adding a sale order, choosing a networking mode and deleting
 * a migration record. Each method wraps its argument in a Request, sends it through
 * HttpManager.requestNew with the shared CompositeDisposable and passes the reply to the
 * BindPileView. Bind and check results both arrive through BindPileCallback, networking-mode and
 * migration-deletion results both arrive through networkingMode, and every failure goes to
 * mView.error.
 */
package com.ralvolor.gfzdj.dagger.present;

import com.ralvolor.gfzdj.dagger.view.BindPileView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.Request;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.BasePresenter;
import com.ralvolor.gfzdj.global.base.CallBackListener;
import com.ralvolor.gfzdj.model.CheckCanUseBean;

public class BindPilePresent extends BasePresenter {
    private BindPileView mView;




    public BindPilePresent(BindPileView mView, RetrofitService retrofitService, HttpManager mHttpManager) {
        super(retrofitService, mHttpManager);
        this.mView = mView;
        mView.setPresenter(this);
    }


    public void bindPile(Object body){
        // The raw Request type is used rather than Request<>, so the body's type is unchecked. The
        // same sendBle endpoint is called by BleListPresent with an unwrapped RequestBody.
        mHttpManager.requestNew(mRetrofitService.sendBle(new Request(body)), mCompositeDisposable, mView, new CallBackListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                mView.BindPileCallback(result);
            }

            @Override
            public void onError(String error) {
                mView.error(error);
            }
        });
    }

    public void checkCanUse(String id ){
        // The reply is typed CheckCanUseBean but reaches the view through the same callback as
        // bindPile.
        mHttpManager.requestNew(mRetrofitService.checkCanUse(new Request<>(id)), mCompositeDisposable, mView, new CallBackListener<CheckCanUseBean>() {
            @Override
            public void onSuccess(CheckCanUseBean result) {
                mView.BindPileCallback(result);
            }

            @Override
            public void onError(String error) {
                mView.error(error);
            }
        });
    }

    public void addSaleOrder(Object body){
        mHttpManager.requestNew(mRetrofitService.addSaleOrder(new Request<>(body)), mCompositeDisposable, mView, new CallBackListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                mView.addSaleOrderCallback(result);
            }

            @Override
            public void onError(String error) {
                mView.error(error);
            }
        });
    }

    public void networkingMode(Object id ){
        mHttpManager.requestNew(mRetrofitService.networkingMode(new Request<>(id)), mCompositeDisposable, mView, new CallBackListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                mView.networkingMode(result);
            }

            @Override
            public void onError(String error) {
                mView.error(error);
            }
        });
    }

    public void deleteChargePointMigrate(Object id ){
        // Success is reported through networkingMode rather than a callback of its own.
        mHttpManager.requestNew(mRetrofitService.deleteChargePointMigrate(new Request<>(id)), mCompositeDisposable, mView, new CallBackListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                mView.networkingMode(result);
            }

            @Override
            public void onError(String error) {
                mView.error(error);
            }
        });
    }
}
