package com.zenvolio.app.circles;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.Host;
import com.zenvolio.stub.EventStore;
import com.zenvolio.stub.Store;

import java.util.Arrays;
import java.util.function.Consumer;

/**
 * The fixture of the circles and friends tests: a community on the stand-in whose menu has the
 * "Contacts" tab (menu type 5) and the "Me" tab (type 4); users with a role there, one of whom
 * signs in through the app's login screen. Plus the pictures, dialogs and long presses the tests need.
 */
final class Circles {

    static final long IID = 7;
    static final String PASSWORD = "secret1";

    private Circles() {
    }

    static Store.Interest interest() {
        Store.Interest trails = new Store.Interest(IID, "Trails");
        trails.desc = "Walkers and their circles";
        trails.menu.addAll(Arrays.asList(
                new Store.MenuItem(0, 1, "Home", 0),
                new Store.MenuItem(1, 3, "Messages", 0),
                new Store.MenuItem(2, 5, "Contacts", 0),
                new Store.MenuItem(3, 4, "Me", 0)));
        return trails;
    }

    /** A user's role in the community: an account whose login name is the phone number. */
    static Store.Role user(String nickname, String phone, int sex) {
        Store store = Store.get();
        synchronized (store) {
            if (store.interest(IID) == null) {
                store.addInterest(interest());
            }
            Store.Account account = store.createAccount(phone, PASSWORD, "1", false);
            return store.createRole(account, store.interest(IID), nickname,
                    "http://images.example/avatars/" + nickname + ".png", sex);
        }
    }

    /**
     * From the program's start to the main screen of the user; seed gets the user as a Peer (the
     * same account on the stand-in) and runs before the login.
     */
    static Host signIn(String nickname, String phone, Consumer<Peer> seed) {
        Host host = Host.launchToMain();
        Peer me = new Peer(user(nickname, phone, 1));
        if (seed != null) {
            seed.accept(me);
        }
        host.logIn(phone, PASSWORD);
        return host;
    }

    /**
     * The operator's banner, with the operate action (aid) that a tap runs, over the events of the
     * community's "Events" tab (menu type 8 with an events module, type 9), as the server gives it.
     */
    static void banner(int aid) {
        Store store = Store.get();
        synchronized (store) {
            store.interest(IID).menu.add(new Store.MenuItem(4, 8, "Events", 0));
            store.interest(IID).modules.add(new Store.Module(71, "Events", 9, "", Arrays.asList("Hike")));
        }
        EventStore.get().addBanner(IID, 71, "Near you", "http://images.example/banners/near.png", "{\"aid\":" + aid + "}");
    }

    /** On the main screen, the user taps the banner of the "Events" tab (see banner). */
    static void tapBanner(Host host) {
        host.backTo(com.zenvolio.app.activity.MainActivity.class);
        host.tab("Events");
        host.awaitIdle();
        android.view.ViewGroup banners = Host.find(host.top().getWindow().getDecorView(),
                com.zenvolio.app.view.BannerView.class).findViewById(com.zenvolio.app880.R.id.adv_pager);
        banners.getChildAt(0).performClick();
        host.settle();
    }

    /** Types into the input of the dialog that shows. */
    static void typeInDialog(Host host, int id, String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(id)).setText(text);
        host.settle();
    }

    /** Long-presses the view that shows the text (or the nearest one above it that takes a long press). */
    static void longPress(Host host, String text) {
        host.awaitText(text);
        View v = Host.find(host.top().getWindow().getDecorView(), text);
        while (!v.isLongClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performLongClick();
        host.settle();
    }

    /** Taps the view of the id next to the text, in the nearest group above the text that holds one. */
    static void tapInGroup(Host host, String text, int id) {
        View v = Host.find(host.top().getWindow().getDecorView(), text);
        while (v.getParent() instanceof View && ((View) v.getParent()).findViewById(id) == null) {
            v = (View) v.getParent();
        }
        ((View) v.getParent()).findViewById(id).performClick();
        host.settle();
    }

    /** What a camera reads off the QR code that the image view shows. */
    static String readQrCode(android.widget.ImageView view) throws Exception {
        Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        com.google.zxing.LuminanceSource source = new com.google.zxing.RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new com.google.zxing.qrcode.QRCodeReader().decode(
                new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source))).getText();
    }

    /** The role of the account with the login name. */
    /** From the Contacts tab to my circles and the search for circles to join. */
    static void openCircleSearch(Host host) {
        host.tab("Contacts");
        host.tapRow("My circles");
        host.awaitTop(com.zenvolio.app.activity.MyClubActivity.class, 10000);
        host.click(com.zenvolio.app880.R.id.search_club_v);
        host.awaitTop(com.zenvolio.app.activity.SearchClubActivity.class, 10000);
    }

    static Store.Role role(String loginName) {
        Store store = Store.get();
        synchronized (store) {
            return store.roles(store.accountByName(loginName).uid).get(0);
        }
    }
}
