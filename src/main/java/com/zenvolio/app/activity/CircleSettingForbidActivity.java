package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.garvarel.api.domain.ClubMember;
import com.garvarel.api.domain.SilenceMember;
import com.garvarel.api.request.SilenceAddCall;
import com.garvarel.api.request.SilenceAddRequest;
import com.garvarel.api.request.SilenceDeleteCall;
import com.garvarel.api.request.SilenceDeleteRequest;
import com.garvarel.api.request.SilenceGetCall;
import com.garvarel.api.request.SilenceGetRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app880.R;

import java.util.ArrayList;

/**
 * Silence settings of a circle: silence everyone at once (a silence entry with role id 0), and the
 * members silenced one by one, each with the time left and an unlock button.
 */
public class CircleSettingForbidActivity extends NavigationBarActivity {

    static final int REQUEST_SILENCE_MEMBER = 100;

    long clubId;
    int clubRole;
    boolean allForbid;
    SharedPreferences.Editor editor;
    SilenceMembersAdapter adapter;
    /**
     * The heading of the silenced-member list; shown only while the list has rows.
     */
    View emptyView;
    private ImageView forbidSwitch;

    public static Intent newIntent(Activity activity, long clubId, int clubRole) {
        Intent intent = new Intent(activity, CircleSettingForbidActivity.class);
        intent.putExtra("apiCid", clubId);
        intent.putExtra("club_role", clubRole);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_forbid);
        setNavigationTitle(getString(R.string.circle_silence));
        clubId = getIntent().getLongExtra("apiCid", 0);
        clubRole = getIntent().getIntExtra("club_role", 3);
        editor = getSharedPreferences("club_forbid_" + clubId, Context.MODE_PRIVATE).edit();
        forbidSwitch = (ImageView) findViewById(R.id.iv_forbid_chat);
        emptyView = findViewById(R.id.forbid_user_hint);
        findViewById(R.id.ll_all_forbid).setOnClickListener(this);
        findViewById(R.id.ll_one_forbid).setOnClickListener(this);
        ListView listView = (ListView) findViewById(R.id.list_view);
        adapter = new SilenceMembersAdapter(this, this, new ArrayList<SilenceMember>());
        listView.setAdapter(adapter);
        setAllForbid(this, false);
        loadSilenced();
    }

    private void loadSilenced() {
        SilenceGetRequest request = new SilenceGetRequest(AppApplication.getAccessToken());
        request.setCid(clubId);
        executeRequest(new SilenceGetCall(request, new SilenceGetResponseListener(this, this),
                new SilenceErrorListener(this, this)));
    }

    static void setAllForbid(CircleSettingForbidActivity activity, boolean allForbid) {
        activity.allForbid = allForbid;
        activity.forbidSwitch.setImageResource(allForbid ? R.drawable.skin_switch_open
                : R.drawable.switch_close);
    }

    /**
     * Lifts one member's silence; the row goes once the server confirms.
     */
    static void unlockMember(CircleSettingForbidActivity activity, SilenceMember member) {
        SilenceDeleteRequest request = new SilenceDeleteRequest(AppApplication.getAccessToken());
        request.setCid(activity.clubId);
        request.setModifyRid(member.getRid());
        activity.executeRequest(new SilenceDeleteCall(request,
                new SilenceRemoveResponseListener(activity, activity, member),
                new MyResponseErrorListener(activity)));
    }

    /**
     * Silences or unsilences everyone; the whole circle is role id 0 and its silence has no end
     * (wait time 0).
     */
    private void toggleAllForbid() {
        if (allForbid) {
            SilenceDeleteRequest request = new SilenceDeleteRequest(AppApplication.getAccessToken());
            request.setCid(clubId);
            request.setModifyRid(0L);
            executeRequest(new SilenceDeleteCall(request, new SilenceDeleteAllResponseListener(this, this),
                    new MyResponseErrorListener(this)));
        } else {
            SilenceAddRequest request = new SilenceAddRequest(AppApplication.getAccessToken());
            request.setCid(clubId);
            request.setModifyRid(0L);
            request.setWaitTime(0L);
            executeRequest(new SilenceAddCall(request, new SilenceAddResponseListener2(this, this),
                    new MyResponseErrorListener(this)));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_all_forbid:
                toggleAllForbid();
                break;
            case R.id.ll_one_forbid:
                startActivityForResult(CircleAllMembersActivity.newIntent(this, clubId, clubRole),
                        REQUEST_SILENCE_MEMBER);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * A member silenced on the member list comes back as JSON with the silence length; the row
     * replaces an earlier one of the same member.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_SILENCE_MEMBER && data != null) {
            ClubMember member = JsonUtils.GsonParser.fromJson(data.getStringExtra("club_json"),
                    ClubMember.class);
            if (member == null) {
                return;
            }
            long time = data.getLongExtra("extra_time", 0);
            SilenceMember silenceMember = new SilenceMember();
            silenceMember.setRid(member.getRole().getId());
            silenceMember.setRole(member.getRole());
            silenceMember.setClubRole(member.getClubRole());
            silenceMember.setWaitTime(time);
            silenceMember.setRemainTime(time);
            silenceMember.setOpenTime(System.currentTimeMillis());
            for (SilenceMember old : new ArrayList<>(adapter.getItems())) {
                if (old.getRid().longValue() == silenceMember.getRid().longValue()) {
                    adapter.removeItem(old);
                }
            }
            adapter.addItem(0, silenceMember);
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
