/*
 * Runs a radar-style screen for finding nearby users. onCreate starts a spinning search animation,
 * a location lookup through LocationHelper and a Timer that fires LeidaLocationTimerTask every 3
 * s, and it loads two sonar sounds. Server replies and database notices come back through separate
 * listener classes that share this activity's fields, such as userIds, usedIndexes, currentUser
 * and the ten radar slot views. Contact and friend-request changes from the database managers are
 * checked against userIds and then posted to the handler. onDestroy undoes the setup: location,
 * sounds, animation, database listeners and timer.
 */
package com.zenvolio.app.activity;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.LocationRoles;
import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.FriendsApplyRequest;
import com.garvarel.api.request.FriendsApplyTask;
import com.garvarel.api.request.RadarUsersListCall;
import com.garvarel.api.request.RadarUsersListRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.manager.ApplyFriendDbManager;
import com.zenvolio.app.database.manager.ApplyFriendListener;
import com.zenvolio.app.database.manager.ContactDbManager;
import com.zenvolio.app.database.manager.ContactListener;
import com.zenvolio.app.location.LocationHelper;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;

public class LeidaActivity extends NavigationBarActivity implements ApplyFriendListener, ContactListener {

    LinearLayout friendLayout;
    ImageView searchIcon;
    ImageView avatarView;
    TextView nameText;
    TextView messageText;
    Button addButton;
    View infoView;

    SoundPool soundPool;
    /**
     * Built during activity construction, so tasks posted from the database listener callbacks run
     * on the thread that created the activity, where views may be touched.
     */
    private Handler handler = new Handler();
    private Timer timer;

    int hintSoundId, popSoundId;
    double latitude, longitude;
    LocationHelper nearbyManager;
    /**
     * userIds is the list that containsUserId searches; onContactChanged and onApplyFriendChanged
     * ignore any user whose id is not in it.
     */
    List<LocationRoles> locations = new ArrayList<>();
    List<Long> userIds = new ArrayList<>();
    Map<Long, Integer> userMap = new HashMap<>();
    private boolean paused;
    /**
     * Radar slot indexes already handed out by pickRandomIndex, each in 0-9 to match the ten views
     * in radarViews.
     */
    private List<Integer> usedIndexes = new ArrayList<>();
    List<View> radarViews = new ArrayList<>(10);
    /**
     * The user that the add button acts on; it must be assigned before btnAdd is tapped, because
     * onClick reads its id with no null check.
     */
    UserRole currentUser;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leida_back_btn:
                finish();
                break;
            case R.id.avatar_info_v:
                // Tapping the info card itself dismisses it.
                infoView.setVisibility(View.GONE);
                break;
            case R.id.btnAdd:
                addFriend(currentUser.getId());
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    private void startNearbySearch() {
        // The location fix is delivered to LeidaLocationListener, not returned here.
        nearbyManager.locate(new LeidaLocationListener(this));
    }

    private void addFriend(long userId) {
        FriendsApplyRequest request = new FriendsApplyRequest(AppApplication.getAccessToken());
        request.setApplyId(userId);
        request.setMessage("");
        // The success listener keeps userId so it knows which applicant the reply belongs to.
        FriendsApplyTask task = new FriendsApplyTask(request, new FriendApplyListener(this, this, userId), new FriendApplyErrorListener2(this, this));
        executeRequest(task);
    }

    final void reportLocation() {
        // Sends the stored latitude and longitude fields to the radar user list endpoint; the
        // reply goes to RadarUsersListener and failures go to RadarErrorListener.
        RadarUsersListRequest request = new RadarUsersListRequest(AppApplication.getAccessToken());
        request.setLat(longitude);
        request.setLng(latitude);
        RadarUsersListCall call = new RadarUsersListCall(request, new RadarUsersListener(this, this), new RadarErrorListener(this, this));
        executeRequest(call, false);
    }

    final boolean containsUserId(long target) {
        // Linear scan; userIds is a plain list, so each lookup is O(n).
        for (long uid : userIds) {
            if (uid == target) return true;
        }
        return false;
    }

    // 随机选一个尚未使用的雷达位下标（0-9）
    final int pickRandomIndex() {
        // Draws from 0-9 until it hits an index not yet in usedIndexes, then records it, so no
        // slot is handed out twice. The loop only exits on a free index, so at least one of the
        // ten must be unused. Example: with 3 and 7 used, a draw of 7 draws again and a draw of 2
        // returns 2.
        boolean loop = true;
        int rdmIndex = 0;
        Random random = new Random();
        while (loop) {
            rdmIndex = random.nextInt(10);
            if (usedIndexes.contains(rdmIndex)) continue;
            usedIndexes.add(rdmIndex);
            loop = false;
        }
        return rdmIndex;
    }

