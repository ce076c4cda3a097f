/*
 * List adapter for team bonus bills on TeamIncomeBonusDetailActivity. getView inflates
 * item_income_team rows with a TeamIncomeBonusViewHolder tag, and bindView fills them: the bonus
 * amount as HTML with the figure colored, a status label chosen by the bill's status code, and the
 * issue time when one is set.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.bean.shopping.BonusBill;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app880.R;

import java.util.Date;
import java.util.List;

class TeamIncomeBonusAdapter extends BaseListAdapter<BonusBill> {

    TeamIncomeBonusDetailActivity activity;

    public TeamIncomeBonusAdapter(TeamIncomeBonusDetailActivity activity, Context context, List<BonusBill> items) {
        super(context, items);
        this.activity = activity;
    }

    /**
     * Wraps text in a font element colored #ff5350 so that, after Html.fromHtml, only the amount
     * such as ￥12.5 appears in that color while the team_bonus label keeps the view's color.
     */
    private String colorText(String text){
        String color = "#ff5350";
        StringBuilder sb = new StringBuilder();
        sb.append("<font color=\"")
                .append(color)
                .append("\">")
                .append(text)
                .append("</font>");
        return sb.toString();
    }

    private void bindView(TeamIncomeBonusViewHolder holder, int position){
        final BonusBill item = getItem(position);
        holder.moneyText.setText(
                Html.fromHtml(activity.getString(R.string.team_bonus)
                        +colorText(
                        "￥" + item.getBonus())));

        // Codes 0 and 1 both show enter_account in gray, 2 shows processing, 3 unbind_account in
        // red, 4 refund; any other code shows unknown and leaves the text color unchanged.
        switch (item.getStatus()){
            case 0:
                holder.statusText.setText(activity.getString(R.string.enter_account));
                holder.statusText.setTextColor(activity.getResources().getColor(R.color.business_gray_text));
                holder.statusText.setOnClickListener(null);
                break;
            case 1:
                holder.statusText.setText(activity.getString(R.string.enter_account));
                holder.statusText.setTextColor(activity.getResources().getColor(R.color.business_gray_text));
                holder.statusText.setOnClickListener(null);
                break;
            case 2://PROCESSING
                holder.statusText.setText(activity.getString(R.string.processing));
                holder.statusText.setTextColor(activity.getResources().getColor(R.color.business_gray_text));
                holder.statusText.setOnClickListener(null);
                break;
            case 3:
                holder.statusText.setText(activity.getString(R.string.unbind_account));
                holder.statusText.setTextColor(activity.getResources().getColor(R.color.business_red));
                break;
            case 4://REFUND
                holder.statusText.setText(activity.getString(R.string.refund));
                holder.statusText.setTextColor(activity.getResources().getColor(R.color.business_gray_text));
                holder.statusText.setOnClickListener(null);
                break;
            default:
                holder.statusText.setText(activity.getString(R.string.unknown));
                holder.statusText.setOnClickListener(null);
                break;
        }

        // A null or zero send time hides the time line; otherwise it shows issued_time followed by
        // the time formatted with dateMinuteFormat.
        if(item.getSendTime() != null && item.getSendTime() != 0){
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(
                    activity.getString(R.string.issued_time) + TimeFormat.dateMinuteFormat.format(new Date(item.getSendTime())));
        }else{
            holder.timeText.setVisibility(View.GONE);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_income_team, parent, false);
            convertView.setTag(new TeamIncomeBonusViewHolder(activity, convertView));
        }
        // Binding runs on every call, new or recycled row, so the text fields are rewritten each
        // time.
        bindView((TeamIncomeBonusViewHolder) convertView.getTag(), position);
        return convertView;
    }
}
