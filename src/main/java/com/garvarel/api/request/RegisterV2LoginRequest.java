/*
 * Builds the sign-in POST. Callers set the login name, password, device info and source, and
 * getParams turns them into four form fields. RegisterV2LoginTask sends the request and delivers
 * the parsed RegisterV2LoginResponse.
 */
package com.garvarel.api.request;

import com.android.volley.Request.Method;
import com.garvarel.api.base.ApiRequest2;
import com.garvarel.api.response.RegisterV2LoginResponse;

import java.util.Map;

public class RegisterV2LoginRequest extends ApiRequest2 {
	public void setSource(Integer source) {
		this.source = source;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setLoginName(String loginName) {
		this.loginName = loginName;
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
	/**手机唯识别码*/
	private String deviceInfo;
	private Integer source;
	public RegisterV2LoginRequest(String url) {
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
	 * The password is sent under the key passWord with a capital W, while the registration
	 * requests use password; editing that string changes the field name the server receives. All
	 * four keys are always written, with an empty string for a null field.
	 */
	@Override
	public Map<String, String> getParams() {
		if (password != null)
			setParam("passWord", valueToString(password));
		else 
			setParam("passWord", "");
		if (loginName != null)
			setParam("loginName", valueToString(loginName));
		else 
			setParam("loginName", "");
		if (deviceInfo != null)
			setParam("deviceInfo", valueToString(deviceInfo));
		else 
			setParam("deviceInfo", "");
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
	public Class<RegisterV2LoginResponse> getResponseClazz() {
		return RegisterV2LoginResponse.class;
	}

	@Override
	public String getRestUrl() {
		return "https://api.app.example/v1/registerV2/login";
	}
}
