package com.zenvolio.app.video.hls.upload;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.android.volley.toolbox.RequestFuture;
import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.HLSRoom;
import com.zenvolio.app.database.bean.HLSUploadTask;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.ApiResponse;
import com.zenvolio.app.network.restful.RequestManager;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.video.hls.db.HLSRoomDbUtils;
import com.zenvolio.app.video.hls.db.HLSUploadTaskDbUtils;
import com.zenvolio.app.video.hls.request.EndLiveParam;
import com.zenvolio.app.video.hls.request.UploadFileParam;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The upload worker of {@link UploadService}. It uploads the files of one live room at a time, in
 * the order they were queued (cover and TS segments in recording order), to object storage, tells
 * the live server about each stored file, and removes the file's task from the database once both
 * are done. A failed try is repeated after a pause. While a recording is going on the queue waits
 * for more segments; after {@link #setStopping(boolean) setStopping(true)} the room is ended once
 * its queue is empty: the live server is told, the room row is removed and the listener hears
 * {@link UploadListener#onUploadStopped}. Callbacks run on the main thread.
 */
public class UploadQueuedThread extends Thread {
    private static final String TAG = "UploadQueuedThread";
    private static final long RETRY_DELAY_MILLIS = 3000;
    private static final long REQUEST_TIMEOUT_SECONDS = 30;

    private final Object lock = new Object();
    private final LinkedList<UploadItem> queue = new LinkedList<UploadItem>();
    private final List<String> waitingRoomNos = Collections.synchronizedList(new ArrayList<String>());
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile boolean quit;
    private volatile boolean paused;
    private volatile boolean stopping;
    private volatile UploadListener listener;
    private volatile UploadCallback callback;
    private volatile String roomNo = "";
    private boolean roomActive;

    public UploadQueuedThread() {
        super("HLSUploadThread");
    }

    /**
     * Stores the task, so an interrupted upload can be taken up again from the upload list.
     */
    public static void saveTaskToDb(UploadItem item) {
        HLSUploadTask task = new HLSUploadTask(null, item.getUid() == null ? 0 : item.getUid(), roleIdOf(item.getIid()),
                item.getIid(), item.getIndex(), item.getFileType(), item.getRoomNo(), item.getFilePath(),
                item.getDuration(), item.getProgressEndOfFile());
        item.setId(HLSUploadTaskDbUtils.insert(task));
    }

    public static void saveRoom(HLSRoom room) {
        HLSRoomDbUtils.insertOrReplace(room);
    }

    /**
     * Stores and queues one new file of the room being recorded.
     */
    public void addTask(UploadItem item) {
        saveTaskToDb(item);
        synchronized (lock) {
            queue.add(item);
            startRoom(item.getRoomNo());
            lock.notifyAll();
        }
    }

    /**
     * Queues stored tasks (they already have their database ids), all of one room.
     */
    public void addTasks(List<UploadItem> items) {
        synchronized (lock) {
            for (UploadItem item : items) {
                queue.add(item);
                startRoom(item.getRoomNo());
            }
            lock.notifyAll();
        }
    }

    private void startRoom(String no) {
        roomNo = no;
        roomActive = true;
        waitingRoomNos.remove(no);
        UploadService.queued = true;
    }

    /**
     * The task being uploaded, or the next one; null when the queue is empty.
     */
    public UploadItem getFirstTask() {
        synchronized (lock) {
            return queue.isEmpty() ? null : queue.getFirst();
        }
    }

    public int getQueueSize() {
        synchronized (lock) {
            return queue.size();
        }
    }

    /**
     * The room being uploaded, or the last one; "" before any.
     */
    public String getRoomNo() {
        return roomNo;
    }

    /**
     * Rooms the user asked to upload next; the screen starts them when this room is done.
     */
    public List<String> getWaitingRoomNos() {
        return waitingRoomNos;
    }

    public void setStopping(boolean stopping) {
        synchronized (lock) {
            this.stopping = stopping;
            lock.notifyAll();
        }
    }

    public void setOnUploadListener(UploadListener listener) {
        this.listener = listener;
    }

    /**
     * Stops telling this listener, unless another one has taken its place already (the upload
     * list that a closing recorder opened).
     */
    public void removeOnUploadListener(UploadListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    /**
     * The callback for tasks that have none of their own.
     */
    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    /**
     * Gives every queued task the thread's callback instead of its own, so a closed screen is no
     * longer called.
     */
    public void attachCallback() {
        synchronized (lock) {
            for (UploadItem item : queue) {
                item.setCallback(callback);
            }
        }
    }

    public boolean isPaused() {
        return paused;
    }

    public void pauseUpload() {
        paused = true;
    }

    public void resumeUpload() {
        synchronized (lock) {
            paused = false;
            lock.notifyAll();
        }
    }

    public void quit() {
        synchronized (lock) {
            quit = true;
            lock.notifyAll();
        }
        interrupt();
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (!quit) {
            UploadItem item = null;
            String finishedRoom = null;
            synchronized (lock) {
                while (!quit && (paused || queue.isEmpty())) {
                    if (!paused && queue.isEmpty() && stopping && roomActive) {
                        roomActive = false;
                        stopping = false;
                        finishedRoom = roomNo;
                        break;
                    }
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        // quit() interrupts; the loop condition decides
                    }
                }
                if (quit) {
                    break;
                }
                if (finishedRoom == null) {
                    item = queue.getFirst();
                }
            }
            if (finishedRoom != null) {
                finishRoom(finishedRoom);
                continue;
            }
            if (upload(item)) {
                synchronized (lock) {
                    queue.remove(item);
                }
            } else if (!quit) {
                try {
                    Thread.sleep(RETRY_DELAY_MILLIS);
                } catch (InterruptedException e) {
                    // quit() interrupts
                }
            }
        }
    }

    /**
     * True when the task is done with (stored and announced, or impossible to upload).
     */
    private boolean upload(UploadItem item) {
        if (item.getFileType() == 0) {
            // The room-creation command of an offline recording is carried out by the upload screen
            // before it queues the room; it is not a file.
            return true;
        }
        File file = new File(item.getFilePath());
        if (!file.isFile()) {
            LogHelper.log(TAG, "file gone, task dropped " + item.getFilePath());
            deleteTask(item);
            return true;
        }
        UploadResultWaiter waiter = new UploadResultWaiter(this, item);
        String objectName = item.getRoomNo() + "/" + file.getName();
        OSSManager.uploadFile(item.getUid() == null ? 0 : item.getUid(), item.getFileType(), item.getFilePath(),
                objectName, waiter);
        if (!waiter.await() || quit) {
            return false;
        }
        if (!announce(item, waiter.url)) {
            return false;
        }
        deleteTask(item);
        final UploadCallback cb = item.getCallback() != null ? item.getCallback() : callback;
        if (cb != null) {
            mainHandler.post(new RoomUploadedNotifier(cb, item, waiter.url));
        }
        return true;
    }

    private boolean announce(UploadItem item, String url) {
        UploadFileParam param = new UploadFileParam();
        param.setIid(item.getIid());
        param.setRoomNo(item.getRoomNo());
        param.setFileType(item.getFileType());
        param.setIndex(item.getIndex());
        param.setDuration(item.getDuration());
        param.setUrl(url);
        return send(param, item.getIid());
    }

    private void finishRoom(String no) {
        HLSRoom room = HLSRoomDbUtils.findByRoomNo(no);
        long iid = room != null ? room.getIid() : 0;
        EndLiveParam param = new EndLiveParam();
        param.setIid(iid);
        param.setRoomNo(no);
        if (!send(param, iid)) {
            LogHelper.log(TAG, "end live failed " + no);
        }
        HLSRoomDbUtils.deleteByRoomNo(no);
        UploadService.queued = false;
        UploadListener l = listener;
        if (l != null) {
            mainHandler.post(new UploadStoppedNotifier(l, no));
        }
    }

    private static boolean send(com.garvarel.api.base.RequestConfig param, long iid) {
        RequestFuture<Object> future = RequestFuture.newFuture();
        ApiRequest<Object> request = new ApiRequest<Object>(param, future, future);
        future.setRequest(request);
        RequestManager.addToRequestQueue(request, roleIdOf(iid));
        try {
            Object response = future.get(REQUEST_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            return response instanceof ApiResponse && ((ApiResponse) response).isSuccess();
        } catch (Exception e) {
            LogHelper.log(TAG, "request failed " + e);
            return false;
        }
    }

    private static long roleIdOf(long iid) {
        UserRole role = AppApplication.getCurrentUserRole(iid);
        return role != null && role.getId() != null ? role.getId() : 0;
    }

    private static void deleteTask(UploadItem item) {
        if (item.getId() != null) {
            HLSUploadTaskDbUtils.deleteById(item.getId());
        }
    }
}
