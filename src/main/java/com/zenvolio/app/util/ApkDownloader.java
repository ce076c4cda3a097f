/*
 * Downloads an APK through the system DownloadManager and starts the package installer once that
 * download has succeeded. downloadApk clears the app directory, enqueues the request, and stores
 * the download id and generated file name in preferences under "downmanager_id" and
 * "downmanager_name". It then registers a receiver for the download-complete broadcast.
 * installDownloadedApk reads those two preferences back, so it relies on downloadApk having run
 * first. One lazily created instance holds the receiver and the DownloadManager handle that both
 * steps share.
 */
package com.zenvolio.app.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app880.R;

import java.io.File;

public class ApkDownloader {

    private static ApkDownloader instance;
    private BroadcastReceiver downloadReceiver;
    private DownloadManager downloadManager;

    private ApkDownloader() {
        // The receiver gets this instance, and the same object must later be passed to
        // unregisterReceiver, so it is created once here and not per download.
        downloadReceiver = new DownloadCompleteReceiver(this);
        downloadManager = (DownloadManager) AppApplication.getAppContext().getSystemService(
                Context.DOWNLOAD_SERVICE);
    }

    /**
     * synchronized so that two concurrent first calls cannot build two instances, each with its
     * own receiver.
     */
    public static synchronized ApkDownloader getInstance() {
        if (instance == null) {
            instance = new ApkDownloader();
        }

        return instance;
    }

    final void installDownloadedApk() {
        // 查下载状态
        DownloadManager.Query completeReq = new DownloadManager.Query();
        // Filters on the id saved by downloadApk; 0 is the fallback when none has been stored.
        completeReq.setFilterById(PreferenceUtil.getLong("downmanager_id", 0L));
        Cursor c = downloadManager.query(completeReq);

        // 下载完成
        if (c.moveToFirst() && c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) == 
                DownloadManager.STATUS_SUCCESSFUL) {
            // Only a successful status reaches this point. An empty saved name skips the install,
            // but the receiver is still unregistered below.
            String apkName = PreferenceUtil.getString("downmanager_name", "");
            if (!TextUtils.isEmpty(apkName)) {
                Intent install = new Intent();
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                install.setAction(Intent.ACTION_VIEW);
                // The file path is StoragePaths.appPath followed by the saved name, for example
                // appPath + "1234.apk".
                install.setDataAndType(Uri.parse("file://" + StoragePaths.appPath + apkName),
                        "application/vnd.android.package-archive");
                AppApplication.getAppContext().startActivity(install);
            }
            
            // Unregistering happens only on success, so the receiver stays registered while the
            // download is pending or after it fails.
            AppApplication.getAppContext().unregisterReceiver(downloadReceiver);
        }
    }

    public void downloadApk(String url) {
        try {
            Uri resource = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(resource);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE
                    | DownloadManager.Request.NETWORK_WIFI);
            request.setAllowedOverRoaming(false);
            // 设置文件类型
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            // The MIME type comes from the URL's extension; an extension MimeTypeMap does not know
            // yields null.
            String mimeString = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap
                    .getFileExtensionFromUrl(url));
            request.setMimeType(mimeString);
            // 在通知栏中显示
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setVisibleInDownloadsUi(true);

            // 清空下载目录
            String apkName = System.currentTimeMillis() + ".apk";
            // The name is the current time in milliseconds plus ".apk", so every call makes a new
            // name, and the value stored below is the only record of it.
            File downPath = new File(StoragePaths.appPath);
            if (!downPath.exists()) {
                downPath.mkdirs();
            } else {
                // Every existing entry in the directory is deleted first, so only the newest
                // download is kept; File.delete does not remove a directory that still has
                // contents.
                for (File file : downPath.listFiles()) {
                    file.delete();
                }
            }

            // Without mounted external storage, a toast is shown and the method returns before
            // enqueuing, so no id or name is saved and no receiver is registered.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                request.setDestinationInExternalPublicDir(StoragePaths.userAppPath, apkName);
            } else {
                CommonUtils.showToast(AppApplication.getAppContext(), "没有检测到SD卡");
                return;
            }
            
            request.setTitle(AppApplication.getAppContext().getString(R.string.app_name));

            // enqueue returns the id that installDownloadedApk later filters on. The name is saved
            // beside it so both are available at completion.
            long downloadId = downloadManager.enqueue(request);
            PreferenceUtil.putLong("downmanager_id", downloadId);
            PreferenceUtil.putString("downmanager_name", apkName);
            
            AppApplication.getAppContext().registerReceiver(downloadReceiver,
                    new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } catch (Exception e) {
            // Any failure during setup, such as a URI that Request rejects, is only logged; if it
            // happens before enqueue, nothing is saved.
            LogHelper.log("mm", "message = " + e.getMessage());
        }
    }
}
