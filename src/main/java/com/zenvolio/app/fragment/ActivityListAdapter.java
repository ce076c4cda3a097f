/*
 * Backs a list view of ActivityInfo items for an ActivityListFragment. The list is set, appended
 * to or trimmed through the public methods, and getView fills a recycled item_entry_form row
 * through its FeedNotifyViewHolder. Each row shows a type label, a hint and a time chosen by
 * activity type (1 or 2 for events, 3 for companion outings), a running or ended badge from the
 * status, the title, and the first poster image.
 */
package com.zenvolio.app.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.ActivityInfo;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app880.R;

import java.util.Date;
import java.util.List;

/**
 * 活动列表适配器
 */
class ActivityListAdapter extends BaseAdapter {
    /**
     * Owning fragment, which supplies the layout inflater, the weekday text and the Glide
     * lifecycle. Inside getView a local named activity shadows it, so there it is reached as
     * this.activity.
     */
    final ActivityListFragment activity;

    private List<ActivityInfo> activities;

    public List<ActivityInfo> getActivities() {
        return activities;
    }

    public void removeActivity(ActivityInfo activityInfo){
        if(activities != null)
            activities.remove(activityInfo);
    }

    /**
     * The first call keeps the passed list object itself, not a copy, so later addAll and
     * removeActivity calls change that caller's list.
     */
    public void addActivities(List<ActivityInfo> activities) {
        if(this.activities == null){
            this.activities = activities;
        }else{

            this.activities.addAll(activities);
        }
    }

    public void setActivities(List<ActivityInfo> activities) {
        this.activities = activities;
    }


    public ActivityListAdapter(ActivityListFragment activity, List activities) {
        this.activity = activity;
        this.activities = activities;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView and getItem are not reached before a list is
        // set.
        return activities == null ? 0 : activities.size();
    }

    @Override
    public Object getItem(int position) {
        return activities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when an earlier item is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActivityInfo activity = (ActivityInfo) getItem(position);

        FeedNotifyViewHolder holder;
        // A row is inflated and its holder stored as the view tag only when no recycled view is
        // offered; a recycled row reuses the holder in its tag.
        if (convertView == null) {
            convertView = this.activity.getActivity().getLayoutInflater().inflate(
                    R.layout.item_entry_form, parent, false);
            holder = new FeedNotifyViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FeedNotifyViewHolder) convertView.getTag();
        }


        /**活动*/
        if(activity.getActivityType() == 1||activity.getActivityType() == 2){

            holder.type.setText("活动");
            // A join count of 0 shows the nobody-signed-up text; a count such as 5 gives 已有5人报名.
            if(activity.getJoinNumber() == 0 ){
                holder.hint.setText("暂时没有人报名");
            }else{
                holder.hint.setText("已有" +activity.getJoinNumber().toString()+ "人报名");
            }

            // Sub type 2 shows a weekday built from the sub tag, with a null tag replaced through
            // CommonUtils.nullToDefault. Any other sub type formats the start time as month, day,
            // week and time.
            if(activity.getSubType() == 2 ){
                holder.time.setText("开始时间：" + this.activity.weekdayText(CommonUtils.nullToDefault(activity.getSubTag()).intValue()));
            }else{
                holder.time.setText("开始时间：" + TimeFormat.monthDayWeekTimeFormat.format(new Date(activity.getStartTime())));
            }

        }else if(activity.getActivityType() == 3){
            /**约伴*/

            if(activity.getMateNum() == 1){
                holder.type.setText("双人约伴");
            }else if(activity.getMateNum() == 2){
                holder.type.setText("多人约伴");
            }else{
                // Any mate count other than 1 or 2 falls back to the two-person label.
                holder.type.setText("双人约伴");
            }

            String type = "";

            // Tags 1 to 4 map to fixed labels. Any other value shows 其他, including null, because
            // the literal is the receiver of equals.
            if("1".equals(activity.getMateTags())){
                type = "聚餐";
            }else if("2".equals(activity.getMateTags())){
                type = "KTV";
            }else if("3".equals(activity.getMateTags())){
                type = "户外";
            }else if("4".equals(activity.getMateTags())){
                type = "电影";
            }else{
                type = "其他";
            }


            holder.hint.setText("约伴类型：" + type);

            holder.time.setText("约伴时间：" + TimeFormat.monthDayWeekTimeFormat.format(new Date(activity.getStartTime())));

        }else{
            /**不支持的*/
            holder.type.setText("不支持这种类型");

        }


        // Status 1 gives the in-progress text with the coloured drawables; any other status gives
        // the ended text with the gray ones.
        if(activity.getActivityStatus().intValue() == 1){

            holder.runText.setText("正在进行中");
            holder.runIcon.setBackgroundResource(R.drawable.ball_icon);
            holder.runLayout.setBackgroundResource(R.drawable.shape_activity_icon);
        }else{

            holder.runText.setText("活动已结束");
            holder.runIcon.setBackgroundResource(R.drawable.ball_icon_gray);
            holder.runLayout.setBackgroundResource(R.drawable.shape_gray_icon);
        }
        holder.title.setText(activity.getTitle());

        // Only the part of the poster before the first # is loaded, so "a.jpg#b.jpg" loads
        // "a.jpg".
        Glide.with(this.activity).load(activity.getPoster().split("#")[0])
                .placeholder(R.drawable.default_picture).centerCrop().into(holder.image);

        return convertView;
    }

}
