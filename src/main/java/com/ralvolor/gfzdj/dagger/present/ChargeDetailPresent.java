/*
 * Presenter for one charge point's detail screen, covering status queries, starting a charge,
 * subscription management, unbinding, settings, current options, charging duration and firmware
 * update checks. Methods that take a RequestBody, plus chargeStatus and deleteSubscribe, send
 * their argument unchanged through HttpManager.request. The others wrap it in Request and use
 * HttpManager.requestNew. All share the inherited RetrofitService and CompositeDisposable, and
 * each success goes to its own ChargeDetailView callback.
 */
package com.ralvolor.gfzdj.dagger.present;

import com.google.gson.JsonObject;
import com.ralvolor.gfzdj.dagger.view.ChargeDetailView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.Request;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.BasePresenter;
import com.ralvolor.gfzdj.global.base.CallBackListener;
import com.ralvolor.gfzdj.model.AppChargePointDetail;
import com.ralvolor.gfzdj.model.ChargeBack;
import com.ralvolor.gfzdj.model.ChargeDetailNewBean;
import com.ralvolor.gfzdj.model.ChargePointSetting;
import com.ralvolor.gfzdj.model.ChargeStatusInfoBean;
import com.ralvolor.gfzdj.model.SubscrbeItem;
import com.ralvolor.gfzdj.model.UpdateDetail;

import java.util.List;

import okhttp3.RequestBody;

public class ChargeDetailPresent extends BasePresenter {
    private ChargeDetailView mView;


    public ChargeDetailPresent(ChargeDetailView mView, RetrofitService retrofitService, HttpManager HttpManager) {
        super(retrofitService, HttpManager);
        this.mView = mView;
        mView.setPresenter(this);
    }


    public void chargeDetail(int number) {
        // The number is wrapped through the raw Request constructor, and the reply is parsed as
        // ChargeDetailNewBean.
        mHttpManager.requestNew(mRetrofitService.chargeDetail(new Request(number)), mCompositeDisposable, mView, new CallBackListener<ChargeDetailNewBean>() {
            @Override
            public void onSuccess(ChargeDetailNewBean result) {
                mView.ChargeDetailCallback(result);
            }

            @Override
            public void onError(String error) {
                mView.error(error);
            }
        });
    }
    public void getChargeStatusInfo(Object object){
        // The Object parameter lets the caller pass any payload shape. The reply is typed
        // ChargeStatusInfoBean and goes to ChargeStatusInfo, separate from the String-based
        // chargeStatus below.
        mHttpManager.requestNew(mRetrofitService.getChargeStatusInfo(new Request<>(object)), mCompositeDisposable, mView, new CallBackListener<ChargeStatusInfoBean>() {
            @Override
            public void onSuccess(ChargeStatusInfoBean result) {
                mView.ChargeStatusInfo(result);
            }

            @Override
            public void onError(String error) {
                mView.error(error);
            }
        });
    }


    public void chargeStatus(String body) {
        // Sends the String as is and expects a String reply.
        mHttpManager.request(mRetrofitService.chargeStatus(body), mCompositeDisposable, mView, new CallBackListener<String>() {
            @Override
            public void onSuccess(String result) {
                mView.ChargeStatus(result);
            }

            @Override
            public void onError(String error) {
                mView.error(error);
            }
        });
    }

    public void toCharge(RequestBody body) {
        // Only this call reports failures through chargeerror, which lets the view treat a failed
        // charge start apart from other errors.
        mHttpManager.request(mRetrofitService.toCharge(body), mCompositeDisposable, mView, new CallBackListener<ChargeBack>() {
            @Override
            public void onSuccess(ChargeBack backBean) {
                mView.chargeback(backBean);
            }

            @Override
            public void onError(String error) {
                mView.chargeerror(error);
            }
        });
    }

    public void subscribeList(RequestBody body) {
        // The reply is read as List<SubscrbeItem> and handed whole to subscribeback.
        mHttpManager.request(mRetrofitService.subscribeList(body), mCompositeDisposable, mView, new CallBackListener<List<SubscrbeItem>>() {
            @Override
            public void onSuccess(List<SubscrbeItem> subscribe) {
                mView.subscribeback(subscribe);
            }

            @Override
            public void onError(String error) {
                mView.error(error);
            }
        });
    }

    /**
     * AddSubscribe, editSubscribe and deleteSubscribe repeat AddSubscribePresent's calls and view
     * callbacks, letting this screen manage subscriptions itself.
     */
    public void AddSubscribe(RequestBody body) {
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

    public void editSubscribe(RequestBody body) {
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

    public void deleteSubscribe(String body) {
        // The String is sent unwrapped, unlike the String arguments of the requestNew methods
        // below.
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

    public void deletePile(RequestBody body) {
        mHttpManager.request(mRetrofitService.deletePile(body), mCompositeDisposable, mView, new CallBackListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                mView.deletePileback(result);
            }

            @Override
            public void onError(String error) {
                // Shows a fixed message meaning the unbind failed, not the server's error text, so
                // the failure detail never reaches the user.
                mView.showError("解绑失败");
            }
        });
    }

    public void getChargePointDetail(String body){
        // Here the String is wrapped in Request before sending, whereas chargeStatus and
        // deleteSubscribe pass theirs raw.
        mHttpManager.requestNew(mRetrofitService.getChargePointDetail(new Request<>(body)), mCompositeDisposable, mView, new CallBackListener<AppChargePointDetail>() {
            @Override
            public void onSuccess(AppChargePointDetail result) {
                mView.getPointDetail(result);
            }

            @Override
            public void onError(String error) {
                mView.showError(error);
            }
        });
    }

    public void chargePointSetting(String body){
        // Setting lookup and point detail both take a String and report failures through showError
        // rather than error.
        mHttpManager.requestNew(mRetrofitService.chargePointSetting(new Request<>(body)), mCompositeDisposable, mView, new CallBackListener<ChargePointSetting>() {
            @Override
            public void onSuccess(ChargePointSetting result) {
                mView.getChargePointSetting(result);
            }

            @Override
            public void onError(String error) {
                mView.showError(error);
            }
        });
    }
    public void getCurrentList(String body){
        // The reply is a list of strings, forwarded unchanged to the view's getCurrentList.
        mHttpManager.requestNew(mRetrofitService.getCurrentList(new Request<>(body)), mCompositeDisposable, mView, new CallBackListener<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                mView.getCurrentList(result);
            }

            @Override
            public void onError(String error) {
                mView.showError(error);
            }
        });
    }
    public void getChargingDuration(String body){
        // The duration arrives as a String; this presenter does no parsing, so any conversion to a
        // number is left to the view.
        mHttpManager.requestNew(mRetrofitService.getChargingDuration(new Request<>(body)), mCompositeDisposable, mView, new CallBackListener<String>() {
            @Override
            public void onSuccess(String result) {
                mView.getChargingDuration(result);
            }

            @Override
            public void onError(String error) {
                mView.showError(error);
            }
        });
    }
    public void firmwareUpgradeNotification(JsonObject body){
        // Takes a Gson JsonObject so the caller assembles the payload fields; the reply is read as
        // UpdateDetail.
        mHttpManager.requestNew(mRetrofitService.firmwareUpgradeNotification(new Request<>(body)), mCompositeDisposable, mView, new CallBackListener<UpdateDetail>() {
            @Override
            public void onSuccess(UpdateDetail result) {
                mView.UpdateDetail(result);
            }

            @Override
            public void onError(String error) {
                mView.showError(error);
            }
        });
    }

}
