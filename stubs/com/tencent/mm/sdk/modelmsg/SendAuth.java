package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the old WeChat SDK's sign-in request holder.
 */
public class SendAuth {

    /**
     * A sign-in request: the scope asked for and a state that comes back with the answer.
     */
    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
