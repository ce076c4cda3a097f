/*
 * Lists team members with their sales total, order count, avatar, nickname, optional label and a
 * sex badge on the avatar. getView inflates a row and attaches a TeamMemberHolder only when no
 * view is recycled, and bindView then refills it. TeamMemberHolder reads the type passed to the
 * constructor and hides the iv_right view when it is 2.
 */
package com.zenvolio.app.adapter2;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.bean.shopping.BusinessUser;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.List;

public class TeamMemberAdapter extends BaseListAdapter<BusinessUser>{
    /**
     * Built once from the activity and shared by every avatar load.
     */
    private AvatarTransformation avatarTransform;
    int type;

    public TeamMemberAdapter(Activity activity, List<BusinessUser> users,int type) {
        super(activity, users);
        avatarTransform = new AvatarTransformation(activity);
        this.type = type;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.iteam_team_members, viewGroup, false);
            view.setTag(new TeamMemberHolder(this,view));
        }
        bindView((TeamMemberHolder) view.getTag(),position);
        return view;
    }

    /**
     * Wraps the text in a font tag for Html.fromHtml; for example, wrapColor("12") gives <font
     * color="#ff5350">12</font>.
     */
    private String wrapColor(String param) {
        StringBuilder sb = new StringBuilder();
        sb.append("<font color=\"");
        sb.append("#ff5350");
        sb.append("\">");
        sb.append(param);
        sb.append("</font>");
        return sb.toString();
    }

    void bindView(TeamMemberHolder holder,int position) {
        BusinessUser firstModel =  getItem(position);
        // Only the amounts are coloured; the surrounding labels keep the default text colour.
        String tag = "销售额 " + wrapColor("￥" + firstModel.getTotalSales());
        holder.sales.setText(Html.fromHtml(tag));
        tag = "共 " + wrapColor(String.valueOf(firstModel.getTotalSalesNum())) + " 笔订单";
        holder.orderCount.setText(Html.fromHtml(tag));
        Glide.with(context) //传入Context
                .load(CommonUtils.transformImageUrlBySize(firstModel.getImg_path(),46,46))//待显示的图片
                .placeholder(R.drawable.default_avatar140)//占位图
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{avatarTransform})
                .into(holder.avatar);//显示图片的ImageView
        holder.nickname.setText(firstModel.getNickname());
        // A new listener on each bind captures the member now at this position and replaces the
        // one set for the row's earlier member.
        holder.avatar.setOnClickListener(new MemberClickListener(this,firstModel));

        // GONE removes the label's space when there is no label.
        if(TextUtils.isEmpty(firstModel.getLabel())){
            holder.label.setVisibility(View.GONE);
        }else{
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(firstModel.getLabel());
        }

        // Sex 1 shows the man badge; any other value shows the woman badge.
        holder.avatar.setDrawableRightBottomResource(firstModel.getSex()==1
                ?R.drawable.user_man:R.drawable.user_woman);

    }
}
