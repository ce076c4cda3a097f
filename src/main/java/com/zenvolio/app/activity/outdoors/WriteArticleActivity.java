package com.zenvolio.app.activity.outdoors;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.google.gson.Gson;
import com.zenvolio.app.activity.LocationSendActivity;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.outdoors.ArticleContent;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.notes.PublishItem;
import com.zenvolio.app.notes.WriteArticleAdapter;
import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.bitmap.BitmapCompressor;
import com.zenvolio.app.util.media.VideoThumbnailUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes an article: a list of titles, words, images and videos. The last row is a bar of add
 * buttons, and each row can open another bar below it. On confirm the local images and videos are
 * uploaded one by one and the items, now holding their urls, go back to the caller
 * ({@link #getItemsFromIntent}); {@link #toContentJson} turns them into the content that the server
 * keeps and {@link #parseItemsFromContent} turns such content back into items.
 */
public class WriteArticleActivity extends NavigationBarActivity {

    static final int REQ_ADD_TITLE = 1;
    static final int REQ_ADD_WORDS = 2;
    static final int REQ_ADD_IMAGES = 3;
    static final int REQ_ADD_VIDEO = 4;
    static final int REQ_EDIT_TITLE = 5;
    static final int REQ_EDIT_WORDS = 6;
    static final int REQ_EDIT_IMAGE = 7;
    static final int REQ_EDIT_VIDEO = 8;
    static final int REQ_EDIT_LOCATION = 9;

    /** A reverse geocode that has not answered after this long is dropped. */
    static final long GEOCODE_TIMEOUT = 10000L;
    static final int MAX_IMAGES = 100;
    static final int MAX_VIDEOS = 2;

    WriteArticleAdapter adapter;
    ArrayList<PublishItem> items = new ArrayList<>();
    /** Local path to uploaded url, so a file is uploaded once. */
    final Map<String, String> uploadedUrls = new HashMap<>();
    /** Object key of a video's cover to the video's url. */
    final Map<String, String> uploadedCoverUrls = new HashMap<>();
    /** Geocoders still working, with the image each one locates. */
    final Map<GeoCoder, PublishItem> geoCoderItems = new HashMap<>();
    /** The handlers that time the geocoders out. */
    final List<Handler> timeoutHandlers = new ArrayList<>();
    /** Image path to "address,latitude,longitude". */
    final Map<String, String> locations = new HashMap<>();
    boolean uploading;
    /** The row that the screen opened for a result works on. */
    private int pendingPosition;

    /**
     * Opens the editor on the given items (none for a new article); the result holds the items.
     */
    public static void startWriteArticle(Activity activity, int requestCode, String leftText,
                                         String title, String rightText, ArrayList<PublishItem> items) {
        Intent intent = new Intent(activity, WriteArticleActivity.class);
        intent.putExtra("left_text", leftText);
        intent.putExtra("extra_title", title);
        intent.putExtra("right_text", rightText);
        if (items != null) {
            intent.putParcelableArrayListExtra("items", items);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static ArrayList<PublishItem> getItemsFromIntent(Intent data) {
        if (data == null) {
            return null;
        }
        return data.getParcelableArrayListExtra("items");
    }

    /**
     * The content JSON of the items. An image or video not uploaded yet keeps its local path only
     * when keepLocalPaths is true (a draft); otherwise it is left out.
     */
    public static String toContentJson(List<PublishItem> items, boolean keepLocalPaths) {
        ArrayList<ArticleContent> contents = new ArrayList<>();
        if (items != null) {
            for (PublishItem item : items) {
                ArticleContent content = new ArticleContent();
                content.setType(item.getType());
                switch (item.getType()) {
                    case ArticleContent.TYPE_TITLE:
                    case ArticleContent.TYPE_WORDS:
                        content.setContent(item.getTitle());
                        break;
                    case ArticleContent.TYPE_IMAGE:
                        content.setContent(item.getContent() != null ? item.getContent()
                                : keepLocalPaths ? item.getImagePath() : null);
                        content.setLocation(item.getLocation());
                        content.setLatitude(item.getLatitude());
                        content.setLongitude(item.getLongitude());
                        break;
                    case ArticleContent.TYPE_VIDEO:
                        content.setContent(item.getContent() != null ? item.getContent()
                                : keepLocalPaths ? item.getImagePath() : null);
                        content.setVideo(item.getName() != null ? item.getName()
                                : keepLocalPaths ? item.getAddress() : null);
                        content.setDuration(item.getCount());
                        content.setLocation(item.getLocation());
                        break;
                    default:
                        continue;
                }
                if (content.getContent() != null) {
                    contents.add(content);
                }
            }
        }
        return new Gson().toJson(contents);
    }

    /**
     * Items from content JSON; text that is not such JSON becomes one words item. A local path
     * (kept in a draft) goes back to the item's local path when keepLocalPaths is true.
     */
    public static ArrayList<PublishItem> parseItemsFromContent(String json, boolean keepLocalPaths) {
        ArrayList<PublishItem> items = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return items;
        }
        List<ArticleContent> contents;
        try {
            contents = new Gson().fromJson(json, new ArticleContentListToken().getType());
        } catch (Exception e) {
            contents = null;
        }
        if (contents == null) {
            PublishItem words = new PublishItem();
            words.setType(ArticleContent.TYPE_WORDS);
            words.setTitle(json);
            items.add(words);
            return items;
        }
        for (ArticleContent content : contents) {
            PublishItem item = new PublishItem();
            item.setType(content.getType());
            boolean local = keepLocalPaths && content.getContent() != null
                    && !content.getContent().startsWith("http");
            switch (content.getType()) {
                case ArticleContent.TYPE_TITLE:
                case ArticleContent.TYPE_WORDS:
                    item.setTitle(content.getContent());
                    break;
                case ArticleContent.TYPE_IMAGE:
                    if (local) {
                        item.setImagePath(content.getContent());
                    } else {
                        item.setContent(content.getContent());
                    }
                    item.setLocation(content.getLocation());
                    item.setLatitude(content.getLatitude());
                    item.setLongitude(content.getLongitude());
                    break;
                case ArticleContent.TYPE_VIDEO:
                    if (local) {
                        item.setImagePath(content.getContent());
                        item.setAddress(content.getVideo());
                    } else {
                        item.setContent(content.getContent());
                        item.setName(content.getVideo());
                    }
                    item.setCount(content.getDuration());
                    item.setLocation(content.getLocation());
                    break;
                default:
                    continue;
            }
            items.add(item);
        }
        return items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_article);
        String leftText = getIntent().getStringExtra("left_text");
        String title = getIntent().getStringExtra("extra_title");
        String rightText = getIntent().getStringExtra("right_text");
        if (!TextUtils.isEmpty(leftText)) {
            setNavigationLeftText(leftText);
        }
        setNavigationTitle(TextUtils.isEmpty(title) ? getString(R.string.write_article_title) : title);
        setNavigationRightText(TextUtils.isEmpty(rightText) ? getString(R.string.write_article_done) : rightText);

        ArrayList<PublishItem> given = getItemsFromIntent(getIntent());
        if (given != null) {
            for (PublishItem item : given) {
                if (item.getType() != 4) {
                    items.add(item);
                }
            }
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WriteArticleAdapter(this, items);
        recyclerView.setAdapter(adapter);
        adapter.addFooter(items.size());
        refreshSubmitState();
    }

    /**
     * Confirm is enabled while the article holds anything and nothing is uploading.
     */
    public void refreshSubmitState() {
        setNavigationRightEnable(!uploading && adapter != null && adapter.hasContent());
    }

    public int countVideos() {
        refreshSubmitState();
        return adapter.countVideos();
    }

    // ---- adding and editing rows ----

    public void addTitleAt(int position) {
        pendingPosition = position;
        WriteNoteWordsActivity.start(this, REQ_ADD_TITLE, getString(R.string.write_article_add_title),
                1, 0, 30, getString(R.string.write_article_title_hint), null);
    }

    public void addWordsAt(int position) {
        pendingPosition = position;
        WriteNoteWordsActivity.start(this, REQ_ADD_WORDS, getString(R.string.write_article_add_words),
                0, 5, 0, getString(R.string.write_article_words_hint), null);
    }

    /** Edits the title at the position. */
    public void addTitle(int position, String title) {
        pendingPosition = position;
        WriteNoteWordsActivity.start(this, REQ_EDIT_TITLE, getString(R.string.write_article_add_title),
                1, 0, 30, getString(R.string.write_article_title_hint), title);
    }

    /** Edits the words at the position. */
    public void addWords(int position, String words) {
        pendingPosition = position;
        WriteNoteWordsActivity.start(this, REQ_EDIT_WORDS, getString(R.string.write_article_add_words),
                0, 5, 0, getString(R.string.write_article_words_hint), words);
    }

    public void addImageAt(int position) {
        int left = MAX_IMAGES - adapter.countImages();
        if (left <= 0) {
            CommonUtils.showToast(this, getString(R.string.write_article_too_many_images));
            return;
        }
        pendingPosition = position;
        CommonUtils.startMultiImagePicker(this, Math.min(left, 9), REQ_ADD_IMAGES);
    }

    public void addVideoAt(int position) {
        if (adapter.countVideos() >= MAX_VIDEOS) {
            CommonUtils.showToast(this, getString(R.string.write_article_too_many_videos));
            return;
        }
        pendingPosition = position;
        CommonUtils.recordVideo(this, false, REQ_ADD_VIDEO);
    }

    public void editImageAt(int position) {
        pendingPosition = position;
        CommonUtils.startImagePicker(this, REQ_EDIT_IMAGE);
    }

    public void editVideoAt(int position) {
        pendingPosition = position;
        CommonUtils.recordVideo(this, false, REQ_EDIT_VIDEO);
    }

    public void editLocationAt(int position) {
        pendingPosition = position;
        startActivityForResult(new Intent(this, LocationSendActivity.class), REQ_EDIT_LOCATION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQ_ADD_TITLE:
                adapter.addTitle(pendingPosition, WriteNoteWordsActivity.getTextExtra(data));
                break;
            case REQ_ADD_WORDS:
                adapter.addWords(pendingPosition, WriteNoteWordsActivity.getTextExtra(data));
                break;
            case REQ_EDIT_TITLE:
            case REQ_EDIT_WORDS:
                items.get(pendingPosition).setTitle(WriteNoteWordsActivity.getTextExtra(data));
                adapter.notifyDataSetChanged();
                break;
            case REQ_ADD_IMAGES: {
                String[] paths = data.getStringArrayExtra("extra_multiple_images_path");
                if (paths != null) {
                    for (int i = 0; i < paths.length; i++) {
                        addImage(pendingPosition + i, paths[i]);
                    }
                }
                break;
            }
            case REQ_EDIT_IMAGE: {
                String path = data.getStringExtra("extra_single_image_path");
                if (path != null) {
                    items.remove(pendingPosition);
                    addImage(pendingPosition, path);
                }
                break;
            }
            case REQ_ADD_VIDEO:
                addVideo(pendingPosition, data);
                break;
            case REQ_EDIT_VIDEO:
                items.remove(pendingPosition);
                addVideo(pendingPosition, data);
                break;
            case REQ_EDIT_LOCATION: {
                PublishItem item = items.get(pendingPosition);
                String location = data.getStringExtra("location");
                item.setLocation(location);
                item.setLatitude(data.getDoubleExtra("lat", 0));
                item.setLongitude(data.getDoubleExtra("lng", 0));
                if (item.getImagePath() != null) {
                    locations.put(item.getImagePath(), location + "," + item.getLatitude() + "," + item.getLongitude());
                }
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Adds an image; when the photo holds where it was taken, its address is looked up and shown
     * once known.
     */
    private void addImage(int position, String path) {
        double[] latLng = readLatLng(path);
        boolean locating = latLng != null;
        adapter.addImage(position, path, null, locating ? latLng[0] : 0, locating ? latLng[1] : 0, locating);
        if (locating) {
            locate(items.get(position), new LatLng(latLng[0], latLng[1]));
        }
    }

    private double[] readLatLng(String path) {
        try {
            float[] values = new float[2];
            if (new ExifInterface(path).getLatLong(values)) {
                return new double[]{values[0], values[1]};
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private void locate(PublishItem item, LatLng latLng) {
        GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new GeoCodeResultListener(this, geoCoder,
                System.currentTimeMillis(), latLng));
        item.setGeoCoder(geoCoder);
        geoCoderItems.put(geoCoder, item);
        Handler handler = new Handler();
        item.setHandler(handler);
        timeoutHandlers.add(handler);
        handler.postDelayed(new GeoCodeCleanupTask(this, handler, item), GEOCODE_TIMEOUT);
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    private void addVideo(int position, Intent data) {
        String videoPath = data.getStringExtra("extra_video_path");
        if (videoPath == null) {
            return;
        }
        int duration = data.getIntExtra("extra_video_time", 0);
        Bitmap thumb = VideoThumbnailUtils.createThumbnail(videoPath, 640, 480, 1);
        String thumbPath = BitmapUtils.saveBitmap("" + TimeFormat.now(), thumb);
        if (thumb != null) {
            thumb.recycle();
        }
        adapter.addVideo(position, thumbPath, videoPath, duration);
    }

    // ---- uploading ----

    @Override
    public void onNavigationRightClick() {
        if (uploading) {
            return;
        }
        uploading = true;
        refreshSubmitState();
        showProgress();
        ArrayList<PublishItem> images = new ArrayList<>();
        for (PublishItem item : adapter.getItemsWithoutFooter()) {
            if (item.getType() == ArticleContent.TYPE_IMAGE && item.getContent() == null && item.getImagePath() != null) {
                String url = uploadedUrls.get(item.getImagePath());
                if (url != null) {
                    item.setContent(url);
                } else {
                    images.add(item);
                }
            }
        }
        if (images.size() > 0) {
            uploadImages(images);
        } else {
            submit();
        }
    }

    /** Compresses the first image of the list; its upload goes on with the rest. */
    void uploadImages(ArrayList images) {
        PublishItem item = (PublishItem) images.get(0);
        BitmapCompressor.compressAsync(new String[]{item.getImagePath()}, new ImageCompressCallbackImpl(this, images));
    }

    /** Uploads the compressed copy of the head of the list (compressed from sourcePath). */
    void uploadCoverImage(ArrayList images, String sourcePath, String compressedPath) {
        String key = CommonUtils.generateUniqueKey(AppApplication.getLoginUserId());
        cancelTaskOnDestroy(OSSManager.uploadFile(AppApplication.getLoginUserId(), 2, compressedPath, key,
                new ArticleImageUploadCallback(this, key, images, compressedPath)));
    }

    /** Uploads the file of the first video of the list. */
    void uploadVideoItems(ArrayList videos) {
        PublishItem item = (PublishItem) videos.get(0);
        String key = CommonUtils.generateUniqueKey(AppApplication.getLoginUserId());
        cancelTaskOnDestroy(OSSManager.uploadFile(AppApplication.getLoginUserId(), 3, item.getAddress(), key,
                new ArticleUploadCallback(this, key, videos)));
    }

    /** The video file is up (at url): uploads its cover. */
    void uploadVideo(String objectKey, String localPath, String url, ArrayList videos) {
        runInBackground(url, localPath);
        uploadedUrls.put(localPath, url);
        PublishItem item = (PublishItem) videos.get(0);
        String coverKey = CommonUtils.generateUniqueKey(AppApplication.getLoginUserId());
        cancelTaskOnDestroy(OSSManager.uploadFile(AppApplication.getLoginUserId(), 2, item.getImagePath(), coverKey,
                new CoverUploadCallback(this, coverKey, url, videos)));
    }

    /** Remembers which server file a local file became. */
    void runInBackground(String url, String localPath) {
        CommonUtils.executeAsyncTask(new DraftSaveTask(this, url, localPath));
    }

    /**
     * Uploads the videos still local, then hands the items back.
     */
    void submit() {
        ArrayList<PublishItem> videos = new ArrayList<>();
        for (PublishItem item : adapter.getItemsWithoutFooter()) {
            if (item.getType() == ArticleContent.TYPE_VIDEO && item.getContent() == null && item.getAddress() != null) {
                videos.add(item);
            }
        }
        if (videos.size() > 0) {
            uploadVideoItems(videos);
            return;
        }
        uploading = false;
        dismissProgress();
        Intent data = new Intent();
        data.putParcelableArrayListExtra("items", adapter.getItemsWithoutFooter());
        setResult(RESULT_OK, data);
        finish();
    }

    void resetUploadState() {
        uploading = false;
        dismissProgress();
        refreshSubmitState();
    }

    void showSaveError() {
        CommonUtils.showToast(this, getString(R.string.write_article_save_failed));
    }

    void showUploadFailure() {
        CommonUtils.showToast(this, getString(R.string.write_article_upload_failed));
    }

    @Override
    public void onBackPressed() {
        if (adapter != null && adapter.hasContent()) {
            TextButtonsDialog dialog = new TextButtonsDialog().show(this);
            dialog.setTitleText(getString(R.string.write_article_exit_confirm));
            dialog.addTextButton(getString(R.string.write_article_exit_cancel), new WriteArticleCancelListener(this, dialog));
            dialog.addTextButton(getString(R.string.write_article_exit_ok), new WriteArticleExitListener(this, dialog));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onNavigationLeftClick() {
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        for (GeoCoder geoCoder : geoCoderItems.keySet()) {
            geoCoder.destroy();
        }
        geoCoderItems.clear();
        for (Handler handler : timeoutHandlers) {
            handler.removeCallbacksAndMessages(null);
        }
        timeoutHandlers.clear();
        super.onDestroy();
    }
}
