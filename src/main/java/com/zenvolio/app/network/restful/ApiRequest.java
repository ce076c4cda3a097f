/*
 * Volley request that sends the configured token as a "token" parameter when one is set, and turns
 * the response body into an object of the class given by its RequestConfig. parseNetworkResponse
 * decodes the bytes with the charset from the response headers, maps the JSON with Gson, and
 * attaches cache entries derived from those same headers; decoding or JSON failures become a
 * ParseError.
 */
package com.zenvolio.app.network.restful;

import android.text.TextUtils;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.garvarel.api.base.AuthenticatedRequest;
import com.garvarel.api.base.RequestConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

public class ApiRequest<T> extends AuthenticatedRequest<T>{

	private final Gson mGson;
	private final Class<T> mClazz;

	public ApiRequest(RequestConfig requestConfig, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(requestConfig, listener, errorListener);
		if (!TextUtils.isEmpty(requestConfig.getToken()))
			setParam("token", requestConfig.getToken());
		mGson = new Gson();
		mClazz = requestConfig.getResponseClazz();

	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		Response<T> vo = null;
		try {
			String jsonString = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			vo = Response.success(mGson.fromJson(jsonString, mClazz),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			// Both decoding and JSON failures are reported through the error listener rather than
			// thrown.
			vo = Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			vo = Response.error(new ParseError(e));
		}
		return vo;
	}
}
