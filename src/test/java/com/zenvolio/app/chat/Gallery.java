package com.zenvolio.app.chat;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's gallery as the tests give it: the media store's images and videos ("media"
 * provider) are files on the external storage that a test puts there.
 */
public final class Gallery extends ContentProvider {
    private static final List<File> images = new ArrayList<>();
    private static final List<File> videos = new ArrayList<>();

    /** An empty gallery on this phone. */
    static void install() {
        images.clear();
        videos.clear();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** A photo of one colour in the camera folder. */
    static File photo(String name, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name + ".jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        images.add(file);
        return file;
    }

    /** A clip of the seconds (test pattern, 320x240), made with the system's ffmpeg as a camera would. */
    static File video(String name, int seconds) {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name + ".mp4");
        file.getParentFile().mkdirs();
        if (!com.zenvolio.app.video.Devices.ffmpeg(null, "-f", "lavfi", "-i",
                "testsrc=duration=" + seconds + ":size=320x240:rate=10", "-pix_fmt", "yuv420p", file.getAbsolutePath())) {
            throw new AssertionError("ffmpeg made no clip");
        }
        videos.add(file);
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        boolean video = uri.getPath().contains("/video/");
        List<File> files = video ? videos : images;
        MatrixCursor cursor = new MatrixCursor(projection);
        for (int i = 0; i < files.size(); i++) {
            if (selection != null && selection.startsWith(MediaStore.Images.Media.BUCKET_ID + "=")
                    && !selection.endsWith("=1")) {
                continue;
            }
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                switch (projection[c]) {
                    case MediaStore.MediaColumns.DATA: row[c] = files.get(i).getAbsolutePath(); break;
                    case MediaStore.MediaColumns._ID: row[c] = i + 1; break;
                    case MediaStore.Images.Media.BUCKET_ID: row[c] = "1"; break;
                    case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: row[c] = "Camera"; break;
                    case MediaStore.MediaColumns.SIZE: row[c] = files.get(i).length(); break;
                    case MediaStore.MediaColumns.WIDTH: row[c] = 640; break;
                    case MediaStore.MediaColumns.HEIGHT: row[c] = 480; break;
                    case MediaStore.MediaColumns.DURATION: row[c] = video ? durationMs(files.get(i)) : null; break;
                    default: row[c] = null; break;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    private static long durationMs(File file) {
        String seconds = com.zenvolio.app.video.Devices.probe(file.getAbsolutePath(), "format=duration");
        return Math.round(Double.parseDouble(seconds) * 1000);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
