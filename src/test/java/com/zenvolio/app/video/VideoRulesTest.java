package com.zenvolio.app.video;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import com.zenvolio.app.Host;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.RequestManager;
import com.zenvolio.app.util.bitmap.BitmapCompressor;
import com.zenvolio.app.video.hls.db.HLSUploadTaskDbUtils;
import com.zenvolio.app.video.hls.request.CreateRoomParam;
import com.zenvolio.app.video.hls.upload.UploadItem;
import com.zenvolio.app.video.hls.upload.UploadQueuedThread;
import com.zenvolio.ffmpeg.ExecuteCallback;
import com.zenvolio.ffmpeg.FFmpegCommandBuilder;
import com.zenvolio.ffmpeg.FFmpegExecutor;
import com.zenvolio.ffmpeg.LoadBinaryResponseHandler;
import com.zenvolio.stub.OssStore;
import com.zenvolio.stub.Store;
import com.zenvolio.stub.VideoStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoRulesTest {

    /** Runs one command of the builder; the output when it succeeds, else an AssertionError with ffmpeg's words. */
    static void run(String command, boolean expectSuccess) throws Exception {
        FFmpegExecutor ffmpeg = FFmpegExecutor.getInstance(RuntimeEnvironment.getApplication());
        ffmpeg.loadBinary(new LoadBinaryResponseHandler());
        StringBuilder outcome = new StringBuilder();
        ffmpeg.execute(command, new ExecuteCallback() {
            @Override
            public void onSuccess(String output) {
                outcome.append("success");
            }

            @Override
            public void onFailure(String output) {
                outcome.append("failure ").append(output);
            }
        });
        assertEquals(command + ": " + outcome, expectSuccess, outcome.toString().equals("success"));
    }

    /** count I420 frames of 64x48: the left half bright, the right half dark. */
    static File rawFrames(File dir, String name, int count) throws Exception {
        byte[] frame = new byte[64 * 48 * 3 / 2];
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 64; x++) {
                frame[y * 64 + x] = (byte) (x < 32 ? 220 : 30);
            }
        }
        java.util.Arrays.fill(frame, 64 * 48, frame.length, (byte) 128);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            for (int i = 0; i < count; i++) {
                out.write(frame);
            }
        }
        return file;
    }

    @Test
    public void segmentsEncodeMirroredForTheFrontCameraAndJoinAtTheRecordedRate() throws Exception {
        File dir = Files.createTempDirectory("ffmpeg rules").toFile(); // a space: paths stay one argument
        File back = rawFrames(dir, "frame1.yuv", 10);
        File front = rawFrames(dir, "frame2.yuv", 15);
        File h1 = new File(dir, "h264_1.h264");
        File h2 = new File(dir, "h264_2.h264");
        run(FFmpegCommandBuilder.buildEncodeCommand(back.getPath(), h1.getPath(), null, 64, 48, false, 28, false), true);
        run(FFmpegCommandBuilder.buildEncodeCommand(front.getPath(), h2.getPath(), null, 64, 48, true, 28, true), true);
        File mp4 = new File(dir, "joined.mp4");
        run(FFmpegCommandBuilder.buildConcatCommand(new String[] {h1.getPath(), h2.getPath()}, 12.5, mp4.getPath()), true);
        assertEquals("25", Devices.probe(mp4.getPath(), "stream=nb_frames"));
        assertEquals(2.0, Double.parseDouble(Devices.probe(mp4.getPath(), "format=duration")), 0.05);

        // the last frame is the front camera's, turned the other way round
        File png = new File(dir, "last.png");
        assertTrue(Devices.ffmpeg(null, "-sseof", "-0.05", "-i", mp4.getPath(), "-frames:v", "1", png.getPath()));
        Bitmap last = BitmapFactory.decodeFile(png.getPath());
        assertTrue(Color.red(last.getPixel(8, 24)) < 80 && Color.red(last.getPixel(56, 24)) > 170);

        File adts = new File(dir, "audio1.aac");
        assertTrue(Devices.ffmpeg(null, "-f", "lavfi", "-i", "sine=duration=2", "-c:a", "aac", "-f", "adts", adts.getPath()));
        File ts = new File(dir, "index0.ts");
        run(FFmpegCommandBuilder.buildSegmentCommand(h2.getPath(), adts.getPath(), 7.5, ts.getPath()), true);
        String streams = Devices.probe(ts.getPath(), "stream=codec_name");
        assertTrue(streams, streams.contains("h264") && streams.contains("aac"));
        run(FFmpegCommandBuilder.buildMuxCommand(new File(dir, "missing.aac").getPath(), mp4.getPath(),
                new File(dir, "out.mp4").getPath()), false);
    }

    @Test
    public void framesTurnUprightInsideTheirCrop() {
        // NV21 of 4x2: luma 0..7, then one V,U pair for each 2x2 block
        byte[] src = {0, 1, 2, 3, 4, 5, 6, 7, 10, 11, 20, 21};
        byte[] out = new byte[8 * 3 / 2];
        assertEquals(0, com.zenvolio.app.video.YuvConvertUtils.convertToI420(src, 4, 2, 0, 0, 4, 2, 90, out, 1));
        assertArrayEquals("clockwise: 2 wide, 4 tall", new byte[] {4, 0, 5, 1, 6, 2, 7, 3, 11, 21, 10, 20}, out);
        assertEquals(0, com.zenvolio.app.video.YuvConvertUtils.convertToI420(src, 4, 2, 2, 0, 2, 2, 270, out, 1));
        assertArrayEquals(new byte[] {3, 7, 2, 6}, java.util.Arrays.copyOf(out, 4));
        assertEquals("a crop past the frame", -1,
                com.zenvolio.app.video.YuvConvertUtils.convertToI420(src, 4, 2, 2, 0, 4, 2, 90, out, 1));
    }

    @Test
    public void aRoomsFilesGoUpInTheirOrderAndAFailedOneIsTriedAgainFirst() throws Exception {
        Host host = Host.signIn("uploader@example.com", "secret1");
        Store.Role role = Store.get().roleByNickname("uploader@example.com", null);
        File dir = Files.createTempDirectory("room").toFile();
        File cover = ImageJobsTest.photo("coverR7.jpg", 48, 36, Color.GRAY);
        List<String> stopped = new ArrayList<>();
        UploadQueuedThread thread = new UploadQueuedThread();
        thread.setOnUploadListener(stopped::add);
        thread.start();
        thread.addTask(new UploadItem(role.uid, role.interestId, 2, -1, "R7", cover.getPath(), 0, 0, null));
        for (int i = 0; i < 2; i++) {
            File ts = new File(dir, "index" + i + ".ts");
            Files.write(ts.toPath(), new byte[] {(byte) i, 1, 2, 3});
            thread.addTask(new UploadItem(role.uid, role.interestId, 3, i, "R7", ts.getPath(), 4000 - i * 500, 0, null));
        }
        thread.setStopping(true);
        // the server has no room R7 yet: the cover's notice fails, and the thread tries it again
        assertTrue(host.await(() -> OssStore.objects().size() == 1, 10000));
        CreateRoomParam create = new CreateRoomParam();
        create.setRid(role.id);
        create.setIid(role.interestId);
        create.setRoomNo("R7");
        boolean[] created = new boolean[1];
        RequestManager.addToRequestQueue(new ApiRequest<Object>(create, response -> created[0] = true, error -> { }), role.id);
        assertTrue(host.await(() -> created[0], 5000));

        assertTrue(host.await(() -> stopped.contains("R7"), 20000));
        thread.quit();
        VideoStore.Room room = VideoStore.room("R7");
        assertTrue(room.ended);
        assertTrue(room.cover, room.cover.contains("coverR7.jpg.48x36"));
        assertEquals(2, room.segments.size());
        assertEquals(4000, room.segments.get(0).durationMs);
        assertEquals(3500, room.segments.get(1).durationMs);
        List<String> keys = new ArrayList<>();
        for (OssStore.StoredObject o : OssStore.objects()) {
            keys.add(o.key);
        }
        assertEquals(List.of("R7/coverR7.jpg.48x36", "R7/index0.ts", "R7/index1.ts"), keys);
        assertTrue(HLSUploadTaskDbUtils.findByRoomNo("R7").isEmpty());
    }

    @Test
    public void photosAreSampledDownToTheScreenButLongOnesKeepTheirSize() throws Exception {
        Devices.setUp(1L << 30);
        Host host = Host.launch();
        String[] paths = {ImageJobsTest.photo("big.jpg", 4000, 3000, Color.RED).getPath(),
                ImageJobsTest.photo("long.jpg", 1080, 4000, Color.GREEN).getPath(),
                ImageJobsTest.photo("small.jpg", 800, 600, Color.BLUE).getPath()};
        String[][] done = new String[1][];
        BitmapCompressor.compressAsync(paths, (compressed, originals) -> done[0] = compressed);
        assertTrue(host.await(() -> done[0] != null, 20000));
        int[][] sizes = new int[3][];
        for (int i = 0; i < 3; i++) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(done[0][i], bounds);
            sizes[i] = new int[] {bounds.outWidth, bounds.outHeight};
        }
        assertArrayEquals(new int[] {2000, 1500}, sizes[0]);
        assertArrayEquals(new int[] {1080, 4000}, sizes[1]);
        assertArrayEquals(new int[] {800, 600}, sizes[2]);
    }

    @Test
    public void aFileThatIsNoPhotoComesBackAsItIsAndTheOthersAreStillSampled() throws Exception {
        Devices.setUp(1L << 30);
        Host host = Host.launch();
        File big = ImageJobsTest.photo("big.jpg", 4000, 3000, Color.RED);
        File notes = new File(big.getParentFile(), "notes.txt");
        Files.write(notes.toPath(), "not a photo".getBytes("UTF-8"));
        String[] paths = {notes.getPath(), big.getPath()};
        String[][] done = new String[1][];
        BitmapCompressor.compressAsync(paths, (compressed, originals) -> done[0] = compressed);
        assertTrue(host.await(() -> done[0] != null, 20000));
        assertEquals(notes.getPath(), done[0][0]);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(done[0][1], bounds);
        assertArrayEquals(new int[] {2000, 1500}, new int[] {bounds.outWidth, bounds.outHeight});
    }
}
