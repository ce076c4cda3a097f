/*
 * Describes a paged POST call to the mate getList endpoint. Its fields are identifiers, a String
 * queryKey, a String multiTag, a moduleId, and the paging values pageSize and pageNum. getParams
 * copies all seven into the inherited params map as strings, with an empty string for any that are
 * null. getResponseClazz names MateGetListResponse, and headers and path parameters come from
 * ApiRequest2 unchanged.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.MateGetListResponse;

import java.util.Map;

public class MateGetListRequest extends ApiRequest2 {
    private Long  iid;
    private Long  rid;
    /**
     * queryKey and multiTag are passed through as given, without trimming or splitting in this
     * class.
     */
    private String  queryKey;
    private Integer  pageSize;
    private Integer  pageNum;
    private String  multiTag;
    private Long  moduleId;
    
    public MateGetListRequest(String TAG) {
    	super(TAG);
    }

    public void setPageSize(Integer pageSize) {
    	this.pageSize = pageSize;
    }

    public void setIid(Long iid) {
    	this.iid = iid;
    }

    public void setQueryKey(String queryKey) {
    	this.queryKey = queryKey;
    }

    public void setPageNum(Integer pageNum) {
    	this.pageNum = pageNum;
    }

    public void setRid(Long rid) {
    	this.rid = rid;
    }

    public void setMultiTag(String multiTag) {
    	this.multiTag = multiTag;
    }

    public void setModuleId(Long moduleId) {
    	this.moduleId = moduleId;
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
     * Writes all seven keys on every call, in field order. Example: with queryKey set to "run",
     * pageNum set to 2 and the rest null, the map gets "queryKey" as valueToString("run"),
     * "pageNum" as valueToString(2), and empty strings for the five other keys.
     */
    @Override
    public Map<String, String> getParams() {
      	if (iid != null) {
            setParam("iid", valueToString(iid));
        } else {
        	setParam("iid", "");
        }

      	if (rid != null) {
            setParam("rid", valueToString(rid));
        } else {
        	setParam("rid", "");
        }

      	if (queryKey != null) {
            setParam("queryKey", valueToString(queryKey));
        } else {
        	setParam("queryKey", "");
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

      	if (multiTag != null) {
            setParam("multiTag", valueToString(multiTag));
        } else {
        	setParam("multiTag", "");
        }

      	if (moduleId != null) {
            setParam("moduleId", valueToString(moduleId));
        } else {
        	setParam("moduleId", "");
        }

        // Returns the inherited map itself, so anything else already in it is returned along with
        // these seven keys.
        return params;
    }
    
    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }
    
    @Override
    public Class<MateGetListResponse> getResponseClazz() {
        return MateGetListResponse.class;
    }
    
    /**
     * The URL is fixed and has no placeholders, so the path parameters are not needed.
     */
    @Override
    public String getRestUrl() {
        return "https://api.service.example/v1/mate/getList";
    }
    
}
