/*
 * Builds the rows of a member list from JoinMate items: name, optional label, optional phone with
 * a call icon, and an avatar with a sex badge. Rows are recycled through a holder kept in the
 * view's tag, and taps on the call icon go to the activity.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.JoinMate;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app.view.CircleImageView;
import com.zenvolio.app880.R;

import java.util.List;

class JoinMateAdapter extends ArrayAdapter<JoinMate> {

    final ActivityActivitiyerListActivity activity;

    /**
     * The raw list goes to ArrayAdapter, which serves the items returned by getItem.
     */
    public JoinMateAdapter(ActivityActivitiyerListActivity activity, Context context, int resource, List objects) {
        super(context, resource, objects);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolderBase viewHolder;
        if (convertView == null) {
            // New rows reuse CommentViewHolderBase, mapping its fields to this layout: contentView
            // to the phone text, badgeView to the call icon, container to its divider, nameView to
            // tvSex and dateView to the label.
            convertView = activity.mLayoutInflater.inflate(R.layout.item_sign_up_member, null);
            viewHolder = new CommentViewHolderBase();
            viewHolder.contentView = (TextView) convertView.findViewById(R.id.tvPhoneNumber);
            viewHolder.avatarView = (CircleImageView) convertView.findViewById(R.id.ivAvatar);
            viewHolder.badgeView = (ImageView) convertView.findViewById(R.id.ivCall);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.tvName);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tvSex);
            viewHolder.container = convertView.findViewById(R.id.callDivider);
            viewHolder.dateView = (TextView) convertView.findViewById(R.id.tv_user_label);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (CommentViewHolderBase) convertView.getTag();
        }

        JoinMate joinMate = getItem(position);


        viewHolder.titleView.setText(joinMate.getName());

        // The label view is hidden when the label is null or empty and shown otherwise, so a
        // recycled row is reset either way.
        if (TextUtils.isEmpty(joinMate.getLabel())) {
            viewHolder.dateView.setVisibility(View.GONE);
        } else {
            viewHolder.dateView.setVisibility(View.VISIBLE);
            viewHolder.dateView.setText(joinMate.getLabel());
        }
        if (!TextUtils.isEmpty(joinMate.getPhone())) {
            viewHolder.contentView.setVisibility(View.VISIBLE);
            viewHolder.badgeView.setVisibility(View.VISIBLE);
            viewHolder.container.setVisibility(View.VISIBLE);
            viewHolder.contentView.setText("手机号码:" + joinMate.getPhone());
            // The phone number is stored as the icon's tag so the activity's click handler can
            // read it from the clicked view.
            viewHolder.badgeView.setTag(joinMate.getPhone());
            viewHolder.badgeView.setOnClickListener(activity);
        } else {
            // This branch hides views and the other branch makes them visible again, so a
            // recycled row does not keep them hidden.
            viewHolder.contentView.setVisibility(View.GONE);
            viewHolder.badgeView.setVisibility(View.GONE);
            viewHolder.container.setVisibility(View.GONE);
        }


        // A sex value of 1 picks the man badge; any other value, including 0, picks the woman
        // badge.
        viewHolder.avatarView.setDrawableRightBottomResource(joinMate.getSex() == 1 ? R.drawable.user_man : R.drawable.user_woman);
        // The image URL is sized to avatar_size_member pixels in both dimensions before Glide
        // loads it with the avatar transformation.
        Glide.with(activity)
                .load(CommonUtils.transformImageUrl(joinMate.getHead(), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_member)
                        , activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_member)))
                .bitmapTransform(new AvatarTransformation(activity))
                .into(viewHolder.avatarView);

        return convertView;
    }
}
