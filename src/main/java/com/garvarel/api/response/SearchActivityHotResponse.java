/*
 * Response whose only added value is the JSON array "objs", decoded by Gson into HotObj items, on
 * top of what BaseResponse2 declares.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.HotObj;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchActivityHotResponse extends BaseResponse2
{
	
	/**
	 * Null, not empty, when the JSON has no "objs" key; check before iterating.
	 */
	@SerializedName(value="objs")
	private List<HotObj>           objs;

	public SearchActivityHotResponse()
	{
	}

	/**
	 * @return the objs
	 */
	public List<HotObj> getObjs()
	{
		return objs;
	}

	/**
	 * @param objs the objs to set
	 */
	public void setObjs(List<HotObj> objs)
	{
		this.objs = objs;
	}

}
