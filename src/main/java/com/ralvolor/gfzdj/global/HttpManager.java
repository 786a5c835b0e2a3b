/*
 * Runs Retrofit Observables on the io scheduler and delivers the results on the main thread as
 * callbacks: onSuccess with the payload, or onError with text for the user. It handles two reply
 * shapes: request compares Response's numeric status with 200, and requestNew compares
 * ResponseNew's code with Const.SUCCESS. Each subscription is added to the caller's
 * CompositeDisposable, so disposing that composite drops any pending callbacks.
 */
package com.ralvolor.gfzdj.global;

import com.google.gson.JsonParseException;
import com.ralvolor.gfzdj.global.base.BaseView;
import com.ralvolor.gfzdj.global.base.CallBackListener;
import com.ralvolor.gfzdj.utils.MyException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Sends a request off the main thread and hands its unwrapped reply, or a message for the user,
 * to the callback on the main thread. The subscription joins the presenter's disposables.
 */
public class HttpManager {
    /**
     * PILEHOME replies: status 200 is success.
     */
    public static final int STATUS_SUCCESS = 200;

    public <T> void request(Observable<Response<T>> observable, CompositeDisposable compositeDisposable,
                            BaseView<?> view, CallBackListener<T> callBack) {
        // Adding the subscription to the composite ties the request's lifetime to the presenter's
        // disposables.
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getStatus() == STATUS_SUCCESS) {
                        callBack.onSuccess(response.getResults());
                    } else {
                        callBack.onError(response.getMsg());
                    }
                }, throwable -> callBack.onError(errorMessage(throwable))));
    }

    public <T> void requestNew(Observable<ResponseNew<T>> observable, CompositeDisposable compositeDisposable,
                               BaseView<?> view, CallBackListener<T> callBack) {
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // equals is called on the constant, so a null code goes to onError instead of
                    // throwing.
                    if (Const.SUCCESS.equals(response.getCode())) {
                        callBack.onSuccess(response.getData());
                    } else {
                        callBack.onError(response.getMessage());
                    }
                }, throwable -> callBack.onError(errorMessage(throwable))));
    }

    private static String errorMessage(Throwable throwable) {
        throwable.printStackTrace();
        // A MyException's message is passed on unchanged; the other branches map network and parse
        // failures to fixed Const texts.
        if (throwable instanceof MyException) {
            return throwable.getMessage();
        } else if (throwable instanceof SocketTimeoutException) {
            return Const.time_out;
        } else if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            return Const.CAN_NOT_CONNECT_TO_SERVER;
        } else if (throwable instanceof HttpException) {
            int code = ((HttpException) throwable).code();
            // For example, 404 gives PAGE_NOT_EXIST, 503 gives SERVER_ERROR, and 401 or 400 give
            // REQUEST_FAILURE.
            return code == 404 ? Const.PAGE_NOT_EXIST : code >= 500 ? Const.SERVER_ERROR : Const.REQUEST_FAILURE;
        } else if (throwable instanceof JsonParseException) {
            return Const.DATA_PARSE_EXCEPTION;
        }
        // Every other throwable gets the generic failure text.
        return Const.REQUEST_FAILURE;
    }
}
