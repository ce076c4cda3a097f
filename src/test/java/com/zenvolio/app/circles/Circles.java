package com.zenvolio.app.circles;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.net.ConnectivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenvolio.app.Host;
import com.zenvolio.app.view.TabBottomTool;
import com.zenvolio.app.view.imagepicker.ImagePickerActivity;
import com.zenvolio.app880.R;
import com.zenvolio.stub.Store;
import com.zenvolio.stub.chat.ChatServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.function.Consumer;

/**
 * The fixture of the circles and friends tests: a community on the stand-in whose menu has the
 * "Contacts" tab (menu type 5) and the "Me" tab (type 4); users with a role there, one of whom
 * signs in through the app's login screen. Plus the taps a user makes on tabs, rows and texts.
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
        // The welcome dialog with people to follow is closed with the back key, as a user would.
        android.app.Dialog welcome = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (welcome != null && welcome.isShowing()) {
            welcome.onBackPressed();
            host.settle();
        }
        return host;
    }

    /**
     * The image picker the screen opened hands back the picture the user picked and cropped (its
     * camera, gallery and crop can't run here): a PNG file, as the crop writes it.
     */
    static File pickPicture(Host host, String name) {
        Activity picker = host.awaitTop(ImagePickerActivity.class, 10000);
        File picture = new File(picker.getFilesDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff336699);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        picker.setResult(Activity.RESULT_OK, new Intent().putExtra("extra_single_image_path", picture.getPath()));
        picker.finish();
        host.settle();
        return picture;
    }

    /** Types into the input of the dialog that shows. */
    static void typeInDialog(Host host, int id, String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(id)).setText(text);
        host.settle();
    }

    /**
     * Android announces the network and starts the services that the app asks for on it; the
     * app's message service connects to the chat stand-in, where the system messages of friends
     * and circles reach it.
     */
    @SuppressWarnings("unchecked")
    static void networkUp(Host host, Store.Role role) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        host.settle();
        Intent intent;
        int startId = 1;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                Robolectric.buildService(type, intent).create().startCommand(0, startId++);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        if (!host.await(() -> ChatServer.get().isOnline(role.uid), 30000)) {
            throw new AssertionError("the message service did not connect");
        }
    }

    /** Goes back to the main screen, as the back key does screen by screen. */
    static void backToMain(Host host) {
        while (!(host.top() instanceof com.zenvolio.app.activity.MainActivity)) {
            host.top().onBackPressed();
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

    /** Waits until the screen on top shows the text. */
    static void awaitText(Host host, String text) {
        if (!host.await(() -> host.texts().contains(text), 15000)) {
            throw new AssertionError("expected " + text + " on " + host.top().getClass().getSimpleName() + ": " + host.texts());
        }
    }

    /** Taps the row of a list on the screen on top that shows the text. */
    static void tapRow(Host host, String text) {
        awaitText(host, text);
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

    /** Taps the view of the id in the list row on the screen on top that shows the text. */
    static void tapInRow(Host host, String rowText, int id) {
        awaitText(host, rowText);
        View row = find(host.top().getWindow().getDecorView(), rowText);
        while (row != null && !(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        if (row == null || row.findViewById(id) == null) {
            throw new AssertionError("no row " + rowText + " with the view: " + host.texts());
        }
        row.findViewById(id).performClick();
        host.settle();
    }

    /** Long-presses the view that shows the text (or the nearest one above it that takes a long press). */
    static void longPress(Host host, String text) {
        awaitText(host, text);
        View v = find(host.top().getWindow().getDecorView(), text);
        while (!v.isLongClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performLongClick();
        host.settle();
    }

    /** Taps the view of the id next to the text, in the nearest group above the text that holds one. */
    static void tapInGroup(Host host, String text, int id) {
        View v = find(host.top().getWindow().getDecorView(), text);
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
    static Store.Role role(String loginName) {
        Store store = Store.get();
        synchronized (store) {
            return store.roles(store.accountByName(loginName).uid).get(0);
        }
    }

    /** Taps the view that shows the text: on the dialog that shows, else on the screen on top. */
    static void tapText(Host host, String text) {
        awaitText(host, text);
        View v = null;
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            v = find(d.getWindow().getDecorView(), text);
        }
        if (v == null) {
            v = find(host.top().getWindow().getDecorView(), text);
        }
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
