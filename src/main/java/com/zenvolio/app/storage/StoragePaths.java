package com.zenvolio.app.storage;

import android.os.Environment;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;

/**
 * 应用存储路径便捷访问类
 */
public class StoragePaths {

    /**
     * Resolved once when the class loads; every path below is built from this root and keeps its
     * trailing slash, so appending a folder needs no separator.
     */
    public static final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Finger/";

    public static final String voicePath   = buildUserPath("voice/");
    public static final String videoPath   = buildUserPath("video/");
    public static final String imagePath   = buildUserPath("image/");
    public static final String appPath     = buildUserPath("app/");

    /**
     * Unlike the other paths this one is relative and omits the external storage root.
     */
    public static final String userAppPath  = "/Finger/" + CommonUtils.getCompanyInterestId(AppApplication.getAppContext()) + "/app/";

    public static final String tempImagePath         = buildUserPath("image/temp/");
    public static final String videoRecorderTempPath = buildUserPath("save/temp/VideoRecorder/");
    public static final String hlsRecorderTempPath = buildUserPath("save/temp/HLSRecorder/");

    public static final String savedImagePath        = buildUserPath("save/image/");
    public static final String savedVideoPath        = buildUserPath("save/video/");
    public static final String themeChangePath       = buildUserPath("roles/change/theme/");

    /**
     * Gives root + company interest id + "/" + folder; the id is read once per field at class
     * load, so a later change to it does not move these paths.
     */
    private static String buildUserPath(String interestFolder) {
        return rootPath + CommonUtils.getCompanyInterestId(AppApplication.getAppContext()) + "/" + interestFolder;
    }
}
