/*
 * Request that enters one online video, sending the same iid, rid and roomNo keys as
 * VideoDeleteParam plus a during value; the reply is read as VideoDetailResponse.
 */
package com.zenvolio.app.network.restful.request.livevideo;

import com.zenvolio.app.network.restful.BaseApiParam;

public class VideoDetailParam extends BaseApiParam {
    @Override
    public Class getResponseClazz() {
        return VideoDetailResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://live.api.example/cloud/online/online.enter";
    }

    /**
     * The long is written in decimal form, so 3600 becomes "3600", matching the string values the
     * other setters put in params.
     */
    public void setDuring(long during) {
        this.params.put("during", String.valueOf(during));
    }

    public void setIid(String iid) {
        if(iid==null)
            this.params.put("iid", "");
        else
            this.params.put("iid", iid);
    }

    public void setRid(String rid) {
        if(rid==null)
            this.params.put("rid", "");
        else
            this.params.put("rid", rid);
    }

    public void setRoomNo(String roomNo) {
        if(roomNo==null)
            this.params.put("roomNo", "");
        else
            this.params.put("roomNo", roomNo);
    }
}
