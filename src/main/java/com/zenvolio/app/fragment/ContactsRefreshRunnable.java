/*
 * Posts a redraw of the fragment's adapter when run; a null adapter, not yet created, is skipped,
 * so the call never throws there.
 */
package com.zenvolio.app.fragment;

class ContactsRefreshRunnable implements  Runnable{
    final ContactsListFragment fragment;
    ContactsRefreshRunnable(ContactsListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void run() {
        if(fragment.adapter!=null) fragment.adapter.notifyDataSetChanged();
    }
}
