package com.zenvolio.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.Host;
import com.zenvolio.app.activity.ChatActivity;
import com.zenvolio.app.activity.MentionActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.network.oss.UploadCallback;
import com.zenvolio.app880.R;
import com.zenvolio.stub.Store;
import com.zenvolio.stub.chat.ChatServer;
import com.zenvolio.stub.chat.ChatStore;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private final List<ChatPeer> peers = new ArrayList<>();

    @Before
    public void shortHeartbeat() {
        System.setProperty("stub.chat.heartbeat", "1");
    }

    @After
    public void closePeers() {
        for (ChatPeer peer : peers) {
            peer.close();
        }
        System.clearProperty("stub.chat.heartbeat");
    }

    private ChatPeer peer(String nickname) throws Exception {
        ChatPeer peer = ChatPeer.signIn(nickname);
        peers.add(peer);
        return peer;
    }

    @Test
    public void theMessageServiceConnectsAfterLoginStaysConnectedAndIsKickedByAnotherLogin() throws Exception {
        Host host = Chats.signIn("Ann", null);
        Store.Role ann = Store.get().roleByNickname("Ann", null);
        Thread.sleep(3500); // more than two heartbeat intervals, which the server ends a silent socket after
        assertTrue(ChatServer.get().isOnline(ann.uid));

        ChatServer.get().disconnect(ann.uid); // the network drops the socket
        assertTrue("the service reconnects", host.await(() -> ChatServer.get().isOnline(ann.uid), 25000));

        ChatPeer.of(ann).connect(); // Ann signs in on another phone
        host.awaitTop(MentionActivity.class, 10000);
        assertTrue(host.texts().toString().contains("logged in on another device"));
        assertEquals(null, AppApplication.getAccessToken());
    }

    @Test
    public void privateTextAndEmojiGoBothWaysAndTheListCountsUnread() throws Exception {
        Host host = Chats.signIn("Ann", null);
        Store.Role ann = Store.get().roleByNickname("Ann", null);
        host.tab("Messages");
        ChatPeer bob = peer("Bob");
        bob.send(bob.channelWith(ann), 1, new JSONObject().put("type", 1).put("text", "Are you coming?"));
        bob.send(bob.channelWith(ann), 1, new JSONObject().put("type", 1).put("text", "The trail starts at 9"));
        host.awaitText("The trail starts at 9");
        assertTrue(host.texts().contains("2")); // the unread count of Bob's conversation
        Chats.awaitStored(host, ann, bob.channelWith(ann), 2);

        host.tapRow("Bob");
        ChatActivity chat = host.awaitTop(ChatActivity.class, 5000);
        host.awaitText("Are you coming?");
        assertTrue("the read flags reach the server", host.await(() -> unreadOnServer(ann) == 0, 5000));

        EditText input = chat.findViewById(R.id.et_sendmessage);
        host.type(R.id.et_sendmessage, "Yes ");
        input.setSelection(input.length());
        host.click(R.id.ivExpress);
        assertTrue(host.await(() -> Host.find(chat.findViewById(R.id.emojicons), GridView.class) != null, 3000));
        GridView emoji = Host.find(chat.findViewById(R.id.emojicons), GridView.class);
        java.util.Set<String> pictures = new java.util.HashSet<>(); // every emoji of the page has a picture of its own
        for (int i = 0; i < emoji.getCount(); i++) {
            int icon = ((com.zenvolio.emojilibrary.emoji.Emojicon) emoji.getItemAtPosition(i)).getIcon();
            pictures.add(java.util.Arrays.toString(chat.getResources().openRawResource(icon).readAllBytes()));
        }
        assertEquals(emoji.getCount(), pictures.size());
        String face = ((com.zenvolio.emojilibrary.emoji.Emojicon) emoji.getItemAtPosition(0)).getEmoji();
        emoji.performItemClick(emoji.getChildAt(0), 0, 0);
        assertEquals("Yes " + face, input.getText().toString());
        host.click(R.id.send_iv);
        assertTrue(host.await(() -> bob.chats(1).size() == 1, 5000));
        assertEquals("Yes " + face, bob.chats(1).get(0).getJSONObject("content").getJSONObject("body").getString("text"));

        host.top().onBackPressed();
        host.settle();
        host.awaitText("Yes " + face);
        assertTrue(!host.texts().contains("2"));
    }

    @Test
    public void locationAndCardMessagesGoOutAndArrive() throws Exception {
        Host host = Chats.signIn("Ann", null);
        Store.Role ann = Store.get().roleByNickname("Ann", null);
        Store.Role catRole = Chats.user("Cat");
        Chats.friends(ann, catRole);
        ChatPeer bob = peer("Bob");
        bob.send(bob.channelWith(ann), 1, new JSONObject().put("type", 1).put("text", "Where are you?"));
        host.tab("Messages");
        host.tapRow("Bob");
        host.awaitTop(ChatActivity.class, 5000);

        host.click(R.id.btnMore);
        host.click(R.id.tvLocation);
        host.awaitTop(com.zenvolio.app.activity.LocationSendActivity.class, 5000);
        host.awaitText("HuangpuNanjing Road1"); // the reverse geocode of the phone's place
        host.click(R.id.navigationRightTextView);
        host.awaitTop(ChatActivity.class, 5000);
        assertTrue(host.await(() -> bob.chats(5).size() == 1, 5000));
        JSONObject location = bob.chats(5).get(0).getJSONObject("content").getJSONObject("body").getJSONObject("location");
        assertEquals(31.23, location.getDouble("latitude"), 0.01);
        assertEquals(121.47, location.getDouble("longitude"), 0.01);
        assertTrue(location.getString("address").contains("Nanjing Road"));

        host.click(R.id.btnMore);
        host.click(R.id.tvCard);
        host.awaitTop(com.zenvolio.app.activity.SelectContactSendActivity.class, 5000);
        host.awaitText("Cat");
        host.tapRow("Cat");
        host.clickText(host.top().getString(R.string.action_send));
        host.awaitTop(ChatActivity.class, 5000);
        assertTrue(host.await(() -> bob.chats(6).size() == 1, 5000));
        JSONObject card = bob.chats(6).get(0).getJSONObject("content").getJSONObject("body");
        assertEquals(catRole.id, card.getLong("rid"));
        assertEquals("Cat", card.getString("userNickname"));
    }

    @Test
    public void anImageIsUploadedAndArrives() throws Exception {
        Gallery.install();
        java.io.File photo = Gallery.photo("lake", android.graphics.Color.BLUE);
        Host host = Chats.signIn("Ann", null);
        Store.Role ann = Store.get().roleByNickname("Ann", null);
        ChatPeer bob = peer("Bob");
        bob.send(bob.channelWith(ann), 1, new JSONObject().put("type", 1).put("text", "Send me a photo"));
        host.tab("Messages");
        host.tapRow("Bob");
        host.awaitTop(ChatActivity.class, 5000);

        host.click(R.id.btnMore);
        host.click(R.id.tvChoosePhoto);
        android.app.Activity picker = host.awaitTop(com.zenvolio.app.view.imagepicker.ImagePickerActivity.class, 5000);
        assertTrue(host.await(() -> Host.find(picker.getWindow().getDecorView(), GridView.class).getChildCount() == 2, 5000));
        Host.find(picker.getWindow().getDecorView(), GridView.class).getChildAt(1).findViewById(R.id.selectCheckBox).performClick();
        host.click(R.id.doneBtnPanel);
        host.awaitTop(ChatActivity.class, 5000);
        assertTrue("compressed, uploaded and sent", host.await(() -> bob.chats(2).size() == 1, 20000));
        String url = bob.chats(2).get(0).getJSONObject("content").getJSONObject("body").getString("imageUrl");
        assertTrue(url, stored(url)[0] == (byte) 0xFF && stored(url)[1] == (byte) 0xD8); // a JPEG on the storage
    }

    @Test
    @org.robolectric.annotation.Config(shadows = com.zenvolio.app.video.Devices.FedMediaRetriever.class)
    public void aVideoIsUploadedAndArrives() throws Exception {
        Gallery.install();
        java.io.File clip = Gallery.video("ride", 2);
        Host host = Chats.signIn("Ann", null);
        Store.Role ann = Store.get().roleByNickname("Ann", null);
        ChatPeer bob = peer("Bob");
        bob.send(bob.channelWith(ann), 1, new JSONObject().put("type", 1).put("text", "How was the ride?"));
        host.tab("Messages");
        host.tapRow("Bob");
        host.awaitTop(ChatActivity.class, 5000);

        host.click(R.id.btnMore);
        host.click(R.id.tvVideo);
        android.app.Activity picker = host.awaitTop(com.zenvolio.app.view.videopicker.VideoPickerActivity.class, 5000);
        assertTrue(host.await(() -> Host.find(picker.getWindow().getDecorView(), GridView.class).getChildCount() == 2, 5000));
        android.widget.GridView grid = Host.find(picker.getWindow().getDecorView(), GridView.class);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        host.awaitTop(ChatActivity.class, 5000);
        assertTrue("thumbnail and clip uploaded, then sent", host.await(() -> bob.chats(4).size() == 1, 30000));
        JSONObject body = bob.chats(4).get(0).getJSONObject("content").getJSONObject("body");
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(clip.toPath()), stored(body.getString("videoUrl"))));
        assertTrue(stored(body.getString("videoImageUrl")).length > 0);
    }

    @Test
    @org.robolectric.annotation.Config(shadows = Microphone.class)
    public void aVoiceIsNotTakenFromABusyMicrophoneAndTheMicrophoneIsFreed() throws Exception {
        Microphone.used.clear();
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        Host host = Chats.signIn("Ann", null);
        Store.Role ann = Store.get().roleByNickname("Ann", null);
        ChatPeer bob = peer("Bob");
        bob.send(bob.channelWith(ann), 1, new JSONObject().put("type", 1).put("text", "Say it"));
        host.tab("Messages");
        host.tapRow("Bob");
        ChatActivity chat = host.awaitTop(ChatActivity.class, 5000);
        host.click(R.id.ivVoiceOrKeyboard);

        Microphone.busy = true; // another app records
        hold(host, chat.findViewById(R.id.btn_yuyin), 1500);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, Microphone.used.get(0).getState());
        android.widget.ListView list = chat.findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) { // no voice message without a recording
            Object item = list.getAdapter().getItem(i);
            assertTrue(!(item instanceof com.zenvolio.app.bean.MessageObj) || ((com.zenvolio.app.bean.MessageObj) item).content.body.type != 3);
        }
        Microphone.busy = false;
        hold(host, chat.findViewById(R.id.btn_yuyin), 0); // let go before any sound came in
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, Microphone.used.get(1).getState());
    }

    /** A finger on the view for the milliseconds (the recording's clock runs on a thread of its own). */
    private static void hold(Host host, android.view.View view, long millis) throws InterruptedException {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        Thread.sleep(millis);
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        host.settle();
    }

    /** A phone's microphone: start fails while it is busy, stop fails before any sound came in. */
    @org.robolectric.annotation.Implements(android.media.MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        static volatile boolean busy;
        static final List<Microphone> used = new java.util.concurrent.CopyOnWriteArrayList<>();

        @org.robolectric.annotation.Implementation
        protected void start() {
            used.add(this);
            if (busy) {
                throw new IllegalStateException("start failed.");
            }
            super.start();
        }

        @org.robolectric.annotation.Implementation
        protected void stop() {
            throw new RuntimeException("stop failed.");
        }
    }

    @Test
    public void leavingTheChatWhileTheNextVoiceIsFetchedClosesIt() throws Exception {
        List<android.media.MediaPlayer> players = new java.util.concurrent.CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE); // a released player refuses stop()
            players.add(player);
        });
        Host host = Chats.signIn("Ann", null);
        Store.Role ann = Store.get().roleByNickname("Ann", null);
        ChatPeer bob = peer("Bob");
        java.io.File clip = java.io.File.createTempFile("voice", ".amr");
        java.nio.file.Files.write(clip.toPath(), "a voice".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        String[] url = new String[1];
        OSSManager.uploadFile(bob.role.uid, 1, clip.getPath(), "voice/bob1.amr", new UploadCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String path, String objectUrl) {
                url[0] = objectUrl;
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException client, ServiceException service) {
            }
        }); // Bob's phone uploads his voice
        assertTrue(host.await(() -> url[0] != null, 5000));
        bob.send(bob.channelWith(ann), 1, new JSONObject().put("type", 3).put("voiceUrl", url[0]).put("voiceLength", 5));
        bob.send(bob.channelWith(ann), 1, new JSONObject().put("type", 3).put("voiceLength", 7)
                .put("voiceUrl", "http://faudio.oss-cn-shenzhen.aliyuncs.com/voice/bob2.amr")); // no longer stored
        Chats.awaitStored(host, ann, bob.channelWith(ann), 2);
        host.tab("Messages");
        host.tapRow("Bob");
        host.awaitTop(ChatActivity.class, 5000);
        host.awaitText("00:07");

        host.tapInRow("00:05", R.id.msg_view);
        assertTrue(host.await(() -> players.size() == 1 && players.get(0).isPlaying(), 5000));
        host.tapInRow("00:07", R.id.msg_view);
        assertTrue(host.await(() -> "网络异常，请检查网络".equals(ShadowToast.getTextOfLatestToast()), 5000));
        host.top().onBackPressed();
        host.settle();
        assertTrue(!(host.top() instanceof ChatActivity));
    }

    /** The bytes the object storage holds for the url's key. */
    private static byte[] stored(String url) {
        for (com.zenvolio.stub.OssStore.StoredObject o : com.zenvolio.stub.OssStore.objects()) {
            if (url.contains(o.key)) {
                return o.bytes;
            }
        }
        throw new AssertionError("nothing stored for " + url);
    }

    @Test
    public void aGroupChatIsMadeRenamedGrownShrunkSavedAndLeft() throws Exception {
        Host host = Chats.signIn("Ann", null);
        Store.Role ann = Store.get().roleByNickname("Ann", null);
        Store.Role[] others = {Chats.user("Bob"), Chats.user("Cat"), Chats.user("Dan")};
        for (Store.Role other : others) {
            Chats.friends(ann, other); // Ann's app hears of each new friend (30003)
        }
        assertTrue(host.await(() -> com.zenvolio.app.database.manager.ContactDbManager.getInstance()
                .getContacts(ann.id).size() == 3, 5000));
        ChatPeer bob = ChatPeer.of(others[0]);
        ChatPeer cat = ChatPeer.of(others[1]);
        ChatPeer dan = ChatPeer.of(others[2]);
        for (ChatPeer p : new ChatPeer[]{bob, cat, dan}) {
            p.connect();
            peers.add(p);
        }
        bob.send(bob.channelWith(ann), 1, new JSONObject().put("type", 1).put("text", "Shall we ask Cat?"));
        host.tab("Messages");
        host.tapRow("Bob");
        host.awaitTop(ChatActivity.class, 5000);
        host.click(R.id.navigationRightTextView);
        host.awaitTop(com.zenvolio.app.activity.ChatSettingActivity.class, 5000);
        host.click(R.id.ivPlus);
        host.awaitTop(com.zenvolio.app.activity.ContactsChooseActivity.class, 5000);
        host.awaitText("Cat");
        host.tapRow("Cat");
        host.click(R.id.btnConfirm);
        assertTrue(host.await(() -> host.top() instanceof ChatActivity && host.texts().contains("Bob、Cat"), 10000));
        ChatStore.Channel group = onlyGroup();
        assertEquals(3, group.members.size());
        assertTrue(host.await(() -> cat.system(10001).size() == 1, 5000));

        host.type(R.id.et_sendmessage, "Welcome all");
        host.click(R.id.send_iv);
        assertTrue(host.await(() -> bob.chats(1).size() == 1 && cat.chats(1).size() == 1, 5000));
        assertEquals(group.cid, cat.chats(1).get(0).getJSONObject("content").getString("cid"));
        cat.send(group.cid, 2, new JSONObject().put("type", 1).put("text", "Glad to be here"));
        host.awaitText("Glad to be here");

        host.click(R.id.navigationRightTextView);
        host.awaitTop(com.zenvolio.app.activity.GroupChatSettingActivity.class, 5000);
        host.click(R.id.rlGroupChatName);
        android.app.Dialog rename = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.input)).setText("Trail crew");
        rename.findViewById(R.id.button2).performClick();
        host.awaitText("Trail crew");
        assertTrue(host.await(() -> bob.system(10003).size() == 1, 5000));

        tapMemberTile(host, -100); // add
        host.awaitTop(com.zenvolio.app.activity.ContactsChooseActivity.class, 5000);
        host.awaitText("Dan");
        host.tapRow("Dan");
        host.click(R.id.btnConfirm);
        host.awaitTop(com.zenvolio.app.activity.GroupChatSettingActivity.class, 5000);
        assertTrue(host.await(() -> dan.system(10001).size() == 1, 5000));

        tapMemberTile(host, -200); // remove
        host.awaitTop(com.zenvolio.app.activity.GroupChatMemberDeleteActivity.class, 5000);
        host.awaitText("Cat");
        host.tapRow("Cat");
        host.click(R.id.btnConfirm);
        host.awaitTop(com.zenvolio.app.activity.GroupChatSettingActivity.class, 5000);
        assertTrue(host.await(() -> cat.system(10004).size() == 1, 5000));
        assertEquals(3, onlyGroup().members.size());

        host.click(R.id.saveToContactPanel);
        assertTrue(host.await(() -> savedGroups(ann).contains(group.cid), 5000));

        host.backTo(com.zenvolio.app.activity.MainActivity.class);
        host.tab("Contacts");
        host.tapRow("Group chats");
        host.awaitTop(com.zenvolio.app.activity.GroupChatListActivity.class, 5000);
        host.awaitText("Trail crew");
        host.tapRow("Trail crew");
        host.awaitTop(ChatActivity.class, 5000);
        host.click(R.id.navigationRightTextView);
        host.awaitTop(com.zenvolio.app.activity.GroupChatSettingActivity.class, 5000);
        host.click(R.id.btnDelAndQuitGroup);
        host.clickText("确定");
        assertTrue(host.await(() -> !onlyGroup().members.containsKey(ann.uid), 5000));
        assertTrue(host.await(() -> bob.system(10002).size() == 1, 5000));
        host.backTo(com.zenvolio.app.activity.MainActivity.class);
        host.tab("Messages");
        assertTrue(host.await(() -> host.texts().contains("Bob") && !host.texts().contains("Trail crew"), 5000));
    }

    @Test
    public void historyIsSearchedAMessageForwardedAndTheChatCleared() throws Exception {
        Host host = Chats.signIn("Ann", null);
        Store.Role ann = Store.get().roleByNickname("Ann", null);
        ChatPeer bob = peer("Bob");
        ChatPeer cat = peer("Cat");
        cat.send(cat.channelWith(ann), 1, new JSONObject().put("type", 1).put("text", "Hi from Cat"));
        for (String text : new String[]{"Bring water", "The lake trail is closed", "Meet at the lake"}) {
            bob.send(bob.channelWith(ann), 1, new JSONObject().put("type", 1).put("text", text));
        }
        host.tab("Messages");
        host.awaitText("Meet at the lake");
        Chats.awaitStored(host, ann, bob.channelWith(ann), 3);
        host.tapRow("Bob");
        ChatActivity chat = host.awaitTop(ChatActivity.class, 5000);
        host.awaitText("Meet at the lake");

        host.click(R.id.navigationRightTextView);
        host.awaitTop(com.zenvolio.app.activity.ChatSettingActivity.class, 5000);
        host.click(R.id.tvSearchMsg);
        host.awaitTop(com.zenvolio.app.activity.ChatHistorySearchActivity.class, 5000);
        host.type(R.id.etSearch, "lake");
        assertTrue(host.texts().contains("The lake trail is closed") && host.texts().contains("Meet at the lake"));
        assertTrue(!host.texts().contains("Bring water"));
        host.tapRow("Meet at the lake");
        host.awaitTop(com.zenvolio.app.activity.ChatSearchResultSelectedActivity.class, 5000);
        host.awaitText("Meet at the lake");
        host.backTo(ChatActivity.class);

        Host.find(chat.getWindow().getDecorView(), "Bring water").performLongClick();
        host.settle();
        Chats.tapDialogItem(host, 1); // copy, forward, delete, select
        host.awaitTop(com.zenvolio.app.activity.ChooseConversationActivity.class, 5000);
        host.awaitText("Cat");
        host.tapRow("Cat");
        host.clickText("是");
        assertTrue(host.await(() -> cat.chats(1).size() == 1, 5000));
        assertEquals("Bring water", cat.chats(1).get(0).getJSONObject("content").getJSONObject("body").getString("text"));

        host.awaitTop(ChatActivity.class, 5000);
        host.click(R.id.navigationRightTextView);
        host.awaitTop(com.zenvolio.app.activity.ChatSettingActivity.class, 5000);
        host.click(R.id.tvClearMsg);
        host.clickText("是");
        host.top().onBackPressed();
        host.awaitTop(ChatActivity.class, 5000);
        assertTrue(!host.texts().contains("Meet at the lake"));
        assertEquals(0, com.zenvolio.app.database.manager.DbMessageManager.getMessageObjListByChannelId(
                ann.id, bob.channelWith(ann), -1, 10, new ArrayList<>()).size());
    }

    @Test
    public void theNewMessagesHintLoadsTheOlderUnreadMessagesOnce() throws Exception {
        Host host = Chats.signIn("Ann", null);
        Store.Role ann = Store.get().roleByNickname("Ann", null);
        ChatPeer bob = peer("Bob");
        for (int i = 1; i <= 15; i++) {
            bob.send(bob.channelWith(ann), 1, new JSONObject().put("type", 1).put("text", "Note " + i));
        }
        host.tab("Messages");
        host.awaitText("Note 15");
        assertTrue(host.await(() -> com.zenvolio.app.database.manager.DbMessageManager.getMessageObjListByChannelId(
                ann.id, bob.channelWith(ann), -1, 20, new ArrayList<>()).size() == 15, 5000));
        host.tapRow("Bob");
        ChatActivity chat = host.awaitTop(ChatActivity.class, 5000);
        host.awaitText("Note 15");
        android.widget.ListView list = chat.findViewById(R.id.listView);
        assertTrue(host.await(() -> messageTexts(list).contains("Note 6"), 5000));

        host.click(R.id.llShowNewMsgs); // the hint of the 15 unread messages
        assertTrue(host.await(() -> messageTexts(list).contains("Note 1"), 5000));
        List<String> texts = messageTexts(list);
        for (int i = 1; i <= 15; i++) {
            assertEquals("Note " + i + " in " + texts, 1, java.util.Collections.frequency(texts, "Note " + i));
        }
    }

    private static List<String> messageTexts(android.widget.ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof com.zenvolio.app.bean.MessageObj) {
                texts.add(((com.zenvolio.app.bean.MessageObj) item).content.body.text);
            }
        }
        return texts;
    }

    @Test
    public void businessMessagesArriveInTheirLists() throws Exception {
        // Ann shops in the shop's community: its goods pages' menu opens her business messages
        Host host = Host.launchToMain();
        Store.Role ann;
        synchronized (Store.get()) {
            ann = Store.get().createRole(Store.get().createAccount("ann@example.org", Chats.PASSWORD, "1", false),
                    com.zenvolio.stub.ShopStore.shopInterest(), "Ann", "http://images.example/avatars/Ann.png", 1);
        }
        host.logIn("ann@example.org", Chats.PASSWORD);
        host.networkUp(ann);
        host.clickText("Boots");
        host.clickText("Leather hiking boots");
        host.awaitTop(com.zenvolio.app.activity.shopping.GoodDetailActivity.class, 10000);
        host.click(R.id.navigationRightIcon);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.message).performClick();
        host.awaitTop(com.zenvolio.app.activity.shopping.BusinessSessionActivity.class, 5000);
        host.awaitText(host.top().getString(R.string.empty_message)); // the stored ones are read: none yet
        // what the shop's server sends on its events: an order paid, a parcel sent, a price cut
        shopEvent(ann, 40011, 501, "Order paid", "Your order 501 for a tent is paid", null);
        shopEvent(ann, 40010, 502, "Parcel sent", "The tent is on its way", "SF123");
        shopEvent(ann, 40013, 503, "Price cut", "Trail shoes now 49.00", null);
        // the socket's thread adds each to the list and posts the redraw, as on a phone the three
        // come in before the next frame
        android.widget.ListView list = host.top().findViewById(R.id.lv);
        for (long end = System.currentTimeMillis() + 5000; list.getAdapter().getCount() < 3 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        host.awaitText("Trail shoes now 49.00");
        assertTrue(host.texts().contains("The tent is on its way") && host.texts().contains("Your order 501 for a tent is paid"));

        host.tapRow("Your order 501 for a tent is paid");
        host.awaitTop(com.zenvolio.app.activity.shopping.OrderBusinessMessageListActivity.class, 5000);
        host.awaitText("Order paid");
        host.top().onBackPressed();
        host.settle();
        host.tapRow("The tent is on its way");
        host.awaitTop(com.zenvolio.app.activity.shopping.LogisticsMessageListActivity.class, 5000);
        host.awaitText("Parcel sent");
        assertTrue(host.texts().toString().contains("SF123"));
        host.top().onBackPressed();
        host.settle();
        host.tapRow("Trail shoes now 49.00");
        host.awaitTop(com.zenvolio.app.activity.shopping.ReducePriceMessageListActivity.class, 5000);
        host.awaitText("Price cut");
    }

    private static void shopEvent(Store.Role to, int syscode, long id, String title, String desc, String parcel) {
        java.util.Map<String, Object> shop = com.zenvolio.stub.Json.obj("id", id, "title", title, "desc", desc,
                "type", 1, "image", "http://images.example/goods/" + id + ".png", "number", parcel == null ? String.valueOf(id) : parcel,
                "toRid", to.id, "time", System.currentTimeMillis(), "transportCompany", parcel == null ? null : "SF Express",
                "transportNumber", parcel);
        ChatServer.get().sendSystem(to.uid, syscode, com.zenvolio.stub.Json.obj("shop", shop));
    }

    private static void tapMemberTile(Host host, long uid) {
        android.widget.GridView grid = host.top().findViewById(R.id.m_gridView);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((com.zenvolio.app.bean.GroupChatMember) grid.getItemAtPosition(i)).uid == uid) {
                grid.getChildAt(i).performClick();
                host.settle();
                return;
            }
        }
        throw new AssertionError("no tile " + uid);
    }

    private static ChatStore.Channel onlyGroup() {
        Store store = Store.get();
        synchronized (store) {
            return store.part(ChatStore.class).channels().get(0);
        }
    }

    private static java.util.Set<String> savedGroups(Store.Role role) {
        Store store = Store.get();
        synchronized (store) {
            return new java.util.HashSet<>(store.part(ChatStore.class).savedGroups(role.id));
        }
    }

    private static int unreadOnServer(Store.Role role) {
        Store store = Store.get();
        synchronized (store) {
            return store.part(ChatStore.class).unreadOf(role.uid).size();
        }
    }
}
