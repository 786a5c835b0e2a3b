package com.ralvolor.gfzdj.utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Base for interceptors that look at the text of every response. The body is read with
 * peekBody, so the caller still gets the whole body. Bodies that are not text (a media type other
 * than text/* or JSON, e.g. a firmware download) and empty bodies are passed through without
 * calling the hook.
 */
public abstract class ResponseBodyInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        if (body == null || !isText(body.contentType())) {
            return response;
        }
        String content = response.peekBody(Long.MAX_VALUE).string();
        if (content.isEmpty()) {
            return response;
        }
        return intercept(response, request.url().toString(), content);
    }

    private static boolean isText(MediaType type) {
        if (type == null) {
            return true;
        }
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.equals("json") || subtype.endsWith("+json");
    }

    /**
     * Called with the response, the request URL and the body text; returns the response to pass
     * on (usually the same one) or throws an unchecked exception to fail the call.
     */
    abstract Response intercept(Response response, String url, String content);
}
