package com.zenvolio.app.video.hls.request;

import com.zenvolio.app.network.restful.ApiResponse;
import com.zenvolio.app.network.restful.BaseApiParam;

/**
 * Tells the live server that a file of a room is in object storage: fileType 2 is the room's
 * cover, 3 a TS segment with its playlist index and its duration in milliseconds.
 */
public class UploadFileParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return ApiResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://live.api.example/cloud/online/online.upload";
    }

    public void setIid(long iid) {
        this.params.put("iid", String.valueOf(iid));
    }

    public void setRoomNo(String roomNo) {
        this.params.put("roomNo", roomNo == null ? "" : roomNo);
    }

    public void setFileType(int fileType) {
        this.params.put("fileType", String.valueOf(fileType));
    }

    public void setIndex(int index) {
        this.params.put("index", String.valueOf(index));
    }

    public void setDuration(int duration) {
        this.params.put("duration", String.valueOf(duration));
    }

    public void setUrl(String url) {
        this.params.put("url", url == null ? "" : url);
    }
}
