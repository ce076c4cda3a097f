package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.garvarel.api.domain.ClubMember;
import com.garvarel.api.request.ClubsMembersCall;
import com.garvarel.api.request.ClubsMembersParams;
import com.garvarel.api.request.ClubsMembersRemoveCall;
import com.garvarel.api.request.ClubsMembersRemoveRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * All members of a circle, the creator first, then the managers, then the ordinary members. The
 * viewer's club role decides whom a kick button is offered for.
 */
public class CircleMembersActivity extends NavigationBarActivity {

    long clubId;
    int clubRole;
    ArrayList<Long> memberIds;
    List<ClubMember> members = new ArrayList<>();
    CircleMembersAdapter adapter;
    private View emptyView;

    public static Intent newIntent(Activity activity, Long clubId, Integer clubRole,
                                   ArrayList<Long> memberIds) {
        Intent intent = new Intent(activity, CircleMembersActivity.class);
        intent.putExtra("apiCid", clubId);
        intent.putExtra("club_role", clubRole);
        intent.putExtra("member_ids", memberIds);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_members);
        setNavigationTitle(getString(R.string.circle_members));
        clubId = getIntent().getLongExtra("apiCid", 0);
        // Without a role the viewer is treated as an outsider (4), who may kick nobody.
        clubRole = getIntent().getIntExtra("club_role", 4);
        memberIds = (ArrayList<Long>) getIntent().getSerializableExtra("member_ids");
        ListView listView = (ListView) findViewById(R.id.listView);
        emptyView = findViewById(R.id.emptyView);
        adapter = new CircleMembersAdapter(this, this, members, clubRole);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MemberItemClickListener(this));
        loadMembers();
    }

    /**
     * Loads every member in one page, as many as the circle has.
     */
    private void loadMembers() {
        ClubsMembersParams params = new ClubsMembersParams(AppApplication.getAccessToken());
        params.setCid(clubId);
        params.setRoleNickname("");
        params.setNumber(memberIds == null ? 1000 : Math.max(memberIds.size(), 20));
        params.setQueryTimestamp(0L);
        executeRequest(new ClubsMembersCall(params, new CircleMembersResponseListener(this, this),
                new MyResponseErrorListener(this)));
    }

    /**
     * Shows the members sorted by club role, so the adapter's section labels appear once each.
     */
    final void showMembers(List<ClubMember> list) {
        members.clear();
        members.addAll(list);
        Collections.sort(members, new Comparator<ClubMember>() {
            @Override
            public int compare(ClubMember a, ClubMember b) {
                return a.getClubRole().compareTo(b.getClubRole());
            }
        });
        adapter.notifyDataSetChanged();
        refreshEmptyState();
    }

    final void refreshEmptyState() {
        emptyView.setVisibility(members.isEmpty() ? View.VISIBLE : View.GONE);
    }

    final void showKickDialog(ClubMember member, int type) {
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setTitleText(getString(R.string.kick_member_confirm, member.getRole().getNickname()));
        dialog.addTextButton(getString(R.string.action_cancel), new MembersDialogDismissListener(this, dialog));
        dialog.addTextButton(getString(R.string.kick_out), new KickMemberClickListener(this, member, dialog));
    }

    /**
     * Asks the server to remove the member; the caller reloads the circle when this screen
     * closes.
     */
    static void kickMember(CircleMembersActivity activity, ClubMember member) {
        ClubsMembersRemoveRequest request = new ClubsMembersRemoveRequest(AppApplication.getAccessToken());
        request.setClubId(activity.clubId);
        request.setRemoveRid(member.getRole().getId());
        activity.executeRequest(new ClubsMembersRemoveCall(request,
                new KickMemberResponseListener(activity, activity, member),
                new KickMemberErrorListener(activity, activity)));
        activity.setResult(RESULT_OK);
    }
}
