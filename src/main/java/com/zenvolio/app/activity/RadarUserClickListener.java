/*
 * Shows the info panel for a tapped radar user. It stores the user's role as the activity's
 * currentUser, loads the avatar and nickname into the panel, and sets the add button and request
 * text from the user's userMap state, which RadarUsersListener, ApplyFriendRunnable and
 * FriendApplyListener maintain.
 */
package com.zenvolio.app.activity;

import android.view.View;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.LocationRoles;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

class RadarUserClickListener implements View.OnClickListener {

    final RadarUsersListener radarListener;
    final LocationRoles locationRoles;

    RadarUserClickListener(RadarUsersListener radarListener, LocationRoles locationRoles) {
        this.radarListener = radarListener;
        this.locationRoles = locationRoles;
    }

    @Override
    public void onClick(View v) {
        // currentUser is set first because the switch below looks up its id in userMap.
        radarListener.activity.currentUser = locationRoles.getRoles();
        radarListener.activity.infoView.setVisibility(View.VISIBLE);
        // The avatar is requested at 67.33 by 67.33 through transformImageUrlBySize and clipped by
        // AvatarTransformation, with default_avatar210 shown while it loads.
        Glide
                .with(radarListener.activity)
                .load(
                        CommonUtils.transformImageUrlBySize(locationRoles
                                .getRoles().getImgPath(), 67.33f, 67.33f))
                .placeholder(R.drawable.default_avatar210)
                .transform(new AvatarTransformation(radarListener.activity)).into(radarListener.activity.avatarView);
        radarListener.activity.nameText.setText(locationRoles.getRoles().getNickname());
        // The request text starts hidden and only state 2 shows it again, so text from a
        // previously tapped user does not linger.
        radarListener.activity.messageText.setVisibility(View.GONE);

        // States: 0 no relation (add enabled), 1 already friends (disabled), 2 they applied to us
        // (request text shown, add enabled), 3 our request is pending (disabled); any other value
        // leaves the button as it was.
        switch (radarListener.activity.userMap.get(radarListener.activity.currentUser.getId())) {
            case 0:
                radarListener.activity.addButton.setText("加好友");
                radarListener.activity.addButton.setEnabled(true);
                break;
            case 1:
                radarListener.activity.addButton.setText("已经是你的朋友");
                radarListener.activity.addButton.setEnabled(false);
                break;
            case 2:
                radarListener.activity.messageText.setText("请求添加你为朋友");
                radarListener.activity.messageText.setVisibility(View.VISIBLE);
                radarListener.activity.addButton.setText("加好友");
                radarListener.activity.addButton.setEnabled(true);
                break;
            case 3:
                radarListener.activity.addButton.setText("好友请求已发送");
                radarListener.activity.addButton.setEnabled(false);
                break;
        }
    }
}
