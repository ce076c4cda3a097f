/*
 * Reply to the invite-friend request, holding a single string ret beside whatever BaseResponse2
 * carries.
 */
package com.zenvolio.app.network.restful.request.business;

import com.garvarel.api.base.BaseResponse2;

public class InvitationCodeGetResponse extends BaseResponse2{
    String ret;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }
}
