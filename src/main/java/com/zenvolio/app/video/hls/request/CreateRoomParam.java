package com.zenvolio.app.video.hls.request;

import com.zenvolio.app.network.restful.BaseApiParam;

/**
 * Creates a live room, answered by a {@link CreateRoomResponse} that carries the room number.
 * An offline recording already has a local room number; it is sent as roomNo so the server
 * creates the room under it.
 */
public class CreateRoomParam extends BaseApiParam {

    @Override
    public Class getResponseClazz() {
        return CreateRoomResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://live.api.example/cloud/online/online.create";
    }

    public void setRid(Long rid) {
        this.params.put("rid", rid == null ? "" : String.valueOf(rid));
    }

    public void setIid(Long iid) {
        this.params.put("iid", iid == null ? "" : String.valueOf(iid));
    }

    public void setTitle(String title) {
        this.params.put("title", title == null ? "" : title);
    }

    public void setSummary(String summary) {
        this.params.put("summary", summary == null ? "" : summary);
    }

    public void setCover(String cover) {
        this.params.put("cover", cover == null ? "" : cover);
    }

    public void setAreaId(String areaId) {
        this.params.put("areaId", areaId == null ? "" : areaId);
    }

    public void setLongitude(double longitude) {
        this.params.put("longitude", String.valueOf(longitude));
    }

    public void setLatitude(double latitude) {
        this.params.put("latitude", String.valueOf(latitude));
    }

    public void setRoomNo(String roomNo) {
        this.params.put("roomNo", roomNo == null ? "" : roomNo);
    }
}
