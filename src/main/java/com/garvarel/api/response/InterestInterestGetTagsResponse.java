/*
 * Reply with two independent string lists that Gson reads from the keys ret and ret1. Nothing here
 * links the two lists or checks their sizes. Each one is null when its key is missing.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InterestInterestGetTagsResponse extends BaseResponse2 {

    @SerializedName("ret")
    private List<String> ret;
    @SerializedName("ret1")
    private List<String> ret1;

    public List<String> getRet() {
        return ret;
    }

    public List<String> getRet1() {
        return ret1;
    }

    public void setRet(List<String> ret) {
        this.ret = ret;
    }

    public void setRet1(List<String> ret1) {
        this.ret1 = ret1;
    }
}
