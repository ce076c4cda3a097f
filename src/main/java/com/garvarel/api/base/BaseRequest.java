package com.garvarel.api.base;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.Response;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequest<T> extends Request<T> {
    protected String apiUrl;
    private Map<String, String> headers = new HashMap<String, String>();
    private Map<String, String> params = new HashMap<String, String>();
    private Map<String, String> pathParams = new HashMap<String, String>();
    private final Gson mGson;
    private final Class<T> mClazz;
    private final Response.Listener<T> mListener;
    private Long baseRoleId = 0L;

    public BaseRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mClazz = clazz;
        mListener = listener;
        mGson = new Gson();
        this.apiUrl = url;
    }

    public BaseRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener, Gson gson) {
        // method 为请求方式，0 表示 GET 请求
        super(method, url, errorListener);
        mClazz = clazz;
        mListener = listener;
        mGson = gson;
        this.apiUrl = url;
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }

    public Long getBaseRoleId() {
        return baseRoleId;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public String getUrl() {
        if (getBaseRoleId() > 0L && getMethod() == Method.GET) {
            //获取已填充路径中是否有baseRoleId,有了后台能处理对应地址，则不再加入该参数
            if (null != pathParams && pathParams.containsKey("baseRoleId") && apiUrl.indexOf("baseRoleId") == -1) {
                //根据是否带问号来判断，如果有则先判断是否用&结尾，无则添加后再加一个&
                if (apiUrl.indexOf("?") > -1) {
                    if (!apiUrl.endsWith("&")) {
                        apiUrl += "&";
                    }
                    apiUrl += "baseRoleId=" + getBaseRoleId();
                } else {
                    apiUrl += "?baseRoleId=" + getBaseRoleId();
                }
            }
        }
        return apiUrl;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response result = null;
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

            result = Response.success(
                    mGson.fromJson(json, mClazz),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            result = Response.error(new ParseError(e));
        } catch (JsonSyntaxException jsonException) {
            result = Response.error(new ParseError(jsonException));
        }
        return result;
    }

    public void setBaseRoleId(Long baseRoleId) {
        if (getMethod() == Method.GET) {
            this.baseRoleId = baseRoleId;
            setPathParam("baseRoleId", String.valueOf(baseRoleId));
        } else {
            setParam("baseRoleId", String.valueOf(baseRoleId));
        }
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    public void setHeaders(Map<String, String> headers) {
        if (headers != null) this.headers.putAll(headers);
    }

    public void setParam(String name, String value) {
        params.put(name, value);
    }

    public void setParams(Map<String, String> params) {
        if (params != null) this.params = params;
    }

    public void setPathParam(String name, String value) {
        pathParams.put(name, value);
    }

    public void setPathParams(Map<String, String> pathParams) {
        if (pathParams != null) this.pathParams = pathParams;
    }
}
