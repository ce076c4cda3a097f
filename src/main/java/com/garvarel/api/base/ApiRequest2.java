package com.garvarel.api.base;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The RequestConfig behind every Params and Request class: the token, the headers, the body
 * parameters and the path parameters that fill the {name} placeholders of getRestUrl.
 */
public abstract class ApiRequest2 implements RequestConfig {
    protected Map<String, String> headers = new HashMap<String, String>();
    protected Map<String, String> params = new HashMap<String, String>();
    protected Map<String, String> pathParams = new HashMap<String, String>();
    private final String token;

    public ApiRequest2(String token) {
        this.token = token;
    }

    protected abstract String getRestUrl();

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public String getUrl() {
        String url = getRestUrl();
        for (Map.Entry<String, String> entry : getPathParams().entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue();
            try {
                value = URLEncoder.encode(value, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            url = url.replace("{" + entry.getKey() + "}", value);
        }
        return url;
    }

    public void setHeader(String name, String value) {
        headers.put(name, value);
    }

    /** A null value leaves the parameter out of the body, as an unset field is left out. */
    public void setParam(String name, String value) {
        if (value == null) {
            params.remove(name);
        } else {
            params.put(name, value);
        }
    }

    public void setPathParams(String name, String value) {
        pathParams.put(name, value);
    }

    protected String valueToString(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
