package com.zenvolio.app.events;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvolio.app.Host;
import com.zenvolio.app880.R;
import com.zenvolio.stub.Store;

import java.util.Arrays;

/**
 * The fixture of the events tests: an outdoor community on the stand-in whose menu has an
 * "Outdoors" tab (menu type 8) with the modules events (9), get-togethers (10), notes (11) and its
 * own page (8), and whose roles pay for events (operate type 12); a user with a role there signs
 * in through the app's login screen. Plus the texts of a page of a pager.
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
