/*
 * Describes a POST call to the mate delete endpoint. It carries four Long identifiers (mateId,
 * uid, rid and iid), each set through its own setter. getParams writes all four into the inherited
 * params map, with an empty string standing in for any that are null. Headers and path parameters
 * stay as ApiRequest2 holds them.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.MateDeleteResponse;

import java.util.Map;

public class MateDeleteRequest extends ApiRequest2 {
    private Long  mateId;
    private Long  uid;
    private Long  rid;
    private Long  iid;
    
    public MateDeleteRequest(String TAG) {
    	super(TAG);
    }

    public void setMateId(Long mateId) {
    	this.mateId = mateId;
    }

    public void setUid(Long uid) {
    	this.uid = uid;
    }

    public void setRid(Long rid) {
    	this.rid = rid;
    }

    public void setIid(Long iid) {
    	this.iid = iid;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }
    
    @Override
    public int getMethod() {
        return Method.POST;
    }
    
    /**
     * Reads the fields at call time. Example: with only mateId set to 42, the map gets "mateId" as
     * valueToString(42), and "uid", "rid" and "iid" each get an empty string.
     */
    @Override
    public Map<String, String> getParams() {
      	if (mateId != null) {
            setParam("mateId", valueToString(mateId));
        } else {
        	setParam("mateId", "");
        }

      	if (uid != null) {
            setParam("uid", valueToString(uid));
        } else {
        	setParam("uid", "");
        }

      	if (rid != null) {
            setParam("rid", valueToString(rid));
        } else {
        	setParam("rid", "");
        }

      	if (iid != null) {
            setParam("iid", valueToString(iid));
        } else {
        	setParam("iid", "");
        }

        return params;
    }
    
    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }
    
    @Override
    public Class<MateDeleteResponse> getResponseClazz() {
        return MateDeleteResponse.class;
    }
    
    /**
     * The fixed URL has no placeholders, which is why the path parameters are never filled.
     */
    @Override
    public String getRestUrl() {
        return "https://api.service.example/v1/mate/delete";
    }
    
}
