package com.zenvolio.app.circles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvolio.app.Host;
import com.zenvolio.app.activity.CircleAllMembersActivity;
import com.zenvolio.app.activity.CircleBulletinDetailActivity;
import com.zenvolio.app.activity.CircleDetailsActivity;
import com.zenvolio.app.activity.CircleMemberForbidTimeActivity;
import com.zenvolio.app.activity.CircleMembersActivity;
import com.zenvolio.app.activity.CircleNormalMembersActivity;
import com.zenvolio.app.activity.ContactsChooseActivity;
import com.zenvolio.app.activity.InsertFriendActivity;
import com.zenvolio.app.activity.InviteByPhoneActivity;
import com.zenvolio.app.activity.NewFriendsActivity;
import com.zenvolio.app.activity.CircleSettingForbidActivity;
import com.zenvolio.app.activity.CircleSettingManagerActivity;
import com.zenvolio.app.activity.WriteCirCleAnnouncementActivity;
import com.zenvolio.app.activity.CircleInfoActivity;
import com.zenvolio.app.activity.CreateCircleActivity;
import com.zenvolio.app.activity.EditCircleInfoActivity;
import com.zenvolio.app.activity.EditClubDescActivity;
import com.zenvolio.app.activity.LocationSendActivity;
import com.zenvolio.app.activity.MyClubActivity;
import com.zenvolio.app.activity.NearbyClubsActivity;
import com.zenvolio.app.activity.PublishCircleActivity;
import com.zenvolio.app.activity.SearchClubActivity;
import com.zenvolio.app880.R;
import com.zenvolio.stub.ClubStore;
import com.zenvolio.stub.FriendsStore;
import com.zenvolio.stub.OssStore;
import com.zenvolio.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The circle jobs, each from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class CircleJobsTest {

    static ClubStore.Club club(String name) {
        synchronized (Store.get()) {
            for (ClubStore.Club c : ClubStore.get().clubs()) {
                if (c.name.equals(name)) {
                    return c;
                }
            }
        }
        return null;
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // uCrop crops the bitmap
    public void createCircle() {
        Host host = Circles.signIn("Ann", "13800000001", null);
        host.tab("Contacts");
        host.tapRow("My circles");
        host.awaitTop(MyClubActivity.class, 10000);
        host.click(R.id.createClub);
        host.awaitTop(CreateCircleActivity.class, 10000);
        host.pickAndCrop(R.id.add_club_logo);
        host.type(R.id.club_name_et, "Ridgeway");
        host.click(R.id.club_position_tv);
        host.awaitTop(LocationSendActivity.class, 10000);
        host.awaitIdle();
        host.click(R.id.navigationRightTextView);
        host.awaitTop(CreateCircleActivity.class, 10000);
        host.click(R.id.navigationRightTextView);
        host.awaitTop(MyClubActivity.class, 20000);
        host.awaitText("Ridgeway");

        ClubStore.Club c = club("Ridgeway");
        assertEquals("Ann", Store.get().role(c.creatorRid).nickname);
        assertEquals(ClubStore.CREATOR, c.clubRole(c.creatorRid));
        assertTrue(c.imgPath, OssStore.objects().stream().anyMatch(o -> c.imgPath.endsWith(o.key)));
        assertEquals(31.2304, c.lat, 0.01);
        assertEquals(121.4737, c.lng, 0.01);
    }

    @Test
    public void findCircleBySearchAndNearby() {
        Host host = Circles.signIn("Ann", "13800000001", ann -> {
            Peer bob = Peer.of("Bob", "13800000002", 1);
            bob.createCircle("Lake Loop", 31.3000, 121.5000);
            bob.createCircle("Ridgeway", 31.2310, 121.4740);
            bob.createCircle("Far Ridge", 39.9000, 116.4000);
            Circles.banner(17); // circles nearby
        });
        Circles.openCircleSearch(host);
        host.type(R.id.insert_search_et, "ridge");
        host.awaitText("Ridgeway");
        assertTrue(host.texts().contains("Far Ridge"));
        assertTrue(!host.texts().contains("Lake Loop"));
        host.tapRow("Ridgeway");
        host.awaitTop(CircleInfoActivity.class, 10000);
        host.awaitText("Bob");
        assertTrue(host.texts().contains("Ridgeway"));

        Circles.tapBanner(host);
        host.awaitTop(NearbyClubsActivity.class, 10000);
        host.awaitText("Lake Loop");
        List<String> texts = host.texts();
        assertTrue(texts.indexOf("Ridgeway") < texts.indexOf("Lake Loop"));
        assertTrue(!texts.contains("Far Ridge"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // uCrop crops the bitmap
    public void editCircle() {
        Host host = Circles.signIn("Ann", "13800000001", ann -> ann.createCircle("Ridgeway", 31.2000, 121.4000));
        host.tab("Contacts");
        host.tapRow("My circles");
        host.tapRow("Ridgeway");
        host.awaitTop(CircleInfoActivity.class, 10000);
        host.awaitIdle();
        host.click(R.id.club_logo_iv);
        host.awaitTop(EditCircleInfoActivity.class, 10000);

        host.click(R.id.club_name_v);
        Circles.typeInDialog(host, R.id.input, "High Ridge");
        host.clickText("OK");
        host.click(R.id.club_des_v);
        host.awaitTop(EditClubDescActivity.class, 10000);
        host.type(R.id.desc_et, "Weekend walks on the ridge");
        host.click(R.id.navigationRightTextView);
        host.awaitTop(EditCircleInfoActivity.class, 10000);
        host.click(R.id.club_activity_v);
        host.awaitTop(PublishCircleActivity.class, 10000);
        host.type(R.id.anncouncement_et, "Meet at the gate at eight");
        host.click(R.id.navigationRightTextView);
        host.awaitTop(EditCircleInfoActivity.class, 10000);
        host.click(R.id.club_address_v);
        host.awaitTop(LocationSendActivity.class, 10000);
        host.awaitIdle();
        host.click(R.id.navigationRightTextView);
        host.awaitTop(EditCircleInfoActivity.class, 10000);
        host.pickAndCrop(R.id.avatarPanel);
        host.awaitIdle();
        ClubStore.Club c = club("High Ridge");
        assertTrue(c.imgPath + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + host.texts(),
                host.await(() -> c.imgPath.contains("http") && !c.imgPath.contains("Ridgeway"), 10000));
        host.top().onBackPressed();
        host.awaitTop(CircleInfoActivity.class, 10000);
        host.awaitText("High Ridge");
        assertTrue(host.texts().contains("Weekend walks on the ridge"));

        host.click(R.id.navigationRightIcon);
        host.awaitTop(CircleDetailsActivity.class, 10000);
        host.click(R.id.ll_set_add_limit);
        host.clickText(host.top().getString(R.string.join_without_verification));
        host.awaitIdle();

        assertEquals("Weekend walks on the ridge", c.desc);
        assertEquals("Meet at the gate at eight", c.announcement);
        assertEquals(31.2304, c.lat, 0.01);
        assertEquals(ClubStore.JOIN_FREE, c.intoType);
    }

    /** Opens the circle from the user's circles on the Contacts tab. */
    static void openMyCircle(Host host, String name) {
        host.tab("Contacts");
        host.tapRow("My circles");
        host.awaitTop(MyClubActivity.class, 10000);
        host.tapRow(name);
        host.awaitTop(CircleInfoActivity.class, 10000);
        host.awaitIdle();
    }

    @Test
    public void writeListAndOpenBulletins() {
        Host host = Circles.signIn("Ann", "13800000001", ann -> {
            ann.createCircle("Ridgeway", 31.2310, 121.4740);
            Peer bob = Peer.of("Bob", "13800000002", 1);
            long lake = bob.createCircle("Lake Loop", 31.2320, 121.4750);
            bob.post(Peer.SERVICE + "clubs/update_announcement", "cid", lake, "announcement", "Boats at noon");
            bob.setJoinType(lake, ClubStore.JOIN_FREE);
            ann.join(lake);
        });
        openMyCircle(host, "Ridgeway");
        host.click(R.id.club_activity_ll);
        host.awaitTop(WriteCirCleAnnouncementActivity.class, 10000);
        host.type(R.id.contentEdt, "Bring water and a map");
        host.click(R.id.navigationRightTextView);
        host.awaitTop(CircleInfoActivity.class, 10000);
        host.awaitText("Bring water and a map");
        assertEquals("Bring water and a map", club("Ridgeway").announcement);
        host.top().onBackPressed();
        host.settle();

        host.tapRow("Lake Loop");
        host.awaitTop(CircleInfoActivity.class, 10000);
        host.awaitText("Boats at noon");
        host.click(R.id.club_activity_ll);
        host.awaitTop(CircleBulletinDetailActivity.class, 10000);
        assertTrue(host.texts().contains("Boats at noon"));
    }

    @Test
    public void circlePageShowsTheNewestPostAndTheCounts() {
        long[] cid = new long[1];
        Host host = Circles.signIn("Ann", "13800000001", ann -> {
            // the page shows its posts where the community's menu has the "Circles" tab (type 2)
            Store.get().interest(Circles.IID).menu.set(1, new Store.MenuItem(1, 2, "Circles", 0));
            cid[0] = ann.createCircle("Ridgeway", 31.2310, 121.4740);
            ann.post("http://api.appserver.example/v1/feed_video/create", "feedContent", "Windy top",
                    "videoUrl", "http://images.example/v/1.mp4", "belongId", cid[0], "isBelongClub", true);
            ann.post("http://api.social-app.example/v1/feed_image/create", "feedContent", "Ridge at dawn",
                    "images", "[\"http://images.example/a.png\",\"http://images.example/b.png\"]",
                    "belongId", cid[0], "isBelongClub", true);
        });
        openMyCircle(host, "Ridgeway");
        host.awaitText("Ridge at dawn");
        com.google.gson.JsonObject club = com.google.gson.JsonParser.parseString(host.top()
                .getSharedPreferences("CircleInfoActivity", 0).getString("sp_club_info_key" + cid[0], "{}"))
                .getAsJsonObject().getAsJsonObject("club");
        assertEquals(2, club.get("feed_num").getAsInt());
        assertEquals(2, club.get("pictures_num").getAsInt());
        assertEquals(1, club.get("videos_num").getAsInt());
    }

    @Test
    public void manageMembers() {
        Peer[] peers = new Peer[3];
        Host host = Circles.signIn("Ann", "13800000001", ann -> {
            long cid = ann.createCircle("Ridgeway", 31.2310, 121.4740);
            ann.setJoinType(cid, ClubStore.JOIN_FREE);
            peers[0] = Peer.of("Bob", "13800000002", 1);
            peers[1] = Peer.of("Cara", "13800000003", 2);
            peers[2] = Peer.of("Dan", "13800000004", 1);
            for (Peer p : peers) {
                p.join(cid);
            }
        });
        ClubStore.Club c = club("Ridgeway");
        openMyCircle(host, "Ridgeway");
        host.click(R.id.member_ll_parent);
        host.awaitTop(CircleMembersActivity.class, 10000);
        host.awaitText("Dan");
        host.tapInRow("Dan", R.id.kick_tv);
        host.clickText("Remove");
        assertTrue(host.await(() -> c.member(peers[2].role.id) == null, 10000));
        host.awaitIdle();
        assertFalse(host.texts().toString(), host.texts().contains("Dan"));
        host.top().onBackPressed();
        host.settle();

        host.click(R.id.navigationRightIcon);
        host.awaitTop(CircleDetailsActivity.class, 10000);
        host.click(R.id.ll_set_manager);
        host.awaitTop(CircleSettingManagerActivity.class, 10000);
        host.click(R.id.ll_add_manager);
        host.awaitTop(CircleNormalMembersActivity.class, 10000);
        host.tapRow("Bob");
        host.awaitTop(CircleSettingManagerActivity.class, 10000);
        host.awaitText("Bob");
        assertEquals(ClubStore.MANAGER, c.clubRole(peers[0].role.id));
        host.click(R.id.navigationRightTextView);
        host.tapInRow("Bob", R.id.iv_delete);
        assertTrue(host.await(() -> c.clubRole(peers[0].role.id) == ClubStore.MEMBER, 10000));
        host.awaitIdle();
        assertFalse(host.texts().toString(), host.texts().contains("Bob"));
    }

    @Test
    public void silenceMembers() {
        Peer[] cara = new Peer[1];
        Host host = Circles.signIn("Ann", "13800000001", ann -> {
            long cid = ann.createCircle("Ridgeway", 31.2310, 121.4740);
            ann.setJoinType(cid, ClubStore.JOIN_FREE);
            cara[0] = Peer.of("Cara", "13800000003", 2);
            cara[0].join(cid);
        });
        ClubStore.Club c = club("Ridgeway");
        openMyCircle(host, "Ridgeway");
        host.click(R.id.navigationRightIcon);
        host.awaitTop(CircleDetailsActivity.class, 10000);
        host.click(R.id.ll_set_forbid);
        host.awaitTop(CircleSettingForbidActivity.class, 10000);
        host.awaitIdle();
        host.click(R.id.ll_all_forbid);
        assertTrue(host.await(() -> silence(c, 0) != null, 10000));
        host.awaitIdle();
        host.click(R.id.ll_all_forbid);
        assertTrue(host.await(() -> silence(c, 0) == null, 10000));

        host.click(R.id.ll_one_forbid);
        host.awaitTop(CircleAllMembersActivity.class, 10000);
        host.tapRow("Cara");
        host.awaitTop(CircleMemberForbidTimeActivity.class, 10000);
        host.click(R.id.ll_one_hour);
        host.click(R.id.ok_time);
        host.awaitTop(CircleSettingForbidActivity.class, 10000);
        host.awaitText("Cara");
        ClubStore.Silence s = silence(c, cara[0].role.id);
        assertEquals(60 * 60 * 1000L, s.waitTime);
        host.tapInRow("Cara", R.id.kick_tv);
        assertTrue(host.await(() -> silence(c, cara[0].role.id) == null, 10000));
        host.awaitIdle();
        assertFalse(host.texts().toString(), host.texts().contains("Cara"));
    }

    static ClubStore.Silence silence(ClubStore.Club c, long rid) {
        synchronized (Store.get()) {
            for (ClubStore.Silence s : ClubStore.get().silences(c, System.currentTimeMillis())) {
                if (s.rid == rid) {
                    return s;
                }
            }
            return null;
        }
    }

    @Test
    public void applyAcceptAndLeave() {
        Peer[] bob = new Peer[1];
        long[] ids = new long[3];
        Host host = Circles.signIn("Ann", "13800000001", ann -> {
            ids[0] = ann.createCircle("Ridgeway", 31.2310, 121.4740);
            bob[0] = Peer.of("Bob", "13800000002", 1);
            ids[1] = bob[0].createCircle("Lake Loop", 31.2320, 121.4750);
            bob[0].setJoinType(ids[1], ClubStore.JOIN_FREE);
            ann.join(ids[1]);
            ids[2] = bob[0].createCircle("Hilltop", 31.2330, 121.4760);
        });
        host.networkUp(Circles.role("13800000001"));
        bob[0].join(ids[0]);
        host.tab("Contacts");
        host.tapRow("New friends");
        host.awaitTop(NewFriendsActivity.class, 10000);
        host.awaitText("Bob");
        host.clickText("Accept");
        ClubStore.Club ridgeway = ClubStore.get().club(ids[0]);
        assertTrue(host.await(() -> ridgeway.member(bob[0].role.id) != null, 10000));
        host.top().onBackPressed();
        host.settle();

        Circles.openCircleSearch(host);
        host.type(R.id.insert_search_et, "hill");
        host.tapRow("Hilltop");
        host.awaitTop(CircleInfoActivity.class, 10000);
        host.awaitText("Bob");
        host.click(R.id.bottom_club_action);
        assertTrue(host.await(() -> !bob[0].systemMessages(30002).isEmpty()
                && bob[0].systemMessages(30002).get(0).get("clubName").getAsString().equals("Hilltop"), 10000));
        host.top().onBackPressed();
        host.settle();

        host.type(R.id.insert_search_et, "lake");
        host.tapRow("Lake Loop");
        host.awaitTop(CircleInfoActivity.class, 10000);
        host.awaitText("Bob");
        host.click(R.id.navigationRightIcon);
        host.awaitTop(CircleDetailsActivity.class, 10000);
        host.click(R.id.quit_club_btn);
        host.clickText("确定");
        ClubStore.Club lake = ClubStore.get().club(ids[1]);
        assertTrue(host.await(() -> lake.member(Circles.role("13800000001").id) == null, 10000));
        host.awaitTop(SearchClubActivity.class, 10000);
    }

    @Test
    public void inviteFromContactsAndByPhone() {
        Peer[] bob = new Peer[1];
        Host host = Circles.signIn("Ann", "13800000001", ann -> {
            ann.createCircle("Ridgeway", 31.2310, 121.4740);
            bob[0] = Peer.of("Bob", "13800000002", 1);
            bob[0].befriend(ann);
        });
        openMyCircle(host, "Ridgeway");
        host.click(R.id.invite_tv);
        host.awaitTop(ContactsChooseActivity.class, 10000);
        host.tapRow("Bob");
        host.click(R.id.btnConfirm);
        assertTrue(host.await(() -> !bob[0].systemMessages(30009).isEmpty(), 10000));
        host.backTo(com.zenvolio.app.activity.MainActivity.class);

        host.tab("Contacts");
        host.tapRow("New friends");
        host.awaitTop(NewFriendsActivity.class, 10000);
        host.click(R.id.navigationRightTextView);
        host.awaitTop(InsertFriendActivity.class, 10000);
        host.click(R.id.phone_invite_v);
        host.awaitTop(InviteByPhoneActivity.class, 10000);
        host.type(R.id.phone_num_tv, "13900000009");
        host.click(R.id.send_btn);
        host.clickText(host.top().getString(R.string.action_send));
        assertTrue(host.await(() -> FriendsStore.get().mobileInvites().stream()
                .anyMatch(i -> i.mobile.equals("13900000009")), 10000));
    }
}
