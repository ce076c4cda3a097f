package com.zenvolio.app.circles;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's address book for the tests: the contacts provider (ContactsContract's authority),
 * as Robolectric installs it, holding the names and numbers a test puts in.
 */
public final class PhoneBook extends ContentProvider {

    private static final List<String[]> entries = new ArrayList<>();

    /** Installs the provider with these name/number pairs as the phone's contacts. */
    static void install(String... namesAndNumbers) {
        entries.clear();
        for (int i = 0; i + 1 < namesAndNumbers.length; i += 2) {
            entries.add(new String[]{namesAndNumbers[i], namesAndNumbers[i + 1]});
        }
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[]{
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (String[] e : entries) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                if (columns[i].equals(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) {
                    row[i] = e[0];
                } else if (columns[i].equals(ContactsContract.CommonDataKinds.Phone.NUMBER)) {
                    row[i] = e[1];
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
