package com.zenvolio.app.shop;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenvolio.app.Host;
import com.zenvolio.app.view.TabBottomTool;
import com.zenvolio.app880.R;
import com.zenvolio.stub.ShopStore;
import com.zenvolio.stub.Store;

import org.robolectric.shadows.ShadowToast;

/** What the shop's job tests share: a user of the shop, and finding and tapping what a screen shows. */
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

    /** Goes back (finishing the screens on top) to the main screen. */
    static void backToMain(Host host) {
        while (!(host.top() instanceof com.zenvolio.app.activity.MainActivity)) {
            host.top().finish();
            host.settle();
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

    /** Waits until the screen on top shows the text (or a text containing it). */
    static void awaitText(Host host, String text, long millis) {
        if (!host.await(() -> shows(host, text), millis)) {
            throw new AssertionError("expected " + text + " on " + host.top().getClass().getSimpleName() + ": " + host.texts());
        }
    }

    /** Waits until the screen on top shows the text, scrolling its lists down as a user does. */
    static void seek(Host host, String text, long millis) {
        if (!host.await(() -> shows(host, text) || (scrollDown(host.top().getWindow().getDecorView()) && shows(host, text)), millis)) {
            throw new AssertionError("expected " + text + " on " + host.top().getClass().getSimpleName() + ": " + host.texts());
        }
    }

    private static boolean scrollDown(View view) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof android.support.v7.widget.RecyclerView && view.canScrollVertically(1)) {
            view.scrollBy(0, view.getHeight() / 3);
            return true;
        }
        if (view instanceof android.widget.AbsListView && view.canScrollVertically(1)) {
            ((android.widget.AbsListView) view).scrollListBy(view.getHeight() / 3);
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (scrollDown(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the page of the screen's pager that shows now has the text (the other pages are kept aside). */
    static boolean pageShows(Host host, String text) {
        return find(currentPage(host), text) != null;
    }

    /** Taps the row showing the text in the list of the page of the screen's pager that shows now. */
    static void tapPageRow(Host host, String text) {
        host.settle();
        if (!tapRow(currentPage(host), text)) {
            throw new AssertionError("no row " + text + " on the page shown of " + host.top().getClass().getSimpleName());
        }
        host.settle();
    }

    private static View currentPage(Host host) {
        android.support.v4.view.ViewPager pager = findPager(host.top().getWindow().getDecorView());
        return ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private static android.support.v4.view.ViewPager findPager(View view) {
        if (view instanceof android.support.v4.view.ViewPager) {
            return (android.support.v4.view.ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.support.v4.view.ViewPager found = findPager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

    /** Taps the row of a list on the screen on top that shows the text, as a user does. */
    static void tapRow(Host host, String text) {
        host.settle();
        for (int i = 0; i < 10 && find(host.top().getWindow().getDecorView(), text) == null
                && scrollDown(host.top().getWindow().getDecorView()); i++) {
            host.settle();
        }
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

    /** Taps the row showing the text in the list of the dialog showing over the screen. */
    static void tapDialogRow(Host host, String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || !tapRow(dialog.getWindow().getDecorView(), text)) {
            throw new AssertionError("no row " + text + " in a dialog over " + host.top().getClass().getSimpleName());
        }
        host.settle();
    }

    /** Taps the view showing the text (or the nearest one around it that takes taps). */
    static void tapText(Host host, String text) {
        View v = find(host.top().getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no " + text + " on " + host.top().getClass().getSimpleName() + ": " + host.texts());
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        host.settle();
    }

    static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).trim().equals(text)) {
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
