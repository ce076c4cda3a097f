/*
 * Applies a successful role-info change in two phases. In the background it calls updateRole with
 * the listener's values for every role in the app's role list. Back on the main thread it hides
 * progress, picks a toast based on which fields were set, refreshes the changed views, adds the
 * new values as extras to the activity's intent and sets that intent as the result. Null strings
 * and sex 0 mean a field was not changed.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class UpdateUserInfoTask extends AsyncTask<Object, Object, Object> {
    final UpdateUserInfoListener listener;

    UpdateUserInfoTask(UpdateUserInfoListener listener) {
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        List<UserRole> roles = AppApplication.getRoles();
        // The role list is copied into a new list of the same size and the loop runs over that
        // snapshot. Collections.copy needs the destination to already have as many slots as the
        // source, which is why the list is first filled with nulls.
        List<UserRole> roleDest = new ArrayList<>(Arrays.asList(new UserRole[roles.size()]));
        Collections.copy(roleDest, roles);
        for (UserRole role : roleDest) {
            // Every role gets the same values, and updateRole runs on the background thread.
            listener.activity.updateRole(role.getId(), listener.nickname,
                    listener.sex, listener.avatarUrl, listener.signature, listener.flag);
        }

        return null;
    }

    @Override
    protected void onPostExecute(Object aVoid) {
        listener.activity.dismissProgress();

        // The activity's launch intent is reused as the result data, so the extras added below end
        // up on it.
        Intent data = listener.activity.getIntent();
        // The branches are checked in order: sex, nickname, avatar, signature. Each one needs flag
        // to be null. For example, nickname "Tom" with everything else null or 0 shows the
        // nickname toast and saves it under login_nickname. Any other mix, or a non-null flag,
        // falls to the generic role toast.
        if (listener.avatarUrl == null && listener.nickname == null && listener.signature == null && listener.flag == null) {
            Toast.makeText(listener.activity, "性别已修改", Toast.LENGTH_SHORT).show();
        } else if (listener.avatarUrl == null && listener.sex == 0 && listener.signature == null && listener.flag == null) {
            Toast.makeText(listener.activity, "昵称已修改", Toast.LENGTH_SHORT).show();
            PreferenceUtil.putString("login_nickname", listener.nickname);
        } else if (listener.nickname == null && listener.sex == 0 && listener.signature == null && listener.flag == null) {
            Toast.makeText(listener.activity, "头像已修改", Toast.LENGTH_SHORT).show();
        } else if (listener.avatarUrl == null && listener.nickname == null && listener.sex == 0 && listener.flag == null) {
            Toast.makeText(listener.activity, "签名已修改", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(listener.activity, "角色信息已修改", Toast.LENGTH_SHORT).show();
        }

        if (listener.avatarUrl != null) {
            // When a local path is given, the image is shown from that file. Otherwise the URL is
            // requested at 60 by 60.
            Glide.with(listener.activity).load(listener.avatarPath == null
                            ? CommonUtils.transformImageUrlBySize(listener.avatarUrl, 60.0F, 60.0F)
                            : "file://" + listener.avatarPath)
                    .placeholder(R.drawable.default_avatar180)
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new AvatarTransformation(listener.activity)})
                    .into(listener.activity.avatarView);
            data.putExtra("extra_avatar_url", listener.avatarUrl);
            // The left-menu broadcast is sent once for each changed avatar, nickname or sex, so it
            // can fire up to three times.
            FeedUpdateBroadcasts.sendLeftMenuUpdate();
        }

        if (listener.nickname != null) {
            listener.activity.nameView.setText(listener.nickname);
            data.putExtra("extra_name", listener.nickname);
            FeedUpdateBroadcasts.sendLeftMenuUpdate();
        }

        if (listener.sex != 0) {
            // Sex 1 checks the man radio button; any other non-zero value checks the woman radio
            // button.
            if (listener.sex == 1) {
                listener.activity.manRadio.setChecked(true);
            } else {
                listener.activity.womanRadio.setChecked(true);
            }
            data.putExtra("extra_sex", listener.sex);
            FeedUpdateBroadcasts.sendLeftMenuUpdate();
        }

        if (listener.signature != null) {
            // An empty signature shows a placeholder instead. The placeholder text depends on
            // whether the profile belongs to someone else.
            if (!listener.signature.isEmpty()) {
                listener.activity.signatureView.setText(listener.signature);
            } else {
                if (listener.activity.isOtherPeople)
                    listener.activity.signatureView.setText("暂无签名");
                else {
                    listener.activity.signatureView.setText("编辑签名");
                }

            }
            data.putExtra("extra_signature", listener.signature);
        }

        // A profile update is broadcast after every successful update, whichever fields changed.
        FeedUpdateBroadcasts.sendProfileUpdate();
        if (listener.roleIds == null || listener.roleIds.length == 0) {
            listener.activity.setResult(Activity.RESULT_OK, data);
        } else {
            // 传入了角色 id 时，resultCode 为 2
            listener.activity.setResult(2, data);
        }
    }
}
