package com.zenvolio.app.events;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenvolio.app.Host;
import com.zenvolio.app.view.TabBottomTool;
import com.zenvolio.app880.R;
import com.zenvolio.stub.Store;

import java.util.Arrays;

/**
 * The fixture of the events tests: an outdoor community on the stand-in whose menu has an
 * "Outdoors" tab (menu type 8) with the modules events (9), get-togethers (10), notes (11) and its
 * own page (8), and whose roles pay for events (operate type 12); a user with a role there signs
 * in through the app's login screen. Plus the taps a user makes on lists and tabs.
 */
final class Outdoors {

    static final long IID = 7;
    static final int EVENTS = 71;
    static final int MATES = 72;
    static final int NOTES = 73;
    static final int PAGE = 74;
    static final String PASSWORD = "secret1";

    private Outdoors() {
    }

    /** The community (added to the stand-in's catalogue, as its operator does). */
    static Store.Interest interest() {
        Store.Interest outdoors = new Store.Interest(IID, "Outdoors");
        outdoors.desc = "Hikes, trips and notes from the trail";
        outdoors.operateType = 12;
        outdoors.menu.addAll(Arrays.asList(
                new Store.MenuItem(0, 1, "Home", 0),
                new Store.MenuItem(1, 8, "Outdoors", 0),
                new Store.MenuItem(2, 3, "Messages", 0),
                new Store.MenuItem(3, 4, "Me", 0)));
        outdoors.modules.add(new Store.Module(EVENTS, "Events", 9, "", Arrays.asList("Hike", "Camp")));
        outdoors.modules.add(new Store.Module(MATES, "Get-togethers", 10, "", Arrays.asList("Hike", "Ride")));
        outdoors.modules.add(new Store.Module(NOTES, "Notes", 11, "", Arrays.asList("Gear", "Trip")));
        outdoors.modules.add(new Store.Module(PAGE, "Our page", 8, "", Arrays.asList()));
        return outdoors;
    }

    /**
     * From the program's start to the main screen of the user of the phone number, with a role of
     * the nickname in the community; seed runs on the stand-in before the login.
     */
    static Host signIn(String phone, String nickname, Runnable seed) {
        Host host = Host.launchToMain();
        Store store = Store.get();
        synchronized (store) {
            store.addInterest(interest());
            Store.Account account = store.createAccount(phone, PASSWORD, "1", false);
            store.createRole(account, store.interest(IID), nickname, "http://images.example/avatars/" + nickname + ".png", 1);
        }
        if (seed != null) {
            seed.run();
        }
        host.logIn(phone, PASSWORD);
        return host;
    }

    /** A role of another user in the community. */
    static Store.Role otherUser(String phone, String nickname) {
        Store store = Store.get();
        synchronized (store) {
            Store.Account account = store.createAccount(phone, PASSWORD, "1", false);
            return store.createRole(account, store.interest(IID), nickname, "http://images.example/avatars/" + nickname + ".png", 2);
        }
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

    /** Waits until the screen on top shows the text (in a row of a list, scrolled to or not). */
    static void awaitText(Host host, String text, long millis) {
        if (!host.await(() -> host.texts().contains(text) || inList(host.top().getWindow().getDecorView(), text), millis)) {
            throw new AssertionError("expected " + text + " on " + host.top().getClass().getSimpleName() + ": " + host.texts());
        }
    }

    /** Taps the row of a list on the screen on top that shows the text, as a user does. */
    static void tapRow(Host host, String text) {
        host.settle();
        if (!tapRow(host.top().getWindow().getDecorView(), text)) {
            throw new AssertionError("no row " + text + " on " + host.top().getClass().getSimpleName() + ": " + host.texts());
        }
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
                if (shows(row, text)) {
                    int position = list.getFirstVisiblePosition() + i;
                    list.performItemClick(row, position, list.getItemIdAtPosition(position));
                    return true;
                }
            }
            // a row further down: scrolled to, as a user scrolls the list
            android.widget.Adapter adapter = list.getAdapter();
            for (int position = 0; adapter != null && position < adapter.getCount(); position++) {
                if (adapter.getItemViewType(position) >= 0 && shows(adapter.getView(position, null, list), text)) {
                    list.setSelection(position);
                    list.performItemClick(adapter.getView(position, null, list), position, list.getItemIdAtPosition(position));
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
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View v = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        if (v == null) {
            v = find(host.top().getWindow().getDecorView(), text);
        }
        if (v == null) {
            throw new AssertionError("no " + text + " on " + host.top().getClass().getSimpleName() + ": " + host.texts());
        }
        while (!v.hasOnClickListeners() && !(v instanceof android.widget.CompoundButton) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        host.settle();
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

    private static boolean inList(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            android.widget.Adapter adapter = list.getAdapter();
            for (int position = 0; position < adapter.getCount(); position++) {
                if (adapter.getItemViewType(position) >= 0 && shows(adapter.getView(position, null, list), text)) {
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (inList(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The texts of the page of the screen's pager (R.id.viewPager) at the position. */
    static java.util.List<String> pageTexts(Host host, int position) {
        android.support.v4.view.ViewPager pager = host.top().findViewById(R.id.viewPager);
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            android.support.v4.view.ViewPager.LayoutParams lp = (android.support.v4.view.ViewPager.LayoutParams) page.getLayoutParams();
            if (!lp.isDecor && page.getLeft() == position * pager.getWidth() + position * pager.getPageMargin()) {
                collect(page, texts);
            }
        }
        return texts;
    }

    private static void collect(View view, java.util.List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
