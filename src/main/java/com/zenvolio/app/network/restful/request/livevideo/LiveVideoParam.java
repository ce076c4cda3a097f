/*
 * Request for a paged list of online videos; each setter writes a string into the inherited params
 * map, and the reply is read as a VideoListResponse.
 */
package com.zenvolio.app.network.restful.request.livevideo;

import com.zenvolio.app.network.restful.BaseApiParam;

public class LiveVideoParam extends BaseApiParam {


    @Override
    public Class getResponseClazz() {
        return VideoListResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://live.api.example/cloud/online/online.list";
    }

    public void setDuring(long during) {
        this.params.put("during", String.valueOf(during));
    }

    public void setIid(String iid) {
        // A null iid is stored as a two-space string, so the iid key is still present in params.
        if(iid==null)
            this.params.put("iid", "  ");
        else
            this.params.put("iid", iid);
    }

    public void setPageNo(int pageNo) {
        this.params.put("pageNo", String.valueOf(pageNo));
    }
}
