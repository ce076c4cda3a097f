/*
 * Lets the user mark members of one message channel for removal and then removes them from the
 * channel. Tapping a row flips that member's isShowKikedIcon flag, and MemberFilterTask then runs
 * in the background. updateSelected rebuilds the confirm button and a horizontal strip of name
 * labels from a list of marked members. On confirm, filterKicked copies the marked members out of
 * the shared members list, which the adapter also displays. kickMembers sends a kick request for
 * the first of them through MessageService and hands the rest to RemoveMemberDataHandler.
 */
package com.zenvolio.app.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.GroupChatMember;
import com.zenvolio.app.bean.MessageGroupCreateResult;
import com.zenvolio.app.receiver.NetworkDetectorReceiver;
import com.zenvolio.app.service.MessageService;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.view.SearchView;
import com.zenvolio.app880.R;
import com.zenvolio.emojilibrary.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatMemberDeleteActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener{

    ListView listView;
    GroupMemberDeleteAdapter adapter;
    private Button btnConfirm;
    List<GroupChatMember> members = new ArrayList<>();
    private LinearLayout selectedContainer;
    String channelId;
    HorizontalScrollView selectedScroll;
    MessageGroupCreateResult groupResult;
    GroupChatMember currentMember;

    Handler handler = new GroupChatMemberDeleteHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_group_member);
        // Every kick request is sent for this channel id; it must arrive in the "channel_id"
        // extra.
        channelId=getIntent().getStringExtra("channel_id");
        setNavigationTitle("删除成员");
        listView=(ListView)findViewById(R.id.listview);
        adapter=new GroupMemberDeleteAdapter(this,this,members);
        listView.setAdapter(adapter);
        btnConfirm=(Button)findViewById(R.id.btnConfirm);
        // Starts disabled because nothing is marked yet; updateSelected enables it once the list
        // it gets is non-empty.
        btnConfirm.setEnabled(false);
        btnConfirm.setOnClickListener(this);
        selectedContainer=(LinearLayout)findViewById(R.id.llSelectedContacts);
        selectedScroll=(HorizontalScrollView)findViewById(R.id.horizontalScrollView);
        listView.setOnItemClickListener(this);
        SearchView searchView=(SearchView)findViewById(R.id.search_view);
        searchView.setSearchListener(new MemberDeleteListener(this));
        // Loading runs as a background task after the views and listeners are in place.
        loadMembers();
    }

    private void loadMembers() {
        CommonUtils.executeAsyncTask(new MemberLoadTask(this),new Void[0]);
    }

    void searchMembers(String key) {
        CommonUtils.executeAsyncTask(new MemberSearchTask(this, key), new Void[0]);
    }

    /**
     * Builds a new list, so removing entries from the result never changes members. A null flag
     * counts as not marked.
     */
    final List<GroupChatMember> filterKicked(List<GroupChatMember> members) {
        List<GroupChatMember> mems=new ArrayList<>();
        for(GroupChatMember m:members){
            if(m.isShowKikedIcon!=null&&m.isShowKikedIcon){
                mems.add(m);
            }
        }
        return mems;
    }

    /**
     * Sends one request per call: it takes the first member off the list it is given and passes
     * the shortened list on with the request. An empty list returns with no request and no
     * progress indicator.
     */
    final void kickMembers(List<GroupChatMember> mems) {
        if (mems.size() <= 0) {
            return;
        }
        JSONObject object = new JSONObject();
        // Both the message connection and the network must be up; otherwise only a toast is shown
        // and the list is left as it was.
        if (MessageService.isConnected() && NetworkDetectorReceiver.isNetworkAvailable()) {
            showProgress();
            // This shortens the caller's list. With three marked members, two are left in mems
            // when the request for the first is sent.
            GroupChatMember member = mems.remove(0);
            try {
                object.put("cid", channelId);
                object.put("uid", member.uid);
                object.put("iid", bindIid);
                object.put("rid", member.rid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MessageService.kickChannel(object, new RemoveMemberDataHandler(this,member,mems));
        } else {
            CommonUtils.showToast(this, "请检查网络");
        }
    }

    /**
     * Called with the current marked list. Zero entries disables confirm; three enable it and set
     * the text to "确定 ( 3 )".
     */
    public void updateSelected(List<GroupChatMember> mems) {
        if (mems.size() <= 0) {
            btnConfirm.setEnabled(false);
        } else {
            btnConfirm.setEnabled(true);
        }
        btnConfirm.setText("确定" + " ( " + mems.size() + " )");
        // The strip is cleared and rebuilt in list order, one label per member. Each label's
        // listener gets the member and this same list.
        selectedContainer.removeAllViews();
        for (int i = 0; i < mems.size(); i++) {
            final GroupChatMember member = mems.get(i);
            EmojiconTextView tv = new EmojiconTextView(getApplicationContext());
            tv.setTextColor(getResources().getColor(R.color.white));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.new_text_size_small));
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setOnClickListener(new RemoveMemberClickListener(this,member,mems));
            int p = ScreenUtils.dpToPx(3.0F);
            tv.setPadding(p, p, p, p);
            tv.setText(member.nick_name);

            LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lllp.gravity = Gravity.CENTER_VERTICAL;
            lllp.leftMargin = ScreenUtils.dpToPx(5.0F);
            selectedContainer.addView(tv, lllp);
        }
        // Scrolls by the screen width in pixels, then posts ScrollToStartRunnable to run 5 ms
        // later.
        selectedScroll.scrollTo(ScreenUtils.getScreenSize(this)[0], 0);
        new Handler().postDelayed(new ScrollToStartRunnable(this), 5);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btnConfirm:
                // Only members whose flag is true are passed on; unmarked rows are never sent.
                kickMembers(filterKicked(members));
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GroupChatMember member=(GroupChatMember)parent.getAdapter().getItem(position);
        // Rows whose role id equals the current user's role cannot be marked, so a tap on them
        // changes nothing.
        if (member.rid==AppApplication.getCurrentUserRole(bindIid).getId()) {
            return;
        }
        // A null flag counts as false here, so the first tap on a fresh member sets it to true.
        if(member.isShowKikedIcon!=null&&member.isShowKikedIcon){
            member.isShowKikedIcon=false;
        }else {
            member.isShowKikedIcon=true;
        }
        ((ArrayAdapter)parent.getAdapter()).notifyDataSetChanged();
        // The adapter is refreshed first so the row shows its new state before the background task
        // runs.
        CommonUtils.executeAsyncTask(new MemberFilterTask(this), new Void[0]);
    }
}
