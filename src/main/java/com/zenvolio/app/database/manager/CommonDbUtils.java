/*
 * Maps remote resource URLs to local file paths in the user database session and records each
 * file's byte length when the mapping is saved. A lookup trusts a mapping only while the path
 * still names a regular file with exactly that length. If the file is missing or its length
 * differs, the mapping row is deleted and null is returned. saveServerUrlLocalPath should
 * therefore be called only once the file is complete, because its current length becomes the
 * reference.
 */
package com.zenvolio.app.database.manager;

import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.ServerUrlLocalPathRelationship;
import com.zenvolio.app.database.dao.ServerUrlLocalPathRelationshipDao;
import com.zenvolio.app.util.LogHelper;

import java.io.File;

public class CommonDbUtils {

    /**
     * Only strings starting with "http" are looked up; anything else, including null, returns null
     * at once.
     */
    public static String getLocalPathByServerUrl(String serverUrl){
        String localPath = null;
        if (!TextUtils.isEmpty(serverUrl) && serverUrl.startsWith("http")) {
            ServerUrlLocalPathRelationship relationship = null;
            try {
                long s = System.currentTimeMillis();
                relationship = AppApplication.getUserDaoSession().getServerUrlLocalPathRelationshipDao().queryBuilder()
                        .where(ServerUrlLocalPathRelationshipDao.Properties.ServerUrl.eq(serverUrl)).limit(1).unique();
                LogHelper.log("DbCommonUtils", "getLocalPathByServerUrl() cost time "+(System.currentTimeMillis() - s)+", url="+serverUrl);
            }catch (Exception e){
                LogHelper.log("DbCommonUtils", "getLocalPathByServerUrl() Exception="+e.getMessage());
                e.printStackTrace();
            }
            // A failed query also leaves relationship null, so errors and misses both return null.
            if (relationship == null) {
                LogHelper.log("DbCommonUtils", "getLocalPathByServerUrl() relationship == null");
                return null;
            }else {
                localPath = relationship.getLocalPath();
                long fileLength = relationship.getFileLength();
                if (localPath != null) {
                    File file = new File(localPath);
                    if (file.exists() && !file.isDirectory()) {
                        // Example: a mapping saved with length 2048 stays valid while the file is
                        // 2048 bytes; if it is now 1900 bytes, the row is deleted and null is
                        // returned.
                        if (file.length() == fileLength) {
                            LogHelper.log("DbCommonUtils", "getLocalPathByServerUrl() url="+serverUrl+", localPath="+localPath);
                            return localPath;//本地文件完好
                        } else {
                            localPath = null;
                            LogHelper.log("DbCommonUtils", "getLocalPathByServerUrl() 本地文件已被修改");
                            deleteServerUrlLocalPathRelationship(serverUrl);
                        }
                    }else {
                        localPath = null;
                        LogHelper.log("DbCommonUtils", "getLocalPathByServerUrl() 本地文件不存在");
                        deleteServerUrlLocalPathRelationship(serverUrl);
                    }
                }else {
                    // A null stored path returns null but, unlike the file checks, leaves the
                    // mapping row in place.
                    localPath = null;
                    LogHelper.log("DbCommonUtils", "getLocalPathByServerUrl() localPath == null");
                }
            }
        }
        return localPath;
    }

    /**
     * 将服务器资源路径和本地资源路径对应起来
     * @param serverUrl
     * @param localPath
     */
    public static void saveServerUrlLocalPath(String serverUrl, String localPath){
        // The length read below becomes the reference for later lookups, so the file must already
        // be fully written.
        long s = System.currentTimeMillis();
        // A null localPath makes the File constructor throw NullPointerException, which is outside
        // the try and reaches the caller.
        File file = new File(localPath);
        // Nothing is stored when the path doesn't exist or names a directory.
        if (file.exists() && !file.isDirectory()) {
            ServerUrlLocalPathRelationship relationship = new ServerUrlLocalPathRelationship();
            relationship.setServerUrl(serverUrl);
            relationship.setLocalPath(localPath);
            relationship.setFileLength(file.length());
            try {
                // A plain insert with no check for an existing mapping of the same URL.
                AppApplication.getUserDaoSession().getServerUrlLocalPathRelationshipDao().insert(relationship);
            }catch (Exception e){
                e.printStackTrace();
            }
            LogHelper.log("DbCommonUtils", "setupServerUrlLocalPathRelationship() cost time "+(System.currentTimeMillis() - s)+", " +
                    "serverUrl="+serverUrl+", localPath="+localPath);
        }else {
            LogHelper.log("DbCommonUtils", "setupServerUrlLocalPathRelationship() 本地文件不存在");
        }
    }

    /**
     * Also called by getLocalPathByServerUrl to drop stale mappings; a null URL is only logged.
     */
    public static void deleteServerUrlLocalPathRelationship(String serverUrl){
        if (serverUrl == null) {
            LogHelper.log("DbCommonUtils", "deleteServerUrlLocalPathRelationship() url == null");
        }else {
            try {
                AppApplication.getUserDaoSession().getServerUrlLocalPathRelationshipDao().queryBuilder()
                        .where(ServerUrlLocalPathRelationshipDao.Properties.ServerUrl.eq(serverUrl))
                        .limit(1)
                        .buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                LogHelper.log("DbCommonUtils", "deleteServerUrlLocalPathRelationship() delete succeed, url=" + serverUrl);
            }catch (Exception e){
                e.printStackTrace();
                LogHelper.log("DbCommonUtils", "deleteServerUrlLocalPathRelationship() delete failed");
            }
        }
    }

}
