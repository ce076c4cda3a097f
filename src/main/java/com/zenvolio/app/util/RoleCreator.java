/*
 * Makes sure the user has a role for a given interest, and creates one on the server when none is
 * found locally. Results reach RoleCallback either at once or when the request completes.
 */
package com.zenvolio.app.util;

import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.RolesV2CreateSimpleCall;
import com.garvarel.api.request.RolesV2CreateSimpleRequest;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;

public class RoleCreator {

    /**
     * When role creation is skipped this returns without calling the callback at all, so callers
     * must not wait for a result.
     */
    public static void ensureRole(BaseActivity activity, long iid, RoleCallback callback) {
        if (!AppStateUtil.isRoleCreationSkipped(activity)) {
            ensureRole(activity, iid, true, callback);
        }
    }

    public static void ensureRole(BaseActivity activity, long iid, boolean animation,
                                  RoleCallback callback) {
        // An existing role reports success at once with a null list, so code 0 does not guarantee
        // a roles list.
        if (AppApplication.findRole(iid) != null) {
            if (callback != null) {
                callback.onResult(0, null);
            }

            return;
        }

        RolesV2CreateSimpleRequest request =
                new RolesV2CreateSimpleRequest(AppApplication.getAccessToken());
        // The new role copies image, nickname, visibility, sex and uid from the activity's bound
        // role; only the interest is changed, to iid.
        UserRole userRole = AppApplication.getUserRole(activity.getBindIid());

        request.setDeviceInfo(CommonUtils.buildRegisterParams());
        request.setImgPath(userRole.getImgPath());
        request.setInterestId(iid);
        request.setNickname(userRole.getNickname());
        request.setRolePublic(userRole.getRolePublic());
        request.setSex(userRole.getSex());
        request.setUid(userRole.getUid());

        RolesV2CreateSimpleCall call = new RolesV2CreateSimpleCall(request,
                new RoleCreateListener(activity, callback), new RoleCreateErrorListener(activity,
                callback));
        activity.executeRequest(call, animation);
    }

}
