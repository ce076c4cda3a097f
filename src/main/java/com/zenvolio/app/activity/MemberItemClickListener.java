package com.zenvolio.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.garvarel.api.domain.ClubMember;
import com.zenvolio.app.util.CommonUtils;

/**
 * Opens the personal page of the tapped member.
 */
class MemberItemClickListener implements AdapterView.OnItemClickListener {

    final CircleMembersActivity activity;

    MemberItemClickListener(CircleMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read through the parent's adapter, so the position matches the adapter even
        // with headers.
        ClubMember item = (ClubMember) parent.getAdapter().getItem(position);
        CommonUtils.openPersonalPage(activity, item.getRole()
                .getId());
    }
}
