package com.zenvolio.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): the JSON of the answers. Every
 * answer carries the fields of the app's BaseResponse2: "success", and for a failure "errorCode",
 * "subCode", "subMsg" and "msg". How the app's MyResponseListener treats a failure:
 * errorCode "2" sends the user to the login page (the token is no longer valid); subCode
 * "need_login" too (a guest tried something that needs an account); errorCode "4" or "5" shows
 * subMsg to the user (but for subCode "5" with subMsg "Account does not exist", and for subCode
 * "login_name_not_unique", which the screens handle themselves); any other errorCode shows the
 * app's generic network error.
 */
public final class Json {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** The subMsg of an unknown account; the app compares it with its string account_not_exist. */
    public static final String ACCOUNT_NOT_EXIST = "Account does not exist";

    private Json() {
    }

    /** An ordered map of name/value pairs; a pair with a null value is left out. */
    public static Map<String, Object> obj(Object... namesAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            if (namesAndValues[i + 1] != null) {
                map.put((String) namesAndValues[i], namesAndValues[i + 1]);
            }
        }
        return map;
    }

    /** {"success":true}, to which the endpoint adds its fields. */
    public static Map<String, Object> ok() {
        return obj("success", true);
    }

    public static Map<String, Object> fail(String errorCode, String subCode, String subMsg) {
        return obj("success", false, "errorCode", errorCode, "subCode", subCode, "subMsg", subMsg, "msg", subMsg);
    }

    /** A request that a user can mend: the app shows subMsg. */
    public static Map<String, Object> invalid(String subCode, String subMsg) {
        return fail("4", subCode, subMsg);
    }

    /** The token is missing, unknown or no longer valid: the app opens its login page. */
    public static Map<String, Object> tokenInvalid() {
        return fail("2", "invalid_token", "Your login has expired, please log in again");
    }

    /** The call needs an account, and the caller is a guest: the app opens its login page. */
    public static Map<String, Object> needLogin() {
        return fail("3", "need_login", "Please log in first");
    }

    public static Map<String, Object> notFound(String subCode, String subMsg) {
        return fail("4", subCode, subMsg);
    }
}
