/*
 * Fills the radar with nearby users from an LbsRadarUsersListResponse. Users not already in
 * userIds are appended to activity.locations until it holds more than nine; then each held
 * location not yet drawn gets a pop sound, a random radar slot, its avatar, nickname and a status
 * icon tagged with its role id, plus an initial userMap state (1 for friends, 0 otherwise). Each
 * drawn slot gets a RadarUserClickListener, and the tag and state set here are what
 * ApplyFriendRunnable and FriendApplyListener later update.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.LocationRoles;
import com.garvarel.api.response.LbsRadarUsersListResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.List;

class RadarUsersListener extends MyResponseListener {

    final LeidaActivity activity;

    RadarUsersListener(LeidaActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleRadarUsers(LbsRadarUsersListResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            List<LocationRoles> locations = response.getLocations();
            // 大于9个不显示
            if (activity.locations.size() > 9) {
                return;
            }

            // Example: with 8 held and 5 new users, the first two are added (size 10) and the loop
            // stops, so at most 10 locations are kept.
            for (LocationRoles locationRoles : locations) {
                // Users whose id is already in userIds, because they were drawn earlier, are
                // skipped.
                if (activity.userIds.contains(locationRoles.getRoles().getId())) {
                    continue;
                }
                activity.locations.add(locationRoles);
                if (activity.locations.size() > 9) {
                    break;
                }
            }

            // The second pass walks all held locations and skips those for which containsUserId is
            // true; each drawn id is then added to userIds.
            for (LocationRoles locationRoles : activity.locations) {

                if (activity.containsUserId(locationRoles.getRoles().getId())) {
                    continue;
                }
                // Played once per newly drawn user, with left volume 1, right volume 0.3, priority
                // 1, loop value 1 and normal rate.
                activity.soundPool.play(activity.popSoundId, 1, 0.3f, 1, 1, 1);
                activity.userIds.add(locationRoles.getRoles().getId());
                int random = activity.pickRandomIndex();
                View view = activity.radarViews.get(random);
                view.setVisibility(View.VISIBLE);
                ImageView headIV = (ImageView) view
                        .findViewById(R.id.radar_roles_icon);
                ImageView friendState = (ImageView) view
                        .findViewById(R.id.radar_roles_status_iv);
                // The role id becomes the tag, the same value other listeners pass to
                // friendLayout.findViewWithTag to reach this icon.
                friendState.setTag(locationRoles.getRoles().getId());
                // Avatars are requested at 40 by 40 and clipped by AvatarTransformation, with
                // default_avatar120 shown while loading.
                Glide
                        .with(activity)
                        .load(
                                CommonUtils.transformImageUrlBySize(
                                        locationRoles.getRoles().getImgPath(),
                                        40.0f, 40.0f)).placeholder(R.drawable.default_avatar120)
                        .transform(new AvatarTransformation(activity))
                        .into(headIV);
                TextView nameTV = (TextView) view.findViewById(R.id.radar_roles_name_tv);
                nameTV.setText(locationRoles.getRoles().getNickname());
                // Friends keep the status icon as the layout defines it; non-friends get state 0
                // with the icon hidden until a friend application changes it.
                if (locationRoles.getRoles().getIsFriend()) {
                    activity.userMap.put(locationRoles.getRoles().getId(), 1);
                } else {
                    activity.userMap.put(locationRoles.getRoles().getId(), 0);
                    friendState.setVisibility(View.INVISIBLE);
                }

                // The click listener keeps this listener to reach the activity, and the
                // LocationRoles for the panel contents.
                view.setOnClickListener(new RadarUserClickListener(this, locationRoles));

            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleRadarUsers((LbsRadarUsersListResponse) response);
    }

}
