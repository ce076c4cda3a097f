/*
 * Describes a paged POST call to the mate getJoinList endpoint. It holds four Long identifiers
 * plus the Integer values pageSize and pageNum, each set through its own setter. getParams turns
 * all six into strings in the inherited params map, and getResponseClazz names
 * MateGetJoinListResponse. Headers and path parameters are passed through from ApiRequest2.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.MateGetJoinListResponse;

import java.util.Map;

public class MateGetJoinListRequest extends ApiRequest2 {
    private Long  mateId;
    private Long  iid;
    private Long  uid;
    private Long  rid;
    /**
     * pageSize and pageNum are sent exactly as set. No default page or range check happens here,
     * so a null value goes out as an empty string and zero or negative values pass through
     * unchanged.
     */
    private Integer  pageSize;
    private Integer  pageNum;
    
    public MateGetJoinListRequest(String TAG) {
    	super(TAG);
    }

    public void setPageSize(Integer pageSize) {
    	this.pageSize = pageSize;
    }

    public void setMateId(Long mateId) {
    	this.mateId = mateId;
    }

    public void setPageNum(Integer pageNum) {
    	this.pageNum = pageNum;
    }

    public void setIid(Long iid) {
    	this.iid = iid;
    }

    public void setUid(Long uid) {
    	this.uid = uid;
    }

    public void setRid(Long rid) {
    	this.rid = rid;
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
     * Each field is read when this method runs. Example: with mateId set to 7, pageNum set to 1,
     * pageSize set to 20 and the rest null, the map holds the three converted values and empty
     * strings under "iid", "uid" and "rid".
     */
    @Override
    public Map<String, String> getParams() {
      	if (mateId != null) {
            setParam("mateId", valueToString(mateId));
        } else {
        	setParam("mateId", "");
        }

      	if (iid != null) {
            setParam("iid", valueToString(iid));
        } else {
        	setParam("iid", "");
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

      	if (pageSize != null) {
            setParam("pageSize", valueToString(pageSize));
        } else {
        	setParam("pageSize", "");
        }

      	if (pageNum != null) {
            setParam("pageNum", valueToString(pageNum));
        } else {
        	setParam("pageNum", "");
        }

        return params;
    }
    
    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }
    
    @Override
    public Class<MateGetJoinListResponse> getResponseClazz() {
        return MateGetJoinListResponse.class;
    }
    
    /**
     * The URL is fixed and has no placeholders.
     */
    @Override
    public String getRestUrl() {
        return "https://api.service.example/v1/mate/getJoinList";
    }
    
}
