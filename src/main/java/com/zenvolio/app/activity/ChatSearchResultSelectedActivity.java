package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.database.manager.DbMessageManager;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the messages around one chosen search result. Pulling down loads newer messages and
 * reaching the bottom loads older ones.
 */
public class ChatSearchResultSelectedActivity extends NavigationBarActivity {

    private String channelId;
    private long roleId;
    PullToRefreshListView listView;
    public com.zenvolio.app.adapter.ChatMsgListAdapter messageAdapter;
    private List<MessageObj> messages = new ArrayList<>();
    private long newestId;
    private long oldestId = -1;
    LoadMoreFooter footer;
    Handler handler = new Handler();
    boolean hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seach_result);
        Intent intent = getIntent();
        channelId = intent.getStringExtra("channel_id");
        // The starting message's autoID is used as the first oldestId anchor; it defaults to 0 if
        // missing.
        oldestId = intent.getLongExtra("id", 0);
        roleId = intent.getLongExtra("role_id", 0);
        MessageConversation messageConversation = ConversationManager
                .getConversationByChannelId(roleId != 0L ? roleId : AppApplication.getCurrentUserRole(bindIid).getId(), channelId);
        if (messageConversation != null) {
            setNavigationTitle(messageConversation.getName());
        }
        initViews();
        loadMessages();
    }

    private void initViews() {
        listView = (PullToRefreshListView) findViewById(R.id.result_list);
        footer = new LoadMoreFooter(getApplicationContext());
        listView.getRefreshableView().addFooterView(footer.getView());
        messageAdapter = new com.zenvolio.app.adapter.ChatMsgListAdapter(this, messages);
        listView.setAdapter(messageAdapter);
        listView.setOnRefreshListener(new PullDownRefreshListener(this));
        listView.setOnLastItemVisibleListener(new LoadMoreListener2(this));
    }

    /**
     * newestId and oldestId come from the first and last rows, so the list is newest first. A page
     * of fewer than 10 means there is nothing older.
     */
    protected void loadMessages() {
        List<MessageObj> messageObjList = DbMessageManager.searchMessageObjListByChannelId(roleId != 0L ? roleId : AppApplication.getCurrentUserRole(bindIid).getId(), channelId, oldestId);
        messages.clear();
        if (messageObjList != null) {
            messages.addAll(messageObjList);
            // A non-null but empty list would throw here, because get(0) has no row to read.
            newestId = messageObjList.get(0).autoID;
            oldestId = messageObjList.get(messageObjList.size() - 1).autoID;
            if(messageObjList.size() < 10){
                footer.setStateDelayed(ViewState.TheEnd,500);
            }else {
                footer.setState(ViewState.Idle);
            }
        }else{
            footer.setStateDelayed(ViewState.TheEnd,500);
        }
        messageAdapter.notifyDataSetChanged();
    }

    public void loadNewer() {
        List<MessageObj> messageObjList = DbMessageManager.searchUpMessageObjListByChannelId(roleId != 0L ? roleId : AppApplication.getCurrentUserRole(bindIid).getId(), channelId, newestId);
        if (messageObjList == null || messageObjList.size() <= 0) {
            hasMore = false;
        } else {
            hasMore = true;
            // Newer messages go at the top, and newestId moves to the newest of them.
            messages.addAll(0, messageObjList);
            newestId = messageObjList.get(0).autoID;
            messageAdapter.notifyDataSetChanged();
            if(messageObjList.size()<10){
                hasMore = false;
            }

        }
    }

    public void loadOlder() {
        List<MessageObj> messageObjList = DbMessageManager.searchMessageObjListByChannelId(roleId != 0L ? roleId : AppApplication.getCurrentUserRole(bindIid).getId(), channelId, oldestId);
        if(messageObjList != null) {
            // The first row is the anchor message that is already shown, so it is dropped. A full
            // page therefore leaves 9 rows, which is why the end test is < 9 and not < 10.
            messageObjList.remove(0);
            if(messageObjList.size()>0) {
                messages.addAll(messageObjList);
                oldestId = messageObjList.get(messageObjList.size() - 1).autoID;
                messageAdapter.notifyDataSetChanged();
            }
            if(messageObjList.size()<9){
                footer.setStateDelayed(ViewState.TheEnd,500);
            }else {
                footer.setState(ViewState.Idle);
            }
        }else{
            footer.setStateDelayed(ViewState.TheEnd,500);
        }
    }
}
