/*
 * Base screen for one category of locally stored business messages, with the category code
 * supplied by the subclass through initListView. It loads a first page of up to 10 messages in the
 * background, then pages further when the footer is reached, using lastTime (the time of the last
 * shown row) as the cursor. Messages pushed through MessageService while the screen is open go to
 * the top unless already listed. Unread counts are cleared and broadcast on open and on finish,
 * and a tapped message is marked read and saved.
 */
package com.zenvolio.app.activity.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;

import com.zenvolio.app.activity.PullRefreshListActivity;
import com.zenvolio.app.adapter2.LogisticsMessageAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.listener.BusinessMessageListener;
import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app.database.manager.BusinessMessageConversationManager;
import com.zenvolio.app.service.MessageService;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.view.LoadMoreFooter;
import com.zenvolio.app.view.ViewState;
import com.zenvolio.app880.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BusinessMessageActivity extends PullRefreshListActivity implements AdapterView.OnItemClickListener, BusinessMessageListener {

    /**
     * Empty-state labels keyed by category code; onCreate builds the empty message from the label
     * for initListView, so a code missing here puts the text null into it.
     */
    private static final Map<Integer, String> TYPE_NAMES = new HashMap<Integer, String>();
    static {
        TYPE_NAMES.put(40010, "物流");
        TYPE_NAMES.put(40012, "账户");
        TYPE_NAMES.put(40013, "降价");
        TYPE_NAMES.put(40011, "交易");
    }

    protected LogisticsMessageAdapter adapter;

    Long userId;
    long lastTime;

    protected Handler handler;

    LoadMoreFooter footerView;

    protected View emptyView;

    void loadMoreMessages(long time) {
        CommonUtils.executeAsyncTask(new LoadMoreMessagesTask(this, time));
    }

    /**
     * Pages hold at most 10 rows, so a shorter page means no more data: 7 results set TheEnd after
     * 300 ms, exactly 10 leave the footer Idle so the next scroll to the bottom loads again, and a
     * null result ends paging at once.
     */
    void updateFooter(List<BusinessMessage> messages) {
        if (messages != null) {
            if (messages.size() < 10) {
                footerView.setStateDelayed(ViewState.TheEnd, 300);
            } else {
                footerView.setState(ViewState.Idle);
            }
        } else {
            footerView.setState(ViewState.TheEnd);
        }
    }

    /**
     * Linear scan by primary id, so a pushed message that is already listed is not added twice.
     */
    private boolean containsMessage(BusinessMessage message){
        boolean contains = false;
        for(BusinessMessage msg : adapter.getItems()){
            if(msg.getPrimary_id().equals(message.getPrimary_id())){
                contains = true;
                break;
            }
        }
        return contains;
    }

    @Override
    public void onBusinessMessage(int service, final BusinessMessage message) {
        // Only messages of this screen's category are taken; the refresh is posted to the handler
        // made in onCreate, so it runs on that thread's looper.
        if(message != null && message.getSyscode() == initListView() && !containsMessage(message)){
            adapter.addItem(0, message);
            handler.post(new NotifyAdapterRunnable(this));
        }
    }

    protected void loadInitialMessages() {
        CommonUtils.executeAsyncTask(new LoadMessagesTask(this));
    }

    public abstract int initListView();

    @Override
    public void finish() {
        // Clearing again on leaving covers messages that arrived while the screen was open.
        BusinessMessageConversationManager.clearUnreadNumber(initListView(),
                userId);
        BusinessMessageConversationManager.sendClearUnreadBroadcast(initListView(), userId, this);
        Intent data = new Intent();
        data.putExtra("type", initListView());
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView.getRefreshableView().setBackgroundColor(getResources().getColor(R.color.gray1));
        listView.setBackgroundColor(getResources().getColor(R.color.gray1));
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        footerView = new LoadMoreFooter(this);
        // The footer starts at TheEnd so scrolling cannot start a page load before the first page
        // arrives and updateFooter sets its real state.
        footerView.setState(ViewState.TheEnd);
        listView.getRefreshableView().addFooterView(footerView.getView());
        listView.setOnLastItemVisibleListener(new LoadMoreScrollListener(this));

        handler = new Handler();

        adapter = new LogisticsMessageAdapter(this, null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        userId = AppApplication.getCurrentUserRole(bindIid).getId();
        loadInitialMessages();
        // emptyView is built after the initial task starts, yet in time, because the task's result
        // is delivered on the main thread only after onCreate returns.
        emptyView = ErrorViewUtils.getEmptyView(getLayoutInflater(), R.drawable.page_null_icon_shopping_msg, "暂无"+ TYPE_NAMES.get(initListView()) +"滴消息(〃v〃)");

        BusinessMessageConversationManager.clearUnreadNumber(initListView(),
                userId);
        BusinessMessageConversationManager.sendClearUnreadBroadcast(initListView(), userId, this);

        MessageService.addMessageListener((BusinessMessageListener) this);
    }

    @Override
    protected void onDestroy() {
        MessageService.removeMessageListener(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final BusinessMessage message = (BusinessMessage) parent.getAdapter().getItem(position);
        // Rows without an item, such as the footer, give null and are ignored.
        if(message != null){
            message.setIsRead(1);
            adapter.notifyDataSetChanged();
            CommonUtils.executeAsyncTask(new DeleteMessageTask(this, message));
        }
    }
}
