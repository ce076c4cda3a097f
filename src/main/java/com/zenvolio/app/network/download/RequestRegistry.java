/*
 * Keeps process-wide lists of xUtils HTTP handlers and OSS async tasks, grouped under a tag the
 * caller chooses, so every request started for one tag can later be cancelled or dropped together.
 * Handlers and tasks live in separate maps with separate locks, so work on one map never blocks
 * the other. Callers register each request with putHandler or putRequest. They later call
 * cancelByTag to cancel and drop them all, or removeTag to drop them without cancelling.
 */
package com.zenvolio.app.network.download;

import com.zenvolio.app.util.LogHelper;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.lidroid.xutils.http.HttpHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestRegistry {

    private final static Map<Object, List<HttpHandler>> handlerMap = new HashMap<>();
    private final static Map<Object, List<OSSAsyncTask>> taskMap = new HashMap<>();
    private static final Object handlerLock = new Object();//同步锁
    private static final Object taskLock = new Object();//同步锁

    /**
     * Returns the registry's own list rather than a copy, or null when nothing was registered
     * under the tag.
     */
    public static List<OSSAsyncTask> getTasks(Object tag) {
        synchronized (taskLock) {
            return taskMap.get(tag);
        }
    }

    public static void putRequest(Object tag, OSSAsyncTask asyncTask) {
        LogHelper.log("DownloadUploadManager", "putRequestToMap tag=" + tag + ", asyncTask=" + asyncTask);
        // A null tag or request is logged and then ignored, because HashMap would otherwise accept
        // a null key.
        if (tag == null || asyncTask == null) {
            return;
        }
        synchronized (taskLock) {
            // A repeated tag appends to its existing list, and the same task added twice is stored
            // twice.
            if (!taskMap.isEmpty() && taskMap.containsKey(tag)) {
                taskMap.get(tag).add(asyncTask);
            } else {
                List<OSSAsyncTask> list = new ArrayList<>();
                list.add(asyncTask);
                taskMap.put(tag, list);
            }
        }
    }

    public static void putHandler(Object tag, HttpHandler httpHandler) {
        LogHelper.log("DownloadUploadManager", "putRequestToMap tag=" + tag + ", httpHandler=" + httpHandler);
        if (tag == null || httpHandler == null) {
            return;
        }
        synchronized (handlerLock) {
            if (!handlerMap.isEmpty() && handlerMap.containsKey(tag)) {
                handlerMap.get(tag).add(httpHandler);
            } else {
                List<HttpHandler> list = new ArrayList<>();
                list.add(httpHandler);
                handlerMap.put(tag, list);
            }
        }
    }

    /**
     * Drops the tag's handlers and tasks without cancelling them. Each map is cleared under its
     * own lock, one after the other, so the two removals are not a single atomic step.
     */
    public static void removeTag(Object tag) {
        synchronized (handlerLock) {
            if (handlerMap.containsKey(tag)) {
                handlerMap.remove(tag);
            }
        }
        synchronized (taskLock) {
            if (taskMap.containsKey(tag)) {
                taskMap.remove(tag);
            }
        }
    }

    public static void cancelByTag(Object tag) {
        synchronized (handlerLock) {
            if (handlerMap.containsKey(tag)) {
                List<HttpHandler> httpHandlerList = handlerMap.get(tag);
                for (HttpHandler httpHandler : httpHandlerList) {
                    httpHandler.cancel();
                }
                // The list is removed only after every handler in it has been asked to cancel, and
                // the lock is held throughout so no new handler can join mid-loop.
                handlerMap.remove(tag);
            }
        }

        synchronized (taskLock) {
            if (taskMap.containsKey(tag)) {
                List<OSSAsyncTask> asyncTaskList = taskMap.get(tag);
                for (OSSAsyncTask asyncTask : asyncTaskList) {
                    asyncTask.cancel();
                }
                taskMap.remove(tag);
            }
        }
    }

}
