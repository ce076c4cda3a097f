/*
 * Returns the tapped folder to the calling activity as an OK result and finishes the activity.
 */
package com.zenvolio.app.view.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FolderItemClickListener
        implements AdapterView.OnItemClickListener
{
    final ImageFolderActivity activity;

    FolderItemClickListener(ImageFolderActivity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Intent intent = new Intent();
        // Row 0 sends only the display name with no bucket id, so the caller gets no bucket filter
        // for it; every other row sends both.
        if (position != 0) {
            intent.putExtra("extra_bucket_id", activity.folders.get(position).getBucketId());
        }
        intent.putExtra("extra_bucket_display_name", activity.folders.get(position).getName());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
