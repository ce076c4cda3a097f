/*
 * Runs as a sticky Android background service that keeps a chat socket connection alive and turns
 * incoming chat, system and offline packets into database rows, UI callbacks, red dots and system
 * notifications. Network changes call connect() or close every client, and each start command
 * reschedules a HeartbeatTask every 15 seconds. connect() hands five handler objects to
 * MetallicaApi for socket events; handleChatMessage, handleSystemMessage and handleOfflineMessages
 * are the package-level entry points that process chat, system and offline packets. Those paths
 * update conversations through ConversationManager, post message objects to the main thread and
 * fan events out to static listener lists that screens register and remove. Nearly all state is
 * static, so the helpers need onCreate to have set instance and mainHandler, and onStartCommand to
 * have fetched the NotificationManager.
 */
package com.zenvolio.app.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.garvarel.api.domain.ClubMember;
import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.FriendsAllRequest;
import com.garvarel.api.request.FriendsAllTask;
import com.zenvolio.app.activity.ChatActivity;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CircleNotice;
import com.zenvolio.app.bean.GroupChatMember;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.listener.ActiveListener;
import com.zenvolio.app.listener.BusinessMessageListener;
import com.zenvolio.app.listener.ChatListener;
import com.zenvolio.app.listener.ChatListenerManager;
import com.zenvolio.app.listener.LocalMessageListener;
import com.zenvolio.app.listener.MessageCallback;
import com.zenvolio.app.listener.RoleChangeListener;
import com.zenvolio.app.listener.ServiceListener;
import com.zenvolio.app.listener.StringFilter;
import com.zenvolio.app.database.bean.ApplyFriend;
import com.zenvolio.app.database.bean.ArticleCommentNotify;
import com.zenvolio.app.database.bean.BusinessMessage;
import com.zenvolio.app.database.bean.BusinessMessageConversation;
import com.zenvolio.app.database.bean.ClubForbidden;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.bean.FeedNotifyBean;
import com.zenvolio.app.database.bean.LocalClub;
import com.zenvolio.app.database.bean.LocalMessageObj;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.bean.RoleNewsCount;
import com.zenvolio.app.database.manager.AccountDbManager;
import com.zenvolio.app.database.manager.ApplyFriendDbManager;
import com.zenvolio.app.database.manager.ArticleCommentNotifyDbManager;
import com.zenvolio.app.database.manager.BusinessMessageConversationManager;
import com.zenvolio.app.database.manager.BusinessMessageManager;
import com.zenvolio.app.database.manager.ClubDbManager;
import com.zenvolio.app.database.manager.ClubForbiddenDbManager;
import com.zenvolio.app.database.manager.ContactDbManager;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.database.manager.DbMessageManager;
import com.zenvolio.app.database.manager.FeedNotifyManager;
import com.zenvolio.app.network.restful.NetworkStatusListener;
import com.zenvolio.app.network.restful.RequestManager;
import com.zenvolio.app.network.websocket.api.MetallicaApi;
import com.zenvolio.app.network.websocket.socket.OnCloseHandler;
import com.zenvolio.app.network.websocket.socket.OnConnectedHandler;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;
import com.zenvolio.app.network.websocket.socket.OnErrorHandler;
import com.zenvolio.app.network.websocket.socket.OnKickHandler;
import com.zenvolio.app.receiver.NetworkDetectorReceiver;
import com.zenvolio.app.util.ChineseInitialsUtil;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.EmojiUtils;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.NotifySettings;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.message.MessageIdUtils;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Started service with no binding. It also listens for network status so that availability drives
 * reconnects, and it stores itself in the static instance field, which every static helper uses as
 * its Context.
 */
public class MessageService extends Service implements NetworkStatusListener {

	/**
	 * Single invite callback, assigned directly by callers; case 50001 calls it with the interest
	 * name and id only when it is non-null.
	 */
	public static InviteListener inviteListener;
	/**
	 * Business-message listeners. addMessageListener does no duplicate check, so a listener added
	 * twice receives each business message twice.
	 */
	private static List<BusinessMessageListener> messageListeners = new ArrayList<>();
	private static List<LocalMessageListener> localMessageListeners = new ArrayList<>();
	/**
	 * Receivers of per-role chat messages. addRoleMessageListener skips duplicates, and
	 * notifyRoleNoMessages sends each of them a null message with role 0.
	 */
	private static List<MessageCallback> roleMessageListeners = new ArrayList<>();
	private static List<RoleChangeListener> roleChangeListeners = new ArrayList<>();
	/**
	 * Created lazily by the first addChannelListener call; until then it is null and
	 * notifyChannelUpdated does nothing.
	 */
	private static List<ServiceListener> channelListeners;
	/**
	 * Reports whether a channel id is the one currently on screen. When it accepts a channel,
	 * incoming messages there set unread to 0, and offline messages for that channel are replayed
	 * to the role-message listeners.
	 */
	static StringFilter visibleChannelChecker;
	/**
	 * Set by setActiveListener; removeActiveListener clears it only when handed the same object.
	 */
	static ActiveListener activeListener;

	/**
	 * Only one heartbeat task is kept: onStartCommand cancels the previous one before scheduling a
	 * new one, so repeated start commands do not stack tasks on the shared timer.
	 */
	private static HeartbeatTask heartbeatTask;
	/**
	 * Daemon timer, so its thread does not keep the process alive by itself; it is static and
	 * shared by every service instance.
	 */
	private static Timer timer = new Timer(true);
	/**
	 * Time of the last notification that was allowed to vibrate or play sound. Chat and plain
	 * notifications share it, so alerts are throttled to one per 3 seconds across both kinds.
	 */
	private static long lastNotifyTime;

