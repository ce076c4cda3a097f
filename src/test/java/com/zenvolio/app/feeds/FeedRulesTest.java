package com.zenvolio.app.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zenvolio.app.Host;
import com.zenvolio.app.activity.FeedListActivity;
import com.zenvolio.app.activity.FeedPublishActivity;
import com.zenvolio.app.bean.MyFeed;
import com.zenvolio.app880.R;
import com.zenvolio.stub.FeedStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rules under the feed jobs: what becomes of a post that the server refuses. */
@RunWith(RobolectricTestRunner.class)
public class FeedRulesTest {

    @Test
    public void aPostTheServerRefusesStaysInTheListMarkedFailed() {
        Host host = Feeds.signIn(null, me -> Feeds.Peer.of("Ann").createCircle("Lakes"));
        FeedListActivity list = Feeds.openCircleFeeds(host, "Lakes", false);
        host.click(R.id.navigationRightIcon);
        host.clickText(list.getString(R.string.feed_publish_text));
        host.awaitTop(FeedPublishActivity.class, 5000);
        host.type(R.id.etText, "Can I come?");
        host.clickText("发送");
        host.awaitTop(FeedListActivity.class, 5000);
        MyFeed local = (MyFeed) Feeds.listIn(list).getAdapter().getItem(1);
        assertTrue(host.await(local::isSendingFailure, 10000));

        assertTrue(local.isLocalFeed());
        assertEquals("Can I come?", local.getFeedContentText().getText());
        View row = host.row("Can I come?");
        assertEquals(View.VISIBLE, row.findViewById(R.id.feed_send_fail_v).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.ivShare).getVisibility());
        host.tapRow("Can I come?");
        assertEquals("请重发...", ShadowToast.getTextOfLatestToast());
        assertFalse(host.top() instanceof com.zenvolio.app.activity.FeedDetailActivity);
        assertTrue(FeedStore.get().feeds().isEmpty());
    }
}
