/*
 * Saves the captured cover bytes for the recorder's current room on a background thread. Then, on
 * the UI thread, it registers the room for upload and uploads the cover. The room record combines
 * the title with the cover path, the login user id, and the current role's id and interest id.
 * Nothing is saved or uploaded when saveCoverImage returns false.
 */
package com.zenvolio.app.video.hls;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.HLSRoom;
import com.zenvolio.app.video.hls.upload.UploadQueuedThread;

class SaveRoomTask extends AsyncTask {
    final HLSRecorderActivity activity;
    final byte[] data;

    SaveRoomTask(HLSRecorderActivity recorderActivity, byte[] bArr) {
        this.activity = recorderActivity;
        this.data = bArr;
    }

    protected Boolean saveRecording(Object... objArr) {
        // roomNo is read when the worker thread runs, so it must be set before the task is
        // executed.
        return activity.saveCoverImage(data, activity.roomNo);
    }

    protected void publishRoom(Boolean bool) {
        if (bool) {
            String title = activity.titleEdit.getText().toString();
            // Only an empty field uses the nickname-based fallback; a title made of spaces is kept
            // as typed.
            if (TextUtils.isEmpty(title)) {
                title = AppApplication.getCurrentUserRole(activity.bindIid).getNickname() + "发起的直播";
            }
            UploadQueuedThread.saveRoom(new HLSRoom(activity.roomNo, HLSRecorderActivity.getCoverPath(activity.roomNo), title, AppApplication.getLoginUserId().longValue(),
                    AppApplication.getCurrentUserRole(activity.bindIid).getId().longValue(), AppApplication.getCurrentUserRole(activity.bindIid).getInterestId().longValue()));
            activity.uploadCover(activity.roomNo, HLSRecorderActivity.getCoverPath(activity.roomNo));
        }
    }

    @Override
    protected Object doInBackground(Object[] x0) {
        return saveRecording(x0);
    }

    @Override
    protected void onPostExecute(Object x0) {
        publishRoom((Boolean) x0);
    }
}
