/*
 * Handles pile actions for a PileView: listing the user's piles, looking one up by code, starting
 * a remote charge, unbinding, and creating a sale order. Most methods wrap their argument in a
 * Request and go through mHttpManager.requestNew with the shared mCompositeDisposable. toCharge
 * alone uses mHttpManager.request with a ready-made RequestBody, and it reports failures to
 * chargeError instead of showError. The constructor registers the presenter on the view through
 * setPresenter.
 */
package com.ralvolor.gfzdj.dagger.present;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonObject;
import com.ralvolor.gfzdj.dagger.view.PileView;
import com.ralvolor.gfzdj.global.HttpManager;
import com.ralvolor.gfzdj.global.Request;
import com.ralvolor.gfzdj.global.RetrofitService;
import com.ralvolor.gfzdj.global.base.BasePresenter;
import com.ralvolor.gfzdj.global.base.CallBackListener;
import com.ralvolor.gfzdj.model.ChargeBack;
import com.ralvolor.gfzdj.model.ChargePointUserBean;
import com.ralvolor.gfzdj.model.ChargePointVO;
import com.ralvolor.zdjczb.R;

import okhttp3.RequestBody;

public class PilePresent extends BasePresenter {
    private PileView mView;

    public PilePresent(RetrofitService retrofitService, HttpManager httpManager, PileView mView) {
        super(retrofitService, httpManager);
        this.mView = mView;
        mView.setPresenter(this);

    }

    // 查询用户电桩
    public void toPile() {

        // The query body is built here from the base class's user and org ids, so callers pass
        // nothing; both go in as JSON properties named userId and orgId.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", getUserId());
        jsonObject.addProperty("orgId", getOrgId());

        mHttpManager.requestNew(mRetrofitService.getPersonPile(new Request(jsonObject)), mCompositeDisposable, mView, new CallBackListener<ChargePointUserBean>() {
            @Override
            public void onSuccess(ChargePointUserBean data) {
                // A null reply is turned into the localized no-data message instead of reaching
                // pile, so pile is only called with a non-null bean.
                if (data == null || data.equals("")) {
                    mView.showError(StringUtils.getString(R.string.null_data));
                } else {
                    mView.pile(data);
                }
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

        });
    }

    // 远程启动充电
    public void toCharge(RequestBody body) {

        // The body is sent exactly as given, with no Request wrapper. Errors go to chargeError so
        // the view can handle a failed start apart from other errors.
        mHttpManager.request(mRetrofitService.toCharge(body), mCompositeDisposable, mView, new CallBackListener<ChargeBack>() {
            @Override
            public void onSuccess(ChargeBack data) {
                mView.chargeback(data);
            }

            @Override
            public void onError(String msg) {
                mView.chargeError(msg);
            }
        });
    }
    // 解绑桩

    public void deletePile(Object object) {

        // Overload resolution goes by static type. An int or Integer argument picks the overload
        // below, which calls the deletePile endpoint. Anything else, even an Integer held in an
        // Object variable, lands here and calls deleteSharePile.
        mHttpManager.requestNew(mRetrofitService.deleteSharePile(new Request<>(object)), mCompositeDisposable, mView, new CallBackListener<Object>() {

            @Override
            public void onSuccess(Object data) {
                mView.deletePileback(data);
            }

            @Override
            public void onError(String msg) {
                // Both unbind overloads hide the server message and show the localized
                // unbinding-failed string.
                mView.showError(StringUtils.getString(R.string.Unbinding_failed));
            }

        });
    }

    // 解绑桩
    public void deletePile(Integer chargePointId) {

        mHttpManager.requestNew(mRetrofitService.deletePile(new Request(chargePointId)), mCompositeDisposable, mView, new CallBackListener<Object>() {

            @Override
            public void onSuccess(Object data) {
                mView.deletePileback(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(StringUtils.getString(R.string.Unbinding_failed));
            }

        });
    }

    // 查询电桩
    public void findByChargePointCode(String chargePointCode) {

        mHttpManager.requestNew(mRetrofitService.findByChargePointCode( new Request<>(chargePointCode)), mCompositeDisposable, mView, new CallBackListener<ChargePointVO>() {
            @Override
            public void onSuccess(ChargePointVO data) {
                mView.findByChargePointCode(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

        });
    }

    // 创建订单
    public void addSaleOrder(Object object) {

        mHttpManager.requestNew(mRetrofitService.addSaleOrder(new Request<>(object)), mCompositeDisposable, mView, new CallBackListener<Object>() {
            @Override
            public void onSuccess(Object data) {
                mView.addSaleOrderCallback(data);
            }

            @Override
            public void onError(String msg) {
                mView.showError(msg);
            }

        });
    }

}
