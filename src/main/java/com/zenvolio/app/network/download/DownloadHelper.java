package com.zenvolio.app.network.download;

import com.lidroid.xutils.c.a.d_2;
import com.lidroid.xutils.c.c_2;

import java.io.File;

public class DownloadHelper {
    public static c_2 download(String url, String path, d_2<File> callBack) {
        return new com.lidroid.xutils.a_2().a(url, path, true, false, callBack);
    }
}
