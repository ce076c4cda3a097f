package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchWordsHotResponse extends BaseResponse2
{

	/** ret */
	@SerializedName(value="ret")
	private List<String>                 ret;

	/**
	 * A second string list under its own key, parsed apart from "ret"; either may be null alone.
	 */
	@SerializedName(value="ret1")
	private List<String>                 ret1;
	
	/**
	 * No-argument constructor used by Gson.
	 */
	public SearchWordsHotResponse()
	{
	}
	
	/**
	 * @return the ret
	 */
	public List<String> getRet()
	{
		return ret;
	}

	/**
	 * @return the ret1
	 */
	public List<String> getRet1()
	{
		return ret1;
	}

	/**
	 * @param ret the ret to set
	 */
	public void setRet(List<String> ret)
	{
		this.ret = ret;
	}

	/**
	 * @param ret1 the ret1 to set
	 */
	public void setRet1(List<String> ret1)
	{
		this.ret1 = ret1;
	}

}
