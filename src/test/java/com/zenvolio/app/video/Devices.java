package com.zenvolio.app.video;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.media.AudioRecord;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.TextureView;

import com.zenvolio.app.Host;
import com.zenvolio.app.network.oss.OSSManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's devices and system parts that the video jobs use, as the tests run them: Robolectric's
 * shadows of the camera (FedCamera), the microphone (FedMicrophone for MediaRecorder, a source of
 * ShadowAudioRecord for AudioRecord), the media framework's frame reader (FedMediaRetriever) and
 * JPEG encoder (FedYuvImage), which Robolectric lacks, and the external storage, network and
 * memory of the phone, fed with the frames, pictures and sound that a test gives them. A test class
 * names the shadows it needs in its @Config. Sound is 16-bit mono PCM at 44.1 kHz; a MediaRecorder
 * writes what it heard between start and stop as MPEG-4/AAC, encoded (as frames are decoded) with
 * the system's ffmpeg, as the phone's codecs would.
 */
public final class Devices {

    public static final int SAMPLE_RATE = 44100;

    private static final List<Camera> opened = new ArrayList<>();
    private static final ByteArrayOutputStream air = new ByteArrayOutputStream();

    private Devices() {
    }

    /** A phone with a mounted external storage that has freeBytes free, two cameras and a microphone. */
    public static void setUp(long freeBytes) {
        synchronized (opened) {
            opened.clear();
        }
        synchronized (air) {
            air.reset();
        }
        forgetStorageClient();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File external = Environment.getExternalStorageDirectory();
        external.mkdirs();
        int blocks = (int) (freeBytes / ShadowStatFs.BLOCK_SIZE);
        ShadowStatFs.registerStats(external, blocks * 2, blocks, blocks);
        ShadowCamera.clearCameraInfo();
        for (int facing : new int[] {Camera.CameraInfo.CAMERA_FACING_BACK, Camera.CameraInfo.CAMERA_FACING_FRONT}) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing;
            info.orientation = 90;
            ShadowCamera.addCameraInfo(facing, info);
        }
        ShadowAudioRecord.setSourceProvider(Microphone::new);
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 2L << 30;
        memory.availMem = 1L << 30;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * A new process has no object storage client yet: the last test's client holds the keys that
     * the last test's stand-in gave out. (Host's AppProcess clears the other process-wide fields.)
     */
    private static void forgetStorageClient() {
        try {
            java.lang.reflect.Field client = OSSManager.class.getDeclaredField("ossClient");
            client.setAccessible(true);
            client.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The system runs the app's service: it is created now, and binding to it connects the binder
     * that its onBind gives.
     */
    public static <T extends Service> T service(Class<T> type) {
        Context app = RuntimeEnvironment.getApplication();
        T service = Robolectric.buildService(type).create().get();
        Intent intent = new Intent(app, type);
        shadowOf((Application) app).setComponentNameAndServiceForBindService(new ComponentName(app, type),
                service.onBind(intent));
        return service;
    }

    /** The display shows the texture view: its surface becomes available to the app. */
    public static void showSurface(TextureView view) {
        int width = view.getWidth() > 0 ? view.getWidth() : 480;
        int height = view.getHeight() > 0 ? view.getHeight() : 640;
        SurfaceTexture surface = new SurfaceTexture(0);
        view.setSurfaceTexture(surface);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, width, height);
    }

    /** The camera the app opened last and has not released. */
    public static Camera camera() {
        synchronized (opened) {
            for (int i = opened.size() - 1; i >= 0; i--) {
                if (!shadowOf(opened.get(i)).isReleased()) {
                    return opened.get(i);
                }
            }
        }
        return null;
    }

    /** An NV21 preview frame of the size the camera runs at: a grey ramp that moves with n, on a colour. */
    public static byte[] frame(int width, int height, int n) {
        byte[] f = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                f[y * width + x] = (byte) (16 + ((x + y + n * 8) % 220));
            }
        }
        for (int i = width * height; i < f.length; i += 2) {
            f[i] = (byte) 200; // V
            f[i + 1] = (byte) 90; // U
        }
        return f;
    }

    /** An NV21 preview frame of the camera looking at the picture: grey levels, centred, twice its size, on white. */
    public static byte[] picture(Bitmap picture, int width, int height) {
        byte[] f = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(f, 0, width * height, (byte) 235);
        java.util.Arrays.fill(f, width * height, f.length, (byte) 128);
        int scale = Math.max(1, Math.min(2, Math.min(width, height) * 3 / 4 / Math.max(picture.getWidth(), picture.getHeight())));
        int left = (width - picture.getWidth() * scale) / 2;
        int top = (height - picture.getHeight() * scale) / 2;
        for (int y = 0; y < picture.getHeight() * scale; y++) {
            for (int x = 0; x < picture.getWidth() * scale; x++) {
                int c = picture.getPixel(x / scale, y / scale);
                int luma = (int) (0.299 * ((c >> 16) & 0xff) + 0.587 * ((c >> 8) & 0xff) + 0.114 * (c & 0xff));
                f[(top + y) * width + left + x] = (byte) luma;
            }
        }
        return f;
    }

    /** The camera delivers one preview frame to the app's callback. */
    public static void feedFrame(byte[] nv21) {
        Camera camera = camera();
        if (camera != null) {
            shadowOf(camera).invokePreviewCallback(nv21);
        }
    }

    /** The camera films for frames frames at 15 fps, while the microphone hears a tone; the app runs meanwhile. */
    public static void film(Host host, int frames) throws InterruptedException {
        for (int i = 0; i < frames; i++) {
            sound(66, 440);
            feedFrame(frame(640, 480, i));
            Thread.sleep(66);
            host.settle();
        }
    }

    /** The microphone hears millis of a tone. */
    public static void sound(int millis, double hertz) {
        int samples = SAMPLE_RATE * millis / 1000;
        byte[] pcm = new byte[samples * 2];
        synchronized (air) {
            int offset = air.size() / 2;
            for (int i = 0; i < samples; i++) {
                short v = (short) (8000 * Math.sin(2 * Math.PI * hertz * (offset + i) / SAMPLE_RATE));
                pcm[2 * i] = (byte) v;
                pcm[2 * i + 1] = (byte) (v >> 8);
            }
            air.write(pcm, 0, pcm.length);
            air.notifyAll();
        }
    }

    static byte[] heardSince(int mark) {
        synchronized (air) {
            byte[] all = air.toByteArray();
            byte[] out = new byte[Math.max(0, all.length - mark)];
            System.arraycopy(all, Math.min(mark, all.length), out, 0, out.length);
            return out;
        }
    }

    static int heardSoFar() {
        synchronized (air) {
            return air.size();
        }
    }

    /** Runs the system's ffmpeg with these arguments, the input on its standard input; true when it succeeds. */
    public static boolean ffmpeg(byte[] input, String... args) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-y");
        command.add("-loglevel");
        command.add("error");
        for (String a : args) {
            command.add(a);
        }
        try {
            Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
            try (OutputStream in = p.getOutputStream()) {
                if (input != null) {
                    in.write(input);
                }
            }
            String output = new String(p.getInputStream().readAllBytes());
            boolean ok = p.waitFor() == 0;
            if (!ok) {
                System.err.println("ffmpeg " + command + ": " + output);
            }
            return ok;
        } catch (IOException e) {
            throw new AssertionError(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /** A value of ffprobe for the file (e.g. "format=duration", "stream=codec_name"), one line for each stream. */
    public static String probe(String file, String entries) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", entries, "-of",
                    "default=noprint_wrappers=1:nokey=1", file).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes()).trim();
            p.waitFor();
            return out;
        } catch (IOException e) {
            throw new AssertionError(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return "";
        }
    }

    /** The camera: Robolectric's, and the test can reach the one the app opened. */
    @Implements(Camera.class)
    public static class FedCamera extends ShadowCamera {
        @Implementation
        protected static Camera open(int cameraId) {
            Camera camera = ShadowCamera.open(cameraId);
            synchronized (opened) {
                opened.add(camera);
            }
            return camera;
        }
    }

    /** The microphone behind MediaRecorder: it writes what it heard between start and stop. */
    @Implements(MediaRecorder.class)
    public static class FedMicrophone extends ShadowMediaRecorder {
        private int mark;

        @Implementation
        @Override
        protected void start() {
            super.start();
            mark = heardSoFar();
        }

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            byte[] pcm = heardSince(mark);
            if (pcm.length == 0) {
                throw new IllegalStateException("stop failed: nothing recorded");
            }
            String format = getOutputFormat() == MediaRecorder.OutputFormat.MPEG_4 ? "mp4" : "adts";
            ffmpeg(pcm, "-f", "s16le", "-ar", "" + SAMPLE_RATE, "-ac", "1", "-i", "pipe:0", "-c:a", "aac",
                    "-b:a", "" + Math.max(24000, getAudioEncodingBitRate()), "-f", format, getOutputPath());
        }
    }

    /**
     * The phone's media framework as MediaMetadataRetriever reads a video file: its length and size,
     * and a frame, decoded with the system's ffmpeg.
     */
    @Implements(MediaMetadataRetriever.class)
    public static class FedMediaRetriever extends ShadowMediaMetadataRetriever {
        private String path;

        @Implementation
        @Override
        protected void setDataSource(String path) {
            if (!new File(path).isFile()) {
                throw new IllegalArgumentException("no file " + path);
            }
            this.path = path;
        }

        @Implementation
        @Override
        protected String extractMetadata(int keyCode) {
            switch (keyCode) {
                case MediaMetadataRetriever.METADATA_KEY_DURATION:
                    String seconds = probe(path, "format=duration");
                    return seconds.isEmpty() ? null : String.valueOf(Math.round(Double.parseDouble(seconds) * 1000));
                case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH:
                    return firstLine(probe(path, "stream=width"));
                case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT:
                    return firstLine(probe(path, "stream=height"));
                default:
                    return null;
            }
        }

        @Implementation
        @Override
        protected Bitmap getFrameAtTime(long timeUs, int option, MediaMetadataRetriever.BitmapParams params) {
            return getFrameAtTime(timeUs, option);
        }

        @Implementation
        @Override
        protected Bitmap getFrameAtTime(long timeUs, int option) {
            try {
                File png = File.createTempFile("frame", ".png");
                boolean ok = ffmpeg(null, "-ss", String.format(java.util.Locale.ROOT, "%.3f", Math.max(0, timeUs) / 1e6),
                        "-i", path, "-frames:v", "1", "-f", "image2", png.getPath());
                Bitmap bitmap = ok ? BitmapFactory.decodeFile(png.getPath()) : null;
                png.delete();
                return bitmap;
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        }

        @Implementation
        @Override
        protected Bitmap getFrameAtTime() {
            return getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        }

        private static String firstLine(String s) {
            return s.isEmpty() ? null : s.split("\\s+")[0];
        }
    }

    /** The platform's JPEG encoder behind YuvImage (Robolectric has none): NV21 turned to pixels, then JPEG. */
    @Implements(YuvImage.class)
    public static class FedYuvImage {
        @RealObject
        private YuvImage real;

        @Implementation
        protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
            byte[] nv21 = real.getYuvData();
            int width = real.getWidth();
            int height = real.getHeight();
            int[] argb = new int[rect.width() * rect.height()];
            for (int y = rect.top; y < rect.bottom; y++) {
                for (int x = rect.left; x < rect.right; x++) {
                    int luma = nv21[y * width + x] & 0xff;
                    int c = width * height + (y / 2) * width + (x & ~1);
                    int v = (nv21[c] & 0xff) - 128;
                    int u = (nv21[c + 1] & 0xff) - 128;
                    int r = clamp(luma + 1.402 * v);
                    int g = clamp(luma - 0.344 * u - 0.714 * v);
                    int b = clamp(luma + 1.772 * u);
                    argb[(y - rect.top) * rect.width() + (x - rect.left)] = 0xff000000 | (r << 16) | (g << 8) | b;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(argb, rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }

        private static int clamp(double value) {
            return (int) Math.max(0, Math.min(255, value));
        }
    }

    /** The microphone behind AudioRecord: each recorder hears the sound from its start on. */
    static final class Microphone implements ShadowAudioRecord.AudioRecordSource {
        private final AudioRecord record;
        private int position = heardSoFar();

        Microphone(AudioRecord record) {
            this.record = record;
        }

        @Override
        public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
            synchronized (air) {
                // a blocking read fills the buffer, unless the recording stops first
                while (air.size() - position < size && record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                    try {
                        air.wait(20);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return 0;
                    }
                }
                byte[] heard = heardSince(position);
                int n = Math.min(size, heard.length) & ~1;
                System.arraycopy(heard, 0, buffer, offset, n);
                position += n;
                return n;
            }
        }
    }
}
