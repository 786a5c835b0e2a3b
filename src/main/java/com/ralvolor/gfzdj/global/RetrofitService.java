/*
 * Declares the HTTP API the app calls through Retrofit, in two families: user, charge and dict
 * service endpoints take a Request body and emit ResponseNew wrappers, while PILEHOME endpoints
 * take a raw okhttp3 RequestBody and emit Response wrappers. Many operations exist in both
 * families under one method name, so the argument's static type picks the endpoint at compile
 * time. Every method returns an RxJava Observable, so no request is sent until something
 * subscribes, and the Retrofit instance building this proxy needs an RxJava call adapter and
 * converters for these body and response types.
 */
package com.ralvolor.gfzdj.global;

import com.ralvolor.gfzdj.model.AdditionalProp;
import com.ralvolor.gfzdj.model.AppChargePointDetail;
import com.ralvolor.gfzdj.model.ChargeBack;
import com.ralvolor.gfzdj.model.ChargeDetailBean;
import com.ralvolor.gfzdj.model.ChargeDetailNewBean;
import com.ralvolor.gfzdj.model.ChargeLogBean;
import com.ralvolor.gfzdj.model.ChargePointSetting;
import com.ralvolor.gfzdj.model.ChargePointUserBean;
import com.ralvolor.gfzdj.model.ChargePointVO;
import com.ralvolor.gfzdj.model.ChargeStatusInfoBean;
import com.ralvolor.gfzdj.model.CheckCanUseBean;
import com.ralvolor.gfzdj.model.FriendsBean;
import com.ralvolor.gfzdj.model.LoginBean;
import com.ralvolor.gfzdj.model.MsgNotifyBean;
import com.ralvolor.gfzdj.model.PersonInfoBean;
import com.ralvolor.gfzdj.model.ServerBean;
import com.ralvolor.gfzdj.model.SubscrbeItem;
import com.ralvolor.gfzdj.model.UpdateDetail;
import com.ralvolor.gfzdj.model.UserInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Paths without a leading slash are appended to the path of the base URL given to the Retrofit
 * instance that creates this proxy.
 */
public interface RetrofitService {

    /**
     * Email login; the RequestBody overload below goes to the PILEHOME login and wraps a plain
     * String instead of a LoginBean.
     */
    @POST("user-service/app/loginByEmail")
    Observable<ResponseNew<LoginBean>> toLogin(@Body Request body );

    @POST("PILEHOME/login")
    Observable<Response<String>> toLogin(@Body RequestBody body );

    @POST("user-service/app/sendEmailRegisterCode")
    Observable<ResponseNew<String>> getSmsCode(@Body Request body );

    @POST("PILEHOME/api/cust/sms")
    Observable<Response<String>> getSmsCode(@Body RequestBody body );

    @POST("user-service/app/registerByEmail")
    Observable<ResponseNew<String>> register(@Body Request body );

    @POST("PILEHOME/api/cust/register")
    Observable<Response<String>> register(@Body RequestBody body );

    /**
     * Only the new family has a separate reset-code request; the PILEHOME resetPwd overload has no
     * matching code endpoint here.
     */
    @POST("user-service/app/sendEmailResetPasswordCode")
    Observable<ResponseNew<String>> getRestSmsCode(@Body Request body );

    @POST("user-service/app/resetPasswordForEmail")
    Observable<ResponseNew<String>> resetPwd(@Body Request body );

    @POST("PILEHOME/api/cust/resetpwd")
    Observable<Response<String>> resetPwd(@Body RequestBody body );

    @POST("charge-service/app/getChargePointDetail")
    Observable<ResponseNew<AppChargePointDetail>> getChargePointDetail(@Body Request body );
    @POST("user-service/app/updatePasswordForEmail")
    Observable<ResponseNew<Object>> changePassword(@Body Request body);

    @POST("PILEHOME/api/cust/modifypwd")
    Observable<Response<Object>> changePassword(@Body RequestBody body );

