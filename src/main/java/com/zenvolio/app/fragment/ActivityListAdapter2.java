/*
 * Binds a list of ActivityInfo records to list rows for the feed shown by a BaseFeedListFragment.
 * The owner fragment supplies the profile being viewed (recommendId, userSex) and the host
 * activity used to look up the signed-in role. getView compares these to label each row as
 * published or joined, either by the viewer or by the profile's owner. Rows are built through
 * ItemViewHolder so an inflated view is reused. The list is held by reference and is replaced or
 * extended through the mutators, which leave change notification to the caller.
 */
package com.zenvolio.app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.ActivityInfo;
import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app880.R;

import java.util.Date;
import java.util.List;

class ActivityListAdapter2 extends BaseAdapter {
    /**
     * Source of recommendId (the role whose feed this is), userSex and the activity whose bind id
     * selects the signed-in role.
     */
    final BaseFeedListFragment owner;
    private List<ActivityInfo> activities;
    private LayoutInflater inflater;
    private android.support.v4.app.Fragment fragment;

    public ActivityListAdapter2(BaseFeedListFragment owner, android.support.v4.app.Fragment fragment,
                                List<ActivityInfo> activities) {
        this.owner = owner;
        this.activities = activities;
        // The inflater comes from the fragment's activity at construction, so the fragment must be
        // attached when the adapter is created.
        this.inflater = fragment.getActivity().getLayoutInflater();
        this.fragment = fragment;
    }

    /**
     * Builds a repeat-days label from a seven-bit mask: a fixed prefix, then one character per set
     * bit from bit 0 to bit 6. For code 5 (bits 0 and 2) the result is the prefix followed by the
     * first and third characters. Bits above 6 are ignored.
     */
    private String formatWeekDays(int code){
        StringBuilder builder = new StringBuilder();
        builder.append("每周");
        // Any mask with all seven low bits set, such as 127 or 255, returns the single every-day
        // label instead, without the prefix.
        if ((code&127) == 127){
            return "每天";
        }

        if ((code&1) == 1){
            builder.append("\u4E00");
        }
        if ((code&2) == 2){
            builder.append("\u4E8C");
        }
        if ((code&4) == 4){
            builder.append("\u4E09");
        }
        if ((code&8) == 8){
            builder.append("\u56DB");
        }
        if ((code&16) == 16){
            builder.append("\u4E94");
        }
        if ((code&32) == 32){
            builder.append("\u516D");
        }
        if ((code&64) == 64){
            builder.append("\u65E5");
        }
        return builder.toString();
    }

    public List<ActivityInfo> getActivities() {
        return activities;
    }

    /**
     * Removal matches with equals on ActivityInfo; a null list is left as it is.
     */
    public void removeActivity(ActivityInfo a) {
        if (activities != null) {
            activities.remove(a);
        }
    }

    /**
     * When no list is held yet, the given list is adopted by reference; otherwise its items are
     * appended. None of these mutators calls notifyDataSetChanged, so the caller must call it for
     * the rows to refresh.
     */
    public void addActivities(List<ActivityInfo> ads) {
        if (activities == null) {
            activities = ads;
        } else {
            activities.addAll(ads);
        }
    }

    public void setActivities(List<ActivityInfo> ads) {
        activities = ads;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return activities == null ? 0 : activities.size();
    }

    @Override
    public Object getItem(int position) {
        return activities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id does not stay with its item across inserts or removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActivityInfo activityInfo = (ActivityInfo) getItem(position);
        // The signed-in role is looked up for each row. Comparing its id with owner.recommendId
        // decides whether labels speak in the first person or use the pronoun below.
        UserRole currentUserRole = AppApplication.getCurrentUserRole(owner.activity.getBindIid());
        String description = "";
        String zhe = "";
        // userSex 1 picks one pronoun; any other value, including 0, picks the other.
        if (owner.userSex == 1)
            zhe = "他";
        else
            zhe = "她";
        ItemViewHolder holder;
        // A row is inflated only when ListView offers no recycled view; the holder kept in the tag
        // avoids repeated findViewById calls on reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_entry_form, parent, false);
            holder = new ItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }

