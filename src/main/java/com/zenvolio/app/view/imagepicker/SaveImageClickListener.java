/*
 * Saves the shown image to the saved-images folder under a timestamped .jpg name. It first looks
 * for a local file and copies it with SaveImageTask. Without a local file it writes the fragment's
 * current bitmap directly, and it reports the outcome in a toast.
 */
package com.zenvolio.app.view.imagepicker;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.zenvolio.app.database.manager.CommonDbUtils;
import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.ListDialogBuilder;

import java.text.SimpleDateFormat;

class SaveImageClickListener
        implements View.OnClickListener
{
    final ImagePageFragment fragment;
    final String imagePath;
    final ListDialogBuilder dialog;

    SaveImageClickListener(ImagePageFragment fragment, String imagePath, ListDialogBuilder dialog)
    {
        this.fragment = fragment;
        this.imagePath = imagePath;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        String fileName = new SimpleDateFormat("Md-Hmmss").format(Long.valueOf(System.currentTimeMillis())) + ".jpg";
        String cachePath;
        // For web URLs the cached copy of the original-size URL is tried first, then the URL as
        // given; any other path is taken as already local.
        if (imagePath.startsWith("http://") || imagePath.startsWith("https://")) {
            cachePath = CommonDbUtils.getLocalPathByServerUrl(CommonUtils.transformImageUrlToOriginal(imagePath));
            if (TextUtils.isEmpty(cachePath)) {
                cachePath = CommonDbUtils.getLocalPathByServerUrl(imagePath);
            }
        } else {
            cachePath = imagePath;
        }

        if (!TextUtils.isEmpty(cachePath)) {
            // The task dismisses the dialog and hides the system bars itself when the copy
            // finishes, so this branch does neither here.
            CommonUtils.executeAsyncTask(new SaveImageTask(this, cachePath, fileName), new Object[0]);
        } else {
            // No local copy: fall back to the bitmap currently shown
            if (fragment.bitmap != null) {
                if (BitmapUtils.saveBitmapTo(StoragePaths.savedImagePath, fileName, fragment.bitmap) != null) {
                    CommonUtils.scanMediaFile(fragment.getActivity(), StoragePaths.savedImagePath + fileName);
                    Toast.makeText(fragment.getActivity(), "图片已保存到" + StoragePaths.savedImagePath, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(fragment.getActivity(), "保存图片失败", Toast.LENGTH_SHORT).show();
                }
            } else if (fragment.smallImageContainer.getVisibility() != View.GONE) {
                Toast.makeText(fragment.getActivity(), "请等待图片加载完成后再试", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(fragment.getActivity(), "保存图片失败", Toast.LENGTH_SHORT).show();
            }

            dialog.dismiss();
            fragment.activity.hideStatusBarAndNavigationBar();
        }
    }
}
