/*
 * Handles a tap in the picker's folder list by moving the tick to the tapped folder and closing
 * the list.
 */
package com.zenvolio.app.view.imagepicker;

import android.view.View;
import android.widget.AdapterView;

class FolderSelectClickListener
        implements AdapterView.OnItemClickListener
{
    final ImagePickerActivity activity;

    FolderSelectClickListener(ImagePickerActivity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        ImageFolder folder = (ImageFolder)activity.folderAdapter.getItem(position);
        // Tapping the folder that is already ticked only closes the list, passing a null id and
        // false.
        if (folder.isAll())
            activity.animateFolderList(null, false);
        else {
            activity.folderText.setText(folder.getName());
            // Clearing the flag on every folder before setting it on the tapped one leaves exactly
            // one folder ticked.
            for (int i = 0; i < activity.folderAdapter.getCount(); i++) {
                ((ImageFolder)activity.folderAdapter.getItem(i)).setAll(false);
            }
            folder.setAll(true);
            activity.folderAdapter.notifyDataSetChanged();
            activity.animateFolderList(folder.getBucketId(), true);
        }
    }
}
