package com.garvarel.api.base;

import java.util.Map;

public interface RequestConfig {
    public Map<String, String> getHeaders();
    public int getMethod();
    public Map<String, String> getParams();
    public Map<String, String> getPathParams();
    public Class getResponseClazz();
    public String getToken();
    public String getUrl();
}
