/*
 * Receives the server reply to an announcement update and, on success, hands the announcement back
 * to the calling screen. It puts the text and an image path into the activity's own launch intent,
 * sets RESULT_OK and finishes the activity. A reply that is not a success gets only the base
 * listener's handling.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.garvarel.api.response.ClubsUpdateAnnouncementResponse;
import com.zenvolio.app.network.restful.MyResponseListener;

class AnnouncementUpdateListener extends MyResponseListener<ClubsUpdateAnnouncementResponse> {
    final WriteCirCleAnnouncementActivity activity;
    final String content;
    final String path;
    final String remotePath;

    AnnouncementUpdateListener(WriteCirCleAnnouncementActivity activity, Context context, String content, String path, String remotePath) {
        super(context);
        this.activity = activity;
        this.content = content;
        this.path = path;
        this.remotePath = remotePath;
    }

    @Override
    public void onResponse(ClubsUpdateAnnouncementResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            Toast.makeText(this.activity, "公告已发布", Toast.LENGTH_SHORT).show();
            // Reusing getIntent() means the extras that started the activity go back with the
            // result as well.
            Intent intent = this.activity.getIntent();
            intent.putExtra("content", this.content);
            // path only decides whether an image was attached, and remotePath is the value
            // returned. For example, path "/sdcard/a.jpg" with remotePath "x" sends "x", while a
            // null or empty path sends "".
            if (TextUtils.isEmpty(this.path)) {
                intent.putExtra("path", "");
            } else {
                intent.putExtra("path", this.remotePath);
            }
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        }
    }

}
