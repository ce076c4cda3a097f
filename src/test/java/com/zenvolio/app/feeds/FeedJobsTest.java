package com.zenvolio.app.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.zenvolio.app.Host;
import com.zenvolio.app.activity.FeedListActivity;
import com.zenvolio.app.activity.FeedPublishActivity;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.bean.MyFeed;
import com.zenvolio.app.fragment.CircleFragment;
import com.zenvolio.app880.R;
import com.zenvolio.stub.FeedStore;
import com.zenvolio.stub.Json;
import com.zenvolio.stub.OssStore;
import com.zenvolio.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {

    @Test
    public void homeTimelineListsMyAndFollowedPostsNewestFirstAPageAtATime() {
        Host host = Feeds.signIn(null, me -> {
            Feeds.Peer ann = Feeds.Peer.of("Ann");
            Feeds.Peer bob = Feeds.Peer.of("Bob");
            new Feeds.Peer(me).follow(ann.role);
            for (int i = 1; i <= 11; i++) {
                Feeds.post(me, "Walk " + i);
                if (i == 6) {
                    ann.postText("Ann's lake");
                    bob.postText("Bob's bike");
                }
            }
        });
        ListView list = Feeds.feedList(host, 0);
        Feeds.awaitText(host, "Walk 11");
        assertEquals(Arrays.asList("Walk 11", "Walk 10", "Walk 9", "Walk 8", "Walk 7", "Ann's lake", "Walk 6",
                "Walk 5", "Walk 4", "Walk 3"), Feeds.postTexts(list));

        for (int i = 0; i < 5 && Feeds.postTexts(list).size() < 12; i++) {
            Feeds.swipe(host, list, 300, 20);
        }
        list.setSelection(list.getCount() - 1);
        Feeds.awaitText(host, "Walk 1");
        List<String> all = Feeds.postTexts(list);
        assertEquals(Arrays.asList("Walk 2", "Walk 1"), all.subList(10, all.size()));
    }

    @Test
    public void repostFromTheListForwardsThePostAndCountsIt() {
        Feeds.Peer[] ann = new Feeds.Peer[1];
        Host host = Feeds.signIn(null, me -> {
            ann[0] = Feeds.Peer.of("Ann");
            new Feeds.Peer(me).follow(ann[0].role);
            ann[0].postText("Ann's lake");
        });
        Feeds.awaitText(host, "Ann's lake");
        Feeds.tapInRow(host, "Ann's lake", R.id.tvRepost);
        host.clickText(host.top().getString(R.string.feed_repost));
        host.awaitTop(FeedPublishActivity.class, 5000);
        host.type(R.id.etText, "Worth a visit");
        host.clickText("发送");
        host.awaitTop(MainActivity.class, 5000);
        host.await(() -> FeedStore.get().feeds().get(0).forwardOf != null, 10000);
        host.awaitIdle();

        FeedStore.Feed repost = FeedStore.get().feeds().get(0);
        FeedStore.Feed original = FeedStore.get().feeds().get(1);
        assertEquals("Worth a visit", repost.text());
        assertEquals(original.id, repost.forwardOf.longValue());
        assertEquals(1, original.forwardNum);
        assertEquals(5, FeedStore.get().notices(ann[0].role.id).get(0).type);
        ListView list = Feeds.feedList(host, 0);
        MyFeed shown = (MyFeed) list.getAdapter().getItem(1);
        assertEquals(repost.id, shown.getFeedId().longValue());
        assertEquals("Worth a visit", shown.getFeedContentRepost().getText());
        assertEquals(1, ((MyFeed) list.getAdapter().getItem(2)).getForwardNum().intValue());
    }

    @Test
    public void userTimelineListsTheRolesPostsFromTheProfile() {
        Host host = Feeds.signIn(null, me -> {
            Feeds.Peer ann = Feeds.Peer.of("Ann");
            Feeds.post(me, "Ridge walk");
            ann.postText("Ann's lake");
            Feeds.post(me, "Forest loop");
        });
        host.clickText("Me");
        host.awaitIdle();
        host.click(R.id.feedsCountTv);
        FeedListActivity list = host.awaitTop(FeedListActivity.class, 5000);
        Feeds.awaitText(host, "Forest loop");
        assertEquals(Arrays.asList("Forest loop", "Ridge walk"), Feeds.postTexts(Feeds.listIn(list)));
    }

    @Test
    public void squareTimelineListsThePostsOfTheWholeCommunity() {
        Host host = Feeds.signIn(null, me -> {
            Feeds.Peer ann = Feeds.Peer.of("Ann");
            Feeds.post(me, "Ridge walk");
            ann.postText("Ann's lake");
        });
        host.clickText("Circles");
        Feeds.awaitText(host, "Ann's lake");
        CircleFragment circles = (CircleFragment) ((MainActivity) host.top()).getFragmentForTab(1);
        assertEquals(Arrays.asList("Ann's lake", "Ridge walk"),
                Feeds.postTexts(Feeds.listIn(circles.getFirstPage())));
    }

    @Test
    public void circleTimelineListsItsPostsAndTakesATextPost() {
        long[] circle = new long[1];
        Host host = Feeds.signIn(null, me -> {
            circle[0] = new Feeds.Peer(me).createCircle("Peaks");
            Feeds.Peer.of("Ann").postText("Not in the circle");
            FeedStore.get().addFeed(me.id, 1, Json.obj("text", "Circle meet-up"), null, circle[0], true, null, "android", null);
        });
        FeedListActivity list = (FeedListActivity) host.start(Feeds.circleFeedsIntent(host, circle[0]));
        Feeds.awaitText(host, "Circle meet-up");
        assertEquals(Arrays.asList("Circle meet-up"), Feeds.postTexts(Feeds.listIn(list)));

        host.click(R.id.navigationRightIcon);
        host.clickText(list.getString(R.string.feed_publish_text));
        host.awaitTop(FeedPublishActivity.class, 5000);
        host.type(R.id.etText, "Summit on Sunday");
        host.clickText("发送");
        host.awaitTop(FeedListActivity.class, 5000);
        host.awaitIdle();
        FeedStore.Feed sent = FeedStore.get().feeds().get(0);
        assertEquals("Summit on Sunday", sent.text());
        assertEquals(circle[0], sent.belongId);
        assertEquals(Arrays.asList("Summit on Sunday", "Circle meet-up"), Feeds.postTexts(Feeds.listIn(list)));
        assertEquals(sent.id, ((MyFeed) Feeds.listIn(list).getAdapter().getItem(1)).getFeedId().longValue());
    }

    @Test
    public void imagePostUploadsThePicturesAndShowsThem() {
        long[] circle = new long[1];
        Host host = Feeds.signIn(null, me -> circle[0] = new Feeds.Peer(me).createCircle("Peaks"));
        Feeds.gallery(host, "lake", "ridge");
        FeedListActivity list = (FeedListActivity) host.start(Feeds.circleFeedsIntent(host, circle[0]));
        host.click(R.id.navigationRightIcon);
        host.clickText(list.getString(R.string.feed_publish_photos));
        Feeds.pickFromGallery(host, 2);
        host.awaitTop(FeedPublishActivity.class, 5000);
        host.type(R.id.etText, "Two views");
        host.clickText("发送");
        host.awaitTop(FeedListActivity.class, 5000);
        host.await(() -> !FeedStore.get().feeds().isEmpty(), 10000);

        FeedStore.Feed sent = FeedStore.get().feeds().get(0);
        assertEquals("Two views", sent.text());
        List<?> images = (List<?>) sent.content.get("images");
        assertEquals(2, images.size());
        for (Object url : images) {
            assertTrue(url + " is stored", OssStore.objects().stream().anyMatch(o -> url.toString().endsWith(o.key)));
        }
        MyFeed shown = (MyFeed) Feeds.listIn(list).getAdapter().getItem(1);
        assertEquals("Two views", shown.getFeedContentImage().getText());
        assertEquals(2, shown.getFeedContentImage().getImages().length);
    }
}
