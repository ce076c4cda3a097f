/*
 * Returns the chosen images to the caller. With none selected it only shows a toast. Otherwise it
 * serializes selectedImages to JSON, puts it into the activity's own intent and finishes with
 * RESULT_OK.
 */
package com.zenvolio.app.view.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zenvolio.app.util.JsonUtils;

class SubmitSelectionClickListener implements View.OnClickListener {
    final ImagePagerActivity activity;

    SubmitSelectionClickListener(ImagePagerActivity imagePagerActivity) {
        this.activity = imagePagerActivity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.selectedImages.size() == 0) {
            Toast.makeText(this.activity, "你还没有选择图片", Toast.LENGTH_SHORT).show();
            return;
        }
        String selectedJson = JsonUtils.toJson(this.activity.selectedImages);
        // Reusing getIntent keeps the extras the activity was started with in the result.
        Intent intent = this.activity.getIntent().putExtra("extra_selected_image_data", selectedJson);
        // The selection goes back as JSON under
        // "extra_selected_image_data".
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
