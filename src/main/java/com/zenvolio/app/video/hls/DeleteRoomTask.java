/*
 * Deletes everything stored for one room on a background thread: the service, the database rows,
 * the cover image and the segment files. If the upload service is working on this room, the
 * service is stopped and the progress counters are reset first. The Boolean result is always null,
 * and onDeleteFinished does nothing beyond the base call.
 */
package com.zenvolio.app.video.hls;

import android.content.Intent;
import android.os.AsyncTask;

import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.video.hls.db.HLSRoomDbUtils;
import com.zenvolio.app.video.hls.db.HLSUploadTaskDbUtils;
import com.zenvolio.app.video.hls.upload.UploadService;

import java.io.File;

class DeleteRoomTask extends AsyncTask<Object, Object, Boolean> {

    final HLSUploadActivity activity;
    final String roomNo;

    DeleteRoomTask(HLSUploadActivity activity, String roomNo) {
        super();
        this.activity = activity;
        this.roomNo = roomNo;
    }

    protected Boolean deleteRoomData(Object... params) {
        if (activity.uploadService != null && activity.uploadService.getUploadThread().getRoomNo().equals(roomNo)) {
            Intent intent = new Intent(activity, UploadService.class);
            activity.stopService(intent);
            // Resetting both counters makes the progress listener read a new total and restart its
            // high-water mark for the next room. speedSampleIndex is static, so it would otherwise
            // persist across rooms.
            activity.lastSpeedSampleIndex = 0;
            HLSUploadActivity.speedSampleIndex = 0;
        }
        HLSRoomDbUtils.deleteByRoomNo(roomNo);
        HLSUploadTaskDbUtils.deleteByRoomNo(roomNo);
        File coverFile = new File(HLSRecorderActivity.getCoverPath(roomNo));
        if (coverFile.exists()) {
            coverFile.delete();
        }
        File rDir = new File(HLSRecorderActivity.getRoomDirectory(roomNo));
        if (rDir.exists()) {
            // Only the directory's direct entries are deleted before the directory itself. If
            // listFiles returns null, the method returns at once and leaves the directory in
            // place.
            File[] tsFiles = rDir.listFiles();
            if (tsFiles == null) {
                LogHelper.log("HLSUploadActivity", "ts dir listFiles() is null");
                return null;
            }
            int length = tsFiles.length;
            for (int i = 0; i < length; i++) {
                tsFiles[i].delete();
            }
            rDir.delete();
            return null;
        }
        return null;
    }

    protected void onDeleteFinished(Boolean success) {
        super.onPostExecute(success);
    }

    @Override
    protected Boolean doInBackground(Object[] objects) {
        return deleteRoomData(objects);
    }

    @Override
    protected void onPostExecute(Boolean success) {
        onDeleteFinished(success);
    }
}
