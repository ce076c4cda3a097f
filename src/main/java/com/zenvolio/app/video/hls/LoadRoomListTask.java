/*
 * Builds the upload list for the logged-in user on a background thread, one item per room that
 * still has a pending upload task, each with a percentage computed from two task rows. On the UI
 * thread it appends the items to the activity's list, newest room first. It also restarts the
 * uploadHandler tick if the upload service is queued and not paused.
 */
package com.zenvolio.app.video.hls;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.HLSRoom;
import com.zenvolio.app.database.bean.HLSUploadTask;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.video.hls.db.HLSRoomDbUtils;
import com.zenvolio.app.video.hls.db.HLSUploadTaskDbUtils;
import com.zenvolio.app.video.hls.upload.UploadService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class LoadRoomListTask extends AsyncTask<Object, Object, List<UploadItem>> {

    final HLSUploadActivity activity;

    LoadRoomListTask(HLSUploadActivity activity) {
        super();
        this.activity = activity;
    }

    protected List<UploadItem> loadRoomItems(Object... params) {
        List<HLSRoom> roomList = HLSRoomDbUtils.findByRid(AppApplication.getLoginUserId());
        List<UploadItem> list = new ArrayList();
        // Rooms for which findOldestByRoomNo returns null are skipped, so finished rooms never
        // appear in the list.
        for (HLSRoom room : roomList) {
            HLSUploadTask uploadTask = HLSUploadTaskDbUtils.findOldestByRoomNo(room.getRoomNo());
            if (uploadTask != null) {
                // The oldest task's progressEndOfFile acts as the room's total. When it is 0,
                // progress stays 0, which also avoids dividing by zero.
                int endOfFile = uploadTask.getProgressEndOfFile();
                int progress = 0;
                if (endOfFile != 0) {
                    HLSUploadTask firstTask = HLSUploadTaskDbUtils.findFirstByRoomNo(room.getRoomNo());
                    int uploadedEnd = 0;
                    if (firstTask != null) {
                        // The first task's end value minus 4, clamped at 0, counts as uploaded.
                        // For example, total 20 and a first-task end of 12 give (12 − 4) / 20 ×
                        // 100 = 40 percent. A first-task end of 3 clamps to 0 percent.
                        uploadedEnd = firstTask.getProgressEndOfFile() - 4;
                    }
                    if (uploadedEnd < 0) {
                        uploadedEnd = 0;
                    }
                    progress = (int) ((float) uploadedEnd / endOfFile * 100.0F);
                }
                UploadItem ti = new UploadItem(room);
                ti.setProgress(progress);
                ti.setTotal(endOfFile);
                LogHelper.log("HLSUploadActivity", "roomNo=" + ti.getRoom().getRoomNo() + ", progress=" + progress + ", progressEndOfLastFile=" + endOfFile);
                list.add(ti);
            }
        }
        return list;
    }

    protected void onRoomsLoaded(List<UploadItem> roomList) {
        super.onPostExecute(roomList);
        if (roomList != null) {
            // Reverses the database order before appending. Items are added to whatever
            // activity.rooms already holds, not replacing it.
            Collections.reverse(roomList);
            activity.rooms.addAll(roomList);
            activity.roomAdapter.notifyDataSetChanged();
            // Sends message 1 to the activity's uploadHandler only when the service is queued and
            // not paused.
            if (UploadService.queued && !UploadService.isPaused()) {
                activity.uploadHandler.sendEmptyMessage(1);
            }
        }
    }

    @Override
    protected List<UploadItem> doInBackground(Object[] objects) {
        return loadRoomItems(objects);
    }

    @Override
    protected void onPostExecute(List<UploadItem> roomItems) {
        onRoomsLoaded(roomItems);
    }
}
