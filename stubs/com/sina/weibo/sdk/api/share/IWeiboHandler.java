package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo SDK's handler interfaces.
 */
public interface IWeiboHandler {

    /**
     * Receives the result of a share that the Weibo client hands back to the app.
     */
    interface Response {
        void onResponse(BaseResponse response);
    }
}
