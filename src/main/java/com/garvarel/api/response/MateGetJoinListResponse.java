/*
 * Reply that carries the JoinMate entries read from the camelCase key joinActivityList. The field
 * stays null, not empty, when the key is absent.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.JoinMate;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MateGetJoinListResponse extends BaseResponse2 {

    @SerializedName("joinActivityList")
    private List<JoinMate> joinActivityList;

    public List<JoinMate> getJoinActivityList() {
        return joinActivityList;
    }

    public void setJoinActivityList(List<JoinMate> joinActivityList) {
        this.joinActivityList = joinActivityList;
    }
}
