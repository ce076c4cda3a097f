/*
 * Splits a URL into the text before its first colon, kept as host, and a map of query parameters
 * taken from the text after the last question mark.
 */
package com.zenvolio.app.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlParser {

    private String url;
    private Map<String, String> params = new HashMap<>();
    private String host;

    public UrlParser(String url) {
        this.url = url;
        // An empty URL, or one starting with ':', leaves host empty and is rejected by the next
        // check.
        String[] hostStr = this.url.split(":");
        if (hostStr != null && hostStr.length > 0) {
            host = hostStr[0];
        } else {
            throw new IllegalArgumentException("地址不正确");
        }
        if (TextUtils.isEmpty(host)) {
            throw new IllegalArgumentException("地址不正确");
        }
        String[] notCharArray = this.url.split("\\?");
        if (notCharArray != null && notCharArray.length > 0) {
            // The last piece is used, so a URL without '?' is parsed whole as the parameter
            // string; a pair like a=b=c keeps only b, and a part with no '=' is skipped. Example:
            // app:open?id=5&x gives {id=5}.
            String paramStr = notCharArray[notCharArray.length - 1];
            if (!TextUtils.isEmpty(paramStr)) {
                String[] paramPairs = paramStr.split("&");
                if (params != null && paramPairs.length > 0) {
                    for (int i = 0; i < paramPairs.length; i++) {
                        String[] pair = paramPairs[i].split("=");
                        if (pair.length > 1) {
                            // A later pair with the same key overwrites the earlier value.
                            params.put(pair[0], pair[1]);
                        }
                    }
                }
            }
        }
    }

    public String getParam(String key) {
        return params.get(key);
    }
}
