package com.zenvolio.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.zenvolio.app.view.TabBottomTool;
import com.zenvolio.stub.ApiServer;
import com.zenvolio.stub.Store;
import com.zenvolio.stub.chat.ChatServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part of running the app under Robolectric, as Android would: it starts the launcher
 * activity of the manifest, starts each activity the app asks for, hands results back to the
 * activity that asked, and lets the main looper and the app's network threads run.
 */
public final class Host {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> startIntents = new ArrayList<>();
    /** The host of the last test in this class loader, whose process ends when the next begins. */
    private static Host last;

    /**
     * Starts the API server stand-in with an empty Store (Store.reset(): seed it after this) and
     * the launcher activity that the manifest names, in a fresh process of a fresh install
     * (Robolectric gives each test a new application with empty preferences and files; the app's
     * process-wide fields are cleared as a new process would have them).
     */
    public static Host launch() {
        if (last != null) {
            last.closeAll();
        }
        ApiServer.start();
        Store.reset();
        AppProcess.clear();
        Host host = new Host();
        last = host;
        host.startLauncher();
        return host;
    }

    /**
     * The user leaves the app, its process ends, and later the user starts it again from the
     * launcher: the screens are closed, the app's process-wide fields cleared, and the launcher
     * activity starts with the preferences, databases and the stand-in's Store as they are.
     */
    public void relaunch() {
        awaitIdle();
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> controller = stack.remove(stack.size() - 1);
            startIntents.remove(startIntents.size() - 1);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the closed screens' last requests are dropped with the process
        }
        AppProcess.clear();
        startLauncher();
    }

    /**
     * The screens that the last test left open end with its process: they are destroyed, so that
     * their timers (such as the radar's) and listeners don't go on into the next test.
     */
    private void closeAll() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            try {
                if (!stack.get(i).get().isDestroyed()) {
                    stack.get(i).pause().stop().destroy();
                }
            } catch (RuntimeException e) {
                // a screen of the ended process that can't close is dropped with it
            }
        }
        stack.clear();
        startIntents.clear();
    }

    private void startLauncher() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new AssertionError("the manifest names no launcher activity");
        }
        main.setComponent(new ComponentName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name));
        start(main);
    }

    /** Starts an activity of the app as the app's own startActivity would. */
    public Activity start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
                clearTop(type);
            }
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 && !stack.isEmpty()
                    && stack.get(stack.size() - 1).get().getClass() == type) {
                return stack.get(stack.size() - 1).newIntent(intent).get();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            stack.add(controller);
            startIntents.add(intent);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** FLAG_ACTIVITY_CLEAR_TOP: a screen of the type on the stack is closed with every screen above it. */
    private void clearTop(Class<? extends Activity> type) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().getClass() == type) {
                while (stack.size() > i) {
                    ActivityController<? extends Activity> controller = stack.remove(stack.size() - 1);
                    startIntents.remove(startIntents.size() - 1);
                    if (!controller.get().isDestroyed()) {
                        controller.get().finish();
                        controller.pause().stop().destroy();
                    }
                }
                return;
            }
        }
    }

    /** The activity on top. */
    public Activity top() {
        settle();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper, starts activities the app asked for and drops finished ones, until nothing changes. */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (activity.isFinishing() || activity.isDestroyed()) {
                    finish(i);
                    changed = true;
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    private void finish(int index) {
        ActivityController<? extends Activity> controller = stack.remove(index);
        Intent started = startIntents.remove(index);
        Activity activity = controller.get();
        if (index > 0 && index == stack.size()) {
            Activity caller = stack.get(index - 1).get();
            int code = shadowOf(activity).getResultCode();
            shadowOf(caller).receiveResult(started, code, shadowOf(activity).getResultIntent());
        }
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        if (index > 0 && index == stack.size()) {
            stack.get(index - 1).resume();
        }
    }

    /**
     * The network comes up, as Android announces it (CONNECTIVITY_CHANGE to the app's receivers,
     * such as the one that starts the chat's message service), and the services the app asks for
     * then start.
     */
    public void networkUp() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        startServices();
    }

    /** The network comes up (networkUp()) and the role's message service connects to the chat stand-in. */
    public void networkUp(Store.Role role) {
        networkUp();
        if (!await(() -> ChatServer.get().isOnline(role.uid), 30000)) {
            throw new AssertionError("the message service did not connect");
        }
    }

    /** Starts the services that the app asked for with startService, as Android would (create, then onStartCommand). */
    @SuppressWarnings("unchecked")
    public void startServices() {
        Intent intent;
        int startId = 1;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            try {
                Class<? extends android.app.Service> type = (Class<? extends android.app.Service>) Class.forName(
                        intent.getComponent().getClassName());
                Robolectric.buildService(type, intent).create().startCommand(0, startId++);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
        settle();
    }

    /** Lets the app's threads and the main looper run until the condition holds, for at most the given time. */
    public boolean await(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            settle();
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (drawFrames) {
                drawFrame();
            }
            settle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    private boolean drawFrames;

    /**
     * From now on each await step draws the top window once, as the device draws frames: a
     * drawer slides open, scrollers settle and view animations step on and end. Off unless asked
     * for (Robolectric draws nothing by itself).
     */
    public void drawFrames(boolean on) {
        drawFrames = on;
    }

    /**
     * Draws the top window once, as the device draws a frame: scrolling views settle
     * (View.computeScroll) and view animations step on while it is drawn.
     */
    private void drawFrame() {
        Activity activity = stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
        if (activity == null || activity.isFinishing() || activity.getWindow() == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            root.draw(new Canvas()); // no pixels are needed, only the drawing pass
        }
    }

    /** Waits until an activity of the given class is on top. */
    public <T extends Activity> T awaitTop(Class<T> type, long millis) {
        if (!await(() -> type.isInstance(top()), millis)) {
            throw new AssertionError("expected " + type.getSimpleName() + " on top, but it is "
                    + (top() == null ? "nothing" : top().getClass().getSimpleName()) + " showing " + texts());
        }
        return type.cast(top());
    }

    public void click(int id) {
        View view = top().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + id + " on " + top().getClass().getSimpleName());
        }
        view.performClick();
        settle();
    }

    /**
     * Taps the view that shows the text (the first shown one that is, or lies in, a view that
     * takes taps or a check box; else the list row that shows it), in a dialog over the top
     * activity or the activity, waiting up to 15 s for it: a tab, a button, a menu entry, a row.
     */
    public void clickText(String text) {
        if (!tapText(text) && !await(() -> tapText(text), 15000)) {
            throw new AssertionError("nothing to tap shows \"" + text + "\" on " + top().getClass().getSimpleName()
                    + " showing " + texts());
        }
    }

    private boolean tapText(String text) {
        List<TextView> found = new ArrayList<>();
        for (View root : roots()) {
            find(root, text, found, true);
        }
        for (TextView view : found) {
            for (View v = view; v != null && !(v instanceof AdapterView);
                    v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners() || v instanceof CompoundButton) {
                    v.performClick();
                    settle();
                    return true;
                }
            }
        }
        return tapShownRow(text);
    }

    /** The windows the user sees, the front one first: a dialog showing over the top activity, and the activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    /** The first shown text view in the tree whose text (trimmed) is the text, or null. */
    public static View find(View view, String text) {
        List<TextView> found = new ArrayList<>();
        find(view, text, found, true);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void find(View view, String text, List<TextView> found, boolean shownOnly) {
        if (shownOnly && !view.isShown()) {
            return;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), text, found, shownOnly);
            }
        }
    }

    /** The first shown view of the type in the tree, or null. */
    public static <T> T find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        shown(view, type, found);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The shown views of the type in the tree, each before the views inside it. */
    private static <T> void shown(View view, Class<T> type, List<T> out) {
        if (!view.isShown()) {
            return;
        }
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
    }

    /** Waits up to 15 s until the dialog or the top activity shows the text, on screen or in a row further down a list. */
    public void awaitText(String text) {
        if (!await(() -> texts().contains(text) || listed(text, false), 15000)) {
            throw new AssertionError("expected " + text + " on " + top().getClass().getSimpleName() + ": " + texts());
        }
    }

    /**
     * Taps the row of a list that shows the text, in a dialog over the top activity or the
     * activity, as a user does: waiting up to 15 s for it, scrolling the lists down to it.
     */
    public void tapRow(String text) {
        settle();
        BooleanSupplier tapped = () -> tapShownRow(text) || !scrollDown() && listed(text, true);
        if (!tapped.getAsBoolean() && !await(tapped, 15000)) {
            throw new AssertionError("no row " + text + " on " + top().getClass().getSimpleName() + ": " + texts());
        }
        settle();
    }

    private boolean tapShownRow(String text) {
        for (View root : roots()) {
            if (tapRow(root, text)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the laid-out row, of the first list in the tree that has one, that shows the text; false where none does. */
    public boolean tapRow(View view, String text) {
        List<AdapterView> lists = new ArrayList<>();
        shown(view, AdapterView.class, lists);
        for (AdapterView<?> list : lists) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (find(list.getChildAt(i), text) != null) {
                    int position = list.getFirstVisiblePosition() + i;
                    list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                    settle();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Whether a list on the screen holds a row further on that shows the text (one its adapter
     * makes, not laid out yet); with tap, the list is moved to the row and the row tapped.
     */
    private boolean listed(String text, boolean tap) {
        for (View root : roots()) {
            List<AdapterView> lists = new ArrayList<>();
            shown(root, AdapterView.class, lists);
            for (AdapterView<?> list : lists) {
                android.widget.Adapter adapter = list.getAdapter();
                int count = adapter == null || list.getChildCount() >= adapter.getCount() ? 0 : adapter.getCount();
                for (int p = 0; p < count; p++) {
                    List<TextView> found = new ArrayList<>();
                    if (adapter.getItemViewType(p) >= 0) {
                        find(adapter.getView(p, null, list), text, found, false);
                    }
                    if (!found.isEmpty()) {
                        if (tap) {
                            list.setSelection(p);
                            list.performItemClick(adapter.getView(p, null, list), p, list.getItemIdAtPosition(p));
                            settle();
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Scrolls the first list on the screen that can scroll down by a third of its height; false where none can. */
    public boolean scrollDown() {
        for (View root : roots()) {
            List<ViewGroup> groups = new ArrayList<>();
            shown(root, ViewGroup.class, groups);
            for (ViewGroup v : groups) {
                if (v instanceof AbsListView && v.canScrollVertically(1)) {
                    ((AbsListView) v).scrollListBy(v.getHeight() / 3);
                    return true;
                }
                if (v instanceof android.support.v7.widget.RecyclerView && v.canScrollVertically(1)) {
                    v.scrollBy(0, v.getHeight() / 3);
                    return true;
                }
            }
        }
        return false;
    }

    /** The row of a list on the top activity that shows the text, waiting up to 15 s for it. */
    public View row(String text) {
        View[] row = new View[1];
        BooleanSupplier found = () -> {
            View v = find(top().getWindow().getDecorView(), text);
            while (v != null && !(v.getParent() instanceof AdapterView)) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            return (row[0] = v) != null;
        };
        settle();
        if (!found.getAsBoolean() && !await(found, 15000)) {
            throw new AssertionError("no row " + text + " on " + top().getClass().getSimpleName() + ": " + texts());
        }
        return row[0];
    }

    /** Taps the view of the id in the row of a list that shows the text. */
    public void tapInRow(String text, int id) {
        View view = row(text).findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + id + " in the row " + text + ": " + texts());
        }
        view.performClick();
        settle();
    }

    /** Holds a finger on the middle of the view for a second, as the user long-presses it. */
    public void longPress(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** A finger swipe along the middle of the view from fromY to toY (down: a pull to refresh), then its requests finish. */
    public void swipe(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x,
                    fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, toY, 0));
        awaitIdle();
    }

    /** In the image picker, the user ticks the first count pictures of the gallery and taps done. */
    public void pickPictures(int count) {
        Activity picker = awaitTop(com.zenvolio.app.view.imagepicker.ImagePickerActivity.class, 10000);
        android.widget.GridView grid = picker.findViewById(com.zenvolio.app880.R.id.gridView);
        await(() -> grid.getChildCount() > count, 10000);
        int ticked = 0;
        for (int i = 0; i < grid.getChildCount() && ticked < count; i++) {
            View check = grid.getChildAt(i).findViewById(com.zenvolio.app880.R.id.selectCheckBox);
            if (check != null) {
                check.performClick();
                ticked++;
            }
        }
        click(com.zenvolio.app880.R.id.doneBtnPanel);
    }

    /**
     * The phone's gallery (the media store) holds a photo; the tap on the view of the id opens the
     * image picker that crops (avatars, logos), the user taps the photo, then the done action of
     * the crop screen (uCrop's UCropActivity). Returns the cropped picture the picker hands back.
     */
    public File pickAndCrop(int opener) {
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM/photo.png");
        photo.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff336699);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        com.zenvolio.app.video.MediaStoreProvider.install();
        com.zenvolio.app.video.MediaStoreProvider.addImage(photo, 640, 480);
        click(opener);
        Activity picker = awaitTop(com.zenvolio.app.view.imagepicker.ImagePickerActivity.class, 10000);
        AdapterView<?> grid = picker.findViewById(com.zenvolio.app880.R.id.gridView);
        await(() -> grid.getChildCount() > 1, 10000);
        grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1)); // after the camera entry
        Activity crop = awaitTop(com.yalantis.ucrop.UCropActivity.class, 10000);
        android.support.v7.view.menu.ActionMenuItemView[] done = new android.support.v7.view.menu.ActionMenuItemView[1];
        if (!await(() -> (done[0] = find(crop.getWindow().getDecorView(), android.support.v7.view.menu.ActionMenuItemView.class)) != null
                && done[0].getItemData().getItemId() == com.yalantis.ucrop.R.id.menu_crop, 10000)) {
            throw new AssertionError("the crop screen shows no done action: " + texts());
        }
        done[0].performClick();
        if (!await(picker::isDestroyed, 10000)) {
            throw new AssertionError("the crop did not come back to the picker's caller: " + texts());
        }
        return new File(shadowOf(picker).getResultIntent().getStringExtra("extra_single_image_path"));
    }

    /** Taps the main screen's bottom tab with the title. */
    public void tab(String title) {
        ViewGroup bar = top().findViewById(com.zenvolio.app880.R.id.tabBar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof TabBottomTool.TabChildView && title.equals(((TabBottomTool.TabChildView) child).getName())) {
                child.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no tab " + title + ": " + texts());
    }

    /**
     * Opens the QR scanner as the user does: the Me tab, the role's QR card (once the profile has
     * come), its scan button. The scanner's laser runs on without end, so from then on the display
     * draws a frame only as the clock moves.
     */
    public void openScanner() {
        tab("Me");
        await(() -> {
            top().findViewById(com.zenvolio.app880.R.id.sacn_rl).performClick();
            settle();
            return top() instanceof com.zenvolio.app.activity.QcImageActivity;
        }, 10000);
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        click(com.zenvolio.app880.R.id.navigationRightTextView);
    }

    /** Goes back (the back key, screen by screen) until the screen of the type is on top. */
    public void backTo(Class<? extends Activity> type) {
        for (int i = 0; i < 10 && !type.isInstance(top()); i++) {
            top().onBackPressed();
            settle();
        }
        awaitTop(type, 5000);
    }

    public void type(int id, String text) {
        ((EditText) top().findViewById(id)).setText(text);
        settle();
    }

    /** The texts that the top activity (and a dialog showing over it) shows. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        Activity activity = stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
        if (activity != null) {
            collect(activity.getWindow().getDecorView(), texts);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the top activity's window into a PNG file (real pixels in Robolectric's NATIVE graphics mode). */
    public File screenshot(File file) throws IOException {
        View root = top().getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // ---- fixtures of the jobs' tests

    /**
     * The program's start as a first-time user goes through it: the splash fetches the config,
     * the guide signs in as a guest through the stand-in while its pages show, the user pages to
     * the last one and taps it, and the main screen opens with its tabs and the guest's role.
     */
    public static Host launchToMain() {
        Host host = launch();
        Activity guide = host.awaitTop(com.zenvolio.app.activity.GuideActivity.class, 20000);
        host.finishGuide(guide);
        host.awaitTop(com.zenvolio.app.activity.MainActivity.class, 20000);
        host.awaitIdle();
        return host;
    }

    /**
     * The user of the account signs in through the app's own login screen and reaches the main
     * screen as the account's last used role: launchToMain(), the account put on the stand-in with
     * a role of the nickname in the default interest unless it is there already, then logIn().
     */
    public static Host signIn(String loginName, String password) {
        Host host = launchToMain();
        if (Store.get().accountByName(loginName) == null) {
            createUser(loginName, password, loginName);
        }
        host.logIn(loginName, password);
        return host;
    }

    /** An account on the stand-in (login name verified) with one role of the nickname in the default interest. */
    public static Store.Role createUser(String loginName, String password, String nickname) {
        Store store = Store.get();
        synchronized (store) {
            Store.Account account = store.createAccount(loginName, password, "1", false);
            return store.createRole(account, store.defaultInterest(), nickname,
                    "http://images.example/default/default_avatar_man.png", 1);
        }
    }

    /**
     * From a guest's main screen, the user taps the Me tab, which opens the login screen for a
     * guest (or starts on the login screen); the user types the name and password and taps the login
     * button, and the main screen opens with the account's role (its welcome dialog closed).
     */
    public void logIn(String loginName, String password) {
        if (!(top() instanceof com.zenvolio.app.activity.LoginActivity)) {
            tab("Me");
        }
        awaitTop(com.zenvolio.app.activity.LoginActivity.class, 10000);
        type(com.zenvolio.app880.R.id.usernameEdit, loginName);
        type(com.zenvolio.app880.R.id.passwordEdit, password);
        click(com.zenvolio.app880.R.id.loginButton);
        if (!await(() -> top() instanceof com.zenvolio.app.activity.MainActivity
                && !com.zenvolio.app.util.AppStateUtil.isGuestMode(), 20000)) {
            throw new AssertionError("the login of " + loginName + " did not reach the main screen: "
                    + (top() == null ? "nothing" : top().getClass().getSimpleName()) + " showing " + texts());
        }
        awaitIdle();
        // The welcome dialog with people to follow is closed with the back key, as a user would.
        Dialog welcome = ShadowDialog.getLatestDialog();
        if (welcome != null && welcome.isShowing()) {
            welcome.onBackPressed();
            settle();
        }
    }

    /**
     * On the guide, waits (as a user reads the pages) until the guest sign-in that the guide
     * started is stored, then pages to the last page and taps it.
     */
    public void finishGuide(Activity guide) {
        if (!await(() -> guideDone(guide), 20000)) {
            throw new AssertionError("the guide's guest login did not finish: " + texts());
        }
        android.support.v4.view.ViewPager pager = guide.findViewById(com.zenvolio.app880.R.id.guide_pager);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        settle();
        View page = pager.getChildAt(pager.getChildCount() - 1);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                page = pager.getChildAt(i);
            }
        }
        page.performClick();
        settle();
    }

    private static boolean guideDone(Activity guide) {
        try {
            java.lang.reflect.Field done = guide.getClass().getDeclaredField("guideFinished");
            done.setAccessible(true);
            return done.getBoolean(guide);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the requests and tasks that the screen on top started finish (a short quiet time). */
    public void awaitIdle() {
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end, 2000);
    }
}
