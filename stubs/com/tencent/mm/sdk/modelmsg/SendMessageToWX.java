package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the old WeChat SDK's share request and answer holder.
 */
public class SendMessageToWX {

    /**
     * A message to share; scene 0 is a chat, 1 the moments timeline.
     */
    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;
        public WXMediaMessage message;
        public int scene;
    }

    /**
     * The answer to a share (errCode 0 sent).
     */
    public static class Resp extends BaseResp {
    }
}
