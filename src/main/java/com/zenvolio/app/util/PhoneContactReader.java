package com.zenvolio.app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.zenvolio.app.database.bean.PhoneContact;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads the names and phone numbers of the device's address book.
 */
public class PhoneContactReader {

    /**
     * One entry per distinct number (spaces and dashes removed); an entry without a name is named
     * by its number. Returns an empty list when the address book cannot be read.
     */
    public static List<PhoneContact> readPhoneContacts(Context context) {
        List<PhoneContact> contacts = new ArrayList<>();
        Set<String> numbers = new HashSet<>();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (cursor == null) {
                return contacts;
            }
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                if (TextUtils.isEmpty(number)) {
                    continue;
                }
                number = number.replace(" ", "").replace("-", "");
                if (!numbers.add(number)) {
                    continue;
                }
                PhoneContact contact = new PhoneContact();
                contact.setName(TextUtils.isEmpty(name) ? number : name);
                contact.setPhoneNum(number);
                contacts.add(contact);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contacts;
    }
}
