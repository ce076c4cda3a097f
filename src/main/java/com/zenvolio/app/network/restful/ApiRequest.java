package com.zenvolio.app.network.restful;

import android.text.TextUtils;

import com.b.a.a.j;
import com.b.a.aa;
import com.b.a.n;
import com.b.a.p;
import com.b.a.y;
import com.b.a.z;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.base.RequestConfig;
import com.google.gson.Gson;
import com.google.gson.ae;

import java.io.UnsupportedEncodingException;

/**
 * Turns each response body into an instance of the configured response class with Gson, and sends
 * the token as a parameter when one is set.
 */
public class ApiRequest<T> extends AuthenticatedRequest<T>{

	private final Gson mGson;
	private final Class<T> mClazz;

	public ApiRequest(RequestConfig requestConfig, aa<T> listener, z errorListener) {
		super(requestConfig, listener, errorListener);
		if (!TextUtils.isEmpty(requestConfig.getToken()))
			setParam("token", requestConfig.getToken());
		mGson = new Gson();
		mClazz = requestConfig.getResponseClazz();

	}

	@Override
	protected y<T> parseNetworkResponse(n response) {
		y<T> vo = null;
		try {
			// Decodes the bytes with the charset from the response headers; a charset the platform
			// doesn't know lands in the first catch.
			String jsonString = new String(response.b,
					j.a(response.c));
			vo = y.a(mGson.fromJson(jsonString, mClazz),
					j.a(response));
		} catch (UnsupportedEncodingException e) {
			// Encoding and JSON syntax failures both go back as an error result rather than a
			// thrown exception.
			vo = y.a(new p(e));
		} catch (ae e) {
			vo = y.a(new p(e));
		}
		return vo;
	}
}
