package com.zenvolio.app.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.o;

class RefreshListener3 implements o<ListView> {

    final NoteListFragment owner;

    RefreshListener3(NoteListFragment fragment){
        this.owner=fragment;
    }
    @Override
    public void a(g<ListView> refreshView) {
        owner.page = 1;
        owner.requestNotes();
    }
}
