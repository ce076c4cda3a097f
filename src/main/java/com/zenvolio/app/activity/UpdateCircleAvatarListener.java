/*
 * Handles the server reply to a circle avatar change. On success it shows the local image file in
 * the edit screen's icon view using the avatar transformation, saves the uploaded URL on the club
 * object and calls returnClub. On failure it shows a toast and leaves the club unchanged.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.garvarel.api.response.ClubsUpdateImgResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.io.File;

class UpdateCircleAvatarListener extends MyResponseListener {
    final EditCircleInfoActivity activity;
    /**
     * The image is loaded from the local file, so the new icon shows at once without downloading
     * it back from the URL.
     */
    final String localPath;
    final String imageUrl;

    UpdateCircleAvatarListener(EditCircleInfoActivity activity, Context context,
                               String localPath, String imageUrl) {
        super(context);
        this.activity = activity;
        this.localPath = localPath;
        this.imageUrl = imageUrl;
    }

    public void handleUpdateImageResponse(ClubsUpdateImgResponse response) {
        // The base listener handles the reply before the screen is touched.
        super.onResponse(response);

        if (response.isSuccess()) {
            Glide.with(activity)
                    .load(new File(localPath))
                    .placeholder(R.drawable.default_club_icon)
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new AvatarTransformation(activity)})
                    .into(activity.iconView);
            // The club stores the remote URL rather than the local path, so whatever returnClub
            // hands on holds the server's address.
            activity.club.setImgPath(imageUrl);
            activity.returnClub();
        } else {
            CommonUtils.showToast(activity.getApplicationContext(), "修改头像失败");
        }
    }

    @Override
    public void onResponse(Object o) {
        handleUpdateImageResponse((ClubsUpdateImgResponse) o);
    }
}
