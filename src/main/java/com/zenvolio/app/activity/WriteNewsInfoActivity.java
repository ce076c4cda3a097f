/*
 * Editor screen for a news item with a title, body text and up to nine images in a grid.
 * imagePaths backs the grid and keeps the "flag_item_image_add" placeholder at its end while fewer
 * than nine images are chosen. Tapping the placeholder opens the multi-image picker, a long press
 * toggles delete mode, and other taps either delete or preview an image. The publish button starts
 * disabled, and onNavigationRightClick does nothing.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 新闻咨询页
 *
 */
public class WriteNewsInfoActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

	private NewsImageAdapter imageAdapter;
	private ArrayList<String> imagePaths;
	EditText titleEdit;
	EditText contentEdit;

	private void initViews() {

		GridView gridView = (GridView) findViewById(R.id.gridView);
		gridView.setOnItemLongClickListener(this);
		gridView.setOnItemClickListener(this);
		titleEdit = (EditText) findViewById(R.id.titleEdt);
		contentEdit = (EditText) findViewById(R.id.contentEdt);
		titleEdit.addTextChangedListener(new TitleTextWatcher(this));
		contentEdit.addTextChangedListener(new ContentTextWatcher(this));
		imagePaths = new ArrayList<String>();
		// The list starts with only the placeholder, which the exit check counts as one entry.
		imagePaths.add("flag_item_image_add");
		imageAdapter = new NewsImageAdapter(this, imagePaths);
		gridView.setAdapter(imageAdapter);
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {// resultCode是子Activity中setResult中的resultCode值
		case 1:
			if (resultCode == RESULT_OK) {
				String[] paths = data
						.getStringArrayExtra("extra_multiple_images_path");
				// The placeholder is removed, the picked paths are appended, and the placeholder
				// returns while under nine entries. For example, 3 images plus the placeholder
				// leave room for 6; picking all 6 gives 9 images with no placeholder.
				imagePaths.remove(imagePaths.size() - 1);
				Collections.addAll(imagePaths, paths);
				if (imagePaths.size() < 9) {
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
        // A first exit press only leaves delete mode. Any non-blank title or text, or any chosen
        // image, triggers a confirmation dialog; otherwise the screen closes.
        if (imageAdapter.isDeleteMode()) {
            imageAdapter.setDeleteMode(false);
            imageAdapter.notifyDataSetChanged();
        } else if (!titleEdit.getText().toString().trim().equals("")
                || !contentEdit.getText().toString().trim().equals("")
                || imagePaths.size() != 1) {
			TextButtonsDialog dialog = new TextButtonsDialog().show(this);
			dialog.setTitleText("");
			dialog.addTextButton("", new NewsCancelClickListener(
					this, dialog));
			dialog.addTextButton("",
					new NewsFinishClickListener(this, dialog));
		} else {
			finish();
		}
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_write_info);
		setNavigationTitle("");
		setNavigationRightText("");
		setNavigationRightEnable(false);
		initViews();
	}

	@Override
	public void onNavigationLeftClick() {
        handleExit();
	}

	@Override
	public void onNavigationRightClick() {
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent.getItemAtPosition(position).equals("flag_item_image_add")) {
			// The allowance is 9 minus the images already chosen. For example, a grid of 4 entries
			// (3 images plus the placeholder) allows 9 - 3 = 6 more.
			CommonUtils.startMultiImagePicker(this, 9 - (parent.getCount() - 1),
					1);
			imageAdapter.setDeleteMode(false);
			imageAdapter.notifyDataSetChanged();
		} else if (imageAdapter.isDeleteMode()) {
			imagePaths.remove(position);
			// Removing one image from a full set of nine leaves eight with no placeholder, so the
			// placeholder is restored.
			if (imagePaths.size() == 8
					&& !(imagePaths.get(imagePaths.size() - 1)
							.equals("flag_item_image_add"))) {
				imagePaths.add("flag_item_image_add");
			}
			if (imagePaths.size() == 0) {
				imageAdapter.setDeleteMode(false);
			}
			imageAdapter.notifyDataSetChanged();
		} else {
			int size;
			// Nine entries means nine images and no placeholder, so all are previewed. Otherwise
			// the trailing placeholder is left out.
			if (imagePaths.size() == 9) {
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
		if (!parent.getItemAtPosition(position).equals("flag_item_image_add")) {
			imageAdapter.setDeleteMode(!imageAdapter.isDeleteMode());
			imageAdapter.notifyDataSetChanged();
		}
		return true;
	}

}
