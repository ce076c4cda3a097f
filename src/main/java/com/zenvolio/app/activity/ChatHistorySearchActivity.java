package com.zenvolio.app.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.database.manager.DbMessageManager;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 本类用户提供聊天记录搜索功能
 */
public class ChatHistorySearchActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener {

    private ListView listView;
    private EditText searchEdit;
    private View coverView;

    private SearchResultAdapter searchAdapter;
    private com.zenvolio.app.adapter.ChatMsgListAdapter messageAdapter;

    private List<MessageObj> messages = new ArrayList<>();
    private List<MessageObj> searchResults = new ArrayList<>();
    /**
     * Id of the first message in the last loaded page, passed back to the database query; -1
     * before any load.
     */
    private long lastId = -1;

    private String channelId;
    private long roleId;

    /**
     * Loads one page of up to 10 messages, passing the autoIDs already shown so the query can
     * leave them out.
     */
    private void loadHistory() {
        List<Long> ids = new ArrayList<>();
        if (messages != null && messages.size() > 0) {
            for (MessageObj messageObj : messages) {
                if (messageObj.autoID != null) {
                    ids.add(messageObj.autoID);
                }
            }
        }
        List<MessageObj> messageObjs = DbMessageManager.getMessageObjListByChannelId(roleId, channelId, lastId, 10, ids);
        showMessages(messageObjs);
    }

    void searchMessages(String key) {
        // A blank key puts the full history back with no dividers and shows the cover view; the
        // results adapter is kept but not shown.
        if (key == null || key.trim().equals("")) {
            listView.setAdapter(messageAdapter);
            listView.setDivider(new ColorDrawable(
                    this.getResources().getColor(R.color.transparent)));
            coverView.setVisibility(View.VISIBLE);
            return;
        }

        List<MessageObj> messageObjs = DbMessageManager.getMessageObjListByChannelIdAndKeyWords(roleId, channelId, key);
        searchResults.clear();
        // A null result from the database leaves the result list empty instead of failing.
        if (messageObjs != null) {
            searchResults.addAll(messageObjs);
        }
        searchAdapter.notifyDataSetChanged();
        coverView.setVisibility(View.GONE);
        listView.setDivider(this.getResources().getDrawable(
                R.drawable.divider));
        listView.setDividerHeight(1);
        listView.setAdapter(searchAdapter);
    }

    /**
     * Replaces the shown messages with this page. An empty page keeps lastId unchanged.
     */
    private void showMessages(List<MessageObj> messageObjs) {
        messages.clear();
        if (messageObjs != null && messageObjs.size() > 0) {
            lastId = messageObjs.get(0).id;
            messages.addAll(messageObjs);
        }
        messageAdapter.notifyDataSetChanged();
    }

    private void bindListeners() {
        findViewById(R.id.tvCancel).setOnClickListener(this);
        listView.setOnItemClickListener(this);
        coverView.setOnTouchListener(new SearchTouchListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.lv);
        coverView = findViewById(R.id.coverView);
        messageAdapter = new com.zenvolio.app.adapter.ChatMsgListAdapter(this, messages);
        listView.setAdapter(messageAdapter);
        searchAdapter = new SearchResultAdapter(this, this, 0, searchResults);
        searchEdit = (EditText) findViewById(R.id.etSearch);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        switch (viewId) {
            case R.id.tvCancel:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        channelId = intent.getStringExtra("channel_id");
        roleId = intent.getLongExtra("role_id", 0);
        setContentView(R.layout.activity_chat_history_search);
        setNavigationBarVisible(false);
        initViews();
        bindListeners();
        loadHistory();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ChatSearchResultSelectedActivity.class);
        intent.putExtra("channel_id", channelId);
        // Sends the autoID of the tapped row, whichever adapter is active, so the next screen can
        // centre on that message.
        intent.putExtra("id", ((MessageObj) parent.getAdapter().getItem(position)).autoID);
        intent.putExtra("role_id", roleId);
        startActivity(intent);
    }
}
