package com.zenvolio.app.network.download;

import com.zenvolio.app.util.LogHelper;
import com.lidroid.xutils.c.c_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestRegistry {

    private final static Map<Object, List<c_2>> handlerMap = new HashMap<>();
    private final static Map<Object, List<com.a.a.a.a.c.c_2>> taskMap = new HashMap<>();
    private static final Object handlerLock = new Object();//同步锁
    private static final Object taskLock = new Object();//同步锁

    public static List<com.a.a.a.a.c.c_2> getTasks(Object tag) {
        synchronized (taskLock) {
            return taskMap.get(tag);
        }
    }

    public static void putRequest(Object tag, com.a.a.a.a.c.c_2 asyncTask) {
        LogHelper.log("DownloadUploadManager", "putRequestToMap tag=" + tag + ", asyncTask=" + asyncTask);
        if (tag == null || asyncTask == null) {
            return;
        }
        synchronized (taskLock) {
            if (!taskMap.isEmpty() && taskMap.containsKey(tag)) {
                taskMap.get(tag).add(asyncTask);
            } else {
                List<com.a.a.a.a.c.c_2> list = new ArrayList<>();
                list.add(asyncTask);
                taskMap.put(tag, list);
            }
        }
    }

    public static void putHandler(Object tag, c_2 httpHandler) {
        LogHelper.log("DownloadUploadManager", "putRequestToMap tag=" + tag + ", httpHandler=" + httpHandler);
        if (tag == null || httpHandler == null) {
            return;
        }
        synchronized (handlerLock) {
            if (!handlerMap.isEmpty() && handlerMap.containsKey(tag)) {
                handlerMap.get(tag).add(httpHandler);
            } else {
                List<c_2> list = new ArrayList<>();
                list.add(httpHandler);
                handlerMap.put(tag, list);
            }
        }
    }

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
                List<c_2> httpHandlerList = handlerMap.get(tag);
                for (c_2 httpHandler : httpHandlerList) {
                    httpHandler.a();
                }
                handlerMap.remove(tag);
            }
        }

        synchronized (taskLock) {
            if (taskMap.containsKey(tag)) {
                List<com.a.a.a.a.c.c_2> asyncTaskList = taskMap.get(tag);
                for (com.a.a.a.a.c.c_2 asyncTask : asyncTaskList) {
                    asyncTask.a();
                }
                taskMap.remove(tag);
            }
        }
    }

}
