package com.zenvolio.app.chat;

import android.view.ViewGroup;

import com.zenvolio.app.AppProcess;
import com.zenvolio.app.Host;
import com.zenvolio.app880.R;
import com.zenvolio.stub.Store;

import java.util.Arrays;

/**
 * The fixture of the chat tests: a community on the stand-in whose menu has the "Messages" tab
 * (menu type 3) and the "Contacts" tab (type 5); a user with a role there signs in through the
 * app's login screen, the network comes up as Android announces it (CONNECTIVITY_CHANGE to the
 * app's receivers) and the services the app then asks for start, as Android starts them.
 */
final class Chats {

    static final long IID = 5;
    static final String PASSWORD = "secret1";

    private Chats() {
    }

    static Store.Interest interest() {
        Store.Interest chat = new Store.Interest(IID, "Talk");
        chat.desc = "People who talk";
        chat.menu.addAll(Arrays.asList(
                new Store.MenuItem(0, 1, "Home", 0),
                new Store.MenuItem(1, 3, "Messages", 0),
                new Store.MenuItem(2, 5, "Contacts", 0),
                new Store.MenuItem(3, 4, "Me", 0)));
        return chat;
    }

    /** A user's role in the community (an account of nickname@example.org). */
    static Store.Role user(String nickname) {
        Store store = Store.get();
        synchronized (store) {
            if (store.interest(IID) == null) {
                store.addInterest(interest());
            }
            Store.Account account = store.createAccount(nickname + "@example.org", PASSWORD, "1", false);
            return store.createRole(account, store.interest(IID), nickname,
                    "http://images.example/avatars/" + nickname + ".png", 1);
        }
    }

    /**
     * From the program's start to the main screen of the user with the nickname, its chat socket
     * connected; seed runs on the stand-in before the login.
     */
    static Host signIn(String nickname, Runnable seed) {
        Host host = Host.launchToMain();
        Store.Role role = user(nickname);
        if (seed != null) {
            seed.run();
        }
        host.logIn(nickname + "@example.org", PASSWORD);
        host.networkUp(role);
        return host;
    }

    /** What a new process starts without (Robolectric keeps the app's classes loaded between tests). */
    static void freshProcess() {
        AppProcess.clear();
    }

    /**
     * Makes the two roles friends on the stand-in as their phones do: each asks the other
     * (GET /v1/friends/apply with its own token), and the second ask makes them friends.
     */
    static void friends(Store.Role a, Store.Role b) {
        apply(a, b);
        apply(b, a);
    }

    private static void apply(Store.Role from, Store.Role to) {
        String token;
        Store store = Store.get();
        synchronized (store) {
            token = store.issueToken(store.account(from.uid));
        }
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                    "http://api.service.example/v1/friends/apply?applyId=" + to.id + "&worldRid=" + from.id
                            + "&message=hi&token=" + token).openConnection();
            String answer = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            if (!answer.contains("\"success\":true")) {
                throw new AssertionError("the stand-in refused the friend request: " + answer);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the item at the index of the list dialog showing over the screen (ListDialogBuilder). */
    static void tapDialogItem(Host host, int index) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ViewGroup list = (ViewGroup) dialog.findViewById(R.id.tvTitle).getParent();
        list.getChildAt(index + 1).performClick();
        host.settle();
    }

    /**
     * Waits until the app has stored the chat's messages: it stores each one on the main thread
     * after it has updated the chat's row, and a user taps the row later than that.
     */
    static void awaitStored(Host host, Store.Role role, String channelId, int count) {
        if (!host.await(() -> com.zenvolio.app.database.manager.DbMessageManager.getMessageObjListByChannelId(
                role.id, channelId, -1, 10, new java.util.ArrayList<>()).size() == count, 5000)) {
            throw new AssertionError(count + " messages not stored in " + channelId);
        }
    }
}
