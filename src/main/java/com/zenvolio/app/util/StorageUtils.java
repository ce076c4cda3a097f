package com.zenvolio.app.util;

import android.os.Environment;
import android.os.StatFs;

/**
 * State and free space of the external storage (the "SD card") that the recorders write to.
 */
public class StorageUtils {

    public static boolean isSdCardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Bytes free for the app on the external storage; 0 when it is not mounted.
     */
    public static long getAvailableBytes() {
        if (!isSdCardMounted()) {
            return 0;
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes();
    }
}
