package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garvarel.api.domain.ClubMember;
import com.garvarel.api.request.ClubMembersUpdateParams;
import com.garvarel.api.request.ClubMembersUpdateRequest;
import com.garvarel.api.request.ClubsMembersCall;
import com.garvarel.api.request.ClubsMembersParams;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The circle's managers: the creator adds one from the ordinary members and, in edit mode, turns
 * one back into an ordinary member.
 */
public class CircleSettingManagerActivity extends NavigationBarActivity {

    static final int REQUEST_ADD_MANAGER = 1;

    long clubId;
    List<ClubMember> members = new ArrayList<>();
    ManagerMembersAdapter adapter;
    TextView countView;
    String countFormat;
    boolean editable;
    private View emptyView;

    public static Intent newIntent(Activity activity, long clubId) {
        Intent intent = new Intent(activity, CircleSettingManagerActivity.class);
        intent.putExtra("apiCid", clubId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_manager);
        setNavigationTitle(getString(R.string.circle_managers));
        setNavigationRightText(getString(R.string.action_edit));
        clubId = getIntent().getLongExtra("apiCid", 0);
        countFormat = getString(R.string.circle_manager_count);
        countView = (TextView) findViewById(R.id.manager_count_tv);
        countView.setText(String.format(countFormat, "0"));
        emptyView = findViewById(R.id.emptyView);
        findViewById(R.id.ll_add_manager).setOnClickListener(this);
        ListView listView = (ListView) findViewById(R.id.club_manager_list);
        adapter = new ManagerMembersAdapter(this);
        listView.setAdapter(adapter);
        loadManagers();
    }

    private void loadManagers() {
        ClubsMembersParams params = new ClubsMembersParams(AppApplication.getAccessToken());
        params.setCid(clubId);
        params.setClubRole(2);
        params.setRoleNickname("");
        params.setNumber(100);
        params.setQueryTimestamp(0L);
        executeRequest(new ClubsMembersCall(params, new ClubMembersResponseListener(this, this),
                new MyResponseErrorListener(this)));
    }

    /**
     * Turns the manager back into an ordinary member (club role 3).
     */
    final void removeMember(ClubMember member) {
        ClubMembersUpdateParams params = new ClubMembersUpdateParams(AppApplication.getAccessToken());
        params.setCid(clubId);
        params.setModifyRid(member.getRole().getId());
        params.setClubRole(3);
        executeRequest(new ClubMembersUpdateRequest(params,
                new RemoveMemberResponseListener(this, this, member),
                new MyResponseErrorListener(this)));
    }

    final void refreshEmptyState() {
        emptyView.setVisibility(members.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNavigationRightClick() {
        editable = !editable;
        setNavigationRightText(getString(editable ? R.string.action_done : R.string.action_edit));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_add_manager) {
            startActivityForResult(CircleNormalMembersActivity.newIntent(this, clubId),
                    REQUEST_ADD_MANAGER);
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_ADD_MANAGER && data != null) {
            ClubMember member = JsonUtils.GsonParser.fromJson(data.getStringExtra("club_role"),
                    ClubMember.class);
            if (member != null) {
                member.setClubRole(2);
                members.add(member);
                adapter.notifyDataSetChanged();
                countView.setText(String.format(countFormat, String.valueOf(members.size())));
                refreshEmptyState();
            }
        }
    }
}
