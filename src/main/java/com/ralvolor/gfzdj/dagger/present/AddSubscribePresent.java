/*
 * Presenter for adding, editing and deleting a subscription. Each method builds a call through the
 * shared RetrofitService and runs it with HttpManager.request under the inherited
 * CompositeDisposable. Success goes to the method's own view callback and any failure goes to
 * mView.error, so the view must handle failures from all three requests in one place.
 */
package com.ralvolor.gfzdj.dagger.present;

import com.ralvolor.gfzdj.dagger.view.AddSubscribeView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.BasePresenter;
import com.ralvolor.gfzdj.global.base.CallBackListener;

import okhttp3.RequestBody;

public class AddSubscribePresent extends BasePresenter {
    private AddSubscribeView mView;




    public AddSubscribePresent(AddSubscribeView mView, RetrofitService retrofitService, HttpManager mHttpManager) {
        super(retrofitService, mHttpManager);
        this.mView = mView;
        // Registers itself with the view in the constructor, so the view holds this presenter as
        // soon as the object exists; mView must be non-null here or the call throws.
        mView.setPresenter(this);
    }


    public void AddSubscribe(RequestBody body){
        // The RequestBody is sent exactly as the caller built it, with no Request wrapper, unlike
        // the requestNew callers in other presenters.
        mHttpManager.request(mRetrofitService.addSubscribe(body), mCompositeDisposable, mView, new CallBackListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                mView.AddSubscribeCallback(result);
            }

            @Override
            public void onError(String error) {
                mView.error(error);
            }
        });
    }

    public void editSubscribe(RequestBody body){
        mHttpManager.request(mRetrofitService.editSubscribe(body), mCompositeDisposable, mView, new CallBackListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                mView.editSubscribeCallback(result);
            }

            @Override
            public void onError(String error) {
                mView.error(error);
            }
        });
    }

    /**
     * The body is a plain String rather than a RequestBody and is also passed through unwrapped.
     */
    public void deleteSubscribe(String body){
        mHttpManager.request(mRetrofitService.deleteSubscribe(body), mCompositeDisposable, mView, new CallBackListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                mView.deleteSubscribeCallback(result);
            }

            @Override
            public void onError(String error) {
                mView.error(error);
            }
        });
    }
}
