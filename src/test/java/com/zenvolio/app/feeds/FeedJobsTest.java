package com.zenvolio.app.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvarel.api.domain.FeedAction;
import com.zenvolio.app.Host;
import com.zenvolio.app.activity.CollectActivity;
import com.zenvolio.app.activity.ContactsChooseActivity;
import com.zenvolio.app.activity.FeedDetailActivity;
import com.zenvolio.app.activity.FeedListActivity;
import com.zenvolio.app.activity.FeedNotifyCenterActivity;
import com.zenvolio.app.activity.LikeListActivity;
import com.zenvolio.app.activity.FeedPublishActivity;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.activity.WebActivity;
import com.zenvolio.app.adapter.HomeAdapter;
import com.zenvolio.app.bean.CollectBean;
import com.zenvolio.app.bean.MyFeed;
import com.zenvolio.app.database.manager.FeedNotifyManager;
import com.zenvolio.app.events.WebPage;
import com.zenvolio.app.view.imagepicker.ImagePagerActivity;
import com.zenvolio.app.fragment.CircleFragment;
import com.zenvolio.app880.R;
import com.zenvolio.stub.FeedStore;
import com.zenvolio.stub.Json;
import com.zenvolio.stub.OssStore;
import com.zenvolio.stub.chat.ChatServer;
import com.zenvolio.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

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
        host.awaitText("Walk 11");
        assertEquals(Arrays.asList("Walk 11", "Walk 10", "Walk 9", "Walk 8", "Walk 7", "Ann's lake", "Walk 6",
                "Walk 5", "Walk 4", "Walk 3"), Feeds.postTexts(list));

        for (int i = 0; i < 5 && Feeds.postTexts(list).size() < 12; i++) {
            host.swipe(list, 300, 20);
        }
        list.setSelection(list.getCount() - 1);
        host.awaitText("Walk 1");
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
        host.awaitText("Ann's lake");
        host.tapInRow("Ann's lake", R.id.tvRepost);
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
        host.awaitText("Forest loop");
        assertEquals(Arrays.asList("Forest loop", "Ridge walk"), Feeds.postTexts(Feeds.listIn(list)));

        ListView feeds = Feeds.listIn(list); // a tap on the load-more row at the bottom opens nothing
        int footer = feeds.getAdapter().getCount() - 1;
        feeds.performItemClick(feeds.getChildAt(footer - feeds.getFirstVisiblePosition()), footer, feeds.getAdapter().getItemId(footer));
        host.settle();
        assertEquals(list, host.top());
    }

    @Test
    public void squareTimelineListsThePostsOfTheWholeCommunity() {
        Host host = Feeds.signIn(null, me -> {
            Feeds.Peer ann = Feeds.Peer.of("Ann");
            Feeds.post(me, "Ridge walk");
            ann.postText("Ann's lake");
        });
        host.clickText("Circles");
        host.awaitText("Ann's lake");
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
        FeedListActivity list = Feeds.openCircleFeeds(host, "Peaks", true);
        host.awaitText("Circle meet-up");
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

    /** In the circle "Peaks", picks two gallery pictures to publish; returns the circle's feeds. */
    private static FeedListActivity pickTwoPicturesToPublish(Host host) {
        Feeds.gallery(host, "lake", "ridge");
        FeedListActivity list = Feeds.openCircleFeeds(host, "Peaks", true);
        host.click(R.id.navigationRightIcon);
        host.clickText(list.getString(R.string.feed_publish_photos));
        host.pickPictures(2);
        return list;
    }

    @Test
    public void imagePostUploadsThePicturesAndShowsThem() {
        Host host = Feeds.signIn(null, me -> new Feeds.Peer(me).createCircle("Peaks"));
        FeedListActivity list = pickTwoPicturesToPublish(host);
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

    @Test
    public void longPressOnAPhotoToPublishKeepsItAndShowsTheDeleteBadges() {
        Host host = Feeds.signIn(null, me -> new Feeds.Peer(me).createCircle("Peaks"));
        pickTwoPicturesToPublish(host);
        FeedPublishActivity publish = host.awaitTop(FeedPublishActivity.class, 5000);
        host.awaitIdle();
        GridView grid = (GridView) ((ViewGroup) publish.findViewById(R.id.flMediaContainer)).getChildAt(0);
        host.longPress(grid.getChildAt(0).findViewById(R.id.ivImage));
        assertEquals(3, grid.getCount());
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById(R.id.ivDelete).getVisibility());
    }

    static final String HELP_PAGE = "http://www.webhelp.example/site/app/help/helper.html";

    @Test
    @Config(shadows = WebPage.Recorder.class)
    public void cardPostSharesTheCardAndShowsItOnRefresh() {
        Host host = Feeds.signIn(null, role -> {
            Feeds.post(role, "Older walk");
            Feeds.Peer ann = Feeds.Peer.of("Ann");
            new Feeds.Peer(role).follow(ann.role);
            ann.post("http://api.social-app.example/v1/feed_card/create", "feedContent", "Worth reading", "type", 0,
                    "title", "Trail help", "click", "{\"aid\":2,\"p\":\"" + HELP_PAGE + "\"}");
        });
        host.awaitText("Trail help");
        host.clickText("Trail help");
        WebActivity web = host.awaitTop(WebActivity.class, 5000);
        WebPage page = WebPage.open(host, web.findViewById(R.id.webView));
        host.click(R.id.navigationRightIcon);
        page.pump();
        host.clickText("分享到动态");
        host.awaitTop(FeedPublishActivity.class, 5000);
        host.type(R.id.etText, "Have a look");
        host.clickText("发送");
        host.awaitTop(WebActivity.class, 10000);

        FeedStore.Feed sent = FeedStore.get().feeds().get(0);
        assertEquals(8, sent.type);
        assertEquals("Have a look", sent.text());
        assertEquals("Help", sent.content.get("title"));
        assertTrue(String.valueOf(sent.content.get("url")), String.valueOf(sent.content.get("url")).startsWith(HELP_PAGE + "?iid="));
        host.backTo(MainActivity.class);
        host.tab("Me");
        host.awaitIdle();
        host.click(R.id.feedsCountTv);
        FeedListActivity mine = host.awaitTop(FeedListActivity.class, 5000);
        host.awaitText("Help");
        assertEquals(Arrays.asList("Have a look", "Older walk"), Feeds.postTexts(Feeds.listIn(mine)));
    }

    @Test
    public void emptyPostIsRefusedOnTheSpot() {
        Host host = Feeds.signIn(null, me -> new Feeds.Peer(me).createCircle("Peaks"));
        FeedListActivity list = Feeds.openCircleFeeds(host, "Peaks", true);
        host.click(R.id.navigationRightIcon);
        host.clickText(list.getString(R.string.feed_publish_text));
        host.awaitTop(FeedPublishActivity.class, 5000);
        host.type(R.id.etText, "   ");
        host.clickText("发送");
        host.awaitIdle();
        assertEquals("动态不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof FeedPublishActivity);
        assertTrue(FeedStore.get().feeds().isEmpty());
    }

    @Test
    public void postDetailTakesLikesCommentsRepliesAndDeletesAndTheListFollows() {
        Feeds.Peer[] ann = new Feeds.Peer[1];
        FeedStore.Feed[] post = new FeedStore.Feed[1];
        Host host = Feeds.signIn(null, me -> {
            ann[0] = Feeds.Peer.of("Ann");
            post[0] = Feeds.post(me, "Summit at dawn");
            ann[0].post("http://api.appserver.example/v1/feeds/comment", "feedId", post[0].id, "comment", "Lovely view");
        });
        host.awaitText("Summit at dawn");
        host.tapRow("Summit at dawn");
        FeedDetailActivity detail = host.awaitTop(FeedDetailActivity.class, 5000);
        host.awaitText("Lovely view");

        host.click(R.id.likeTv);
        host.awaitIdle();
        assertEquals("1", ((TextView) detail.findViewById(R.id.likeTv)).getText().toString());
        assertTrue(post[0].cheers.containsKey(Store.get().roleByNickname("Walker", null).id));

        host.click(R.id.commentTv);
        host.type(R.id.etComment, "Thanks!");
        host.click(R.id.btnSend);
        host.awaitText("Thanks!");
        host.await(() -> post[0].comments.size() == 2, 5000);
        host.awaitIdle();
        host.tapRow("Lovely view");
        host.type(R.id.etComment, "Come along next time");
        host.click(R.id.btnSend);
        host.await(() -> post[0].comments.size() == 3, 5000);
        assertEquals(ann[0].role.id, post[0].comments.get(2).replyId.longValue());
        assertEquals(3, FeedStore.get().notices(ann[0].role.id).get(0).type);
        host.await(() -> "3".equals(((TextView) detail.findViewById(R.id.commentTv)).getText().toString()), 5000);
        assertEquals("3", ((TextView) detail.findViewById(R.id.commentTv)).getText().toString());

        host.tapRow("Thanks!");
        host.clickText("确定");
        host.awaitIdle();
        assertFalse(host.texts().contains("Thanks!"));
        assertEquals(2, post[0].comments.size());
        assertEquals("2", ((TextView) detail.findViewById(R.id.commentTv)).getText().toString());

        detail.onBackPressed();
        host.awaitTop(MainActivity.class, 5000);
        MyFeed shown = (MyFeed) Feeds.feedList(host, 0).getAdapter().getItem(1);
        assertEquals(1, shown.getPraiseNum().intValue());
        assertEquals(2, shown.getRelpyNum().intValue());
        assertTrue(shown.getIsPraiseByMe());
    }

    @Test
    public void deletingAPostInItsDetailRemovesItFromTheList() {
        Host host = Feeds.signIn(null, me -> {
            Feeds.post(me, "Keep this");
            Feeds.post(me, "Delete this");
        });
        host.awaitText("Delete this");
        host.tapRow("Delete this");
        host.awaitTop(FeedDetailActivity.class, 5000);
        host.click(R.id.navigationRightIcon);
        host.clickText("删除");
        host.clickText("确定");
        host.awaitTop(MainActivity.class, 5000);
        assertEquals(Arrays.asList("Keep this"), Feeds.postTexts(Feeds.feedList(host, 0)));
        assertEquals(1, FeedStore.get().feeds().size());
        assertEquals("Keep this", FeedStore.get().feeds().get(0).text());
    }

    @Test
    public void likersListShowsWhoLikedThePostAPageAtATime() {
        Host host = Feeds.signIn(null, me -> {
            long post = Feeds.post(me, "Summit at dawn").id;
            for (int i = 1; i <= 12; i++) {
                Feeds.Peer.of("Fan" + i).post("http://api.appserver.example/v1/feeds/cheer", "feedId", post);
            }
        });
        host.awaitText("Summit at dawn");
        ViewGroup likers = host.row("Summit at dawn").findViewById(R.id.llDiggList);
        likers.getChildAt(likers.getChildCount() - 1).performClick();
        LikeListActivity list = host.awaitTop(LikeListActivity.class, 5000);
        host.awaitText("Fan12");
        ListView rows = list.findViewById(R.id.lv);
        assertEquals("Fan12", ((FeedAction) rows.getAdapter().getItem(0)).getSenderName());
        assertEquals(10, rows.getAdapter().getCount() - 1);
        for (int i = 0; i < 5 && rows.getAdapter().getCount() - 1 < 12; i++) {
            host.swipe(rows, 400, 20);
        }
        assertEquals("Fan1", ((FeedAction) rows.getAdapter().getItem(11)).getSenderName());
    }

    @Test
    public void aTapOnAnAdLikedAlreadyLeavesTheLikeOfTheNextAd() {
        Store.Role[] me = new Store.Role[1];
        long[] tent = new long[1];
        Host host = Feeds.signIn(me, role -> {
            tent[0] = FeedStore.get().addFeed(role.id, 9, Json.obj("adType", 2, "title", "Tent week"),
                    null, role.id, false, null, "android", null).id;
            FeedStore.get().addFeed(role.id, 9, Json.obj("adType", 2, "title", "Boots sale", "isPraise", true, "praiseNum", 3),
                    null, role.id, false, null, "android", null);
        });
        host.awaitText("Tent week");
        host.tapInRow("Boots sale", R.id.tvDiggNumber);
        host.tapInRow("Tent week", R.id.tvDiggNumber);
        host.awaitIdle();
        assertEquals(1, new Feeds.Peer(me[0]).post("http://api.app.example/api/praise/getList", "rid", me[0].id,
                "iid", me[0].interestId, "keyPoint", "ad_" + tent[0], "pageNum", 1).get("num").getAsInt());
    }

    @Test
    public void aHomePictureRowRefreshedWithFewerPicturesHidesTheOthers() {
        Host host = Host.launchToMain();
        android.support.v7.widget.RecyclerView home = Feeds.shopHome(host);
        HomeAdapter adapter = (HomeAdapter) home.getAdapter();
        adapter.setHomeTypes(Arrays.asList(Feeds.homeSection(2, "Boots", "Tents", "Stoves", "Maps")));
        host.settle();
        adapter.setHomeTypes(Arrays.asList(Feeds.homeSection(2, "Ropes", "Lamps")));
        host.settle();
        View row = home.getChildAt(0);
        assertTrue(row.findViewById(R.id.img_view1).isShown());
        assertFalse(row.findViewById(R.id.img_view2).isShown());
        assertFalse(row.findViewById(R.id.img_view3).isShown());
    }

    @Test
    public void homeAdsRefreshedToNoneLeaveTheAdPagerEmpty() {
        Host host = Host.launchToMain();
        android.support.v7.widget.RecyclerView home = Feeds.shopHome(host);
        HomeAdapter adapter = (HomeAdapter) home.getAdapter();
        adapter.setHomeTypes(Arrays.asList(Feeds.homeSection(1, "Boots", "Tents")));
        host.settle();
        ViewGroup pager = home.getChildAt(0).findViewById(R.id.adv_pager);
        assertTrue(pager.getChildCount() > 0);
        adapter.setHomeTypes(Arrays.asList(Feeds.homeSection(1)));
        host.settle();
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS); // an auto-scroll tick
        assertEquals(0, pager.getChildCount());
    }

    @Test
    public void favouritesAddAPostsPictureListOpenAndDeleteIt() {
        String[] picture = new String[1];
        Host host = Feeds.signIn(null, me -> {
            picture[0] = new Feeds.Peer(me).uploadPicture("lake");
            FeedStore.get().addFeed(me.id, 2, Json.obj("text", "Lake at noon", "images", Arrays.asList(picture[0])),
                    null, me.id, false, null, "android", null);
        });
        host.awaitText("Lake at noon");
        host.tapInRow("Lake at noon", R.id.ivPicture);
        host.awaitTop(ImagePagerActivity.class, 5000);
        View photo = host.top().findViewById(R.id.photoView);
        host.await(() -> ((ImageView) photo).getDrawable() != null, 10000);
        host.longPress(photo);
        host.clickText("收藏");
        host.awaitIdle();
        assertEquals("已保存到我的收藏", ShadowToast.getTextOfLatestToast());
        Store.Role me = Store.get().roleByNickname("Walker", null);
        assertEquals(1, FeedStore.get().collects(me.id).size());

        host.top().finish();
        host.awaitTop(MainActivity.class, 5000);
        host.clickText("Me");
        host.awaitIdle();
        host.click(R.id.favorites);
        CollectActivity favourites = host.awaitTop(CollectActivity.class, 5000);
        ListView rows = favourites.findViewById(R.id.collect_list);
        host.await(() -> rows.getAdapter().getCount() == 1, 5000);
        assertEquals(picture[0], ((CollectBean) rows.getAdapter().getItem(0)).getImageUrl());

        rows.performItemClick(rows.getChildAt(0), 0, 0);
        host.awaitTop(ImagePagerActivity.class, 5000);
        host.top().finish();
        host.awaitTop(CollectActivity.class, 5000);

        rows.getChildAt(0).performLongClick();
        host.clickText("删除");
        host.awaitIdle();
        assertEquals(0, rows.getAdapter().getCount());
        assertTrue(FeedStore.get().collects(me.id).isEmpty());
    }

    @Test
    public void aPicturePostsDetailShowsItsPicture() {
        Host host = Feeds.signIn(null, me -> {
            String picture = new Feeds.Peer(me).uploadPicture("lake");
            FeedStore.get().addFeed(me.id, 2, Json.obj("text", "Lake at noon", "images", Arrays.asList(picture)),
                    null, me.id, false, null, "android", null);
        });
        host.awaitText("Lake at noon");
        host.tapRow("Lake at noon");
        FeedDetailActivity detail = host.awaitTop(FeedDetailActivity.class, 5000);
        host.awaitIdle();
        ImageView picture = Host.find(detail.findViewById(R.id.pull_refresh_list_comments),
                com.zenvolio.app.view.foreground.ForegroundImageView.class);
        assertTrue(picture != null && picture.getHeight() > 0);
    }

    @Test
    public void noticeCentreShowsCommentsAndLikesOnMyPostsAndClears() {
        Store.Role[] me = new Store.Role[1];
        long[] post = new long[1];
        Host host = Feeds.signIn(me, role -> post[0] = Feeds.post(role, "Summit at dawn").id);
        host.networkUp();
        assertTrue(host.await(() -> ChatServer.get().isOnline(me[0].uid), 30000));
        Feeds.Peer.of("Ann").post("http://api.appserver.example/v1/feeds/comment", "feedId", post[0], "comment", "Nice one");
        Feeds.Peer.of("Bob").post("http://api.appserver.example/v1/feeds/cheer", "feedId", post[0]);
        host.await(() -> FeedNotifyManager.getInstance().getUnReadCount(me[0].id) == 2, 10000);

        host.clickText("Circles");
        host.awaitText("2条新消息");
        host.clickText("2条新消息");
        FeedNotifyCenterActivity centre = host.awaitTop(FeedNotifyCenterActivity.class, 5000);
        host.awaitText("Nice one");
        assertTrue(host.texts().containsAll(Arrays.asList("Ann", "Bob")));
        host.tapRow("Nice one");
        host.awaitTop(FeedDetailActivity.class, 5000);
        host.awaitText("Summit at dawn");
        host.top().onBackPressed();
        host.awaitTop(FeedNotifyCenterActivity.class, 5000);

        host.clickText(centre.getString(R.string.feed_notify_clear));
        host.clickText(centre.getString(R.string.feed_notify_clear));
        host.awaitIdle();
        assertFalse(host.texts().contains("Nice one"));
        assertTrue(FeedNotifyManager.getInstance().getFeedNotifys(me[0].id, 20).isEmpty());
    }

    @Test
    public void mentioningAFriendWhileWritingTellsThem() {
        Feeds.Peer[] ann = new Feeds.Peer[1];
        Host host = Feeds.signIn(null, me -> {
            ann[0] = Feeds.Peer.of("Ann");
            ann[0].befriend(new Feeds.Peer(me));
            new Feeds.Peer(me).createCircle("Peaks");
        });
        FeedListActivity list = Feeds.openCircleFeeds(host, "Peaks", true);
        host.click(R.id.navigationRightIcon);
        host.clickText(list.getString(R.string.feed_publish_text));
        host.awaitTop(FeedPublishActivity.class, 5000);
        host.type(R.id.etText, "Join us on Sunday");
        host.click(R.id.at_v);
        host.awaitTop(ContactsChooseActivity.class, 5000);
        host.awaitText("Ann");
        host.tapRow("Ann");
        host.click(R.id.btnConfirm);
        host.awaitTop(FeedPublishActivity.class, 5000);
        host.clickText("发送");
        host.awaitTop(FeedListActivity.class, 5000);
        host.await(() -> !FeedStore.get().notices(ann[0].role.id).isEmpty(), 10000);

        FeedStore.Notice notice = FeedStore.get().notices(ann[0].role.id).get(0);
        assertEquals(1, notice.type);
        assertEquals("Join us on Sunday", notice.content);
        assertEquals(FeedStore.get().feeds().get(0).id, notice.feedId);
    }
}
