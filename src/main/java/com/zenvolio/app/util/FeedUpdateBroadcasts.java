package com.zenvolio.app.util;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MyFeed;

/**
 * Local broadcasts that tell the feed list, the profile and the left menu that something changed;
 * each action and extra is the one its receiver reads.
 */
public class FeedUpdateBroadcasts {

    private static void send(Intent intent) {
        LocalBroadcastManager.getInstance(AppApplication.getAppContext()).sendBroadcast(intent);
    }

    /**
     * ProfileFragment and RoleProfileFragment reload on their next resume.
     */
    public static void sendProfileUpdate() {
        send(new Intent("com.zenvolio.app.ProfileFragment.UPDATE"));
    }

    /**
     * The left menu reloads the other roles after the user joined a world.
     */
    public static void sendJoinWorld() {
        send(new Intent("com.zenvolio.app.SlidMenuLeftFragment.JOIN_WORLD"));
    }

    public static void sendLeftMenuUpdate() {
        send(new Intent("com.zenvolio.app.SlidMenuLeftFragment.UPDATE"));
    }

    /**
     * The left menu switches to the role, sent as JSON in "obj".
     */
    public static void sendRoleChanged(UserRole role) {
        Intent intent = new Intent("com.zenvolio.app.SlidMenuLeftFragment.CHANGE_ROLE");
        intent.putExtra("obj", JsonUtils.toJson(role));
        send(intent);
    }

    /**
     * A feed being published shows at the top of the list, as JSON in "feed".
     */
    public static void sendLocalFeedAdded(MyFeed feed) {
        Intent intent = new Intent("com.zenvolio.app.InterestingFeedFragment.add.LocalFeed");
        intent.putExtra("feed", JsonUtils.toJson(feed));
        send(intent);
    }

    /**
     * The pending feed with the local id was published under the server's feed id.
     */
    public static void sendLocalFeedSuccess(long localId, long feedId) {
        Intent intent = new Intent("com.zenvolio.app.InterestingFeedFragment.update.LocalFeed");
        intent.putExtra("id", localId);
        intent.putExtra("result", true);
        intent.putExtra("feed_id", feedId);
        send(intent);
    }

    public static void sendLocalFeedFailed(long localId) {
        Intent intent = new Intent("com.zenvolio.app.InterestingFeedFragment.update.LocalFeed");
        intent.putExtra("id", localId);
        intent.putExtra("result", false);
        send(intent);
    }

    public static void sendInterestingFeedUpdate(Bundle extras) {
        Intent intent = new Intent("com.zenvolio.app.InterestingFeedFragment.UPDATE");
        intent.putExtras(extras);
        send(intent);
    }
}
