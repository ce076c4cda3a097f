package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the old WeChat SDK's sign-in request and answer holder.
 */
public class SendAuth {

    /**
     * A sign-in request: the scope asked for and a state that comes back with the answer.
     */
    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    /**
     * The answer to a sign-in: a code to exchange at WeChat's server for the account, and the
     * request's state.
     */
    public static class Resp extends BaseResp {
        public String code;
        public String state;
    }
}
