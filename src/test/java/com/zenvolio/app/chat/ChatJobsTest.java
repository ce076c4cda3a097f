package com.zenvolio.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.GridView;

import com.zenvolio.app.Host;
import com.zenvolio.app.activity.ChatActivity;
import com.zenvolio.app.activity.MentionActivity;
import com.zenvolio.app.app.AppApplication;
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
        Chats.tab(host, "Messages");
        ChatPeer bob = peer("Bob");
        bob.send(bob.channelWith(ann), 1, new JSONObject().put("type", 1).put("text", "Are you coming?"));
        bob.send(bob.channelWith(ann), 1, new JSONObject().put("type", 1).put("text", "The trail starts at 9"));
        Chats.awaitText(host, "The trail starts at 9", 10000);
        assertTrue(host.texts().contains("2")); // the unread count of Bob's conversation

        Chats.tapRow(host, "Bob");
        ChatActivity chat = host.awaitTop(ChatActivity.class, 5000);
        Chats.awaitText(host, "Are you coming?", 5000);
        assertTrue("the read flags reach the server", host.await(() -> unreadOnServer(ann) == 0, 5000));

        EditText input = chat.findViewById(R.id.et_sendmessage);
        host.type(R.id.et_sendmessage, "Yes ");
        input.setSelection(input.length());
        host.click(R.id.ivExpress);
        assertTrue(host.await(() -> Chats.shownGrid(chat.findViewById(R.id.emojicons)) != null, 3000));
        GridView emoji = Chats.shownGrid(chat.findViewById(R.id.emojicons));
        String face = ((com.zenvolio.emojilibrary.emoji.Emojicon) emoji.getItemAtPosition(0)).getEmoji();
        emoji.performItemClick(emoji.getChildAt(0), 0, 0);
        assertEquals("Yes " + face, input.getText().toString());
        host.click(R.id.send_iv);
        assertTrue(host.await(() -> bob.chats(1).size() == 1, 5000));
        assertEquals("Yes " + face, bob.chats(1).get(0).getJSONObject("content").getJSONObject("body").getString("text"));

        host.top().onBackPressed();
        host.settle();
        Chats.awaitText(host, "Yes " + face, 5000);
        assertTrue(!host.texts().contains("2"));
    }

    private static int unreadOnServer(Store.Role role) {
        Store store = Store.get();
        synchronized (store) {
            return store.part(ChatStore.class).unreadOf(role.uid).size();
        }
    }
}
