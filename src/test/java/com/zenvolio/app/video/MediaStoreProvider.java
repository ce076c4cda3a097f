package com.zenvolio.app.video;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;

/**
 * The phone's media store (the "media" provider that Android's MediaProvider is): the images and
 * videos that a test puts on the phone, queried by the app with its projections, selections and
 * sort orders, as SQL over a table for each kind.
 */
public class MediaStoreProvider extends ContentProvider {

    private static final String COLUMNS = "(_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
            + " bucket_id TEXT, bucket_display_name TEXT, width INTEGER, height INTEGER, date_added INTEGER,"
            + " datetaken INTEGER, mime_type TEXT, _size INTEGER, duration INTEGER, orientation INTEGER)";
    private static MediaStoreProvider current;
    private SQLiteDatabase db;

    /** The phone's media store, empty; Robolectric's resolver answers "media" from it. */
    public static void install() {
        current = Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images " + COLUMNS);
        db.execSQL("CREATE TABLE video " + COLUMNS);
        return true;
    }

    /** An image file on the phone, in the folder (bucket) it lies in. */
    public static void addImage(File file, int width, int height) {
        add("images", file, width, height, "image/" + (file.getName().endsWith(".png") ? "png" : "jpeg"), 0);
    }

    /** A video file on the phone. */
    public static void addVideo(File file, long durationMillis) {
        add("video", file, 0, 0, "video/mp4", durationMillis);
    }

    private static void add(String table, File file, int width, int height, String type, long duration) {
        ContentValues v = new ContentValues();
        v.put("_data", file.getAbsolutePath());
        v.put("_display_name", file.getName());
        v.put("bucket_id", String.valueOf(file.getParentFile().getAbsolutePath().hashCode()));
        v.put("bucket_display_name", file.getParentFile().getName());
        v.put("width", width);
        v.put("height", height);
        v.put("date_added", System.currentTimeMillis() / 1000);
        v.put("datetaken", System.currentTimeMillis());
        v.put("mime_type", type);
        v.put("_size", file.length());
        v.put("duration", duration);
        v.put("orientation", 0);
        current.db.insert(table, null, v);
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().contains("video") ? "video" : "images";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(table(uri), null, values);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, selection, selectionArgs);
    }
}
