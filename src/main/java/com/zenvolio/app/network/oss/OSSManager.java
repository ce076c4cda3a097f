/*
 * Uploads local files to an OSS bucket chosen by file type and hands each task's progress and
 * result to a callback the caller registers for that task. uploadFile builds a put request, starts
 * it on a client cached for one uid, then stores the task and its callback in a shared map guarded
 * by callbackLock. The progress and completion listeners look the callback up by task, and the
 * completion listener also removes it. Both post to mainHandler, which is created together with
 * the client, so getClient has to run before any listener fires.
 */
package com.zenvolio.app.network.oss;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.utils.HttpUtil;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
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

    private static OSSClient ossClient;//根据STS初始化的OSS对象
    static Handler mainHandler;
    /**
     * The uid the cached client was built for; a call with a different uid rebuilds the client and
     * the handler.
     */
    private static long clientUid;
    /**
     * Keyed by task. An entry is added only while its task is still running, and it is removed
     * when the task completes or when a null callback is set.
     */
    private static final Map<OSSAsyncTask, UploadCallback> callbacks = new HashMap<>();
    private static final Object callbackLock = new Object();

    @Retention(RetentionPolicy.RUNTIME)
    public @interface FileType {
    }

    public static OSSAsyncTask uploadFile(long uid, @FileType int fileType, String filePath, String objectName, UploadCallback<PutObjectRequest, PutObjectResult> callback) {
        //图片拼接宽高
        if (fileType == 2) {
            // Decoding bounds only reads the image size without loading the pixels; an image of
            // 1080x1920 named "abc" becomes "abc.1080x1920".
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            objectName = objectName + "." + options.outWidth + "x" + options.outHeight;
        }

        //创建上传请求
        //监听器在任务创建之前构造，通过数组持有之后创建的任务
        final OSSAsyncTask[] asyncTaskHolder = new OSSAsyncTask[1];
        // The bucket is the type directory, so images go to "fimage" under the possibly
        // size-suffixed key.
        PutObjectRequest request = new PutObjectRequest(getFileTypeDir(fileType), objectName, filePath);//Bucket名，OSS文件名，本地文件路径
        request.setProgressCallback(new UploadProgressListener(asyncTaskHolder));

        //异步上传
        //监听器先等待任务存入数组并登记回调，再读取回调
        synchronized (asyncTaskHolder) {
            // The listeners lock the same array, so an early progress or completion event blocks
            // here until the task and its callback are both stored.
            OSSAsyncTask asyncTask = getClient(uid).asyncPutObject(request, new UploadResultListener(fileType, asyncTaskHolder));
            asyncTaskHolder[0] = asyncTask;
            setCallback(asyncTask, callback);
            return asyncTask;
        }
    }

    public static String getFileTypeDir(@FileType int fileType) {
        // 1 maps to "faudio" and 2 to "fimage"; every other value, including 0, falls through to
        // "fvideo".
        return fileType == 1 ? "faudio" : fileType == 2 ? "fimage" : "fvideo";
    }

    public static String buildObjectUrl(String bucket, String objectKey) {
        String result = null;
        try {
            URI uri = new URI("http://oss-cn-shenzhen.aliyuncs.com");
            String host = uri.getHost();
            // For a normal endpoint host the bucket is prepended, giving
            // "fimage.oss-cn-shenzhen.aliyuncs.com"; a CNAME host is used as is.
            String bucketHost = !OSSUtils.isCname(host) ? bucket + "." + host : host;
            // Returns null if the endpoint cannot be parsed, since result keeps its initial value.
            result = uri.getScheme() + "://" + bucketHost + "/" + HttpUtil.urlEncode(objectKey, "utf-8");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static void initClient(long uid) {
        FederationTokenProvider provider = new FederationTokenProvider(uid);
        // The token provider is built for this uid, so a client serves only the user it was
        // created for.
        ossClient = new OSSClient(AppApplication.getAppContext(), "http://oss-cn-shenzhen.aliyuncs.com", provider);
        mainHandler = new Handler(Looper.getMainLooper());
        clientUid = uid;
    }

    public static void removeCallback(OSSAsyncTask asyncTask) {
        synchronized (callbackLock) {
            LogHelper.log("OSSManager", "removeCallback, asyncTask=" + asyncTask.toString());
            callbacks.remove(asyncTask);
        }
    }

    public static void setCallback(OSSAsyncTask asyncTask, UploadCallback callback) {
        synchronized (callbackLock) {
            if (callback != null) {
                // A finished task gets no entry, because its completion listener has already run
                // and would never remove one.
                if (asyncTask.isCompleted()) {
                    LogHelper.log("OSSManager", "setCallback, asyncTask is completed, so don't set callback, asyncTask=" + asyncTask);
                } else {
                    LogHelper.log("OSSManager", "setCallback, asyncTask=" + asyncTask + ", callback=" + callback);
                    callbacks.put(asyncTask, callback);
                }
            } else {
                LogHelper.log("OSSManager", "setCallback, callback=null, so remove callback");
                // callbackLock is already held here; Java monitors are reentrant, so the nested
                // lock does not deadlock.
                removeCallback(asyncTask);
            }
        }
    }

    private static OSSClient getClient(long uid) {
        // The client is created on first use and replaced whenever the uid differs from the one it
        // was built with.
        if (ossClient == null || clientUid != uid) {
            initClient(uid);
        }
        return ossClient;
    }

    public static UploadCallback getCallback(OSSAsyncTask asyncTask) {
        synchronized (callbackLock) {
            return callbacks.get(asyncTask);
        }
    }

}
