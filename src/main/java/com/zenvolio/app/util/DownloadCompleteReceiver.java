package com.zenvolio.app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Told by the DownloadManager that a download ended; ApkDownloader then installs the new apk.
 */
class DownloadCompleteReceiver extends BroadcastReceiver {

    final ApkDownloader downloader;

    DownloadCompleteReceiver(ApkDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        downloader.installDownloadedApk();
    }
}
