/*
 * Takes the friend list fetched after login, and either goes straight to the main screen or hands
 * the friends to LoginSaveFriendsTask, which stores them and then enters the main screen itself.
 */
package com.zenvolio.app.activity.shopping.signin;

import android.content.Context;

import com.garvarel.api.domain.RoleFriend;
import com.garvarel.api.response.FriendsAllResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

class LoginFriendsListener extends MyResponseListener<FriendsAllResponse> {
    final ShopKeeperLoginActivity activity;

    LoginFriendsListener(ShopKeeperLoginActivity activity, Context context, boolean needShowDialog) {
        super(context, needShowDialog);
        this.activity = activity;
    }

    @Override
    public void onResponse(FriendsAllResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // This empty list is filled by the task with the Contact objects it builds.
            ArrayList roles = new ArrayList();
            List<RoleFriend> friends = response.getFriends();
            // With no friends there is nothing to store, so the progress is closed here instead of
            // in the task.
            if (friends == null || friends.size() == 0) {
                activity.dismissProgress();
                activity.enterMainScreen();
            } else {
                // The task is kept on the activity in fetchTask; its onPostExecute does the same
                // dismiss-and-enter step as the empty case.
                activity.fetchTask = new LoginSaveFriendsTask(this, friends, roles);
                CommonUtils.executeAsyncTask(activity.fetchTask);
            }
        }
    }
}
