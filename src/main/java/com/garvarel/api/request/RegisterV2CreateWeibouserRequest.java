/*
 * Builds a registerV2 account-creation POST on the create_weibouser path. Setters fill the login
 * name, password, device identifier and device info, and getParams writes nine form fields.
 * RegisterV2CreateWeibouserTask sends the request and returns a RegisterV2CreateWeibouserResponse.
 * The key set and order are the same as in the other registerV2 create requests, so the bodies
 * differ only in their values.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.RegisterV2CreateWeibouserResponse;

import java.util.Map;

public class RegisterV2CreateWeibouserRequest extends ApiRequest2 {
	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setRegistImei(String registImei) {
		this.registImei = registImei;
	}
	public void setDeviceInfo(String deviceInfo) {
		this.deviceInfo = deviceInfo;
	}
	/*
	 * 手机号
	 */
	private String loginName;
	/*
	 * 登录密码
	 */
	private String password;
	/*
	 * 手机识别码
	 */
	private String registImei;
	/*
	 * 设备信息
	 */
	private String deviceInfo;     
	
	private String verifyCode;                                                   
	private String inviteCode;                                                   
	private Integer type;                                                        
	private String sellerCode;                                                   
	private Integer source;   
	public RegisterV2CreateWeibouserRequest(String url) {
		super(url);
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
	 * Writes all nine keys in a fixed order, beginning with verifyCode. Each null field becomes an
	 * empty string rather than being skipped; for example, with the four settable fields filled,
	 * verifyCode, inviteCode, type, sellerCode and source are still sent, each empty.
	 */
	@Override
	public Map<String, String> getParams() {
		if (verifyCode != null)
			setParam("verifyCode", valueToString(verifyCode));
		else 
			setParam("verifyCode", "");
		if (loginName != null)
			setParam("loginName", valueToString(loginName));
		else 
			setParam("loginName", "");
		if (password != null)
			setParam("password", valueToString(password));
		else 
			setParam("password", "");
		if (registImei != null)
			setParam("registImei", valueToString(registImei));
		else 
			setParam("registImei", "");
		if (inviteCode != null)
			setParam("inviteCode", valueToString(inviteCode));
		else 
			setParam("inviteCode", "");
		if (deviceInfo != null)
			setParam("deviceInfo", valueToString(deviceInfo));
		else 
			setParam("deviceInfo", "");
		if (type != null)
			setParam("type", valueToString(type));
		else 
			setParam("type", "");
		if (sellerCode != null)
			setParam("sellerCode", valueToString(sellerCode));
		else 
			setParam("sellerCode", "");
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

	/**
	 * The reply class. It agrees with the type argument RegisterV2CreateWeibouserTask gives to
	 * AuthenticatedRequest.
	 */
	@Override
	public Class<RegisterV2CreateWeibouserResponse> getResponseClazz() {
		return RegisterV2CreateWeibouserResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "https://api.app.example/v1/registerV2/create_weibouser";
	}
}
