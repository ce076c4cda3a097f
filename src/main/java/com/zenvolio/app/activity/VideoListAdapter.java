/*
 * Adapts LiveListActivity's videos to the list with three row types: 0 for a missing or unreadable
 * item, shown as an empty View; 1 for a live video, inflated from item_video_notlive with streamer
 * avatar, a screen-wide cover and a watching count; 2 for a recorded video, inflated from
 * item_video_live with a small cover and shooting time. getView creates a view and
 * VideoItemViewHolder once per recycled row, stores the holder as the view's tag, and rebinds
 * fields by type on every call. The list comes from setVideos, and getCount reports 0 until it is
 * set.
 */
package com.zenvolio.app.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenvolio.app.bean.Video;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.Date;
import java.util.List;

class VideoListAdapter extends BaseAdapter {

    final LiveListActivity activity;

    /**
     * Held by reference: VideoListResponseListener passes activity.videos here, so later changes
     * to that list appear after notifyDataSetChanged.
     */
    private List<Video> videos;

    VideoListAdapter(LiveListActivity activity) {
        this.activity = activity;
    }

    public void setVideos(List<Video> list) {
        this.videos = list;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns (0, 1, 2) so ListView keeps a separate
        // recycle pool for each type.
        return 3;
    }

    @Override
    public int getCount() {
        // A list never set yields 0 rows, so getView and getItem are not called for it.
        return videos == null ? 0 : videos.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws on a null list or out-of-range position; getItemViewType catches that and maps it
        // to type 0.
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when videos are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        try {
            Video body = (Video) getItem(position);
            // Example: a null entry gives 0, a live video gives 1, a recorded one gives 2; any
            // exception while reading also falls back to 0.
            return body == null ? 0 : (body.isLive() ? 1 : 2);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The type picks both the layout a new row inflates and the binding branch run below;
        // ListView only hands back a convertView created for the same type.
        int type = getItemViewType(position);
        VideoItemViewHolder holder = null;


        if (convertView == null) {//还没有创建视图给他
            // Type 0 gets a bare View and no holder; holder stays null and neither binding branch
            // below runs for it.
            if(type==0){
                convertView=new View(parent.getContext());
            }else if(type==1) {//直播
                holder = new VideoItemViewHolder();
                // Live rows fill playerHeadView but not timeView.
                convertView = View.inflate(parent.getContext(), R.layout.item_video_notlive, null);
                holder.playerHeadView = (ImageView) convertView
                        .findViewById(R.id.player_head_img);
                holder.coverImage = (ImageView) convertView
                        .findViewById(R.id.video_image);
                holder.playerNameView = (TextView) convertView
                        .findViewById(R.id.player_name);
                holder.titleView = (TextView) convertView
                        .findViewById(R.id.title);
                holder.viewerCountView = (TextView) convertView
                        .findViewById(R.id.viewer_count);
                holder.addressView = (TextView) convertView
                        .findViewById(R.id.address);
                convertView.setTag(holder);// 将内部封装的数据保存到view视图中
            }else if(type==2){//录播
                holder = new VideoItemViewHolder();
                // Recorded rows fill timeView but leave playerHeadView null, so the type 2 binding
                // never touches a head image.
                convertView = View.inflate(parent.getContext(), R.layout.item_video_live, null);
                holder.coverImage = (ImageView) convertView
                        .findViewById(R.id.video_image);
                holder.timeView = (TextView) convertView
                        .findViewById(R.id.time);
                holder.coverImage = (ImageView) convertView
                        .findViewById(R.id.video_image);
                holder.playerNameView = (TextView) convertView
                        .findViewById(R.id.player_name);
                holder.titleView = (TextView) convertView
                        .findViewById(R.id.title);
                holder.viewerCountView = (TextView) convertView
                        .findViewById(R.id.viewer_count);
                holder.addressView = (TextView) convertView
                        .findViewById(R.id.address);
                convertView.setTag(holder);// 将内部封装的数据保存到view视图中
            }
        } else {// 已经创建过视图了，无需再次创建，复用即可
            // For types 1 and 2 the tag is the holder set at creation; a type 0 row's tag is null,
            // and no branch below reads it.
            holder = (VideoItemViewHolder) convertView.getTag();
        }

        if (type==1) {//正在直播
            Video video = (Video)getItem(position);

            // The head avatar comes from the video's image path at 22.6 by 22.6, cross-fades in
            // over default_circle_head_image and is clipped by AvatarTransformation.
            Glide
                    .with(activity)
                    .load(
                            CommonUtils.transformImageUrlBySize(
                                    video.getImgPath(), 22.6f,22.6f))
                    .placeholder(R.drawable.default_circle_head_image).crossFade()
                    .transform(new AvatarTransformation(activity))
                    .into(holder.playerHeadView);

            // Example: 12 plays gives "12人在看".
            holder.viewerCountView.setText(video.getPlayTimes() + "人在看");

            // The cover is requested at full screen width by 168.6 dp converted to pixels, then
            // center-cropped.
            Glide
                    .with(activity)
                    .load(
                            CommonUtils.transformImageUrlBySize(
                                    video.getCover(),
                                    ScreenUtils.getScreenWidth(),
                                    ScreenUtils.dpToPx(168.6f)))
                    .placeholder(R.drawable.video_live_img_default).centerCrop()
                    .into(holder.coverImage);

            holder.titleView.setText(video.getTitle());
            holder.playerNameView.setText(video.getNickname());

            // A null or empty area id falls back to the fixed text 火星, so a recycled row never
            // keeps the previous row's address.
            if(!TextUtils.isEmpty(video.getAreaId())){
                holder.addressView.setText(video.getAreaId());
            }else {
                holder.addressView.setText("火星");
            }
        } else if(type==2){//录播
            Video video = (Video) getItem(position);
            // Example: 5 plays gives "5人看过".
            holder.viewerCountView.setText(video.getPlayTimes() + "人看过");
            // The cover is requested at 101 by 76 and center-cropped over video_list_img_default.
            Glide
                    .with(activity)
                    .load(
                            CommonUtils.transformImageUrlBySize(
                                    video.getCover(),
                                    101.0f, 76.0f)).placeholder(R.drawable.video_list_img_default)
                    .centerCrop().into(holder.coverImage);

            holder.titleView.setText(video.getTitle());
            // The name line appends the shooting time: getTimestamp is read as epoch milliseconds
            // and formatted with TimeFormat.dateMinuteFormat.
            holder.playerNameView.setText(video.getNickname() + "拍摄于"
                    + TimeFormat.dateMinuteFormat.format(new Date(video.getTimestamp())));
            if(!TextUtils.isEmpty(video.getAreaId())){
                holder.addressView.setText(video.getAreaId());
            }else {
                holder.addressView.setText("火星");
            }
        }
        // Type 0 rows are returned unbound.
        return convertView;
    }
}
