/*
 * When run, redraws the fragment's contact list through notifyDataSetChanged, and skips the call
 * while the adapter is still null.
 */
package com.zenvolio.app.fragment;

class ContactsRedrawRunnable implements Runnable{
    final ContactsListFragment fragment;
    ContactsRedrawRunnable(ContactsListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void run() {
        if(fragment.adapter!=null) fragment.adapter.notifyDataSetChanged();

    }
}
