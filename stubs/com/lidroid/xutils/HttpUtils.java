package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * Stand-in for xUtils' HttpUtils, only its file download: starts a download of url into target
 * and hands back the HttpHandler that runs it.
 */
public class HttpUtils {

    public HttpUtils() {
    }

    public HttpHandler<File> download(String url, String target, RequestCallBack<File> callback) {
        return download(url, target, false, false, callback);
    }

    /**
     * autoResume continues a partly saved target file; autoRename is accepted but the file always
     * keeps the target name.
     */
    public HttpHandler<File> download(String url, String target, boolean autoResume, boolean autoRename,
                                      RequestCallBack<File> callback) {
        HttpHandler<File> handler = new HttpHandler<File>(url, target, autoResume, callback);
        handler.start();
        return handler;
    }
}
