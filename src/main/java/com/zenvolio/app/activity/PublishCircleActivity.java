/*
 * Edits a club's announcement. The current text comes from the "club_ANN" extra and fills the edit
 * box, and the navigation right button submits it. Unchanged text shows a toast, while a changed
 * one is sent to the server for the club in "apiCid".
 */
package com.zenvolio.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.garvarel.api.request.ClubsUpdateAnnouncementCall;
import com.garvarel.api.request.ClubsUpdateAnnouncementRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

public class PublishCircleActivity extends NavigationBarActivity {
    EditText announcementEditText;

    private long clubId;
    private String originalAnnouncement;

    /**
     * The text is compared with the announcement the screen opened with. If it was opened with no
     * announcement and the box is still empty, "".equals(null) is false, so a request is sent
     * anyway.
     */
    private void submitAnnouncement() {
        String announcement = announcementEditText.getText().toString();
        if (announcement.equals(originalAnnouncement)) {
            CommonUtils.showToast(getApplicationContext(), "没有任何修改");
        } else {
            ClubsUpdateAnnouncementRequest request = new ClubsUpdateAnnouncementRequest(AppApplication.getAccessToken());
            // An empty text also sets the clean flag, so clearing the box asks the server to
            // remove the announcement.
            if (TextUtils.isEmpty(announcement)) {
                request.setIsCleanCement(true);
            }
            request.setClubId(clubId);
            request.setAnnouncement(announcement);
            executeRequest(new ClubsUpdateAnnouncementCall(request, new AnnouncementResponseListener(this, this), new AnnouncementErrorListener2(this, this)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_circle);
        clubId = getIntent().getLongExtra("apiCid", -1);
        setNavigationTitle("公告");
        setNavigationRightText("确定");
        announcementEditText = (EditText) findViewById(R.id.anncouncement_et);
        originalAnnouncement = getIntent().getStringExtra("club_ANN");
        if (!TextUtils.isEmpty(originalAnnouncement)) {
            announcementEditText.setText(originalAnnouncement);
            // The cursor is placed after the last character.
            announcementEditText.setSelection(originalAnnouncement.length());
        }
        // The watcher is added after the initial setText, so filling in the existing announcement
        // does not reach it.
        announcementEditText.addTextChangedListener(new AnnouncementTextWatcher(this));
    }

    @Override
    public void onNavigationRightClick() {
        submitAnnouncement();
    }
}
