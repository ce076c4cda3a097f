/*
 * List adapter for unpaid sign-ups that reuses a view holder for each row. Every row shows a red
 * pay-now label, the title, the sign-up count, the paid price, a start-time text and the first
 * poster image. The start-time text depends on the item's subtype and on whether the current role
 * leads it.
 */
package com.zenvolio.app.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.NeedPayInfo;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app880.R;

import java.util.Date;
import java.util.List;

class NeedPayAdapter extends BaseListAdapter<NeedPayInfo> {
    final NeedPayListFragment parent;

    public NeedPayAdapter(NeedPayListFragment parent, Context c, List list) {
        super(c, list);
        this.parent = parent;
    }

    /**
     * Turns a seven-bit weekday mask, bit 0 Monday through bit 6 Sunday, into text, and higher
     * bits are ignored. For example, 0x05 gives 每周一三, while both 0x7f and 0xff give 每天. A mask of
     * 0 gives just 每周.
     */
    private String formatWeekdays(int weekdays) {
        StringBuilder builder = new StringBuilder();
        builder.append("每周");
        if ((weekdays & 0x7f) == 0x7f) {
            return "每天";
        } else {
            if ((weekdays & 0x1) == 0x1) {
                builder.append("一");
            }
            if ((weekdays & 0x2) == 0x2) {
                builder.append("二");
            }
            if ((weekdays & 0x4) == 0x4) {
                builder.append("三");
            }
            if ((weekdays & 0x8) == 0x8) {
                builder.append("四");
            }
            if ((weekdays & 0x10) == 0x10) {
                builder.append("五");
            }
            if ((weekdays & 0x20) == 0x20) {
                builder.append("六");
            }
            if ((weekdays & 0x40) == 0x40) {
                builder.append("日");
            }
        }
        return builder.toString();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NeedPayInfo item = getItem(position);
        final ItemViewHolder viewHolder;
        // A new row is inflated and tagged with its holder only when the list offers no recycled
        // view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_entry_form, parent, false);
            viewHolder = new ItemViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ItemViewHolder) convertView.getTag();
        }

        viewHolder.runText.setText("立即付款");
        viewHolder.runText.setTextColor(context.getResources().getColor(R.color.red));
        viewHolder.runIcon.setBackgroundResource(R.drawable.ball_icon);
        viewHolder.runLayout.setBackgroundResource(R.drawable.shape_activity_icon);
        viewHolder.titleView.setText(item.getInfo().getTitle());
        viewHolder.hintView.setText("报名" + item.getNum().toString() + "人");
        viewHolder.typeView.setText("实付 ￥" + item.getPrice());
        viewHolder.timeView.setText("开始时间：" + TimeFormat.monthDayWeekAltFormat.format(new Date(item.getInfo().getStartTime())));
        // Subtype 2 rows show the weekday pattern from subTag only to the leader, compared by long
        // value rather than Long identity; other users see a date. Every other subtype uses the
        // format that includes the time.
        if (item.getInfo().getSubType() == 2) {
            if (item.getInfo().getLeaderRid().longValue() == AppApplication.getCurrentUserRole(this.parent.activity.getBindIid()).getId().longValue()) {
                viewHolder.timeView.setText("开始时间：" + formatWeekdays(CommonUtils.nullToDefault(item.getInfo().getSubTag())));
            } else {
                viewHolder.timeView.setText("开始时间：" + TimeFormat.monthDayWeekAltFormat.format(new Date(item.getInfo().getStartTime())));
            }
        } else {
            viewHolder.timeView.setText("开始时间：" + TimeFormat.monthDayWeekTimeFormat.format(new Date(item.getInfo().getStartTime())));
        }
        // The poster field can hold several entries separated by '#', and only the first is
        // loaded, so "a.jpg#b.jpg" loads a.jpg.
        Glide.with(context).load(item.getInfo().getPoster().split("#")[0]).placeholder(R.drawable.default_picture).centerCrop().into(viewHolder.imageView);
        return convertView;
    }
}