    @Override
    public void onContactChanged(int type, Contact contact) {
        // Only change type 0 for a user present in userIds is forwarded.
        if (type == 0 && containsUserId(contact.getId())) {
            handler.post(new LeidaFriendUpdateTask(this, contact));
        }
    }

    @Override
    public void onApplyFriendChanged(ApplyFriend applyFriend) {
        // Needs a non-null notice whose rid is in userIds and whose syscode is 30001; anything
        // else is dropped.
        if (applyFriend != null && containsUserId(applyFriend.getRid()) && applyFriend.getSyscode() == 30001) {
            handler.post(new ApplyFriendRunnable(this, applyFriend));
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open info card and only leaves the screen when the card is hidden.
        if (infoView.getVisibility() == View.VISIBLE) {
            infoView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lei_da);
        setNavigationBarVisible(false);
        nearbyManager = new LocationHelper();
        findViewById(R.id.leida_back_btn).setOnClickListener(this);
        friendLayout = (LinearLayout) findViewById(R.id.all_friend_layout);
        // Slot views are added in a fixed order, so the indexes 0-9 from pickRandomIndex map to
        // these ten views.
        radarViews.add(findViewById(R.id.one));
        radarViews.add(findViewById(R.id.two));
        radarViews.add(findViewById(R.id.three));
        radarViews.add(findViewById(R.id.four));
        radarViews.add(findViewById(R.id.five));
        radarViews.add(findViewById(R.id.sex));
        radarViews.add(findViewById(R.id.seven));
        radarViews.add(findViewById(R.id.eight));
        radarViews.add(findViewById(R.id.nine));
        radarViews.add(findViewById(R.id.ten));
        searchIcon = (ImageView) findViewById(R.id.leida_search_iv);
        ImageView myAvatarIcon = (ImageView) findViewById(R.id.leida_user_icon);
        avatarView = (ImageView) findViewById(R.id.ivAvatar);
        nameText = (TextView) findViewById(R.id.tvName);
        messageText = (TextView) findViewById(R.id.tvMessage);
        addButton = (Button) findViewById(R.id.btnAdd);
        infoView = findViewById(R.id.avatar_info_v);
        infoView.setOnClickListener(this);
        addButton.setOnClickListener(this);

        // Both registrations are paired with removeListener calls in onDestroy.
        ApplyFriendDbManager.getInstance().addListener(LeidaActivity.this);
        ContactDbManager.getInstance().addListener(LeidaActivity.this);

        // Loads the signed-in user's own avatar into the radar centre, cropped by
        // AvatarTransformation.
        Glide.with(this)
                .load(CommonUtils.transformImageUrlBySize(AppApplication.getUserRole(bindIid).getImgPath(), 67.33f, 67.33f))
                .placeholder(R.drawable.default_avatar210)
                .transform(new AvatarTransformation(this)).into(myAvatarIcon);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.leida_search_anim);

        // The search animation is started by a posted task instead of directly.
        handler.post(new LeidaAnimationTask(this, animation));
        startNearbySearch();
        timer = new Timer();
        // Delay 0, so the first tick runs at once and then every 3000 ms until onDestroy cancels
        // the timer.
        timer.schedule(new LeidaLocationTimerTask(this), 0, 3000);
        // Allows up to three streams at the same time on the music stream.
        soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        hintSoundId = soundPool.load(this, R.raw.redar_sonar_hold, 1);
        popSoundId = soundPool.load(this, R.raw.radar_sonar_pop, 1);
        // The two load calls return ids immediately, but the sounds are only ready once
        // LeidaSoundLoadListener gets the completion callback.
        soundPool.setOnLoadCompleteListener(new LeidaSoundLoadListener(this));
    }

    @Override
    protected void onDestroy() {
        nearbyManager.stop();
        // The hint stream is stopped before release, because the pool cannot be used after
        // release.
        soundPool.stop(hintSoundId);
        soundPool.release();
        searchIcon.clearAnimation();
        ApplyFriendDbManager.getInstance().removeListener(LeidaActivity.this);
        ContactDbManager.getInstance().removeListener(LeidaActivity.this);
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        paused = true;
        soundPool.autoPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // The paused flag keeps the first onResume after creation from calling autoResume.
        if (paused) {
            paused = false;
            // Resume the streams paused in onPause, including the looping hint.
            soundPool.autoResume();
        }
        super.onResume();
    }
}
