package com.zenvolio.app.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvolio.app.activity.ChatActivity;
import com.zenvolio.app.activity.ChatSettingActivity;
import com.zenvolio.app.activity.GroupChatSettingActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.listener.ChatListener;
import com.zenvolio.app.listener.ChatListenerManager;
import com.zenvolio.app.listener.ConversationChangeListener;
import com.zenvolio.app.listener.LocalMessageListener;
import com.zenvolio.app.listener.MessageCallback;
import com.zenvolio.app.listener.UnreadCallback;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationListener;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.service.MessageService;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.video.hls.HLSUploadActivity;
import com.zenvolio.app.video.hls.upload.UploadService;
import com.zenvolio.app.view.dialog.ListDialogBuilder;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, ChatListener {

	private ListView listView;
	MessageAdapter adapter;
	List<MessageConversation> conversations = new ArrayList<>();
	private AsyncTask loadTask;
	private UnreadCallback callback;

	private LocalBroadcastManager broadcastManager;
	private UploadReceiver uploadReceiver;
	private MessageUnreadReceiver unreadReceiver;
	private View uploadHeaderView;

	/**
	 * 当前滚动到的条目位置
	 */
	int scrollPosition;
	Handler handler = new MessageHandler(this);

	/**
	 * 收信箱新消息监听器
	 */
	private MessageCallback newMessageListener = new NewMessageListener(this);

	/**
	 * 收信箱本地消息监听器
	 */
	private LocalMessageListener unreadListener = new UnreadCountListener(this);

	private ConversationChangeListener chatSettingListener = new ChatSettingListener(this);

	private com.zenvolio.app.listener.RoleChangeListener roleChangeListener = new RoleChangeListener(this);

	private ConversationListener conversationChangeListener = new ConversationsDeletedListener(this);

	/**
	 * 收到新消息
	 */
	void handleMessage(MessageObj msg) {
		MessageConversation conversation = ConversationManager.getConversationByChannelId(msg.myRoleId, msg.content.cid);
		if (conversation != null) {
			moveToTop(conversation);
		}
	}

	/**
	 * 判断给定的channelId是否存在会话列表
	 */
	private boolean hasConversation(String channelId) {
		boolean exist = false;
		for (int i = 0; i < conversations.size(); i++) {
			if (conversations.get(i).getChannelId().equals(channelId)) {
				exist = true;
				break;
			}
		}
		return exist;
	}

	/**
	 * 根据channelId获取指定会话
	 */
	MessageConversation findConversation(String channelId) {
		for (int i = 0; i < conversations.size(); i++) {
			MessageConversation c = conversations.get(i);
			if (c.getChannelId().equals(channelId)) {
				return c;
			}
		}
		return null;
	}


	void moveToTop(MessageConversation conversation) {
		boolean exist = false;
		for (int i = 0; i < conversations.size(); i++) {
			MessageConversation c = conversations.get(i);
			if (c.getChannelId().equals(conversation.getChannelId())) {
				exist = true;
				conversations.add(findInsertIndex(conversation), conversation);
				conversations.remove(i + 1);
				break;
			}
		}
		if (!exist) {
			conversations.add(findInsertIndex(conversation), conversation);
		}

		handler.post(new AdapterRefreshTask(this));
	}

	/**
	 * 找到conversations中第一个topOrder不大于给定conversation的位置
	 */
	private int findInsertIndex(MessageConversation conversation) {
		int index = conversations.size();
		for (int i = 0; i < conversations.size(); i++) {
			MessageConversation conv = conversations.get(i);
			if (conversation.getTopOrder() >= conv.getTopOrder()) {
				index = i;
				break;
			}
		}
		return index;
	}

	/**
	 * 根据channelId删除对应会话
	 */
	private void removeConversation(String channelId) {
		for (int i = 0; i < conversations.size(); i++) {
			MessageConversation conversation = conversations.get(i);
			if (conversation.getChannelId().equals(channelId)) {
				conversations.remove(conversation);
				break;
			}
		}
	}

	/**
	 * 根据channelId获取对应的会话
	 */
	MessageConversation getConversation(String channelId) {
		for (int i = 0; i < conversations.size(); i++) {
			MessageConversation conversation = conversations.get(i);
			if (channelId.equals(conversation.getChannelId())) {
				return conversation;
			}
		}
		return null;
	}


	private void markRead(MessageConversation conversation) {
		conversation.setUnreadNumber(0);
		conversation.setIsMentioned(false);
		handler.postDelayed(new ConversationRefreshTask(this), 500);
	}

	final int indexOfChannel(String channelId) {
		int index = -1;
		for (int i = 0; i < conversations.size(); i++) {
			if (channelId.equals(conversations.get(i).getChannelId())) {
				index = i;
				break;
			}
		}
		return index;
	}

	final void updateEmptyView() {
		if (listView.getEmptyView() == null) {
			View v = ErrorViewUtils.createEmptyView(inflater, R.drawable.page_null_icon_chatting_msg, getString(R.string.no_chatting_msg));
			((ViewGroup) listView.getParent()).addView(v);
			listView.setEmptyView(v);
		}
	}

	private int totalUnreadCount() {
		int unreadCount = 0;
		for (int i = 0; i < conversations.size(); i++) {
			MessageConversation conversation = conversations.get(i);
			if (conversation != null) {
				unreadCount += conversation.getUnreadNumber();
			}
		}

		return unreadCount;
	}

	final void showUploadView() {
		if (uploadHeaderView != null) {
			uploadHeaderView.findViewById(R.id.hlsUploadContent).setVisibility(View.VISIBLE);
			uploadHeaderView.findViewById(R.id.dividerBottom).setVisibility(View.VISIBLE);
			if (!UploadService.queued || UploadService.isPaused()) {
				uploadHeaderView.findViewById(R.id.infoImg).setVisibility(View.VISIBLE);
				uploadHeaderView.findViewById(R.id.progressBar).setVisibility(View.GONE);
				((TextView) uploadHeaderView.findViewById(R.id.textView)).setText("视频直播未全部上传");
			} else {
				uploadHeaderView.findViewById(R.id.infoImg).setVisibility(View.GONE);
				uploadHeaderView.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
				((TextView) uploadHeaderView.findViewById(R.id.textView)).setText("视频直播正在上传");
			}
		}
	}

	final void hideUploadView() {
		if (uploadHeaderView != null) {
			uploadHeaderView.findViewById(R.id.hlsUploadContent).setVisibility(View.GONE);
			uploadHeaderView.findViewById(R.id.dividerBottom).setVisibility(View.GONE);
		}

	}

	final void checkUploadState() {
		CommonUtils.executeAsyncTask(new UploadStateTask(this), new Object[0]);
	}

	public void scrollToNextUnread() {
		if (conversations != null && scrollPosition < conversations.size()) {
			boolean find = false;
			for (int i = scrollPosition; i < conversations.size(); i++) {
				MessageConversation conversation = conversations.get(i);
				if (conversation != null && conversation.getUnreadNumber() > 0) {
					if (listView != null) {
						find = true;
						scrollPosition = i + 1;
						listView.smoothScrollToPositionFromTop(i + 1, 0);
						break;
					}
				}
				if (!find) {
					if (i == conversations.size() - 1) {
						scrollPosition = 0;
						listView.smoothScrollToPositionFromTop(0, 0);
					}
				}
			}
		}
	}

	@Override
	public void onNewMessage(MessageObj msg) {
		if (hasConversation(msg.content.cid)) {
			handleMessage(msg);
		} else {
			loadConversations();
		}
	}

	public void setCallback(UnreadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onConversationUpdated(MessageConversation conversation) {
		loadConversations();
	}

	@Override
	public void saveDraft(MessageConversation conversation, String draft) {
		MessageConversation oldConversation = findConversation(conversation.getChannelId());
		if (oldConversation != null) {
			oldConversation.setDraft(draft);
			moveToTop(oldConversation);
		} else {
			conversation.setDraft(draft);
			conversations.add(findInsertIndex(conversation), conversation);
			handler.post(new AdapterNotifyTask(this));
		}
	}

	/**
	 * 设置会话置顶
	 */
	public void setTop(MessageConversation conversation, boolean isTop) {
		ConversationManager.setTopConversationByFlag(conversation.getRoleId(), conversation.getChannelId(), isTop);

		if (isTop) {
			conversations.remove(conversation);
			MessageConversation topConversation = ConversationManager.getConversationByChannelId(conversation.getRoleId(), conversation.getChannelId());
			conversations.add(0, topConversation);
			adapter.notifyDataSetChanged();
		} else {
			loadConversations();
		}
	}

	@Override
	public void onConversationRemoved(String channelId) {
		removeConversation(channelId);
		adapter.notifyDataSetChanged();
		notifyUnreadCount();
	}

	public void clearCallback() {
		callback = null;
	}

	public void deleteConversation(MessageConversation conversation) {
		conversations.remove(conversation);
		adapter.notifyDataSetChanged();
		ConversationManager.deleteConversationByChannelId(conversation.getRoleId(), conversation.getChannelId());
		notifyUnreadCount();
	}

	public void removeByChannel(String cid) {
		for (MessageConversation c : conversations) {
			if (c.getChannelId().equals(cid)) {
				conversations.remove(c);
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	public void notifyUnreadCount() {
		if (callback != null) {
			callback.updateUnreadCount(totalUnreadCount());
		}
	}

	public void openChat(MessageConversation conv) {
		Intent intent = new Intent(activity, ChatActivity.class);

		intent.putExtra("from", 2);

		intent.putExtra("type", conv.getType());
		intent.putExtra("obj", JsonUtils.toJson(conv));
		startActivity(intent);
		markRead(conv);
	}

	protected void initListView() {
		if (listView == null) {
			listView = (ListView) rootView.findViewById(R.id.lv);
			uploadHeaderView = inflater.inflate(R.layout.item_hls_upload_msg, listView, false);
			listView.addHeaderView(uploadHeaderView);
			adapter = new MessageAdapter(this, activity, 0, conversations);
			listView.setAdapter(adapter);
		}
	}

	public void loadConversations() {
		loadTask = new ConversationLoadTask(this);
		CommonUtils.executeAsyncTask(loadTask, new Object[0]);
	}

	protected void bindListeners() {
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
		listView.setOnScrollListener(new ScrollListener(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initListView();
		bindListeners();
		loadConversations();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/**注册new message监听器 */
		MessageService.addRoleMessageListener(newMessageListener);
		/**注册本地消息监听器*/
		MessageService.addLocalMessageListener(unreadListener);
		/**注册角色切换监听器*/
		MessageService.addRoleChangeListener(roleChangeListener);
		/**注册监听器*/
		ChatListenerManager.getInstance().addListener(this);
		/**会话设置变更监听器*/
		ChatSettingActivity.addListener(chatSettingListener);
		GroupChatSettingActivity.addListener(chatSettingListener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ConversationManager.setListener(conversationChangeListener);

		broadcastManager = LocalBroadcastManager.getInstance(getActivity());
		uploadReceiver = new UploadReceiver(this);
		IntentFilter intent = new IntentFilter();
		intent.addAction("com.zenvolio.app.fragment.MessageFragment.UPDATE_HLS_UPLOAD_VIEW");
		broadcastManager.registerReceiver(uploadReceiver, intent);

		unreadReceiver = new MessageUnreadReceiver(this);
		IntentFilter unreadFilter = new IntentFilter();
		unreadFilter.addAction("com.zenvolio.app.fragment.MessageFragment.MSG_UNREAD_COUNT_ACTION");
		broadcastManager.registerReceiver(unreadReceiver, unreadFilter);

		rootView = this.inflater.inflate(R.layout.fragment_msg, container, false);
		return rootView;
	}

	@Override
	public void onDestroy() {
		/**取消new message监听*/
		MessageService.removeRoleMessageListener(newMessageListener);
		/**取消本地消息监听器*/
		MessageService.removeLocalMessageListener(unreadListener);
		/**取消角色切换监听器*/
		MessageService.removeRoleChangeListener(roleChangeListener);
		/**取消监听器*/
		ChatListenerManager.getInstance().removeListener(this);
		/**会话设置变更监听器*/
		ChatSettingActivity.removeListener(chatSettingListener);
		GroupChatSettingActivity.removeListener(chatSettingListener);

		if (loadTask != null) {
			loadTask.cancel(true);
		}
		broadcastManager.unregisterReceiver(uploadReceiver);
		broadcastManager.unregisterReceiver(unreadReceiver);
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (uploadHeaderView != null && view == uploadHeaderView) {
			startActivity(new Intent(activity, HLSUploadActivity.class));
		} else {
			MessageConversation messageConversation = (MessageConversation) parent.getAdapter().getItem(position);
			openChat(messageConversation);
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		if (uploadHeaderView != null && view == uploadHeaderView) {
			return false;
		} else {
			MessageConversation conversation = (MessageConversation) parent.getAdapter().getItem(position);
			if (conversation == null) {
				return true;
			} else {
				ListDialogBuilder menuDialog = new ListDialogBuilder();
				menuDialog.show(activity).setTitle(TextUtils.isEmpty(conversation.getName()) ? "聊天" : conversation.getName());

				if (AppApplication.getCurrentUserRole(activity.getBindIid()).getId() == conversation.getRoleId()) {
					menuDialog.addItem(conversation.getTopOrder() > 0 ? "取消置顶" : "置顶聊天", new PinClickListener(this, menuDialog, conversation));
				}

				menuDialog.addItem("删除该聊天", new DeleteClickListener2(this, menuDialog, conversation));
			}
		}

		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		/**清除所有信件通知**/
		MessageService.cancelAllNotifications();
		checkUploadState();
	}
}
