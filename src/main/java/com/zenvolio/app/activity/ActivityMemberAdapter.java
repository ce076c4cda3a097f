/*
 * Binds each JoinActivity sign-up record to a reusable list row. The row shows the name, an
 * optional label, a multi-person marker, an optional phone line with a call button, a sex badge on
 * the avatar and an avatar loaded through Glide. A row is inflated once and its child views are
 * cached in a CommentViewHolderBase stored as the row's tag, so a recycled row skips the
 * findViewById lookups. The call button keeps the phone number in its tag and sends its clicks to
 * the owning list activity, which serves as the one shared click listener.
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
import com.garvarel.api.domain.JoinActivity;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app.view.CircleImageView;
import com.zenvolio.app880.R;

import java.util.List;

class ActivityMemberAdapter extends ArrayAdapter<JoinActivity> {
    /**
     * Owning screen: it supplies the layout inflater, handles call-button clicks and is the
     * context Glide loads into.
     */
    final ActivityActivitiyerListActivity activity;

    public ActivityMemberAdapter(ActivityActivitiyerListActivity activity,
                                 Context context, int resource, List<JoinActivity> objects) {
        super(context, resource, objects);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolderBase holder = null;
        // A null convertView means there is no recycled row, so a new one is inflated and its
        // views are cached in a holder. Otherwise the holder saved in the row's tag is reused.
        if (convertView == null) {
            // The row is inflated with no parent, so the layout_ attributes on the XML root are
            // not applied as LayoutParams.
            convertView = activity.mLayoutInflater.inflate(R.layout.item_sign_up_member, null);
            holder = new CommentViewHolderBase();
            holder.contentView = (TextView) convertView.findViewById(R.id.tvPhoneNumber);
            holder.avatarView = (CircleImageView) convertView.findViewById(R.id.ivAvatar);
            holder.badgeView = (ImageView) convertView.findViewById(R.id.ivCall);
            holder.titleView = (TextView) convertView.findViewById(R.id.tvName);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvSex);
            holder.container = convertView.findViewById(R.id.callDivider);
            holder.dateView = (TextView) convertView.findViewById(R.id.tv_user_label);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolderBase) convertView.getTag();
        }

        JoinActivity joinActivity = getItem(position);
        holder.titleView.setText(joinActivity.getName());
        // Each optional view is set to visible or gone in both branches because rows are recycled.
        // Otherwise a label, marker or phone line from the previous item could stay on screen.
        if (TextUtils.isEmpty(joinActivity.getLabel())) {
            holder.dateView.setVisibility(View.GONE);
        } else {
            holder.dateView.setVisibility(View.VISIBLE);
            holder.dateView.setText(joinActivity.getLabel());
        }

        // getJoinNum returns a boxed value that may be null. Null or 1 counts as one person; a
        // value of 3, for example, shows the multi-person marker.
        if (joinActivity.getJoinNum() != null && joinActivity.getJoinNum() > 1) {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText("(多人)");
        } else {
            holder.nameView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(joinActivity.getPhone())) {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.badgeView.setVisibility(View.VISIBLE);
            holder.container.setVisibility(View.VISIBLE);
            holder.contentView.setText("手机号码:" + joinActivity.getPhone());
            // The phone number is stored in the button's tag so the shared activity listener can
            // tell which number was tapped.
            holder.badgeView.setTag(joinActivity.getPhone());
            holder.badgeView.setOnClickListener(activity);
        } else {
            // Visibility hidden here is set back to VISIBLE in the branch above when a reused
            // row later shows an item with a phone.
            holder.contentView.setVisibility(View.GONE);
            holder.badgeView.setVisibility(View.GONE);
            holder.container.setVisibility(View.GONE);
        }

        // Only sex 1 gets the male badge; every other value falls to the female badge.
        if (joinActivity.getSex() == 1) {
            holder.avatarView.setDrawableRightBottomResource(R.drawable.user_man);
        } else {
            holder.avatarView.setDrawableRightBottomResource(R.drawable.user_woman);
        }

        // transformImageUrl gets the avatar_size_member pixel size as both width and height.
        // AvatarTransformation then reshapes the bitmap before it is set on the circle view.
        Glide.with(activity)
                .load(CommonUtils.transformImageUrl(joinActivity.getHead(),
                        ((Context) activity).getResources().getDimensionPixelSize(R.dimen.avatar_size_member),
                        ((Context) activity).getResources().getDimensionPixelSize(R.dimen.avatar_size_member)))
                .bitmapTransform(new AvatarTransformation(activity))
                .into(holder.avatarView);

        return convertView;
    }
}
