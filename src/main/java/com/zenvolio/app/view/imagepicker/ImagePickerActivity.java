/*
 * Gallery picker screen that lists MediaStore images in a grid and returns the chosen paths to its
 * caller. onCreate reads the intent extras, builds the grid and folder adapters, then hands
 * loading to a LoadImagesTask through loadBucketImages. loadImages returns rows newest first and
 * reapplies the adapter's selection to them. The album list (request 2) and the preview pager
 * (request 1) change what is shown or selected, while request 3 and UCrop (request 69) finish the
 * screen with a single result. While isBusy is true, folder-panel clicks and finish are ignored.
 */
package com.zenvolio.app.view.imagepicker;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app880.R;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class ImagePickerActivity extends NavigationBarActivity {

	GridView gridView;
	ImagePickerAdapter gridAdapter;
	ListView folderListView;
	FolderAdapter folderAdapter;
	TextView folderText;
	View touchPanel;
	/**
	 * Created empty in initViews and given to gridAdapter; restoreSelection is rerun on it when
	 * the preview returns with result code 1.
	 */
	public ArrayList<ImageItem> images;
	ArrayList<ImageFolder> folders;
	/**
	 * The first call to restoreSelection only clears this flag, so the first load keeps whatever
	 * selected state its items were created with.
	 */
	private boolean firstLoad = true;
	private Button doneButton;
	boolean isBusy;
	private boolean isMultiple;
	int maxCount;
	/**
	 * Sent back with the done result and to the preview; replaced when the preview returns with
	 * result code 1.
	 */
	String originalImagePath = "";
	/**
	 * Path used by the request 3 handler; kept across recreation under the img_url key by
	 * onSaveInstanceState and onRestoreInstanceState.
	 */
	String currentImagePath;
	boolean isCrop;
	/**
	 * Both ratio parts default to 0 when the extra is absent; startCrop applies them whenever both
	 * are >= 0.
	 */
	private int aspectRatioX;
	private int aspectRatioY;
	/**
	 * Most recently started loader, cancelled in onDestroy; starting a new load replaces the
	 * reference without cancelling the previous task.
	 */
	private AsyncTask loadTask;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		// A tap outside the open folder list closes it with the slide-out animation.
		case R.id.touchPanel:
			if (!isBusy) {
				animateFolderList(null, false);
			}
			break;
		case R.id.folderPanel:
			if (!isBusy) {
				// Opening: touchPanel becomes visible to catch outside taps, folders are loaded
				// with filter true if the adapter is still empty, and the list is laid out
				// invisibly while ShowPickerPanelRunnable waits on the list's message queue.
				if (folderListView.getVisibility() == View.GONE) {
					touchPanel.setVisibility(View.VISIBLE);
					if (folderAdapter.isEmpty()) {
						loadBucketImages(null, true);
					}
					folderListView.setVisibility(View.INVISIBLE);
					folderListView.post(new ShowPickerPanelRunnable(this));
				} else {
					animateFolderList(null, false);
				}
			}
			break;
		case R.id.doneBtnPanel:
			// With nothing selected only a toast is shown and the picker stays open; otherwise the
			// selected paths and originalImagePath are returned with RESULT_OK.
			Map<Long, String> map = gridAdapter.getSelectedMap();
			if (map.isEmpty()) {
				Toast.makeText(this, "你还没有选择图片", Toast.LENGTH_SHORT).show();
			} else {
				Intent data = new Intent().putExtra(
						"extra_multiple_images_path",
						gridAdapter.getSelectedPaths());
				data.putExtra("extra_original_image_data",
						originalImagePath);
				setResult(RESULT_OK, data);
				finish();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Every finish call, back included, first closes an open folder list instead of leaving; while
	 * isBusy the call does nothing at all.
	 */
	@Override
	public void finish() {
		if (!isBusy) {
			if (folderListView.getVisibility() == View.VISIBLE) {
				animateFolderList(null, false);
			} else {
				super.finish();
			}
		}
	}

	private void prepareUi() {
	}

	/**
	 * Writes the crop into a new file under StoragePaths.imagePath, named by the current
	 * millisecond time, creating the directory if needed. UCrop reports back through
	 * onActivityResult with request code 69.
	 */
	void startCrop(Uri uri) {
		File file = new File(StoragePaths.imagePath);
		if (!file.exists() || !file.isDirectory()) {
			file.mkdirs();
		}
		String name = System.currentTimeMillis() + "";
		Uri destinationUri = Uri.fromFile(new File(StoragePaths.imagePath, name));
		UCrop options = UCrop.of(uri, destinationUri);
		if (aspectRatioX >= 0 && aspectRatioY >= 0) {
			options.withAspectRatio(aspectRatioX, aspectRatioY);
		}

		UCrop.Options options1 = new UCrop.Options();
		options1.setCompressionQuality(60);
		options1.setAllowedGestures(1, 3, 1);
		options1.setToolbarColor(ContextCompat.getColor(this, R.color.blue));
		options1.setStatusBarColor(ContextCompat.getColor(this, R.color.blue));
		options1.setActiveWidgetColor(ContextCompat.getColor(this, R.color.blue));

		options.withOptions(options1);
		options.start(this);

	}

	/**
	 * Slides the folder list down by its own height while fading it to half opacity over 300 ms.
	 * HidePickerAnimatorListener receives bucketId and isSelected; every caller here passes null
	 * and false.
	 */
	void animateFolderList(String bucketId, boolean isSelected) {
		ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(
				folderListView, "translationY", 0, folderListView.getHeight());
		ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(folderListView,
				"alpha", 1f, 0.5f);
		AnimatorSet set = new AnimatorSet();
		set.play(translationAnimator).with(alphaAnimator);
		set.setDuration(300);
		set.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
		set.addListener(new HidePickerAnimatorListener(this, isSelected,
				bucketId));
		set.start();
	}

	// Marks the adapter's selected ids on the freshly loaded images; both lists are walked in descending id order
	private void restoreSelection(ArrayList<ImageItem> images) {
		// The first call and an empty list skip restoring and only clear firstLoad.
		if (firstLoad || images.size() == 0) {
			firstLoad = false;
		} else {
			// Flags are reset first, so an item dropped from the adapter's selection shows as
			// unselected.
			clearSelection(images);
			if (gridAdapter.getSelectedCount() != 0) {
				int start = 0;
				int index = 0;
				long[] selectedIds = gridAdapter.getSelectedIds();
				// An ascending sort followed by a reversed copy gives descending ids, e.g.
				// selected {5, 12, 9} becomes [12, 9, 5].
				Arrays.sort(selectedIds);
				long[] sortedSelectIds = new long[selectedIds.length];
				for (int i = 0; i < selectedIds.length; i++) {
					sortedSelectIds[i] = selectedIds[(selectedIds.length - 1)
							- i];
				}
				// compareId is the largest id in the list, because loadImages returns highest ids
				// first; a leading item of type 1 is skipped in favour of the next one.
				long compareId = images.get(0).getType() == 1 ? images.get(1)
						.getId() : images.get(0).getId();
				// Selected ids above every id here cannot match, so start skips them: compareId 10
				// with [12, 11, 9, 5] gives start 2, and matching begins at 9.
				if (compareId < sortedSelectIds[0]) {
					for (int i = 0; i < sortedSelectIds.length; i++) {
						if (sortedSelectIds[i] > compareId) {
							start++;
						} else {
							break;
						}
					}
				}
				boolean added = false;
				// Both arrays descend by id, so the image index only moves forward; after a match,
				// index steps past the matched item. An id of another folder matches nothing and
				// leaves index where it was.
				for (int i = start; i < sortedSelectIds.length; i++) {
					if (added) {
						index++;
					}

					added = false;
					// Example: image ids [10, 9, 7, 5] and selected [9, 5]; 9 matches at j=1,
					// index becomes 2 on the next pass, and 5 is found at j=3.
					for (int j = index; j < images.size(); j++) {
						ImageItem image = images.get(j);
						if (image.getId() == sortedSelectIds[i]) {
							image.setSelected(true);
							index = j;
							added = true;
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Both adapters wrap the empty images and folders lists so later loads can fill them. In
	 * multiple mode the right navigation icon is hidden, the done label shows 0 of maxCount, and
	 * the adapter gets the limit; otherwise the done panel is hidden. doneButton must already be
	 * assigned, so onCreate finds it first.
	 */
	private void initViews(boolean multiple, int multipleMaxCount) {
		gridView = (GridView) findViewById(R.id.gridView);
		images = new ArrayList<>();
		gridAdapter = new ImagePickerAdapter(this, images);
		gridView.setAdapter(gridAdapter);

		folderListView = (ListView) findViewById(R.id.listView);
		folders = new ArrayList<>();
		folderAdapter = new FolderAdapter(this, folders, mLayoutInflater);
		folderListView.setAdapter(folderAdapter);

		touchPanel = findViewById(R.id.touchPanel);
		touchPanel.setOnClickListener(this);

		if (!multiple) {
			findViewById(R.id.doneBtnPanel).setVisibility(View.GONE);
		} else {
			setNavigationRightIconVisible(false);
			doneButton.setText("完成" + " (0/" + maxCount + ")");
			gridAdapter.setMultiSelect(true);
			gridAdapter.setMaxCount(multipleMaxCount);
		}

		gridView.setOnItemClickListener(new ImagePickerItemClickListener(this,
				multiple));
		folderListView.setOnItemClickListener(new FolderSelectClickListener(
				this));
	}

	/**
	 * Builds the album list: an all-images entry covered by the highest-_ID image, then one entry
	 * per distinct bucket, in the order of each bucket's highest _ID. Each bucket entry takes its
	 * count, name and cover from the last row of a per-bucket query.
	 */
	final ArrayList<ImageFolder> loadFolders() {
		ArrayList<ImageFolder> folders = new ArrayList<>();
		String[] projection = new String[] { MediaStore.Images.Media.DATA,
				MediaStore.Images.Media._ID,
				MediaStore.Images.Media.BUCKET_ID, };
		String selection = null;
		// Above API 16 the first query keeps only images whose WIDTH and HEIGHT both exceed 140.
		if (Build.VERSION.SDK_INT > 16) {
			selection = MediaStore.Images.Media.WIDTH + ">? and "
					+ MediaStore.Images.Media.HEIGHT + ">?";
		}
		Cursor cursor = getContentResolver().query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
				selection,
				selection == null ? null : new String[] { "140", "140" },
				MediaStore.Images.Media._ID);
		if (cursor != null && cursor.getCount() > 0) {
			ArrayList<String> bucketIds = new ArrayList<>();
			// Rows ascend by _ID, so walking back from the last row meets buckets from the highest
			// id down, and the first bucket found is that of the highest-id image.
			cursor.moveToLast();
			ImageFolder allImageFolder = new ImageFolder();
			allImageFolder.setName("所有图片");
			allImageFolder.setCount(null);
			allImageFolder.setAll(true);
			String coverPath = cursor.getString(cursor
					.getColumnIndex(MediaStore.Images.Media.DATA));
			allImageFolder.setCoverPath(coverPath);
			folders.add(allImageFolder);
			String bucketId = cursor.getString(cursor
					.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
			if (!bucketIds.contains(bucketId)) {
				bucketIds.add(bucketId);
			}
			while (cursor.moveToPrevious()) {
				bucketId = cursor.getString(cursor
						.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
				if (!bucketIds.contains(bucketId)) {
					bucketIds.add(bucketId);
				}
			}
			cursor.close();
			for (int i = 0; i < bucketIds.size(); i++) {
				String[] folderProjection = new String[] {
						MediaStore.Images.Media.BUCKET_ID,
						MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
						MediaStore.Images.Media.DATA, };
				String folderSelection = MediaStore.Images.Media.BUCKET_ID
						+ "=" + bucketIds.get(i);
				Cursor folderCursor = getContentResolver()
						.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
								folderProjection, folderSelection, null,
								MediaStore.Images.Media.BUCKET_ID);
				// The per-bucket query has no size filter, so its count includes images of any
				// size; a bucket whose query returns no rows gets no entry.
				if (folderCursor != null && folderCursor.getCount() > 0) {
					ImageFolder imageFolder = new ImageFolder();
					imageFolder.setCount(String.valueOf(folderCursor.getCount()));
					folderCursor.moveToLast();
					String id = folderCursor
							.getString(folderCursor
									.getColumnIndex(MediaStore.Images.Media.BUCKET_ID));
					imageFolder.setBucketId(id);
					String name = folderCursor
							.getString(folderCursor
									.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
					imageFolder.setName(name);
					String path = folderCursor
							.getString(folderCursor
									.getColumnIndex(MediaStore.Images.Media.DATA));
					imageFolder.setCoverPath(path);
					folders.add(imageFolder);
					folderCursor.close();
				}
			}
		}
		// When the first query returns no rows, the list is empty, without even the all-images
		// entry.
		return folders;
	}

	/**
	 * Runs a LoadImagesTask through CommonUtils.executeAsyncTask for bucketId, where null means
	 * all images. onCreate passes filter false, and the first opening of the folder panel passes
	 * true.
	 */
	final void loadBucketImages(String bucketId, boolean filter) {
		loadTask = new LoadImagesTask(this, filter, bucketId);
		CommonUtils.executeAsyncTask(loadTask);
	}

	/**
	 * Queries DATA and _ID for one bucket, or for every image when bucketId is null, and builds
	 * items of type 0.
	 */
	ArrayList<ImageItem> loadImages(String bucketId) {
		Cursor cursor;
		String[] imageProjection;
		int dataColumn = 0;
		ArrayList<ImageItem> images = new ArrayList<>();
		if (bucketId != null) {
			imageProjection = new String[] { MediaStore.Images.Media.DATA,
					MediaStore.Images.Media._ID,
					MediaStore.Images.Media.BUCKET_ID, };
			String bucketSelection = MediaStore.Images.Media.BUCKET_ID + "=?";
			cursor = getContentResolver().query(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					imageProjection, bucketSelection, new String[] { bucketId },
					MediaStore.Images.Media._ID);
		} else {
			imageProjection = new String[] { MediaStore.Images.Media.DATA,
					MediaStore.Images.Media._ID, };
			// With selection left null, this branch applies no size filter and passes no selection
			// arguments.
			String selection = null;
			cursor = getContentResolver().query(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					imageProjection,
					selection,
					selection == null ? null : new String[] { "140", "140" },
					MediaStore.Images.Media._ID);
		}
		if (cursor != null && cursor.getCount() > 0) {
			while (cursor.moveToNext()) {
				ImageItem item = new ImageItem();
				int id = cursor
						.getColumnIndex(MediaStore.Images.Media._ID);
				dataColumn = cursor
						.getColumnIndex(MediaStore.Images.Media.DATA);
				item.setId(cursor.getLong(id));
				item.setPath(cursor.getString(dataColumn));
				item.setType(0);
				images.add(item);
			}
			cursor.close();
		}
		// The query returns ascending _ID, so reversing puts the highest ids first, the order
		// restoreSelection walks.
		Collections.reverse(images);

		restoreSelection(images);
		return images;
	}

	private void clearSelection(ArrayList<ImageItem> images) {
		for (ImageItem i : images) {
			i.setSelected(false);
		}
	}

	/**
	 * Zero hides the right navigation text; any other count sets it. The done button always shows
	 * count over maxCount, e.g. 3 with a limit of 9 gives (3/9).
	 */
	public void updateDoneButton(int count) {
		if (count == 0) {
			setNavigationRightTextVisible(false);

		} else {
			setNavigationRightText("预览");
		}
		doneButton.setText("完成" + " (" + count + "/" + maxCount + ")");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_picker);
		prepareUi();
		setNavigationTitle("选择图片");
		Intent intent = getIntent();
		isCrop = intent.getBooleanExtra("extra_is_crop",
				false);
		aspectRatioX = getIntent().getIntExtra("extra_aspect_ratio_x", 0);
		aspectRatioY = getIntent().getIntExtra("extra_aspect_ratio_y", 0);
		doneButton = (Button) findViewById(R.id.doneBtn);
		folderText = (TextView) findViewById(R.id.folder);
		doneButton.setClickable(false);
		folderText.setClickable(false);
		findViewById(R.id.doneBtnPanel).setOnClickListener(this);
		findViewById(R.id.folderPanel).setOnClickListener(this);
		isMultiple = intent.getBooleanExtra(
				"extra_is_multiple", false);
		// Multiple mode needs a positive max count; a missing or non-positive extra throws
		// IllegalArgumentException before any views are built.
		if (isMultiple) {
			maxCount = intent
					.getIntExtra(
							"extra_multiple_select_max_count",
							0);
			if (maxCount <= 0) {
				throw new IllegalArgumentException(
						"Multiple select max count must be > 0.");
			}
		}
		// Views and adapters must exist before the load starts, because the loaded images are
		// restored against gridAdapter's selection.
		initViews(isMultiple, maxCount);
		loadBucketImages(null, false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent
			data) {
		// Request codes used here: 69 for UCrop, 1 for the preview pager, 3 for currentImagePath,
		// and 2 for the album list.
		switch (requestCode) {
		case 69:
			// On success the crop output path is added to the returned intent under
			// extra_single_image_path; code 96 is UCrop's error result, which is only logged and
			// leaves the picker open.
			if (resultCode == RESULT_OK) {
				Uri uri = UCrop.getOutput(data);
				if (uri != null) {
					data.putExtra("extra_single_image_path",
							uri.getPath());
					setResult(
							RESULT_OK,
							data);
					finish();
				}
			} else if (resultCode == 96) {
				final Throwable cropError = UCrop.getError(data);
				if (cropError != null) {
					LogHelper.log("ImagePickerActivity", "REQUEST_CROP " +
							"handleCropError: " + cropError);
				} else {
					LogHelper.log("ImagePickerActivity", "REQUEST_CROP: " +
							"Unexpected error");
				}
			}
			break;
		case 1:
			// RESULT_OK passes the preview's extras on; when selection JSON is present, it
			// replaces the adapter's selection and the selected paths are added before finishing.
			if (resultCode == RESULT_OK) {
				String exceedMaxCount = data.getStringExtra(
						"extra_single_image_path");
				if (exceedMaxCount != null) {
					data.putExtra("extra_single_image_path",
							exceedMaxCount);
				}
				String selectedImageData = data.getStringExtra(
						"extra_selected_image_data");
				if (selectedImageData != null) {
					Gson gson = new Gson();
					Type type = new com.google.gson.reflect.TypeToken<LinkedHashMap<Long, String>>() {
					}.getType();
					LinkedHashMap<Long, String> selectedMap = gson.fromJson
							(selectedImageData, type);
					gridAdapter.setSelectedMap(selectedMap);
					data.putExtra("extra_multiple_images_path",
							gridAdapter.getSelectedPaths());
				}
				setResult(
						RESULT_OK,
						data);
				finish();
			} else if (resultCode == 2) {
				String selectedImageData = data.getStringExtra(
						"extra_selected_image_data");
				String img = data.getStringExtra("extra_original_image_data");
				Gson gson = new Gson();
				Type type = new
						com.google.gson.reflect.TypeToken<LinkedHashMap<Long, String>>() {}.getType();
				LinkedHashMap<Long, String> selectedMap = gson.fromJson
						(selectedImageData, type);
				gridAdapter.setSelectedMap(selectedMap);
				data.putExtra("extra_multiple_images_path",
						gridAdapter.getSelectedPaths());
				data.putExtra("extra_original_image_data"
						, img);
				setResult(
						RESULT_OK,
						data);
				finish();
			} else if (resultCode ==
					1) {
				String selectedImageData = data.getStringExtra(
						"extra_selected_image_data");
				originalImagePath = data.getStringExtra("extra_original_image_data");
				Gson gson = new Gson();
				Type type = new
						com.google.gson.reflect.TypeToken<LinkedHashMap<Long, String>>() {}.getType();
				LinkedHashMap<Long, String> selectedMap = gson.fromJson
						(selectedImageData, type);
				gridAdapter.setSelectedMap(selectedMap);
				restoreSelection(images);
				gridAdapter.notifyDataSetChanged();
				updateDoneButton(gridAdapter.getSelectedCount());
			}
			break;
		case 3:
			if (resultCode == RESULT_OK) {
				// The file at currentImagePath is registered with the media scanner, then it is
				// either cropped or returned as a one-element array (multiple mode) or as a single
				// path.
				CommonUtils.scanMediaFile(this, currentImagePath);
				if (isCrop) {// 裁剪照相
					startCrop(Uri.fromFile(new File(currentImagePath)));
				} else {
					Intent resultIntent = new Intent();
					if (isMultiple) {
						resultIntent
								.putExtra(
										"extra_multiple_images_path",
										new String[] { currentImagePath });
						setResult(RESULT_OK, resultIntent);
						finish();
					} else {
						resultIntent
								.putExtra(
										"extra_single_image_path",
										currentImagePath);
						setResult(RESULT_OK, resultIntent);
						finish();
					}
				}
			}
			break;
		case 2:
			// The grid reloads from the chosen bucket without filtering, and folderText shows the
			// bucket's display name.
			if (resultCode == RESULT_OK) {
				String id = data
						.getStringExtra("extra_bucket_id");
				loadBucketImages(id, false);
				String name = data
						.getStringExtra("extra_bucket_display_name");
				folderText.setText(name);
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// cancel(true) allows the running load to be interrupted so it stops with the screen.
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		super.onDestroy();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		currentImagePath = savedInstanceState.getString
				("img_url");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (outState != null) {
			outState.putString("img_url", currentImagePath);
		}
	}

	/**
	 * The title bar opens the album list, whose choice comes back under request code 2.
	 */
	@Override
	public void onNavigationBarClick() {
		startActivityForResult(new Intent(this, ImageFolderActivity.class), 2);
	}

	/**
	 * Opens the preview pager (request 1) on the selected paths from page 0, passing the selection
	 * map as JSON and originalImagePath. The selected items go through PreferenceUtil as a JSON
	 * list, flagged by extra_image_data, rather than in the intent.
	 */
	@Override
	public void onNavigationRightClick() {
		Intent intent = new Intent(this, ImagePagerActivity.class);
		intent.putExtra("extra_is_multiple", isMultiple);
		intent.putExtra("extra_images_path", gridAdapter
				.getSelectedPaths());
		intent.putExtra("extra_page_index", 0);
		intent.putExtra("extra_multiple_select_max_count",
				maxCount);
		intent.putExtra("extra_selected_image_data", JsonUtils.toJson
				(gridAdapter
						.getSelectedMap()));
		intent.putExtra("extra_original_image_data",
				originalImagePath);

		ArrayList<ImageItem> list = new ArrayList<>();
		for (Map.Entry<Long, String> entry : gridAdapter.getSelectedMap()
				.entrySet()) {
			ImageItem imageItem = new ImageItem();
			imageItem.setId(entry.getKey());
			imageItem.setPath(entry.getValue());
			list.add(imageItem);
		}

		intent.putExtra("extra_image_data", true);
		PreferenceUtil.putString("image_picker_activity_shared_preferences_image_data", JsonUtils.toJson(list));
		startActivityForResult(intent, 1);
	}
}
