/*
 * Copies a local image into the saved-images folder on a background thread. Then, on the main
 * thread, it reports the result, closes the listener's dialog and hides the system bars.
 */
package com.zenvolio.app.view.imagepicker;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FileUtil;

class SaveImageTask extends AsyncTask
{
    final SaveImageClickListener outer;
    final String imagePath;
    final String fileName;

    SaveImageTask(SaveImageClickListener listener, String imagePath, String fileName)
    {
        this.outer = listener;
        this.imagePath = imagePath;
        this.fileName = fileName;
    }

    protected Boolean saveInBackground(Object[] o)
    {
        // The target is savedImagePath joined directly to fileName, so that path is expected to
        // end with a separator.
        return Boolean.valueOf(FileUtil.copyFile(imagePath, StoragePaths.savedImagePath + fileName));
    }

    protected void onSaveResult(Boolean result)
    {
        if (result.booleanValue()) {
            // Scanning the new file lets the media store, and through it gallery apps, list the
            // image.
            CommonUtils.scanMediaFile(outer.fragment.getActivity(), StoragePaths.savedImagePath + fileName);
            Toast.makeText(outer.fragment.getActivity(), "图片已保存到" + StoragePaths.savedImagePath, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(outer.fragment.getActivity(), "保存图片失败", Toast.LENGTH_SHORT).show();
        }
        // The dialog closes whether the copy succeeded or failed.
        outer.dialog.dismiss();
        outer.fragment.activity.hideStatusBarAndNavigationBar();
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        return saveInBackground(params);
    }

    @Override
    protected void onPostExecute(Object result)
    {
        onSaveResult((Boolean)result);
    }
}
