package com.zenvolio.app.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.TextureView;

import com.baidu.cyberplayer.core.BVideoView;
import com.zenvolio.app.Host;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.activity.LiveListActivity;
import com.zenvolio.app.activity.VideoPlayActivity;
import com.zenvolio.app.bean.OperateAction;
import com.zenvolio.app.util.OperateActionHandler;
import com.zenvolio.app.video.hls.HLSRecorderActivity;
import com.zenvolio.app.video.hls.HLSUploadActivity;
import com.zenvolio.app.video.hls.upload.UploadService;
import com.zenvolio.app880.R;
import com.zenvolio.stub.OssStore;
import com.zenvolio.stub.VideoStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {Devices.FedCamera.class, Devices.FedMicrophone.class, Devices.FedYuvImage.class})
public class LiveJobsTest {

    /** The live list, opened by the home's live entry (operate action 24, module type 3), its first page loaded. */
    static LiveListActivity openLiveList(Host host, Activity from) {
        OperateAction live = new OperateAction();
        live.setAid(24);
        live.setP("{\"moduleType\":3}");
        OperateActionHandler.handleAction((BaseActivity) from, live);
        LiveListActivity list = host.awaitTop(LiveListActivity.class, 5000);
        host.awaitIdle();
        return list;
    }

    @Test
    public void goLiveThenTheListShowsTheRecordingAndItPlays() throws Exception {
        Devices.setUp(1L << 30);
        Host host = Host.signIn("live@example.com", "secret1");
        Devices.service(UploadService.class);
        Activity main = host.top();
        LiveListActivity list = openLiveList(host, main);
        host.clickText("发起直播");
        HLSRecorderActivity recorder = host.awaitTop(HLSRecorderActivity.class, 5000);
        host.clickText("Got it");
        host.type(R.id.titleEdt, "Ridge walk");
        Devices.showSurface((TextureView) recorder.findViewById(R.id.textureView));
        host.clickText("Start live");
        assertTrue(host.await(() -> !VideoStore.rooms().isEmpty(), 10000));
        Devices.film(host, 60);
        host.click(R.id.navigationLeftTextView);
        host.clickText("确定");
        VideoStore.Room room = VideoStore.rooms().get(0);
        assertTrue("the room ends once its segments are up", host.await(() -> room.ended, 60000));
        assertEquals("Ridge walk", room.title);
        assertTrue(room.cover, OssStore.object("fimage", room.roomNo + "/cover" + room.roomNo + ".480x360") != null);
        assertTrue(!room.segments.isEmpty() && room.segments.lastKey() == room.segments.size() - 1);
        String segment = room.segments.get(0).url;
        byte[] ts = OssStore.bytes("fvideo", room.roomNo + "/index0.ts");
        java.nio.file.Path file = java.nio.file.Files.createTempFile("segment", ".ts");
        java.nio.file.Files.write(file, ts);
        String streams = Devices.probe(file.toString(), "stream=codec_name");
        assertTrue(streams, streams.contains("h264") && streams.contains("aac"));

        host.clickText("Exit");
        host.awaitTop(LiveListActivity.class, 5000).onBackPressed();
        host.settle();
        openLiveList(host, main);
        assertTrue(host.texts().toString(), host.texts().contains("Ridge walk"));
        host.clickText("Ridge walk");
        VideoPlayActivity play = host.awaitTop(VideoPlayActivity.class, 5000);
        host.awaitIdle();
        assertTrue(host.texts().contains("Ridge walk"));
        BVideoView player = Host.find(play.getWindow().getDecorView(), BVideoView.class);
        assertTrue(host.await(() -> player.getVideoPath() != null && player.isPlaying(), 5000));
        assertEquals(1, VideoStore.rooms().get(0).playTimes);
        String playlist;
        try (InputStream in = new URL(player.getVideoPath()).openStream()) {
            playlist = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(playlist, playlist.contains(segment) && playlist.endsWith("#EXT-X-ENDLIST\n"));
    }

    @Test
    public void recordOfflineThenUploadFromTheUploadList() throws Exception {
        Devices.setUp(1L << 30);
        Host host = Host.signIn("walker@example.com", "secret1");
        Devices.service(UploadService.class);
        openLiveList(host, host.top());
        host.clickText("发起直播");
        HLSRecorderActivity recorder = host.awaitTop(HLSRecorderActivity.class, 5000);
        host.clickText("Got it");
        host.type(R.id.titleEdt, "Night trail");
        Devices.showSurface((TextureView) recorder.findViewById(R.id.textureView));
        host.clickText("Record offline");
        Devices.film(host, 45);
        host.click(R.id.navigationLeftTextView);
        host.clickText("确定");
        assertTrue(host.await(() -> recorder.findViewById(R.id.exitBtn).isShown(), 5000));
        host.clickText("Exit");
        host.awaitTop(HLSUploadActivity.class, 20000);
        assertTrue(host.await(() -> host.texts().contains("Night trail"), 5000));
        assertTrue("nothing goes up while offline", VideoStore.rooms().isEmpty() && OssStore.objects().isEmpty());

        host.click(R.id.startOrPauseImg);
        assertTrue(host.await(() -> host.texts().contains("直播视频已全部上传"), 60000));
        assertFalse(host.texts().contains("Night trail"));
        VideoStore.Room room = VideoStore.rooms().get(0);
        assertTrue(room.roomNo, room.ended && room.roomNo.startsWith("offline-"));
        assertEquals("Night trail", room.title);
        assertTrue(!room.segments.isEmpty());
        assertTrue(room.cover != null && OssStore.bytes("fvideo", room.roomNo + "/index0.ts") != null);
    }
}
