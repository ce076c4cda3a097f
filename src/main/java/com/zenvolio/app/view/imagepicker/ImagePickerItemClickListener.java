/*
 * Handles a tap on the picker grid in one of three ways: the camera entry starts a capture into a
 * new file, crop mode hands the image to startCrop, and any other tap opens the full-screen pager
 * on that image. The pager receives the current selection as JSON in the intent, while the image
 * list is passed through preferences.
 */
package com.zenvolio.app.view.imagepicker;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.PreferenceUtil;

import java.io.File;
import java.text.SimpleDateFormat;

class ImagePickerItemClickListener
        implements AdapterView.OnItemClickListener
{
    final ImagePickerActivity activity;
    final boolean multiSelect;

    ImagePickerItemClickListener(ImagePickerActivity activity, boolean multiSelect)
    {
        this.activity = activity;
        this.multiSelect = multiSelect;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ImageItem item = activity.gridAdapter.getItemAt(position);
        // Type 1 is the camera entry: capture a new photo into the save folder
        if (item.getType() == 1) {
            Intent intentFromCapture = new Intent();
            intentFromCapture.setAction("android.media.action.IMAGE_CAPTURE");
            activity.currentImagePath = StoragePaths.savedImagePath;
            new File(activity.currentImagePath).mkdirs();
            // The pattern has no padding on month, day or hour: 5 March at 14:07:09 gives
            // "35-140709", so the file becomes savedImagePath plus "35-140709.jpg".
            String fileName = new SimpleDateFormat("Md-Hmmss").format(Long.valueOf(System.currentTimeMillis()));
            activity.currentImagePath = (activity.currentImagePath + fileName + ".jpg");
            Uri uri = Uri.fromFile(new File(activity.currentImagePath));
            // The "output" extra asks the camera app to write the full photo to that Uri; the path
            // stays in currentImagePath for when request 3 returns.
            intentFromCapture.putExtra("output", uri);
            activity.startActivityForResult(intentFromCapture, 3);
        } else if (activity.isCrop) {
            activity.startCrop(Uri.fromFile(new File(item.getPath())));
        } else {
            Intent intent = new Intent(activity, ImagePagerActivity.class);
            intent.putExtra("extra_is_multiple", multiSelect);
            // When the camera entry is first, grid positions run one ahead of pager pages, so
            // tapping position 5 opens page 4.
            if (activity.gridAdapter.getItemAt(0).getType() == 1)
                intent.putExtra("extra_page_index", position - 1);
            else {
                intent.putExtra("extra_page_index", position);
            }
            intent.putExtra("extra_multiple_select_max_count", activity.maxCount);
            intent.putExtra("extra_selected_image_data", JsonUtils.toJson(activity.gridAdapter.getSelectedMap()));
            intent.putExtra("extra_original_image_data", activity.originalImagePath);
            item = null;

            // Leave the camera entry out of the stored image list
            if (activity.gridAdapter.getItemAt(0).getType() == 1) {
                // The camera entry is taken out only while the list is serialized and is put back
                // at index 0 right after, so the list ends unchanged.
                item = activity.images.get(0);
                activity.images.remove(0);
            }
            intent.putExtra("extra_image_data", true);
            PreferenceUtil.putString("image_picker_activity_shared_preferences_image_data", JsonUtils.toJson(activity.images));
            if (item != null) {
                activity.images.add(0, item);
            }

            activity.startActivityForResult(intent, 1);
        }
    }
}
