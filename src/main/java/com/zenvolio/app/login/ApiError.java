/*
 * Turns a JSON error body into an ApiError that holds its error, error_code and request strings,
 * and returns null for null or empty input.
 */
package com.zenvolio.app.login;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiError {
    public String error;
    public String errorCode;
    public String request;

    /**
     * Missing keys come back from optString as empty strings. Malformed JSON is only printed, so
     * the result is then an ApiError whose three fields stay null, not null itself.
     */
    public static ApiError parse(String errorString) {
        if (TextUtils.isEmpty(errorString)) {
            return null;
        }
        ApiError errorInfo = new ApiError();

        try {
            JSONObject jsonObject = new JSONObject(errorString);
            errorInfo.error = jsonObject.optString("error");
            errorInfo.errorCode = jsonObject.optString("error_code");
            errorInfo.request = jsonObject.optString("request");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return errorInfo;
    }

    @Override
    public String toString() {
        return "error: " + error + ", error_code: " + errorCode + ", request: " + request;
    }
}
