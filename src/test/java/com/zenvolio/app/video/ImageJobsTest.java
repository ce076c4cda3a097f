package com.zenvolio.app.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import com.zenvolio.app.Host;
import com.zenvolio.app.activity.FeedPublishActivity;
import com.zenvolio.app.view.imagepicker.ImagePickerActivity;
import com.zenvolio.app880.R;
import com.zenvolio.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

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
        File[] photos = {photo("a.jpg", 800, 600, Color.RED), photo("b.jpg", 640, 480, Color.GREEN),
                photo("c.jpg", 100, 100, Color.BLUE)};
        MediaStoreProvider.addImage(photos[0], 800, 600);
        MediaStoreProvider.addImage(photos[1], 640, 480);
        MediaStoreProvider.addImage(photos[2], 100, 100);
        VideoJobsTest.openPosts(host, Store.get().roleByNickname("painter@example.com", null));
        host.click(R.id.navigationRightIcon);
        Screens.tap(host, "Photos");
        ImagePickerActivity picker = host.awaitTop(ImagePickerActivity.class, 5000);
        host.awaitIdle();
        System.out.println("PICK " + host.texts() + " images " + picker.images);
        List<View> checks = Screens.views(picker.getWindow().getDecorView(), R.id.selectCheckBox);
        System.out.println("CHECKS " + checks.size());
        checks.get(0).performClick();
        checks.get(1).performClick();
        host.settle();
        System.out.println("PICK2 " + host.texts());
        host.click(R.id.doneBtnPanel);
        FeedPublishActivity publish = host.awaitTop(FeedPublishActivity.class, 5000);
        System.out.println("PUB " + Arrays.toString(publish.getIntent().getStringArrayExtra("paths")) + host.texts());
    }

    @Test
    public void viewThePhotosOfAPostAndSaveOne() throws Exception {
        Devices.setUp(1L << 30);
        Host host = Host.signIn("hiker@example.com", "secret1");
        Store.Role role = Store.get().roleByNickname("hiker@example.com", null);
        String first = VideoJobsTest.upload(host, role.uid, 2, photo("lake.jpg", 900, 600, Color.BLUE));
        String second = VideoJobsTest.upload(host, role.uid, 2, photo("peak.jpg", 600, 900, Color.YELLOW));
        java.util.Map<String, Object> content = new java.util.LinkedHashMap<>();
        content.put("text", "Two lakes");
        content.put("images", Arrays.asList(first, second));
        com.zenvolio.stub.FeedStore.get().addFeed(role.id, 2, content, null, 0, false, null, "android", "subject");
        VideoJobsTest.openPosts(host, role);
        System.out.println("POSTS " + host.texts());
        host.click(R.id.ivPicture);
        com.zenvolio.app.view.imagepicker.ImagePagerActivity pager = host.awaitTop(com.zenvolio.app.view.imagepicker.ImagePagerActivity.class, 5000);
        host.awaitIdle();
        host.await(() -> false, 2000);
        System.out.println("PAGER " + host.texts() + " item " + pager.getViewPager().getCurrentItem());
        pager.getViewPager().setCurrentItem(1);
        host.await(() -> false, 2000);
        System.out.println("PAGER2 " + host.texts() + " item " + pager.getViewPager().getCurrentItem());
        List<View> photos = Screens.views(pager.getWindow().getDecorView(), R.id.photoView);
        List<View> small = Screens.views(pager.getWindow().getDecorView(), R.id.photoViewSmall);
        List<View> sub = Screens.views(pager.getWindow().getDecorView(), R.id.sub_image_view);
        System.out.println("VIEWS " + photos.size() + " " + small.size() + " " + sub.size());
        for (View v : photos) {
            android.graphics.Rect r = new android.graphics.Rect();
            System.out.println("  photo visible=" + v.getGlobalVisibleRect(r) + " " + r);
        }
        View shown = null;
        for (View v : photos) {
            if (v.getGlobalVisibleRect(new android.graphics.Rect())) {
                shown = v;
            }
        }
        Screens.longPress(host, shown);
        System.out.println("DIALOG " + host.texts());
        Screens.tap(host, "保存到手机");
        host.await(() -> false, 2000);
        File saved = new File(com.zenvolio.app.storage.StoragePaths.savedImagePath);
        System.out.println("SAVED " + Arrays.toString(saved.list()) + " " + host.texts() + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
