/*
 * Toggles one grid image's selection from its check box, keeping the adapter's selection map, the
 * item's flag and the box state in step.
 */
package com.zenvolio.app.view.imagepicker;

import android.view.View;
import android.widget.Toast;

class ImageCheckClickListener
        implements View.OnClickListener
{
    final ImagePickerAdapter adapter;
    final ImagePickerViewHolder viewHolder;
    final ImageItem item;

    ImageCheckClickListener(ImagePickerAdapter adapter, ImagePickerViewHolder viewHolder, ImageItem item)
    {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.item = item;
    }

    public void onClick(View v)
    {
        // The limit applies only to adding: a box that is already selected can always be cleared.
        // With maxCount 9 and nine images selected, tapping a tenth shows the toast and changes
        // nothing.
        if ((adapter.selectedMap.size() >= adapter.maxCount) && (!v.isSelected())) {
            Toast.makeText(adapter.activity, "最多只能选择" + adapter.maxCount + "张", Toast.LENGTH_SHORT).show();
        } else {
            if (viewHolder.checkBox.isSelected())
                adapter.selectedMap.remove(Long.valueOf(item.getId()));
            else {
                adapter.selectedMap.put(Long.valueOf(item.getId()), item.getPath());
            }
            item.setSelected(!item.isSelected());

            viewHolder.checkBox.setSelected(!viewHolder.checkBox.isSelected());
            // The done button receives the count after the map has changed.
            adapter.activity.updateDoneButton(adapter.getSelectedCount());
        }
    }
}
