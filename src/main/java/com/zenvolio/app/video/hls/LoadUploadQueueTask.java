/*
 * Loads the current room's upload tasks from the database on a background thread and turns each
 * row into an upload item. On the UI thread it gives every item one shared progress listener and
 * hands the batch to the service's upload thread. The service must already be bound, since
 * onUploadQueueLoaded uses activity.uploadService without a null check.
 */
package com.zenvolio.app.video.hls;

import android.os.AsyncTask;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.HLSUploadTask;
import com.zenvolio.app.video.hls.db.HLSUploadTaskDbUtils;
import com.zenvolio.app.video.hls.upload.UploadItem;

import java.util.ArrayList;
import java.util.List;

class LoadUploadQueueTask extends AsyncTask<Object, Object, List<UploadItem>> {
    final HLSUploadActivity activity;
    final boolean finishOnDone;
    final View view;

    LoadUploadQueueTask(HLSUploadActivity activity, boolean finishOnDone, View view) {
        super();
        this.activity = activity;
        this.finishOnDone = finishOnDone;
        this.view = view;
    }

    protected List<UploadItem> loadUploadQueue(Object... params) {
        List<HLSUploadTask> list = HLSUploadTaskDbUtils.findByRoomNo(activity.currentRoomNo);
        List<UploadItem> result = null;
        // Returns null rather than an empty list when the room has no tasks, and
        // onUploadQueueLoaded then does nothing at all.
        if (list != null && list.size() > 0) {
            result = new ArrayList();
            for (HLSUploadTask task : list) {
                UploadItem item = new UploadItem(AppApplication.getLoginUserId(),
                        task.getIid(),
                        task.getFileType(),
                        task.getIndex(),
                        task.getRoomNo(),
                        task.getFilePath(),
                        task.getDuration(),
                        task.getProgressEndOfFile(),
                        null);
                // Copies the database id so the upload thread can match the item back to its row.
                item.setId(task.getId());
                result.add(item);
            }
        }
        return result;
    }

    protected void onUploadQueueLoaded(List<UploadItem> tasks) {
        super.onPostExecute(tasks);
        if (tasks != null) {
            UploadProgressListener listener = new UploadProgressListener(activity, activity.uploadService.getUploadThread());
            for (UploadItem item : tasks) {
                if (item != null) {
                    item.setCallback(listener);
                }
            }
            // Tasks are added to the upload thread first, then setStopping(true) is called on it.
            activity.uploadService.getUploadThread().addTasks(tasks);
            activity.uploadService.getUploadThread().setStopping(true);
            activity.roomAdapter.notifyDataSetChanged();
            // Only when finishOnDone is set does it clear pending uploadHandler messages, send a
            // fresh message 1 and re-enable view. In the other case, view stays as the caller left
            // it.
            if (finishOnDone) {
                activity.uploadHandler.removeCallbacksAndMessages(null);
                activity.uploadHandler.sendEmptyMessage(1);
                if (view != null) {
                    view.setEnabled(true);
                }
            }
        }
    }

    @Override
    protected List<UploadItem> doInBackground(Object[] objects) {
        return loadUploadQueue(objects);
    }

    @Override
    protected void onPostExecute(List<UploadItem> uploadItems) {
        onUploadQueueLoaded(uploadItems);
    }
}