    /**
     * Unlike its neighbours this takes a parameterized Request<String>, and its PILEHOME overload
     * yields a PersonInfoBean rather than a UserInfo.
     */
    @POST("user-service/app/getUserInfo")
    Observable<ResponseNew<UserInfo>> getPersonInfo(@Body Request<String> body);

    @POST("PILEHOME/api/cust/findbymobilepost")
    Observable<Response<PersonInfoBean>> getPersonInfo(@Body RequestBody body );

    /**
     * The new family returns the updated UserInfo, while the PILEHOME overload returns only a
     * String.
     */
    @POST("user-service/app/updateUserInfo")
    Observable<ResponseNew<UserInfo>> setPersonInfo(@Body Request body );

    @POST("PILEHOME/api/cust/modifyinfo")
    Observable<Response<String>> setPersonInfo(@Body RequestBody body );

    /**
     * Only this overload gives a typed ChargePointUserBean; the PILEHOME one leaves the payload as
     * Object, so its callers must convert it themselves.
     */
    @POST("charge-service/app/getUserCharge")
    Observable<ResponseNew<ChargePointUserBean>> getPersonPile(@Body Request body );

    @POST("PILEHOME/api/overseas/pileuser/list")
    Observable<Response<Object>> getPersonPile(@Body RequestBody body );

    @POST("charge-service/app/deleteChargePointMigrate")
    Observable<ResponseNew<Object>> deleteChargePointMigrate(@Body Request body );

    @POST("charge-service/app/deleteUserCharge")
    Observable<ResponseNew<Object>> deletePile(@Body Request body);

    @POST("PILEHOME/api/overseas/pileuser/delete")
    Observable<Response<Object>> deletePile(@Body RequestBody body );

    @POST("charge-service/app/findByChargePointCode")
    Observable<ResponseNew<ChargePointVO>> findByChargePointCode(@Body Request body );

    /**
     * bind and sendWifi post the same body type to the same path, so both send the same kind of
     * request and differ only in name.
     */
    @POST("PILEHOME/api/pileuser/add")
    Observable<Response<Object>> bind(@Body RequestBody body );

    @POST("PILEHOME/api/pileuser/add")
    Observable<Response<Object>> sendWifi(@Body RequestBody body );

    @POST("PILEHOME/api/pileuser/editconnectway")
    Observable<Response<Object>> resetWifi(@Body RequestBody body );

    @POST("charge-service/app/networkingMode")
    Observable<ResponseNew<Object>> networkingMode(@Body Request body );

    /**
     * The two sendBle overloads hit unrelated routes: setUserCharge here and the overseas
     * pileuser/add below, which is also a different path from bind's pileuser/add.
     */
    @POST("charge-service/app/setUserCharge")
    Observable<ResponseNew<Object>> sendBle(@Body Request body );

    @POST("PILEHOME/api/overseas/pileuser/add")
    Observable<Response<Object>> sendBle(@Body RequestBody body );

    /**
     * The PILEHOME booking calls (list, edit, add, delete) have no counterpart in the new family.
     */
    @POST("PILEHOME/api/bookcharge/list")
    Observable<Response<List<SubscrbeItem>>> subscribeList(@Body RequestBody body);

    @POST("PILEHOME/api/bookcharge/edit")
    Observable<Response<Object>> editSubscribe(@Body RequestBody body);
    @POST("PILEHOME/api/bookcharge/add")
    Observable<Response<Object>> addSubscribe(@Body RequestBody body);

    @POST("PILEHOME/api/overseas/pileuser/check")
    Observable<Response<Object>> checkPileBle(@Body RequestBody body);

    /**
     * The id is placed into the URL path, URL-encoded by Retrofit by default, and this GET carries
     * no body.
     */
    @GET("PILEHOME/api/bookcharge/delete/{id}")
    Observable<Response<Object>> deleteSubscribe(@Path("id") String id);

    @POST("PILEHOME/api/pileorder/page")
    Observable<Response<ChargeLogBean>> getChargeList(@Body RequestBody body );

