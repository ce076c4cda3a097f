/*
 * Renders SearchClubActivity's clubs list as rows showing avatar, name, member count and location.
 * The adapter keeps no copy and reads activity.clubs on every call, so callers change that list
 * and then call notifyDataSetChanged. Row views are recycled, with a ClubViewHolder stored in each
 * view's tag.
 */
package com.zenvolio.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.Club;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

class ClubListAdapter extends BaseAdapter {
    final SearchClubActivity activity;

    ClubListAdapter(SearchClubActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list is reported as zero rows, so the ListView requests no items.
        return activity.clubs == null ? 0 : activity.clubs.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.clubs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Club club = (Club) getItem(position);
        ClubViewHolder holder;
        // Only a fresh row is inflated and has its four child views looked up. A recycled row
        // reuses the holder from its tag and skips the findViewById calls.
        if (convertView == null) {
            holder = new ClubViewHolder();
            convertView = activity.mLayoutInflater.inflate(
                    R.layout.item_me_club, null);
            holder.avatarView = (ImageView) convertView
                    .findViewById(R.id.club_iv);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.club_name_tv);
            holder.membersView = (TextView) convertView
                    .findViewById(R.id.club_members_tv);
            holder.locView = (TextView) convertView
                    .findViewById(R.id.club_loc_tv);
            convertView.setTag(holder);
        } else {
            holder = (ClubViewHolder) convertView.getTag();
        }
        holder.nameView.setText(club.getClubName());
        holder.locView.setText(club.getLoc());
        // The member number is joined to a localized suffix string. For example, 12 becomes "12"
        // followed by that suffix.
        holder.membersView.setText(
                club.getMemberNum() + activity.getResources().getString(R.string.readly_join));
        // Requests a URL sized for 60x60 and shows the default club icon until it loads.
        // AvatarTransformation is applied, and Glide replaces any earlier load aimed at the
        // recycled view.
        Glide.with(activity)
                .load(CommonUtils.transformImageUrlBySize(club.getImgPath(), 60.0F, 60.0F)).placeholder(R.drawable.default_club_icon)
                .transform(new AvatarTransformation(activity)).into(holder.avatarView);

        return convertView;
    }
}
