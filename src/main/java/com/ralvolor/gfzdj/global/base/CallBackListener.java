/*
 * Delivers an async result, either onSuccess with the typed response or onError with a message
 * string.
 */
package com.ralvolor.gfzdj.global.base;

public interface CallBackListener<T> {



    void onSuccess(T response);



    void onError(String result);
}
