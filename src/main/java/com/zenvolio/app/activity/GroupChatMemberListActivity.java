/*
 * Shows members to pick one person from and returns that member's name and user id to the caller.
 * The "type" extra chooses the source. Type 2 reads a channel's member JSON from the local cache
 * and then asks MessageService for fresh channel info. Type 3 pages club members from the server,
 * 20 rows per request. Typed text searches through separate task classes into searchResults, which
 * has its own adapter. Results go back to the main thread through postSearch and handleResult.
 * Pending server requests tagged with requestTag are cancelled when a new club search starts and
 * when the screen is destroyed.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvarel.api.domain.ClubMember;
import com.garvarel.api.request.ClubsMembersCall;
import com.garvarel.api.request.ClubsMembersParams;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.GroupChatMember;
import com.zenvolio.app.database.manager.ClubDbManager;
import com.zenvolio.app.database.manager.GroupChatManager;
import com.zenvolio.app.network.restful.RequestManager;
import com.zenvolio.app.service.MessageService;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GroupChatMemberListActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener{
    /**
     * Backs allAdapter. searchResults backs searchAdapter, and each search clears it first.
     */
    ArrayList<GroupChatMember> members = new ArrayList<>();
    ArrayList<GroupChatMember> searchResults=new ArrayList<>();
    GroupMemberAdapter allAdapter;
    GroupMemberAdapter searchAdapter;
    PullToRefreshListView listView;
    EditText searchInput;
    ImageView clearButton;
    TextView searchHint;
    LoadMoreFooter footerView;
    /**
     * A synthetic entry with uid -1, rid -1, an empty avatar and the name "全体成员", built in
     * onCreate.
     */
    GroupChatMember allMember;
    /**
     * Not changed in this class; the listeners it creates receive this activity.
     */
    boolean loading;
    private int type;
    private String channelId;
    long id;//社群id
    long roleId;//角色id

    /**
     * Created with the activity on the main thread, so runnables posted to it update the lists on
     * the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Tag for requests that can be cancelled together: in searchMembers and in onDestroy.
     */
    Object requestTag = new Object();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat_member_list);
        setNavigationTitle("选择提醒的人");
        Intent i=getIntent();
        // Without a type extra this is -1, and loadData then loads nothing.
        type = i.getIntExtra("type", -1);
        roleId=i.getLongExtra("role_id",-1);
        // Only the extra the chosen source needs is read: channel_id for type 2, the club id for
        // type 3.
        switch (type) {
            case 2:
                channelId = i.getStringExtra("channel_id");
                break;
            case 3:
                id = i.getLongExtra("id", -1L);
                break;
        }
        allMember=new GroupChatMember();
        allMember.uid=-1l;
        allMember.rid=-1;
        allMember.avatar="";
        allMember.nick_name="全体成员";

        initViews();
        bindListeners();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestManager.cancelPendingRequests(requestTag);
    }

    private void loadData() {
        switch (type){
            case 2:
                try {
                    // The channel member list is not paged, so the footer is set to its end state
                    // right away.
                    footerView.setState(ViewState.TheEnd);
                    // Cached JSON is shown first, then the channel info request asks for fresh
                    // data. An exception at any step skips the rest of the case.
                    String json = GroupChatManager.getGroupChannelDetail(roleId, channelId);
                    postSearch(json, false);
                    MessageService.getChannelInfo(new JSONObject().put("cid", channelId), new MemberListDataHandler(this));
                } catch (Exception e) {
                }
                break;
            case 3:
                // First club page: timestamp 0, empty nickname filter, no role filter, 20 rows,
                // with progress shown, replacing rather than appending. The tag is this activity,
                // not requestTag.
                requestMembers(0L, "", null, 20, true, false, this);
                break;
            default:
                break;
        }
    }

    /**
     * The response listener gets the page size and append flag, so it can tell whether the page
     * was full and add rows or replace them.
     */
    final void requestMembers(long queryTimestamp,String roleNickName,Integer clubRole,int number, boolean showProgress,boolean append,Object tag){
        ClubsMembersParams params = new ClubsMembersParams(AppApplication.getAccessToken());
        params.setCid(id);
        params.setNumber(number);
        params.setQueryTimestamp(queryTimestamp);
        params.setRoleNickname(roleNickName);
        params.setClubRole(clubRole);

        ClubsMembersCall call = new ClubsMembersCall(params, new MembersResponseListener(this, this, number, append), new MembersErrorListener2(this, this));
        executeRequest(call, tag, showProgress);
    }

    final void searchMembers(String searchStr){
        searchResults.clear();
        if (3==type) {
            // An older club request still in flight is cancelled so its rows do not mix into the
            // new results.
            RequestManager.cancelPendingRequests(requestTag);
            CommonUtils.executeAsyncTask(new MemberListLoadTask(this,searchStr),new Void[0]);
        } else if (2 == type) {
            CommonUtils.executeAsyncTask(new MemberSearchTask2(this, searchStr), new Void[0]);
        }
    }

    final void postSearch(String result,boolean search){
        handler.post(new MembersResultRunnable(this, result, search));
    }

    final void handleResult(List<ClubMember> list,boolean search,boolean append){
        // Returns only for a null list; an empty list is still posted to the UI.
        if (list == null || list.size() < 0) {
            return;
        }
        handler.post(new MembersAppendRunnable(this, append, list));
        if (search) {
            // Member lists from searches are also saved to the club database under this club id.
            ClubDbManager.saveMembers(list, id);
        }
    }

    /**
     * Drops the logged-in user from members. The break after the single removal stops the for-each
     * from iterating on after the list has changed, which would throw
     * ConcurrentModificationException.
     */
    final void removeSelf(){
        for(GroupChatMember member:members){
            if(AppApplication.getLoginUserId()==member.uid){
                members.remove(member);
                break;
            }
        }
    }

    private void bindListeners() {
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(new MemberListScrollListener(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommonUtils.hideSoftInput(this);
        // The list has a header and a footer, and those positions give a null item, so taps on
        // them are ignored.
        GroupChatMember member = (GroupChatMember) parent.getAdapter().getItem(position);
        if (member == null) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("name", member.nick_name);
        data.putExtra("user_id", member.uid);
        // The caller gets the chosen member's "name" and "user_id" extras with RESULT_OK.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    private void initViews() {
        listView=(PullToRefreshListView)findViewById(R.id.listView);
        footerView=new LoadMoreFooter(this);
        // The footer is added before setAdapter, and initHeader runs before it too, so both wrap
        // the adapter.
        listView.getRefreshableView().addFooterView(footerView.getView());
        listView.setOnLastItemVisibleListener(new MemberListLoadMoreListener(this));

        allAdapter = new GroupMemberAdapter(this,this,0,members);
        initHeader();
        listView.setAdapter(allAdapter);
        // Built here but not attached; only allAdapter is set on the list.
        searchAdapter=new GroupMemberAdapter(this,this,0,searchResults);
    }

    private void initHeader() {
        View header = getLayoutInflater().inflate(R.layout.header_at_member_search_layout, null);
        searchInput = (EditText) header.findViewById(R.id.etSearch);
        clearButton = (ImageView) header.findViewById(R.id.ivClear);
        searchHint=(TextView)header.findViewById(R.id.tvSearch);
        clearButton.setOnClickListener(new ClearSearchClickListener(this));
        searchInput.setOnTouchListener(new HideSearchTouchListener(this));
        searchInput.addTextChangedListener(new MemberSearchWatcher(this));
        listView.getRefreshableView().addHeaderView(header);
    }
}
