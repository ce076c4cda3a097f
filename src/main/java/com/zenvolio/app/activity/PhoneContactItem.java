/*
 * Holds one phone contact row: its name, its number, the letter bucket it is grouped under, and
 * whether it is selected for inviting.
 */
package com.zenvolio.app.activity;

public class PhoneContactItem {

    public String name;
    public String phoneNum;
    public String letter;
    public boolean selected;

    final InvPhoneContactActivity activity;

    public PhoneContactItem(InvPhoneContactActivity activity) {
        this.activity = activity;
    }
}
