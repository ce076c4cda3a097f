package com.zenvolio.app.network.oss;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.a.a.a.a.d.h;
import com.a.a.a.a.d.i;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.LogHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

/**
 * 阿里云OSS云存储工具
 */
public class OSSManager {

    private static com.a.a.a.a.c_2 ossClient;//根据STS初始化的OSS对象
    static Handler mainHandler;
    private static long clientUid;
    private static final Map<com.a.a.a.a.c.c_2, UploadCallback> callbacks = new HashMap<>();
    private static final Object callbackLock = new Object();

    @Retention(RetentionPolicy.RUNTIME)
    public @interface FileType {
    }

    public static com.a.a.a.a.c.c_2 uploadFile(long uid, @FileType int fileType, String filePath, String objectName, UploadCallback<h, i> callback) {
        //图片拼接宽高
        if (fileType == 2) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            objectName = objectName + "." + options.outWidth + "x" + options.outHeight;
        }

        //创建上传请求
        //监听器在任务创建之前构造，通过数组持有之后创建的任务
        final com.a.a.a.a.c.c_2[] asyncTaskHolder = new com.a.a.a.a.c.c_2[1];
        h request = new h(getFileTypeDir(fileType), objectName, filePath);//Bucket名，OSS文件名，本地文件路径
        request.a(new UploadProgressListener(asyncTaskHolder));

        //异步上传
        com.a.a.a.a.c.c_2 asyncTask = getClient(uid).a(request, new UploadResultListener(fileType, asyncTaskHolder));
        asyncTaskHolder[0] = asyncTask;
        setCallback(asyncTask, callback);
        return asyncTask;
    }

    public static String getFileTypeDir(@FileType int fileType) {
        return fileType == 1 ? "faudio" : fileType == 2 ? "fimage" : "fvideo";
    }

    public static String buildObjectUrl(String bucket, String objectKey) {
        String result = null;
        try {
            URI uri = new URI("http://oss-cn-shenzhen.aliyuncs.com");
            String host = uri.getHost();
            String bucketHost = !com.a.a.a.a.b.b.g.b(host) ? bucket + "." + host : host;
            result = uri.getScheme() + "://" + bucketHost + "/" + com.a.a.a.a.b.b.c_2.a(objectKey, "utf-8");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static void initClient(long uid) {
        FederationTokenProvider provider = new FederationTokenProvider(uid);
        ossClient = new com.a.a.a.a.c_2(AppApplication.getAppContext(), "http://oss-cn-shenzhen.aliyuncs.com", provider);
        mainHandler = new Handler(Looper.getMainLooper());
        clientUid = uid;
    }

    public static void removeCallback(com.a.a.a.a.c.c_2 asyncTask) {
        synchronized (callbackLock) {
            LogHelper.log("OSSManager", "removeCallback, asyncTask=" + asyncTask.toString());
            callbacks.remove(asyncTask);
        }
    }

    public static void setCallback(com.a.a.a.a.c.c_2 asyncTask, UploadCallback callback) {
        synchronized (callbackLock) {
            if (callback != null) {
                if (asyncTask.b()) {
                    LogHelper.log("OSSManager", "setCallback, asyncTask is completed, so don't set callback, asyncTask=" + asyncTask);
                } else {
                    LogHelper.log("OSSManager", "setCallback, asyncTask=" + asyncTask + ", callback=" + callback);
                    callbacks.put(asyncTask, callback);
                }
            } else {
                LogHelper.log("OSSManager", "setCallback, callback=null, so remove callback");
                removeCallback(asyncTask);
            }
        }
    }

    private static com.a.a.a.a.c_2 getClient(long uid) {
        if (ossClient == null || clientUid != uid) {
            initClient(uid);
        }
        return ossClient;
    }

    public static UploadCallback getCallback(com.a.a.a.a.c.c_2 asyncTask) {
        synchronized (callbackLock) {
            return callbacks.get(asyncTask);
        }
    }

}
