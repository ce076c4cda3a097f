package com.zenvolio.app.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zenvolio.app.Host;
import com.zenvolio.app.activity.FeedPublishActivity;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.bean.MyFeed;
import com.zenvolio.app880.R;
import com.zenvolio.stub.FeedStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules under the feed jobs: how a post that the server refuses stays in the list. */
@RunWith(RobolectricTestRunner.class)
public class FeedRulesTest {

    @Test
    public void aRepostTheServerRefusesStaysOnTopMarkedFailed() {
        Feeds.Peer[] ann = new Feeds.Peer[1];
        long[] post = new long[1];
        Host host = Feeds.signIn(null, me -> {
            ann[0] = Feeds.Peer.of("Ann");
            new Feeds.Peer(me).follow(ann[0].role);
            post[0] = ann[0].postText("Ann's lake");
        });
        Feeds.awaitText(host, "Ann's lake");
        ann[0].post("http://api.appserver.example/v1/feeds/user_destroy", "feedId", post[0]);
        Feeds.tapInRow(host, "Ann's lake", R.id.tvRepost);
        host.clickText(host.top().getString(R.string.feed_repost));
        host.awaitTop(FeedPublishActivity.class, 5000);
        host.type(R.id.etText, "Worth a visit");
        host.clickText("发送");
        host.awaitTop(MainActivity.class, 5000);
        MyFeed local = (MyFeed) Feeds.feedList(host, 0).getAdapter().getItem(1);
        host.await(local::isSendingFailure, 10000);

        assertTrue(local.isLocalFeed());
        assertEquals("Worth a visit", local.getFeedContentRepost().getText());
        assertEquals(View.VISIBLE, Feeds.row(host, "Worth a visit").findViewById(R.id.feed_send_fail_v).getVisibility());
        Feeds.tapRow(host, "Worth a visit");
        assertEquals("请重发...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, FeedStore.get().feeds().size());
    }
}
