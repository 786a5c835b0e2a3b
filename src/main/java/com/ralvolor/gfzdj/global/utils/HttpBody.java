package com.ralvolor.gfzdj.global.utils;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds a JSON request body from key/value pairs:
 * {@code new HttpBody().addParams("pileCode", code).addParams("pageSize", 10).toBody()}.
 */
public class HttpBody {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final JSONObject params = new JSONObject();

    /**
     * Adds or replaces one value. A null value is kept as JSON null, so the key is still sent.
     *
     * @throws JSONException when the key is null or the value is a non-finite number
     */
    public HttpBody addParams(String key, Object value) throws JSONException {
        params.put(key, value == null ? JSONObject.NULL : value);
        return this;
    }

    /**
     * The values added so far as a JSON object, with media type application/json; charset=utf-8.
     */
    public RequestBody toBody() {
        return RequestBody.create(params.toString(), JSON);
    }
}
