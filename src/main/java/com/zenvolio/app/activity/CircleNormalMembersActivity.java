package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.garvarel.api.domain.ClubMember;
import com.garvarel.api.request.ClubMembersUpdateParams;
import com.garvarel.api.request.ClubMembersUpdateRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app880.R;

/**
 * Lists the circle's ordinary members (club role 3); tapping one makes that member a manager and
 * returns the member to the caller.
 */
public class CircleNormalMembersActivity extends CircleMemberActivity implements
        AdapterView.OnItemClickListener {

    public static Intent newIntent(Activity activity, long channelId) {
        Intent intent = new Intent(activity, CircleNormalMembersActivity.class);
        intent.putExtra("channel_id", channelId);
        return intent;
    }

    @Override
    protected Integer getMemberClubRole() {
        return 3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(getString(R.string.add_circle_manager));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ClubMember member = (ClubMember) parent.getAdapter().getItem(position);
        // The footer row has no member.
        if (member == null) {
            return;
        }
        ClubMembersUpdateParams params = new ClubMembersUpdateParams(AppApplication.getAccessToken());
        params.setCid(channelId);
        params.setModifyRid(member.getRole().getId());
        params.setClubRole(2);
        executeRequest(new ClubMembersUpdateRequest(params,
                new AddMemberResponseListener(this, this, member),
                new MyResponseErrorListener(this)));
    }
}
