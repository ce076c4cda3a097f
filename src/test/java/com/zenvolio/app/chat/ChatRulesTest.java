package com.zenvolio.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.widget.EditText;

import com.zenvolio.app.Host;
import com.zenvolio.app.activity.ChatActivity;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.database.manager.DbMessageManager;
import com.zenvolio.app.network.websocket.api.MetallicaApi;
import com.zenvolio.app.network.websocket.socket.MetallicaClient;
import com.zenvolio.emojilibrary.EmojiconSpan;
import com.zenvolio.emojilibrary.EmojiconTextView;
import com.zenvolio.emojilibrary.EmojiconsFragment;
import com.zenvolio.emojilibrary.emoji.Emojicon;
import com.zenvolio.stub.ApiServer;
import com.zenvolio.stub.Store;
import com.zenvolio.stub.chat.ChatServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {
    private final List<ChatPeer> peers = new ArrayList<>();

    @After
    public void closePeers() {
        for (ChatPeer peer : peers) {
            peer.close();
        }
    }

    /**
     * Messages that came while the app was away are counted when it connects, a live one adds one,
     * and none counts while the conversation is on screen; each is stored once with the server's id.
     */
    @Test
    public void unreadMessagesAreCountedOfflineLiveAndNotOnScreen() throws Exception {
        ChatPeer[] bob = new ChatPeer[1];
        Host host = Chats.signIn("Ann", () -> {
            try {
                Store.Role ann = Store.get().roleByNickname("Ann", null);
                bob[0] = ChatPeer.signIn("Bob");
                peers.add(bob[0]);
                for (String text : new String[]{"one", "two"}) {
                    bob[0].send(bob[0].channelWith(ann), 1, new JSONObject().put("type", 1).put("text", text));
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        Store.Role ann = Store.get().roleByNickname("Ann", null);
        String cid = bob[0].channelWith(ann);
        assertTrue(host.await(() -> unread(ann, cid) == 2, 5000));
        long live = bob[0].send(cid, 1, new JSONObject().put("type", 1).put("text", "three")).getLong("id");
        assertTrue(host.await(() -> unread(ann, cid) == 3, 5000));
        Chats.awaitStored(host, ann, cid, 3);

        host.tab("Messages");
        host.tapRow("Bob");
        host.awaitTop(ChatActivity.class, 5000);
        host.awaitText("three");
        assertEquals(0, unread(ann, cid));
        bob[0].send(cid, 1, new JSONObject().put("type", 1).put("text", "four"));
        host.awaitText("four");
        assertEquals(0, unread(ann, cid));

        List<com.zenvolio.app.bean.MessageObj> stored = DbMessageManager.getMessageObjListByChannelId(ann.id, cid, -1, 10, new ArrayList<>());
        assertEquals(4, stored.size());
        assertEquals(live, stored.get(2).id);
    }

    private static int unread(Store.Role role, String cid) {
        MessageConversation c = ConversationManager.getConversationByChannelId(role.id, cid);
        return c == null ? -1 : c.getUnreadNumber();
    }

    /**
     * MetallicaApi refuses bad addresses, a connect while a session is open or opening, and a
     * connect within 10 s of an attempt that got neither a handshake nor an error; a handshake lets
     * the next connect go ahead at once.
     */
    @Test
    public void reconnectsFollowTheRulesOfMetallicaApi() throws Exception {
        ApiServer.start();
        Store.reset();
        Chats.freshProcess();
        Store.Role ann = Chats.user("Ann");
        String token;
        synchronized (Store.get()) {
            token = Store.get().issueToken(Store.get().account(ann.uid));
        }
        MetallicaApi api = MetallicaApi.Instance();
        AtomicInteger connected = new AtomicInteger();

        api.connect(null, 3014, "" + ann.uid, token, m -> connected.incrementAndGet(), m -> { }, () -> { }, (c, r, b) -> { }, e -> { });
        api.connect(com.zenvolio.app.app.AppApplication.gateAction, 0, "" + ann.uid, token, m -> { }, m -> { }, () -> { }, (c, r, b) -> { }, e -> { });
        assertNull(api.getConnectorClient());

        try (ServerSocket silentGate = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            AtomicInteger accepted = new AtomicInteger();
            List<Socket> held = new ArrayList<>();
            Thread acceptor = new Thread(() -> {
                try {
                    while (true) {
                        held.add(silentGate.accept());
                        accepted.incrementAndGet();
                    }
                } catch (Exception e) {
                    // closed
                }
            });
            acceptor.setDaemon(true);
            acceptor.start();
            String host = InetAddress.getLoopbackAddress().getHostAddress();
            api.connect(host, silentGate.getLocalPort(), "" + ann.uid, token, m -> { }, m -> { }, () -> { }, (c, r, b) -> { }, e -> { });
            waitFor(() -> accepted.get() == 1);
            api.connect(host, silentGate.getLocalPort(), "" + ann.uid, token, m -> { }, m -> { }, () -> { }, (c, r, b) -> { }, e -> { });
            api.closeAllClient();
            api.connect(host, silentGate.getLocalPort(), "" + ann.uid, token, m -> { }, m -> { }, () -> { }, (c, r, b) -> { }, e -> { });
            Thread.sleep(500);
            assertEquals("a connect while opening and one within 10 s are dropped", 1, accepted.get());
        }

        // a silent attempt of the last 10 s holds the next one back too: let its window pass
        Thread.sleep(10000);
        String gate = com.zenvolio.app.app.AppApplication.gateAction;
        api.connect(gate, 3014, "" + ann.uid, token, m -> connected.incrementAndGet(), m -> { }, () -> { }, (c, r, b) -> { }, e -> { });
        waitFor(() -> connected.get() == 1);
        MetallicaClient first = api.getConnectorClient();
        api.connect(gate, 3014, "" + ann.uid, token, m -> connected.incrementAndGet(), m -> { }, () -> { }, (c, r, b) -> { }, e -> { });
        assertSame(first, api.getConnectorClient());

        ChatServer.get().disconnect(ann.uid);
        waitFor(() -> !first.isOpen());
        api.connect(gate, 3014, "" + ann.uid, token, m -> connected.incrementAndGet(), m -> { }, () -> { }, (c, r, b) -> { }, e -> { });
        waitFor(() -> connected.get() == 2);
        assertNotSame(first, api.getConnectorClient());
        api.closeAllClient();
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Known emoji become pictures, the longest match first; plain digits stay text, keycaps do not. */
    @Test
    public void emojiTextBecomesPicturesAndThePanelEditsWholeEmoji() {
        EmojiconTextView view = new EmojiconTextView(RuntimeEnvironment.getApplication());
        String flag = "\uD83C\uDDE8\uD83C\uDDF3";
        String face = "\uD83D\uDE00";
        String keycap = "1\u20E3";
        view.setText("at 9 " + face + flag + keycap);
        Spanned text = (Spanned) view.getText();
        EmojiconSpan[] spans = text.getSpans(0, text.length(), EmojiconSpan.class);
        assertEquals(3, spans.length);
        assertEquals("at 9 ".length(), text.getSpanStart(spans[0]));
        assertEquals(flag, text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        assertEquals(keycap, text.subSequence(text.getSpanStart(spans[2]), text.getSpanEnd(spans[2])).toString());

        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setText("hi there");
        edit.setSelection(3, 8);
        EmojiconsFragment.input(edit, Emojicon.fromChars(face));
        assertEquals("hi " + face, edit.getText().toString());
        EmojiconsFragment.backspace(edit);
        assertEquals("hi ", edit.getText().toString());
    }
}
