package com.zenvolio.app.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.TextureView;

import com.alibaba.sdk.android.oss.ClientException;
import com.baidu.cyberplayer.core.BVideoView;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.zenvolio.app.Host;
import com.zenvolio.app.activity.FeedListActivity;
import com.zenvolio.app.activity.FeedPublishActivity;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.network.oss.UploadCallback;
import com.zenvolio.app.view.videopicker.VideoPickerActivity;
import com.zenvolio.app880.R;
import com.zenvolio.stub.FeedStore;
import com.zenvolio.stub.OssStore;
import com.zenvolio.stub.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {Devices.FedCamera.class, Devices.FedMicrophone.class, Devices.FedMediaRetriever.class})
public class VideoJobsTest {

    /** The role's posts, opened as the profile opens them, over the main screen. */
    static FeedListActivity openPosts(Host host, Store.Role role) {
        Activity main = host.top();
        main.startActivityForResult(new Intent(main, FeedListActivity.class).putExtra("type", 2)
                .putExtra("id", role.id).putExtra("name", role.nickname).putExtra("extra_title", "动态"), 100);
        FeedListActivity posts = host.awaitTop(FeedListActivity.class, 5000);
        host.awaitIdle();
        return posts;
    }

    /** A short video on the phone, made as a camera app would have made it. */
    static File videoFile(String name) {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + name);
        file.getParentFile().mkdirs();
        assertTrue(Devices.ffmpeg(null, "-f", "lavfi", "-i", "testsrc=size=320x240:rate=15:duration=2", "-f", "lavfi",
                "-i", "sine=duration=2", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest",
                file.getPath()));
        return file;
    }

    /** From the posts' menu, records 45 frames and waits for the preview. */
    private static VideoPreviewActivity recordAVideo(Host host) throws Exception {
        openPosts(host, Store.get().roleByNickname("maker@example.com", null));
        host.click(R.id.navigationRightIcon);
        host.clickText("Video");
        host.awaitTop(VideoPickerActivity.class, 5000);
        host.clickText("拍摄");
        VideoRecorderActivity recorder = host.awaitTop(VideoRecorderActivity.class, 5000);
        Devices.showSurface((TextureView) recorder.findViewById(R.id.textureView));
        assertTrue("the codec loads", host.await(() -> recorder.recordButton.isEnabled(), 20000));
        host.click(R.id.recordBtn);
        Devices.film(host, 45);
        host.click(R.id.recordBtn);
        return host.awaitTop(VideoPreviewActivity.class, 60000);
    }

    @Test
    public void recordAVideoAndPostIt() throws Exception {
        Devices.setUp(1L << 30);
        Host host = Host.signIn("maker@example.com", "secret1");
        VideoPreviewActivity preview = recordAVideo(host);
        String path = preview.getIntent().getStringExtra("video_path");
        assertEquals("aac\nh264", Devices.probe(path, "stream=codec_name"));
        assertEquals("480\n360", Devices.probe(path, "stream=width,height"));
        int frames = Integer.parseInt(Devices.probe(path, "stream=nb_frames").split("\n")[1]);
        assertTrue("frames " + frames, frames >= 35 && frames <= 45);

        host.clickText("Use this video");
        host.awaitTop(FeedPublishActivity.class, 10000);
        host.type(R.id.etText, "Evening ride");
        host.click(R.id.navigationRightTextView);
        assertTrue(host.await(() -> !FeedStore.get().feeds().isEmpty(), 30000));
        FeedStore.Feed feed = FeedStore.get().feeds().get(0);
        assertEquals(3, feed.type);
        assertEquals("Evening ride", feed.text());
        String key = String.valueOf(feed.content.get("videoUrl")).replaceFirst("^http://fvideo\\.[^/]+/", "");
        assertArrayEquals(Files.readAllBytes(new File(path).toPath()), OssStore.bytes("fvideo", key));
        assertTrue(String.valueOf(feed.content.get("videoImage")).endsWith(".480x360"));
        assertTrue(host.await(() -> host.texts().contains("Evening ride"), 10000));
    }

    @Test
    public void aRecordedVideoPlaysToItsEndInThePreview() throws Exception {
        Devices.setUp(1L << 30);
        Host host = Host.signIn("maker@example.com", "secret1");
        VideoPreviewActivity preview = recordAVideo(host);
        BVideoView player = Host.find(preview.getWindow().getDecorView(), BVideoView.class);
        assertTrue(host.await(player::isPlaying, 5000));
        player.setDuration(1);
        String finished = preview.getString(R.string.video_play_complete);
        assertTrue(host.texts().toString(), host.await(() -> host.texts().contains(finished), 10000));
    }

    @Test
    public void playTheVideoOfAPost() throws Exception {
        Devices.setUp(1L << 30);
        Host host = Host.signIn("viewer@example.com", "secret1");
        Store.Role role = Store.get().roleByNickname("viewer@example.com", null);
        File video = videoFile("ride.mp4");
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("text", "Hill climb");
        content.put("videoUrl", upload(host, role.uid, 3, video));
        content.put("videoImage", "");
        content.put("duration", 2000);
        FeedStore.get().addFeed(role.id, 3, content, null, 0, false, null, "android", "subject");
        openPosts(host, role);
        assertTrue(host.texts().contains("Hill climb"));

        host.click(R.id.ivPicture);
        VideoPlayerActivity player = host.awaitTop(VideoPlayerActivity.class, 5000);
        ShadowVideoView screen = shadowOf((android.widget.VideoView) player.findViewById(R.id.videoView));
        assertTrue("the video downloads", host.await(() -> screen.getVideoPath() != null, 20000));
        assertArrayEquals(Files.readAllBytes(video.toPath()), Files.readAllBytes(new File(screen.getVideoPath()).toPath()));
        screen.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(ShadowVideoView.START, screen.getCurrentVideoState());
    }

    @Test
    public void pickAVideoOfThePhoneForAPost() throws Exception {
        Devices.setUp(1L << 30);
        MediaStoreProvider.install();
        Host host = Host.signIn("picker@example.com", "secret1");
        File video = videoFile("picnic.mp4");
        MediaStoreProvider.addVideo(video, 2000);
        openPosts(host, Store.get().roleByNickname("picker@example.com", null));
        host.click(R.id.navigationRightIcon);
        host.clickText("Video");
        host.awaitTop(VideoPickerActivity.class, 5000);
        assertTrue(host.await(() -> host.texts().contains("00:02"), 5000));
        host.clickText("00:02");
        FeedPublishActivity publish = host.awaitTop(FeedPublishActivity.class, 10000);
        assertEquals(video.getPath(), publish.getIntent().getStringExtra("url"));
        assertEquals(2000, publish.getIntent().getIntExtra("时长", 0));
        assertTrue(new File(publish.getIntent().getStringExtra("iamgeUrl")).length() > 0);
    }

    /** Puts the file in object storage with the app's uploader, as the poster's phone did; its URL. */
    static String upload(Host host, long uid, int type, File file) {
        String[] url = new String[1];
        OSSManager.uploadFile(uid, type, file.getPath(), file.getName(), new UploadCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result, String path, String u) {
                url[0] = u;
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException c, ServiceException s) {
                url[0] = "failed";
            }
        });
        assertTrue(host.await(() -> url[0] != null, 20000));
        return url[0];
    }
}
