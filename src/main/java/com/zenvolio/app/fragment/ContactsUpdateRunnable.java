/*
 * When run, redraws the contact list through the fragment's adapter, skipping the call while that
 * adapter is still null.
 */
package com.zenvolio.app.fragment;

/**
 * 更新成员变化
 */
class ContactsUpdateRunnable implements Runnable{
    final ContactsListFragment fragment;
    ContactsUpdateRunnable(ContactsListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void run() {
        if(fragment.adapter!=null) fragment.adapter.notifyDataSetChanged();
    }
}
