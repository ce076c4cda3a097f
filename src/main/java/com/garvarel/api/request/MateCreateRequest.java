/*
 * Describes a POST call to the mate create endpoint. Callers fill in any of sixteen optional
 * fields through the setters, and getParams then copies every field into the params map inherited
 * from ApiRequest2 as a string. getResponseClazz names MateCreateResponse as the response class.
 * Headers and path parameters come from ApiRequest2 unchanged, because this endpoint's URL has no
 * placeholders. Every field starts as null. A null field is written as an empty string rather than
 * left out, so each of the sixteen keys is set on every getParams call.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.MateCreateResponse;

import java.util.Map;

public class MateCreateRequest extends ApiRequest2 {
    private Long  iid;
    private Long  rid;
    private String  leaderName;
    private String  leaderPhone;
    private String  title;
    private String  address;
    /**
     * Longitude and latitude are held as Strings here, not numbers, and pass through valueToString
     * like the other fields.
     */
    private String  lng;
    private String  lat;
    private Long  startTime;
    private String  poster;
    private Integer  costType;
    private Integer  mateNum;
    private Integer  mateType;
    private String  tags;
    private String  introduce;
    private Integer  dataType;
    
    /**
     * TAG goes straight to ApiRequest2; this class never reads it.
     */
    public MateCreateRequest(String TAG) {
    	super(TAG);
    }

    public void setCostType(Integer costType) {
    	this.costType = costType;
    }

    public void setIid(Long iid) {
    	this.iid = iid;
    }

    public void setLeaderName(String leaderName) {
    	this.leaderName = leaderName;
    }

    public void setMateNum(Integer mateNum) {
    	this.mateNum = mateNum;
    }

    public void setRid(Long rid) {
    	this.rid = rid;
    }

    public void setLeaderPhone(String leaderPhone) {
    	this.leaderPhone = leaderPhone;
    }

    public void setMateType(Integer mateType) {
    	this.mateType = mateType;
    }

    public void setStartTime(Long startTime) {
    	this.startTime = startTime;
    }

    public void setTitle(String title) {
    	this.title = title;
    }

    public void setDataType(Integer dataType) {
    	this.dataType = dataType;
    }

    public void setAddress(String address) {
    	this.address = address;
    }

    public void setLng(String lng) {
    	this.lng = lng;
    }

    public void setLat(String lat) {
    	this.lat = lat;
    }

    public void setPoster(String poster) {
    	this.poster = poster;
    }

    public void setTags(String tags) {
    	this.tags = tags;
    }

    public void setIntroduce(String introduce) {
    	this.introduce = introduce;
    }

    /**
     * Returns the headers held by ApiRequest2 as they are; this class adds none of its own.
     */
    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }
    
    @Override
    public int getMethod() {
        return Method.POST;
    }
    
    /**
     * Fills the params map from the fields as they stand when the call is made, so every setter
     * has to run before the params are read. Example: with iid set to 5 and rid left null, "iid"
     * gets valueToString(5) and "rid" gets an empty string.
     */
    @Override
    public Map<String, String> getParams() {
      	// The same pattern repeats for every field: the value goes through valueToString when it
      	// is set, and an empty string is written when it is null, so the key is never missing.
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

      	if (leaderName != null) {
            setParam("leaderName", valueToString(leaderName));
        } else {
        	setParam("leaderName", "");
        }

      	if (leaderPhone != null) {
            setParam("leaderPhone", valueToString(leaderPhone));
        } else {
        	setParam("leaderPhone", "");
        }

      	if (title != null) {
            setParam("title", valueToString(title));
        } else {
        	setParam("title", "");
        }

      	if (address != null) {
            setParam("address", valueToString(address));
        } else {
        	setParam("address", "");
        }

      	if (lng != null) {
            setParam("lng", valueToString(lng));
        } else {
        	setParam("lng", "");
        }

      	if (lat != null) {
            setParam("lat", valueToString(lat));
        } else {
        	setParam("lat", "");
        }

      	if (startTime != null) {
            setParam("startTime", valueToString(startTime));
        } else {
        	setParam("startTime", "");
        }

      	if (poster != null) {
            setParam("poster", valueToString(poster));
        } else {
        	setParam("poster", "");
        }

      	if (costType != null) {
            setParam("costType", valueToString(costType));
        } else {
        	setParam("costType", "");
        }

      	if (mateNum != null) {
            setParam("mateNum", valueToString(mateNum));
        } else {
        	setParam("mateNum", "");
        }

      	if (mateType != null) {
            setParam("mateType", valueToString(mateType));
        } else {
        	setParam("mateType", "");
        }

      	if (tags != null) {
            setParam("tags", valueToString(tags));
        } else {
        	setParam("tags", "");
        }

      	if (introduce != null) {
            setParam("introduce", valueToString(introduce));
        } else {
        	setParam("introduce", "");
        }

      	if (dataType != null) {
            setParam("dataType", valueToString(dataType));
        } else {
        	setParam("dataType", "");
        }

        // Returns the inherited map itself, not a copy.
        return params;
    }
    
    /**
     * The fixed URL has no placeholders, so the path parameters are passed through without
     * additions.
     */
    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }
    
    @Override
    public Class<MateCreateResponse> getResponseClazz() {
        return MateCreateResponse.class;
    }
    
    @Override
    public String getRestUrl() {
        return "https://api.service.example/v1/mate/create";
    }
    
}
