/*
 * Loads the current role's contacts in the background and sets each one's check state according to
 * the activity's mode (0 disabled, 1 checked, 2 unchecked). It also files each contact into a
 * per-letter section list. On the UI thread it then joins the sections, in letter order, into a
 * new list adapter. The background step writes into activity.selected and activity.sectionMap.
 * sectionMap must already hold a list for every section letter and for "#".
 */
package com.zenvolio.app.activity;

import android.os.AsyncTask;

import com.zenvolio.app.adapter.ContactAdapter2;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.GroupChatMember;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.manager.ContactDbManager;

import java.util.List;

class ContactsLoadTask extends AsyncTask {
    final ContactsChooseActivity activity;

    ContactsLoadTask(ContactsChooseActivity activity) {
        this.activity = activity;
    }

    /**
     * Called from doInBackground. It returns null when the database gives no contacts, and
     * showContacts then does nothing.
     */
    protected List<Contact> loadContacts(Object... params) {
        List<Contact> contacts = ContactDbManager.getInstance().getContacts(AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
        if (contacts != null) {
            for (int i = 0; i < contacts.size(); i++) {
                Contact contact = contacts.get(i);
                // Every contact starts unchecked; the mode may then disable it or pre-check it.
                contact.setIsChecked(2);
                //判断是否选中
                switch (activity.mode) {
                    // Mode 1 disables the preset contact so that tapping it does nothing.
                    case 1:
                        if (contact.getId() == activity.presetContact.getId()) {
                            contact.setIsChecked(0);
                        }
                        break;
                    case 2:
                        //添加群人员
                        for (GroupChatMember member : activity.members) {
                            if (contact.getId() == member.rid) {
                                contact.setIsChecked(0);
                                break;
                            }
                        }
                        break;
                    // Mode 3 pre-checks contacts found in preselected and adds them to selected.
                    case 3:
                        for (Contact c : activity.preselected) {
                            if (contact.getId() == c.getId()) {
                                contact.setIsChecked(1);
                                activity.selected.add(contact);
                                break;
                            }
                        }
                        break;
                    // Mode 5 disables contacts whose ids appear in clubIds.
                    case 5:
                        for (Long id : activity.clubIds) {
                            if (contact.getId() == id) {
                                contact.setIsChecked(0);
                                break;
                            }
                        }
                        break;
                    // Mode 6 compares as strings, matching the id's decimal text against each
                    // visible id, and pre-checks the matches.
                    case 6:
                        for (String cid : activity.visibleIds) {
                            if (String.valueOf(contact.getId()).equals(cid)) {
                                contact.setIsChecked(1);
                                activity.selected.add(contact);
                                break;
                            }
                        }

                }
                // A contact whose title has no section list falls into the "#" section.
                List<Contact> list = activity.sectionMap.get(contact.getTitle());
                if (list == null) {
                    list = activity.sectionMap.get("#");
                }
                list.add(contact);
            }
        }
        return contacts;
    }

    protected void showContacts(List<Contact> contacts) {
        if (contacts != null) {
            // Sections are joined in sectionLetters order, so allContacts stays grouped by letter.
            for (int i = 0; i < activity.sectionLetters.length; i++) {
                List<Contact> list = activity.sectionMap.get(activity.sectionLetters[i]);
                if (list.size() > 0) {
                    activity.allContacts.addAll(list);
                }
            }
            // A new adapter is built over allContacts, and the item click listener is attached
            // only once data is present.
            activity.adapter = new ContactAdapter2(activity, activity.mLayoutInflater, activity.allContacts, true);
            activity.sectionList.setAdapter(activity.adapter);
            activity.sectionList.setOnItemClickListener(activity.itemClickListener);
            //刷新已选好友列表
            if (activity.mode == 3 || activity.mode == 6) {
                activity.refreshSelected(activity.selected);
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadContacts(params);
    }

    @Override
    protected void onPostExecute(Object o) {
        showContacts((List<Contact>) o);
    }
}
