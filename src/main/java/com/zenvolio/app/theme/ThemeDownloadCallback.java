/*
 * Receives the result of one role's theme zip download and then moves the theme chain on to the
 * next role. It keeps the paths and the loadTheme arguments it was built with. Those arguments are
 * handed unchanged to the retry task, so the same handler, activity and role list carry through
 * the whole chain.
 */
package com.zenvolio.app.theme;

import android.os.Handler;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.util.ZipUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.IOException;
import java.util.List;

final class ThemeDownloadCallback extends RequestCallBack<File> {
    final String tempPath;
    final String zipPath;
    final String archivePath;
    final String themeDir;
    final int index;
    final Handler handler;
    final BaseActivity activity;
    final List<UserRole> roles;

    ThemeDownloadCallback(String tempPath, String zipPath, String archivePath, String themeDir, int index, Handler handler, BaseActivity activity, List<UserRole> roles) {
        this.tempPath = tempPath;
        this.zipPath = zipPath;
        this.archivePath = archivePath;
        this.themeDir = themeDir;
        this.index = index;
        this.handler = handler;
        this.activity = activity;
        this.roles = roles;
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        // 206 (partial content) counts as success along with 200; any other status leaves the
        // files as they are, but the chain still moves on.
        if (responseInfo.statusCode == 200||responseInfo.statusCode==206) {
            // The download lands at tempPath, which is zipPath plus "temp", and only takes the
            // .zip name once the status is good.
            new File(tempPath).renameTo(new File(zipPath));
            try {
                // The zip is unpacked into the private theme directory, where loadTheme looks for
                // themeDir/style to tell whether a style is installed. An unzip error is only
                // printed.
                ZipUtil.unzip(new File(archivePath), themeDir);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Every outcome here moves on after five seconds to index + 1, so a role is never
        // downloaded twice in one chain.
        handler.postDelayed(new DownloadSuccessRetry(this, index + 1), 5000);
    }

    @Override
    public void onFailure(HttpException exception, String msg) {
        int nextIndex = index + 1;
        // A failed role is not tried again; the chain skips to the next index after the same
        // five-second delay.
        handler.postDelayed(new DownloadFailureRetry(this, nextIndex), 5000);
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

}
