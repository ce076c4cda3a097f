/*
 * Lists nearby clubs with avatar, name, member count, distance, announcement and city. Each
 * LocationClub wraps a Club, which supplies the club's own fields, and adds the distance and city
 * used here. getView inflates item_clubs_nearby only for new rows and keeps the views in a
 * NearbyClubViewHolder stored in the row's tag. The constructor casts its context to Activity, so
 * it has to be given one.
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
import com.garvarel.api.domain.Club;
import com.garvarel.api.domain.LocationClub;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.List;

/**
 * Nearby clubs list adapter
 */
public class NearbyClubAdapter extends ArrayAdapter<LocationClub> {
    private Activity activity;

    public NearbyClubAdapter(Context context, int resource, List<LocationClub> objects) {
        super(context, resource, objects);
        activity=(Activity) context;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LocationClub club = getItem(position);
        NearbyClubViewHolder holder;
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_clubs_nearby, null);
            holder = new NearbyClubViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.ivAvatar);
            holder.name = (TextView) convertView.findViewById(R.id.tvName);
            holder.memberCount = (TextView) convertView.findViewById(R.id.tvMembers);
            holder.address=(TextView) convertView.findViewById(R.id.tvAddress);
            holder.subject=(TextView) convertView.findViewById(R.id.tvSubject);
            holder.distance = (TextView) convertView.findViewById(R.id.tvDistance);
            convertView.setTag(holder);
        } else {
            holder = (NearbyClubViewHolder) convertView.getTag();
        }
        Club c=club.getClub();
        holder.name.setText(c.getClubName());
        // Appends 人 to the count, so 30 shows as "30人".
        holder.memberCount.setText(c.getMemberNum()+"人");
        holder.address.setText(c.getLoc());
        // Distances under 100 all show "<100m". From 100 up to 999 the value is floored to a
        // hundred, so 457 gives (int)4.57 = 4, times 100, which shows "<400m". A distance of 1000
        // or more is passed to formatDistance and shown with "km".
        if (club.getDistance()  < 1000) {
            if (club.getDistance() < 100) {
                holder.distance.setText("<" + 100 + "m");
            } else {
                holder.distance.setText("<" + (int) (club.getDistance() / 100) * 100 + "m");
            }
        } else {
            holder.distance.setText("<" + CommonUtils.formatDistance(club.getDistance()) + "km");
        }
        // A null or empty announcement hides the subject with GONE so it takes no space. The
        // visible branch also brings the subject back on a recycled row that had hidden it.
        if(!TextUtils.isEmpty(c.getAnnouncement())){
            holder.subject.setText(c.getAnnouncement());
            holder.subject.setVisibility(View.VISIBLE);
        }else{
            holder.subject.setVisibility(View.GONE);
        }
        // Sets the address view a second time, replacing the club location set above, so the row
        // ends up showing the city.
        holder.address.setText(club.getCity());
        // Loads the club image sized to avatar_size_normal on both sides, with default_club_icon
        // as placeholder and AvatarTransformation on the result.
        Glide.with(activity)
                .load(CommonUtils.transformImageUrl(c.getImgPath(), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal), activity.getResources().getDimensionPixelSize(R.dimen.avatar_size_normal))).placeholder(R.drawable.default_club_icon)
                .transform(new AvatarTransformation(activity)).into(holder.avatar);
        return convertView;
    }
}
