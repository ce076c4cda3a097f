/*
 * Reply that carries a message string and an Integer read from the JSON key stauts. Both stay null
 * when their keys are absent.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.google.gson.annotations.SerializedName;

public class ForgetV2SendCodeResponse extends BaseResponse2 {

    @SerializedName("message")
    private String message;
    /**
     * The key string stauts must match the server's JSON exactly. Renaming the field is safe, but
     * changing the annotation's key is not.
     */
    @SerializedName("stauts")
    private Integer stauts;

    public String getMessage() {
        return message;
    }

    public Integer getStauts() {
        return stauts;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStauts(Integer stauts) {
        this.stauts = stauts;
    }
}
