/*
 * Holds a configuration reply: a JSON text string, an update flag and a timestamp, each bound by
 * Gson from its annotated key. The text is not parsed further here.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.google.gson.annotations.SerializedName;

public class ConfigGetV2Response extends BaseResponse2 {
	/**
	 * Because the field is a String, Gson only accepts a JSON string under this key; callers parse
	 * its contents themselves.
	 */
	@SerializedName("confMapJsonStr")
    private String confMapJsonStr;
	/**
	 * isUpdate is a Boolean wrapper and is null when the key is absent.
	 */
	@SerializedName("isUpdate")
    private Boolean isUpdate;
	@SerializedName("timestamp")
    private Long timestamp;
    
    public String getConfMapJsonStr() {
    	return confMapJsonStr;
    }
    
    public Boolean getIsUpdate() {
    	return isUpdate;
    }
    
    public Long getTimestamp() {
    	return timestamp;
    }
    
    public void setConfMapJsonStr(String confMapJsonStr) {
    	this.confMapJsonStr = confMapJsonStr;
    }
    
    public void setIsUpdate(Boolean isUpdate) {
    	this.isUpdate = isUpdate;
    }
    
    public void setTimestamp(Long timestamp) {
    	this.timestamp = timestamp;
    }
}
