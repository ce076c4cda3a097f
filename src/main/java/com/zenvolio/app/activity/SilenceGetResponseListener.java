/*
 * Loads the silence list for CircleSettingForbidActivity. The all-forbid state starts off and is
 * switched on, and saved as all_forbid in the editor, only if an entry with rid 0 is found; that
 * entry is then taken out of the list. The remaining entries are appended to the adapter.
 */
package com.zenvolio.app.activity;

import android.content.Context;
import android.view.View;

import com.garvarel.api.domain.SilenceMember;
import com.garvarel.api.response.SilenceGetResponse;
import com.zenvolio.app.network.restful.MyResponseListener;
import com.zenvolio.app.util.CommonUtils;

import java.util.Iterator;

class SilenceGetResponseListener extends MyResponseListener {

    final CircleSettingForbidActivity activity;

    SilenceGetResponseListener(CircleSettingForbidActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleSilenceListResponse((SilenceGetResponse) response);
    }

    public void handleSilenceListResponse(SilenceGetResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // The state is reset first so that a reply without any rid-0 entry leaves the switch
            // off.
            CircleSettingForbidActivity.setAllForbid(activity, false);
            Iterator<SilenceMember> iterator = response.getList().iterator();
            while (iterator.hasNext()) {
                SilenceMember silenceMember = iterator.next();
                // an entry with rid 0 marks the whole circle as silenced
                if (silenceMember.getRid().longValue() == 0) {
                    CircleSettingForbidActivity.setAllForbid(activity, true);
                    activity.editor.putBoolean("all_forbid", true);
                    activity.editor.commit();
                    // Removing through the iterator drops the circle-wide entry from the response
                    // list itself, so it is neither counted below nor shown as a member.
                    iterator.remove();
                    break;
                }
                // Each entry before the rid-0 one writes false and commits. With an empty list
                // nothing is written, so the saved flag keeps its old value.
                activity.editor.putBoolean("all_forbid", false);
                activity.editor.commit();
            }
            if (response.getList().size() == 0) {
                activity.emptyView.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.adapter.appendItems(response.getList());
                activity.adapter.notifyDataSetChanged();
            }
        } else {
            CommonUtils.showToast(activity, "服务器异常");
            CircleSettingForbidActivity.setAllForbid(activity, false);
        }
    }
}
