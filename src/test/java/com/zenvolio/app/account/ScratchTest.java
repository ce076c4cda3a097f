package com.zenvolio.app.account;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import com.zenvolio.app.storage.StoragePaths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void t() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://www.app-download.example/app-9.9.apk"));
            request.setVisibleInDownloadsUi(true);
            System.out.println("paths " + StoragePaths.appPath + " " + StoragePaths.userAppPath);
            java.io.File downPath = new java.io.File(StoragePaths.appPath);
            System.out.println("exists " + downPath.exists() + " " + downPath.mkdirs());
            request.setDestinationInExternalPublicDir(StoragePaths.userAppPath, "x.apk");
            System.out.println("OK");
        } catch (Throwable e) { e.printStackTrace(System.out); }
    }
}
