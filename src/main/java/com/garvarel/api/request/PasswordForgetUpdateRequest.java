/*
 * Carries the update for a forgotten password. The caller sets the mobile number, new password,
 * verification code and source, and getParams flattens them into POST form fields. The reply is
 * mapped to PasswordForgetUpdateResponse, and PasswordForgetUpdateTask wraps an instance of this
 * class to send it.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.PasswordForgetUpdateResponse;

import java.util.Map;

public class PasswordForgetUpdateRequest extends ApiRequest2 {
	public void setSource(Integer source) {
		this.source = source;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
	/*
	 * 手机号
	 */
	private String mobile;
	/*
	 * 密码
	 */
	private String password;
	/*
	 * 验证码
	 */
	private String verifyCode;
	public PasswordForgetUpdateRequest(String url) {
		super(url);
	}

	private Integer type;      
	
	private Integer source;   
	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

	@Override
	public int getMethod() {
		return Method.POST;
	}

	/**
	 * Writes all five keys on every call in a fixed order, so the body always has the same shape.
	 * A null field goes out as an empty string, and the Integer source passes through
	 * valueToString just like the string fields.
	 */
	@Override
	public Map<String, String> getParams() {
		if (mobile != null)
			setParam("mobile", valueToString(mobile));
		else 
			setParam("mobile", "");
		if (password != null)
			setParam("password", valueToString(password));
		else 
			setParam("password", "");
		if (verifyCode != null)
			setParam("verifyCode", valueToString(verifyCode));
		else 
			setParam("verifyCode", "");
		if (type != null)
			setParam("type", valueToString(type));
		else 
			setParam("type", "");
		if (source != null)
			setParam("source", valueToString(source));
		else 
			setParam("source", "");
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		return pathParams;
	}

	@Override
	public Class<PasswordForgetUpdateResponse> getResponseClazz() {
		return PasswordForgetUpdateResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "https://api.app.example/v1/password_forget/update";
	}
}
