/*
 * Backs a list of image folders. Each row shows the folder's cover image, its name, an optional
 * picture count and a tick when the folder's isAll flag is set. Rows reuse their views through a
 * FolderViewHolder kept in the view tag, which is created once per inflated row.
 */
package com.zenvolio.app.view.imagepicker;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.zenvolio.app880.R;

import java.io.File;
import java.util.ArrayList;

public class FolderAdapter extends BaseAdapter
{
    private Activity activity;
    private ArrayList<ImageFolder> folders;
    private LayoutInflater inflater;

    public FolderAdapter(Activity activity, ArrayList<ImageFolder> folders, LayoutInflater inflater)
    {
        this.activity = activity;
        this.inflater = inflater;
        this.folders = folders;
    }

    /**
     * Builds the holder the first time a row view is used and caches it in the tag, so later binds
     * skip the findViewById lookups.
     */
    private FolderViewHolder getViewHolder(View convertView) {
        FolderViewHolder viewHolder = (FolderViewHolder)convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new FolderViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        }
        return viewHolder;
    }

    public int getCount()
    {
        return folders.size();
    }

    public Object getItem(int position)
    {
        return folders.get(position);
    }

    public long getItemId(int position)
    {
        return 0L;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_folder_image, null);
        }
        FolderViewHolder viewHolder = getViewHolder(convertView);
        ImageFolder folder = folders.get(position);
        viewHolder.nameView.setText(folder.getName());
        // A null count hides the label entirely; otherwise the label is the number plus a suffix,
        // so 12 gives "12张".
        if (folder.getCount() == null) {
            viewHolder.countView.setVisibility(View.GONE);
        } else {
            viewHolder.countView.setText(folder.getCount() + "张");
            viewHolder.countView.setVisibility(View.VISIBLE);
        }
        // The tick is hidden in the else branch because a recycled row may still show the previous
        // folder's tick.
        if (folder.isAll()) {
            viewHolder.tickView.setImageResource(R.drawable.skin_tick_orange);
            viewHolder.tickView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tickView.setVisibility(View.GONE);
        }
        Glide.with(activity).load(new File(folder.getCoverPath())).placeholder(R.drawable.default_picture_medium).centerCrop().into(viewHolder.coverView);

        return convertView;
    }

}
