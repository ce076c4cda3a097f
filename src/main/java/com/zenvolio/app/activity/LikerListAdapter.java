/*
 * Binds each PraiseRole in the liker list to a recycled row: name, relative praise time, a sex
 * badge on the avatar and a Glide-loaded, circle-transformed avatar. When the activity's bind id
 * is 1000 and differs from the liker's iid, a world tag is shown as well. It is a follow button
 * when AppApplication has no role for that iid, and otherwise a label naming the source.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.PraiseRole;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.List;

class LikerListAdapter extends BaseListAdapter<PraiseRole> {

    final CommonLikerActivity activity;

    public LikerListAdapter(CommonLikerActivity activity, Context context, List list) {
        super(context, list);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is supplied; getHolder provides the holder
        // in both cases.
        if (convertView == null) {
            convertView = activity.mLayoutInflater.inflate(R.layout.item_goods_liker_list, null);
        }
        LikerViewHolder holder = activity.getHolder(convertView);
        PraiseRole role = getItem(position);
        holder.nicknameView.setText(role.getName());
        holder.timeView.setText(TimeFormat.formatRelativeDate(role.getPraiseTime()));
        // Sex 1 gets the male badge; every other value gets the female one.
        if (role.getSex() == 1) {
            holder.avatarView.setDrawableRightBottomResource(R.drawable.user_man);
        } else {
            holder.avatarView.setDrawableRightBottomResource(R.drawable.user_woman);
        }
        Glide.with(context)
                .load(CommonUtils.transformImageUrlBySize(role.getImgPath(),
                        36.67f, 36.67f))
                .placeholder(R.drawable.placeholder_circle)
                .bitmapTransform(new AvatarTransformation(context))
                .into(holder.avatarView);
        // Example: bind id 1000 with liker iid 5 shows the tag; bind id 1000 with iid 1000, or any
        // other bind id, hides it.
        if (activity.getBindIid() == 1000L && activity.getBindIid() != role.getIid()) {
            holder.worldTagView.setVisibility(View.VISIBLE);
            Drawable drawable;
            if (AppApplication.getRoleByInterest(role.getIid()) == null) {
                holder.worldTagView.setBackgroundResource(R.drawable.world_tag_add_bg_shape);
                holder.worldTagView.setTextColor(context.getResources().getColor(R.color.world_tag));
                holder.worldTagView.setText("关注‘" + role.getIname() + "’");
                drawable = context.getResources().getDrawable(
                        R.drawable.btn_add);
                // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
                // drawable's intrinsic size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
                holder.worldTagView.setOnClickListener(new LikerFollowClickListener(this, role));
            } else {
                // The listener is cleared because a recycled row may still hold a follow listener
                // from an earlier item.
                holder.worldTagView.setOnClickListener(null);
                holder.worldTagView.setBackgroundResource(R.drawable.world_tag_added_bg_shape);
                holder.worldTagView.setTextColor(context.getResources().getColor(R.color.white));
                holder.worldTagView.setText("来自‘" + role.getIname() + "’");
                drawable = context.getResources().getDrawable(
                        R.drawable.btn_source);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
            }
            holder.worldTagView.setCompoundDrawables(drawable, null,
                    null, null);

        } else {
            holder.worldTagView.setVisibility(View.GONE);
        }

        return convertView;
    }

}
