/*
 * Lists nearby users for companion search, with avatar, name, friend mark, label, sex icon,
 * distance and signature. Each LocationRoles pairs a user's roles data, read through getRoles,
 * with a distance. Rows come from item_nearby_friends and keep a NearbyFriendViewHolder in their
 * tag, so a recycled row skips the lookups. The context passed to the constructor is cast to
 * Activity and supplies the inflater, resources and Glide context.
 */
package com.zenvolio.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.LocationRoles;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.List;

/**
 * 约伴 附近的朋友 adapter
 */
public class NearbyFriendsAdapter extends ArrayAdapter<LocationRoles> {
    private Activity activity;

    public NearbyFriendsAdapter(Context context, int resource, List<LocationRoles> objects) {
        super(context, resource, objects);
        activity=(Activity) context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocationRoles minfo= getItem(position);
        NearbyFriendViewHolder holder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_nearby_friends, null);
            holder = new NearbyFriendViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
            holder.name = (TextView) convertView.findViewById(R.id.tvName);
            holder.friendFlag=(TextView) convertView.findViewById(R.id.tvIsFriendsFlag);
            holder.label=(TextView)convertView.findViewById(R.id.tv_user_label);
            holder.distance = (TextView) convertView.findViewById(R.id.tvDistance);
            holder.content=(TextView) convertView.findViewById(R.id.tv_content);
            holder.sex=(ImageView) convertView.findViewById(R.id.ivSex);
            convertView.setTag(holder);
        } else {
            holder = (NearbyFriendViewHolder) convertView.getTag();
        }
        // The null check comes before the Boolean is unboxed. Null and false both clear the mark,
        // so a recycled row never keeps "(朋友)" from an earlier friend.
        if(minfo.getRoles().getIsFriend()!=null&&minfo.getRoles().getIsFriend()){
            holder.friendFlag.setText("(朋友)");
        }else{
            holder.friendFlag.setText("");
        }
        holder.name.setText(minfo.getRoles().getNickname());
        // A null or empty label hides the view with GONE. Otherwise the view is made visible
        // again, which matters on a recycled row that had hidden it.
        if(TextUtils.isEmpty(minfo.getRoles().getLabel())){
            holder.label.setVisibility(View.GONE);
        }else{
            holder.label.setVisibility(View.VISIBLE);
            holder.label.setText(minfo.getRoles().getLabel());
        }
        // Sex code 1 shows the man icon, and any other value shows the woman icon.
        holder.sex.setImageResource(minfo.getRoles().getSex() == 1 ? R.drawable.user_man : R.drawable.user_woman);


        // Uses the same distance buckets as the club list. For example, 85 shows "<100m", 230
        // floors to "<200m", and 1000 or more is shown through formatDistance with "km".
        if (minfo.getDistance() < 1000) {
            if (minfo.getDistance() < 100) {
                holder.distance.setText("<" + 100 + "m");
            } else {
                holder.distance.setText("<" + (int) (minfo.getDistance() / 100) * 100 + "m");
            }
        } else {
            holder.distance.setText("<" + CommonUtils.formatDistance(minfo.getDistance()) + "km");
        }
        holder.content.setText(minfo.getRoles().getSignature());
        // Loads the avatar sized to avatar_size_normal on both sides, with default_avatar144 until
        // it loads, then center-crops it and applies AvatarTransformation.
        Glide.with(activity)
                .load(CommonUtils.transformImageUrl(minfo.getRoles().getImgPath(), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal))).placeholder(R.drawable.default_avatar144)
                .centerCrop()
                .transform(new AvatarTransformation(activity)).into(holder.avatar);
        return convertView;
    }
}
