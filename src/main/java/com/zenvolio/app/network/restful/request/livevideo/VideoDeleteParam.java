/*
 * Request to delete one online video, identified by iid, rid and roomNo; the reply is read as a
 * plain ApiResponse.
 */
package com.zenvolio.app.network.restful.request.livevideo;

import com.zenvolio.app.network.restful.ApiResponse;
import com.zenvolio.app.network.restful.BaseApiParam;

public class VideoDeleteParam extends BaseApiParam{
    @Override
    public Class getResponseClazz() {
        return ApiResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://live.api.example/cloud/online/online.app.delete";
    }

    /**
     * Each of the three setters stores an empty string in place of null, so these keys never map
     * to null through this class.
     */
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
