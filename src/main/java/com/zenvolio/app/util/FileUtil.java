package com.zenvolio.app.util;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.storage.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies and deletes files.
 */
public class FileUtil {

    /**
     * Copies the file, making the target's folders; false when the source is missing or the copy
     * fails.
     */
    public static boolean copyFile(String fromPath, String toPath) {
        File from = new File(fromPath);
        if (!from.isFile()) {
            return false;
        }
        File to = new File(toPath);
        if (to.getParentFile() != null) {
            to.getParentFile().mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(from);
            out = new FileOutputStream(to);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Copies a video into the saved-video folder under the given name and lets the gallery know.
     */
    public static boolean copyToGallery(String path, String fileName) {
        String target = StoragePaths.savedVideoPath + fileName;
        boolean copied = copyFile(path, target);
        if (copied) {
            CommonUtils.scanMediaFile(AppApplication.getAppContext(), target);
        }
        return copied;
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
