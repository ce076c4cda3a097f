/*
 * Caches the money, time and status text views of one item_income_team row, found once at
 * inflation so TeamIncomeBonusAdapter can fill recycled rows without new lookups.
 */
package com.zenvolio.app.activity.shopping;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app880.R;

class TeamIncomeBonusViewHolder{

    TeamIncomeBonusDetailActivity activity;
    TextView moneyText;
    TextView timeText;
    TextView statusText;

    public TeamIncomeBonusViewHolder(TeamIncomeBonusDetailActivity activity, View convertView) {
        this.activity = activity;

        moneyText = (TextView) convertView.findViewById(R.id.tv_money);
        timeText = (TextView) convertView.findViewById(R.id.tv_time);
        statusText = (TextView) convertView.findViewById(R.id.tv_status);
    }
}
