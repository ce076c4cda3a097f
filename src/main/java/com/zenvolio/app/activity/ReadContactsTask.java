/*
 * Background task that syncs phone contacts for MainActivity. It reads the device contacts and
 * saves each number not yet stored by PhoneContactManager. It collects those contacts in
 * activity.phoneContacts and hands the list to uploadContacts. The post-execute step adds nothing
 * to the default.
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.PhoneContact;
import com.zenvolio.app.database.manager.PhoneContactManager;
import com.zenvolio.app.util.PhoneContactReader;
import com.zenvolio.app.util.PreferenceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ReadContactsTask extends AsyncTask<Object, Object, Object> {
    final MainActivity activity;

    ReadContactsTask(MainActivity activity) {
        this.activity = activity;
    }

    protected Void syncContacts(Object... params) {
        boolean readedFirst = PreferenceUtil
                .getBoolean("read_contact_first", true);
        // read_contact_first defaults to true, so the sync runs only after false has been stored
        // under that key.
        if (readedFirst){
            return null;
        }
        // 获取手机联系人
        List<PhoneContact> phoneCon = PhoneContactReader
                .readPhoneContacts(activity.getApplicationContext());
        List<PhoneContact> list = PhoneContactManager
                .getPhoneContactList();
        // Stored numbers map to names; a repeated number overwrites the earlier name, and only the
        // keys matter below.
        Map<String, String> map = new HashMap<>();
        if (null != list && list.size() > 0) {
            for (PhoneContact p : list) {
                String phone = p.getPhoneNum();
                String name = p.getName();
                map.put(phone, name);
            }
        }
        for (PhoneContact pc : phoneCon) {
            String phoneNum = pc.getPhoneNum();
            if (map.containsKey(phoneNum)) {
                // 已经上传到服务器
            } else {
                activity.phoneContacts.add(pc);
                PhoneContactManager.savePhoneContact(pc);
            }
        }
        long userId = AppApplication.getLoginUserId();

        // When the login user differs from last_uid, every stored contact is queued too, e.g. a
        // new account re-sends the whole saved list and not only new numbers.
        if (userId != PreferenceUtil.getLong("last_uid", 0L) && null != list && list.size() > 0) {
            activity.phoneContacts.addAll(list);
        }
        if (activity.phoneContacts.size() > 0) {
            // 需要上传到服务器
            activity.uploadContacts(activity.phoneContacts);
        }
        return null;
    }

    protected void onContactsSynced(Void result) {
        super.onPostExecute(result);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return syncContacts(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        onContactsSynced((Void) result);
    }
}
