/*
 * Shows a group chat's member list and lets the user open a member's personal page, search the
 * members and add new ones. onCreate binds MemberListAdapter to the shared members list and starts
 * LoadMembersTask, while the search view's callback object gets this activity and loadMembers(key)
 * runs MemberSearchTask3. The Add action needs createResult to be set, because it reads the
 * current member count and the list it hands to ContactsChooseActivity from there. Members chosen
 * in that screen come back through onActivityResult, which appends them to both the adapter and
 * createResult and stores the updated group as JSON.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.GroupChatMember;
import com.zenvolio.app.bean.MessageGroupCreateResult;
import com.zenvolio.app.bean.MessageGroupMembersAddResult;
import com.zenvolio.app.database.manager.GroupChatManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.view.SearchView;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

public class GroupMembersActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener{
    ListView listView;
    String channelId;
    /**
     * Backing list handed to the adapter in onCreate, so the adapter shows whatever is added to
     * it.
     */
    List<GroupChatMember> members = new ArrayList<>();
    MemberListAdapter adapter;
    /**
     * Group data for this channel; while it is null the Add button does nothing, and
     * onActivityResult keeps it in step with the adapter before saving it.
     */
    MessageGroupCreateResult createResult;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 100: request 100 is the chooser started by the Add button, and the
        // chooser must answer with result code 100 and a Serializable "obj" extra.
        if(requestCode == 100 && resultCode == 100){
            MessageGroupMembersAddResult result = (MessageGroupMembersAddResult) data.getSerializableExtra("obj");
            adapter.addAll(result.append_members);
            adapter.notifyDataSetChanged();
            // Appended to createResult as well as the adapter so the next Add check counts them
            // and the saved JSON includes them.
            createResult.members.addAll(result.append_members);
            setNavigationTitle("详情（" + adapter.getCount() + "人）");
            // RESULT_OK tells the caller that membership changed.
            setResult(Activity.RESULT_OK);
            // Stored under the current role id and channel id, so the local group record matches
            // what the list now shows.
            GroupChatManager.saveOrUpdateGroupChannelInfo(AppApplication.getCurrentUserRole(bindIid)
                    .getId(), channelId, JsonUtils.toJson(createResult));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        channelId = getIntent().getStringExtra("channel_id");
        setContentView(R.layout.activity_group_members);
        setNavigationTitle("详情");
        setNavigationRightText("添加");
        listView = (ListView) findViewById(R.id.listview);
        adapter = new MemberListAdapter(this, members);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        SearchView searchView = (SearchView) findViewById(R.id.search_view);
        searchView.setSearchListener(new GroupMembersCallback(this));

        loadMembers();
    }

    private void loadMembers(){
        LoadMembersTask task = new LoadMembersTask(this);
        CommonUtils.executeAsyncTask(task);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GroupChatMember member = (GroupChatMember) parent.getAdapter().getItem(position);
        Intent intent = new Intent(this, PersonalPageActivity.class);
        intent.putExtra("extra_role_id", member.rid);
        startActivity(intent);
    }

    @Override
    public void onNavigationRightClick() {
        super.onNavigationRightClick();
        if(createResult != null) {

            // Caps the group at 150: with 149 members the chooser opens, with 150 a toast is shown
            // instead.
            if(createResult.members.size() < 150){

                // Kick icons are turned off on every member before leaving, so the list shows none
                // on return.
                for (GroupChatMember member : createResult.members) {
                    member.isShowKikedIcon = false;
                }
                adapter.notifyDataSetChanged();

                Intent intent = new Intent(this, ContactsChooseActivity.class);
                intent.putExtra("from", 2);
                intent.putExtra("channel_id", channelId);
                // Copied into an ArrayList so the members travel as a Serializable extra for the
                // chooser to mark existing members.
                ArrayList<GroupChatMember> members = new ArrayList<>();
                members.addAll(createResult.members);
                intent.putExtra("list", members);
                startActivityForResult(intent, 100);

            }else{
                CommonUtils.showToast(GroupMembersActivity.this, "已超群上限");

            }
        }

    }

    /**
     * Runs a member search for key on a background task, while the no-argument overload loads the
     * full list.
     */
    final void loadMembers(String key){
        MemberSearchTask3 task = new MemberSearchTask3(this, key);
        CommonUtils.executeAsyncTask(task);
    }
}
