/*
 * Lists the people signed up for an activity, page by page, and opens a one-to-one chat with a
 * tapped entry. The activity_type extra picks the source. Type 2 loads JoinActivity rows through
 * ActivityGfActGetJoinListCall into activityAdapter, and type 3 loads JoinMate rows through
 * MateGetJoinListCall into mateAdapter. Any other type builds no adapter and sends no request.
 * Both requests send the current page with a page size of 10, and onLastItemVisible requests again
 * through loadData unless the footer is loading or at its end. Response and error listeners
 * receive this activity, and showEmptyView supplies an empty-state view saying no one has signed
 * up.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.garvarel.api.domain.JoinActivity;
import com.garvarel.api.domain.JoinMate;
import com.garvarel.api.request.ActivityGfActGetJoinListCall;
import com.garvarel.api.request.ActivityGfActGetJoinListRequest;
import com.garvarel.api.request.MateGetJoinListCall;
import com.garvarel.api.request.MateGetJoinListRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class ActivityActivitiyerListActivity extends NavigationBarActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, PullToRefreshBase.OnLastItemVisibleListener {

    ActivityMemberAdapter activityAdapter;
    JoinMateAdapter mateAdapter;
    private int activityType;
    private long activityId;
    private PullToRefreshListView listView;
    /**
     * The footer state gates paging: Loading blocks a second request while one is pending, and
     * TheEnd stops further loads.
     */
    LoadMoreFooter footerView;
    private long activityIid;
    /**
     * Both lists go to the adapter constructors in onCreate, but only the one that matches
     * activityType gets an adapter.
     */
    List<JoinMate> mates = new ArrayList<JoinMate>();
    List<JoinActivity> activities = new ArrayList<JoinActivity>();
    private long period;

    @Override
    public void onClick(View v) {
        // The ivCall view's tag holds the number to dial; a null or empty tag shows a toast
        // instead of placing a call.
        super.onClick(v);
        switch (v.getId()){
            case R.id.ivCall:
                if(v.getTag()!=null && !TextUtils.isEmpty((String) v.getTag())){
                    CommonUtils.callPhone(this, (String) v.getTag());
                } else{
                    CommonUtils.showToast(this, "手机号码为空");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activitiyer_list);
        setNavigationTitle("报名列表");
        // The type arrives as a long extra and is narrowed to int; a missing extra gives 0, which
        // matches neither case below.
        activityType = (int) getIntent().getLongExtra("activity_type", 0);
        activityId = getIntent().getLongExtra("activity_id", -1);
        period = getIntent().getLongExtra("period",0);
        activityIid = getIntent().getLongExtra("activity_iid",0);
        footerView = new LoadMoreFooter(this);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        // The footer is added before setAdapter below, which older ListView versions require for
        // footers to show.
        listView.getRefreshableView().addFooterView(footerView.getView());
        // Pull-to-refresh is off, so new pages come only from the last-item callback.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setOnLastItemVisibleListener(this);
        listView.setOnItemClickListener(this);
        switch (activityType) {
            case 2:
                activityAdapter = new ActivityMemberAdapter(this, this, 0, activities);
                listView.setAdapter(activityAdapter);
                break;
            case 3:
                mateAdapter = new JoinMateAdapter(this, this, 0, mates);
                listView.setAdapter(mateAdapter);
                break;
        }
        loadData();
    }

    private void loadData() {
        switch (activityType) {
            case 2:
                loadActivities();
                break;
            case 3:
                loadMates();
                break;
        }
    }

    final void showEmptyView() {
        // This check means repeated calls add the empty view to the parent only once.
        if (listView.getRefreshableView().getEmptyView() == null) {
            View emptyView = ErrorViewUtils.createEmptyView(mLayoutInflater, R.drawable.page_null_icon_find,
               "还没有人报名");
            ((ViewGroup) listView.getParent()).addView(emptyView);
            listView.setEmptyView(emptyView);
        }
    }

    private void loadMates() {
        MateGetJoinListRequest request = new MateGetJoinListRequest(AppApplication.getAccessToken());
        request.setUid(AppApplication.getLoginUserId());
        request.setIid(activityIid);
        // The role id is looked up for activityIid, the same interest id the request is sent with.
        request.setRid(AppApplication.getUserRole(activityIid).getId());
        request.setPageNum(page);
        request.setPageSize(10);
        request.setMateId(activityId);
        MateGetJoinListCall call = new MateGetJoinListCall(request, new ActivityParticipantsResponseListener(this, this),
                new ActivityListErrorListener(this, this));
        executeRequest(call, false);
    }

    /**
     * Current page number, starting at 1; both load methods send it, and no method of this class
     * changes it.
     */
    int page = 1;
    private void loadActivities() {
        ActivityGfActGetJoinListRequest request = new ActivityGfActGetJoinListRequest(AppApplication.getAccessToken());
        request.setUid(AppApplication.getLoginUserId());
        request.setIid(activityIid);
        request.setRid(AppApplication.getUserRole(activityIid).getId());
        request.setPageNum(page);
        request.setPageSize(10);
        request.setActivityId(activityId);
        request.setPeriod(period);

        ActivityGfActGetJoinListCall call = new ActivityGfActGetJoinListCall(request, new ActivityJoinListListener(this, this),
                new ActivityMemberListErrorListener(this, this));
        executeRequest(call, false);
    }

    @Override
    public void onLastItemVisible() {
        // Skipping while a page is loading or after the end means repeated scrolling to the bottom
        // sends one request at a time.
        if (footerView.getState() != ViewState.Loading && footerView.getState() != ViewState.TheEnd) {
            footerView.setState(ViewState.Loading);
            loadData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the adapter the parent holds; the null check skips rows that have no
        // data item.
        Object obj = parent.getAdapter().getItem(position);
        if (obj != null) {
            if (obj instanceof JoinActivity) {
                JoinActivity joinActivity = (JoinActivity) obj;
                // Comparing longValue avoids comparing Long objects by identity; tapping one's own
                // entry shows a toast and opens nothing.
                if (joinActivity.getUid().longValue() == AppApplication.getLoginUserId().longValue()) {
                    CommonUtils.showToast(this, "不能跟自己聊天");
                    return;
                }
                // The channel id combines the other user's uid and role with the logged-in user's
                // uid and role under bindIid, so the same pair always finds the same stored
                // conversation.
                String channelId = ChatActivity.buildP2PChannelIdForRoles(
                        joinActivity.getUid().longValue(), joinActivity.getRid().longValue(),
                        AppApplication.getLoginUserId().longValue(), AppApplication.getUserRole(bindIid).getId().longValue());
                MessageConversation conversation = ConversationManager.getConversationByChannelId(
                        AppApplication.getUserRole(bindIid).getId().longValue(), channelId);
                // A missing conversation is created and saved first, so ChatActivity always gets
                // one that is stored locally; both role fields take the user's own role id and the
                // type is 1.
                if (conversation == null) {
                    conversation = new MessageConversation();
                    conversation.setChannelId(channelId);
                    conversation.setName(joinActivity.getName());
                    conversation.setLabel(joinActivity.getLabel());
                    conversation.setAvatar(joinActivity.getHead());
                    conversation.setRoleId(AppApplication.getUserRole(bindIid).getId());
                    conversation.setReceiveRoleId(AppApplication.getUserRole(bindIid).getId());
                    conversation.setType(1);
                    conversation.setLatestMsgTime(System.currentTimeMillis());
                    ConversationManager.saveConversation(conversation);
                }
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("type", conversation.getType());
                intent.putExtra("from", 2);
                // The conversation goes to ChatActivity as JSON under "obj", together with its
                // type and from set to 2.
                intent.putExtra("obj", JsonUtils.toJson(conversation));
                startActivity(intent);
            } else if (obj instanceof JoinMate) {
                // Same flow as the JoinActivity branch above, reading the JoinMate fields instead.
                JoinMate joinMate = (JoinMate) obj;
                if (joinMate.getUid().longValue() == AppApplication.getLoginUserId().longValue()) {
                    CommonUtils.showToast(this, "不能跟自己聊天");
                    return;
                }
                String channelId = ChatActivity.buildP2PChannelIdForRoles(
                        joinMate.getUid().longValue(), joinMate.getRid().longValue(),
                        AppApplication.getLoginUserId().longValue(), AppApplication.getUserRole(bindIid).getId().longValue());
                MessageConversation conversation = ConversationManager.getConversationByChannelId(
                        AppApplication.getUserRole(bindIid).getId().longValue(), channelId);
                if (conversation == null) {
                    conversation = new MessageConversation();
                    conversation.setChannelId(channelId);
                    conversation.setName(joinMate.getName());
                    conversation.setLabel(joinMate.getLabel());
                    conversation.setAvatar(joinMate.getHead());
                    conversation.setRoleId(AppApplication.getUserRole(bindIid).getId());
                    conversation.setReceiveRoleId(AppApplication.getUserRole(bindIid).getId());
                    conversation.setType(1);
                    conversation.setLatestMsgTime(System.currentTimeMillis());
                    ConversationManager.saveConversation(conversation);
                }
                Intent intent = new Intent(this, ChatActivity.class);
                intent.putExtra("type", conversation.getType());
                intent.putExtra("from", 2);
                intent.putExtra("obj", JsonUtils.toJson(conversation));
                startActivity(intent);
            }
        }
    }
}
