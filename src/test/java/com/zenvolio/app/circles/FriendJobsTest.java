package com.zenvolio.app.circles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenvolio.app.Host;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.zenvolio.app.activity.AddPhoneContactsActivity;
import com.zenvolio.app.activity.ChatActivity;
import com.zenvolio.app.activity.ChooseConversationActivity;
import com.zenvolio.app.activity.CircleInfoActivity;
import com.zenvolio.app.activity.SelectContactSendActivity;
import com.zenvolio.app.activity.LoginActivity;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.activity.QcImageActivity;
import com.zenvolio.app.activity.ScanRoleInfoActivity;
import com.zenvolio.app.activity.VerifyActivity;
import com.zenvolio.app.activity.outdoors.InterestTagChooseActivity;
import com.zenvolio.app.activity.outdoors.InterestTagEditActivity;
import com.zenvolio.app.barcode.BarcodeCaptureActivity;
import com.zenvolio.app.activity.FansActivity;
import com.zenvolio.app.activity.InsertFriendActivity;
import com.zenvolio.app.activity.LeidaActivity;
import com.zenvolio.app.activity.MyFollowersActivity;
import com.zenvolio.app.activity.NearbyUsersActivity;
import com.zenvolio.app.activity.NewFriendsActivity;
import com.zenvolio.app.activity.PersonalPageActivity;
import com.zenvolio.app880.R;
import com.zenvolio.stub.FriendsStore;
import com.zenvolio.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The friends and contacts jobs, each from the program's start. */
@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest {

    static final String ANN = "13800000001";

    static boolean friends(Peer a, Peer b) {
        synchronized (Store.get()) {
            return FriendsStore.get().areFriends(a.role.id, b.role.id);
        }
    }

    static boolean follows(Store.Role a, Peer b) {
        synchronized (Store.get()) {
            return FriendsStore.get().follows(a.id, b.role.id);
        }
    }

    /** From the Contacts tab to the add-friend screen, through new friends. */
    static void openAddFriend(Host host) {
        host.tab("Contacts");
        host.tapRow("New friends");
        host.awaitTop(NewFriendsActivity.class, 10000);
        host.click(R.id.navigationRightTextView);
        host.awaitTop(InsertFriendActivity.class, 10000);
    }

    @Test
    public void contactsListAndPersonalPage() {
        Host host = Circles.signIn("Ann", ANN, ann -> {
            Peer.of("Bob", "13800000002", 1).befriend(ann);
            Peer.of("Cara", "13800000003", 2).befriend(ann);
            Peer.of("Dan", "13800000004", 1);
        });
        host.tab("Contacts");
        host.awaitText("Cara");
        List<String> texts = host.texts();
        assertTrue(texts.indexOf("B") < texts.indexOf("Bob"));
        assertFalse(texts.contains("Dan"));
        host.tapRow("Cara");
        host.awaitTop(PersonalPageActivity.class, 10000);
        host.awaitText("Cara");
    }

    @Test
    public void addFromPhoneContacts() {
        Peer[] bob = new Peer[1];
        Host host = Circles.signIn("Ann", ANN, ann -> {
            bob[0] = Peer.of("Bob", "13800000002", 1);
            Peer.of("Cara", "13800000003", 2);
            PhoneBook.install("Bobby Jones", "138 0000 0002", "Plumber", "13911112222");
        });
        openAddFriend(host);
        host.click(R.id.add_phone_contacts);
        host.awaitTop(AddPhoneContactsActivity.class, 10000);
        host.awaitText("Bobby Jones");
        assertFalse(host.texts().contains("Plumber"));
        host.tapRow("Bobby Jones");
        host.awaitTop(PersonalPageActivity.class, 10000);
        host.awaitText("Bob");
        host.click(R.id.llBeFriendOrChat);
        host.click(R.id.navigationRightTextView);
        assertTrue(host.await(() -> !bob[0].systemMessages(30001).isEmpty(), 10000));
    }

    @Test
    public void phoneContactsWithACommaInTheNameKeepTheirNames() {
        Host host = Circles.signIn("Ann", ANN, ann -> {
            Peer.of("Bob", "13800000002", 1);
            PhoneBook.install("Adams, Al", "13911112222", "Bobby Jones", "138 0000 0002");
        });
        openAddFriend(host);
        host.click(R.id.add_phone_contacts);
        host.awaitTop(AddPhoneContactsActivity.class, 10000);
        host.awaitText("Bobby Jones");
    }

    @Test
    public void acceptNewFriendRequest() {
        Host host = Circles.signIn("Ann", ANN, null);
        host.networkUp(Circles.role(ANN));
        Peer bob = Peer.of("Bob", "13800000002", 1);
        bob.get(Peer.SERVICE + "friends/apply", "applyId", Circles.role(ANN).id, "message", "Hi Ann, it's Bob");
        host.tab("Contacts");
        host.tapRow("New friends");
        host.awaitTop(NewFriendsActivity.class, 10000);
        host.awaitText("Hi Ann, it's Bob");
        host.clickText("接受");
        Peer ann = new Peer(Circles.role(ANN));
        assertTrue(host.await(() -> friends(ann, bob), 10000));
        host.awaitText("已接受");
        host.backTo(com.zenvolio.app.activity.MainActivity.class);
        host.awaitText("Bob");
    }

    @Test
    public void fansAndFollows() {
        Peer[] bob = new Peer[1];
        Host host = Circles.signIn("Ann", ANN, ann -> {
            bob[0] = Peer.of("Bob", "13800000002", 1);
            bob[0].post(Peer.SERVICE + "friendships/create", "rid", ann.role.id);
            Peer cara = Peer.of("Cara", "13800000003", 2);
            ann.post(Peer.SERVICE + "friendships/create", "rid", cara.role.id);
        });
        host.tab("Me");
        host.awaitText("1\n粉丝");
        assertFalse(host.texts().toString(), host.texts().contains("加载失败，请重新加载"));
        host.click(R.id.fans);
        host.awaitTop(FansActivity.class, 10000);
        host.awaitText("Bob");
        host.tapInRow("Bob", R.id.relationImg);
        assertTrue(host.await(() -> follows(Circles.role(ANN), bob[0]), 10000));
        assertTrue(friends(new Peer(Circles.role(ANN)), bob[0]));
        host.top().onBackPressed();
        host.settle();
        host.click(R.id.followers);
        host.awaitTop(MyFollowersActivity.class, 10000);
        host.awaitText("Cara");
        host.awaitText("Bob");
    }

    @Test
    public void followAndUnfollowOnPersonalPage() {
        Peer[] dan = new Peer[1];
        Host host = Circles.signIn("Ann", ANN, ann -> dan[0] = Peer.of("Dan", "13800000004", 1));
        openAddFriend(host);
        host.click(R.id.insert_search_at);
        host.type(R.id.insert_search_at, "dan");
        host.tapRow("Dan");
        host.awaitTop(PersonalPageActivity.class, 10000);
        host.awaitText("添加关注");
        host.clickText("添加关注");
        assertTrue(host.await(() -> follows(Circles.role(ANN), dan[0]), 10000));
        host.awaitText("取消关注");
        host.clickText("取消关注");
        assertTrue(host.await(() -> !follows(Circles.role(ANN), dan[0]), 10000));
        host.awaitText("添加关注");
    }

    @Test
    public void peopleNearby() {
        Host host = Circles.signIn("Ann", ANN, ann -> {
            Peer.of("Bob", "13800000002", 1).post(Peer.SERVICE + "lbs/nearby_users/create", "lat", 31.2400, "lng", 121.4800);
            Peer.of("Cara", "13800000003", 2).post(Peer.SERVICE + "lbs/nearby_users/create", "lat", 31.2310, "lng", 121.4740);
            Peer.of("Dan", "13800000004", 1).post(Peer.SERVICE + "lbs/nearby_users/create", "lat", 39.9, "lng", 116.4);
            Circles.banner(16); // people nearby
        });
        Circles.tapBanner(host);
        host.awaitTop(NearbyUsersActivity.class, 10000);
        host.awaitText("Bob");
        List<String> texts = host.texts();
        assertTrue(texts.indexOf("Cara") < texts.indexOf("Bob"));
        assertFalse(texts.contains("Dan"));
        host.click(R.id.navigationRightIcon);
        host.clickText(host.top().getString(R.string.nearby_show_women));
        host.awaitIdle();
        assertFalse(host.texts().toString(), host.texts().contains("Bob"));
        assertTrue(host.texts().contains("Cara"));
    }

    @Test
    public void radarFindsAndAddsAFriend() {
        Peer[] bob = new Peer[1];
        Host host = Circles.signIn("Ann", ANN, ann -> bob[0] = Peer.of("Bob", "13800000002", 1));
        openAddFriend(host);
        bob[0].get(Peer.SERVICE + "lbs/radar_users/list", "lat", 31.2305, "lng", 121.4738);
        host.click(R.id.leida_add_friend);
        host.awaitTop(LeidaActivity.class, 10000);
        host.awaitText("Bob");
        host.clickText("Bob");
        host.click(R.id.btnAdd);
        assertTrue(host.await(() -> !bob[0].systemMessages(30001).isEmpty(), 10000));
    }

    @Test
    public void chooseAndEditInterestTags() {
        Host host = Host.launchToMain();
        Store.Role ann = Circles.user("Ann", ANN, 2);
        synchronized (Store.get()) {
            Store.get().interest(Circles.IID).operateType = 12;
        }
        FriendsStore.get().putTagCatalogue(Circles.IID, Arrays.asList("Day hikes", "Camping", "Climbing"));
        host.tab("Me");
        host.awaitTop(LoginActivity.class, 10000);
        host.type(R.id.usernameEdit, ANN);
        host.type(R.id.passwordEdit, Circles.PASSWORD);
        host.click(R.id.loginButton);
        host.awaitTop(InterestTagChooseActivity.class, 20000);
        host.clickText("Day hikes");
        host.clickText("Camping");
        host.click(R.id.tvOpen);
        host.awaitTop(MainActivity.class, 20000);
        assertEquals("Day hikes,Camping", ann.tags);

        host.tab("Me");
        host.click(R.id.rlInterestTags);
        host.awaitTop(InterestTagEditActivity.class, 10000);
        host.clickText("Climbing");
        assertTrue(host.await(() -> "Day hikes,Camping,Climbing".equals(ann.tags), 10000));
        Circles.longPress(host, "Day hikes");
        Circles.tapInGroup(host, "Day hikes", R.id.ivDelete);
        assertTrue(host.await(() -> "Camping,Climbing".equals(ann.tags), 10000));
    }

    @Test
    public void scannedRoleCardOpens() throws Exception {
        Peer[] bob = new Peer[1];
        Host host = Circles.signIn("Ann", ANN, ann -> bob[0] = Peer.of("Bob", "13800000002", 1));
        // Bob's QR card, as every phone shows it from his page (his own from the Me tab); Ann's camera reads it.
        openAddFriend(host);
        host.click(R.id.insert_search_at);
        host.type(R.id.insert_search_at, "bob");
        host.tapRow("Bob");
        host.awaitTop(PersonalPageActivity.class, 10000);
        host.awaitText("添加关注");
        host.click(R.id.sacn_rl);
        String code = Circles.readQrCode(host.awaitTop(QcImageActivity.class, 10000).findViewById(R.id.scan_image));
        host.backTo(MainActivity.class);
        host.openScanner();
        BarcodeCaptureActivity scanner = host.awaitTop(BarcodeCaptureActivity.class, 10000);
        host.awaitIdle();
        scanner.barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
        host.awaitTop(ScanRoleInfoActivity.class, 10000);
        host.awaitText("Bob");
        host.clickText("加好友");
        host.awaitTop(VerifyActivity.class, 10000);
        host.click(R.id.navigationRightTextView);
        assertTrue(host.await(() -> !bob[0].systemMessages(30001).isEmpty(), 10000));
    }

    @Test
    public void circleCardOpens() {
        Host host = Circles.signIn("Ann", ANN, ann -> {
            ann.createCircle("Ridgeway", 31.2310, 121.4740);
            Peer.of("Bob", "13800000002", 1).befriend(ann);
        });
        host.networkUp(Circles.role(ANN));
        CircleJobsTest.openMyCircle(host, "Ridgeway");
        host.click(R.id.rl_share);
        host.awaitTop(ChooseConversationActivity.class, 10000);
        host.clickText(host.top().getString(R.string.chat_new_conversation));
        host.awaitTop(SelectContactSendActivity.class, 10000);
        host.tapRow("Bob");
        host.click(R.id.btnConfirm);
        host.clickText(host.top().getString(R.string.action_send));
        host.backTo(com.zenvolio.app.activity.MainActivity.class);
        host.tab("Messages");
        host.tapRow("Bob");
        host.awaitTop(ChatActivity.class, 10000);
        host.clickText("Ridgeway");
        host.awaitTop(CircleInfoActivity.class, 10000);
        host.awaitText("Ann");
        assertTrue(host.texts().contains("Ridgeway"));
    }
}
