package com.zenvolio.app.video.hls.request;

import com.zenvolio.app.network.restful.BaseApiParam;

/**
 * Ends a live room: no more segments come, and the server keeps the recording for playback.
 */
public class EndLiveParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return EndLiveResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://live.api.example/cloud/online/online.end";
    }

    public void setIid(long iid) {
        this.params.put("iid", String.valueOf(iid));
    }

    public void setRoomNo(String roomNo) {
        this.params.put("roomNo", roomNo == null ? "" : roomNo);
    }
}
