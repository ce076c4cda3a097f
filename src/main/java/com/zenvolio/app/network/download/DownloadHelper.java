/*
 * Starts an asynchronous xUtils download of a URL into a local file path and returns the handler
 * that can cancel it.
 */
package com.zenvolio.app.network.download;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

public class DownloadHelper {
    public static HttpHandler<File> download(String url, String path, RequestCallBack<File> callBack) {
        return new HttpUtils().download(url, path, true, false, callBack);
    }
}
