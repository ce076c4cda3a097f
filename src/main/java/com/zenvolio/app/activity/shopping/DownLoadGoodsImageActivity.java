/*
 * Shows a good's images in a grid and lets the user select some and save them under
 * StoragePaths.savedImagePath, in goods/ followed by the goods id. onClick copies the selection
 * into a pending list and passes each item to downloadImage. Local items are rescanned and removed
 * from the list at once, and the save dialog appears once the list empties. Remote items start an
 * HttpUtils download whose ImageDownloadCallback gets that same list, the item and the target
 * path. The navigation button toggles select-all, and onDestroy cancels every download started.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.network.restful.request.business.DownLoadImagesParam;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownLoadGoodsImageActivity extends NavigationBarActivity
		implements AdapterView.OnItemClickListener {

	/**
	 * Read from the "good_id" extra, defaulting to -1. It is used both for the request and for the
	 * save folder path.
	 */
	long goodsId;

	HttpHandler<File> currentTask;

	GoodsImageAdapter imageAdapter;

	/**
	 * Every download started is recorded here so that onDestroy can cancel it. currentTask only
	 * holds the latest one.
	 */
	List<HttpHandler> downloadTasks = new ArrayList<>();
	TextButtonsDialog saveDialog;
	private ProgressDialog progressDialog;
	private long intrestId;
	private long roleId;

	public static Intent createIntent(Activity activity,
			long rid, long intrestId, long goodsId) {
		Intent intent = new Intent(activity,
				DownLoadGoodsImageActivity.class);
		intent.putExtra("good_id", goodsId);
		intent.putExtra("role_id", rid);
		intent.putExtra("intrest_id", intrestId);
		return intent;
	}

	private void loadImages() {
		DownLoadImagesParam param = new DownLoadImagesParam();
		param.setIid(intrestId);
		param.setRid(roleId);
		param.setGoodsId(goodsId);
		ApiRequest request = new ApiRequest(
				param,
				new GoodsImageResponseListener(this, this),
				new MyResponseErrorListener(this));
		executeRequest(request);
	}

	private void downloadImage(final ImageItem item,
			final List<ImageItem> imageItems) {
		// Local images need only a media scan. Removing the item from the shared list counts it as
		// done.
		if (item.local) {
			CommonUtils.scanMediaFile(this, item.path);
			imageItems.remove(item);
			if (imageItems.size() == 0) {
				showSaveDialog();
			}
			LogHelper.logWarning("onSuccess", imageItems.size() + "");
		} else {
			String path = StoragePaths.savedImagePath + "goods/" + goodsId + "/"
					+ item.path.replace("http://", "").replace("/", "_")
							.replace(".", "") + ".png";
			currentTask = new HttpUtils()
					.download(item.path, path,
							new ImageDownloadCallback(this,
									imageItems, item, path));
			downloadTasks.add(currentTask);
		}
	}

	private List<ImageItem> selectedImages() {
		List<ImageItem> items = new ArrayList<>();
		for (ImageItem item : imageAdapter.getItems()) {
			if (item.selected) {
				items.add(item);
			}
		}
		return items;
	}

	/**
	 * Closes the download progress and shows the destination folder. Confirming runs
	 * BackClickListener.
	 */
	final void showSaveDialog() {
		progressDialog.dismiss();
		saveDialog = new TextButtonsDialog()
				.show(DownLoadGoodsImageActivity.this);
		saveDialog
				.setTitleText(
						getString(R.string.img_save_phone_alert)
								+ StoragePaths.savedImagePath + "goods/" + goodsId
								+ getString(R.string.folder));
		saveDialog
				.addTextButton(
						getString(
								R.string.sure),
						new BackClickListener(this));
	}

	/**
	 * Sets the navigation label to match the selection. An empty image list counts as all
	 * selected.
	 */
	final void refreshSelectAllLabel() {
		boolean selectAll = true;
		for (ImageItem image : imageAdapter.getItems()) {
			if (!image.selected) {
				selectAll = false;
			}
		}
		if (selectAll) {
			setNavigationRightText("取消全选");
		} else {
			setNavigationRightText("全选");
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.btn_down) {
			List<ImageItem> selectedImages = selectedImages();
			// The pending list is a separate copy, so removing finished items does not change the
			// list being looped over.
			final List<ImageItem> imageItems = new ArrayList<>();
			imageItems.addAll(selectedImages);
			if (selectedImages.size() > 0) {
				progressDialog.show();
				for (int i = 0; i < selectedImages.size(); i++) {
					ImageItem item = selectedImages.get(i);
					// Items get a 1-based position within this batch.
					item.index = i + 1;
					downloadImage(item, imageItems);
				}
			} else {
				CommonUtils.showToast(this,
						getString(R.string.none_sel_img));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNavigationTitle(getString(R.string.goods_img_title));
		setContentView(R.layout.activity_down_load_goods_image);
		intrestId = getIntent().getLongExtra("intrest_id", -1);
		roleId = getIntent().getLongExtra("role_id", -1);
		goodsId = getIntent().getLongExtra("good_id", -1);

		GridView gridView = (GridView) findViewById(R.id.gridView);
		// Hides the content view when the screen opens, and loadImages then requests the image
		// list.
		findViewById(R.id.content).setVisibility(View.GONE);
		findViewById(R.id.btn_down).setOnClickListener(this);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.download_alert));
		imageAdapter = new GoodsImageAdapter(this,
				DownLoadGoodsImageActivity.this, new ArrayList<ImageItem>());
		gridView.setAdapter(imageAdapter);
		gridView.setOnItemClickListener(this);
		loadImages();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		for (HttpHandler task : downloadTasks) {
			task.cancel();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Sends the full-size URLs and scaled preview URLs of every image, in grid order, so the
		// viewer opens at the tapped position.
		String[] path = new String[imageAdapter.getItems().size()];
		String[] previewPaths = new String[imageAdapter.getItems().size()];
		for (int i = 0; i < imageAdapter.getItems().size(); i++) {
			path[i] = imageAdapter.getItems().get(i).path;
			previewPaths[i] = CommonUtils.transformImageUrlBySize(
					imageAdapter.getItems().get(i).path, 91.64f, 91.64f);
		}
		CommonUtils.viewMultiImage(this, previewPaths, path, position);

	}

	@Override
	public void onNavigationRightClick() {
		super.onNavigationRightClick();
		// The current label text decides the action: the select-all label selects every image, and
		// any other text clears the selection.
		if ("全选".equals(getNavigationRightText())) {
			for (ImageItem image : imageAdapter
					.getItems()) {
				image.selected = true;
			}
			setNavigationRightText("取消全选");
		} else {
			for (ImageItem image : imageAdapter
					.getItems()) {
				image.selected = false;
			}
			setNavigationRightText("全选");
		}
		imageAdapter.notifyDataSetChanged();
	}
}
