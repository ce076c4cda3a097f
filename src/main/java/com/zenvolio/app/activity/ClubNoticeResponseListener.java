/*
 * Handles the club notice reply. On a successful response that carries a notice time, it packs the
 * announcement, image and time into a CircleNotice. It caches that as JSON in preferences under
 * the activity's notice key, then has the activity display it.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.garvarel.api.response.ClubsNoticeGetResponse;
import com.zenvolio.app.bean.CircleNotice;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.PreferenceUtil;

class ClubNoticeResponseListener extends MyResponseListener<ClubsNoticeGetResponse> {
    final ChatActivity activity;

    ClubNoticeResponseListener(ChatActivity chatActivity, Context context) {
        super(context);
        this.activity = chatActivity;
    }

    public void handleNoticeResponse(ClubsNoticeGetResponse clubsNoticeGetResponse) {
        // The base handling runs first, whatever the outcome, before any success check.
        super.onResponse(clubsNoticeGetResponse);
        if (clubsNoticeGetResponse.isSuccess()) {
            String txtAnnouncement = clubsNoticeGetResponse.getAnnouncement();
            String strNoticeImg = clubsNoticeGetResponse.getNoticeImg();
            Long noticeTime = clubsNoticeGetResponse.getNoticeTime();
            // A reply without a notice time is treated as having no notice: nothing is cached and
            // the shown notice is left as it was.
            if (noticeTime != null) {
                CircleNotice noticeInfo = new CircleNotice();
                noticeInfo.setAnnouncement(txtAnnouncement);
                noticeInfo.setNoticeImg(strNoticeImg);
                noticeInfo.setNoticeTime(noticeTime);
                // The notice is stored before it is shown, so the cached copy already holds this
                // notice when showNotice runs.
                PreferenceUtil.putString(this.activity.getNoticeKey(), JsonUtils.toJson(noticeInfo));
                this.activity.showNotice(noticeInfo);
            }
        }
    }

    @Override
    public void onResponse(ClubsNoticeGetResponse clubsNoticeGetResponse) {
        // onResponse only delegates, so all handling lives in handleNoticeResponse.
        handleNoticeResponse(clubsNoticeGetResponse);
    }
}
