/*
 * Caches avatar objects as Gson JSON in the LocalAvatar table. saveAvatars converts the list,
 * clears the whole table, then inserts the new rows tagged with the logged-in user id; getAvatars
 * parses back the rows for one uid. Errors are logged rather than thrown.
 */
package com.zenvolio.app.database.manager;

import com.garvarel.api.domain.Avatar;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.LocalAvatar;
import com.zenvolio.app.database.dao.LocalAvatarDao;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class LocalAvatarManager {
    /**
     * Returns an empty list when the uid has no rows and null when the query or any JSON parse
     * fails, discarding avatars already parsed.
     */
    public static List<Avatar> getAvatars(long uid) {
        List<Avatar> list = null;
        long startTime = System.currentTimeMillis();
        try {
            List<LocalAvatar> localAvatars = AppApplication.getUserDaoSession().getLocalAvatarDao().queryBuilder().where(LocalAvatarDao.Properties.uid.eq(uid)).list();
            list = new ArrayList<>();
            for (LocalAvatar localAvatar : localAvatars) {
                Avatar avatar = JsonUtils.GsonParser.fromJson(localAvatar.getContent(), Avatar.class);
                list.add(avatar);
            }
            long diff = System.currentTimeMillis() - startTime;
            LogHelper.log("DbLocalAvatarManager", "getAvatars() cost time " + diff);
        } catch (Exception e) {
            list = null;
            LogHelper.log("DbLocalAvatarManager", "message = " + e.getMessage());
        }
        return list;
    }

    // 把之前的localAvatar都删掉
    public static void deleteAllAvatars() {
        long startTime = System.currentTimeMillis();
        try {
            // deleteAll clears rows for every uid, not only the current user.
            AppApplication.getUserDaoSession().getLocalAvatarDao().deleteAll();
            long diff = System.currentTimeMillis() - startTime;
            LogHelper.log("DbLocalAvatarManager", "deleteAll() cost time " + diff);
        } catch (Exception e) {
            LogHelper.log("DbLocalAvatarManager", "message = " + e.getMessage());
        }
    }

    public static void saveAvatars(List<Avatar> avatars) {
        long startTime = System.currentTimeMillis();
        List<LocalAvatar> localAvatars = new ArrayList<>();
        // A null avatars list throws before anything is deleted, since conversion runs first and
        // sits outside any try.
        for (Avatar avatar : avatars) {
            LocalAvatar localAvatar = new LocalAvatar();
            // Rows take the avatar's own id, while uid comes from the current login rather than
            // from the avatar.
            localAvatar.setId(avatar.getId());
            localAvatar.setUid(AppApplication.getLoginUserId());
            localAvatar.setContent(JsonUtils.GsonParser.toJson(avatar));
            localAvatars.add(localAvatar);
        }
        // 把之前的LocalAvatar都删掉
        deleteAllAvatars();

        try {
            // If this insert fails after the delete above, the table is left empty for all users.
            AppApplication.getUserDaoSession().getLocalAvatarDao().insertOrReplaceInTx(localAvatars);
        } catch (Exception e) {
            LogHelper.log("DbLocalAvatarManager", "message = " + e.getMessage());
        }
        long diff = System.currentTimeMillis() - startTime;
        LogHelper.log("DbLocalAvatarManager", "saveAvatars() cost time " + diff);
    }


}
