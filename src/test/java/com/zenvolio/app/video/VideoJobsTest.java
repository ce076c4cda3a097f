package com.zenvolio.app.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.TextureView;

import com.zenvolio.app.Host;
import com.zenvolio.app.activity.FeedListActivity;
import com.zenvolio.app.activity.FeedPublishActivity;
import com.zenvolio.app.view.videopicker.VideoPickerActivity;
import com.zenvolio.app880.R;
import com.zenvolio.stub.FeedStore;
import com.zenvolio.stub.OssStore;
import com.zenvolio.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(shadows = {Devices.FedCamera.class, Devices.FedMicrophone.class, Devices.FedMediaRetriever.class, Devices.FedYuvImage.class})
public class VideoJobsTest {

    /** Records about three seconds of fed frames and sound; returns the recorder's preview screen. */
    static VideoPreviewActivity record(Host host) throws InterruptedException {
        VideoRecorderActivity recorder = host.awaitTop(VideoRecorderActivity.class, 5000);
        Devices.showSurface((TextureView) recorder.findViewById(R.id.textureView));
        assertTrue("the codec loads", host.await(() -> recorder.recordButton.isEnabled(), 20000));
        host.click(R.id.recordBtn);
        for (int i = 0; i < 45; i++) {
            Devices.sound(66, 440);
            Devices.feedFrame(Devices.frame(640, 480, i));
            Thread.sleep(66);
            host.settle();
        }
        host.click(R.id.recordBtn);
        return host.awaitTop(VideoPreviewActivity.class, 60000);
    }

    @Test
    public void recordAVideoAndPostIt() throws Exception {
        Devices.setUp(1L << 30);
        Host host = Host.signIn("maker@example.com", "secret1");
        Store.Role role = Store.get().roleByNickname("maker@example.com", null);
        Activity main = host.top();
        main.startActivityForResult(new Intent(main, FeedListActivity.class).putExtra("type", 2)
                .putExtra("id", role.id).putExtra("name", role.nickname).putExtra("extra_title", "动态"), 100);
        host.awaitTop(FeedListActivity.class, 5000);
        host.click(R.id.navigationRightIcon);
        Screens.tap(host, "Video");
        host.awaitTop(VideoPickerActivity.class, 5000);
        Screens.tap(host, "拍摄");
        VideoPreviewActivity preview = record(host);
        String path = preview.getIntent().getStringExtra("video_path");
        System.out.println("PREVIEW " + host.texts() + " " + path);
        assertEquals("aac\nh264", Devices.probe(path, "stream=codec_name"));
        Screens.tap(host, "Use this video");
        FeedPublishActivity publish = host.awaitTop(FeedPublishActivity.class, 10000);
        System.out.println("PUBLISH " + host.texts());
        host.type(R.id.etText, "Evening ride");
        host.click(R.id.navigationRightTextView);
        assertTrue(host.await(() -> !FeedStore.get().feeds().isEmpty(), 60000));
        FeedStore.Feed feed = FeedStore.get().feeds().get(0);
        System.out.println("FEED " + feed.type + " " + feed.content);
        System.out.println("STORED " + OssStore.objects().size());
        for (OssStore.StoredObject o : OssStore.objects()) {
            System.out.println("  " + o.bucket + "/" + o.key + " " + o.bytes.length);
        }
        byte[] recorded = Files.readAllBytes(Paths.get(path));
        boolean found = false;
        for (OssStore.StoredObject o : OssStore.objects()) {
            found |= java.util.Arrays.equals(o.bytes, recorded);
        }
        assertTrue(found);
        host.awaitIdle();
        System.out.println("AFTER " + host.top() + host.texts());
    }
}
