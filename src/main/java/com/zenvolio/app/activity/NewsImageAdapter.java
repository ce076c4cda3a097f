/*
 * Supplies rows for the news editor's image list from path strings, with "flag_item_image_add" as
 * the add-photo tile. getView reuses or inflates a row, takes its NewsImageHolder from the view
 * tag, and loads each entry with Glide as a local File. Entries are not checked for URLs, so every
 * entry other than the marker is read as a file system path. In delete mode every image row shows
 * the delete badge, but the add tile never does.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.zenvolio.app880.R;

import java.io.File;
import java.util.ArrayList;

class NewsImageAdapter extends BaseAdapter {
    /**
     * This holds the caller's list by reference, so edits made there show after
     * notifyDataSetChanged.
     */
    private ArrayList<String> imagePaths;
    private boolean deleteMode;
    final WriteNewsInfoActivity activity;

    public NewsImageAdapter  (WriteNewsInfoActivity activity, ArrayList imagePaths){
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    /**
     * A freshly inflated view has a null tag, which leads to creating a holder and storing it on
     * the view.
     */
    private NewsImageHolder getHolder(View view) {
        NewsImageHolder imageHolder= (NewsImageHolder) view.getTag();
        if (imageHolder == null) {
            imageHolder = new NewsImageHolder(this,view);
            view.setTag(imageHolder);
        }
        return imageHolder;
    }

    public String getPath(int position){
        return this.imagePaths.get(position);
    }

    public void setDeleteMode(boolean deleteMode){
        this.deleteMode = deleteMode;
    }

    public boolean isDeleteMode(){
        return this.deleteMode;
    }

    @Override
    public int getCount() {
        return this.imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        return getPath(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null){
            view = activity.mLayoutInflater.inflate(R.layout.item_write_info_list,null);
        }

        NewsImageHolder imageHolder = getHolder(view);
        String path = this.imagePaths.get(position);

        if (path.equals("flag_item_image_add")){
            Glide.with(activity).load("").placeholder(R.drawable.write_info_add_photo_selector).centerCrop().into(imageHolder.photoView);
        }else {
            // Wrapping the path in a File makes Glide read the image straight from disk, e.g.
            // "/sdcard/a.jpg".
            Glide.with(activity).load(new File(path)).placeholder(R.color.default_img).centerCrop().into(imageHolder.photoView);
        }
        if (deleteMode && !path.equals("flag_item_image_add")){
            imageHolder.deleteView.setVisibility(View.VISIBLE);
        }else {
            imageHolder.deleteView.setVisibility(View.GONE);
        }
        return view;
    }

}
