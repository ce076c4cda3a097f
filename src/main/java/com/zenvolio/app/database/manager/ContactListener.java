/*
 * Receives contact events: ContactDbManager sends type 0 on insert and type 2 on update.
 */
package com.zenvolio.app.database.manager;

import com.zenvolio.app.database.bean.Contact;

public interface ContactListener {
    public void onContactChanged(int type, Contact contact);
}