    @POST("charge-service/app/currentList")
    Observable<ResponseNew<List<String>>> getCurrentList(@Body Request body );

    @POST("charge-service/app/getChargingDuration")
    Observable<ResponseNew<String>> getChargingDuration(@Body Request body );

    @POST("charge-service/app/messageNotification")
    Observable<ResponseNew<List<MsgNotifyBean>>> messageNotification(@Body Request body );

    /**
     * Returns the pile's settings as a ChargePointSetting, while setTimeZone below only reports
     * success through an Object payload.
     */
    @POST("charge-service/app/chargePointSetting")
    Observable<ResponseNew<ChargePointSetting>> chargePointSetting(@Body Request body );

    @POST("charge-service/app/setTimeZone")
    Observable<ResponseNew<Object>> setTimeZone(@Body Request body );

    /**
     * Yields a ServerBean for the supplied time zone, matching the time zones listTimeZone
     * returns.
     */
    @POST("charge-service/app/getServerUrlByTimeZone")
    Observable<ResponseNew<ServerBean>> getServerUrlByTimeZone(@Body Request body );

    @POST("charge-service/app/setUserChargeShare")
    Observable<ResponseNew<Object>> setUserChargeShare(@Body Request body );

    @POST("charge-service/app/listUserChargeShare")
    Observable<ResponseNew<List<FriendsBean>>> listUserChargeShare(@Body Request body );

    /**
     * Two share removals exist: this one targets a user and charge point pair, the next deletes a
     * share by whatever key its Request carries.
     */
    @POST("charge-service/app/deleteUserChargeShareByUserIdChargePointCode")
    Observable<ResponseNew<Object>> deleteSharePile(@Body Request body );

    @POST("charge-service/app/deleteUserChargeShare")
    Observable<ResponseNew<Object>> deleteUserChargeShare(@Body Request body );

    @POST("charge-service/app/firmwareUpgradeNotification")
    Observable<ResponseNew<UpdateDetail>> firmwareUpgradeNotification(@Body Request body );

    @POST("charge-service/charge/getChargeStatusInfo")
    Observable<ResponseNew<ChargeStatusInfoBean>> getChargeStatusInfo(@Body Request body );

    @POST("charge-service/app/submitReservation")
    Observable<ResponseNew<Object>> submitReservation(@Body Request body );

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike every other endpoint here.
     */
    @POST("/charge-service/app/getChargeDetail")
    Observable<ResponseNew<ChargeDetailNewBean>> chargeDetail(@Body Request body );

    @POST("PILEHOME/api/pileorder/checkorder")
    Observable<Response<ChargeDetailBean>> chargeDetail(@Body RequestBody body );

    /**
     * The pile code is placed into the URL path, and the status comes back as a bare String.
     */
    @GET("PILEHOME/api/pileorder/status/{pileCode}")
    Observable<Response<String>> chargeStatus(@Path("pileCode") String pileCode );

    @POST("PILEHOME/api/pile/cmd")
    Observable<Response<ChargeBack>> toCharge(@Body RequestBody body );

    /**
     * Time zones arrive grouped as a map from a String key to lists of AdditionalProp.
     */
    @POST("dict-service/dict/listTimeZone")
    Observable<ResponseNew<Map<String, List<AdditionalProp> >>> listTimeZone(@Body Request body );

    @POST("charge-service/charge_point/checkCanUse")
    Observable<ResponseNew<CheckCanUseBean>> checkCanUse(@Body Request body );

    @POST("charge-service/saleOrder/addSaleOrder")
    Observable<ResponseNew<Object>> addSaleOrder(@Body Request body );

    /**
     * Returns the same ChargeLogBean page shape as the PILEHOME getChargeList, but through the
     * ResponseNew wrapper.
     */
    @POST("charge-service/charge_order/listPagedChargeOrderByUserId")
    Observable<ResponseNew<ChargeLogBean>> listPagedChargeOrderByUserId(@Body Request body );
}
