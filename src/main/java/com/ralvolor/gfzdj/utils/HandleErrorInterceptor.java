/*
 * Reads each response body as JSON and throws MyException for any "code" other than "0000". Code
 * "9999" maps to a localized server-error text; other codes use the body's "message". Bodies that
 * cannot be parsed pass through unchanged.
 */
package com.ralvolor.gfzdj.utils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ralvolor.zdjczb.R;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理错误的Interceptor，比如200错误、服务器异常等等
 */

public class HandleErrorInterceptor extends ResponseBodyInterceptor{
    @Override
    Response intercept(Response response, String url, String content) {

        try {
            JSONObject o = new JSONObject(content);
            String returnCode = o.optString("code");
            String msg;

            // 9999，服务器异常
            if (returnCode.equals("9999")) {
                throw new MyException(returnCode, StringUtils.getString(R.string.server_error));
            }
            // A missing "code" reads as "", so it also lands here. If "message" is then absent,
            // JSONException is caught and the response is returned.
            if (!returnCode.equals("0000")) {
                LogUtils.d(content);
                msg = o.getString("message");
                throw new MyException(returnCode, msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
