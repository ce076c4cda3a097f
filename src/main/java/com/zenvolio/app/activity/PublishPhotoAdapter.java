/*
 * Grid adapter for the publish screen's list of photo paths. Each getView builds a fresh cell and
 * attaches new click and long-click listeners bound to that path and position. The long-click
 * listener sets editMode, which is read both by the delete icons here and by PhotoClickListener.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenvolio.app880.R;

import java.util.List;

class PublishPhotoAdapter extends ArrayAdapter<String> {

    final FeedPublishActivity activity;

    /**
     * Shared with PhotoClickListener and PhotoLongClickListener; the shown code only ever sets it
     * to true.
     */
    boolean editMode = false;

    public PublishPhotoAdapter(FeedPublishActivity activity, Context context, int resource, List objects) {
        super(context, resource, objects);
        this.activity = activity;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String path = getItem(position);
        // convertView is not reused, so every call inflates a new layout.
        View view = activity.mLayoutInflater.inflate(R.layout.item_publish_circle, null);
        ImageView image = (ImageView) view.findViewById(R.id.ivImage);

        View delete = view.findViewById(R.id.ivDelete);
        delete.setVisibility(editMode?View.VISIBLE:View.GONE);

        image.setOnLongClickListener(new PhotoLongClickListener(this));
        image.setOnClickListener(new PhotoClickListener(this, path, position));

        // "addPhoto" is the entry that shows the add button
        if ("addPhoto".equals(path)) {
            Glide.with(activity).load("").placeholder(R.drawable.btn_send_add).centerCrop().into(image);
            // The delete icon stays hidden for the add entry even in edit mode.
            delete.setVisibility(View.GONE);
        } else {
            if(path.startsWith("http")){
                Glide.with(activity).load(path).centerCrop().into(image);
            }else {
                if (!path.startsWith("file")) {
                    path = "file://" + path;
                }
                Glide.with(activity).load(path).centerCrop().into(image);
            }
        }
        return view;
    }
}
