package com.zenvolio.app.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenvolio.app.AppProcess;
import com.zenvolio.app.Host;
import com.zenvolio.app.view.TabBottomTool;
import com.zenvolio.app880.R;
import com.zenvolio.stub.Store;
import com.zenvolio.stub.chat.ChatServer;

import java.util.Arrays;

/**
 * The fixture of the chat tests: a community on the stand-in whose menu has the "Messages" tab
 * (menu type 3) and the "Contacts" tab (type 5); a user with a role there signs in through the
 * app's login screen, the network comes up as Android announces it (CONNECTIVITY_CHANGE to the
 * app's receivers) and the services the app then asks for start, as Android starts them. Plus the
 * taps a user makes on tabs and lists.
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
        host.networkUp();
        if (!host.await(() -> ChatServer.get().isOnline(role.uid), 30000)) {
            throw new AssertionError("the message service did not connect");
        }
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

    /** Taps the view that shows the text in the dialog showing over the screen. */
    static void tapDialog(Host host, String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View v = dialog == null ? null : find(dialog.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no " + text + " in the dialog: " + host.texts());
        }
        v.performClick();
        host.settle();
    }

    /** Goes back (the back key) until the screen of the type is on top. */
    static void backTo(Host host, Class<? extends android.app.Activity> type) {
        for (int i = 0; i < 10 && !type.isInstance(host.top()); i++) {
            host.top().onBackPressed();
            host.settle();
        }
        host.awaitTop(type, 5000);
    }

    /** Taps the item at the index of the list dialog showing over the screen (ListDialogBuilder). */
    static void tapDialogItem(Host host, int index) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ViewGroup list = (ViewGroup) dialog.findViewById(R.id.tvTitle).getParent();
        list.getChildAt(index + 1).performClick();
        host.settle();
    }

    /** Taps the main screen's bottom tab with the title. */
    static void tab(Host host, String title) {
        ViewGroup bar = host.top().findViewById(R.id.tabBar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof TabBottomTool.TabChildView && title.equals(((TabBottomTool.TabChildView) child).getName())) {
                child.performClick();
                host.settle();
                return;
            }
        }
        throw new AssertionError("no tab " + title + ": " + host.texts());
    }

    /** Waits until the screen on top shows the text. */
    static void awaitText(Host host, String text, long millis) {
        if (!host.await(() -> host.texts().contains(text), millis)) {
            throw new AssertionError("expected " + text + " on " + host.top().getClass().getSimpleName() + ": " + host.texts());
        }
    }

    /** Taps the row of a list on the screen on top that shows the text, as a user does. */
    static void tapRow(Host host, String text) {
        host.await(() -> find(host.top().getWindow().getDecorView(), text) != null, 5000);
        if (!tapRow(host.top().getWindow().getDecorView(), text)) {
            throw new AssertionError("no row " + text + " on " + host.top().getClass().getSimpleName() + ": " + host.texts());
        }
        host.settle();
    }

    /** Long-presses the row of a list on the screen on top that shows the text. */
    static void longPressRow(Host host, String text) {
        host.settle();
        View row = find(host.top().getWindow().getDecorView(), text);
        while (row != null && !(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        if (row == null) {
            throw new AssertionError("no row " + text + ": " + host.texts());
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        int position = list.getPositionForView(row);
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
        host.settle();
    }

    private static boolean tapRow(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (find(row, text) != null) {
                    int position = list.getFirstVisiblePosition() + i;
                    list.performItemClick(row, position, list.getItemIdAtPosition(position));
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (tapRow(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the view on the screen on top that shows the text. */
    static void tapText(Host host, String text) {
        View v = find(host.top().getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no " + text + " on " + host.top().getClass().getSimpleName() + ": " + host.texts());
        }
        v.performClick();
        host.settle();
    }

    /** The grid that shows inside the view (the page the emoji panel shows). */
    static android.widget.GridView shownGrid(View view) {
        if (view instanceof android.widget.GridView && view.isShown()) {
            return (android.widget.GridView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.GridView grid = shownGrid(((ViewGroup) view).getChildAt(i));
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }

    static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
