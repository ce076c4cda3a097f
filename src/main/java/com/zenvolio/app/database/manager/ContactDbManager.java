/*
 * A lazily created singleton stores each role's contacts in the user database session and notifies
 * registered ContactListener objects when a single contact is added or updated. Rows are scoped by
 * myRoleId, and the pair of myRoleId and contact id identifies one row. saveContactList writes a
 * list only when the role has no rows yet, so replacing a list needs deleteAll first. saveContact
 * sends type 0 and updateContactInfos sends type 2; the bulk and delete methods notify no one.
 */
package com.zenvolio.app.database.manager;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.dao.ContactDao;
import com.zenvolio.app.util.LogHelper;

import java.util.ArrayList;
import java.util.List;

public class ContactDbManager {

    private static ContactDbManager instance = null;
    /**
     * Stays null until the first addListener call, which is why removeListener and
     * notifyContactChanged both check for null.
     */
    private ArrayList<ContactListener> listeners;

    private ContactDbManager() {
    }

    /**
     * Synchronized so that two threads making the first call at the same time cannot create two
     * instances.
     */
    public static synchronized ContactDbManager getInstance(){
        if (instance == null) {
            instance = new ContactDbManager();
        }
        return instance;
    }

    /**
     * Returns the role's contacts, or null if the query throws.
     */
    public List<Contact> getContacts(long myRoleId){
        long s = System.currentTimeMillis();
        List<Contact> contacts = null;
        try {
            contacts = AppApplication.getUserDaoSession().getContactDao().queryBuilder()
                    .where(ContactDao.Properties.MyRoleId.eq(myRoleId))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogHelper.log("DbContactManager", "getContacts() cost time "+ (System.currentTimeMillis() - s));
        return contacts;
    }

    /**
     * Clears every contact of the role, which saveContactList needs before it will store a new
     * list.
     */
    public void deleteAll(long myRoleId){
        try {
            long s = System.currentTimeMillis();
            AppApplication.getUserDaoSession().getContactDao().queryBuilder()
                    .where(ContactDao.Properties.MyRoleId.eq(myRoleId))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            LogHelper.log("DbContactManager", "deleteAll() cost time "+(System.currentTimeMillis() - s));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches both ids so the same contact kept under another role survives; no listener is told.
     */
    public void deleteContact(Contact contact){
        try {
            long s = System.currentTimeMillis();
            AppApplication.getUserDaoSession().getContactDao().queryBuilder()
                    .where(ContactDao.Properties.MyRoleId.eq(contact.getMyRoleId()),
                            ContactDao.Properties.Id.eq(contact.getId()))
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
            LogHelper.log("DbContactManager", "deleteContact() cost time "+(System.currentTimeMillis() - s));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存通讯录列表
     * @param contactList
     * @param myRoleId
     */
    public void saveContactList(List<Contact> contactList, long myRoleId){
        // Writes only when the role has no rows: with 0 rows the whole list goes in one
        // transaction, and with 5 rows present the call does nothing. myRoleId is not set on the
        // contacts here, so each contact must already carry it for getContacts to find it.
        try {
            long s = System.currentTimeMillis();
            long count = AppApplication.getUserDaoSession().getContactDao().queryBuilder()
                    .where(ContactDao.Properties.MyRoleId.eq(myRoleId)).count();
            if (0 == count) {
                AppApplication.getUserDaoSession().getContactDao().insertInTx(contactList);
                LogHelper.log("DbContactManager", "saveContactList() cost time "+(System.currentTimeMillis() - s));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies sex, level, nickname, image path and title onto the stored row and leaves its other
     * fields as stored. Listeners get type 2 with the passed contact, not the stored row, and only
     * when a row was found.
     */
    public void updateContactInfos(Contact contact, long myRoleId){
        try {
            long s = System.currentTimeMillis();
            Contact c = AppApplication.getUserDaoSession().getContactDao().queryBuilder()
                    .where(ContactDao.Properties.Id.eq(contact.getId()),
                            ContactDao.Properties.MyRoleId.eq(myRoleId)).limit(1).unique();
            if (c != null) {
                c.setSex(contact.getSex());
                c.setLevel(contact.getLevel());
                c.setNickename(contact.getNickename());
                c.setImgPath(contact.getImgPath());
                c.setTitle(contact.getTitle());
                AppApplication.getUserDaoSession().getContactDao().update(c);
                notifyContactChanged(2, contact);
            }
            LogHelper.log("DbContactManager", "updateContactInfos() cost time "+(System.currentTimeMillis() - s));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts only when the pair of ids is not stored yet and then sends type 0; if the contact
     * already exists it is left unchanged and no event fires.
     */
    public void saveContact(Contact contact){
        try {
            long s = System.currentTimeMillis();
            Contact c = AppApplication.getUserDaoSession().getContactDao().queryBuilder()
                    .where(ContactDao.Properties.MyRoleId.eq(contact.getMyRoleId()),
                            ContactDao.Properties.Id.eq(contact.getId())).limit(1).unique();
            if (c == null) {
                AppApplication.getUserDaoSession().getContactDao().insert(contact);
                notifyContactChanged(0, contact);
            }
            LogHelper.log("DbContactManager", "saveContact() cost time "+(System.currentTimeMillis() - s));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The contains check uses equals, so registering the same listener twice has no effect.
     */
    public void addListener(ContactListener listener){
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ContactListener listener){
        if (listeners != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Listeners run one after another on the caller's thread, in the order they were added. They
     * must not add or remove listeners from inside onContactChanged, because changing the
     * ArrayList during this for-each loop makes its iterator throw
     * ConcurrentModificationException.
     */
    public void notifyContactChanged(int type, Contact contact){
        if (listeners != null) {
            for(ContactListener listener:listeners){
                listener.onContactChanged(type, contact);
            }
        }
    }

}