        // Types 1 and 2 are treated alike and type 3 gets its own labels. For any other type,
        // description stays empty and the hint and time views are not set in this call.
        if (activityInfo.getActivityType().intValue() == 1 || activityInfo.getActivityType().intValue() == 2) {
            // A leader id equal to the profile's role means that role published the activity;
            // otherwise the role joined it.
            if (activityInfo.getLeaderRid() == owner.recommendId) {
                description = owner.recommendId == currentUserRole.getId() ? "我发布的活动" : zhe + "发布的活动";
            } else {
                description = owner.recommendId == currentUserRole.getId() ? "我参加的活动" : zhe + "参加的活动";
            }

            // Zero sign-ups gets its own message rather than a count of 0.
            if (activityInfo.getJoinNumber() == 0) {
                holder.hintView.setText("暂时没有人报名");
            } else {
                holder.hintView.setText("已有" + activityInfo.getJoinNumber().toString() + "人报名");
            }
            // Subtype 2 on the leader's own feed shows the repeat weekdays from subTag; elsewhere
            // it shows the start date without a time. Other subtypes show both date and time.
            if (activityInfo.getSubType() == 2) {
                if (activityInfo.getLeaderRid() == owner.recommendId) {
                    // nullToDefault turns a missing subTag into a number so that intValue() can be
                    // called.
                    String time = formatWeekDays(CommonUtils.nullToDefault(activityInfo.getSubTag()).intValue());
                    holder.timeView.setText("开始时间：" + time);
                } else {
                    holder.timeView.setText("开始时间：" + TimeFormat.monthDayWeekAltFormat.format(new Date(activityInfo.getStartTime())));
                }

            } else {
                holder.timeView.setText("开始时间：" + TimeFormat.monthDayWeekTimeFormat.format(new Date(activityInfo.getStartTime())));
            }
        } else if (activityInfo.getActivityType().intValue() == 3) {
            if (activityInfo.getLeaderRid() == owner.recommendId) {
                description = owner.recommendId == currentUserRole.getId() ? "我发布的约伴" : zhe + "发布的约伴";
            } else {
                description = owner.recommendId == currentUserRole.getId() ? "我参加的约伴" : zhe + "参加的约伴";
            }
            String type = "";
            // mateTags is compared as a string with the constant first. A null tag therefore falls
            // through to the catch-all label, like any unknown code such as "5".
            if ("1".equals(activityInfo.getMateTags())) {
                type = "聚餐";
            } else if ("2".equals(activityInfo.getMateTags())) {
                type = "KTV";
            } else if ("3".equals(activityInfo.getMateTags())) {
                type = "户外";
            } else if ("4".equals(activityInfo.getMateTags())) {
                type = "电影";
            } else {
                type = "其他";
            }
            holder.hintView.setText("约伴类型：" + type);
            holder.timeView.setText("约伴时间：" + TimeFormat.monthDayWeekTimeFormat.format(new Date(activityInfo.getStartTime())));
        }

        // Status 1 shows the running look; every other status is shown as ended.
        if (activityInfo.getActivityStatus() == 1) {
            holder.runText.setText("正在进行中");
            holder.runIcon.setBackgroundResource(R.drawable.ball_icon);
            holder.runLayout.setBackgroundResource(R.drawable.shape_activity_icon);
        } else {
            holder.runText.setText("活动已结束");
            holder.runIcon.setBackgroundResource(R.drawable.ball_icon_gray);
            holder.runLayout.setBackgroundResource(R.drawable.shape_gray_icon);
        }

        holder.typeView.setText(description);
        String title = activityInfo.getTitle();
        holder.titleView.setText(title);
        String poster = activityInfo.getPoster();
        // Only the first #-separated segment is loaded: "a.jpg#b.jpg" gives "a.jpg", and a string
        // without # is kept whole.
        poster = poster.split("#")[0];
        // Loading through the fragment ties the Glide request to the fragment's lifecycle.
        Glide.with(fragment).load(poster).placeholder(R.drawable.default_picture).centerCrop().into(holder.imageView);
        return convertView;
    }

}
