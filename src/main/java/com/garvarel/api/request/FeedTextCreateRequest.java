/*
 * Describes a POST that creates a text feed. Callers fill the optional fields through setters, in
 * any order. getParams then turns every field into a parameter, while getHeaders and getPathParams
 * hand back the inherited maps as they are. No field is required, and the URL has no placeholders,
 * so every value is sent through getParams. getResponseClazz names FeedTextCreateResponse as the
 * type to read the reply into.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.FeedTextCreateResponse;

import java.util.Map;

public class FeedTextCreateRequest extends ApiRequest2 {

	public FeedTextCreateRequest(String restUrl) {
		super(restUrl);
	}
	
	//是否属于部落
	private Boolean isBelongClub;
	/**
	 * Longitude, sent under lng alongside lat; both are Float and go through valueToString.
	 */
	private Float lng;
	//部落ID
	private Long belongId;
	//内容
	private String feedContent;
	private Float lat;
	//手机类型
	private String phoneType;
	//触发来源
	private String source;
	//角色id
	private String notifyRoleIds;

	public void setIsBelongClub(Boolean isBelongClub) {
		this.isBelongClub = isBelongClub;
	}
  
	public void setLng(Float lng) {
		this.lng = lng;
	}
  
	public void setBelongId(Long belongId) {
		this.belongId = belongId;
	}
  
	public void setFeedContent(String feedContent) {
		this.feedContent = feedContent;
	}
  
	public void setLat(Float lat) {
		this.lat = lat;
	}
  
	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}
  
	public void setSource(String source) {
		this.source = source;
	}
  
	public void setNotifyRoleIds(String notifyRoleIds) {
		this.notifyRoleIds = notifyRoleIds;
	}
  
	@Override
	public String getRestUrl() {
		return "http://api.appserver.example/v1/feed_text/create";
	}

	@Override
	public Class<FeedTextCreateResponse> getResponseClazz() {
		return FeedTextCreateResponse.class;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

 	/**
 	 * Each of the eight fields is always written, even when unset: a null value becomes an empty
 	 * string, so the key set is the same on every call. For example, a request with only
 	 * feedContent set still sends belongId, lng, lat and the rest, each as an empty string.
 	 * Calling this twice writes the same keys again from the current field values.
 	 */
 	@Override
 	public Map<String, String> getParams() {
		if(belongId != null) {
			setParam("belongId", valueToString(belongId));
		} else {
			setParam("belongId","");
		}
 
		if(feedContent != null) {
			setParam("feedContent", valueToString(feedContent));
		} else {
			setParam("feedContent","");
		}
 
		if(lng != null) {
			setParam("lng", valueToString(lng));
		} else {
			setParam("lng","");
		}
 
		if(lat != null) {
			setParam("lat", valueToString(lat));
		} else {
			setParam("lat","");
		}
 
		if(phoneType != null) {
			setParam("phoneType", valueToString(phoneType));
		} else {
			setParam("phoneType","");
		}
 
		if(source != null) {
			setParam("source", valueToString(source));
		} else {
			setParam("source","");
		}
 
		if(isBelongClub != null) {
			setParam("isBelongClub", valueToString(isBelongClub));
		} else {
			setParam("isBelongClub","");
		}
 
		if(notifyRoleIds != null) {
			setParam("notifyRoleIds", valueToString(notifyRoleIds));
		} else {
			setParam("notifyRoleIds","");
		}
		return params;
	}

	@Override
	public int getMethod() {
		return Method.POST;
	}

	@Override
	public Map<String, String> getPathParams() {
		return pathParams;
	}

}
