package com.garvarel.api.response;

import com.garvarel.api.base.BaseResponse2;
import com.google.gson.annotations.SerializedName;

public class RegisterV2SendCodeResponse extends BaseResponse2
{
	
	@SerializedName(value="message")
	private String         message;

	/**
	 * The JSON key is spelled "stauts" and must match exactly; correcting the spelling here alone
	 * would leave the field null.
	 */
	@SerializedName(value="stauts")
	private Integer        stauts;

	/**
	 * No-argument constructor used by Gson.
	 */
	public RegisterV2SendCodeResponse()
	{
	}

	/**
	 * @return the message
	 */
	public String getMessage()
	{
		return message;
	}

	/**
	 * @return the stauts
	 */
	public Integer getStauts()
	{
		return stauts;
	}

	/**
	 * @param message the message to set
	 */
	public void setMessage(String message)
	{
		this.message = message;
	}

	/**
	 * @param stauts the stauts to set
	 */
	public void setStauts(Integer stauts)
	{
		this.stauts = stauts;
	}

}
