/*
 * Wraps a list of NeedPayInfo bound from the JSON key "list"; the getter returns that stored list
 * itself, and it is null if the key is missing.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.NeedPayInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityGetNeedPayResponse extends BaseResponse2 {
	@SerializedName("list")
    private List<NeedPayInfo> list;
    
    public List<NeedPayInfo> getList() {
    	return list;
    }
    
    public void setList(List<NeedPayInfo> list) {
    	this.list = list;
    }
}
