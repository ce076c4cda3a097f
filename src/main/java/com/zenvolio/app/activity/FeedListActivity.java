package com.zenvolio.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zenvolio.app.bean.MyFeed;
import com.zenvolio.app.fragment.InterestingFeedFragment;
import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.media.VideoThumbnailUtils;
import com.zenvolio.app.view.dialog.ListDialogBuilder;
import com.zenvolio.app880.R;

/**
 * One timeline on a screen of its own: "type" 2 the posts of the role "id" (titled
 * "extra_title" or "name"), 3 the posts of the circle "club_id". In a circle the members can
 * publish from here (a video, photos or text, into that circle); its creator and managers
 * ("club_role" 1 or 2) may delete posts. A post published here is shown at once.
 */
public class FeedListActivity extends NavigationBarActivity {

    static final int REQUEST_PUBLISH = 1;
    static final int REQUEST_PICK_IMAGES = 2;
    static final int REQUEST_RECORD_VIDEO = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterestingFeedFragment fragment;
    private int type;
    private long feedId;
    long clubId;
    String clubLogo;
    /** Set while the publish menu opens, so a double tap opens it once. */
    boolean navigationPending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_list);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 2);
        feedId = intent.getLongExtra("id", 0L);
        clubId = intent.getLongExtra("club_id", 0L);
        clubLogo = intent.getStringExtra("club_logo");
        int clubRole = intent.getIntExtra("club_role", 0);
        String title = intent.getStringExtra("extra_title");
        if (TextUtils.isEmpty(title)) {
            title = type == 3 ? getString(R.string.feed_list_circle_title) : intent.getStringExtra("name");
        }
        setNavigationTitle(title);
        if (type == 3) {
            setNavigationRightIcon(R.drawable.icon_publish_feed);
        }
        fragment = new InterestingFeedFragment();
        fragment.setTabType(type);
        fragment.setClubCreater(type == 3 && (clubRole == 1 || clubRole == 2));
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
    }

    /** The role whose posts are listed (type 2). */
    public long getFeedId() {
        return feedId;
    }

    /** The circle whose posts are listed (type 3). */
    public long getClubId() {
        return clubId;
    }

    @Override
    public void onNavigationRightClick() {
        if (navigationPending) {
            return;
        }
        navigationPending = true;
        handler.postDelayed(new FeedListResetRunnable(this), 500);
        ListDialogBuilder dialog = new ListDialogBuilder().show(this);
        dialog.addItem(getString(R.string.feed_publish_video), new FeedListFirstOptionListener(this, dialog));
        dialog.addItem(getString(R.string.feed_publish_photos), new FeedListSecondOptionListener(this, dialog));
        dialog.addItem(getString(R.string.feed_publish_text), new FeedListPublishClickListener(this, dialog));
    }

    private Intent publishIntent(String from) {
        Intent intent = new Intent(this, FeedPublishActivity.class);
        intent.putExtra("from", from);
        intent.putExtra("club_id", clubId);
        intent.putExtra("club_logo", clubLogo);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_PICK_IMAGES: {
                Intent intent = publishIntent("from_photo_choose");
                intent.putExtra("paths", data.getStringArrayExtra("extra_multiple_images_path"));
                startActivityForResult(intent, REQUEST_PUBLISH);
                break;
            }
            case REQUEST_RECORD_VIDEO: {
                String videoPath = data.getStringExtra("extra_video_path");
                Bitmap thumbnail = VideoThumbnailUtils.createThumbnail(videoPath, 640, 480, 1);
                String thumbnailPath = BitmapUtils.saveBitmap("" + TimeFormat.now(), thumbnail);
                if (thumbnail != null) {
                    thumbnail.recycle();
                }
                Intent intent = publishIntent("from_video_choose");
                intent.putExtra("url", videoPath);
                intent.putExtra("iamgeUrl", thumbnailPath);
                intent.putExtra("时长", data.getIntExtra("extra_video_time", 0));
                startActivityForResult(intent, REQUEST_PUBLISH);
                break;
            }
            case REQUEST_PUBLISH:
                if (data != null && data.hasExtra("feed_string")) {
                    fragment.addLocalFeed(JsonUtils.GsonParser.fromJson(data.getStringExtra("feed_string"), MyFeed.class));
                } else {
                    fragment.reloadFeeds();
                }
                setResult(RESULT_OK);
                break;
            default:
                break;
        }
    }
}
