package com.zenvolio.app.view.videopicker;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's videos from the media store, newest first, skipping entries whose file is
 * gone.
 */
class LoadVideosTask extends AsyncTask<Object, Object, List<VideoItem>> {
    final VideoPickerActivity activity;

    LoadVideosTask(VideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    protected List<VideoItem> doInBackground(Object... params) {
        List<VideoItem> list = new ArrayList<VideoItem>();
        String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE};
        Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    list.add(new VideoItem(path, cursor.getLong(1), cursor.getLong(2)));
                }
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<VideoItem> videos) {
        activity.videos.clear();
        activity.videos.addAll(videos);
        activity.adapter.notifyDataSetChanged();
    }
}
