/*
 * Lets the user pick contacts to receive a shared item, whose kind comes from the "type" intent
 * extra. onCreate passes type to the ContactsListFragment declared in the layout and then fills
 * only the fields for that type from the extras. The getters return those fields, and fields for
 * other types stay null or 0. Feed, card and operate-share data arrive as JSON strings and are
 * parsed with the shared Gson in JsonUtils.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.Bundle;

import com.garvarel.api.domain.Feed;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.OperateShareMsg;
import com.zenvolio.app.fragment.ContactsListFragment;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app880.R;

public class SelectContactSendActivity extends NavigationBarActivity {

    /**
     * Type codes read from the "type" extra. The values 1 and 3 have no constant here and match no
     * case in onCreate.
     */
    public final static int MSG_TYPE_FEED = 2;
    public final static int MSG_TYPE_TEXT = 4;
    public final static int MSG_TYPE_OPERATE_SHARE = 5;
    public final static int MSG_TYPE_IMAGE = 6;
    public final static int MSG_TYPE_URL = 7;
    public final static int MSG_TYPE_COMMONCARD = 8;
    public final static int MSG_TYPE_VIDEO = 9;

    private int type;
    private CommonCard card;
    private Feed feed;
    private String imageUrl;
    private String videoUrl;
    private long videoLength;
    private String shareText;
    private OperateShareMsg shareMsg;
    private String url;

    private void loadContactsFragment() {
        // Looks up the fragment declared in the layout, so it needs setContentView to have run
        // first.
        ContactsListFragment fragment = (ContactsListFragment) getSupportFragmentManager().findFragmentById(
                R.id.fragmentContactList);
        fragment.setContactType(type);
    }

    public OperateShareMsg getShareMsg() {
        return shareMsg;
    }

    public String getShareText() {
        return shareText;
    }

    public Feed getFeed() {
        return feed;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public long getVideoLength() {
        return videoLength;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public CommonCard getCard() {
        return card;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_send_message_for_contacts);
        setNavigationTitle(getString(R.string.choose_contacts));
        Intent intent = getIntent();
        // A missing extra gives -1, which matches no case, so every payload field keeps its
        // default.
        type = intent.getIntExtra("type", -1);
        // The fragment receives type before the payload fields are filled in below.
        loadContactsFragment();
        switch (type) {
            case MSG_TYPE_FEED:
                feed = JsonUtils.gson.fromJson(
                        intent.getStringExtra("feed_string"), Feed.class);
                break;
            case MSG_TYPE_COMMONCARD:
                card = JsonUtils.gson.fromJson(
                        intent.getStringExtra("card_obj"), CommonCard.class);
                break;
            case MSG_TYPE_IMAGE:
                imageUrl = intent.getStringExtra("iamgeUrl");
                break;
            case MSG_TYPE_VIDEO:
                // Video shares also set imageUrl from the same extra key that image shares use. A
                // missing video length reads as 0.
                imageUrl = intent.getStringExtra("iamgeUrl");
                videoUrl = intent.getStringExtra("video_url");
                videoLength = intent.getLongExtra("video_length", 0);
                break;
            case MSG_TYPE_URL:
                url = intent.getStringExtra("url");
                break;
            case MSG_TYPE_TEXT:
                // Text and operate-share shares both read the "obj" extra, as plain text and as
                // JSON respectively.
                shareText = intent.getStringExtra("obj");
                break;
            case MSG_TYPE_OPERATE_SHARE:
                shareMsg = JsonUtils.gson.fromJson(
                        intent.getStringExtra("obj"), OperateShareMsg.class);
                break;
        }
    }
}
