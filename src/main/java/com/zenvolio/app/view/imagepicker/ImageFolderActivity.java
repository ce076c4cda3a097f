/*
 * Lists the device's image albums from the external media store and shows them in a list. onCreate
 * binds FolderAdapter to an empty list, attaches the click listener and calls loadFolders, which
 * starts LoadFoldersTask through CommonUtils. queryFolders builds the album entries: one combined
 * entry first, then one per distinct bucket id. onDestroy cancels the stored task.
 */
package com.zenvolio.app.view.imagepicker;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ListView;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

public class ImageFolderActivity extends NavigationBarActivity {

    FolderAdapter adapter;//图片文件夹的适配器
    ArrayList<ImageFolder> folders;//所有的图片文件夹
    private AsyncTask loadTask;

    /**
     * 获得图片集
     */
    private void loadFolders() {
        // The task is kept in loadTask so that onDestroy can cancel it.
        loadTask = new LoadFoldersTask(this);
        CommonUtils.executeAsyncTask(loadTask);
    }

    final ArrayList<ImageFolder> queryFolders() {
        ArrayList<ImageFolder> folders = new ArrayList<>();
        String[] imageSourceColumns = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID};
        String count = "140";
        String imageSource = "_id";
        // The rows are sorted by _id in ascending order. The constant condition always passes null
        // selection arguments, so the selection is unrestricted.
        Cursor indexCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageSourceColumns, null, 0 == 0 ? null : new String[]{count, count}, imageSource);
        if (indexCursor != null && indexCursor.getCount() > 0) {
            List<String> idlist = new ArrayList<String>();
            // Walking from the last row backwards visits the highest _id first. The combined
            // entry's cover is that image, and bucket ids are collected newest-first. For example,
            // rows 1(A), 2(B), 3(A) give the list [A, B].
            indexCursor.moveToLast();
            String lastId;
            ImageFolder ins = null;
            ins = new ImageFolder();
            ins.setName("所有图片");
            // The combined entry has a null count, unlike the per-bucket entries, which carry the
            // count as a string.
            ins.setCount(null);
            lastId = indexCursor.getString(indexCursor.getColumnIndex(MediaStore.Images.Media.DATA));
            ins.setCoverPath(lastId);// 封面
            folders.add(ins);

            lastId = indexCursor.getString(indexCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));// 相册id
            // List.contains makes this de-duplication linear for each row, so the cost is
            // quadratic in the number of distinct buckets.
            if (!idlist.contains(lastId))
                idlist.add(lastId);
            while (indexCursor.moveToPrevious()) {
                lastId = indexCursor.getString(indexCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
                if (!idlist.contains(lastId))
                    idlist.add(lastId);
            }
            indexCursor.close();
            for (int i = 0; i < idlist.size(); i++) {
                String imageFrame[] = new String[]{MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
                // The bucket id is concatenated straight into the where clause rather than passed
                // as a selection argument.
                String whereCluase = MediaStore.Images.Media.BUCKET_ID + "=" + idlist.get(i);
                Cursor imageFrameCursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageFrame, whereCluase, null, MediaStore.Images.Media.BUCKET_ID);
                if (imageFrameCursor != null && imageFrameCursor.getCount() > 0) {
                    ImageFolder sin = new ImageFolder();
                    // Count is the number of rows in the bucket. Every row here shares the sort
                    // key, so the provider decides which row comes last and becomes the cover.
                    sin.setCount(String.valueOf(imageFrameCursor.getCount()));
                    imageFrameCursor.moveToLast();
                    sin.setBucketId(imageFrameCursor.getString(imageFrameCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_ID)));
                    sin.setName(imageFrameCursor.getString(imageFrameCursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));
                    sin.setCoverPath(imageFrameCursor.getString(imageFrameCursor.getColumnIndex(MediaStore.Images.Media.DATA)));
                    folders.add(sin);
                    imageFrameCursor.close();
                }
            }
        }
        // Returns an empty list when the query returns null or no rows.
        return folders;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_folder);
        setNavigationTitle("图片范围");
        ListView listView = (ListView) findViewById(R.id.listView);
        folders = new ArrayList<>();
        // The adapter is built over the same list instance that the folders field holds.
        adapter = new FolderAdapter(this, folders, mLayoutInflater);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new FolderItemClickListener(this));
        loadFolders();
    }

    @Override
    protected void onDestroy() {
        loadTask.cancel(true);
        super.onDestroy();
    }
}
