/*
 * Persists friend requests and keeps a list of change listeners on a lazily created singleton.
 * Requests are read per role, newest update first, inserted or refreshed by saveFriend, and moved
 * from status 1 to 2 by updateStatus and updateStatusByType, both of which write through
 * updateFriendRead. Unread state lives in the IsUnRead column, with 0 meaning unread and 1 meaning
 * read, as getCountUnread and markNewFriendsRead show. Listeners hear of a change only when a
 * caller invokes notifyListeners, since none of the save or update methods here call it.
 */
package com.zenvolio.app.database.manager;

import android.content.ContentValues;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app.database.dao.ApplyFriendDao;
import com.zenvolio.app.util.LogHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ApplyFriendDbManager {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static ApplyFriendDbManager instance;
    /**
     * Keeps listeners in the order they were added; addListener does not check for duplicates.
     */
    private List<ApplyFriendListener> listeners = new ArrayList<>();

    private ApplyFriendDbManager(){

    }

    /**
     * synchronized so that two threads calling at once cannot each create an instance.
     */
    public static synchronized ApplyFriendDbManager getInstance(){
        if(instance == null){
            instance = new ApplyFriendDbManager();
        }
        return instance;
    }

    /**
     * Returns the role's requests sorted by Updatetime, newest first. The result is null if the
     * query throws and an empty list if the role has none.
     */
    public List<ApplyFriend> getApplyFriends(long roleId){
        long t = System.currentTimeMillis();
        List<ApplyFriend> friends = null;
        try {
            friends = AppApplication.getUserDaoSession().getApplyFriendDao().queryBuilder()
                    .where(ApplyFriendDao.Properties.RoleId.eq(roleId))
                    .orderDesc(ApplyFriendDao.Properties.Updatetime).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper.log("DbApplyFriendManager"
                , "getApplyFriends() cost time " + (System.currentTimeMillis() - t));
        return friends;
    }

    /**
     * Status 1 is pending and 2 is handled, matching saveFriend. Each matching request is moved
     * from 1 to 2 and written one row at a time.
     */
    public void updateStatusByType(long rid, int type, long groupid){
        try {
            List<ApplyFriend> friends = AppApplication.getUserDaoSession().getApplyFriendDao()
                    .queryBuilder()
                    .where(ApplyFriendDao.Properties.Cid.eq(groupid)
                            ,ApplyFriendDao.Properties.Rid.eq(rid)
                            ,ApplyFriendDao.Properties.Message.eq(type)
                            ,ApplyFriendDao.Properties.Status.eq(1)
                    ).list();
            if(friends != null && friends.size() > 0){
                for(ApplyFriend friend : friends){
                    friend.setStatus(2);
                    updateFriendRead(friend);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up one request by its string id, which is a prefix followed by uid, rid and toRid
     * joined with no separator; for uid 12, rid 34 and toRid 5 the APPLYFRIEND form is
     * APPLYFRIEND12345. A match is set to status 2 and saved, and no match leaves the table
     * untouched.
     */
    public void updateStatus(long uid, long rid, long toRid){
        long t = System.currentTimeMillis();

        ApplyFriend friend = null;
        try {
            // the request may be stored under any of the three id prefixes
            friend = AppApplication.getUserDaoSession().getApplyFriendDao()
                    .queryBuilder()
                    .whereOr(ApplyFriendDao.Properties.Id.eq("SYSTEMFRIEND"+String.valueOf(uid)+String.valueOf(rid)+toRid)
                            ,ApplyFriendDao.Properties.Id.eq("APPLYFRIEND"+String.valueOf(uid)+String.valueOf(rid)+toRid)
                            ,ApplyFriendDao.Properties.Id.eq("ADD_PHONE_CONTACT"+String.valueOf(uid)+String.valueOf(rid)+toRid)
                    ).limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(friend != null){
            friend.setStatus(2);
            updateFriendRead(friend);
        }
        LogHelper.log("DbApplyFriendManager"
                , "updateStatus(long uid, long rid, long toRid) cost time "
                        + (System.currentTimeMillis() - t));
    }

    /**
     * Copies a sender's new nickname and avatar onto every request from that rid, whatever role it
     * belongs to, and saves them in one transaction.
     */
    public void updateNewFriendSender(long rid, String nickName, String headImg){
        try{
            long t = System.currentTimeMillis();
            List<ApplyFriend> friends = AppApplication.getUserDaoSession().getApplyFriendDao().queryBuilder()
                    .where(ApplyFriendDao.Properties.Rid.eq(rid)).list();
            for(ApplyFriend friend : friends){
                friend.setHeadImg(headImg);
                friend.setNickName(nickName);
            }
            AppApplication.getUserDaoSession().getApplyFriendDao().updateInTx(friends);
            LogHelper.log("DbApplyFriendManager"
                    , "updateNewFriendSenderAvatar() cost time " + (System.currentTimeMillis() - t));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void addListener(ApplyFriendListener listener){
        listeners.add(listener);
    }

    /**
     * Upserts by primary key. A new request is inserted with Updatetime set to now. An existing
     * one is reset to unread (0) and pending (1), takes the new verify code and a fresh time, and
     * takes the new message only when syscode is 30001; the incoming object's other fields are not
     * copied.
     */
    public void saveFriend(ApplyFriend friend){
        long t = System.currentTimeMillis();
        try {
            ApplyFriend oldFriend = AppApplication.getUserDaoSession()
                    .getApplyFriendDao().load(friend.getId());
            if(oldFriend != null){
                oldFriend.setIsUnRead(0);
                oldFriend.setStatus(1);
                if(friend.getSyscode() == 30001){
                    oldFriend.setMessage(friend.getMessage());
                }
                oldFriend.setVerifyCode(friend.getVerifyCode());
                oldFriend.setUpdatetime(new Date().getTime());
                updateFriendRead(oldFriend);
            } else {
                friend.setUpdatetime(new Date().getTime());
                AppApplication.getUserDaoSession().getApplyFriendDao().insert(friend);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper.log("DbApplyFriendManager"
                , "saveFriend() cost time " + (System.currentTimeMillis() - t));
    }

    /**
     * Counts the role's requests whose IsUnRead is 0. It also returns 0 on error, so a failure
     * looks the same as having no unread requests.
     */
    public long getCountUnread(long roleId){
        try {
            long t = System.currentTimeMillis();
            long result = AppApplication.getUserDaoSession().getApplyFriendDao().queryBuilder()
                    .where(ApplyFriendDao.Properties.IsUnRead.eq(0)
                            ,ApplyFriendDao.Properties.RoleId.eq(roleId)).count();
            LogHelper.log("DbApplyFriendManager"
                    , "getCountUnread() cost time " + (System.currentTimeMillis() - t));
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * remove drops only the first match, so a listener added twice stays registered once.
     */
    public void removeListener(ApplyFriendListener listener){
        if(listeners != null && listeners.contains(listener)){
            listeners.remove(listener);
        }
    }

    /**
     * Calls each listener on the caller's thread, in the order the listeners were added.
     */
    public void notifyListeners(ApplyFriend friend){
        if(listeners != null && listeners.size() > 0){
            for(ApplyFriendListener listener : listeners){
                listener.onApplyFriendChanged(friend);
            }
        }
    }

    /**
     * Changes IsUnRead from 0 to 1 for every request of the role with one SQL UPDATE instead of
     * loading the rows. Because this goes around the DAO's entities, ApplyFriend objects already
     * loaded keep their old IsUnRead value in memory.
     */
    public void markNewFriendsRead(long roleId){

        try{
            ApplyFriendDao contactDao = AppApplication.getUserDaoSession()
                    .getApplyFriendDao();
            long t = System.currentTimeMillis();
            ContentValues values = new ContentValues();
            values.put(ApplyFriendDao.Properties.IsUnRead.columnName,1);
            // bulk update straight on the table instead of loading every entity
            String updateCondition = ApplyFriendDao.Properties.RoleId.columnName+" = "+roleId
                    +" and "+ ApplyFriendDao.Properties.IsUnRead.columnName+" = "+0;
            // With roleId 7 the WHERE clause reads the RoleId column = 7 and the IsUnRead column =
            // 0, using the generated column names; the null argument means the clause has no bound
            // parameters.
            contactDao.getDatabase().update(contactDao.getTablename(), values, updateCondition, null);
            LogHelper.log("DbApplyFriendManager"
                    , "updateNewFriendStatus() cost time " + (System.currentTimeMillis() - t));
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Deletes the row matching the entity's key; a failure is only printed.
     */
    public void deleteFriend(ApplyFriend friend) {
        long t = System.currentTimeMillis();
        try {
            AppApplication.getUserDaoSession().getApplyFriendDao().delete(friend);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper.log("DbApplyFriendManager"
                , "delete() cost time " + (System.currentTimeMillis() - t));
    }

    /**
     * Writes every field of the entity back to its row; each status change in this class goes
     * through here.
     */
    public void updateFriendRead(ApplyFriend friend) {
        try {
            long t = System.currentTimeMillis();
            AppApplication.getUserDaoSession().getApplyFriendDao().update(friend);
            LogHelper.log("DbApplyFriendManager"
                    , "updateRead(ApplyFriend friend) cost time " + (System.currentTimeMillis() - t));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
