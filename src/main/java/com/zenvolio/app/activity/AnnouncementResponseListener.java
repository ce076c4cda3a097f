/*
 * Handles the server reply to an announcement update from PublishCircleActivity. onResponse casts
 * the untyped reply and delegates to handleAnnouncementResponse. A failed reply shows a toast and
 * leaves the screen open. A success returns the edited text to the caller and closes the activity.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garvarel.api.response.ClubsUpdateAnnouncementResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

class AnnouncementResponseListener extends MyResponseListener {

    final PublishCircleActivity activity;

    AnnouncementResponseListener(PublishCircleActivity activity, Context c) {
        super(c);
        this.activity = activity;
    }

    public void handleAnnouncementResponse(
            ClubsUpdateAnnouncementResponse response) {
        super.onResponse(response);
        if (!response.isSuccess()) {
            CommonUtils.showToast(activity.getApplicationContext(),
                    activity.getString(R.string.edit_ann_fail));
        } else {
            CommonUtils.showToast(activity.getApplicationContext(),
                    activity.getString(R.string.edit_ann_success));
            Intent intent = new Intent();
            // The text is read from the edit field when the reply arrives, so the caller gets
            // whatever the field holds now under "club_ANN".
            intent.putExtra("club_ANN", activity.announcementEditText.getText()
                    .toString());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();

        }
    }

    @Override
    public void onResponse(Object response) {
        handleAnnouncementResponse((ClubsUpdateAnnouncementResponse)response);
    }
}
