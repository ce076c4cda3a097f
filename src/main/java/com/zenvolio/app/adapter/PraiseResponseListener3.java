/*
 * Applies a successful praise to the local note so the list updates without reloading. onResponse
 * casts the raw response to PraiseResponse and passes it on, and the base handling runs first.
 * Only on success is the note marked praised and the current role put at the front of its
 * praisers. The count then goes up by one, for example from 4 to 5, and the adapter redraws and
 * shows a toast.
 */
package com.zenvolio.app.adapter;

import android.content.Context;

import com.garvarel.api.domain.NoteInfo;
import com.garvarel.api.domain.UserRole;
import com.garvarel.api.response.PraiseResponse;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

class PraiseResponseListener3 extends MyResponseListener {
    final NoteAdapter adapter;
    final NoteInfo note;

    PraiseResponseListener3(NoteAdapter adapter, Context context, NoteInfo note) {
        super(context);
        this.adapter = adapter;
        this.note = note;
    }

    public void handlePraiseResponse(PraiseResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            note.setIsPraise(true);
            UserRole role = AppApplication.getCurrentRole(this.adapter.fragment.activity.getBindIid());
            note.getPraises().add(0, role);
            note.setPraiseNum(note.getPraiseNum().intValue() + 1);
            adapter.notifyDataSetChanged();
            CommonUtils.showToast(adapter.activity, "\u70b9\u8d5e\u6210\u529f");
        }
    }

    @Override
    public void onResponse(Object response) {
        handlePraiseResponse((PraiseResponse) response);
    }
}
