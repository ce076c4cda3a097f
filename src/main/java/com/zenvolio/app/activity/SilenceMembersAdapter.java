/*
 * Lists silenced members for CircleSettingForbidActivity. Each row shows avatar, nickname and
 * remaining silence time. The row's unlock button runs SilenceUnlockClickListener for that member,
 * which asks the activity to lift the silence.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.SilenceMember;
import com.zenvolio.app.adapter.BaseListAdapter;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.List;

class SilenceMembersAdapter extends BaseListAdapter<SilenceMember> {

    final CircleSettingForbidActivity activity;

    public SilenceMembersAdapter(CircleSettingForbidActivity activity, Context context, List list) {
        super(context, list);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SilenceMemberViewHolder holder;
        // Only a fresh row is inflated and given a holder; the holder is then read back from the
        // tag for both new and recycled rows.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.circle_member_for_chat_item, null);
            holder = new SilenceMemberViewHolder(convertView);
            convertView.setTag(holder);
        }
        holder = (SilenceMemberViewHolder) convertView.getTag();
        SilenceMember item = getItem(position);
        Glide.with(context).load(CommonUtils.transformImageUrl(item.getRole().getImgPath(), context
                .getResources().getDimensionPixelSize(R.dimen.avatar_size_small), context
                .getResources().getDimensionPixelSize(R.dimen.avatar_size_small)))
                .placeholder(R.drawable.default_avatar120).transform(new AvatarTransformation(context))
                .into(holder.avatar);

        holder.name.setText(item.getRole().getNickname());
        // The remaining time is formatted by TimeFormat.formatElapsedDhm and followed by a suffix
        // saying the silence ends after that time.
        holder.time.setText(TimeFormat.formatElapsedDhm(item.getRemainTime().longValue()) + "后解除禁言");
        // The listener is rebound on every call so that a recycled row unlocks its current member,
        // not the previous one.
        holder.unlockButton.setOnClickListener(new SilenceUnlockClickListener(this, item));
        return convertView;
    }
}
