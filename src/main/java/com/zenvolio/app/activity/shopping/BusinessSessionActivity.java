/*
 * Lists the current user's business message conversations and keeps the list current as new
 * messages arrive. onCreate builds the list, adds a hidden empty-state view, reads the user id,
 * starts a background load and registers with MessageService. onDestroy unregisters the activity
 * again. For each incoming message addressed to this user, the matching conversation (keyed by
 * syscode) is either added at the top or updated in place, and a refresh is then posted to the
 * handler. Tapping a row clears and persists its unread count, then opens a screen chosen by
 * syscode. Screens opened with request code 100 may return a "type" extra naming a syscode whose
 * unread count is then zeroed.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.listener.BusinessMessageListener;
import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app.database.bean.BusinessMessageConversation;
import com.zenvolio.app.database.manager.BusinessMessageConversationManager;
import com.zenvolio.app.service.MessageService;
import com.zenvolio.app.util.TaskExecutor;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商户的会话界面
 *
 */
public class BusinessSessionActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener,BusinessMessageListener {

    TextView emptyView;

    private Handler handler;
    long userId;

    SessionAdapter adapter;

    /**
     * Linear search over the adapter's current items. It returns the first conversation whose
     * syscode matches, or null if there is none, so syscode serves as the conversation key
     * throughout this class.
     */
    private BusinessMessageConversation findConversationBySyscode(int syscode) {
        List<BusinessMessageConversation> list = adapter.getItems();
        for (BusinessMessageConversation conversation : list) {
            if (conversation.getSyscode() == syscode) return conversation;
        }
        return null;
    }

    private void setup(){
    }

    private void loadConversations() {
        // The load runs through TaskExecutor and ConversationLoadTask, which is given this
        // activity so it can deliver results back to it.
        TaskExecutor.executeTask(new ConversationLoadTask(this), new Void[0]);
    }

    private BusinessMessageConversation findConversation(BusinessMessageConversation conversation) {
        return findConversationBySyscode(conversation.getSyscode());
    }

    /**
     * Carries the unread count, latest description and latest time from old onto newConversation;
     * the name is not copied.
     */
    private void copyConversationFields(BusinessMessageConversation old,
                                        BusinessMessageConversation newConversation) {
        newConversation.setUnreadNumber(old.getUnreadNumber());
        newConversation.setLatestMsgDesc(old.getLatestMsgDesc());
        newConversation.setLatestMsgTime(old.getLatestMsgTime());
    }

    @Override
    public void onBusinessMessage(int appId, BusinessMessage message) {
        // Messages addressed to any other role id are ignored.
        if (message.getRid().longValue() ==  userId) {
            BusinessMessageConversation newConversation = BusinessMessageConversationManager.findConversationByMessage(message);
            if (newConversation != null) {
                BusinessMessageConversation oldConversation = findConversation(newConversation);
                if (oldConversation == null) {
                    // A conversation not yet shown is inserted at position 0, so the newest
                    // appears first.
                    adapter.addItem(0, newConversation);
                } else {
                    // An existing item is updated in place rather than replaced, so it keeps its
                    // list position.
                    oldConversation.setName(newConversation.getName());
                    oldConversation.setLatestMsgDesc(newConversation.getLatestMsgDesc());
                    oldConversation.setUnreadNumber(newConversation.getUnreadNumber());
                    oldConversation.setLatestMsgTime(newConversation.getLatestMsgTime());
                }

                // The refresh goes through the handler created in onCreate, which is bound to the
                // main looper, instead of running inside the listener callback.
                SessionRefreshRunnable runnable = new SessionRefreshRunnable(this);
                handler.post(runnable);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code that onItemClick uses for the order, price-reduction and
        // logistics screens.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data == null) return;
            int type = data.getIntExtra("type", -1);
            // -1 is the default from getIntExtra, meaning the result carried no "type" extra.
            if (type == -1) return;
            BusinessMessageConversation conversation = findConversationBySyscode(type);
            if (conversation != null) {
                // Only the in-memory item is reset here; onItemClick has already saved zero
                // through the manager.
                conversation.setUnreadNumber(0);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(getString(R.string.my_message));
        setContentView(R.layout.fragment_msg);
        ListView listView = (ListView) findViewById(R.id.lv);
        adapter = new SessionAdapter(this, this, new ArrayList<BusinessMessageConversation>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        emptyView = new TextView(this);
        emptyView.setText(getString(R.string.empty_message));
        emptyView.setTextSize(16);
        emptyView.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        emptyView.setLayoutParams(params);
        FrameLayout content = (FrameLayout) findViewById(R.id.content);
        content.addView(emptyView);
        // The empty view sits over the list inside the content frame, but it starts out hidden.
        emptyView.setVisibility(View.GONE);

        // userId and handler must both be set before the listener is registered below, because
        // onBusinessMessage reads both of them.
        userId = AppApplication.getCurrentUserRole(bindIid).getId();
        handler = new Handler();
        setup();
        loadConversations();

        MessageService.addMessageListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unregistering, message callbacks no longer reach this destroyed activity.
        MessageService.removeMessageListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BusinessMessageConversation conversation = (BusinessMessageConversation) parent.getAdapter().getItem(position);
        if (conversation == null) return;

        // The count is cleared, saved and redrawn before navigating, so the badge is already gone
        // when the user returns.
        conversation.setUnreadNumber(0);
        BusinessMessageConversationManager.updateConversation(conversation);
        adapter.notifyDataSetChanged();
        switch (conversation.getSyscode()) {
            // order messages
            case 40011:
                startActivityForResult(new Intent(this, OrderBusinessMessageListActivity.class), 100);
                break;
            // account messages
            case 40012:
                // Started without a result, so returning from the account screen never reaches
                // onActivityResult's request-100 branch.
                startActivity(new Intent(this, BusinessAccountInfoListActivity.class));
                break;
            // price reduction messages
            case 40013:
                startActivityForResult(new Intent(this, ReducePriceMessageListActivity.class), 100);
                break;
            // logistics messages
            case 40010:
                startActivityForResult(new Intent(this, LogisticsMessageListActivity.class), 100);
                break;
            default:
                break;
        }
    }
}
