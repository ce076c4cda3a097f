/*
 * Decides on a background thread whether the logged-in user still has upload work. If there is
 * work, it binds the upload service and loads the room list; if not, it shows a closing dialog.
 * doInBackground and onPostExecute simply delegate to the two named methods.
 */
package com.zenvolio.app.video.hls;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.video.hls.db.HLSRoomDbUtils;
import com.zenvolio.app.video.hls.db.HLSUploadTaskDbUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CheckUploadTask extends AsyncTask<Object, Object, Boolean> {

    final HLSUploadActivity activity;

    CheckUploadTask(HLSUploadActivity activity) {
        super();
        this.activity = activity;
    }

    protected Boolean checkUploadsFinished(Object... params) {
        long countByRid = HLSRoomDbUtils.countByRid(AppApplication.getLoginUserId().longValue());
        // Returns true only when this user has at least one room and the upload task table has at
        // least one row. A true result means work is pending, not that uploading is done.
        if (countByRid > 0 && HLSUploadTaskDbUtils.countAll() > 0) {
            return true;
        }
        return false;
    }

    protected void onUploadCheckResult(Boolean finished) {
        super.onPostExecute(finished);
        if (finished)  {
            // The connection keeps this task so it can reach the activity once the service binds.
            activity.serviceConnection = new UploadServiceConnection(this);
            activity.bindUploadService();
            activity.loadRoomList();
        } else {
            // The dialog cannot be dismissed by touch or by back, so its single button, which
            // dismisses and finishes the activity, is the only way out.
            TextButtonsDialog dialog = new TextButtonsDialog().show(activity);
            dialog.setCancelableOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setTitleText("直播视频已全部上传");
            dialog.addTextButton("确定", new CompleteDialogClickListener(this,dialog));
        }
    }

    @Override
    protected Boolean doInBackground(Object[] params) {
        return checkUploadsFinished(params);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        onUploadCheckResult(result);
    }
}