	/**
	 * Fetched in onStartCommand, not in onCreate, so cancelAllNotifications does nothing until the
	 * first start command has run.
	 */
	private static NotificationManager notificationManager;
	/**
	 * Set in onCreate and used as the Context for notifications, requests and broadcasts; static
	 * helpers that touch it need the service to have been created first.
	 */
	static MessageService instance;
	/**
	 * new Handler() in onCreate binds to the looper of the calling thread, which for a service's
	 * onCreate is the main thread, so tasks posted here run on the UI thread.
	 */
	static Handler mainHandler;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Registering here lets onNetworkStatusChanged reconnect or close clients for the
		// service's whole life; onDestroy removes the registration again.
		NetworkDetectorReceiver.addListener(this);
		instance = this;
		mainHandler = new Handler();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Sends a new start command before unregistering, so destroying the service is followed by
		// a fresh start through start().
		MessageService.start(instance);
		NetworkDetectorReceiver.removeListener(this);
	}

	@Override
	public void onNetworkStatusChanged(boolean isNetWorkAvailable,
			int networkType) {
		// connect() checks availability, token and uid again, so a network change alone does not
		// guarantee a connection attempt.
		if (isNetWorkAvailable) {
			connect();
		} else {
			// Losing the network closes every socket client; the next availability change
			// reconnects.
			MetallicaApi.Instance().closeAllClient();
		}
	}

	public static void addMessageListener(BusinessMessageListener listener) {
		if (listener != null) {
			messageListeners.add(listener);
		}
	}

	public static void addRoleMessageListener(MessageCallback listener) {
		// Duplicates are rejected by equals, so the same callback object is registered at most
		// once.
		if (listener != null && !roleMessageListeners.contains(listener)) {
			roleMessageListeners.add(listener);
		}
	}

	public static void setVisibleChannelChecker(StringFilter listener) {
		visibleChannelChecker = listener;
	}

	public static void addChannelListener(ServiceListener l) {
		// After the list exists, l is added only if not already present; the first call creates
		// the list and adds l without that check.
		if (channelListeners != null && !channelListeners.contains(l)) {
			channelListeners.add(l);
		}
		if (channelListeners == null) {
			channelListeners = new ArrayList<>();
			channelListeners.add(l);
		}
	}

	public static void addRoleChangeListener(RoleChangeListener l){
		if (l!=null){
			roleChangeListeners.add(l);
		}
	}

	public static void removeActiveListener(ActiveListener l) {
		// Comparing by reference means that removing an older listener after a newer one was set
		// leaves the newer one in place.
		if (activeListener==l){
			activeListener=null;
		}
	}

	public static void addLocalMessageListener(LocalMessageListener localMessageListener) {
		if (localMessageListener != null) {
			localMessageListeners.add(localMessageListener);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Runs for every start() call, not only the first, so everything below must be safe to
		// repeat.
		super.onStartCommand(intent, flags, startId);
		if (notificationManager == null) {
			// The manager is cached in a static field and fetched only once, on the first start
			// command.
			notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		}
		if (timer != null) {
			if (heartbeatTask != null) {
				heartbeatTask.cancel();
			}
			heartbeatTask = new HeartbeatTask(this);
			// First tick after 1 second, then every 15 seconds, on the timer's own thread rather
			// than the main thread.
			timer.schedule(heartbeatTask, 1000, 1000 * 15);
		}
		// START_STICKY asks the system to recreate the service after it is killed and call
		// onStartCommand again; this method never reads the intent, so a null intent on restart is
		// harmless.
		return START_STICKY;
	}

	/**
	 * Android creates the service on the first call and calls onStartCommand for each call, which
	 * reschedules the heartbeat. This class does not read the action string it sets.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, MessageService.class);
		intent.setAction("com.garvarel.push");
		context.startService(intent);
	}

	public static void kickChannel(JSONObject kickChannel, OnDataHandler handler) {
		// Like every socket request below, the call goes out only when isConnected() is true;
		// otherwise it is dropped and the handler is not passed on, although isConnected may have
		// started a reconnect.
		if (isConnected()) {
			MetallicaApi.Instance().kickChannel(kickChannel,handler);
		}
	}

	public static void closeClient(String tag) {
		// The tag is used only for the log line; every client is closed regardless of it.
		LogHelper.log("closeClient", tag);
		MetallicaApi.Instance().closeAllClient();
	}

	public static void getChannelInfo(JSONObject channelInfo, OnDataHandler handler) {
		if (isConnected()) {
			MetallicaApi.Instance().getChannleInfo(channelInfo,handler);
		}
	}

	public static void updateChannelInfo(JSONObject channelInfo, OnDataHandler handler) {
		if (isConnected()) {
			MetallicaApi.Instance().updateChannelInfo(channelInfo,handler);
		}
	}

	public static void connect() {
		// Each failed precondition is only logged: no network, no token, or a login uid of 0 or 1
		// all leave the connection untouched.
		if (NetworkDetectorReceiver.isNetworkAvailable()) {
			if (AppApplication.getToken() != null) {
				if (AppApplication.getLoginUserId()!= 0 && AppApplication.getLoginUserId()!= 1) {
					// The five static handler fields receive the socket's connect, data, kick,
					// close and error events; uid and token come from AppApplication at the moment
					// of the call.
					MetallicaApi.Instance().connect(AppApplication.gateAction, 3014, String.valueOf(AppApplication.getLoginUserId()),AppApplication.getToken(),connectedHandler,dataHandler,kickHandler,closeHandler,errorHandler);
				} else {
					LogHelper.log("connect()", "uid is 0 !");
				}
			} else {
				LogHelper.log("connect()", "token is null !");
			}
		} else {
			LogHelper.log("service connect()", "network not avaliable");
		}
	}

	/**
	 * Has a side effect: when a connector client exists but is neither connected nor connecting,
	 * it calls connect() and still returns false for this call. With no network, or before any
	 * client exists, it returns false and does nothing else.
	 */
	public static boolean isConnected() {
		boolean isConnected = false;

		if (NetworkDetectorReceiver.isNetworkAvailable()){
			if (MetallicaApi.Instance().getConnectorClient()!=null) {
				isConnected = MetallicaApi.Instance().getConnectorClient().isConnected();
				if (!isConnected) {
					if (!MetallicaApi.Instance().getConnectorClient().isConnecting()) {
						connect();
					}
				}
			}
		}
		return isConnected;
	}

	/**
	 * Queues a request for the full friend list of role id, using the current token. The response
	 * and error listeners receive the service instance, so onCreate must have run, and id is also
	 * passed to the queue.
	 */
	private static void refreshFriendList(long id) {
		FriendsAllRequest friendsAllRequest = new FriendsAllRequest(
				AppApplication.getToken());
		friendsAllRequest.setRid(id);
		RequestManager.addToRequestQueue(new FriendsAllTask(
				friendsAllRequest, new FriendsResponseListener(instance,
				false,id), new FriendsErrorListener(
				instance, false)),id);
	}

	public static void createGroupChannel(JSONObject createGroup, OnDataHandler handler) {
		if (isConnected()) {
			MetallicaApi.Instance().createGroupChannel(createGroup,handler);
		}
	}

	public static void addMembers(JSONObject addMembers, OnDataHandler handler) {
		if (isConnected()) {
			MetallicaApi.Instance().addMembersToChannel(addMembers,handler);
		}
	}

	public static void updateReadFlag(JSONObject updateReadFlag, OnDataHandler handler) {
		if (isConnected()) {
			MetallicaApi.Instance().updateReadFlag(updateReadFlag,handler);
		}
	}

	public static void sendMessage(JSONObject send, OnDataHandler handler) {
		if (isConnected()) {
			MetallicaApi.Instance().sendMessage(send,handler);
		}
	}

	public static void cancelAllNotifications() {
		// Does nothing until onStartCommand has fetched the manager.
		if (notificationManager != null) {
			notificationManager.cancelAll();
		}
	}

	/**
	 * Calls each role-change listener in registration order on the calling thread, which is the
	 * socket thread for packet handling.
	 */
	static void notifyRoleChanged(long rid) {
		if (roleChangeListeners.size()>0) {
			for (int i = 0; i < roleChangeListeners.size(); i++) {
				roleChangeListeners.get(i).onRoleChanged(rid);
			}
		}
	}

	/**
	 * Sends onMessage(null, 0) to every role-message listener; the offline path uses it when no
	 * message for the shown channel arrived.
	 */
	static void notifyRoleNoMessages() {
		if (roleMessageListeners.size()>0) {
			for (int i = 0; i < roleMessageListeners.size(); i++) {
				roleMessageListeners.get(i).onMessage(null,0);
			}
		}
	}

	/**
	 * For messages from others, the server date replaces tempID and body.time; the login user's
	 * own messages keep their local values. All send-state flags are forced to a delivered state,
	 * isShowSendTime comes from DbMessageManager.isMessageStale, and the object reaches the main
	 * thread in a DeleteMessageTask.
	 */
	private static void sendMessageToUi(MessageObj messageObj) {
		if (messageObj.content.sender.uid != AppApplication.getLoginUserId()) {
			messageObj.content.tempID = messageObj.date;
			messageObj.content.body.time = messageObj.date;
		}
		messageObj.content.body.isSendingSuccess = true;
		messageObj.content.body.isFileUploadSuccess = true;
		messageObj.content.body.isShowFailureIcon = false;
		messageObj.content.body.isShowSendTime = DbMessageManager.isMessageStale(messageObj.date, messageObj.content.cid, messageObj.myRoleId);
		// mainHandler is set in onCreate, so this requires the service to have been created.
		mainHandler.post(new DeleteMessageTask(messageObj));
	}

	/**
	 * Wraps one id as {"msgids":[id]} and sends it with a ChatReadFlagHandler. Building failures
	 * are only logged, and while disconnected nothing is sent at all.
	 */
	static void markMessageRead(long id) {
		try {
			JSONObject jo = new JSONObject();
			JSONArray jArray = new JSONArray();
			jArray.put(id);
			jo.put("msgids", jArray);
			updateReadFlag(jo, new ChatReadFlagHandler());

		} catch (Exception e) {
			LogHelper.log("updateReadFlag", e.getMessage());
		}
	}

	/**
	 * Applies a server-side profile update of a friend role (case 30006). Missing fields fall back
	 * to optX defaults, 0 or an empty string. The matching one-to-one conversation gets the new
	 * name, avatar and label, role-change listeners are told, and a ContactUpdateTask carries the
	 * rebuilt contact to the main thread.
	 */
	private static void addContactFromJson(JSONObject addUpdateContact) {
		long interestId = addUpdateContact.optLong("interestId");
		long uid = addUpdateContact.optLong("uid");
		long rid = addUpdateContact.optLong("id");
		String nickname = addUpdateContact.optString("nickname");
		String imgPath = addUpdateContact.optString("imgPath");
		int level = addUpdateContact.optInt("level");
		int sex = addUpdateContact.optInt("sex");
		String label = addUpdateContact.optString("label");

		Contact friend = new Contact();
		friend.setId(rid);
		friend.setNickename(nickname);
		// The index title is the upper-cased first character of the nickname's initials; a first
		// character that CommonUtils.isLetter rejects is grouped under "#".
		friend.setTitle(ChineseInitialsUtil.toInitials(
				friend.getNickename()).toUpperCase()
				.charAt(0) + "");
		friend.setLabel(label);
		if (!CommonUtils.isLetter(friend.getTitle())) {
			friend.setTitle("#");
		}
		friend.setImgPath(imgPath);
		friend.setLevel(level);
		friend.setSex(sex);
		// The channel id is built from the friend's uid and role id together with the login uid
		// and my role in the same interest, so the update lands on the conversation for that exact
		// pair of roles.
		ConversationManager.updateConversationNameAndAvatar(AppApplication.getRoleId(interestId),
				ChatActivity.buildP2PChannelIdForRoles(uid,rid,
						AppApplication.getLoginUserId(),
						AppApplication.getRoleId(interestId)), nickname,imgPath,label);
		notifyRoleChanged(AppApplication.getRoleId(interestId));
		mainHandler.post(new ContactUpdateTask(friend, interestId, rid, nickname, imgPath));
	}

	/**
	 * title, desc, type, image, id, toRid and time use getX and throw JSONException when absent,
	 * which ends the caller's packet in its catch; number, the transport fields and extra are
	 * optional. primary_id joins id and time with "_", so id 42 and time 900 give "42_900".
	 */
	private static BusinessMessage buildBusinessMessage(int syscode, String typeName, JSONObject jsonObject) throws JSONException {
		BusinessMessage businessMessage = new BusinessMessage();
		businessMessage.setTitle(jsonObject.getString("title"));
		businessMessage.setDesc(jsonObject.getString("desc"));
		businessMessage.setType(jsonObject.getInt("type"));
		businessMessage.setGoodImg(jsonObject.getString("image"));
		businessMessage.setBusinessDetailId(jsonObject.optString("number"));
		businessMessage.setId(jsonObject.getLong("id"));
		businessMessage.setIsRead(0);
		businessMessage.setSyscode(syscode);
		businessMessage.setRid(jsonObject.getLong("toRid"));
		businessMessage.setTypeName(typeName);
		businessMessage.setTime(jsonObject.getLong("time"));
		businessMessage.setTransportCompany(jsonObject.optString("transportCompany"));
		businessMessage.setTransportNumber(jsonObject.optString("transportNumber"));
		businessMessage.setPrimary_id(jsonObject.getLong("id") + "_" + jsonObject.getLong("time"));
		businessMessage.setExtra(jsonObject.optString("extra"));
		return businessMessage;
	}

	/**
	 * Parses one system packet (id, date, content.syscode and content.arguments) and branches on
	 * syscode. isOffline is true when called from handleOfflineMessages. Every getX on a missing
	 * key throws JSONException; the catch at the end logs it and skips the rest of that packet,
	 * but writes made before the failure stay done.
	 */
	static void handleSystemMessage(String data,boolean isOffline) {
		try {
			JSONObject json = new JSONObject(data);
			long messageId = json.optLong("id");
			long time = json.optLong("date");
			JSONObject dataJo = json.optJSONObject("content");
			int code = dataJo.optInt("syscode");
			JSONObject body = dataJo.optJSONObject("arguments");
			String channelId = body.optString("cid");
			switch (code) {
				// 重复登陆
				case 1:
					// Acts only on the offline path: shows a toast, clears the token that
					// connect() checks before connecting, then hands over to
					// CommonUtils.handleLoginOnOtherDevice. A live packet with syscode 1 changes
					// nothing.
					if (isOffline) {
						CommonUtils.showToast(instance,"在其他设备登陆");
						AppApplication.setToken(null);
						CommonUtils.handleLoginOnOtherDevice();
					}
					break;

				case 30006:
					// 刷新最新更新的某个好友
					JSONObject updateRole = body.getJSONObject("updateRole");
					// The role fields are read with optX, so a partial update still goes through
					// with defaults for the missing values.
					addContactFromJson(updateRole);
					break;

				case 30001:
					// Friend request: stored with status 1 and syscode 30001, then apply listeners
					// are told, the target role gets a red dot when it is not the current role,
					// and a system notification with the sender's avatar is shown.
					JSONObject applyFriends = body
							.getJSONObject("applyFriend");

					ApplyFriend applyFriend = new ApplyFriend();
					applyFriend.setUid(applyFriends.optLong("uid"));
					applyFriend.setSex(applyFriends.optInt("sex"));
					applyFriend.setVerifyCode(applyFriends
							.optString("verifyCode"));
					applyFriend.setLevel(applyFriends.optInt("level"));
					applyFriend.setHeadImg(applyFriends.optString("headImg"));
					applyFriend.setRid(applyFriends.optLong("rid"));
					applyFriend.setNickName(applyFriends.optString("nickname"));
					applyFriend.setMessage(applyFriends.optString("message"));
					applyFriend.setLabel(applyFriends.optString("label"));
					applyFriend.setStatus(1);
					applyFriend.setSyscode(30001);
					applyFriend.setRoleid(applyFriends.optLong("toRid"));
					// The id is a plain concatenation, so a repeated request yields the same
					// string; for example uid 5, rid 7 and toRid 9 give "APPLYFRIEND579".
					applyFriend.setId("APPLYFRIEND"
							+ String.valueOf(applyFriend.getUid())
							+ String.valueOf(applyFriend.getRid())
							+ applyFriend.getRoleid());
					ApplyFriendDbManager.getInstance().saveFriend(applyFriend);
					ApplyFriendDbManager.getInstance().notifyListeners(
							applyFriend);

					updateRedDot(applyFriend.getRoleid(), false);

					showSystemNotification(
							applyFriends.optString("nickname") + "请求加你为好友",
							applyFriends.optString("headImg"), messageId);
					break;

				case 30002:
					// Club join request. Unlike 30001, most fields use getX, so any missing one
					// aborts the packet before anything is saved; the id uses the club id instead
					// of the target role, and no system notification is shown.
					JSONObject applyClub = body
							.getJSONObject("applyJoinClub");

					ApplyFriend applyClubFriend = new ApplyFriend();
					applyClubFriend.setUid(applyClub.getLong("uid"));
					applyClubFriend.setSex(applyClub.getInt("sex"));
					applyClubFriend.setVerifyCode(applyClub
							.getString("verifyCode"));
					applyClubFriend.setLevel(applyClub.getInt("level"));
					applyClubFriend.setHeadImg(applyClub.getString("headImg"));
					applyClubFriend.setRid(applyClub.getLong("rid"));
					applyClubFriend.setNickName(applyClub.getString("nickname"));
					applyClubFriend.setCid(applyClub.getLong("cid"));
					applyClubFriend.setLabel(applyClub.optString("label"));
					applyClubFriend.setClubName(applyClub.getString("clubName"));
					applyClubFriend.setStatus(1);
					applyClubFriend.setSyscode(30002);
					applyClubFriend.setId("APPLYCLUB"
							+ String.valueOf(applyClubFriend.getUid())
							+ String.valueOf(applyClubFriend.getRid())
							+ String.valueOf(applyClubFriend.getCid()));
					applyClubFriend.setRoleid(applyClub.getLong("toRid"));

					ApplyFriendDbManager.getInstance().saveFriend(
							applyClubFriend);
					ApplyFriendDbManager.getInstance().notifyListeners(
							applyClubFriend);

					updateRedDot(applyClub.optLong("toRid"), false);
					break;

				case 30003:
					// Friend request accepted: only isSucceed == 1 saves the new contact and
					// updates the matching apply entry by uid, rid and my role id; any other value
					// does nothing.
					JSONObject applyFriend_accept = body
							.getJSONObject("acceptFriendApply");
					int apply_isSucceed = applyFriend_accept.getInt("isSucceed");
					if (apply_isSucceed == 1) {
						Contact friend = new Contact();
						friend.setUserId(applyFriend_accept.getLong("uid"));
						friend.setNickename(applyFriend_accept
								.getString("nickname"));
						friend.setImgPath(applyFriend_accept
								.getString("headImg"));
						friend.setInterestId(applyFriend_accept
								.optLong("iid"));
						friend.setId(applyFriend_accept
								.getLong("rid"));
						friend.setLevel(applyFriend_accept
								.optInt("level"));
						friend.setSex(applyFriend_accept
								.optInt("sex"));
						friend.setMyRoleId(applyFriend_accept
								.getLong("toRid"));
						friend.setLabel(applyFriend_accept
								.optString("label"));
						friend.setTitle(ChineseInitialsUtil.toInitials(
								friend.getNickename()).toUpperCase()
								.charAt(0) + "");
						if (!CommonUtils.isLetter(friend.getTitle())) {
							friend.setTitle("#");
						}
						ContactDbManager.getInstance().saveContact(
								friend);

						ApplyFriendDbManager.getInstance().updateStatus(
								friend.getUserId(), friend.getId(),
								friend.getMyRoleId());
					}
					break;

				case 30004:
					// Join approval for a club. The club conversation is created only when none
					// exists for my role in that interest; a new one starts at 0 unread with
					// notifications on and latest type 9, and each chat listener gets an empty
					// draft for it.
					JSONObject applyClub_accept = body
							.getJSONObject("acceptJoinClub");
					LocalClub localClub = new LocalClub();
					localClub.setId(applyClub_accept.optLong("cid"));
					localClub.setClubName(applyClub_accept
							.optString("clubName"));
					localClub.setImgPath(applyClub_accept
							.optString("headImg"));
					localClub.setMemberNum(applyClub_accept
							.optInt("memberNum"));
					localClub.setLoc(applyClub_accept.optString("clubLoc"));
					localClub.setUseRoleClubRole(2);

					long clubInterestId = applyClub_accept
							.optLong("iid");
					long clubRoleId = applyClub_accept
							.optLong("rid");
					String clubRoleImgPath = applyClub_accept
							.optString("imgPath");
					String clubRoleNickname = applyClub_accept
							.optString("nickname");
					String clubChannelId = ChatActivity
							.clubChannelId(localClub.getId());

					MessageConversation conversation = ConversationManager
							.getConversationByChannelId(AppApplication
											.getRoleId(clubInterestId),
									clubChannelId);
					if (conversation == null) {
						conversation = new MessageConversation();
						conversation.setAvatar(localClub.getImgPath());
						conversation.setRoleId(AppApplication
								.getRoleId(clubInterestId));
						conversation.setType(3);
						conversation.setChannelId(clubChannelId);
						conversation.setName(localClub.getClubName());
						conversation.setIsNotify(true);
						conversation.setUnreadNumber(0);
						conversation
								.setLatestMsgType(9);
						conversation.setLatestMsgTime(TimeFormat.now());
						// The receive role is the current interest's role, which can differ from
						// the conversation's own role when the packet belongs to another interest.
						conversation.setReceiveRoleId(AppApplication.getUserRole(AppApplication.getInterestId()).getId());
						ConversationManager.saveConversation(conversation);

						for (ChatListener listener : ChatListenerManager
								.getInstance().getListeners()) {
							listener.saveDraft(conversation,
									"");
						}
					}

					// When the approved role is mine, the club row is stored and a profile-update
					// broadcast goes out before the welcome line; for anyone else only a
					// "<nickname> joined" line is dispatched.
					if (clubRoleId == AppApplication.getRoleId(clubInterestId)) {
						localClub
								.setRoleid(AppApplication
										.getRoleId(clubInterestId));
						ClubDbManager.saveClub(localClub);
						FeedUpdateBroadcasts.sendProfileUpdate();
						dispatchLocalMessage(
								30004,
								AppApplication.getRoleId(clubInterestId),
								"你已成功加入本圈子，快和大家打个招呼吧。",
								clubChannelId, time, messageId);
					} else {
						dispatchLocalMessage(
								30004,
								AppApplication.getRoleId(clubInterestId),
								clubRoleNickname + "加入了圈子", clubChannelId, time,
								messageId);
					}

					// The new member is cached with uid 0 and addTime 0; then the pending 30002
					// request for this role and club has its status updated.
					ArrayList<ClubMember> clubMembers = new ArrayList<>();
					ClubMember clubMember = new ClubMember();
					UserRole clubRole = new UserRole();
					clubRole.setId(clubRoleId);
					clubRole.setImgPath(clubRoleImgPath);
					clubRole.setNickname(clubRoleNickname);
					clubRole.setUid(0L);
					clubMember.setRole(clubRole);
					clubMember.setAddTime(0L);
					clubMembers.add(clubMember);
					ClubDbManager.saveMembers(clubMembers,
							localClub.getId());
					ApplyFriendDbManager.getInstance()
							.updateStatusByType(
									clubRoleId,
									30002,
									applyClub_accept.getLong("cid"));
					break;

				case 30005:
					// A member left or was removed. If it is my role, the local club row is
					// deleted first; in both branches a chat line is dispatched and the member row
					// is deleted afterwards.
					JSONObject kickApply_accept = body.getJSONObject("kickClubMember");
					long kickRoleId = kickApply_accept.getLong("rid");
					long clubId = kickApply_accept.getLong("cid");
					long kickInterestId = kickApply_accept.getLong("iid");
					String kickNickname = kickApply_accept.getString("nickname");

					if (kickRoleId == AppApplication.getRoleId(kickInterestId)) {
						ClubDbManager.deleteClub(clubId, kickRoleId);
						dispatchLocalMessage(
								30005,
								AppApplication.getRoleId(kickInterestId),
								"你被移出了圈子",
								ChatActivity.clubChannelId(clubId), time,
								messageId);
					} else {
						dispatchLocalMessage(
								30005,
								AppApplication.getRoleId(kickInterestId),
								kickNickname + "退出了圈子",
								ChatActivity.clubChannelId(clubId), time,
								messageId);
					}
					ClubDbManager.deleteMembers(clubId, kickRoleId);
					break;
				case 30007:
					// Reported to local-message listeners under syscode 30005, the same code as a
					// leave, and this case writes no club or member rows.
					JSONObject removeApply_accept = body.getJSONObject("removeClubMember");
					long removeClubId = removeApply_accept.getLong("cid");
					long removeInterestId = removeApply_accept.getLong("iid");
					String removeNickname = removeApply_accept.getString("nickname");
					dispatchLocalMessage(
							30005,
							AppApplication.getRoleId(removeInterestId),
							removeNickname + "退出了圈子",
							ChatActivity.clubChannelId(removeClubId),
							time, messageId);
					break;

				case 10000:
					// Group creation is only logged; the conversation appears through later
					// packets.
					LogHelper.logWarning("sys", "CREATE_GROUP_CHAT");
					break;

				// 加入了群聊
				case 10001:
					LogHelper.logWarning("sys", "INVITE_JION_GROUP_CHAT");
					String toMembersName = "";
					JSONArray arrayNames = body
							.optJSONArray("toUsers");
					JSONObject frompersonName = body
							.optJSONObject("fromUser");
					long interestId = body.optLong("iid");

					List<GroupChatMember> members = JsonUtils.GsonParser
							.fromJson(
									arrayNames.toString(),
									new GroupMemberListToken().getType());

					GroupChatMember fromPerson = JsonUtils.GsonParser
							.fromJson(
									frompersonName.toString(),
									GroupChatMember.class);

					boolean isMember = false;
					// Matching is by uid, and the scan stops at the first hit.
					for (GroupChatMember detailMember : members) {
						if (detailMember.uid == AppApplication.getLoginUserId()) {
							isMember = true;
							break;
						}
					}

					String messageChannelId = body
							.optString("cid");
					if (body.has("isInvite") && body.optInt("isInvite") == 0) {
						for (int i = 0; i < members.size(); i++) {
							toMembersName += members.get(i).nick_name;
							if (members.size() - 1 != i) {
								toMembersName += "、";
							}
						}
						toMembersName += "加入了群聊";
					} else {
						if (isMember) {
							ConversationManager.updateConversationExistStatus(AppApplication.getRoleId(interestId), messageChannelId, 0);

							toMembersName = fromPerson.nick_name + "邀请了";
							// With a single new member, and that member being me, the text names
							// me as "你" instead of listing the member.
							if (members.size() > 1) {
								for (int i = 0; i < members.size(); i++) {
									toMembersName += members.get(i).nick_name;
									if (members.size() - 1 != i) {
										toMembersName += "、";
									}
								}
							} else {
								toMembersName += "你";
							}
							toMembersName += "加入群聊";
						} else {
							if (fromPerson.uid == AppApplication.getLoginUserId()) {
								toMembersName = "你邀请了";
								for (int i = 0; i < members.size(); i++) {
									toMembersName += members.get(i).nick_name;
									if (members.size() - 1 != i) {
										toMembersName += "、";
									}
								}
								toMembersName += "进行群聊";
							} else {
								toMembersName = fromPerson.nick_name + "邀请了";
								for (int i = 0; i < members.size(); i++) {
									toMembersName += members.get(i).nick_name;
									if (members.size() - 1 != i) {
										toMembersName += "、";
									}
								}
								toMembersName += "进行群聊";
							}
						}
					}

					// Every 10001 path updates the group logo before the line is dispatched.
					ConversationManager.updateConversationLogo(AppApplication.getRoleId(interestId), messageChannelId, body.optString("logo"));

					dispatchLocalMessage(10001,
							AppApplication.getRoleId(interestId),
							toMembersName,
							messageChannelId, time, messageId);

					break;

				// 退出群聊
				case 10002:
					LogHelper.logWarning("sys", "QUIT_GROUP_CHAT");

					// Quit notice: the logo is updated and a "<nickname> left" line is added; no
					// membership rows change here.
					JSONObject user = body.optJSONObject("user");
					long groupInterestId = body.optLong("iid");
					GroupChatMember quitMember = JsonUtils.GsonParser
							.fromJson(user.toString(),
									GroupChatMember.class);

					ConversationManager.updateConversationLogo(AppApplication.getRoleId(groupInterestId), body.optString("cid"), body.optString("logo"));
					dispatchLocalMessage(
							10002,
							AppApplication.getRoleId(groupInterestId),
							quitMember.nick_name + "退出了群聊",
							body.optString("cid"), time, messageId);

					break;

				// 修改群聊名称
				case 10003:
					LogHelper.logWarning("sys", "MODIFIED_GROUP_NAME");

					// The sender is shown as "你" when it is the login user. The conversation name
					// is updated before the line is dispatched, and "name" is required through
					// getString.
					JSONObject fromGroupMember = body.optJSONObject("fromUser");
					long nameGroupInterestId = body.optLong("iid");
					GroupChatMember groupChatMember = JsonUtils.GsonParser
							.fromJson(fromGroupMember.toString(),
									GroupChatMember.class);
					String groupName = body.getString("name");

					ConversationManager.updateConversationName(AppApplication
									.getRoleId(nameGroupInterestId),
							body.optString("cid"), groupName);

					dispatchLocalMessage(
							10003,
							AppApplication.getRoleId(nameGroupInterestId),
							(groupChatMember.uid == AppApplication.getLoginUserId() ? "你"
									: groupChatMember.nick_name)
									+ "修改群聊名称为“" + groupName + "”",
							body.optString("cid"), time, messageId);

					break;

				// 踢出群聊
				case 10004:

					LogHelper.logWarning("sys", "KICK_FROM_GROUP");

					JSONObject toKickGroup = body.optJSONObject("toUser");
					JSONObject fromKickGroup = body.optJSONObject("fromUser");
					long kickGroupInterestId = body.optLong("iid");
					GroupChatMember fromKickGroupMember = JsonUtils.GsonParser
							.fromJson(fromKickGroup.toString(),
									GroupChatMember.class);
					GroupChatMember toKickGroupMember = JsonUtils.GsonParser
							.fromJson(toKickGroup.toString(),
									GroupChatMember.class);
					String kickMessage = "";
					if (fromKickGroupMember.uid == AppApplication.getLoginUserId()) {
						kickMessage = "你将" + toKickGroupMember.nick_name
								+ "移出了群聊";
					} else {
						if (toKickGroupMember.uid == AppApplication.getLoginUserId()) {
							kickMessage = fromKickGroupMember.nick_name
									+ "将你移出了群聊";
							ConversationManager
									.updateConversationExistStatus(
											AppApplication
													.getRoleId(kickGroupInterestId),
											body.optString("cid"), 1);
						} else {
							kickMessage = toKickGroupMember.nick_name
									+ "退出了群聊";
						}
					}

					ConversationManager.updateConversationLogo(AppApplication.getRoleId(kickGroupInterestId), body.optString("cid"), body.optString("logo"));
					dispatchLocalMessage(10004, AppApplication.getRoleId(kickGroupInterestId),
							kickMessage, body.optString("cid"), time,
							messageId);
					break;

				case 40001:
					LogHelper.log("sys", "NEW_FEED_EXIST");
					break;

				case 40002:
					// Feed notification. Apply-style listeners and channel listeners are told only
					// when saveFeedNotify returns true; the red dot and the system notification
					// below do not depend on that result.
					JSONObject content = body
							.getJSONObject("feedNotify");
					FeedNotifyBean feedNotifyBean = new FeedNotifyBean();
					feedNotifyBean.setType(content.optInt("type"));
					feedNotifyBean.setContent(content.optString("content"));
					feedNotifyBean.setSenderImg(content.optString("senderImg"));
					feedNotifyBean.setSenderName(content.optString("senderName"));
					feedNotifyBean.setNotifyDesc(content
							.optString("notifyDesc"));
					if (feedNotifyBean.getNotifyDesc() == null) {
						feedNotifyBean.setNotifyDesc("");
					}
					feedNotifyBean.setRid(content.optLong("toRid"));
					feedNotifyBean.setFeedId(content.optLong("feedId"));
					feedNotifyBean.setFeedType(content.optInt("feedType"));
					feedNotifyBean.setSenderId(content.optLong("senderId"));
					feedNotifyBean.setTime(time);
					if (FeedNotifyManager.getInstance().saveFeedNotify((feedNotifyBean))) {
						FeedNotifyManager.getInstance().notifyListeners(
								feedNotifyBean,feedNotifyBean.getRid());
						notifyChannelUpdated(feedNotifyBean.getRid());
					}

					updateRedDot(feedNotifyBean.getRid(), false);

					String notifyString = content.optString("senderName");
					int type = content.optInt("type");
					// Types 1, 2 and 3 append their action text; any other type leaves only the
					// sender name and shows no notification.
					switch (type) {
						case 1:
							notifyString += "提醒你看新鲜事";
							break;
						case 2:
							notifyString += "评论了你的动态";
							break;
						case 3:
							notifyString += "回复了你的评论";
							break;
					}
					if (type == 1 || type == 2 || type == 3) {
						showSystemNotification(notifyString,
								content.optString("senderImg"), messageId);
					}
					break;

				case 40003:
					// commentNotify is read as text and parsed again, so it may arrive as a nested
					// object or as JSON text; a missing value gives an empty string, which fails
					// to parse and ends the packet in the catch.
					JSONObject commentContent = new JSONObject(body
							.optString("commentNotify"));
					ArticleCommentNotify articleCommentNotify = new ArticleCommentNotify();
					articleCommentNotify.setType(commentContent
							.optInt("type"));
					articleCommentNotify
							.setContent(commentContent
									.optString("content"));
					articleCommentNotify.setSenderId(commentContent
							.optLong("senderId"));
					articleCommentNotify.setSenderImg(commentContent
							.optString("senderImg"));
					articleCommentNotify.setSenderName(commentContent
							.optString("senderName"));
					articleCommentNotify.setKeyPoint(commentContent
							.optString("keyPoint"));
					articleCommentNotify
							.setToRid(commentContent.optLong("toRid"));
					articleCommentNotify.setNotifyDesc(commentContent
							.optString("notifyDesc"));
					articleCommentNotify.setTitle(commentContent
							.optString("title"));
					articleCommentNotify.setCommentId(commentContent
							.optLong("commentId"));
					articleCommentNotify.setCommentTime(commentContent
							.optLong("commentTime"));
					articleCommentNotify.setIsRead(false);
					ArticleCommentNotifyDbManager
							.saveCommentNotify(articleCommentNotify);
					ArticleCommentNotifyDbManager
							.notifyListeners(articleCommentNotify);

					updateRedDot(commentContent.optLong("toRid"), false);

					showSystemNotification(commentContent
							.optString("senderName") + "回复了你的资讯评论",
							commentContent.optString("senderImg"), messageId);
					break;

				case 30021:

					// Club notice update: the notice time, text and image are merged with a copy
					// kept in preferences, and the chat screen is told through a local broadcast.
					JSONObject noticeObject = body
							.optJSONObject("updateClub");
					CircleNotice circleNotice = new CircleNotice();
					circleNotice.setNoticeTime(noticeObject
							.optLong("noticeTime"));
					circleNotice.setAnnouncement(noticeObject
							.optString("notice"));
					circleNotice.setNoticeImg(noticeObject
							.optString("noticeImg"));

					long roleInterestId = AppApplication.getRoleId(noticeObject
							.optLong("iid"));
					// The key uses the role for this interest, or the current interest's role when
					// that lookup returns 0, plus the club id.
					String noticeKey = "club_noitce_"
							+ (roleInterestId == 0 ? AppApplication
							.getUserRole(AppApplication.getInterestId())
							.getId() : roleInterestId)
							+ "_" + noticeObject.optLong("cid");
					String canChange = PreferenceUtil.getString(noticeKey,
							null);
					// Nothing is stored or broadcast when no earlier copy exists for this key. An
					// incoming noticeTime not newer than the stored one keeps the old unread and
					// auto-show flags, while a newer one sets both to true: stored 100 with
					// incoming 100 keeps the flags, incoming 120 marks it unread and auto-shown.
					if (canChange != null) {

						CircleNotice oldCircleNotice = JsonUtils.GsonParser
								.fromJson(canChange, CircleNotice.class);
						if (oldCircleNotice != null
								&& circleNotice.getNoticeTime() <= oldCircleNotice
								.getNoticeTime()) {
							circleNotice.setIsUnRead(oldCircleNotice
									.isUnRead());
							circleNotice.setIsAutoShow(oldCircleNotice
									.isAutoShow());
						} else {
							circleNotice.setIsUnRead(true);
							circleNotice.setIsAutoShow(true);
						}

						PreferenceUtil.putString(noticeKey,
								JsonUtils.toJson(circleNotice));

						Intent noticeIntent = new Intent(
								"com.zenvolio.app.ChatActivity.CLUB_NOTICE_UPDATE");
						android.support.v4.content.LocalBroadcastManager.getInstance(
								instance).sendBroadcast(noticeIntent);
					}

					break;
				case 30022:
					// Admin change. "set" for my role saves a forbidden record for the club with
					// mode 2 and isAllForbidden false; "unset" only changes the text. Any other
					// action dispatches an empty line.
					JSONObject assignMaster = body.getJSONObject("assignMaster");
					long masterClubId = assignMaster.getLong("cid");
					long assignMasterLongRid = assignMaster.getLong("rid");
					long assignMasterLongIid = assignMaster.getLong("iid");
					String assignMasterNickName = assignMaster.optString("nickname");
					String assignMasterAction = assignMaster.getString("action");
					String assginMasterMessage = "";
					if ("set".equals(assignMasterAction)) {
						if (assignMasterLongRid == AppApplication.getRoleId(assignMasterLongIid)) {
							ClubForbidden clubForbidden = new ClubForbidden();
							clubForbidden.setClubId(masterClubId);
							clubForbidden.setMyRoleId(AppApplication.getRoleId(assignMasterLongIid));
							clubForbidden.setIsAllForbidden(false);
							ClubForbiddenDbManager.saveClubForbidden(clubForbidden, 2);
							assginMasterMessage = "你被授予了管理员身份";
						} else {
							assginMasterMessage = assignMasterNickName + "被授予了管理员身份";
						}
					} else if ("unset".equals(assignMasterAction)) {
						if (assignMasterLongRid == AppApplication.getRoleId(assignMasterLongIid)) {
							assginMasterMessage = "你被取消了管理员身份";
						} else {
							assginMasterMessage = assignMasterNickName + "被取消了管理员身份";
						}
					}
					dispatchLocalMessage(30022,
							AppApplication.getRoleId(assignMasterLongIid),
							assginMasterMessage,
							ChatActivity.clubChannelId(masterClubId), time,
							messageId);
					break;
				case 30023:
					// Whole-club mute on or off. managers is a comma list of user ids, and the
					// record is not saved when it contains the login user id.
					JSONObject allShutup = body.getJSONObject("allShutup");
					long allShutupClubId = allShutup.getLong("cid");
					long allfShutupLongIid = allShutup.getLong("iid");
					String allShutupAction = allShutup.getString("action");
					String managersStr = allShutup.optString("managers");
					String managers[] = null;
					if (!TextUtils.isEmpty(managersStr)) {
						managers = managersStr.split(",");
					}
					String allShutupMessage = "";
					ClubForbidden clubForbidden = new ClubForbidden();
					clubForbidden.setClubId(allShutupClubId);
					clubForbidden.setMyRoleId(AppApplication.getRoleId(allfShutupLongIid));
					// An action other than "close" or "open" leaves the forbidden flag at its
					// default and the message empty, but the record can still be saved.
					if ("close".equals(allShutupAction)) {
						clubForbidden.setIsAllForbidden(false);
						allShutupMessage = "管理员关闭了全员禁言";
					} else if ("open".equals(allShutupAction)) {
						clubForbidden.setIsAllForbidden(true);
						allShutupMessage = "管理员开启了全员禁言，只有群主和管理员才能发言";
					}
					boolean isContains = false;
					if (managers != null && managers.length > 0) {
						for (int i = 0; i < managers.length; i++) {
							try {
								// Entries that are not numbers are skipped: with "12,abc,34" and
								// login uid 34, "abc" throws NumberFormatException, which is
								// caught, and 34 then matches.
								if (AppApplication.getLoginUserId() == Long.parseLong(managers[i])) {
									isContains = true;
									break;
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
					if (!isContains) {
						ClubForbiddenDbManager.saveClubForbidden(clubForbidden, 2);
					}

					dispatchLocalMessage(30023,
							AppApplication.getRoleId(allfShutupLongIid),
							allShutupMessage,
							ChatActivity.clubChannelId(allShutupClubId), time,
							messageId);
					break;
				case 30024:
					// Single-member mute. Only when the target is my role does the record get my
					// role id and the forbidden flag, plus, on open, start time and period from
					// open-time and wait-time; the record is saved with mode 1 in every branch.
					JSONObject shutupPerson = body.getJSONObject("oneShutup");
					long shutupPersonClubId = shutupPerson.getLong("cid");
					long shutupPersonIid = shutupPerson.getLong("iid");
					long shutupPersonToRid = shutupPerson.getLong("toRid");
					String shutupPersonToNickName = shutupPerson.getString("toNickname");
					String shutupPersonAction = shutupPerson.getString("action");
					String shutupPersionMessage = "";
					ClubForbidden clubForbiddenPerson = new ClubForbidden();
					clubForbiddenPerson.setClubId(shutupPersonClubId);
					if ("close".equals(shutupPersonAction)) {
						if (shutupPersonToRid == AppApplication.getRoleId(shutupPersonIid)) {
							clubForbiddenPerson.setMyRoleId(shutupPersonToRid);
							clubForbiddenPerson.setIsSingleForbidden(false);
							shutupPersionMessage = "你已被管理员解除禁言";
						} else {
							shutupPersionMessage = shutupPersonToNickName + "被管理员解除禁言";
						}
					} else if ("open".equals(shutupPersonAction)) {
						if (shutupPersonToRid == AppApplication.getRoleId(shutupPersonIid)) {
							clubForbiddenPerson.setMyRoleId(shutupPersonToRid);
							clubForbiddenPerson.setIsSingleForbidden(true);
							clubForbiddenPerson.setForbiddenStartTime(shutupPerson.optLong("open-time"));
							clubForbiddenPerson.setForbiddenPeriod(shutupPerson.optLong("wait-time"));
							// wait-time is required here through getLong, even though the record
							// above reads it with optLong.
							shutupPersionMessage = "你被管理员禁言" + TimeFormat.formatElapsedDhm(shutupPerson.getLong("wait-time"));
						} else {
							shutupPersionMessage = shutupPersonToNickName + "被管理员禁言" + TimeFormat.formatElapsedDhm(shutupPerson.getLong("wait-time"));
						}
					}
					ClubForbiddenDbManager.saveClubForbidden(clubForbiddenPerson, 1);
					dispatchLocalMessage(30024,
							AppApplication.getRoleId(shutupPersonIid),
							shutupPersionMessage,
							ChatActivity.clubChannelId(shutupPersonClubId), time,
							messageId);
					break;
				case 30009:

					// Club invite: stored like a friend request with prefix INVITECLUB and the
					// club id, with a red dot for its target role and no system notification.
					JSONObject inviteClub = body.getJSONObject("inviteClub");
					ApplyFriend applyInviteClub = new ApplyFriend();
					applyInviteClub.setUid(inviteClub.optLong("uid"));
					applyInviteClub.setNickName(inviteClub.optString("nickname"));
					applyInviteClub.setHeadImg(inviteClub.optString("headImg"));
					applyInviteClub.setRid(inviteClub.optLong("rid"));
					applyInviteClub.setLevel(inviteClub.optInt("level"));
					applyInviteClub.setSex(inviteClub.optInt("sex"));
					applyInviteClub.setMessage(inviteClub.optString("message"));
					applyInviteClub.setVerifyCode(inviteClub.optString("verifyCode"));
					applyInviteClub.setCid(inviteClub.optLong("cid"));
					applyInviteClub.setStatus(1);
					applyInviteClub.setSyscode(30009);
					applyInviteClub.setRoleid(inviteClub.getLong("toRid"));
					applyInviteClub.setLabel(inviteClub.optString("label"));
					applyInviteClub.setId("INVITECLUB"
							+ String.valueOf(applyInviteClub.getUid())
							+ String.valueOf(applyInviteClub.getRid())
							+ String.valueOf(applyInviteClub.getCid()));

					ApplyFriendDbManager.getInstance().saveFriend(
							applyInviteClub);
					ApplyFriendDbManager.getInstance().notifyListeners(
							applyInviteClub);

					updateRedDot(inviteClub.optLong("toRid"), false);

					break;

				case 30010:
					// Club profile change. getClubById can return several rows, one per role, and
					// each is handled in turn.
					JSONObject updateClub = body.getJSONObject("updateClub");
					String clubName = updateClub.optString("clubName");
					String clubImg = updateClub.optString("headImg");
					long updatedCid = updateClub.optLong("cid");
					List<LocalClub> localClubList = ClubDbManager
							.getClubById(updatedCid);
					for (LocalClub localClubObject : localClubList) {
						long clubRoleid = localClubObject.getRoleid();
						String clubChannelIdInfo = ChatActivity
								.clubChannelId(updatedCid);

						// A non-empty name creates or renames that role's club conversation and
						// adds a rename line to it.
						if (!TextUtils.isEmpty(clubName)) {

							MessageConversation clubConversation = ConversationManager
									.getConversationByChannelId(
											clubRoleid, clubChannelIdInfo);
							if (clubConversation == null) {
								clubConversation = new MessageConversation();
								clubConversation.setAvatar(localClubObject
										.getImgPath());
								clubConversation.setRoleId(clubRoleid);
								clubConversation.setType(3);
								clubConversation
										.setChannelId(clubChannelIdInfo);
								clubConversation.setName(clubName);
								clubConversation.setIsNotify(true);
								clubConversation.setUnreadNumber(0);
								clubConversation
										.setLatestMsgType(9);
								clubConversation.setLatestMsgTime(TimeFormat
										.now());
								clubConversation
										.setReceiveRoleId(AppApplication
												.getUserRole(AppApplication.getInterestId())
												.getId());
								ConversationManager
										.saveConversation(clubConversation);
							} else {
								ConversationManager.updateConversationName(
										clubRoleid, clubChannelIdInfo,
										clubName);
							}
							dispatchLocalMessage(30010, clubRoleid, "圈子名称修改为"
									+ clubName, clubChannelIdInfo, time,
									messageId);
						}

						// A non-empty image updates the club row, and updates the conversation
						// logo only when a conversation exists.
						if (!TextUtils.isEmpty(clubImg)) {
							localClubObject.setImgPath(clubImg);
							ClubDbManager.updateClubImg(localClubObject);

							MessageConversation messageConversation = ConversationManager
									.getConversationByChannelId(
											clubRoleid, clubChannelIdInfo);
							if (messageConversation != null) {
								ConversationManager.updateConversationLogo(
										clubRoleid, clubChannelIdInfo,
										clubImg);
							}
						}
						// Role-change listeners are told once per club row, even when neither name
						// nor image was present.
						notifyRoleChanged(clubRoleid);
					}
					break;

				case 30008:

					// Friend added by the system: required fields use getX, the entry is saved
					// with prefix SYSTEMFRIEND and listeners are told, with no red dot or
					// notification.
					JSONObject addFriend = body.getJSONObject("acceptFriendApply");
					ApplyFriend newAddFriend = new ApplyFriend();
					newAddFriend.setUid(addFriend.getLong("uid"));
					newAddFriend.setNickName(addFriend.getString("nickname"));
					newAddFriend.setHeadImg(addFriend.getString("headImg"));
					newAddFriend.setRid(addFriend.getLong("rid"));
					newAddFriend.setLevel(addFriend.getInt("level"));
					newAddFriend.setSex(addFriend.getInt("sex"));
					newAddFriend.setStatus(1);
					newAddFriend.setSyscode(30008);
					newAddFriend.setRoleid(addFriend.getLong("toRid"));
					newAddFriend.setLabel(addFriend.optString("label"));
					newAddFriend.setId("SYSTEMFRIEND"
							+ String.valueOf(newAddFriend.getUid())
							+ String.valueOf(newAddFriend.getRid())
							+ newAddFriend.getRoleid());

					ApplyFriendDbManager.getInstance().saveFriend(
							newAddFriend);
					ApplyFriendDbManager.getInstance().notifyListeners(
							newAddFriend);
					break;

				case 30011:

					// Phone-contact suggestion: stored as an apply entry with prefix
					// ADD_PHONE_CONTACT; msg and label are optional, all other fields required.
					JSONObject extractContact = body.getJSONObject("RecommendUserMobileContacts");
					ApplyFriend extractFriend = new ApplyFriend();
					extractFriend.setUid(extractContact.getLong("uid"));
					extractFriend.setNickName(extractContact
							.getString("nickname"));
					extractFriend
							.setHeadImg(extractContact.getString("headImg"));
					extractFriend.setRid(extractContact.getLong("rid"));
					extractFriend.setLevel(extractContact.getInt("level"));
					extractFriend.setSex(extractContact.getInt("sex"));
					extractFriend.setMessage(extractContact.optString("msg"));
					extractFriend.setLabel(extractContact.optString("label"));
					extractFriend.setStatus(1);
					extractFriend.setSyscode(30011);
					extractFriend.setRoleid(extractContact.getLong("toRid"));
					extractFriend.setId("ADD_PHONE_CONTACT"
							+ String.valueOf(extractFriend.getUid())
							+ String.valueOf(extractFriend.getRid())
							+ extractFriend.getRoleid());

					ApplyFriendDbManager.getInstance().saveFriend(
							extractFriend);
					ApplyFriendDbManager.getInstance().notifyListeners(
							extractFriend);
					break;

				case 30012:

					// refreshFriendList reloads that role's friends from the server.
					JSONObject refreshFriend = body.optJSONObject("refreshFriendList");
					long rid = refreshFriend.optLong("rid");
					refreshFriendList(rid);
					break;
				case 30014: {
					JSONObject birdResult = body.optJSONObject("data");

					// Acts only when the packet's interest id is the current one, passing the url
					// on in a REPEAT_LOGIN local broadcast.
					if (birdResult.optLong("iid") == AppApplication.getInterestId()) {
						String openUrl = birdResult.optString("url");
						Intent intent = new Intent("com.zenvolio.app.BaseActivity.REPEAT_LOGIN");
						intent.putExtra("url", openUrl);
						android.support.v4.content.LocalBroadcastManager.getInstance(
								AppApplication.getAppContext()).sendBroadcast(intent);
					}
					break;
				}
				// 兴趣圈邀请
				case 50001: {
					// iname, iid and operateType are required. The invite is kept under preference
					// keys suffixed with the login uid, so each account on the device has its own
					// pending invite, while is_received_other_invite is a single device-wide flag.
					String iname = body.getString("iname");
					long iid = body.getLong("iid");
					int operateType = body.getInt("operateType");
					if (!PreferenceUtil.getBoolean(
							"is_received_other_invite", false)) {
						PreferenceUtil.putBoolean(
								"is_received_other_invite", true);
					}
					PreferenceUtil.putLong("invite_interest_id"
							+ AppApplication.getLoginUserId(), iid);
					PreferenceUtil.putString("invite_interest_name"
							+ AppApplication.getLoginUserId(), iname);
					PreferenceUtil.putInt("invite_interest_operate_type"
							+ AppApplication.getLoginUserId(), operateType);
					if (MessageService.inviteListener != null) {
						MessageService.inviteListener.onInvite(iname, iid);
					}
					break;
				}
				// 菜单红点
				case 50003: {
					// Menu red dot: records that the menu has something to show and broadcasts
					// LEFT_TOP_MENU_SHOW.
					PreferenceUtil.putBoolean("is_menu_have_showed",
							true);
					android.support.v4.content.LocalBroadcastManager.getInstance(
							AppApplication.getAppContext()).sendBroadcast(
							new Intent("press.finger.MainActivity.LEFT_TOP_MENU_SHOW"));
					break;
				}
				case 30013:
					// Same contact building as 30003, but it does not update any apply entry.
					JSONObject verifyFriend = body.getJSONObject("acceptFriendApply");
					int verifyFriend_isSucceed = verifyFriend.getInt("isSucceed");
					if (verifyFriend_isSucceed == 1) {
						Contact verifyContact = new Contact();
						verifyContact.setUserId(verifyFriend.getLong("uid"));
						verifyContact.setNickename(verifyFriend.getString("nickname"));
						verifyContact.setImgPath(verifyFriend.getString("headImg"));
						verifyContact.setInterestId(verifyFriend.optLong("iid"));
						verifyContact.setId(verifyFriend.getLong("rid"));
						verifyContact.setLevel(verifyFriend.optInt("level"));
						verifyContact.setSex(verifyFriend.optInt("sex"));
						verifyContact.setMyRoleId(verifyFriend.getLong("toRid"));
						verifyContact.setLabel(verifyFriend.optString("label"));
						verifyContact.setTitle(ChineseInitialsUtil.toInitials(verifyContact.getNickename()).toUpperCase().charAt(0) + "");
						if (!CommonUtils.isLetter(verifyContact.getTitle())) {
							verifyContact.setTitle("#");
						}
						ContactDbManager.getInstance().saveContact(verifyContact);
					}
					break;
				/**
				 * 商品
				 */
				case 40010: {
					// Each shop code builds a business message with its own type name and stores
					// it; a missing shop object aborts through the catch.
					BusinessMessage businessMessage = buildBusinessMessage(40010, "物流消息", body.getJSONObject("shop"));
					saveBusinessMessage(businessMessage);
					break;
				}
				case 40011: {
					BusinessMessage businessMessage = buildBusinessMessage(40011, "交易信息", body.getJSONObject("shop"));
					saveBusinessMessage(businessMessage);
					break;
				}
				case 40012: {
					BusinessMessage businessMessage = buildBusinessMessage(40012, "账户信息", body.getJSONObject("shop"));
					saveBusinessMessage(businessMessage);
					break;
				}
				case 40013: {
					BusinessMessage businessMessage = buildBusinessMessage(40013, "降价消息", body.getJSONObject("shop"));
					saveBusinessMessage(businessMessage);
					break;
				}
				default:
					break;
			}
		} catch (JSONException e) {
			LogHelper.log("MessageService", "MessageService handleSystemMessage() "
					+ "= " + e.getMessage());
		}
	}

	/**
	 * A new conversation gets id rid + "_" + syscode (rid 88 and syscode 40011 give "88_40011")
	 * and starts at 1 unread; an existing one gets +1. The latest time and description always
	 * follow this message. The conversation is written before the message, then business listeners
	 * are called on the calling thread.
	 */
	private static void saveBusinessMessage(BusinessMessage businessMessage) {
		BusinessMessageConversation businessMessageConversation = BusinessMessageConversationManager.findConversationByMessage(businessMessage);
		if (businessMessageConversation == null) {
			businessMessageConversation = new BusinessMessageConversation();
			businessMessageConversation.setId(businessMessage.getRid() + "_" + businessMessage.getSyscode());
			businessMessageConversation.setSyscode(businessMessage.getSyscode());

			businessMessageConversation.setUnreadNumber(1);
			businessMessageConversation.setName(businessMessage.getTypeName());
			businessMessageConversation.setRid(businessMessage.getRid());
			businessMessageConversation.setLatestMsgTime(businessMessage.getTime());
		} else {
			businessMessageConversation.setUnreadNumber(businessMessageConversation.getUnreadNumber() + 1);
			businessMessageConversation.setLatestMsgTime(businessMessage.getTime());
		}
		businessMessageConversation.setLatestMsgDesc(businessMessage.getDesc());
		BusinessMessageConversationManager.updateConversation(businessMessageConversation);
		BusinessMessageManager.saveBusinessMessage(businessMessage);

		for (BusinessMessageListener businessMessageListener : messageListeners) {
			businessMessageListener.onBusinessMessage(businessMessage.getSyscode(), businessMessage);
		}
	}

	/**
	 * Does nothing until a channel listener has been added; otherwise each listener gets the role
	 * id in registration order.
	 */
	private static void notifyChannelUpdated(long rid) {
		if (channelListeners != null) {
			for (ServiceListener channelListener : channelListeners) {
				channelListener.onChannelUpdated(rid);
			}
		}
	}

	/**
	 * Handles one live chat packet. Messages sent by the login user are ignored entirely. Types
	 * above 13 keep their raw body JSON in unknownTypeBody, and myRoleId is resolved before any
	 * conversation lookup because conversations are keyed by role and channel.
	 */
	static void handleChatMessage(String data, boolean isSilent) {
		MessageObj messageObj = JsonUtils.GsonParser.fromJson(data, MessageObj.class);
		if (messageObj.content.sender.uid != AppApplication.getLoginUserId()) {
			if (messageObj.content.body.type > 13) {
				try {
					messageObj.content.body.unknownTypeBody = new JSONObject(data).optJSONObject("content").optJSONObject("body").toString();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			messageObj.myRoleId = MessageIdUtils.getTargetId(messageObj);
			// 是否@了自己（-1 表示@所有人）
			boolean isAtMessage = false;
			// Needs non-null text and a non-empty atList; the -1 entry only counts when someone
			// else sent it.
			if (messageObj.content.body.text != null && messageObj.content.body.atList != null && messageObj.content.body.atList.size() > 0) {
				for (long id : messageObj.content.body.atList) {
					if (id == AppApplication.getLoginUserId() || (id == -1
							&& messageObj.content.sender.uid != AppApplication.getLoginUserId())) {
						isAtMessage = true;
						break;
					}
				}
			}
			// Scopes 1 and 5 create or update the conversation directly and always dispatch.
			// Scopes 2 and 3 need an existing conversation; if none exists, the channel info is
			// requested and its handler finishes the work, so this method returns without
			// dispatching.
			switch (messageObj.scope) {
				case 1:
				case 5:
					MessageConversation messageConversation = ConversationManager
							.getConversationByChannelId(messageObj.myRoleId, messageObj.content.cid);
					if (messageConversation == null) {
						saveConversationUnread(messageObj);
					} else if (AppApplication.getLoginUserId() != messageObj.content.sender.uid && (visibleChannelChecker == null || !visibleChannelChecker.accept(messageObj.content.cid))) {
						ConversationManager.updateConversationLatestInfo(
								messageObj.myRoleId, messageObj.content.cid, messageObj
										.date, buildMessageDigest(messageObj), messageObj.content.body.type, messageConversation
										.getUnreadNumber() + 1, false, null,
								messageObj.content.sender.uid == 1000L ? messageObj.myRoleId : AppApplication.getUserRole(AppApplication.getInterestId()).getId());
					} else {
						ConversationManager.updateConversationLatestInfo(
								messageObj.myRoleId, messageObj.content.cid, messageObj
										.date, buildMessageDigest(messageObj), messageObj.content.body.type, 0, false, null,
								messageObj.content.sender.uid == 1000L ? messageObj.myRoleId : AppApplication.getUserRole(AppApplication.getInterestId()).getId());
					}
					// isSilent becomes dispatchMessage's third argument, which decides whether a
					// visible notification can appear.
					dispatchMessage(messageObj, true, isSilent);
					break;
				case 2:
					MessageConversation messageConversationForGroup = ConversationManager
							.getConversationByChannelId(messageObj.myRoleId, messageObj.content.cid);
					if (messageConversationForGroup == null) {
						try {
							JSONObject channelObject = new JSONObject();
							channelObject.put("cid", messageObj.content.cid);
							getChannelInfo(channelObject, new GroupMessageInfoHandler(messageObj, isAtMessage, isSilent));
						} catch (JSONException e) {
						}
						// This break leaves the switch; the request carries the message, the @
						// flag and isSilent to the handler.
						break;
					}
					if (isAtMessage) {
						// Ids are kept as a comma string: "11,12" plus id 15 becomes "11,12,15"; a
						// null or blank list starts again with the id alone.
						if (messageConversationForGroup.getAtMsgIdList() != null && messageConversationForGroup.getAtMsgIdList().trim().length() > 0) {
							messageConversationForGroup.setAtMsgIdList(messageConversationForGroup.getAtMsgIdList() + "," + messageObj.id);
						} else {
							messageConversationForGroup.setAtMsgIdList(String.valueOf(messageObj.id));
						}
					}
					// Adds one unread and dispatches only when isSilent is false.
					updateConversation(messageObj, messageConversationForGroup, isSilent, isAtMessage);
					break;
				case 3:
					MessageConversation messageConversationForClub = ConversationManager
							.getConversationByChannelId(messageObj.myRoleId, messageObj.content.cid);
					if (messageConversationForClub == null) {
						try {
							JSONObject channelObject = new JSONObject();
							channelObject.put("cid", messageObj.content.cid);
							getChannelInfo(channelObject, new ClubMessageInfoHandler(messageObj, isAtMessage, isSilent));
						} catch (JSONException e) {
						}
						break;
					}
					if (isAtMessage) {
						if (messageConversationForClub.getAtMsgIdList() != null && messageConversationForClub.getAtMsgIdList().trim().length() > 0) {
							messageConversationForClub.setAtMsgIdList(messageConversationForClub.getAtMsgIdList() + "," + messageObj.id);
						} else {
							messageConversationForClub.setAtMsgIdList(String.valueOf(messageObj.id));
						}
					}
					updateConversation(messageObj, messageConversationForClub, isSilent, isAtMessage);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Static final handlers are built during class initialisation, before any static method can
	 * run, so connect() always passes non-null handlers.
	 */
	private static final OnConnectedHandler connectedHandler = new OfflineMessageHandler();

	/**
	 * Processes a batch fetched after connecting. Flag 1 entries are chat messages that are
	 * collected, checked against stored ids and saved in one batch; flag 2 entries go through
	 * handleSystemMessage with isOffline true, in batch order. Each channel then gets one
	 * conversation update from its newest message, followed by at most one notification and the
	 * role callbacks.
	 */
	static void handleOfflineMessages(JSONArray jsonArray) {
		long startTime = System.currentTimeMillis();
		// Every entry's id is reported read, including system entries and the login user's own
		// messages.
		List<Long> readIds = new ArrayList<>();
		for (int i = 0; i < jsonArray.length(); i++) {
			readIds.add(jsonArray.optJSONObject(i).optLong("id"));
		}
		if (readIds.size() > 0) {
			markMessagesRead(readIds);
		}
		List<MessageObj> messageObjs = new ArrayList<>();
		Map<String, MessageObj> channelLatestMessage = new HashMap<>();
		Map<String, String> channelAtListMap = new HashMap<>();
		Map<String, Integer> channelUnReadCountMap = new HashMap<>();

		List<MessageObj> currentRoleMessagesList = new ArrayList<>();

		// The first chat message that belongs to the current role and has notifications on in its
		// conversation; it is the only one that can raise a system notification for the whole
		// batch.
		MessageObj firstCurrentRoleMessage = null;
		boolean isCurrentRoleOfflineMessageNotify = false;

		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject offlineMsgJsonObject = jsonArray.optJSONObject(i);
			switch (offlineMsgJsonObject.optInt("flag")) {
			case 1:
				MessageObj messageObj = JsonUtils.GsonParser.fromJson(offlineMsgJsonObject.toString(), MessageObj.class);
				if (messageObj.content.body.type > 13) {
					try {
						messageObj.content.body.unknownTypeBody = offlineMsgJsonObject.optJSONObject("content").optJSONObject("body").toString();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				if (!isCurrentRoleOfflineMessageNotify) {
					// A second parse keeps this copy separate from messageObj, whose fields are
					// changed below.
					MessageObj temp = JsonUtils.GsonParser.fromJson(offlineMsgJsonObject.toString(), MessageObj.class);
					temp.myRoleId = MessageIdUtils.getTargetId(temp);
					//判断是否为当前角色且开启了通知的会话
					if (temp.myRoleId.longValue() == AppApplication.getUserRole(AppApplication.getInterestId()).getId().longValue() && ConversationManager.isConversationNotify(temp.myRoleId, temp.content.cid)) {
						isCurrentRoleOfflineMessageNotify = true;
						firstCurrentRoleMessage = temp;
					}
				}
				// @ ids are gathered per channel for every scope except 1, in the same comma
				// format as the live path.
				if (messageObj.content.body.text != null && messageObj.scope != 1 && messageObj.content.body.atList != null && messageObj.content.body.atList.size() > 0) {
					for (long id : messageObj.content.body.atList) {
						if (id == AppApplication.getLoginUserId() || (id == -1
								&& messageObj.content.sender.uid != AppApplication.getLoginUserId())) {
							String atMsgList = channelAtListMap.get(messageObj.content.cid);
							if (atMsgList != null && atMsgList.trim().length() > 0) {
								channelAtListMap.put(messageObj.content.cid, atMsgList + "," + messageObj.id);
							} else {
								channelAtListMap.put(messageObj.content.cid, messageObj.id + "");
							}
							break;
						}
					}
				}
				messageObj.myRoleId = MessageIdUtils.getTargetId(messageObj);

				// Same rule as sendMessageToUi: server time for others' messages, delivered state
				// for all.
				if (messageObj.content.sender.uid != AppApplication.getLoginUserId()) {
					messageObj.content.tempID = messageObj.date;
					messageObj.content.body.time = messageObj.date;
				}
				messageObj.content.body.isSendingSuccess = true;
				messageObj.content.body.isFileUploadSuccess = true;
				messageObj.content.body.isShowFailureIcon = false;
				// Send time shows for the first message of the batch, and whenever
				// CommonUtils.isTimeGapOverThreeMinutes holds against the previous flag 1 entry in
				// batch order, which may belong to another channel.
				if (messageObjs.size() == 0 || CommonUtils.isTimeGapOverThreeMinutes(messageObj.date, messageObjs.get(messageObjs.size() - 1).date)) {
					messageObj.content.body.isShowSendTime = true;
				} else {
					messageObj.content.body.isShowSendTime = false;
				}
				messageObjs.add(messageObj);

				// Messages for the channel on screen are kept sorted by ascending id, each
				// inserted before the first entry whose id is not smaller. With ids [3, 8], id 5
				// passes 3, stops at 8 and goes to index 1, giving [3, 5, 8]; id 9 passes every
				// entry and is appended.
				if (visibleChannelChecker != null && visibleChannelChecker.accept(messageObj.content.cid)) {
					boolean isAdd = false;
					for (int index = 0; index < currentRoleMessagesList.size(); index++) {
						MessageObj messageObj1 = currentRoleMessagesList.get(index);
						if (messageObj.id > messageObj1.id) {
							continue;
						} else {
							isAdd = true;
							currentRoleMessagesList.add(index, messageObj);
							break;
						}
					}
					if (!isAdd) {
						currentRoleMessagesList.add(messageObj);
					}
				}

				// The highest id per channel becomes that channel's latest message, and every flag
				// 1 entry adds to its count: ids 5, 7 and 6 in one channel leave 7 as latest with
				// a count of 3.
				MessageObj channelLatestMessageObj = channelLatestMessage
						.get(messageObj.content.cid);
				if (channelLatestMessageObj == null) {
					channelLatestMessage.put(messageObj.content.cid, messageObj);
				} else {
					if (messageObj.id > channelLatestMessageObj.id) {
						channelLatestMessage.put(messageObj.content.cid, messageObj);
					}
				}

				Integer unreadCount = channelUnReadCountMap.get(messageObj.content.cid);
				if (unreadCount == null) {
					channelUnReadCountMap.put(messageObj.content.cid, 1);
				} else {
					channelUnReadCountMap.put(messageObj.content.cid, unreadCount + 1);
				}
				break;
			case 2:
				// System entries are handled immediately, in their position in the batch, before
				// any chat message is saved.
				handleSystemMessage(offlineMsgJsonObject.toString(), true);
				break;
			default:
				break;
			}
		}
		if (messageObjs.size() > 0) {
			long dedupStartTime = System.currentTimeMillis();

			//消息去重
			List<Long> messageIds = new ArrayList<>();
			for (MessageObj messageObj : messageObjs) {
				messageIds.add(messageObj.id);
			}
			// Ids already stored, as returned by getMessageIdList, are removed before saving; the
			// latest-message map and the unread counts were built earlier and are not changed by
			// this step.
			List<Long> repeatMessageList = DbMessageManager.getMessageIdList(messageIds);
			if (isCurrentRoleOfflineMessageNotify && firstCurrentRoleMessage.myRoleId.longValue() != AppApplication.getUserRole(AppApplication.getInterestId()).getId().longValue()) {
				updateRedDot(firstCurrentRoleMessage.myRoleId, true);
			}
			if (repeatMessageList != null && repeatMessageList.size()>0) {
				for (Iterator<MessageObj> messageObjIterator = messageObjs.iterator(); messageObjIterator.hasNext();) {
					MessageObj messageObj = messageObjIterator.next();
					for (long id : repeatMessageList) {
						if (messageObj.id == id) {
							messageObjIterator.remove();
							break;
						}
					}
				}
			}
			// The remaining messages are saved in one call before any conversation is touched.
			DbMessageManager.saveMessageObjList(messageObjs);
			LogHelper.log("MessageService", "offline cost time is " + (System.currentTimeMillis() - dedupStartTime));
		}

		// One update per channel. Scopes 1 and 5 add the batch count to the stored unread, or use
		// 0 when the channel is on screen: stored 2 plus a batch count of 3 gives 5. Scopes 2 and
		// 3 either merge @ ids and add the count, or, with no conversation yet, hand the maps to
		// GroupCreateHandler or ClubInfoHandler.
		Set<Map.Entry<String, MessageObj>> channelMessageObjs = channelLatestMessage.entrySet();
		for (Map.Entry<String, MessageObj> messageObjEntry : channelMessageObjs) {
			MessageObj messageObj = messageObjEntry.getValue();
			boolean isAtMessage = channelAtListMap.containsKey(messageObj.content.cid);
			switch (messageObj.scope) {
				case 1:
				case 5:
					MessageConversation messageConversation = ConversationManager
							.getConversationByChannelId(messageObj.myRoleId, messageObj.content.cid);
					if (messageConversation == null) {
						// A new conversation takes the batch count directly as its unread number.
						saveNewConversation(messageObj, true, channelUnReadCountMap.get(messageObj.content.cid));
					} else {
						if (AppApplication.getLoginUserId() != messageObj.content.sender.uid && (visibleChannelChecker == null || !visibleChannelChecker.accept(messageObj.content.cid))) {
							ConversationManager.updateConversationLatestInfo(
									messageObj.myRoleId, messageObj.content.cid, messageObj
											.date, buildMessageDigest(messageObj), messageObj.content.body.type, messageConversation
											.getUnreadNumber() + channelUnReadCountMap.get(messageObj.content.cid), false, null,
									messageObj.content.sender.uid == 1000L ? messageObj.myRoleId : AppApplication.getUserRole(AppApplication.getInterestId()).getId());
						} else {
							ConversationManager.updateConversationLatestInfo(
									messageObj.myRoleId, messageObj.content.cid, messageObj
											.date, buildMessageDigest(messageObj), messageObj.content.body.type, 0, false, null,
									messageObj.content.sender.uid == 1000L ? messageObj.myRoleId : AppApplication.getUserRole(AppApplication.getInterestId()).getId());
						}
					}
					break;
				case 2:
					MessageConversation messageConversationForGroup = ConversationManager
							.getConversationByChannelId(messageObj.myRoleId, messageObj.content.cid);
					if (messageConversationForGroup == null) {
						try {
							JSONObject channelObject = new JSONObject();
							channelObject.put("cid", messageObj.content.cid);
							getChannelInfo(channelObject, new GroupCreateHandler(messageObj, isAtMessage, channelAtListMap, channelUnReadCountMap));
						} catch (JSONException e) {
						}
					} else {

						if (isAtMessage) {
							if (messageConversationForGroup.getAtMsgIdList() != null && messageConversationForGroup.getAtMsgIdList().trim().length() > 0) {
								messageConversationForGroup.setAtMsgIdList(messageConversationForGroup.getAtMsgIdList() + ","
										+ channelAtListMap.get(messageObj.content.cid));
							} else {
								messageConversationForGroup.setAtMsgIdList(channelAtListMap.get(messageObj.content.cid));
							}
						}

						int currentUnReadCount = messageConversationForGroup.getUnreadNumber();
						// isNotify is true here, so updateConversationWithUnread writes the
						// conversation without dispatching a message.
						updateConversationWithUnread(messageObj, messageConversationForGroup, true, isAtMessage, currentUnReadCount + channelUnReadCountMap.get(messageObj.content.cid));
					}
					break;
				case 3:
					MessageConversation messageConversationForClub = ConversationManager
							.getConversationByChannelId(messageObj.myRoleId, messageObj.content.cid);
					if (messageConversationForClub == null) {
						try {
							JSONObject channelObject = new JSONObject();
							channelObject.put("cid", messageObj.content.cid);
							getChannelInfo(channelObject, new ClubInfoHandler(messageObj, isAtMessage, channelAtListMap, channelUnReadCountMap));
						} catch (JSONException e) {
						}
					} else {

						if (isAtMessage) {
							if (messageConversationForClub.getAtMsgIdList() != null && messageConversationForClub.getAtMsgIdList().trim().length() > 0) {
								messageConversationForClub.setAtMsgIdList(messageConversationForClub.getAtMsgIdList() + ","
										+ channelAtListMap.get(messageObj.content.cid));
							} else {
								messageConversationForClub.setAtMsgIdList(channelAtListMap.get(messageObj.content.cid));
							}
						}

						int currentUnReadCount = messageConversationForClub.getUnreadNumber();
						updateConversationWithUnread(messageObj, messageConversationForClub, true, isAtMessage, currentUnReadCount + channelUnReadCountMap.get(messageObj.content.cid));
					}
					break;
				default:
					break;
			}
		}
		// A notification appears only when the first notifying message still belongs to the
		// current role. On-screen messages are then replayed to each role-message listener in id
		// order, or the empty signal is sent when there are none, followed by one role-changed
		// call.
		if (isCurrentRoleOfflineMessageNotify && firstCurrentRoleMessage != null) {
			if (AppApplication.getUserRole(AppApplication.getInterestId()).getId().longValue() == firstCurrentRoleMessage.myRoleId.longValue()) {
				notifyWithConversation(firstCurrentRoleMessage, true);
			}
			if (currentRoleMessagesList.size() > 0) {
				for (int index = 0; index < currentRoleMessagesList.size(); index++) {
					if (roleMessageListeners.size()>0) {
						for (int i = 0; i < roleMessageListeners.size(); i++) {
							roleMessageListeners.get(i).onMessage(currentRoleMessagesList.get(index),currentRoleMessagesList.get(index).myRoleId);
						}
					}
				}
			} else {
				notifyRoleNoMessages();
			}
			notifyRoleChanged(firstCurrentRoleMessage.myRoleId);
		} else {
			// With no current-role message that has notifications on, listeners still receive the
			// empty signal.
			notifyRoleNoMessages();
		}
		LogHelper.log("MessageService", "offline costtime = " + (System.currentTimeMillis() - startTime));
	}

	private static final OnKickHandler kickHandler = new KickHandler();

	private static final OnDataHandler dataHandler = new MessageDataHandler();

	private static final OnErrorHandler errorHandler = new ErrorHandler();

	private static final OnCloseHandler closeHandler = new CloseHandler();

    /**
     * ArrayList.remove drops only the first equal entry, so a listener added twice stays
     * registered once after one removal.
     */
    public static void removeMessageListener(BusinessMessageListener listener) {
        if (listener != null) {
            messageListeners.remove(listener);
        }
    }

	public static void removeRoleMessageListener(MessageCallback listener) {
		if (listener != null && roleMessageListeners.contains(listener)) {
			roleMessageListeners.remove(listener);
		}
	}

	public static void removeVisibleChannelChecker(StringFilter listener) {
        if (visibleChannelChecker == listener) {
            visibleChannelChecker = null;
        }
    }

	public static void removeChannelListener(ServiceListener l) {
		if (channelListeners != null && channelListeners.contains(l)) {
			channelListeners.remove(l);
		}
	}

	public static void removeRoleChangeListener(RoleChangeListener l){
		if (l!=null && roleChangeListeners.contains(l)){
			roleChangeListeners.remove(l);
		}
	}

	public static void setActiveListener(ActiveListener l) {
		activeListener = l;
	}

    public static void removeLocalMessageListener(LocalMessageListener localMessageListener) {
        if (localMessageListener != null && localMessageListeners.contains(localMessageListener)) {
            localMessageListeners.remove(localMessageListener);
        }
    }

	/**
	 * Delegates to an AvatarTask built with the message and id and executed with the avatar URL.
	 */
	private static void showSystemNotification(String message, String avatarUrl, long id) {
		loadNotificationAvatar(message, avatarUrl, id);
	}

	private static void loadNotificationAvatar(String message, String avatarUrl, long id) {
		AvatarTask task = new AvatarTask(message, id);
		task.execute(avatarUrl);
	}

	/**
	 * Nothing happens when no conversation exists yet for the message's role and channel, so
	 * callers must create or update the conversation first.
	 */
	private static void notifyWithConversation(MessageObj messageObj, boolean isNotify) {
		MessageConversation messageConversation = ConversationManager
				.getConversationByChannelId(messageObj.myRoleId, messageObj.content.cid);
		if (messageConversation != null) {
			showNotificationWithAvatar(messageObj, isNotify, messageConversation);
		}
	}

	/**
	 * Scope 1 uses the sender's avatar, while scopes 2 and 3 use the conversation's avatar; any
	 * other scope, or a null URL, ends up as an empty string passed to the ConversationAvatarTask.
	 */
	private static void showNotificationWithAvatar(MessageObj messageObj, boolean isNotify, MessageConversation messageConversation) {
		String avatarUrl = "";
		switch (messageObj.scope) {
			case 1:
				avatarUrl = messageObj.content.sender.avatar;
				break;
			case 2:
			case 3:
				avatarUrl = messageConversation.getAvatar();
				break;
		}
		if (avatarUrl == null) {
			avatarUrl = "";
		}
		ConversationAvatarTask task = new ConversationAvatarTask(messageObj, isNotify, messageConversation);
		task.execute(avatarUrl);
	}

	/**
	 * Shows nothing when message notifications are off, the conversation's notify flag is off,
	 * isShowNotification is false, or the sender uid is 1000. Scope 1 text is prefixed with the
	 * sender's nick name and ":"; other scopes use the digest, which already names group senders.
	 */
	static void showChatNotification(Bitmap b, MessageObj message, boolean isShowNotification, MessageConversation messageConversation) {

		if (!NotifySettings.isMsgNotifyEnabled()) return;

		boolean isNotify = ConversationManager.isConversationNotify(message.myRoleId, message.content.cid);

		if (isNotify
				&& isShowNotification
				&& 1000l != message.content.sender.uid
				) {
			long when = System.currentTimeMillis();
			String text = "";
			if (message.scope == 1) {
				text = message.content.sender.nick_name
						+ ":" + buildMessageDigest(message);
			} else {
				text = buildMessageDigest(message);
			}
			// Tapping opens MainActivity with the conversation as JSON; CLEAR_TOP together with
			// SINGLE_TOP reuses an existing MainActivity at the top of the stack instead of
			// creating a new one.
			Intent intent = new Intent(instance, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("from", "fromNotify");
			intent.putExtra("MessageConversation",
					JsonUtils.toJson(messageConversation));

			// FLAG_UPDATE_CURRENT updates the extras of a matching existing pending intent instead
			// of keeping its old ones.
			PendingIntent pendingIntent = PendingIntent.getActivity(instance, 0,
					intent, PendingIntent.FLAG_UPDATE_CURRENT);
			NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(instance);
			// The text starts with the conversation's stored unread number in brackets, so 4
			// unread reads "[4条]" followed by the digest.
			mBuilder.setContentTitle(messageConversation.getName())
					.setContentText("[" + messageConversation.getUnreadNumber() + "条]"
							+ text).setSmallIcon(R.drawable.icon_notify)
					.setLargeIcon(b).setWhen(when).setContentIntent(pendingIntent).setTicker(text);
			final Notification notification = mBuilder.build();
			notification.defaults = 16;
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			// Vibration and sound are added only within the allowed notify time and when more than
			// 3000 ms have passed since the last alert, or the clock went backwards. Last alert at
			// 10,000 ms and now 12,000 gives 2,000, so it stays silent; at 13,500 the gap is
			// 3,500, so it alerts and the stamp moves to 13,500.
			if (NotifySettings
					.isNotifyTime()
					&& (System.currentTimeMillis() - lastNotifyTime < 0 || System
					.currentTimeMillis() - lastNotifyTime > 3000)) {
				lastNotifyTime = System.currentTimeMillis();
				if (NotifySettings
						.isNotifyShockEnabled()) {
					// Android pattern of off/on durations in milliseconds: start at once, vibrate
					// 250, pause 250, vibrate 250.
					long[] pattern = {0, 250, 250, 250};
					notification.vibrate = pattern;
				}
				if (NotifySettings
						.isNotifyVoiceEnabled()) {
					notification.defaults |= Notification.DEFAULT_SOUND;
				}
			}
			// The conversation id serves as notification id, so a new message replaces that
			// conversation's previous notification instead of adding another.
			notificationManager.notify(
					messageConversation.getId().intValue(), notification);
		}
	}

	/**
	 * System-notice version: tapping launches the app's launcher activity with
	 * from=fromSystemNotify, the message text is both title and ticker, and the same 3-second
	 * alert throttle applies.
	 */
	static void showPlainNotification(Bitmap avatar, String message, long id) {
		if (!NotifySettings.isMsgNotifyEnabled()) return;
		long when = System.currentTimeMillis();
		PackageManager packageManager = instance.getPackageManager();
		Intent intent = packageManager.getLaunchIntentForPackage(instance.getPackageName());
		intent.putExtra("from", "fromSystemNotify");
		PendingIntent pendingIntent = PendingIntent.getActivity(instance, 0,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				instance);
		mBuilder.setContentTitle(message)
				.setSmallIcon(R.drawable.icon_notify).setLargeIcon(avatar).setWhen(when)
				.setContentIntent(pendingIntent).setTicker(message);
		final Notification notification = mBuilder.build();
		notification.defaults = 16;
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		if (NotifySettings
				.isNotifyTime()
				&& (System.currentTimeMillis() - lastNotifyTime < 0 || System
				.currentTimeMillis() - lastNotifyTime > 3000)) {
			lastNotifyTime = System.currentTimeMillis();
			if (NotifySettings
					.isNotifyShockEnabled()) {
				long[] pattern = {0, 250, 250, 250};
				notification.vibrate = pattern;
			}
			if (NotifySettings
					.isNotifyVoiceEnabled()) {
				notification.defaults |= Notification.DEFAULT_SOUND;
			}
		}
		// The cast keeps only the low 32 bits of the message id as the notification id.
		notificationManager.notify((int) id, notification);
	}

	/**
	 * Live path: a brand-new conversation always starts at 1 unread.
	 */
	private static void saveConversationUnread(MessageObj messageObj) {
		saveNewConversation(messageObj, false, 1);
	}

	/**
	 * Adds exactly one unread to the stored count and forwards the rest unchanged.
	 */
	private static void updateConversation(MessageObj messageObj, MessageConversation messageConversation, boolean isNotify, boolean isAtMessage) {
		updateConversationWithUnread(messageObj, messageConversation, isNotify, isAtMessage, messageConversation.getUnreadNumber() + 1);
	}

	/**
	 * Writes the newest message's digest, time and type. unreadCount and the @ flag are applied
	 * only when the message is from someone else and the channel is not on screen; otherwise
	 * unread is 0 and the flag false. The caller's atMsgIdList is passed either way, and the
	 * message is dispatched only when isNotify is false.
	 */
	static void updateConversationWithUnread(MessageObj messageObj, MessageConversation messageConversation, boolean isNotify, boolean isAtMessage, int unreadCount) {
		if (AppApplication.getLoginUserId() != messageObj.content.sender.uid && (visibleChannelChecker == null || !visibleChannelChecker.accept(messageObj.content.cid))) {
			ConversationManager.updateConversationLatestInfo(
					messageObj.myRoleId, messageObj.content.cid,
					messageObj.date,
					buildMessageDigest(messageObj),
					messageObj.content.body.type, unreadCount, isAtMessage,
					messageConversation.getAtMsgIdList(), AppApplication.getUserRole(AppApplication.getInterestId()).getId());
		} else {
			ConversationManager.updateConversationLatestInfo(
					messageObj.myRoleId, messageObj.content.cid, messageObj.date,
					buildMessageDigest(messageObj), messageObj.content.body.type, 0, false,
					messageConversation.getAtMsgIdList(), AppApplication.getUserRole(AppApplication.getInterestId()).getId());
		}
		if (!isNotify) {
			dispatchMessage(messageObj, true, isNotify);
		}
	}

	/**
	 * No effect for the current interest's role. For any other role it saves a RoleNewsCount of 1,
	 * in the chat field for chat messages or in the general field otherwise (which also sets the
	 * topLeftRedDot preference), and broadcasts LEFT_TOP_RED_DOT_SHOW.
	 */
	private static void updateRedDot(long currentRoleId, boolean isChatConversationMessage) {
		if (currentRoleId != AppApplication.getUserRole(AppApplication.getInterestId()).getId()) {
			RoleNewsCount roleNewsCount = new RoleNewsCount();
			roleNewsCount.setRoleId(currentRoleId);
			if (isChatConversationMessage) {
				roleNewsCount.setChatCount(1);
			} else {
				roleNewsCount.setCount(1);
				PreferenceUtil.putBoolean("topLeftRedDot", true);
			}
			android.support.v4.content.LocalBroadcastManager.getInstance(
					AppApplication.getAppContext()).sendBroadcast(new Intent("press.finger.MainActivity.LEFT_TOP_RED_DOT_SHOW"));
			AccountDbManager.saveRoleNewsCount(roleNewsCount);
		}
	}

	/**
	 * Order of steps: post to the UI, raise the red dot when the message belongs to another role,
	 * call the role-message listeners, then build the conversation notification. Only messages for
	 * the current interest's role can pass the outer check.
	 */
	static void dispatchMessage(MessageObj messageObj, boolean isNotify, boolean isConversationAlreadyExist) {
		sendMessageToUi(messageObj);
		updateRedDot(messageObj.myRoleId, true);
		if (roleMessageListeners.size()>0) {
			for (int i = 0; i < roleMessageListeners.size(); i++) {
				roleMessageListeners.get(i).onMessage(messageObj,messageObj.myRoleId);
			}
		}
		if (isNotify
				&& messageObj.myRoleId.longValue() == AppApplication.getUserRole(AppApplication.getInterestId()).getId().longValue()
				&& (messageObj.content.sender.uid != 1000l
						|| (messageObj.content.sender.uid == 1000l && messageObj.myRoleId.longValue() == AppApplication.getUserRole(AppApplication.getInterestId()).getId().longValue()))
				) {
			// A visible notification requires a message from someone else, a false third argument,
			// and the app either in the background or not showing this channel. Every other case
			// still builds the conversation avatar, but with display turned off.
			if (AppApplication.getLoginUserId() != messageObj.content.sender.uid
					&& (!CommonUtils.isAppInForeground(AppApplication.getAppContext())
					|| visibleChannelChecker == null
					|| !visibleChannelChecker
					.accept(messageObj.content.cid))
					&& !isConversationAlreadyExist) {
				notifyWithConversation(messageObj, true);
			} else {
				notifyWithConversation(messageObj, false);
			}
		} else {
			notifyWithConversation(messageObj, false);
		}
	}

	/**
	 * Skips the login user's own messages. The conversation takes the sender's name, avatar and
	 * label, the scope as type, the sender's interest name for scope 5, and either unreadCount for
	 * offline batches or 1.
	 */
	private static void saveNewConversation(MessageObj messageObj, boolean isCustomUnread, int unreadCount) {
		if (AppApplication.getLoginUserId() != messageObj.content.sender.uid) {
			MessageConversation messageConversation = new MessageConversation();
			messageConversation.setRoleId(messageObj.myRoleId);
			messageConversation.setChannelId(messageObj.content.cid);
			messageConversation.setName(messageObj.content.sender.nick_name);
			messageConversation.setAvatar(messageObj.content.sender.avatar);
			messageConversation.setType(messageObj.scope);
			if (messageObj.scope == 5) {
				messageConversation.setFromInterestName(messageObj.content.sender.interestName);
			}
			messageConversation.setLabel(messageObj.content.sender.label);
			messageConversation.setIsNotify(true);

			if (isCustomUnread) {
				messageConversation.setUnreadNumber(unreadCount);
			} else {
				messageConversation.setUnreadNumber(1);
			}
			messageConversation.setLatestMsgType(messageObj.content.body.type);
			messageConversation.setLatestMsgTime(messageObj.date);
			messageConversation.setLatestMsgDesc(buildMessageDigest(messageObj));
			messageConversation.setReceiveRoleId(messageObj.content.sender.uid == 1000L ? messageObj.myRoleId : AppApplication.getUserRole(AppApplication.getInterestId()).getId());
			ConversationManager.saveConversation(messageConversation);
		}

	}

	/**
	 * Turns a system event into a type 9 chat line that carries the packet's id and date and is
	 * marked read.
	 */
	private static void dispatchLocalMessage(int syscode, long roleId, String message, String channelId, long messageDate, long messageId) {
		LocalMessageObj localMessageObj = new LocalMessageObj();
		localMessageObj.setMyRoleId(roleId);
		localMessageObj.setIsUnRead(false);
		localMessageObj.setText(message);
		localMessageObj.setCid(channelId);
		localMessageObj.setDate(messageDate);
		localMessageObj.setTime(messageDate);
		localMessageObj.setType(9);
		localMessageObj.setId(messageId);

		// Send time follows DbMessageManager.isMessageStale for this channel and role, the same
		// rule used for live chat messages.
		if (DbMessageManager.isMessageStale(messageDate, channelId, localMessageObj.getMyRoleId())) {
			localMessageObj.setIsShowSendTime(true);
		} else {
			localMessageObj.setIsShowSendTime(false);
		}

		// The line reaches the main thread later, but local-message listeners are called right
		// away on the calling thread, so they can see it before this task runs.
		mainHandler.post(new LocalMessageTask(localMessageObj));

		if (localMessageListeners.size()>0) {
			for (int i = 0; i < localMessageListeners.size(); i++) {
				localMessageListeners.get(i).onLocalMessage(syscode, localMessageObj);
			}
		}
	}

	/**
	 * Batch form of markMessageRead using an UpdateReadFlagHandler; the offline path only calls it
	 * with a non-empty list.
	 */
	private static void markMessagesRead(List<Long> messageIds) {
		try {
			JSONObject readInfo = new JSONObject();
			JSONArray messages = new JSONArray();
			for (Long messageId : messageIds) {
				messages.put(messageId.longValue());
			}
			readInfo.put("msgids", messages);
			updateReadFlag(readInfo, new UpdateReadFlagHandler());
		} catch (Exception e) {
			LogHelper.log("updateReadFlag", e.getMessage());
		}
	}


	/**
	 * Builds the one-line preview for conversations and notifications. For scopes 2 and 3 with a
	 * sender other than the login user, the nick name and ": " come first, so a picture from X in
	 * a group becomes "X: [图片]"; otherwise only the text or placeholder.
	 */
	public static String buildMessageDigest(MessageObj messageObj) {
		String text = "";
		switch (messageObj.content.body.type) {
			case 1:
				if ((messageObj.scope == 2
						|| messageObj.scope == 3)
						&& messageObj.content.sender.uid != AppApplication.getLoginUserId()) {
					text = messageObj.content.sender.nick_name + ": " + messageObj.content.body.text;
				} else {
					text = messageObj.content.body.text;
				}
				break;
			case 2:
				if ((messageObj.scope == 2
						|| messageObj.scope == 3)
						&& messageObj.content.sender.uid != AppApplication.getLoginUserId()) {
					text = messageObj.content.sender.nick_name + ": [图片]";
				} else {
					text = "[图片]";
				}
				break;
			case 3:
				if ((messageObj.scope == 2
						|| messageObj.scope == 3)
						&& messageObj.content.sender.uid != AppApplication.getLoginUserId()) {
					text = messageObj.content.sender.nick_name + ": [语音]";
				} else {
					text = "[语音]";
				}
				break;
			case 4:
				if ((messageObj.scope == 2
						|| messageObj.scope == 3)
						&& messageObj.content.sender.uid != AppApplication.getLoginUserId()) {
					text = messageObj.content.sender.nick_name + ": [视频]";
				} else {
					text = "[视频]";
				}
				break;
			case 5:
				if ((messageObj.scope == 2
						|| messageObj.scope == 3)
						&& messageObj.content.sender.uid != AppApplication.getLoginUserId()) {
					text = messageObj.content.sender.nick_name + ": [位置]";
				} else {
					text = "[位置]";
				}
				break;
			case 6:
				if ((messageObj.scope == 2
						|| messageObj.scope == 3)
						&& messageObj.content.sender.uid != AppApplication.getLoginUserId()) {
					text = messageObj.content.sender.nick_name + ": [名片]";
				} else {
					text = "[名片]";
				}
				break;
			case 7:
				if ((messageObj.scope == 2
						|| messageObj.scope == 3)
						&& messageObj.content.sender.uid != AppApplication.getLoginUserId()) {
					text = messageObj.content.sender.nick_name + ": [新鲜事]";
				} else {
					text = "[新鲜事]";
				}
				break;
			case 8:
				if ((messageObj.scope == 2
						|| messageObj.scope == 3)
						&& messageObj.content.sender.uid != AppApplication.getLoginUserId()) {
					text = messageObj.content.sender.nick_name + ": [资讯]";
				} else {
					text = "[资讯]";
				}
				break;
			// Type 9 lines already hold their full text, so they never get a sender prefix.
			case 9:
				text = messageObj.content.body.text;
				break;
			case 10:
				if ((messageObj.scope == 2
						|| messageObj.scope == 3)
						&& messageObj.content.sender.uid != AppApplication.getLoginUserId()) {
					text = messageObj.content.sender.nick_name + ": " + EmojiUtils.formatEmoji(messageObj.content.body.text);
				} else {
					text = EmojiUtils.formatEmoji(messageObj.content.body.text);
				}
				break;
			case 11:
				if ((messageObj.scope == 2
						|| messageObj.scope == 3)
						&& messageObj.content.sender.uid != AppApplication.getLoginUserId()) {
					text = messageObj.content.sender.nick_name + ": " + messageObj.content.body.operateCardString.getTitle();
				} else {
					text = messageObj.content.body.operateCardString.getTitle();
				}
				break;
			// Card label: cardType 0 parses cardClick and picks the label by aid (2 or 26), while
			// other card types map by number. Unknown values, or a cardClick that fails to parse,
			// keep the default label, and the card title follows the bracketed label.
			case 12:
				String messageType = "新类型";
				if (messageObj.content.body.cardString.getCardType() == 0) {
					try {
						JSONObject cardClick = new JSONObject(messageObj.content.body.cardString.getCardClick());
						int targetType = cardClick.optInt("aid");
						switch (targetType) {
							case 2:
								messageType = "链接";
								break;
							case 26:
								messageType = "商品";
								break;
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					switch (messageObj.content.body.cardString.getCardType()) {
						case 4:
							messageType = "活动";
							break;
						case 31:
							messageType = "圈子";
							break;
						case 11:
							messageType = "手记";
							break;
						case 3:
							messageType = "视频直播";
							break;
						case 9:
							messageType = "活动";
							break;
						case 10:
							messageType = "约伴";
							break;
					}
				}

				if ((messageObj.scope == 2
						|| messageObj.scope == 3)
						&& messageObj.content.sender.uid != AppApplication.getLoginUserId()) {
					text = messageObj.content.sender.nick_name + ": [" + messageType + "] "
							+ messageObj.content.body.cardString.getCardTitle();
				} else {
					text = "[" + messageType + "] " + messageObj.content.body.cardString.getCardTitle();
				}
				break;
			// Types outside 1 to 12, including those stored with unknownTypeBody, get the
			// unsupported-version notice.
			default:
				if ((messageObj.scope == 2
						|| messageObj.scope == 3)
						&& messageObj.content.sender.uid != AppApplication.getLoginUserId()) {
					text = messageObj.content.sender.nick_name + ": 当前版本不支持此消息类型，请尽快升级版本。";
				} else {
					text = "当前版本不支持此消息类型，请尽快升级版本。";
				}
				break;
		}
		return text;
	}

}
