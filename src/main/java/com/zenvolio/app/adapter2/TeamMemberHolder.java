/*
 * Finds the avatar, nickname, order count, sales and label views of a team member row once, when
 * the row is inflated. When the owning adapter's type is 2 it also hides iv_right. That check runs
 * only here, so a row keeps the choice for as long as the holder lives.
 */
package com.zenvolio.app.adapter2;

import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.view.CircleImageView;
import com.zenvolio.app880.R;

class TeamMemberHolder {
    final TeamMemberAdapter adapter;
    CircleImageView avatar;
    TextView nickname;
    TextView orderCount;
    TextView sales;
    TextView label;

    TeamMemberHolder(TeamMemberAdapter adapter, View view) {
        this.adapter = adapter;
        avatar = (CircleImageView) view.findViewById(R.id.iv_user_img);
        nickname = (TextView) view.findViewById(R.id.tv_user_name);
        orderCount = (TextView) view.findViewById(R.id.tv_sale_order_num);
        sales = (TextView) view.findViewById(R.id.tv_sales);
        label = (TextView) view.findViewById(R.id.tv_user_label);
        if(adapter.type==2){
            view.findViewById(R.id.iv_right).setVisibility(View.GONE);
        }
    }
}
