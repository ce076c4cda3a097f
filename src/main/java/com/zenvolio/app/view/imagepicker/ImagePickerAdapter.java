/*
 * Feeds the picker grid with ImageItem cells of two view types, photo (0) and camera entry (1),
 * and tracks multiple selection in a map from media id to path. Photo cells load their file with
 * Glide. In multi-select mode each photo cell's check box gets an ImageCheckClickListener, which
 * edits the map and refreshes the activity's done button.
 */
package com.zenvolio.app.view.imagepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.zenvolio.app880.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ImagePickerAdapter extends BaseAdapter
{
    private ArrayList<ImageItem> items;
    /**
     * Insertion order is the order in which the user picked images, so getSelectedIds and
     * getSelectedPaths return parallel arrays in that order: picking id 7 and then id 3 gives ids
     * [7, 3].
     */
    LinkedHashMap<Long, String> selectedMap;
    ImagePickerActivity activity;
    private LayoutInflater inflater;
    /**
     * Stays 0 until setMaxCount is called; while it is 0, every attempt to add a selection is
     * refused.
     */
    int maxCount;
    private boolean multiSelect;

    public ImagePickerAdapter(ImagePickerActivity activity, ArrayList<ImageItem> items)
    {
        Glide.with(activity);
        this.activity = activity;
        inflater = activity.getLayoutInflater();
        this.items = items;
        selectedMap = new LinkedHashMap();
    }

    private ImagePickerViewHolder getViewHolder(int viewType, View convertView)
    {
        ImagePickerViewHolder viewHolder = (ImagePickerViewHolder)convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new ImagePickerViewHolder(this, viewType, convertView);
            convertView.setTag(viewHolder);
        }
        return viewHolder;
    }

    public ImageItem getItemAt(int position)
    {
        return items.get(position);
    }

    public LinkedHashMap<Long, String> getSelectedMap() {
        return selectedMap;
    }

    /**
     * Replaces the map by reference, so later toggles edit the map that was passed in.
     */
    public void setSelectedMap(LinkedHashMap<Long, String> map) {
        selectedMap = map;
    }

    /**
     * Read when a photo row is inflated and when it is bound, so it should be set before the grid
     * first draws; rows that are already inflated keep their check box visibility.
     */
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public int getSelectedCount() {
        return selectedMap.size();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public long[] getSelectedIds() {
        long[] ids = new long[selectedMap.size()];
        int index = 0;
        for (Map.Entry entry : selectedMap.entrySet()) {
            ids[(index++)] = ((Long)entry.getKey()).longValue();
        }
        return ids;
    }

    public String[] getSelectedPaths() {
        String[] paths = new String[selectedMap.size()];
        int index = 0;
        for (Map.Entry entry : selectedMap.entrySet()) {
            paths[(index++)] = ((String)entry.getValue());
        }
        return paths;
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int position)
    {
        return getItemAt(position);
    }

    public long getItemId(int position)
    {
        return 0L;
    }

    public int getItemViewType(int position)
    {
        return items.get(position).getType();
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        int type = getItemViewType(position);
        // getViewTypeCount returns 2, so the list recycles views only within the same type and a
        // reused photo row never arrives as a camera row.
        if (convertView == null) {
            switch (type) {
                case 0:
                    convertView = inflater.inflate(R.layout.item_picker_image, null);
                    if (multiSelect) {
                        convertView.findViewById(R.id.selectCheckBox).setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.item_picker_image2, null);
                    break;
            }

        }

        ImagePickerViewHolder viewHolder = getViewHolder(type, convertView);
        ImageItem item = items.get(position);
        switch (type) {
            case 0:
                Glide.with(activity).load(new File(item.getPath())).placeholder(R.drawable.default_picture).centerCrop().into(viewHolder.imageView);
                if (multiSelect) {
                    viewHolder.checkBox.setSelected(item.isSelected());
                    // The listener is set on every bind because a recycled box must point at the
                    // current item and holder.
                    viewHolder.checkBox.setOnClickListener(new ImageCheckClickListener(this, viewHolder, item));
                }
                break;
        }

        return convertView;
    }

    public int getViewTypeCount()
    {
        return 2;
    }
}
