/*
 * List adapter for the HLS upload screen, where each row shows one UploadItem's room cover, title
 * and upload state. Row views are recycled, and their widgets are cached in an UploadViewHolder
 * stored as the view tag. State comes from the activity's UploadService: the row for the room the
 * upload thread is working on shows progress or paused, rooms in its waiting list show waiting,
 * and all others show paused. The activity receives both row buttons' clicks, and the text views
 * are tagged with keys built from the room number.
 */
package com.zenvolio.app.video.hls;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.video.hls.upload.UploadService;
import com.zenvolio.app880.R;

import java.util.ArrayList;

public class HLSUploadAdapter extends BaseAdapter {


    HLSUploadActivity activity;
    LayoutInflater inflater;

    ArrayList<UploadItem> items;


    public HLSUploadAdapter(HLSUploadActivity activity, ArrayList<UploadItem> list) {
        this.activity = activity;
        this.items = list;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Reuses the holder stored on a recycled view. A freshly inflated view has no tag yet, so a
     * holder is built once and attached to it.
     */
    private UploadViewHolder getHolder(View view){
        UploadViewHolder holder = (UploadViewHolder) view.getTag();
        if (holder == null) {
            holder = new UploadViewHolder(this, view);
            view.setTag(holder);
        }
        return holder;
    }

    public UploadItem getUploadItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getUploadItem(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_upload_hls, null);
        }
        UploadViewHolder holder = getHolder(convertView);

        UploadItem item = getUploadItem(position);

        String roomNo = item.getRoom().getRoomNo();

        Glide.with(activity).load("file://"+item.getRoom().getCoverPath())
                .placeholder(R.drawable.video_list_img_default)
                .centerCrop()
                .into(holder.cover);
        holder.title.setText(item.getRoom().getTitle());
        // The speed label is reset on every bind, because a recycled row may still show another
        // room's speed.
        holder.speedText.setText("0KB/S");

        // This is the active row when the service is bound, queued is set, and the upload thread's
        // current room is this row's room. isPaused then chooses between a pause icon with a
        // visible progress bar and a start icon with an uploaded-percent label.
        if (activity.getUploadService() != null
                && UploadService.queued
                && activity.getUploadService().getUploadThread().getRoomNo().equals(roomNo)){

            if (!UploadService.isPaused()){

                LogHelper.log("HLSUploadAdapter", "正在上传");

                holder.startPauseImg.setImageResource(R.drawable.hls_upload_ic_pause_selector);
                holder.status.setText("正在上传...");
                holder.progressText.setText(item.getProgress()+"%");
                holder.progressBar.setVisibility(View.VISIBLE);

            } else {
                LogHelper.log("HLSUploadAdapter", "暂停上传...");

                holder.startPauseImg.setImageResource(R.drawable.hls_upload_ic_start_selector);
                holder.status.setText("暂停上传...");
                holder.progressText.setText("已上传"+item.getProgress()+"%");
                holder.progressBar.setVisibility(View.GONE);
            }

        } else {
            LogHelper.log("HLSUploadAdapter", "已暂停");

            holder.startPauseImg.setImageResource(R.drawable.hls_upload_ic_start_selector);
            holder.status.setText("已暂停");
            holder.progressText.setText("已上传"+item.getProgress()+"%");
            holder.progressBar.setVisibility(View.GONE);
        }

        // Runs after the status branch and overrides it. A room in the thread's waiting list that
        // is not the current room shows the pause icon and the waiting status. It keeps the
        // uploaded-percent text and the hidden progress bar from the paused branch.
        if (activity.getUploadService() != null
                && UploadService.queued
                && !roomNo.equals(activity.getUploadService().getUploadThread().getRoomNo())
                && activity.getUploadService().getUploadThread().getWaitingRoomNos().contains(roomNo)){

            holder.startPauseImg.setImageResource(R.drawable.hls_upload_ic_pause_selector);
            holder.status.setText("等待上传");
        }


        // The same activity listener serves both buttons on every row.
        holder.startPauseImg.setOnClickListener(activity);
        holder.deleteImg.setOnClickListener(activity);

        // Tags are reset on every bind because recycled views keep the previous room's tags; for
        // example, room A12 gives progressTvA12 and uploadSpeedTvA12.
        holder.progressText.setTag("progressTv"+roomNo);
        holder.speedText.setTag("uploadSpeedTv" + roomNo);

        return convertView;
    }
}
