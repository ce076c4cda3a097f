/*
 * Request for the invite-friend endpoint, carrying iid and rid as strings and naming
 * InvitationCodeGetResponse as the type of its reply.
 */
package com.zenvolio.app.network.restful.request.business;

import com.zenvolio.app.network.restful.BaseApiParam;

public class InvitationCodeGetParam extends BaseApiParam{
    @Override
    public Class getResponseClazz() {
        return InvitationCodeGetResponse.class;
    }

    @Override
    protected String getRestUrl() {
        return "http://store.example/api/shop/distributor/invite/friend";
    }

    public void setIid(String iid) {
        // A null id is stored as an empty string, so a non-null value is always put under the key.
        if (iid == null) params.put("iid", "");
        else
        params.put("iid", iid);
    }

    public void setRid(String rid) {
        if (rid == null) params.put("rid", "");
        else
        params.put("rid", rid);
    }
}
