package com.zenvolio.app.shop;

import android.app.Activity;
import android.view.View;

import com.zenvolio.app.Host;
import com.zenvolio.stub.ShopStore;
import com.zenvolio.stub.Store;

import org.robolectric.shadows.ShadowToast;

/** What the shop's job tests share: a user of the shop, and finding what a screen shows (or a text containing it). */
final class Shop {

    static final String PASSWORD = "secret1";

    private Shop() {
    }

    /**
     * From the program's start to the main screen of the user of the phone number, with a role of
     * the nickname in the shop's interest (which the stand-in's catalogue gets, as its operator
     * adds it); seed runs on the stand-in before the login with the new role.
     */
    static Host signIn(String phone, String nickname, java.util.function.Consumer<Store.Role> seed) {
        Host host = Host.launchToMain();
        Store.Role role = user(phone, nickname);
        if (seed != null) {
            seed.accept(role);
        }
        host.logIn(phone, PASSWORD);
        return host;
    }

    /** An account (phone verified) with a role of the nickname in the shop's interest. */
    static Store.Role user(String phone, String nickname) {
        Store store = Store.get();
        synchronized (store) {
            Store.Interest shop = ShopStore.shopInterest();
            Store.Account account = store.createAccount(phone, PASSWORD, "1", false);
            return store.createRole(account, shop, nickname, "http://images.example/shop/avatars/" + nickname + ".png", 1);
        }
    }

    /** Waits until the screen on top shows the text (or a text containing it). */
    static void awaitText(Host host, String text, long millis) {
        if (!host.await(() -> shows(host, text), millis)) {
            throw new AssertionError("expected " + text + " on " + host.top().getClass().getSimpleName() + ": " + host.texts());
        }
    }

    /** Waits until the screen on top shows the text, scrolling its lists down as a user does. */
    static void seek(Host host, String text, long millis) {
        if (!host.await(() -> shows(host, text) || (host.scrollDown() && shows(host, text)), millis)) {
            throw new AssertionError("expected " + text + " on " + host.top().getClass().getSimpleName() + ": " + host.texts());
        }
    }

    /** Whether the page of the screen's pager that shows now has the text (the other pages are kept aside). */
    static boolean pageShows(Host host, String text) {
        return Host.find(currentPage(host), text) != null;
    }

    /** Taps the row showing the text in the list of the page of the screen's pager that shows now. */
    static void tapPageRow(Host host, String text) {
        host.settle();
        if (!host.tapRow(currentPage(host), text)) {
            throw new AssertionError("no row " + text + " on the page shown of " + host.top().getClass().getSimpleName());
        }
        host.settle();
    }

    private static View currentPage(Host host) {
        android.support.v4.view.ViewPager pager = Host.find(host.top().getWindow().getDecorView(),
                android.support.v4.view.ViewPager.class);
        return ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    static boolean shows(Host host, String text) {
        for (String t : host.texts()) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Waits for the screen of the type on top, and for what it asked the stand-in. */
    static <T extends Activity> T screen(Host host, Class<T> type) {
        T top = host.awaitTop(type, 15000);
        host.awaitIdle();
        return top;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
