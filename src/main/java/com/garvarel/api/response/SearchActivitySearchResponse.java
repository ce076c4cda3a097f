/*
 * Response whose only added value is the JSON array "objs", decoded by Gson into SearchObj items,
 * on top of what BaseResponse2 declares.
 */
package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.garvarel.api.domain.SearchObj;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchActivitySearchResponse extends BaseResponse2
{
	
	/**
	 * Null, not empty, when the JSON has no "objs" key; check before iterating.
	 */
	@SerializedName(value="objs")
	private List<SearchObj>           objs;

	public SearchActivitySearchResponse()
	{
	}

	/**
	 * @return the objs
	 */
	public List<SearchObj> getObjs()
	{
		return objs;
	}

	/**
	 * @param objs the objs to set
	 */
	public void setObjs(List<SearchObj> objs)
	{
		this.objs = objs;
	}
	
}
