package com.zenvolio.app.view.videopicker;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app880.R;

import java.io.File;

/**
 * Grid of the video picker: the first cell records a new video, the others are the device's
 * videos with their first frame and length.
 */
class VideoPickerAdapter extends BaseAdapter {
    final VideoPickerActivity activity;
    private final LayoutInflater inflater;

    VideoPickerAdapter(VideoPickerActivity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return activity.videos.size() + 1;
    }

    /**
     * null for the record cell.
     */
    @Override
    public VideoItem getItem(int position) {
        return position == 0 ? null : activity.videos.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_video_picker, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.imageView);
        TextView text = (TextView) convertView.findViewById(R.id.durationTv);
        VideoItem item = getItem(position);
        if (item == null) {
            image.setImageResource(R.drawable.video_picker_record);
            text.setText("拍摄");
        } else {
            Glide.with(activity).load(Uri.fromFile(new File(item.path))).into(image);
            text.setText(TimeFormat.formatMinutesSeconds((int) (item.duration / 1000)));
        }
        return convertView;
    }
}
