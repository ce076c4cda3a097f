package com.zenvolio.app.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.graphics.Rect;
import android.view.View;

import com.zenvolio.app.Host;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.activity.FeedPublishActivity;
import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app.view.imagepicker.ImageFolderActivity;
import com.zenvolio.app.view.imagepicker.ImagePagerActivity;
import com.zenvolio.app.view.imagepicker.ImagePickerActivity;
import com.zenvolio.app880.R;
import com.zenvolio.stub.FeedStore;
import com.zenvolio.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageJobsTest {

    /** A photo on the phone: a JPEG of one colour. */
    static File photo(String name, int width, int height, int color) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void pickPhotosOfThePhoneForAPost() throws Exception {
        Devices.setUp(1L << 30);
        MediaStoreProvider.install();
        Host host = Host.signIn("painter@example.com", "secret1");
        File a = photo("a.jpg", 800, 600, Color.RED);
        File b = photo("b.jpg", 640, 480, Color.GREEN);
        MediaStoreProvider.addImage(a, 800, 600);
        MediaStoreProvider.addImage(b, 640, 480);
        File trip = new File(Environment.getExternalStorageDirectory(), "Pictures/Trips/trip.jpg");
        trip.getParentFile().mkdirs();
        photo("trip.jpg", 640, 480, Color.BLUE).renameTo(trip);
        MediaStoreProvider.addImage(trip, 640, 480);
        VideoJobsTest.openPosts(host, Store.get().roleByNickname("painter@example.com", null));
        host.click(R.id.navigationRightIcon);
        host.clickText("Photos");
        ImagePickerActivity picker = host.awaitTop(ImagePickerActivity.class, 5000);
        host.click(R.id.topView); // the albums
        host.awaitTop(ImageFolderActivity.class, 5000);
        host.tapRow("Camera");
        host.awaitTop(ImagePickerActivity.class, 5000);
        host.awaitIdle();
        assertTrue(host.texts().contains("Camera"));
        List<View> checks = Screens.views(picker.getWindow().getDecorView(), R.id.selectCheckBox);
        assertEquals("newest first", 2, checks.size());
        checks.get(1).performClick();
        checks.get(0).performClick();
        host.settle();
        assertTrue(host.texts().contains("完成 (2/9)"));
        host.click(R.id.doneBtnPanel);
        FeedPublishActivity publish = host.awaitTop(FeedPublishActivity.class, 5000);
        assertArrayEquals(new String[] {a.getPath(), b.getPath()}, publish.getIntent().getStringArrayExtra("paths"));
    }

    @Test
    public void photosPickedAcrossFoldersStayPickedInTheirFolder() throws Exception {
        Devices.setUp(1L << 30);
        MediaStoreProvider.install();
        Host host = Host.signIn("painter@example.com", "secret1");
        MediaStoreProvider.addImage(photo("a.jpg", 800, 600, Color.RED), 800, 600);
        File trip = new File(Environment.getExternalStorageDirectory(), "Pictures/Trips/trip.jpg");
        trip.getParentFile().mkdirs();
        photo("trip.jpg", 640, 480, Color.BLUE).renameTo(trip);
        MediaStoreProvider.addImage(trip, 640, 480);
        MediaStoreProvider.addImage(photo("c.jpg", 640, 480, Color.GREEN), 640, 480);
        VideoJobsTest.openPosts(host, Store.get().roleByNickname("painter@example.com", null));
        host.click(R.id.navigationRightIcon);
        host.clickText("Photos");
        ImagePickerActivity picker = host.awaitTop(ImagePickerActivity.class, 5000);
        host.awaitIdle();
        for (View check : Screens.views(picker.getWindow().getDecorView(), R.id.selectCheckBox)) {
            check.performClick(); // c, trip and a of all the photos
        }
        host.click(R.id.topView);
        host.awaitTop(ImageFolderActivity.class, 5000);
        host.tapRow("Camera");
        host.awaitTop(ImagePickerActivity.class, 5000);
        host.awaitIdle();
        List<View> checks = Screens.views(picker.getWindow().getDecorView(), R.id.selectCheckBox);
        assertEquals(2, checks.size());
        assertTrue("c", checks.get(0).isSelected());
        assertTrue("a", checks.get(1).isSelected());
    }

    @Test
    public void viewThePhotosOfAPostAndSaveOne() throws Exception {
        Devices.setUp(1L << 30);
        Host host = Host.signIn("hiker@example.com", "secret1");
        Store.Role role = Store.get().roleByNickname("hiker@example.com", null);
        String lake = VideoJobsTest.upload(host, role.uid, 2, photo("lake.jpg", 900, 600, Color.BLUE));
        String peak = VideoJobsTest.upload(host, role.uid, 2, photo("peak.jpg", 600, 900, Color.YELLOW));
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("text", "Two lakes");
        content.put("images", Arrays.asList(lake, peak));
        FeedStore.get().addFeed(role.id, 2, content, null, 0, false, null, "android", "subject");
        VideoJobsTest.openPosts(host, role);
        host.click(R.id.ivPicture);
        ImagePagerActivity pager = host.awaitTop(ImagePagerActivity.class, 5000);
        pager.getViewPager().setCurrentItem(1, false);
        host.awaitIdle();
        View shown = null;
        for (View v : Screens.views(pager.getWindow().getDecorView(), R.id.photoView)) {
            shown = v.getGlobalVisibleRect(new Rect()) ? v : shown;
        }
        host.longPress(shown);
        host.clickText("保存到手机");
        File[] saved = new File(StoragePaths.savedImagePath).listFiles();
        assertEquals(1, saved.length);
        Bitmap bitmap = BitmapFactory.decodeFile(saved[0].getPath());
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        assertTrue("the second photo, yellow", Color.red(pixel) > 200 && Color.green(pixel) > 200 && Color.blue(pixel) < 60);
        assertEquals("图片已保存到" + StoragePaths.savedImagePath, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewRoleShowsTheServersDefaultAvatarOfItsGender() {
        Host host = Host.launchToMain();
        host.tab("Me");
        host.awaitTop(com.zenvolio.app.activity.LoginActivity.class, 10000);
        host.type(R.id.usernameEdit, "13800001234");
        host.type(R.id.passwordEdit, "secret12");
        host.click(R.id.loginButton);
        host.clickText(host.top().getString(R.string.login_register_now));
        View man = host.awaitTop(com.zenvolio.app.activity.account.CreateRoleActivity.class, 10000).findViewById(R.id.avatarIv);
        assertTrue("the man's blue disc", host.await(() -> Color.blue(centre(man)) > 200 && Color.red(centre(man)) < 100, 10000));
        host.type(R.id.nicknameEdt, "Walker");
        host.click(R.id.womanRdt);
        host.click(R.id.okBtn);
        host.awaitTop(MainActivity.class, 10000);
        host.tab("Me");
        View woman = ((MainActivity) host.top()).getFragmentForTab(3).getView().findViewById(R.id.avatar);
        assertTrue("the woman's pink disc", host.await(() -> Color.red(centre(woman)) > 200 && Color.green(centre(woman)) < 120, 10000));
    }

    /** The colour in the middle of the view as the screen draws it. */
    static int centre(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
