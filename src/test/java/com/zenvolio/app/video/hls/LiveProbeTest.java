package com.zenvolio.app.video.hls;

import com.zenvolio.app.video.Devices;

import android.app.Activity;
import android.content.Intent;
import android.view.TextureView;

import com.zenvolio.app.Host;
import com.zenvolio.app.activity.LiveListActivity;
import com.zenvolio.app.video.hls.HLSRecorderActivity;
import com.zenvolio.app.video.hls.upload.UploadService;
import com.zenvolio.app880.R;
import com.zenvolio.stub.OssStore;
import com.zenvolio.stub.VideoStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@Config(shadows = {Devices.FedCamera.class, Devices.FedMicrophone.class, Devices.FedMediaRetriever.class, Devices.FedYuvImage.class})
public class LiveProbeTest {
    @Test
    public void live() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        System.setProperty("stub.api.log", "true");
        Devices.setUp(1L << 30);
        Host host = Host.signIn("live@example.com", "secret1");
        Devices.service(UploadService.class);
        Activity main = host.top();
        main.startActivity(new Intent(main, LiveListActivity.class));
        host.awaitTop(LiveListActivity.class, 5000);
        host.awaitIdle();
        System.out.println("LIST " + host.texts());
        com.zenvolio.app.video.Screens.tap(host, "发起直播");
        HLSRecorderActivity rec = host.awaitTop(HLSRecorderActivity.class, 5000);
        System.out.println("REC " + host.texts());
        com.zenvolio.app.video.Screens.tap(host, "Got it");
        host.type(R.id.titleEdt, "Ridge walk");
        Devices.showSurface((TextureView) rec.findViewById(R.id.textureView));
        host.await(() -> false, 2000);
        System.out.println("REC2 " + host.texts() + " camera " + Devices.camera());
        com.zenvolio.app.video.Screens.tap(host, "Start live");
        host.await(() -> !VideoStore.rooms().isEmpty(), 10000);
        System.out.println("ROOMS " + VideoStore.rooms().size() + " " + host.texts());
        for (int i = 0; i < 60; i++) {
            Devices.sound(66, 440);
            Devices.feedFrame(Devices.frame(640, 480, i));
            Thread.sleep(66);
            host.settle();
        }
        System.out.println("BEFORE STOP " + host.texts() + " frames=" + rec.frameQueue.size() + " ts=" + rec.currentTimestamp + " max=" + rec.maxFrames + " err=" + rec.writeError + " audioQ=" + rec.audioQueue.size());
        host.click(R.id.navigationLeftTextView);
        System.out.println("DIALOG " + host.texts());
        com.zenvolio.app.video.Screens.tap(host, "确定");
        for (int i = 0; i < 8; i++) {
            host.await(() -> false, 1000);
            System.out.println("T" + i + " err=" + rec.writeError + " parts=" + rec.framePartsQueue.size() + " audioPaths=" + rec.audioFilePathsQueue.size() + " ts=" + rec.audioPartsList.size() + " hasAudio=" + rec.hasAudio + " hasVideo=" + rec.hasVideo + " upq=" + (rec.uploadService == null ? "nosvc" : "" + rec.uploadService.getUploadThread().getQueueSize()));
            java.io.File dir = new java.io.File(com.zenvolio.app.storage.StoragePaths.hlsRecorderTempPath);
            System.out.println("   files " + java.util.Arrays.toString(dir.list()));
        }
        VideoStore.Room room = VideoStore.rooms().get(0);
        System.out.println("ENDED " + room.ended + " segs " + room.segments.size() + " cover " + room.cover + " " + host.texts());
        for (OssStore.StoredObject o : OssStore.objects()) {
            System.out.println("  " + o.bucket + "/" + o.key + " " + o.bytes.length);
        }
    }
}
