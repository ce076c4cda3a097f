/*
 * Handles a failed announcement publish request: the base listener's error handling runs first,
 * then a short toast asks the user to publish again.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.MyResponseErrorListener;

class AnnouncementErrorListener extends MyResponseErrorListener {
    final WriteCirCleAnnouncementActivity activity;

    AnnouncementErrorListener(WriteCirCleAnnouncementActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // The toast takes the activity as its context, not the context given to the base class.
        Toast.makeText(this.activity, "发布公告失败，请重新发布", Toast.LENGTH_SHORT).show();
    }
}
