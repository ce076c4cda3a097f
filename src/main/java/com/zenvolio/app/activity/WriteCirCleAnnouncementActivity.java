/*
 * Screen for writing a club announcement with text and one optional image. imagePaths backs the
 * image grid and holds exactly one entry: either an image path or URL, or the
 * "flag_item_image_add" placeholder. The grid's click handlers and the picker result edit that
 * list. Publishing either reuses an image already on the server, or first compresses and uploads a
 * local one to OSS. It then sends a ClubsUpdateAnnouncementRequest for channelId, and the async
 * callback classes carry the flow between these steps.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.garvarel.api.request.ClubsUpdateAnnouncementCall;
import com.garvarel.api.request.ClubsUpdateAnnouncementRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.bitmap.BitmapCompressor;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 发布圈子公告界面
 *
 */
public class WriteCirCleAnnouncementActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private InfoImageAdapter imageAdapter;
    /**
     * Holds image entries followed by the "flag_item_image_add" placeholder when there is room for
     * a picture. The code below keeps it from ever being empty.
     */
    private ArrayList<String> imagePaths;

	EditText contentEdit;
    /**
     * Club id from the "channel_id" extra, or 0 when the extra is absent.
     */
    private long channelId;

	private void initViews() {
		GridView gridView = (GridView) findViewById(R.id.gridView);
		gridView.setOnItemLongClickListener(this);
		gridView.setOnItemClickListener(this);
		contentEdit = (EditText) findViewById(R.id.contentEdt);
		contentEdit.addTextChangedListener(new AnnouncementTextWatcher(this));
        String content = getIntent().getStringExtra("content");
        contentEdit.setText(content);
        String url = getIntent().getStringExtra("url");
        // An image URL passed in shows the announcement's existing image. Otherwise the grid
        // starts with just the add placeholder.
        if (!TextUtils.isEmpty(url)) {
            imagePaths.add(url);
        } else {
            imagePaths.add("flag_item_image_add");
        }
		imageAdapter = new InfoImageAdapter(this, imagePaths);
		gridView.setAdapter(imageAdapter);
		
	}

    final void saveServerUrlLocalPath(String url, String localPath) {
        // Records the link between the uploaded image's server URL and its local file in an async
        // task.
        CommonUtils.executeAsyncTask(new AnnouncementDbTask(this, url, localPath));
    }

    final void uploadToOss(final String content, final String sourcePath, String uploadObjectKey) {
        // The upload is tied to this activity's lifetime through cancelTaskOnDestroy. The callback
        // receives the source path, text and object key for the publish step.
        cancelTaskOnDestroy(OSSManager.uploadFile(AppApplication.getLoginUserId(),
                2, uploadObjectKey,
                CommonUtils.generateUniqueKey(AppApplication.getCurrentUserRole(bindIid).getId()),
                new AnnouncementUploadCallback(this, sourcePath, content, uploadObjectKey)));
    }

    private void uploadImages(final List<String> imagePaths, final String content) {
        // Progress is shown before compression starts, and the compress callback continues the
        // flow with the text.
        showProgress();
        String paths[] = new String[imagePaths.size()];
        imagePaths.toArray(paths);
        BitmapCompressor.compressAsync(paths, new ImageCompressCallback(this, content));
    }
    private List<String> getImagePaths() {
        List<String> paths = new ArrayList<>();
        paths.addAll(imagePaths);
        // Strips the trailing placeholder so only real images are returned. This relies on
        // imagePaths never being empty.
        if (paths.get(paths.size() - 1).equals("flag_item_image_add")) {
            paths.remove(paths.size() - 1);
        }
        return paths;
    }
	
	 final void publishAnnouncement(String content, String url, String localPath) {
		ClubsUpdateAnnouncementRequest request = new ClubsUpdateAnnouncementRequest(
				AppApplication.getAccessToken());
        request.setInterestId(AppApplication.getCurrentUserRole(bindIid).getInterestId());
		request.setClubId(channelId);
		request.setAnnouncement(content);
        // With no URL the request asks the server to clear the current image rather than keep it.
        if (!TextUtils.isEmpty(url)) {
            request.setNoticeImg(url);
        } else {
            request.setIsCleanNoticeImg(true);
        }
		// The update listener receives the text, local path and URL.
		executeRequest(new ClubsUpdateAnnouncementCall(request,
				new AnnouncementUpdateListener(this, this, content, localPath, url),
				new AnnouncementErrorListener(this, this)));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {// resultCode是子Activity中setResult中的resultCode值
		case 1:
            if (resultCode == RESULT_OK) {
                String[] paths = data.getStringArrayExtra("extra_multiple_images_path");
                // The placeholder is dropped before the picked paths are appended. If the picker
                // returned none, the list would be empty, so the placeholder is restored.
                imagePaths.remove(imagePaths.size() - 1);
                Collections.addAll(imagePaths, paths);
                if (imagePaths.size() < 1) {
                    imagePaths.add("flag_item_image_add");
                }
                imageAdapter.notifyDataSetChanged();
            }
			break;

		default:
			break;
		}

	}

	@Override
	public void onBackPressed() {
        handleExit();
	}

    private void handleExit() {
        // A first exit press only leaves delete mode. Otherwise the user is asked to confirm when
        // the text is non-blank or the list holds other than one entry, and the screen closes
        // straight away when neither holds.
        if (imageAdapter.isDeleteMode()) {
            imageAdapter.setDeleteMode(false);
            imageAdapter.notifyDataSetChanged();
        } else if (!contentEdit.getText().toString().trim().equals("") || imagePaths.size() != 1) {
            TextButtonsDialog dialog = new TextButtonsDialog().show(this);
            dialog.setTitleText("放弃编辑公告？");
            dialog.addTextButton("取消", new CancelClickListener(this, dialog));
            dialog.addTextButton("放弃", new FinishClickListener(this, dialog));
        } else {
            finish();
        }
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // channelId and imagePaths must be set before initViews, which adds the first grid entry
        // to imagePaths.
        channelId = getIntent().getLongExtra("channel_id", 0);
        imagePaths = new ArrayList<String>();
		setContentView(R.layout.activity_write_circle_announcement);
		setNavigationTitle("公告");
		setNavigationRightText("发布");
		// Publish starts disabled until something enables it.
		setNavigationRightEnable(false);
		initViews();
	}

	@Override
	public void onNavigationLeftClick() {
        handleExit();
	}
	
	@Override
	public void onNavigationRightClick() {
        CommonUtils.hideSoftInput(this);
		final String content = contentEdit.getText().toString().trim();
        List<String> paths = getImagePaths();
        if (paths.size() != 0) {
            // An http or https first entry is already on the server. It is published directly as
            // both URL and local path, with no upload.
            if (paths.get(0).startsWith("http://") || paths.get(0).startsWith("https://")) {
                publishAnnouncement(content, paths.get(0), paths.get(0));
            } else {
                uploadImages(paths, content);
            }
        } else {
            // No image at all publishes text only, which also clears any existing image.
            publishAnnouncement(content, null, null);
        }
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With one entry outside delete mode, any tap opens the picker for one image with request
		// code 1, whether the entry is an image or the placeholder.
		if (imagePaths.size()==1&&!imageAdapter.isDeleteMode()) {
			CommonUtils.startMultiImagePicker(this, 1, 1);
			imageAdapter.setDeleteMode(false);
			imageAdapter.notifyDataSetChanged();
		} else if (parent.getItemAtPosition(position).equals(
				"flag_item_image_add")) {
			// The allowance is 1 minus the non-placeholder count, for example 1 - (1 - 1) = 1 with
			// only the placeholder shown.
			CommonUtils.startMultiImagePicker(this, 1
					- (parent.getCount() - 1), 1);
			imageAdapter.setDeleteMode(false);
			imageAdapter.notifyDataSetChanged();
		} else if (imageAdapter.isDeleteMode()) {
			imagePaths.remove(position);
            if (imagePaths.size()==0 && imagePaths.size() != 0
                    && !(imagePaths.get(imagePaths.size() - 1)
                    .equals("flag_item_image_add"))) {
                imagePaths.add("flag_item_image_add");
            }
            // Deleting the last entry brings the placeholder back and ends delete mode, keeping
            // the list non-empty.
            if(imagePaths.size()==0){
                imagePaths.add("flag_item_image_add");
                imageAdapter.setDeleteMode(false);
            }
            imageAdapter.notifyDataSetChanged();
        } else {
            int size;
            if (imagePaths.size() == 1) {
                size = imagePaths.size();
            } else {
                size = imagePaths.size() - 1;
            }
            String[] path = new String[size];
            for (int i = 0; i < path.length; i++) {
                path[i] = "file://" + imagePaths.get(i);
            }
            CommonUtils.viewMultiImage(this, null, path, position);
        }
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Long press toggles delete mode only on real images. Returning true consumes the event so
		// no click follows.
		if (!parent.getItemAtPosition(position).equals(
				"flag_item_image_add")) {
			imageAdapter.setDeleteMode(!imageAdapter.isDeleteMode());
			imageAdapter.notifyDataSetChanged();
		}
		return true;
	}

}
