package com.zenvolio.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

import java.util.ArrayList;

class InfoImageAdapter extends BaseAdapter{
    /**
     * This holds the caller's list by reference, not a copy, so changes made to it appear after
     * notifyDataSetChanged.
     */
    private ArrayList<String> imagePaths;
    /**
     * getView reads this on every bind, so a change shows only once the list is redrawn.
     */
    private boolean deleteMode;
    final WriteCirCleAnnouncementActivity activity;

    public InfoImageAdapter  (WriteCirCleAnnouncementActivity activity, ArrayList imagePaths){
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    /**
     * Caching the holder in the tag means findViewById runs only once per inflated view.
     */
    private InfoImageHolder getHolder(View view) {
        InfoImageHolder imageHolder;
        Object obj = view.getTag();
        if (obj == null) {
            imageHolder = new InfoImageHolder(this,view);
            view.setTag(imageHolder);
        } else {
            imageHolder = (InfoImageHolder)obj;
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

        InfoImageHolder imageHolder = getHolder(view);
        String path = this.imagePaths.get(position);

        if (path.equals("flag_item_image_add")){
            // The add-photo look comes from the placeholder drawable, since no real image is
            // loaded.
            Glide.with(activity).load("").placeholder(R.drawable.write_info_add_photo_selector).centerCrop().into(imageHolder.photoView);
        }else {
            if(!path.startsWith("http://") && !path.startsWith("https://")){
                path = "file://" + path;
            }else {
                path = CommonUtils.transformImageUrlBySize(path, 70.0F, 70.0F);
            }
            Glide.with(activity).load(path).placeholder(R.color.default_img).centerCrop().into(imageHolder.photoView);
        }
        // path may have been rewritten above, but the marker itself is never rewritten, so this
        // check still finds the add tile.
        if (deleteMode && !path.equals("flag_item_image_add")){
            imageHolder.deleteView.setVisibility(View.VISIBLE);
        }else {
            imageHolder.deleteView.setVisibility(View.GONE);
        }
        return view;
    }

}
