package com.garvarel.api.base;

import com.google.gson.annotations.SerializedName;

/**
 * What every response body carries beside its own fields: whether the call succeeded and, when it
 * did not, the error code, the sub code and the message for the user.
 */
public class BaseResponse2 {
    @SerializedName("success")
    private boolean success;
    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("subCode")
    private String subCode;
    @SerializedName("subMsg")
    private String subMsg;
    @SerializedName("msg")
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getSubCode() {
        return subCode;
    }

    public String getSubMsg() {
        return subMsg;
    }

    public String getMsg() {
        return msg;
    }
}
