package com.zenvolio.app.events;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;

import com.zenvolio.app.Host;
import com.zenvolio.app.view.imagepicker.ImagePagerActivity;
import com.zenvolio.app.view.imagepicker.ImagePickerActivity;
import com.zenvolio.app880.R;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's photos as the events tests give them: the media store ("media" provider) lists
 * JPEG files in the camera folder of the external storage; and the taps that pick them in the
 * app's image picker.
 */
public final class Photos extends ContentProvider {
    private static final List<File> photos = new ArrayList<>();

    /** The phone's gallery holds one photo of each colour. */
    static void install(int... colors) {
        photos.clear();
        for (int i = 0; i < colors.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawColor(colors[i]);
            File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/photo" + i + ".jpg");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            photos.add(file);
        }
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
    }

    /** In the picker of one image, the user taps the gallery's photo and confirms it. */
    static void pickOne(Host host, int index) {
        ImagePickerActivity picker = host.awaitTop(ImagePickerActivity.class, 10000);
        GridView grid = picker.findViewById(R.id.gridView);
        host.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > index + 1, 10000);
        int position = index + 1; // after the camera entry
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        host.awaitTop(ImagePagerActivity.class, 5000);
        host.click(R.id.navigationRightTextView);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        if (uri.getPath() != null && uri.getPath().contains("/video/")) {
            return cursor;
        }
        for (int i = 0; i < photos.size(); i++) {
            Object[] row = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                switch (projection[c]) {
                    case MediaStore.MediaColumns.DATA: row[c] = photos.get(i).getAbsolutePath(); break;
                    case MediaStore.MediaColumns._ID: row[c] = i + 1; break;
                    case MediaStore.Images.Media.BUCKET_ID: row[c] = "1"; break;
                    case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: row[c] = "Camera"; break;
                    case MediaStore.MediaColumns.WIDTH: row[c] = 640; break;
                    case MediaStore.MediaColumns.HEIGHT: row[c] = 480; break;
                    default: row[c] = null; break;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
