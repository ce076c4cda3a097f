/*
 * Runs one chat screen. The channel is chosen in onCreate from the launching Intent: a contact, an
 * existing conversation, a newly created group or a club. Outgoing content goes through
 * sendMessageMaybeAt. It builds a MessageObj, appends it to the messages list that
 * ChatMsgListAdapter displays, uploads local media first when needed, and queues a stripped copy
 * on MessageQueue. handleSendResult then finds the list entry again by content.tempID and marks it
 * sent or failed. Messages sent by the logged-in user are saved to the message database, their
 * conversation row is inserted or updated, and the ChatListener objects are told about each
 * change. Club channels also read a cached notice and a mute state that can lock the input bar.
 * Listeners registered with MessageService in onCreate are removed in onDestroy, which also stores
 * the draft and flags unfinished sends as failed.
 */
package com.zenvolio.app.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.garvarel.api.domain.Club;
import com.garvarel.api.domain.Feed;
import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.ClubsNoticeGetCall;
import com.garvarel.api.request.ClubsNoticeGetRequest;
import com.garvarel.api.request.CollectAddCall;
import com.garvarel.api.request.CollectAddRequest;
import com.garvarel.api.request.SilenceGetCall;
import com.garvarel.api.request.SilenceGetRequest;
import com.zenvolio.app.adapter.ChatMsgListAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.CircleNotice;
import com.zenvolio.app.bean.CollectBean;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.Location;
import com.zenvolio.app.bean.MessageBody;
import com.zenvolio.app.bean.MessageContent;
import com.zenvolio.app.bean.MessageGroupCreateResult;
import com.zenvolio.app.bean.MessageObj;
import com.zenvolio.app.bean.MessageSender;
import com.zenvolio.app.bean.MsgQueueObj;
import com.zenvolio.app.bean.News;
import com.zenvolio.app.bean.OperateAction;
import com.zenvolio.app.database.bean.ClubForbidden;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.bean.LocalClub;
import com.zenvolio.app.database.bean.LocalMessageObj;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ClubForbiddenDbManager;
import com.zenvolio.app.database.manager.CommonDbUtils;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.database.manager.DbMessageManager;
import com.zenvolio.app.listener.ActiveListener;
import com.zenvolio.app.listener.ChatListener;
import com.zenvolio.app.listener.ChatListenerManager;
import com.zenvolio.app.listener.LocalMessageListener;
import com.zenvolio.app.listener.MessageCallback;
import com.zenvolio.app.listener.StringFilter;
import com.zenvolio.app.location.MessageQueue;
import com.zenvolio.app.network.download.DownloadHelper;
import com.zenvolio.app.network.download.RequestRegistry;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage.Message;
import com.zenvolio.app.service.MessageService;
import com.zenvolio.app.storage.StoragePaths;
import com.zenvolio.app.util.BitmapUtils;
import com.zenvolio.app.util.CardRouter;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.FeedUpdateBroadcasts;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.ListenerRegistry;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.util.OperateActionHandler;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.util.TimeFormat;
import com.zenvolio.app.util.bitmap.BitmapCompressor;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app.util.media.VideoThumbnailUtils;
import com.zenvolio.app.util.media.audio.AudioRecorder;
import com.zenvolio.app.view.VoiceImageView;
import com.zenvolio.app.view.dialog.ListDialogBuilder;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;
import com.zenvolio.emojilibrary.EmojiconEditText;
import com.zenvolio.emojilibrary.EmojiconsFragment;
import com.zenvolio.emojilibrary.OnEmojiconBackspaceClickedListener;
import com.zenvolio.emojilibrary.OnEmojiconClickedListener;
import com.zenvolio.emojilibrary.emoji.Emojicon;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own long-click, touch and emoji listener, and its onClick override handles
 * every view id it registers. Because onClick calls super first, the parent's own ids are still
 * handled before the switch here.
 */
public class ChatActivity extends NavigationBarActivity implements View.OnLongClickListener, View.OnTouchListener,
        OnEmojiconClickedListener, OnEmojiconBackspaceClickedListener {

    /**
     * Shared parser that sendQueued and sendToQueue use to turn the outgoing copy into JSON text
     * before it becomes an org.json object.
     */
    private static final Gson gson = JsonUtils.GsonParser;
    /**
     * Static, so the recording state is shared by every instance of this screen. onTouch sets it
     * to 1 while recording and to 2 on release. It goes back to 0 when the recording is cancelled,
     * too short, or fails to start.
     */
    static int recordState = 0;
    /**
     * Length of the current recording in seconds. On release, onTouch rejects recordings under 1
     * second and rounds the rest for voiceLength.
     */
    static float recordSeconds = 0;
    /**
     * Current input level that updateRecordAnimation maps to one of six images. onTouch resets it
     * to 0 when the button is released.
     */
    static double recordVolume = 0;
    /**
     * Filled from the image picker result (request 102) by parsing its JSON with
     * MessageIdMapTypeToken.
     */
    private LinkedHashMap<Long, String> originalImages;
    private MessageGroupCreateResult groupCreateResult;
    /**
     * Set whenever an activity result sends something. onResume clears it and posts one scroll to
     * the bottom, because the send happens while the screen is still returning to the foreground.
     */
    private boolean hasPendingSend;
    /**
     * True when the opened conversation has type 5 or belongs to a role other than the current
     * one. It then supplies conversation.getRoleId() as the acting role, trims the long-click and
     * more menus, and routes several taps to showOtherWorldMention.
     */
    boolean isRoleChat;
    int chatType;
    int fromType;
    private View atMeView;
    View newMsgsView;
    /**
     * Unread count taken from the conversation. initViews shows the new-messages banner only when
     * it exceeds 10 and there are no mentions. The llShowNewMsgs click caps it at 5000.
     */
    int unreadCount;
    Intent intent;
    CountDownTimer forbiddenTimer;
    private ImageView voiceToggleButton;
    TextView sendView;
    EmojiconEditText inputEdit;
    View emojiconsView;
    /**
     * The very list object handed to ChatMsgListAdapter, so every add, remove or clear must be
     * followed by a data-set notification. Entries are found again by content.tempID, not by
     * reference.
     */
    List<MessageObj> messages = new ArrayList<>();
    ImageView expressButton;
    Button voiceButton;
    TextView recordText;
    /**
     * Set during ACTION_MOVE when the finger leaves the button area. Read on release to drop the
     * recording instead of sending it.
     */
    boolean isVoiceCancelled = false;
    public View bottomView;
    public View deleteView;
    Dialog recordDialog;
    boolean isScrollEnabled = true;
    boolean isGroupChat = false;
    /**
     * Display size per content.tempID, stored as "WxH" (for example "300x200"). sendMessageMaybeAt
     * is the only method that writes it. The image viewer parses it to request resized remote
     * images.
     */
    Map<Long, String> imageSizes = new HashMap<>();
    /**
     * tempID of the newest message not sent by the logged-in user and not of type 9. It stays -1
     * until updateLastOtherMsgId finds one.
     */
    long lastOtherMsgId = -1;
    /**
     * Replaced in onCreate by the manager's shared list. Listeners are notified of own messages,
     * removed conversations, deletions and drafts.
     */
    List<ChatListener> chatListeners = new ArrayList<>();
    /**
     * Set in onCreate only for club channels. refreshForbidden, getNoticeKey and fetchNotice read
     * its id, so it must be set before any of them runs.
     */
    Club club;
    /**
     * appendMessage auto-scrolls for other people's messages only while this stays below 10.
     * Messages from the logged-in user always scroll.
     */
    int newMsgCount;
    /**
     * For one-to-one chats this has the form built by buildP2PChannelIdForRoles. For clubs it is
     * clubChannelId. For new groups it is the server's group id.
     */
    String channelId;
    private String avatarUrl;
    public ChatMsgListAdapter adapter;
    long lastActivityTime;
    private long userId;
    private long contactId;
    String chatTitle;
    MessageConversation conversation;
    /**
     * Mention bookkeeping. atNames holds the "name " strings inserted into the text. atUserIds
     * maps each of those strings to an id. atUserIdList is built at send time from the names still
     * present, attached by sendQueued, and then cleared.
     */
    private List<String> atNames = new ArrayList<>();
    private List<Long> atUserIdList = new ArrayList<>();
    private Map<String, Long> atUserIds = new HashMap<>();
    /**
     * Id that appendMessage gives to type 9 messages instead of reusing the previous message's id.
     */
    long systemMsgId;
    /**
     * Message ids parsed in onCreate from the conversation's comma-separated mention list. A
     * non-empty list makes initViews show the at-me banner.
     */
    List<Long> atMsgIds = new ArrayList<>();
    /**
     * List positions of mentions, consumed front to back by the llAtMe click and used by
     * loadAvatar.
     */
    List<Integer> atPositions = new ArrayList<>();
    private ImageView atAvatarView;
    private ImageView noticeImage;
    private TextView noticeText;
    LinearLayout moreView;
    ProgressBar progressBar;
    ImageView moreButton;
    private ImageButton talkLogButton;
    private VoiceImageView currentVoiceView;
    ListView listView;
    /**
     * These callback objects are built with this activity at field initialisation. onCreate
     * registers them with MessageService and the broadcast manager, and onDestroy unregisters
     * them.
     */
    private ActiveListener activeListener = new ChatMessageReceiver(this);
    private StringFilter channelFilter = new ChannelMessageFilter(this);
    private MessageCallback messageCallback = new MessageReceiveListener(this);
    private LocalMessageListener localMessageListener = new LocalMessageStatusListener(this);
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Handler used to post list scrolls and adapter refreshes, so they run after the current
     * layout or callback has finished.
     */
    Handler scrollHandler = new ChatMessageHandler(this);
    private BroadcastReceiver receiver = new ChatBroadcastReceiver(this);
    private MediaPlayer mediaPlayer;
    private boolean isClubChannel;
    /**
     * Despite its name, holds the LoadMessagesTask started by loadNewMessages, so onDestroy can
     * cancel an in-flight history load.
     */
    private AsyncTask voiceTask;
    boolean isVoiceTouching;
    AudioRecorder recorder;
    boolean isResumed;
    boolean isLoadingHistory;
    /**
     * Handler that runs the database follow-up after a send result: save, delete, removal of the
     * failed entry, or the warning for code 3009.
     */
    Handler resultHandler = new VoiceRecordHandler(this);
    View noticeView;
    private AbsListView.OnScrollListener scrollListener = new ChatScrollListener(this);
    /**
     * True when the contact's role equals AppApplication.getServiceRole(). Selection-mode exits
     * then keep the navigation right items hidden.
     */
    private boolean isSelfChat;
    /**
     * Millisecond timestamp used as the file name under StoragePaths.voicePath for the recording
     * in progress. The sent voiceUrl reuses it.
     */
    String voiceFileName;
    View mentionView;
    View noticeRedDot;

    /**
     * For example, club 42 gives "CHANNEL_CLUB_42". onCreate recovers 42 by reading the text after
     * the last underscore, so that suffix must stay the numeric id.
     */
    public static String clubChannelId(long clubId) {
        return "CHANNEL_CLUB_" + clubId;
    }

    /**
     * Fills currentRoleId with the logged-in user id and contactRoleId with receiverUid. Call
     * sites pass (contact user id, contact role id, own role id), so the first pair compared holds
     * the two role ids and the second pair the two user ids.
     */
    private static String buildP2PChannelId(long senderUid, long contactId, long receiverUid) {
        return buildP2PChannelIdForRoles(senderUid, contactId,
                AppApplication.getLoginUserId().longValue(), receiverUid);
    }

    /**
     * Each side of a chat must derive the same string. The first pair puts the smaller of
     * contactId and contactRoleId first; the second puts the smaller of senderUid and
     * currentRoleId first. For example, role ids 7 and 3 with user ids 20 and 5 give
     * "CHANNEL_P2P_3-7_5_20". onCreate splits on "_" and expects the role pair at index 2 and the
     * user ids at 3 and 4. Equal values take the else branch and give the same text.
     */
    public static String buildP2PChannelIdForRoles(long senderUid,
                                                   long contactId, long currentRoleId, long contactRoleId) {
        // the smaller id of each pair always comes first
        String base;
        if (contactRoleId > contactId) {
            base = "CHANNEL_P2P_" + contactId + "-" + contactRoleId + "_";
        } else {
            base = "CHANNEL_P2P_" + contactRoleId + "-" + contactId + "_";
        }

        if (currentRoleId > senderUid) {
            base += senderUid + "_" + currentRoleId;
        } else {
            base += currentRoleId + "_" + senderUid;
        }
        return base;
    }

    /**
     * The trailing space is part of every mention key. atUserIds, atNames and the contains check
     * in onClick all use "name " with the space, so it must be added the same way everywhere.
     */
    private String appendSpace(String text) {
        return text + " ";
    }

    /**
     * Width 0 with weight 1, inside a row whose weightSum is 4, gives each item a quarter of the
     * row, even when the row has fewer items. The id is set here so that bindListeners can later
     * find the view by id.
     */
    private void addMenuItem(int id, int stringRes, int drawableRes,
                             LinearLayout rowLayout) {
        TextView itemView = (TextView) getLayoutInflater().inflate(
                R.layout.chat_item_menu, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
        rowLayout.addView(itemView, params);
        itemView.setId(id);
        itemView.setText(getString(stringRes));
        itemView.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
    }

    /**
     * Saves under voicePath plus the current time. cancelTaskOnDestroy ties the download to this
     * screen's lifetime, and VoiceDownloadCallback receives the message and its position.
     */
    void downloadVoice(int position, MessageObj msg) {
        String audioUrl = msg.content.body.voiceUrl;
        String savePath = StoragePaths.voicePath + TimeFormat.now();
        cancelTaskOnDestroy(DownloadHelper.download(audioUrl, savePath,
                new VoiceDownloadCallback(this, msg, position)));
    }

    /**
     * An empty voiceUrl only shows a toast. Otherwise the file is downloaded and
     * VoicePlayDownloadCallback receives the view, so playback and animation can start once the
     * file exists.
     */
    private void downloadAndPlayVoice(int position, MessageObj msg,
                                      VoiceImageView voiceImageView) {
        String audioUrl = msg.content.body.voiceUrl;
        if (TextUtils.isEmpty(audioUrl)) {
            CommonUtils.showToast(getApplicationContext(), "\u6587\u4ef6\u5df2\u7ecf\u4e0d\u5b58\u5728");
        } else {
            String savePath = StoragePaths.voicePath + TimeFormat.now();
            cancelTaskOnDestroy(DownloadHelper.download(audioUrl, savePath,
                    new VoicePlayDownloadCallback(this, msg, position,
                            voiceImageView)));
        }
    }

    /**
     * Used by onCreate with type -1 for the group-creation line. appendMessage later stores such a
     * message as type 9.
     */
    void sendTypedText(int type, String text) {
        MessageBody body = new MessageBody();
        body.type = type;
        body.text = text;
        sendMessage(body);
    }

    /**
     * The queue works on copies while the list holds the originals, so the entry is matched by
     * tempID and only the first match changes. On success the server id replaces the local one. On
     * failure the failure icon is switched on.
     */
    void updateSendStatus(long id, long msgId, boolean success) {
        for (MessageObj obj : messages) {
            if (id == obj.content.tempID) {
                if (success) {
                    obj.id = msgId;
                    obj.content.body.isSendingSuccess = true;
                    obj.content.body.isShowFailureIcon = false;
                } else {
                    obj.content.body.isSendingSuccess = false;
                    obj.content.body.isShowFailureIcon = true;
                }
                break;
            }
        }
    }

    private void openFeedDetail(Feed feed) {
        Intent intent = new Intent(this, FeedDetailActivity.class);
        intent.putExtra("", feed.getFeedId());
        startActivity(intent);
    }

    /**
     * Hides mentionView so only one banner shows. A null notice gives centred empty text and no
     * image. Otherwise the image is requested at 56.67 dp square through transformImageUrl, and
     * the text is vertically centred.
     */
    void showNotice(CircleNotice notice) {
        noticeView.setVisibility(View.VISIBLE);
        if (mentionView != null) {
            mentionView.setVisibility(View.GONE);
        }
        if (notice == null) {
            noticeImage.setVisibility(View.GONE);
            noticeText.setGravity(Gravity.CENTER);
            noticeText.setText("");
        } else {
            if (!TextUtils.isEmpty(notice.getNoticeImg())) {
                noticeImage.setVisibility(View.VISIBLE);
                int width = ScreenUtils.dpToPx(56.67f);
                int height = ScreenUtils.dpToPx(56.67f);
                String imgUrl = CommonUtils.transformImageUrl(
                        notice.getNoticeImg(), width, height);
                Glide.with(this)
                        .load(imgUrl)
                        .placeholder(R.drawable.default_picture)
                        .into(noticeImage);
            } else {
                noticeImage.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(notice.getAnnouncement())) {
                noticeText.setText(notice.getAnnouncement());
            } else {
                noticeText.setText("");
            }
            noticeText.setGravity(Gravity.CENTER_VERTICAL);
        }
    }

    /**
     * Sends without attaching mentions. sendLongText uses sendMessageMaybeAt directly when a
     * mention list is pending.
     */
    void sendMessage(MessageBody body) {
        sendMessageMaybeAt(body, false);
    }

    /**
     * Static send into a conversation other than the open one, so nothing is added to this
     * screen's list. It saves the message and the conversation row, notifies the shared listeners,
     * and queues a copy through sendToQueue.
     */
    public static void sendToConversation(MessageBody body,
                                          MessageConversation conversation, UserRole receiverRole) {
        body.isShowFailureIcon = false;
        String channelId = conversation.getChannelId();

        MessageObj messageObj = new MessageObj();
        fillMessage(messageObj, body, channelId, conversation.getType(),
                receiverRole);

        // Decides whether the row shows a time header, using the database because there is no
        // in-memory list to compare against, as needsSendTime does.
        boolean isStale = DbMessageManager.isMessageStale(
                messageObj.content.body.time, channelId,
                receiverRole.getId().longValue());
        if (isStale) {
            messageObj.content.body.isShowSendTime = true;
        } else {
            messageObj.content.body.isShowSendTime = false;
        }

        // Like appendMessage, a new message temporarily takes the id of the latest stored message
        // in the channel, until the server result supplies its own.
        LocalMessageObj local;
        local = DbMessageManager.getLatestLocalMessage(
                messageObj.myRoleId.longValue(), channelId);
        if (local != null) {
            messageObj.id = local.getId();
        }

        messageObj.isUnRead = false;
        DbMessageManager.saveMessageObj(messageObj);

        // Builds a fresh row from the passed conversation. Only name, avatar and type are carried
        // over; the rest comes from the new message.
        MessageConversation conv = new MessageConversation();
        conv.setName(conversation.getName());
        conv.setAvatar(conversation.getAvatar());
        conv.setType(conversation.getType());
        conv.setChannelId(channelId);
        conv.setRoleId(receiverRole.getId());
        conv.setLatestMsgTime(messageObj.date);
        conv.setLatestMsgDesc(MessageService.buildMessageDigest(messageObj));
        conv.setIsNotify(true);
        conv.setLatestMsgType(messageObj.content.body.type);
        conv.setLabel(messageObj.content.sender.label);

        // Inserts the row when the channel has none yet for this role; otherwise only its
        // latest-message fields are refreshed.
        MessageConversation existing = ConversationManager
                .getConversationByChannelId(conv.getRoleId(),
                        conv.getChannelId());
        if (existing == null) {
            ConversationManager.saveConversation(conv);
        } else {
            ConversationManager.updateConversationLatestInfo(
                    conv.getRoleId(), conv.getChannelId(),
                    conv.getLatestMsgTime(), conv.getLatestMsgDesc(),
                    messageObj.content.body.type, 0, false, null,
                    receiverRole.getId().longValue());
        }

        // Listeners hear about the message before it is queued, so lists elsewhere update even if
        // sending later fails.
        List<ChatListener> listeners = ChatListenerManager.getInstance()
                .getListeners();
        for (ChatListener listener : listeners) {
            listener.onNewMessage(messageObj);
        }

        sendToQueue(messageObj);
    }

    /**
     * Same sequence as sendToConversation for a contact that may have no conversation yet. The
     * channel id comes from buildP2PChannelId, the scope is fixed at 1, and name and avatar come
     * from the arguments.
     */
    public static void sendToNewConversation(MessageBody body,
                                             String toUserNickName, String toUserAvatar, long toUserId,
                                             long toRoleId, UserRole receiverRole) {
        body.isShowFailureIcon = false;
        String channelId = buildP2PChannelId(toUserId, toRoleId,
                receiverRole.getId().longValue());

        MessageObj messageObj = new MessageObj();
        fillMessage(messageObj, body, channelId, 1, receiverRole);

        boolean isStale = DbMessageManager.isMessageStale(
                messageObj.content.body.time, channelId,
                receiverRole.getId().longValue());
        if (isStale) {
            messageObj.content.body.isShowSendTime = true;
        } else {
            messageObj.content.body.isShowSendTime = false;
        }

        LocalMessageObj local;
        local = DbMessageManager.getLatestLocalMessage(
                messageObj.myRoleId.longValue(), channelId);
        if (local != null) {
            messageObj.id = local.getId();
        }

        messageObj.isUnRead = false;
        DbMessageManager.saveMessageObj(messageObj);

        MessageConversation conv = new MessageConversation();
        conv.setName(toUserNickName);
        conv.setAvatar(toUserAvatar);
        conv.setType(1);
        conv.setChannelId(channelId);
        conv.setRoleId(receiverRole.getId());
        conv.setLatestMsgTime(messageObj.date);
        conv.setLatestMsgDesc(MessageService.buildMessageDigest(messageObj));
        conv.setIsNotify(true);
        conv.setLatestMsgType(messageObj.content.body.type);
        conv.setLabel(messageObj.content.sender.label);

        MessageConversation existing = ConversationManager
                .getConversationByChannelId(conv.getRoleId(),
                        conv.getChannelId());
        if (existing == null) {
            ConversationManager.saveConversation(conv);
        } else {
            ConversationManager.updateConversationLatestInfo(
                    conv.getRoleId(), conv.getChannelId(),
                    conv.getLatestMsgTime(), conv.getLatestMsgDesc(),
                    messageObj.content.body.type, 0, false, null,
                    receiverRole.getId().longValue());
        }

        List<ChatListener> listeners = ChatListenerManager.getInstance()
                .getListeners();
        for (ChatListener listener : listeners) {
            listener.onNewMessage(messageObj);
        }

        sendToQueue(messageObj);
    }

    /**
     * Shared path for every outgoing message shown in this chat. It fills the message, overrides
     * the sender in role chats, records image sizes, appends to the list, then uploads or queues
     * according to body.type.
     */
    private void sendMessageMaybeAt(MessageBody body, boolean isAt) {
        body.isShowFailureIcon = false;
        // Captured before appendMessage, because that method rewrites type -1 to 9. The switch
        // below therefore still sees -1, takes the default branch, and the message is shown and
        // stored but never queued.
        int bodyType = body.type;

        MessageObj messageObj = new MessageObj();
        fillMessage(messageObj, body, this.channelId, this.chatType,
                AppApplication.getCurrentRole(getBindIid()));
        // In a role chat the message is sent as the conversation's role (or the current role when
        // no conversation is loaded), so myRoleId and the sender fields are replaced. This only
        // happens when that role can be found.
        if (isRoleChat) {
            long targetRoleId;
            if (conversation != null) {
                targetRoleId = conversation.getRoleId();
            } else {
                targetRoleId = AppApplication
                        .getCurrentRole(this.bindIid).getId();
            }
            messageObj.myRoleId = targetRoleId;
            UserRole targetRole = AppApplication
                    .getRoleById(targetRoleId);
            if (targetRole != null) {
                messageObj.content.sender.roleID = targetRoleId;
                messageObj.content.sender.interestID = targetRole
                        .getInterestId();
                messageObj.content.sender.interestName = targetRole
                        .getInterestName();
                messageObj.content.sender.nick_name = targetRole
                        .getNickname();
                messageObj.content.sender.avatar = targetRole.getImgPath();
                messageObj.content.sender.label = targetRole.getLabel();
            }
        }

        // Stores the display size under tempID for the image viewer. When
        // ChatMsgListAdapter.getImageSize returns null, a 100 dp square is used; for example
        // "300x300" if 100 dp is 300 px.
        if (!TextUtils.isEmpty(messageObj.content.body.imageUrl)) {
            int[] imageSize = new int[2];
            int[] size = ChatMsgListAdapter.getImageSize(this,
                    messageObj.content.body.imageUrl);
            if (size == null) {
                imageSize[0] = ScreenUtils.dpToPx(100.0f);
                imageSize[1] = ScreenUtils.dpToPx(100.0f);
            } else {
                imageSize[0] = size[0];
                imageSize[1] = size[1];
            }
            imageSizes.put(messageObj.content.tempID, imageSize[0] + "x"
                    + imageSize[1]);
        }
        // Appended before any upload, so the row exists when uploadImage and uploadVideoThumb look
        // up its progress views by tag.
        appendMessage(messageObj);

        // Types 1 and 10 are queued directly and are the only ones that carry mentions. Types 2, 3
        // and 4 are uploaded first when their path does not start with "http", and queued as they
        // are otherwise. Types 5–8 and 12 are queued unchanged. Any other type is only shown.
        switch (bodyType) {
            case 1:
            case 10:
                sendQueued(messageObj, isAt);
                break;
            case 2:
                if (!messageObj.content.body.imageUrl.startsWith("http")) {
                    uploadImage(messageObj);
                } else {
                    sendMessageObj(messageObj);
                }
                break;
            case 3:
                if (!messageObj.content.body.voiceUrl.startsWith("http")) {
                    uploadVoice(messageObj);
                } else {
                    sendMessageObj(messageObj);
                }
                break;
            case 4:
                if (!messageObj.content.body.videoUrl.startsWith("http")) {
                    uploadVideoThumb(messageObj);
                } else {
                    sendMessageObj(messageObj);
                }
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 12:
                sendMessageObj(messageObj);
                break;
            default:
                break;
        }
    }

    /**
     * Adds a message to the list, whether it comes from this screen or from the message callbacks.
     * It sets the display flags, scrolls when appropriate, and persists the message only when it
     * was sent by the logged-in user.
     */
    void appendMessage(MessageObj messageObj) {
        // With a last message at date 1,000,000 and a new time of 1,200,000, the gap of 200,000 ms
        // exceeds three minutes, so the header shows.
        boolean showTime = needsSendTime(messageObj.content.body.time);
        if (showTime) {
            messageObj.content.body.isShowSendTime = true;
        } else {
            messageObj.content.body.isShowSendTime = false;
        }

        // Only voice messages from other users start unread. findNextUnreadVoice and the msg_view
        // click rely on this flag.
        if (messageObj.content.body.type == 3
                && messageObj.content.sender.uid != AppApplication.getLoginUserId().longValue()) {
            messageObj.isUnRead = true;
        } else {
            messageObj.isUnRead = false;
        }

        // A new message takes the previous message's id, or systemMsgId for type 9.
        // handleSendResult later swaps in the server id. The first message in an empty list keeps
        // its default.
        if (messages.size() > 0) {
            if (messageObj.content.body.type == 9) {
                messageObj.id = systemMsgId;
            } else {
                messageObj.id = messages.get(messages.size() - 1).id;
            }
        }

        messages.add(messageObj);

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // && binds tighter than ||, so this means: another user's message while newMsgCount is
        // under 10, or any message from the logged-in user.
        if (messageObj.content.sender.uid != AppApplication.getLoginUserId().longValue()
                && newMsgCount < 10
                || messageObj.content.sender.uid == AppApplication.getLoginUserId().longValue()) {
            scrollHandler.post(new ChatListScrollRunnable(this));
        }

        // Type 9 messages stop here, so they are neither stored nor announced to listeners.
        if (messageObj.content.body.type == 9) {
            return;
        }

        // The -1 line from onCreate passed the check above and is stored as type 9 from here on,
        // unlike a message that arrived as type 9.
        if (messageObj.content.body.type == -1) {
            messageObj.content.body.type = 9;
        }

        // Only messages sent by the logged-in user are written here; incoming messages are stored
        // elsewhere. The row's role id comes from the sender, and its receive role is the current
        // role.
        if (messageObj.content.sender.uid == AppApplication.getLoginUserId().longValue()) {
            DbMessageManager.saveMessageObj(messageObj);

            MessageConversation conv = new MessageConversation();
            conv.setName(chatTitle);
            conv.setAvatar(avatarUrl);
            conv.setType(messageObj.scope);
            conv.setChannelId(messageObj.content.cid);
            conv.setRoleId(messageObj.content.sender.roleID);
            conv.setLatestMsgTime(messageObj.content.body.time);
            conv.setLatestMsgDesc(MessageService
                    .buildMessageDigest(messageObj));
            conv.setIsNotify(true);
            conv.setLatestMsgType(messageObj.content.body.type);
            conv.setLabel(messageObj.content.sender.label);
            conv.setReceiveRoleId(AppApplication.getCurrentRole(bindIid).getId());

            // Looked up by myRoleId, which fillMessage set or the role-chat branch replaced, so
            // the row matches the role that sent the message.
            MessageConversation existing = ConversationManager
                    .getConversationByChannelId(messageObj.myRoleId.longValue(),
                            messageObj.content.cid);
            if (existing == null) {
                ConversationManager.saveConversation(conv);
            } else {
                ConversationManager.updateConversationLatestInfo(
                        messageObj.myRoleId.longValue(), messageObj.content.cid,
                        messageObj.date,
                        MessageService.buildMessageDigest(messageObj),
                        messageObj.content.body.type, 0, false, null,
                        AppApplication.getCurrentRole(bindIid).getId().longValue());
            }

            for (ChatListener listener : chatListeners) {
                listener.onNewMessage(messageObj);
            }
        }
    }

    /**
     * The task is stored under tempID + "video" so the cancel_upload click can cancel it.
     * VideoFileUploadCallback receives the cover path for the send that follows.
     */
    void uploadVideo(MessageObj msg, long roleId, String videoPath,
                             String coverPath) {
        com.alibaba.sdk.android.oss.internal.OSSAsyncTask task = OSSManager.uploadFile(
                AppApplication.getLoginUserId().longValue(), 3, videoPath,
                CommonUtils.generateUniqueKey(roleId),
                new VideoFileUploadCallback(this, msg, coverPath));
        RequestRegistry.putRequest(msg.content.tempID + "video", task);
    }

    /**
     * One TimeFormat.now() value becomes the tempID, body.time and msg.date. That value is the key
     * every later lookup uses (status updates, listeners, upload tags). The sender is the
     * logged-in user acting as the given role.
     */
    private static void fillMessage(MessageObj msg, MessageBody body,
                                    String channelId, int type, UserRole sender) {
        MessageContent content = new MessageContent();
        content.tempID = TimeFormat.now();
        content.cid = channelId;
        msg.content = content;

        msg.scope = type;

        MessageSender messageSender = new MessageSender();
        messageSender.uid = AppApplication.getLoginUserId();
        messageSender.roleID = sender.getId();
        messageSender.interestID = sender.getInterestId();
        messageSender.interestName = sender.getInterestName();
        messageSender.nick_name = sender.getNickname();
        messageSender.avatar = sender.getImgPath();
        messageSender.label = sender.getLabel();
        content.sender = messageSender;

        body.time = content.tempID;
        content.body = body;

        msg.date = body.time;
        msg.myRoleId = sender.getId();
    }

    /**
     * Called with the queued copy and the server reply. The result code in the reply body decides
     * between the success and failure paths, and both end by dropping the upload listener for this
     * tempID.
     */
    void handleSendResult(MessageObj sentMsg,
                                  Message response) {
        JSONObject bodyJson = response.getBodyJson();
        int code = bodyJson.optInt("code");

        MessageQueue queue = MessageQueue.getInstance();
        // Removed from the queue in either outcome. A failed message must be re-sent through the
        // resend dialog; it is not kept in the queue.
        queue.removeMessage(sentMsg.content.tempID);

        if (code == 200) {
            sentMsg.id = bodyJson.optLong("id");
            sentMsg.date = bodyJson.optLong("date");
            sentMsg.content.body.isSendingSuccess = true;
            sentMsg.content.body.isFileUploadSuccess = true;
            sentMsg.content.body.isShowFailureIcon = false;
            // A type 4 message may have a listener registered by uploadVideoThumb or
            // registerUploadTask. It is told the upload finished or failed, so the row's progress
            // state ends.
            if (sentMsg.content.body.type == 4
                    && ListenerRegistry.getInstance().get(sentMsg.content.tempID) != null) {
                ListenerRegistry.getInstance().get(sentMsg.content.tempID).onComplete();
            }
            updateSendStatus(sentMsg.content.tempID, sentMsg.id, true);
            notifyListRefresh();
            // The copy carries the server id and date, so the row saved by SaveMessageRunnable
            // matches the server.
            resultHandler.post(new SaveMessageRunnable(this, sentMsg));
        } else {
            updateSendStatus(sentMsg.content.tempID, sentMsg.id, false);
            notifyListRefresh();
            if (sentMsg.content.body.type == 4
                    && ListenerRegistry.getInstance().get(sentMsg.content.tempID) != null) {
                ListenerRegistry.getInstance().get(sentMsg.content.tempID).onError();
            }
            resultHandler.post(new DeleteMessageRunnable(this, sentMsg));

            // The server codes 403, 3005, 3007 and 3009 each add a reaction on top of the failure
            // handling: 403 also closes every connection, and 3007 removes the failed entry
            // through handleSendError. Other codes get only the common failure path.
            switch (code) {
                case 403:
                    CommonUtils.showToast(this, "");
                    CommonUtils.closeAllConnections();
                    break;
                case 3005:
                    CommonUtils.showToast(this, "");
                    break;
                case 3007:
                    handleSendError(sentMsg);
                    break;
                case 3009:
                    resultHandler.post(new NotFriendWarningRunnable(this));
                    break;
            }
        }
        ListenerRegistry.getInstance().remove(sentMsg.content.tempID);
    }

    /**
     * Resolves a playable local file, downloads it when missing, and then plays it with a fresh
     * MediaPlayer. Completion is handled by VoicePlaybackCompletionListener.
     */
    void playVoiceMessage(MessageObj msg, VoiceImageView view) {
        LogHelper
                .log("ChatActivity", view == null ? "v = null" : "v != null");
        try {
            String voicePath = msg.content.body.voiceUrl;
            // A remote URL is mapped to a local path through CommonDbUtils. When no local path is
            // recorded, the voice is downloaded and played from the download callback instead.
            if (voicePath.startsWith("http")) {
                voicePath = CommonDbUtils.getLocalPathByServerUrl(voicePath);
                if (TextUtils.isEmpty(voicePath)) {
                    downloadAndPlayVoice(2, msg, view);
                    return;
                }
            }

            if (voicePath != null) {
                currentVoiceView = view;
                File voiceFile = new File(voicePath);
                if (!voiceFile.exists()) {
                    downloadAndPlayVoice(2, msg, view);
                } else {
                    // The previous player is released first, so at most one MediaPlayer is held by
                    // this screen.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(voiceFile.getAbsolutePath());
                    // prepare() is synchronous. An IOException from the data source or from
                    // preparing is printed, and nothing plays or animates.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    if (view != null) {
                        view.startAnimation();
                    }
                    mediaPlayer
                            .setOnCompletionListener(new VoicePlaybackCompletionListener(this, view, msg));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the file at localPath. ImageUploadListener receives that path as well as the
     * message, for the send that follows.
     */
    void uploadThumbnail(MessageObj msg, String localPath) {
        OSSManager.uploadFile(AppApplication.getLoginUserId().longValue(), 2, localPath,
                CommonUtils.generateUniqueKey(AppApplication.getCurrentRole(bindIid).getId().longValue()),
                new ImageUploadListener(this, msg, localPath));
    }

    /**
     * Sends a copy carrying the uploaded video and thumbnail paths, so the list entry keeps its
     * own fields.
     */
    void sendVideoMessage(MessageObj originalMsg, String videoPath,
                                  String thumbPath) {
        MessageObj videoMsg = copyMessage(originalMsg);
        videoMsg.content.body.videoUrl = videoPath;
        videoMsg.content.body.videoImageUrl = thumbPath;
        sendMessageObj(videoMsg);
    }

    /**
     * Queues a message for the socket. The queue receives a JSON form of a copy, and
     * MessageDataHandler holds that copy to pass to the result handling.
     */
    private void sendQueued(MessageObj msg, boolean isAt) {
        if (isAt) {
            // The body receives the field itself, not a new list, so clearing the field below also
            // empties the list entry's atList.
            msg.content.body.atList = atUserIdList;
        }
        // The copy is made before the clear because copyMessage serialises the body. The copy
        // keeps its own list of mentioned ids while the original's list is emptied.
        MessageObj copy = copyMessage(msg);
        if (isAt) {
            atNames.clear();
            atUserIdList.clear();
            atUserIds.clear();
        }
        // Gson output is reparsed into org.json, the form MsgQueueObj holds. If that parse throws,
        // jsonObj stays null and is still queued.
        String jsonStr = gson.toJson(copy);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MsgQueueObj queueMsg = new MsgQueueObj();
        queueMsg.setMsgObj(jsonObj);
        queueMsg.setTempId(copy.content.tempID);
        MessageQueue.getInstance().enqueue(queueMsg,
                new MessageDataHandler(this, copy));
    }

    /**
     * A single mute or a mute for everyone clears and hides the text input and the panels and
     * disables every input button. The visible voice button stays disabled and serves as a text
     * label. Otherwise the keyboard input is restored.
     */
    private void applyForbidden(ClubForbidden forbidden) {
        boolean isMute = forbidden.getIsSingleForbidden();
        boolean isAllMute = forbidden.getIsAllForbidden();

        if (isMute || isAllMute) {
            inputEdit.setText("");
            voiceButton.setEnabled(false);
            voiceToggleButton.setEnabled(false);
            moreButton.setEnabled(false);
            moreView.setVisibility(View.GONE);
            emojiconsView.setVisibility(View.GONE);
            CommonUtils.hideSoftInput(this);
            inputEdit.setVisibility(View.GONE);
            expressButton.setVisibility(View.GONE);
            voiceButton.setVisibility(View.VISIBLE);
            voiceToggleButton.setImageResource(R.drawable.icon_keyboard_selector);
            expressButton.setImageResource(R.drawable.icon_emotion_selector);
        } else {
            voiceButton.setEnabled(true);
            voiceToggleButton.setEnabled(true);
            moreButton.setEnabled(true);
            inputEdit.setVisibility(View.VISIBLE);
            expressButton.setVisibility(View.VISIBLE);
            inputEdit.requestFocus();
            voiceButton.setVisibility(View.GONE);
            voiceToggleButton.setImageResource(R.drawable.icon_voice_selector);
        }

        // A mute for everyone has no countdown, so any running timer stops. A single mute shows
        // the remaining time from getForbiddenPeriod and restarts ForbiddenCountDownTimer with a
        // 2000 ms tick.
        if (isAllMute) {
            if (forbiddenTimer != null) {
                forbiddenTimer.cancel();
                forbiddenTimer = null;
            }
            voiceButton.setText("");
        } else if (isMute) {
            long period = forbidden.getForbiddenPeriod();
            voiceButton.setText(TimeFormat.formatMuteRemaining(period));
            if (forbiddenTimer != null) {
                forbiddenTimer.cancel();
                forbiddenTimer = null;
            }
            forbiddenTimer = new ForbiddenCountDownTimer(this, period, 2000L,
                    forbidden);
            forbiddenTimer.start();
        }
    }

    /**
     * The chunk count is the length divided by 1000, rounded up: 2500 characters give 3 chunks.
     * Empty text gives 0 chunks and sends nothing. Each chunk is sent through the normal path as
     * type `type`.
     */
    void sendLongText(String fullText, int type) {
        // sent in chunks of 1000 chars; a chunk is not cut inside a trailing "[..." emoji code
        int total = (fullText.length() % 1000 == 0) ? fullText.length() / 1000
                : fullText.length() / 1000 + 1;
        int startIndex = 0;
        for (int i = 0; i < total; i++) {
            int endIndex = startIndex + 1000;
            if (total - 1 != i) {
                String sub = fullText.substring(startIndex, endIndex);
                // subEnd is the number of characters from the last "[" to the chunk end. If "["
                // sits at index 997 of a 1000-character chunk, subEnd is 3 and the chunk ends
                // before it, so the next chunk starts with "[". With no "[", lastIndexOf gives -1
                // and subEnd is 1001, so nothing is trimmed.
                int subEnd = sub.length() - sub.lastIndexOf("[");
                if (subEnd <= 4) {
                    endIndex -= subEnd;
                }
            } else {
                // The last chunk takes all remaining text, including characters pushed over from
                // trimmed chunks, so it can exceed 1000.
                endIndex = fullText.length();
            }
            MessageBody body = new MessageBody();
            body.text = fullText.substring(startIndex, endIndex);
            body.type = type;
            startIndex = endIndex;
            // sendQueued clears atUserIdList after the first mention-carrying chunk. Mentions
            // therefore travel on the first chunk only, and later chunks go through sendMessage.
            if (atUserIdList.size() > 0) {
                sendMessageMaybeAt(body, true);
            } else {
                sendMessage(body);
            }
        }
    }

    /**
     * Hands the title and avatar to SaveChatTask, run through CommonUtils.executeAsyncTask with no
     * parameters.
     */
    void runInBackground(String chatTitle2, String avatar) {
        CommonUtils.executeAsyncTask(new SaveChatTask(this, chatTitle2, avatar), new Object[0]);
    }

    /**
     * In a club channel, a role chat uses only the first right icon (the notice toggle set up by
     * initNavigation), while other club chats show both icons. The notice red dot follows the
     * cached notice's unread flag. Other chats use the right text instead.
     */
    void updateNavigationRight(boolean visible) {
        if (isClubChannel) {
            if (isRoleChat) {
                setNavigationRightIconVisible(visible);
            } else {
                setNavigationRightIconVisible(visible);
                setNavigationRightIcon2Visible(visible);
            }
            CircleNotice notice = getCachedNotice();
            if (noticeRedDot != null && notice != null) {
                noticeRedDot.setVisibility(notice.isUnRead() ? View.VISIBLE
                        : View.GONE);
            }
        } else {
            setNavigationRightTextVisible(visible);
        }

        // For chatType 5 the right text stays hidden whatever was passed.
        if (chatType == 5) {
            setNavigationRightTextVisible(false);
        }
    }

    /**
     * Shows, in the at-me banner, the avatar of the mention at atPositions[index]. It does nothing
     * when either list is too short, requests a 27.33 dp image, and crops it through
     * AvatarTransformation.
     */
    void loadAvatar(int index) {
        if (atPositions.size() > index) {
            int position = atPositions.get(index);
            if (messages.size() > position) {
                String avatar = messages.get(position).content.sender.avatar;
                int width = ScreenUtils.dpToPx(27.33f);
                int height = ScreenUtils.dpToPx(27.33f);
                String imgUrl = CommonUtils.transformImageUrl(avatar,
                        width, height);
                Glide.with(this)
                        .load(imgUrl)
                        .placeholder(R.drawable.default_circle_head_image)
                        .centerCrop()
                        .bitmapTransform(new Transformation[]{new AvatarTransformation(this)})
                        .into(atAvatarView);
            }
        }
    }

    /**
     * Saves under videoPath plus the current time. VideoDownloadCallback receives the message and
     * its list position.
     */
    void downloadVideo(int position, MessageObj msg) {
        String url = msg.content.body.videoUrl;
        DownloadHelper.download(url, StoragePaths.videoPath + TimeFormat.now(),
                new VideoDownloadCallback(this, msg, position));
    }

    /**
     * Shows the row's upload spinner and percentage first, then compresses the picked image off
     * the main flow. CompressImageCallback continues with the upload.
     */
    void uploadImage(MessageObj msg) {
        LogHelper.log("ChatActivity", "uploadImage");
        try {
            // findViewWithTag only finds rows currently on screen, so either view may be null. The
            // catch covers a tagged view of another class.
            ProgressBar pb = (ProgressBar) listView.findViewWithTag("upload"
                    + msg.content.tempID);
            TextView progressText = (TextView) listView
                    .findViewWithTag("progress_tv" + msg.content.tempID);
            if (pb != null) {
                pb.setVisibility(View.VISIBLE);
            }
            if (progressText != null) {
                progressText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        BitmapCompressor.compressAsync(new String[]{msg.content.body.imageUrl}, new CompressImageCallback(this, msg));
    }

    /**
     * The list entry keeps its local path, while the copy sent and the stored row (through
     * updateMessageUrl) carry the remote URL.
     */
    void sendVoice(MessageObj msg, String remoteUrl) {
        MessageObj copy = copyMessage(msg);
        copy.content.body.voiceUrl = remoteUrl;
        sendMessageObj(copy);
        DbMessageManager.updateMessageUrl(copy);
    }

    /**
     * Club channels only. The cached mute state is applied immediately. When forceFetch is true,
     * SilenceGetCall also asks the server for the acting role's state, and SilenceResponseListener
     * receives the answer.
     */
    void refreshForbidden(boolean forceFetch) {
        if (isClubChannel) {
            long targetRoleId;
            if (isRoleChat && conversation != null) {
                targetRoleId = conversation.getRoleId();
            } else {
                targetRoleId = AppApplication
                        .getCurrentRole(bindIid).getId();
            }
            ClubForbidden forbidden = ClubForbiddenDbManager
                    .getClubForbidden(club.getId().longValue(), targetRoleId);
            if (forbidden != null) {
                applyForbidden(forbidden);
            }
            if (forceFetch) {
                SilenceGetRequest request = new SilenceGetRequest(
                        AppApplication.getAccessToken());
                request.setCid(club.getId());
                request.setModifyRid(targetRoleId);
                executeRequest(new SilenceGetCall(request,
                        new SilenceResponseListener(this, this,
                                targetRoleId),
                        new ChatErrorListener(this, this)), false);
            }
        }
    }

    /**
     * Uploads the recorded local file named by voiceUrl. VoiceUploadCallback receives the message
     * and later calls sendVoice with the remote URL.
     */
    void uploadVoice(MessageObj msg) {
        OSSManager.uploadFile(AppApplication.getLoginUserId().longValue(), 1, msg.content.body.voiceUrl,
                CommonUtils.generateUniqueKey(AppApplication.getCurrentRole(bindIid).getId().longValue()),
                new VoiceUploadCallback(this, msg));
    }

    final void sendImage(MessageObj msg, String remoteUrl) {
        MessageObj copy = copyMessage(msg);
        copy.content.body.imageUrl = remoteUrl;
        sendMessageObj(copy);
    }

    void setLoading(boolean loading) {
        int visibility = loading ? View.VISIBLE : View.GONE;
        progressBar.setVisibility(visibility);
    }

    /**
     * True for the first message, or when more than 180,000 ms (three minutes) passed since the
     * last message's date. For example, dates 0 and 180,000 give false, and 0 and 180,001 give
     * true.
     */
    boolean needsSendTime(long currentTime) {
        if (!(messages.size() > 0)) {
            return true;
        }
        MessageObj last = messages.get(messages.size() - 1);
        long lastTime = last.date;
        long diff = currentTime - lastTime;
        return diff > 180000L;
    }

    /**
     * Replaces whatever listener the tempID had with a VideoUploadCallback, so handleSendResult
     * reports to the current upload step.
     */
    void registerUploadTask(MessageObj msg) {
        VideoUploadCallback callback = new VideoUploadCallback(this, msg);
        ListenerRegistry.getInstance().remove(msg.content.tempID);
        ListenerRegistry.getInstance().put(msg.content.tempID, callback);
    }

    /**
     * Replaces the fragment in R.id.emojicons. initViews calls this before reading the container
     * view.
     */
    private void showEmojicons(boolean show) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.emojicons, EmojiconsFragment.newInstance(show))
                .commit();
    }

    /**
     * Integer-divides the absolute age by 600,000 ms and returns true when the quotient exceeds
     * 10, that is, from 6,600,000 ms (110 minutes) on. The local named minutes holds that
     * quotient.
     */
    private boolean isStale(long date) {
        long now = System.currentTimeMillis();
        long minutes = Math.abs((now - date) / 600000L);
        return minutes > 10L;
    }

    /**
     * Marks only the first list entry with this tempID. The caller must refresh the adapter to
     * show the icon.
     */
    void markSendFailed(long tempId) {
        for (MessageObj m : messages) {
            if (tempId == m.content.tempID) {
                m.content.body.isShowFailureIcon = true;
                break;
            }
        }
    }

    /**
     * Starts the video path by uploading the thumbnail. VideoProgressUpdater is registered under
     * tempID so handleSendResult and cancel_upload can reach it. The task is stored under tempID +
     * "thumb" for cancelling. ImageUploadCallback receives the role id for the next step.
     */
    void uploadVideoThumb(MessageObj msg) {
        VideoProgressUpdater listener = new VideoProgressUpdater(this, msg);
        ListenerRegistry.getInstance().put(msg.content.tempID, listener);
        try {
            View videoProgress = listView
                    .findViewWithTag("video_progress" + msg.content.tempID);
            if (videoProgress != null) {
                videoProgress.setVisibility(View.VISIBLE);
                View cancelBtn = ((View) videoProgress.getParent())
                        .findViewById(R.id.cancel_upload);
                if (cancelBtn != null)
                    cancelBtn.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long roleId = AppApplication.getCurrentRole(bindIid).getId();
        String imagePath = msg.content.body.videoImageUrl;
        com.alibaba.sdk.android.oss.internal.OSSAsyncTask task = OSSManager.uploadFile(
                AppApplication.getLoginUserId().longValue(), 2,
                imagePath, CommonUtils.generateUniqueKey(roleId),
                new ImageUploadCallback(this, msg, roleId));
        RequestRegistry.putRequest(msg.content.tempID + "thumb", task);
    }

    /**
     * Builds the object actually sent. scope, flag, tempID, cid and the sender reference are
     * carried over, while id, date, myRoleId and isUnRead are left unset. The copy keeps the same
     * tempID, which is how results are matched back.
     */
    private static MessageObj copyMessage(MessageObj source) {
        MessageObj copy = new MessageObj();
        copy.scope = source.scope;
        copy.flag = source.flag;
        copy.content = new MessageContent();
        copy.content.tempID = source.content.tempID;
        copy.content.cid = source.content.cid;
        copy.content.sender = source.content.sender;
        copy.content.body = new MessageBody();
        // A JSON round trip gives the copy its own body, so later changes such as a new remote URL
        // or a cleared mention list do not reach the list entry.
        copy.content.body = JsonUtils.GsonParser.fromJson(
                JsonUtils.toJson(source.content.body),
                MessageBody.class);
        // Display and status flags are set to null on the copy, so the outgoing message does not
        // carry the list's state.
        copy.content.body.isChecked = null;
        copy.content.body.isFileUploadSuccess = null;
        copy.content.body.isShowSendTime = null;
        copy.content.body.isShowFailureIcon = null;
        copy.content.body.isSendingSuccess = null;
        return copy;
    }

    /**
     * Queues a message without mentions.
     */
    final void sendMessageObj(MessageObj msg) {
        sendQueued(msg, false);
    }

    /**
     * The removal is posted to resultHandler, like the other follow-up work after a send result.
     */
    private void handleSendError(MessageObj msg) {
        resultHandler.post(new RemoveFailedMessageRunnable(this, msg));
    }

    /**
     * Runs from onDestroy. Every message not marked as sent is flagged as failed in the database
     * by tempID. The exception is an image or voice message whose upload has not finished and
     * which isStale does not yet treat as old; it is left as it is.
     */
    private void saveUnsentMessages() {
        for (MessageObj msg : messages) {
            if (msg.content.body.isSendingSuccess != null
                    && msg.content.body.isSendingSuccess) {
                continue;
            }
            if (msg.content.body.type == 2
                    && (msg.content.body.isFileUploadSuccess == null || !msg.content.body.isFileUploadSuccess)
                    && !isStale(msg.date)) {
                continue;
            }
            if (msg.content.body.type == 3
                    && (msg.content.body.isFileUploadSuccess == null || !msg.content.body.isFileUploadSuccess)
                    && !isStale(msg.date)) {
                continue;
            }
            DbMessageManager.updateMessageSendFailure(msg.content.tempID);
        }
    }

    /**
     * Static counterpart of sendQueued for messages sent outside the open chat.
     * MessageSendResponseHandler receives both the original and the copy, since no list entry
     * exists to look up.
     */
    private static void sendToQueue(MessageObj messageObj) {
        MessageObj copy = copyMessage(messageObj);
        String jsonStr = gson.toJson(copy);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        MsgQueueObj queueMsg = new MsgQueueObj();
        queueMsg.setMsgObj(jsonObject);
        queueMsg.setTempId(copy.content.tempID);
        MessageQueue.getInstance().enqueue(queueMsg,
                new MessageSendResponseHandler(messageObj, copy));
    }

    /**
     * Returns the first unread voice message after source in list order. A source not in the list
     * gives index -1, so the search starts at 0.
     */
    final MessageObj findNextUnreadVoice(MessageObj source) {
        int index = messages.indexOf(source);
        for (int i = index + 1; i < messages.size(); i++) {
            MessageObj current = messages.get(i);
            if (current.content.body.type == 3 && current.isUnRead) {
                return current;
            }
        }
        return null;
    }

    /**
     * Posting defers the adapter refresh to scrollHandler instead of refreshing inside the
     * send-result callback.
     */
    final void notifyListRefresh() {
        scrollHandler.post(new AdapterRefreshRunnable(this));
    }

    /**
     * Club channels only. A role chat uses the first right icon as the notice toggle with its red
     * dot. Other club chats get settings on the first icon and the notice toggle on the second,
     * with the dot moved to it. onNavigationRightClick and onNavigationRightIcon2Click follow the
     * same split.
     */
    private void initNavigation() {
        if (isRoleChat) {
            setNavigationRightIcon(R.drawable.club_chat_notice_show);
            noticeRedDot = findViewById(R.id.navigationRightIconRightTopDot);
        } else {
            noticeRedDot = findViewById(R.id.navigationRightIcon2RightTopDot);
            setNavigationRightIcon(R.drawable.club_chat_setting);
            setNavigationRightIcon2(R.drawable.club_chat_notice_show);
        }
    }

    /**
     * Adds the message to the collection through CollectAddCall. The request carries the type, a
     * JSON map of the fields that matter for that type, the sender role and the message id as the
     * unique key. Types without a case send an empty map.
     */
    final void sendMessageRequest(MessageObj message) {
        CollectAddRequest request = new CollectAddRequest(AppApplication.getAccessToken());
        request.setType(message.content.body.type);
        Map<String, String> collect = new HashMap<>();
        switch (message.content.body.type) {
            case 1:
                collect.put("text", message.content.body.text);
                break;
            case 2:
                collect.put("imageUrl", message.content.body.imageUrl);
                break;
            case 3:
                LogHelper.log("mm", "voiceUrl2 = " + message.content.body.voiceUrl);
                collect.put("voiceUrl", message.content.body.voiceUrl);
                collect.put("voiceLength", "" + message.content.body.voiceLength);
                break;
            case 4:
                collect.put("videoUrl", message.content.body.videoUrl);
                collect.put("videoImageUrl",
                        message.content.body.videoImageUrl);
                collect.put("videoLength",
                        "" + message.content.body.videoLength);
                break;
            case 5:
                collect.put(
                        "location",
                        JsonUtils.toJson(message.content.body.location));
                break;
            case 8:
                collect.put("article_id",
                        message.content.body.articleString.getArticle_id());
                collect.put("article_thumbnail",
                        message.content.body.articleString.getArticle_thumbnail());
                collect.put("article_title",
                        message.content.body.articleString.getArticle_title());
                collect.put("article_desc",
                        message.content.body.articleString.getArticle_desc());
                // When the article has no interest name, the current role's interest name is sent
                // instead.
                collect.put(
                        "interest_name",
                        TextUtils
                                .isEmpty(message.content.body.articleString
                                        .getInterest_name()) ? AppApplication
                                .getCurrentRole(bindIid).getInterestName()
                                : message.content.body.articleString
                                .getInterest_name());
                break;
            case 12:
                collect.put("cardString",
                        JsonUtils.toJson(message.content.body.cardString));
                break;
        }
        request.setCollectContent(new JSONObject(collect).toString());
        request.setCollectCreatorId(message.content.sender.roleID);
        // Uses message.id, so a message still carrying the id it took from the previous message is
        // keyed by that id.
        request.setUniqKey(String.valueOf(message.id));
        executeRequest(new CollectAddCall(request,
                new CollectAddResponseListener(this, this),
                new ChatErrorResponseListener(this, this)));
    }

    /**
     * The key is stored in preferences and keeps the spelling "noitce". Changing it loses every
     * saved notice. The role part follows the same role-chat rule as the rest of the class.
     */
    final String getNoticeKey() {
        long roleId = this.isRoleChat && conversation != null ? conversation
                .getRoleId() : AppApplication
                .getCurrentRole(bindIid).getId().longValue();
        return "club_noitce_" + roleId + "_" + this.club.getId();
    }

    /**
     * Returns null when nothing is stored for this role and club. Otherwise the stored JSON is
     * parsed with the shared Gson parser.
     */
    private CircleNotice getCachedNotice() {
        String noticeKey = getNoticeKey();
        String json = PreferenceUtil.getString(
                noticeKey, null);
        CircleNotice notice = null;
        if (!TextUtils.isEmpty(json))
            notice = JsonUtils.GsonParser
                    .fromJson(json, CircleNotice.class);
        return notice;
    }

    /**
     * Returns the cached notice straight away and, in parallel, asks the server for anything newer
     * than its time (0 when there is none). ClubNoticeResponseListener handles the reply, so the
     * returned value can be older than what the server holds.
     */
    private CircleNotice fetchNotice() {
        CircleNotice notice = getCachedNotice();
        long clientTime = 0L;
        if (notice != null)
            clientTime = notice.getNoticeTime();
        ClubsNoticeGetRequest request2 = new ClubsNoticeGetRequest(
                AppApplication.getAccessToken());
        request2.setClubId(this.club.getId());
        request2.setNoticeTime(clientTime);
        executeRequest(new ClubsNoticeGetCall(request2,
                new ClubNoticeResponseListener(this, this),
                new ClubNoticeErrorListener(this, this)), false);
        return notice;
    }

    /**
     * Role chats get four items in one row; other chats get five items in two rows. Items are
     * added in array order, and the ids set here are what bindListeners looks up.
     */
    private void setupMoreMenu() {
        int[] moreItems;
        if (isRoleChat) {
            moreItems = new int[]{R.id.tvChoosePhoto, R.id.tvVideo,
                    R.id.tvLocation, R.id.tvSearchMsg};
        } else {
            moreItems = new int[]{R.id.tvChoosePhoto, R.id.tvVideo,
                    R.id.tvLocation, R.id.tvCard, R.id.tvFavorite};
        }
        LinearLayout currentRow = null;
        for (int i = 0; i < moreItems.length; i++) {
            // four items per row
            if (i % 4 == 0) {
                currentRow = new LinearLayout(this);
                moreView.addView(currentRow, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                currentRow.setOrientation(LinearLayout.HORIZONTAL);
                currentRow.setWeightSum(4.0f);
                int padLeft = getResources().getDimensionPixelSize(
                        R.dimen.chat_menu_padding);
                int padTop = getResources().getDimensionPixelOffset(
                        R.dimen.chat_menu_margin);
                int padRight = getResources().getDimensionPixelSize(
                        R.dimen.chat_menu_padding);
                // The row was already added, so the child count is this row's number. With five
                // items, totalRows is 2: the first row gets no bottom padding and the second gets
                // the margin. This assumes moreView starts empty.
                int curRows = moreView.getChildCount();
                int totalRows = moreItems.length / 4
                        + (moreItems.length % 4 == 0 ? 0 : 1);
                int padBottom = curRows == totalRows ? getResources()
                        .getDimensionPixelOffset(R.dimen.chat_menu_margin) : 0;
                currentRow.setPadding(padLeft, padTop, padRight, padBottom);
            }
            switch (moreItems[i]) {
                case R.id.tvCard:
                    addMenuItem(moreItems[i], R.string.card,
                            R.drawable.icon_card_selector, currentRow);
                    break;
                case R.id.tvChoosePhoto:
                    addMenuItem(moreItems[i], R.string.photos,
                            R.drawable.photo_selector, currentRow);
                    break;
                case R.id.tvFavorite:
                    addMenuItem(moreItems[i], R.string.my_collect,
                            R.drawable.favorite_selector, currentRow);
                    break;
                case R.id.tvLocation:
                    addMenuItem(moreItems[i], R.string.position,
                            R.drawable.location_selector, currentRow);
                    break;
                case R.id.tvVideo:
                    addMenuItem(moreItems[i], R.string.vidoe,
                            R.drawable.video_selector, currentRow);
                    break;
            }
        }
    }

    /**
     * Club channels where the conversation is missing or its channel status is not 1 only. A
     * cached unread notice lights the red dot. An auto-show notice is displayed once: its flag is
     * cleared and saved before it is shown.
     */
    private void checkNotice() {
        if (isClubChannel
                && (conversation == null || conversation.getExistInChannelStatus() != 1)) {
            CircleNotice notice = fetchNotice();
            if (notice != null) {
                if (notice.isUnRead()) {
                    noticeRedDot.setVisibility(View.VISIBLE);
                }
                if (notice.isAutoShow()) {
                    notice.setIsAutoShow(false);
                    PreferenceUtil.putString(getNoticeKey(),
                            JsonUtils.toJson(notice));
                    showNotice(notice);
                }
            }
        }
    }

    /**
     * Tells listeners in the app, through a local broadcast, which channel was left, so its unread
     * count can be refreshed, and reports RESULT_OK to the caller.
     */
    private void broadcastUnreadCount() {
        Intent intent = new Intent(
                "com.zenvolio.app.fragment.MessageFragment.MSG_UNREAD_COUNT_ACTION");
        intent.putExtra("channel_id", channelId);
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(intent);
        setResult(RESULT_OK);
    }

    /**
     * Opening the banner clears the red dot and saves the cached notice as read and no longer
     * auto-shown. showNotice runs even when no notice is cached, which shows an empty banner. A
     * second call hides the banner.
     */
    private void toggleNotice() {
        if (noticeView.getVisibility() == View.GONE) {
            noticeRedDot.setVisibility(View.GONE);
            noticeView.setVisibility(View.VISIBLE);
            CircleNotice notice = fetchNotice();
            if (notice != null) {
                notice.setIsUnRead(false);
                notice.setIsAutoShow(false);
                PreferenceUtil.putString(getNoticeKey(),
                        JsonUtils.toJson(notice));
            }
            showNotice(notice);
        } else {
            noticeView.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog must be shown before updateRecordAnimation or ACTION_MOVE use talkLogButton and
     * recordText, which are read from it. It is full screen, has no title and ignores touches
     * outside.
     */
    private void showRecordDialog() {
        recordDialog = new Dialog(this, R.style.DialogStyle);
        recordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        recordDialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        recordDialog.setContentView(R.layout.layout_record_talk);
        recordDialog.setCanceledOnTouchOutside(false);
        talkLogButton = (ImageButton) recordDialog.findViewById(R.id.talk_log);
        recordText = (TextView) recordDialog.findViewById(R.id.record_tv);
        recordDialog.show();
    }

    /**
     * Reuses the recording layout as a custom centred toast, with the time_short image and text.
     */
    final void showTimeShortToast() {
        View contentView = mLayoutInflater.inflate(
                R.layout.layout_record_talk, null);
        Toast toast = new Toast(this);
        ImageButton imageButton = (ImageButton) contentView
                .findViewById(R.id.talk_log);
        imageButton.setImageResource(R.drawable.time_short);
        TextView textView = (TextView) contentView.findViewById(R.id.record_tv);
        textView.setText(getString(R.string.time_short));
        toast.setView(contentView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Starts VoiceRecordTimerTask for the recording that onTouch just started.
     */
    private void startVolumeUpdater() {
        CommonUtils.executeAsyncTask(new VoiceRecordTimerTask(this), new Object[0]);
    }

    /**
     * Each image covers a range twice as wide as the one before, from 800 up to 12800 and above. A
     * volume of 2000 falls in 1600–3200 and shows record_animate_03. Nothing changes while the
     * cancel prompt text is displayed.
     */
    final void updateRecordAnimation() {
        if (!recordText.getText().toString()
                .equals(getString(R.string.give_up_cancel_send))) {
            if (recordVolume < 800.0D) {
                talkLogButton.setImageResource(R.drawable.record_animate_01);
            } else if (recordVolume >= 800.0D && recordVolume < 1600.0D) {
                talkLogButton.setImageResource(R.drawable.record_animate_02);
            } else if (recordVolume >= 1600.0D && recordVolume < 3200.0D) {
                talkLogButton.setImageResource(R.drawable.record_animate_03);
            } else if (recordVolume >= 3200.0D && recordVolume < 6400.0D) {
                talkLogButton.setImageResource(R.drawable.record_animate_04);
            } else if (recordVolume >= 6400.0D && recordVolume < 12800.0D) {
                talkLogButton.setImageResource(R.drawable.record_animate_05);
            } else if (recordVolume >= 12800.0D) {
                talkLogButton.setImageResource(R.drawable.record_animate_06);
            }
        }
    }

    /**
     * isMultiChoice is static on the adapter class, so it is reset here before the refresh. The
     * bottom bar returns and the delete bar hides.
     */
    private void exitSelectMode() {
        ChatMsgListAdapter.isMultiChoice = false;
        adapter.notifyDataSetChanged();
        bottomView.setVisibility(View.VISIBLE);
        deleteView.setVisibility(View.GONE);
        // Right items stay hidden for a group chat that is a role chat or has channel status 1,
        // and for a self chat. Any other chat gets action 1 and visible items again.
        if (chatType == 2
                && (isRoleChat || conversation.getExistInChannelStatus() == 1)
                || isSelfChat) {
            updateNavigationRight(false);
        } else {
            setNavigationRightIconAction(1);
            updateNavigationRight(true);
        }
    }

    /**
     * Shows the header spinner and loads `count` messages for the role, relative to lastMsgId. The
     * task is kept so onDestroy can cancel it.
     */
    protected void loadNewMessages(long roleId, long lastMsgId, int count) {
        setLoading(true);
        CommonUtils.executeAsyncTask(voiceTask = new LoadMessagesTask(this, roleId, lastMsgId,
                count), new Object[0]);
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(inputEdit, emojicon);
    }

    public boolean isRoleChat() {
        return isRoleChat;
    }

    public long getLastOtherMsgId() {
        return lastOtherMsgId;
    }

    /**
     * Returns null for messages this screen did not send, since only sendMessageMaybeAt records
     * sizes.
     */
    public String getImageSize(long id) {
        return imageSizes.get(id);
    }

    /**
     * Must run after onCreate has set channelId, conversation, club, atMsgIds and unreadCount,
     * because the banners, the draft, the mute state and the notice all read them.
     */
    protected void initViews() {
        showEmojicons(false);
        emojiconsView = findViewById(R.id.emojicons);
        moreView = (LinearLayout) findViewById(R.id.more_view);
        setupMoreMenu();
        sendView = (TextView) findViewById(R.id.send_iv);
        moreButton = (ImageView) findViewById(R.id.btnMore);
        voiceToggleButton = (ImageView) findViewById(R.id.ivVoiceOrKeyboard);

        // The spinner lives in a list header view, so history loading shows at the top of the
        // list.
        View bar = mLayoutInflater.inflate(R.layout.progress_layout, null);
        progressBar = (ProgressBar) bar.findViewById(R.id.message_progress);
        setLoading(false);

        deleteView = findViewById(R.id.delete_v);
        atAvatarView = (ImageView) findViewById(R.id.ivAtAvatar);
        atMeView = findViewById(R.id.llAtMe);
        newMsgsView = findViewById(R.id.llShowNewMsgs);
        noticeView = findViewById(R.id.llClubNotice);
        noticeImage = (ImageView) noticeView.findViewById(R.id.ivNoticeImage);
        noticeText = (TextView) noticeView.findViewById(R.id.tvNoticeText);

        ImageView atMeIcon = (ImageView) atMeView.findViewById(R.id.ivAtMeUp);
        atMeIcon.setColorFilter(getResources().getColor(R.color.blue));
        ImageView newMsgIcon = (ImageView) newMsgsView
                .findViewById(R.id.ivNewMsgUp);
        newMsgIcon.setColorFilter(getResources().getColor(R.color.blue));
        TextView unreadText = (TextView) findViewById(R.id.tvShowNewMsgs);

        // A pending mention hides the new-messages banner. Otherwise that banner shows only for
        // more than 10 unread messages; for example, 11 shows "11".
        if (atMsgIds.size() > 0) {
            atMeView.setVisibility(View.VISIBLE);
        } else {
            atMeView.setVisibility(View.GONE);
            if (unreadCount > 10) {
                unreadText.setText(unreadCount + "");
                newMsgsView.setVisibility(View.VISIBLE);
            } else {
                newMsgsView.setVisibility(View.GONE);
            }
        }

        bottomView = findViewById(R.id.rl_bottom);
        inputEdit = (EmojiconEditText) findViewById(R.id.et_sendmessage);
        // A saved draft is restored with the cursor at its end, and the send button replaces the
        // more button.
        if (conversation != null
                && !TextUtils.isEmpty(conversation.getDraft())) {
            inputEdit.setText(conversation.getDraft());
            inputEdit.setSelection(inputEdit.getText().length());
            moreButton.setVisibility(View.GONE);
            sendView.setVisibility(View.VISIBLE);
        }
        expressButton = (ImageView) findViewById(R.id.ivExpress);
        voiceButton = (Button) findViewById(R.id.btn_yuyin);
        listView = (ListView) findViewById(R.id.listView);
        // On older Android versions addHeaderView must come before setAdapter.
        listView.addHeaderView(bar);
        adapter = new ChatMsgListAdapter(this, messages);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(scrollListener);
        listView.setOnTouchListener(new ChatTouchListener(this));
        // Applies the cached mute state and fetches a fresh one, then checks the club notice. Both
        // return immediately for chats that are not club chats.
        refreshForbidden(true);
        checkNotice();
    }

    /**
     * The menu item ids exist only after setupMoreMenu has run. tvCard and tvFavorite are created
     * only outside role chats, hence the guard.
     */
    protected void bindListeners() {
        noticeView.setOnClickListener(this);
        inputEdit.setOnClickListener(this);
        inputEdit.addTextChangedListener(new InputTextWatcher(this));
        sendView.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        expressButton.setOnClickListener(this);
        voiceToggleButton.setOnClickListener(this);
        voiceButton.setOnTouchListener(this);
        atMeView.setOnClickListener(this);
        newMsgsView.setOnClickListener(this);
        findViewById(R.id.delete_btn).setOnClickListener(this);
        findViewById(R.id.tvChoosePhoto).setOnClickListener(this);
        findViewById(R.id.tvVideo).setOnClickListener(this);
        findViewById(R.id.tvLocation).setOnClickListener(this);
        if (!isRoleChat) {
            findViewById(R.id.tvCard).setOnClickListener(this);
            findViewById(R.id.tvFavorite).setOnClickListener(this);
        }
    }

    /**
     * Needs a loaded conversation. It shows the mention banner with the conversation role's
     * interest name when that name is set, hides the notice banner, and posts
     * HideVoiceViewRunnable after 6000 ms.
     */
    public void showOtherWorldMention() {
        UserRole role = AppApplication.getRoleById(conversation.getRoleId());
        if (role != null && !TextUtils.isEmpty(role.getInterestName())) {
            if (noticeView != null && noticeView.getVisibility() == View.VISIBLE) {
                noticeView.setVisibility(View.GONE);
            }
            mentionView = findViewById(R.id.llOtherWorldMention);
            mentionView.setVisibility(View.VISIBLE);
            mentionView.setOnClickListener(this);
            TextView textView = (TextView) findViewById(R.id.tvOtherWorldMention);
            textView.setText("" + role.getInterestName() + "\"");
            new Handler().postDelayed(new HideVoiceViewRunnable(this), 6000L);
        }
    }

    /**
     * Walks from the newest message back. Messages from the logged-in user and type 9 are skipped.
     * The first other message's tempID (not its id) is kept. With no such message the previous
     * value stays.
     */
    public void updateLastOtherMsgId() {
        for (int i = messages.size(); i > 0; i--) {
            MessageObj msg = messages.get(i - 1);
            if (msg.content.sender.uid == AppApplication.getLoginUserId().longValue()
                    || msg.content.body.type == 9) {
                continue;
            } else {
                lastOtherMsgId = msg.content.tempID;
                break;
            }
        }
    }

    /**
     * Handles results from the pickers this screen starts (codes 102–106 and 500) and from codes
     * 107 and 108. The whole switch is wrapped in try/catch, so a missing data Intent or a bad
     * extra only prints a stack trace.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                // Sends a prepared body to the chosen target. A target equal to this channel goes
                // through this screen's list with isAt true. Any other target uses the static
                // sends, which do not touch this list.
                case 107: {
                    int type = data.getIntExtra("type", 0);
                    MessageBody body = JsonUtils.fromJson(data.getStringExtra("obj"), MessageBody.class);
                    switch (type) {
                        case 1: {
                            Contact contact = (Contact) data.getSerializableExtra("contact");
                            String cid = buildP2PChannelId(contact.getUserId(), contact.getId(), AppApplication.getCurrentRole(getBindIid()).getId().longValue());
                            if (cid.equals(channelId)) {
                                sendMessageMaybeAt(body, true);
                            } else {
                                sendToNewConversation(body, contact.getNickename(), contact.getImgPath(), contact.getUserId(), contact.getId(), AppApplication.getCurrentRole(getBindIid()));
                            }
                            break;
                        }
                        case 2: {
                            MessageConversation co = JsonUtils.GsonParser.fromJson(data.getStringExtra("MessageConversation"), MessageConversation.class);
                            if (co.getChannelId().equals(channelId)) {
                                sendMessageMaybeAt(body, true);
                            } else {
                                sendToConversation(body, co, AppApplication.getCurrentRole(getBindIid()));
                            }
                            break;
                        }
                        case 3: {
                            MessageConversation co = JsonUtils.GsonParser.fromJson(data.getStringExtra("MessageConversation"), MessageConversation.class);
                            if (co.getChannelId().equals(channelId)) {
                                sendMessageMaybeAt(body, true);
                            } else {
                                sendToConversation(body, co, AppApplication.getCurrentRole(getBindIid()));
                            }
                            break;
                        }
                    }
                    break;
                }
                // Inserts the picked "name " at the cursor and records its id, so the send click
                // can include it when the text still contains it.
                case 108:
                    String name = data.getStringExtra("name");
                    long userId = data.getLongExtra("user_id", 0L);
                    atUserIds.put(appendSpace(name), userId);
                    atNames.add(appendSpace(name));
                    Editable editable = inputEdit.getEditableText();
                    editable.insert(inputEdit.getSelectionStart(), appendSpace(name));
                    hasPendingSend = true;
                    break;
                // A settings screen reported leaving the group: the conversation row is deleted,
                // listeners are told, and the screen closes. Otherwise a clear request empties
                // only the in-memory list.
                case 500:
                    boolean isQuitGroup = data.getBooleanExtra("isQuitGroup", false);
                    if (isQuitGroup) {
                        ConversationManager.deleteConversationByChannelId(AppApplication.getCurrentRole(bindIid).getId().longValue(), channelId);
                        for (ChatListener listener : chatListeners) {
                            listener.onConversationRemoved(channelId);
                        }
                        finish();
                    } else {
                        if (data.getBooleanExtra("isClearMsgs", false)) {
                            messages.clear();
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                // Each non-empty picked path becomes its own type 2 message, uploaded through
                // sendMessageMaybeAt.
                case 102:
                    if (resultCode == RESULT_OK) {
                        String imagesExtra = data.getStringExtra("extra_original_image_data");
                        originalImages = null;
                        if (!TextUtils.isEmpty(imagesExtra)) {
                            Gson parser = new Gson();
                            originalImages = parser.fromJson(imagesExtra, new MessageIdMapTypeToken(ChatActivity.this).getType());
                        }
                        String[] images = data.getStringArrayExtra("extra_multiple_images_path");
                        for (String path : images) {
                            if (!TextUtils.isEmpty(path)) {
                                MessageBody body = new MessageBody();
                                body.imageUrl = path;
                                body.type = 2;
                                hasPendingSend = true;
                                sendMessage(body);
                            }
                        }
                    }
                    break;
                // Coordinates default to 0. An empty address is treated as a failed lookup, and
                // nothing is sent.
                case 103: {
                    MessageBody body = new MessageBody();
                    Location location = new Location();
                    location.latitude = data.getDoubleExtra("lat", 0.0D);
                    location.longitude = data.getDoubleExtra("lng", 0.0D);
                    location.address = data.getStringExtra("location");
                    body.location = location;
                    body.type = 5;
                    if (TextUtils.isEmpty(location.address)) {
                        CommonUtils.showToast(getApplicationContext(), getString(R.string.get_location_failed));
                    } else {
                        hasPendingSend = true;
                        sendMessage(body);
                    }
                    break;
                }
                // type 0 sends the picked contact as a type 6 message. type 1 sends the picked
                // club as a type 12 card, and only when its JSON parses to a club.
                case 104: {
                    int type1 = data.getIntExtra("type", -1);
                    switch (type1) {
                        case 0:
                            Contact contact = (Contact) data.getSerializableExtra("contact");
                            MessageBody body = new MessageBody();
                            body.type = 6;
                            body.rid = contact.getId();
                            body.userAvatar = contact.getImgPath();
                            body.userGender = contact.getSex();
                            body.userLevel = contact.getLevel();
                            body.userNickname = contact.getNickename();
                            body.userLabel = contact.getLabel();
                            hasPendingSend = true;
                            sendMessage(body);
                            break;
                        case 1:
                            String clubJson = data.getStringExtra("club");
                            LocalClub localClub = JsonUtils.GsonParser.fromJson(clubJson, LocalClub.class);
                            if (localClub != null) {
                                CommonCard card = new CommonCard();
                                card.setCardType(31);
                                card.setCardImage(localClub.getImgPath());
                                card.setCardTitle(localClub.getClubName());
                                card.setCardDescr(localClub.getClubDesc());
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("", localClub.getId());
                                } catch (JSONException ignored) {
                                }
                                card.setCardClick(object.toString());
                                MessageBody body1 = new MessageBody();
                                body1.type = 12;
                                body1.cardString = card;
                                hasPendingSend = true;
                                sendMessage(body1);
                            }
                            break;
                    }
                    break;
                }
                // Builds a 640x480 thumbnail and saves it under a timestamp name. The video is
                // sent only when the thumbnail bitmap exists; the bitmap is recycled once saved.
                case 105: {
                    String path = data.getStringExtra("extra_video_path");
                    int time = data.getIntExtra("extra_video_time", 0);
                    LogHelper.log("mm", "path = " + path);
                    Bitmap bitmap = VideoThumbnailUtils.createThumbnail(path, 640, 480, 1);
                    String fileName = "" + TimeFormat.now();
                    String pathD = BitmapUtils.saveBitmap(fileName, bitmap);
                    if (bitmap != null) {
                        bitmap.recycle();
                        MessageBody body = new MessageBody();
                        body.text = "";
                        body.videoUrl = path;
                        body.videoImageUrl = pathD;
                        body.videoLength = time;
                        body.type = 4;
                        hasPendingSend = true;
                        sendMessage(body);
                    } else {
                        CommonUtils.showToast(getApplicationContext(), "");
                    }
                    break;
                }
                // Resends a collected item. Text goes through sendLongText and returns at once,
                // skipping hasPendingSend. Media types are marked isFileUploadSuccess, so
                // saveUnsentMessages does not hold them back as still uploading.
                case 106: {
                    MessageBody body = new MessageBody();
                    String collectBeanStr = data.getStringExtra("collect_bean");
                    CollectBean bean = JsonUtils.GsonParser.fromJson(collectBeanStr, CollectBean.class);
                    switch (bean.getType()) {
                        case 1:
                            sendLongText(bean.getText(), 1);
                            body.type = 1;
                            return;
                        case 4:
                            body.videoImageUrl = bean.getVideoImageUrl();
                            body.videoLength = bean.getVideoLength();
                            body.videoUrl = bean.getVideoUrl();
                            body.isFileUploadSuccess = true;
                            body.type = 4;
                            break;
                        case 2:
                            body.imageUrl = bean.getImageUrl();
                            body.isFileUploadSuccess = true;
                            body.type = 2;
                            break;
                        case 5:
                            Location location = bean.getLocation();
                            body.location = location;
                            body.type = 5;
                            break;
                        case 8:
                            News news = new News();
                            news.setArticle_id(bean.getArticle_id());
                            news.setArticle_thumbnail(bean.getArticle_thumbnail());
                            news.setArticle_title(bean.getArticle_title());
                            news.setInterest_name(bean.getIname());
                            news.setArticle_desc(bean.getArticle_desc());
                            body.articleString = news;
                            body.type = 8;
                            break;
                        case 12:
                            body.cardString = bean.getCommonCard();
                            body.type = 12;
                            break;
                        case 3:
                            body.voiceUrl = bean.getVoiceUrl();
                            body.voiceLength = bean.getVoiceLength();
                            body.isFileUploadSuccess = true;
                            body.type = 3;
                            break;
                    }
                    hasPendingSend = true;
                    sendMessage(body);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In selection mode, back only leaves that mode. Otherwise the unread broadcast goes out
     * before the screen closes.
     */
    @Override
    public void onBackPressed() {
        if (ChatMsgListAdapter.isMultiChoice) {
            exitSelectMode();
        } else {
            broadcastUnreadCount();
            super.onBackPressed();
        }
    }

    /**
     * Dispatches every view id this screen registers, including the message-row ids the adapter
     * attaches with the MessageObj as the tag.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Switches between the text input and the hold-to-talk button. Returning to text posts
            // a scroll after 100 ms, so the list settles once the keyboard opens.
            case R.id.ivVoiceOrKeyboard:
                moreView.setVisibility(View.GONE);
                this.emojiconsView.setVisibility(View.GONE);
                if (inputEdit.getVisibility() == View.VISIBLE) {
                    CommonUtils.hideSoftInput(this);
                    inputEdit.setVisibility(View.GONE);
                    expressButton.setVisibility(View.GONE);
                    voiceButton.setVisibility(View.VISIBLE);
                    voiceToggleButton
                            .setImageResource(R.drawable.icon_keyboard_selector);
                    expressButton
                            .setImageResource(R.drawable.icon_emotion_selector);
                } else {
                    CommonUtils.showSoftInput(this);
                    inputEdit.setVisibility(View.VISIBLE);
                    expressButton.setVisibility(View.VISIBLE);
                    inputEdit.requestFocus();
                    voiceButton.setVisibility(View.GONE);
                    voiceToggleButton
                            .setImageResource(R.drawable.icon_voice_selector);
                    scrollHandler.postDelayed(new ChatScrollRunnable(this), 100L);
                }
                break;
            // Text that is only whitespace is rejected with a toast. Either way the input is
            // cleared afterwards.
            case R.id.send_iv:
                String sendText = inputEdit.getText().toString();
                if (sendText.trim().length() > 0) {
                    if (atNames.size() > 0) {
                        // drop mentions whose name was removed from the text
                        Iterator<String> it = atNames.iterator();
                        while (it.hasNext()) {
                            String name = it.next();
                            if (!sendText.contains(name)) {
                                it.remove();
                            }
                        }
                        // Each remaining name's id goes into atUserIdList, unless it is 0. For
                        // example, "@Ann hi" with atNames ["Ann ", "Bob "] keeps only "Ann ", and
                        // only Ann's id is sent.
                        if (atNames.size() > 0) {
                            for (String name : atNames) {
                                long userId = atUserIds.get(name);
                                if (userId != 0L) {
                                    atUserIdList.add(Long.valueOf(userId));
                                }
                            }
                        }
                    }
                    sendLongText(sendText, 1);
                } else {
                    Toast.makeText(this, "\u4e0d\u80fd\u53d1\u9001\u7a7a\u767d\u6d88\u606f", Toast.LENGTH_LONG).show();
                }
                inputEdit.setText("");
                break;
            // Toggles the more panel with the keyboard and emoji panel closed, then scrolls to the
            // bottom after 100 ms.
            case R.id.btnMore:
                CommonUtils.hideSoftInput(this);
                this.emojiconsView.setVisibility(View.GONE);
                if (moreView.getVisibility() == View.GONE) {
                    moreView.setVisibility(View.VISIBLE);
                } else {
                    moreView.setVisibility(View.GONE);
                }
                scrollHandler.postDelayed(new ScrollToBottomDelayedRunnable(this), 100L);
                break;
            case R.id.et_sendmessage:
                moreView.setVisibility(View.GONE);
                expressButton
                        .setImageResource(R.drawable.icon_emotion_selector);
                this.emojiconsView.setVisibility(View.GONE);
                listView.clearFocus();
                scrollHandler.postDelayed(new ScrollToBottomRunnable(this), 100L);
                break;
            // Toggles between the emoji panel and the keyboard. Closing the panel scrolls after
            // 100 ms. Opening it hides the keyboard, posts ShowInputBarRunnable after 200 ms, and
            // scrolls after 250 ms so the panel has time to appear.
            case R.id.ivExpress:
                moreView.setVisibility(View.GONE);
                if (this.emojiconsView.getVisibility() == View.VISIBLE) {
                    expressButton
                            .setImageResource(R.drawable.icon_emotion_selector);
                    CommonUtils.showSoftInput(this);
                } else {
                    expressButton
                            .setImageResource(R.drawable.icon_keyboard_selector);
                }
                inputEdit.setVisibility(View.VISIBLE);
                voiceButton.setVisibility(View.GONE);
                voiceToggleButton
                        .setImageResource(R.drawable.icon_voice_selector);
                int delay = this.emojiconsView.getVisibility() == View.VISIBLE ? 100
                        : 250;
                if (this.emojiconsView.getVisibility() == View.VISIBLE) {
                    this.emojiconsView.setVisibility(View.GONE);
                } else {
                    CommonUtils.hideSoftInput(this);
                    new Handler().postDelayed(new ShowInputBarRunnable(this), 200L);
                }
                scrollHandler.postDelayed(new ScrollToBottomLateRunnable(this), delay);
                break;
            // Deletes the checked messages through the adapter and leaves selection mode.
            // lastOtherMsgId is recomputed because the newest other message may be gone, and
            // listeners get a null conversation to signal a change. With nothing checked, only a
            // toast shows.
            case R.id.delete_btn:
                if (adapter.checkedCount > 0) {
                    adapter.checkedCount = 0;
                    CommonUtils.showToast(ChatActivity.this, "");
                    ChatMsgListAdapter.isMultiChoice = false;
                    adapter.deleteCheckedMessages();
                    updateLastOtherMsgId();
                    adapter.notifyDataSetChanged();
                    bottomView.setVisibility(View.VISIBLE);
                    deleteView.setVisibility(View.GONE);
                    if (chatType == 2
                            && (isRoleChat || conversation
                            .getExistInChannelStatus() == 1) || isSelfChat) {
                        updateNavigationRight(false);
                    } else {
                        setNavigationRightIconAction(1);
                        updateNavigationRight(true);
                    }
                    for (ChatListener chatListener : chatListeners) {
                        chatListener.onConversationUpdated((MessageConversation) null);
                    }
                } else {
                    CommonUtils.showToast(ChatActivity.this, "\u8bf7\u9009\u62e9\u4e00\u6761\u6d88\u606f");
                }
                break;
            case R.id.tvChoosePhoto:
                CommonUtils.startMultiImagePicker(ChatActivity.this, 9, 102);
                moreView.setVisibility(View.GONE);
                this.emojiconsView.setVisibility(View.GONE);
                break;
            case R.id.tvVideo:
                CommonUtils.recordVideo(ChatActivity.this, true, 105);
                moreView.setVisibility(View.GONE);
                this.emojiconsView.setVisibility(View.GONE);
                break;
            case R.id.tvLocation:
                startActivityForResult(new Intent(ChatActivity.this, LocationSendActivity.class), 103);
                break;
            case R.id.tvCard: {
                Intent intent = new Intent(ChatActivity.this, SelectContactSendActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 104);
                break;
            }
            case R.id.tvFavorite: {
                Intent intent = new Intent(ChatActivity.this, CollectActivity.class);
                intent.putExtra("from", 2);
                startActivityForResult(intent, 106);
                break;
            }
            case R.id.llClubNotice: {
                CircleNotice notice = getCachedNotice();
                if (notice != null) {
                    if (noticeRedDot != null) {
                        noticeRedDot.setVisibility(View.GONE);
                    }
                    notice.setIsUnRead(false);
                    PreferenceUtil.putString(getNoticeKey(),
                            JsonUtils.toJson(notice));
                    Intent intent = new Intent(ChatActivity.this, CircleBulletinDetailActivity.class);
                    intent.putExtra("content", notice.getAnnouncement());
                    intent.putExtra("url", notice.getNoticeImg());
                    startActivity(intent);
                }
                break;
            }
            // Jumps to the oldest pending mention and removes it from atPositions. The banner
            // hides once this was the last one; otherwise it shows the next mention's avatar. With
            // no positions left the list jumps to the top.
            case R.id.llAtMe:
                if (atPositions.size() <= 1) {
                    atMeView.setVisibility(View.GONE);
                }
                if (atPositions.size() > 0) {
                    listView.setSelection(atPositions.get(0));
                    atPositions.remove(0);
                } else {
                    listView.setSelection(0);
                }
                if (atMeView.getVisibility() == View.VISIBLE) {
                    loadAvatar(0);
                }
                break;
            // Loads the unread messages not yet shown, older than the first list entry's id. With
            // 40 unread and 15 loaded, 25 more are requested. The count is capped at 5000 first.
            case R.id.llShowNewMsgs:
                newMsgsView.setVisibility(View.GONE);
                long chatRoleId = isRoleChat && conversation != null ? conversation
                        .getRoleId() : AppApplication
                        .getCurrentRole(bindIid).getId().longValue();
                if (unreadCount > 5000) {
                    unreadCount = 5000;
                }
                int needLoadCount = unreadCount - messages.size();
                if (needLoadCount > 0) {
                    isLoadingHistory = true;
                    loadNewMessages(chatRoleId, messages.get(0).id, needLoadCount);
                }
                break;
            // Broadcasts a switch to the conversation's role and closes this screen after 400 ms.
            case R.id.llOtherWorldMention:
                mentionView.setVisibility(View.GONE);
                UserRole role = AppApplication
                        .getRoleById(conversation.getRoleId());
                if (role != null) {
                    FeedUpdateBroadcasts.sendRoleChanged(role);
                    new Handler().postDelayed(new FinishActivityRunnable(this), 400L);
                }
                break;
            case R.id.ivAvatar:
                MessageObj tag = (MessageObj) view.getTag();
                CommonUtils.openPersonalPage(this, tag.content.sender.roleID);
                break;
            case R.id.tvSearchMsg: {
                Intent intent = new Intent(ChatActivity.this, ChatHistorySearchActivity.class);
                intent.putExtra("channel_id", channelId);
                long chatId = isRoleChat && conversation != null ? conversation
                        .getRoleId() : AppApplication
                        .getCurrentRole(bindIid).getId().longValue();
                intent.putExtra("role_id", chatId);
                startActivity(intent);
                break;
            }
            // Asks whether to resend. The second button hands the tagged message to
            // ResendMessageClickListener.
            case R.id.ivShowFailureIcon:
                final MessageObj message = (MessageObj) view.getTag();
                TextButtonsDialog dialog = new TextButtonsDialog();
                dialog.show(this)
                        .setTitleText("\u91cd\u53d1\u8be5\u6d88\u606f\uff1f")
                        .addTextButton("", new DismissDialogClickListener(this, dialog))
                        .addTextButton("", new ResendMessageClickListener(this, dialog, message));
                break;
            // Card-like types open their target. In role chats every one of them shows the mention
            // banner instead.
            case R.id.layoutContentBody:
                tag = (MessageObj) view.getTag();
                switch (tag.content.body.type) {
                    case 6:
                        if (isRoleChat) {
                            showOtherWorldMention();
                        } else {
                            CommonUtils.openPersonalPage(this, tag.content.body.rid.longValue());
                        }
                        break;
                    case 7:
                        if (isRoleChat) {
                            showOtherWorldMention();
                        } else {
                            openFeedDetail(tag.content.body.feedString);
                        }
                        break;
                    case 11:
                        if (isRoleChat) {
                            showOtherWorldMention();
                        } else {
                            OperateAction operateAction = new OperateAction();
                            operateAction.setAid(tag.content.body.operateCardString.getAid());
                            operateAction.setP(
                                    tag.content.body.operateCardString.getP());
                            operateAction.setCon(
                                    tag.content.body.operateCardString.getTitle());
                            operateAction.setDesc(
                                    tag.content.body.operateCardString.getDesc());
                            operateAction.setImgUrl(tag.content.body.operateCardString
                                    .getImgUrl());
                            OperateActionHandler.handleAction(this, operateAction);
                        }
                        break;
                    case 12:
                        if (isRoleChat) {
                            showOtherWorldMention();
                        } else {
                            CardRouter.route(this, tag.content.body.cardString);
                        }
                        break;
                }
                break;
            // Video, image and location rows open the matching viewer.
            case R.id.ivImg:
                tag = (MessageObj) view.getTag();
                switch (tag.content.body.type) {
                    case 4:
                        String videoPath = tag.content.body.videoUrl;
                        // A remote thumbnail means a remote video, played by URL. Otherwise the
                        // video path is played as a local file. Nothing happens without a
                        // thumbnail path.
                        if (tag.content.body.videoImageUrl != null) {
                            if (tag.content.body.videoImageUrl.startsWith("http")) {
                                CommonUtils.playVideo(ChatActivity.this, videoPath,
                                        tag.content.body.videoImageUrl,
                                        tag.content.body.videoLength.intValue(), true);
                            } else {
                                CommonUtils.playLocalVideo(ChatActivity.this,
                                        new File(videoPath));
                            }
                        }
                        break;
                    case 2:
                        String imageUrl;
                        List<String> imageUrls = new ArrayList<>();
                        List<Long> tempIds = new ArrayList<>();
                        int defaultPosition = 0;
                        for (int i = 0; i < messages.size(); i++) {
                            MessageObj msg = messages.get(i);
                            if (msg.content.body.type != 2) {
                                continue;
                            }
                            if (tag.date == msg.date) {
                                defaultPosition = imageUrls.size();
                            }
                            if (msg.content.body.imageUrl.startsWith("http")) {
                                imageUrl = msg.content.body.imageUrl;
                                imageUrls.add(imageUrl);
                            } else {
                                imageUrl = "file://"
                                        + msg.content.body.imageUrl;
                                imageUrls.add(imageUrl);
                            }
                            tempIds.add(messages.get(i).content.tempID);
                        }
                        String[] presentDataArray = new String[imageUrls.size()];
                        String[] imageUrlArray = imageUrls
                                .toArray(new String[imageUrls.size()]);
                        // A preview entry stays null for images without a recorded size. Remote
                        // images with a size get a resized URL, and local images reuse their path.
                        for (int i = 0; i < imageUrlArray.length; i++) {
                            String sizeStr = imageSizes.get(tempIds.get(i));
                            if (TextUtils.isEmpty(sizeStr)) {
                                continue;
                            }
                            String url = imageUrlArray[i];
                            if (!url.startsWith("file://")) {
                                // lastIndexOf("x") splits the size string: "300x200" gives width
                                // 300 and height 200.
                                int width = Integer.parseInt(sizeStr.substring(0, sizeStr.lastIndexOf("x")));
                                int height = Integer.parseInt(sizeStr.substring(sizeStr.lastIndexOf("x") + 1));
                                presentDataArray[i] = CommonUtils.transformImageUrl(url, width, height);
                            } else {
                                presentDataArray[i] = url;
                            }
                        }
                        CommonUtils.viewMultiImage(ChatActivity.this,
                                presentDataArray, imageUrlArray,
                                defaultPosition, true);
                        break;
                    case 5:
                        if (tag.content.body.location != null) {
                            Intent locationIntent = new Intent(ChatActivity.this,
                                    LocationSendActivity.class);
                            locationIntent.putExtra("type", 1);
                            locationIntent.putExtra("lat", tag.content.body.location.latitude);
                            locationIntent.putExtra("lng", tag.content.body.location.longitude);
                            locationIntent.putExtra("address", tag.content.body.location.address);
                            startActivity(locationIntent);
                        }
                        break;
                }
                break;
            case R.id.tv_chatcontent:
                if (isRoleChat) {
                    if (noticeView != null) {
                        noticeView.setVisibility(View.GONE);
                    }
                    showOtherWorldMention();
                }
                break;
            // Runs only when a thumbnail or video task is registered for the row. It hides the
            // progress views, cancels both upload tags, drops the upload listener, and shows the
            // failure icon so the message can be resent.
            case R.id.cancel_upload:
                tag = (MessageObj) view.getTag();
                List<com.alibaba.sdk.android.oss.internal.OSSAsyncTask> thumbRequests = RequestRegistry
                        .getTasks(tag.content.tempID + "thumb");
                List<com.alibaba.sdk.android.oss.internal.OSSAsyncTask> videoRequests = RequestRegistry
                        .getTasks(tag.content.tempID + "video");
                if (thumbRequests != null || videoRequests != null) {
                    View videoProgress = listView.findViewWithTag("video_progress"
                            + tag.content.tempID);
                    if (videoProgress != null) {
                        videoProgress.setVisibility(View.GONE);
                        View cancelBtn = ((View) videoProgress.getParent())
                                .findViewById(R.id.cancel_upload);
                        if (cancelBtn != null) {
                            cancelBtn.setVisibility(View.GONE);
                        }
                    }
                    RequestRegistry.cancelByTag(tag.content.tempID + "thumb");
                    RequestRegistry.cancelByTag(tag.content.tempID + "video");
                    ListenerRegistry.getInstance().remove(tag.content.tempID);
                    tag.content.body.isShowFailureIcon = true;
                    adapter.notifyDataSetChanged();
                }
                break;
            // Marks the voice row as read on screen and in the database. Tapping the row already
            // playing stops it. Tapping another row while something plays stops that playback,
            // releases the player and starts the new one.
            case R.id.msg_view:
                tag = (MessageObj) view.getTag();
                ImageView redDot = (ImageView) listView.findViewWithTag("unread"
                        + tag.content.tempID);
                if (redDot != null) {
                    redDot.setVisibility(View.GONE);
                }
                if (tag.isUnRead) {
                    tag.isUnRead = false;
                    DbMessageManager.updateMessageRead(tag);
                }
                VoiceImageView voiceImageView = (VoiceImageView) view
                        .findViewById(R.id.voice_ivImg);
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    if (currentVoiceView != null) {
                        currentVoiceView.stopAnimation();
                    }
                    if (currentVoiceView != voiceImageView) {
                        mediaPlayer.release();
                        mediaPlayer = null;
                        playVoiceMessage(tag, voiceImageView);
                    }
                } else {
                    playVoiceMessage(tag, voiceImageView);
                }
                break;
        }
    }

    /**
     * The order matters. The Intent fills channelId, the chat flags and the conversation.
     * MessageService callbacks are registered. The conversation is reloaded from the database.
     * Only then do initViews and bindListeners run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The receiver is registered first and unregistered in onDestroy.
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zenvolio.app.ChatActivity.VIDEO_LIVE");
        filter.addAction("com.zenvolio.app.ChatActivity.CLUB_NOTICE_UPDATE");
        localBroadcastManager.registerReceiver(receiver, filter);

        setContentView(R.layout.activity_chat);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        MessageService.cancelAllNotifications();
        chatListeners = ChatListenerManager.getInstance()
                .getListeners();
        setNavigationRightText("");
        setNavigationRightTextColor(getResources().getColorStateList(
                R.color.navigation_text_selector));
        setNavigationRightIconAction(1);
        intent = getIntent();
        fromType = intent.getIntExtra("from", 0);
        chatType = intent.getIntExtra("type", 0);
        // The "from" extra picks the source: 1 a contact, 2 a serialised conversation, 3 a newly
        // created group, 4 a club passed as JSON.
        switch (fromType) {
            case 1:
                Contact contact = (Contact) intent.getSerializableExtra("contact");
                UserRole currentRole = AppApplication.getServiceRole();
                // A contact whose role is the service role is treated as a self chat, and the
                // navigation right items hide.
                if (currentRole != null
                        && currentRole.getId().longValue() == contact.getId()) {
                    isSelfChat = true;
                    updateNavigationRight(false);
                }
                channelId = buildP2PChannelId(contact.getUserId(),
                        contact.getId(),
                        AppApplication.getCurrentRole(getBindIid()).getId().longValue());
                avatarUrl = contact.getImgPath();
                chatTitle = contact.getNickename();
                userId = contact.getUserId();
                contactId = contact.getId();
                break;
            case 2:
                String obj = intent.getStringExtra("obj");
                conversation = JsonUtils.GsonParser.fromJson(obj, MessageConversation.class);
                unreadCount = conversation.getUnreadNumber();
                if (conversation.getType() == 5) {
                    isRoleChat = true;
                }
                // A conversation owned by a role other than the current one is opened as a role
                // chat, even when its type is not 5.
                if (AppApplication.getCurrentRole(bindIid).getId().longValue() != conversation
                        .getRoleId()) {
                    isRoleChat = true;
                }
                if (isRoleChat || conversation.getExistInChannelStatus() == 1) {
                    updateNavigationRight(false);
                }
                channelId = conversation.getChannelId();
                avatarUrl = conversation.getAvatar();
                chatTitle = conversation.getName();
                if (conversation.getType() != 1) {
                    if (conversation.getIsMentioned()
                            && conversation.getAtMsgIdList() != null
                            && conversation.getAtMsgIdList().trim().length() > 0) {
                        // "11,12" becomes [11, 12]. The ids are read only for conversations whose
                        // type is not 1, only when flagged as mentioned, and only when the list
                        // has text.
                        String[] atMsgIdArr = conversation.getAtMsgIdList().split(",");
                        for (String msgId : atMsgIdArr) {
                            atMsgIds.add(Long.parseLong(msgId));
                        }
                    }
                }
                switch (conversation.getType()) {
                    case 1:
                    case 5:
                        // channel id: CHANNEL_P2P_<roleId>-<roleId>_<uid>_<uid>
                        try {
                            // For "CHANNEL_P2P_3-7_5_20" with own role 3 and own user id 5, the
                            // contact role is 7 and the contact user id is 20. Parse failures are
                            // logged, and contactId and userId keep their previous values.
                            String[] channelIdArr = channelId.split("_");
                            String[] uids = channelIdArr[2].split("-");
                            if (Long.parseLong(uids[0]) == AppApplication.getCurrentRole(bindIid).getId().longValue()) {
                                contactId = Long.parseLong(uids[1]);
                            } else {
                                contactId = Long.parseLong(uids[0]);
                            }
                            if (Long.parseLong(channelIdArr[3]) == AppApplication.getLoginUserId().longValue()) {
                                userId = Long.parseLong(channelIdArr[4]);
                            } else {
                                userId = Long.parseLong(channelIdArr[3]);
                            }
                            currentRole = AppApplication.getServiceRole();
                            if (currentRole != null
                                    && currentRole.getId().longValue() == contactId) {
                                isSelfChat = true;
                                updateNavigationRight(false);
                            }
                        } catch (Exception e) {
                            LogHelper.log("ChatActivity", e.getMessage());
                        }
                        break;
                    case 3:
                        // The club id is the number after the last "_", the inverse of
                        // clubChannelId.
                        club = new Club();
                        club.setId(Long.parseLong(channelId.substring(channelId.lastIndexOf("_") + 1)));
                        isClubChannel = true;
                        if (conversation.getExistInChannelStatus() != 1) {
                            initNavigation();
                        }
                        break;
                }
                break;
            case 3:
                isGroupChat = true;
                groupCreateResult = (MessageGroupCreateResult) intent.getSerializableExtra("obj");
                channelId = groupCreateResult.id;
                chatTitle = groupCreateResult.channel_name;
                break;
            case 4:
                String json = intent.getStringExtra("club_json");
                club = JsonUtils.fromJson(json, Club.class);
                channelId = clubChannelId(club.getId().longValue());
                chatTitle = club.getClubName();
                avatarUrl = club.getImgPath();
                isClubChannel = true;
                initNavigation();
                break;
        }
        setNavigationTitle(chatTitle);
        MessageService.addRoleMessageListener(messageCallback);
        MessageService.addLocalMessageListener(localMessageListener);
        MessageService.setVisibleChannelChecker(channelFilter);
        MessageService.setActiveListener(activeListener);
        // Replaces the conversation built from the Intent with the stored row for the acting role.
        // The result is null when the channel has no row yet, which later checks for drafts and
        // navigation handle.
        conversation = ConversationManager
                .getConversationByChannelId(
                        isRoleChat && conversation != null ? conversation
                                .getRoleId() : AppApplication
                                .getCurrentRole(bindIid).getId().longValue(), channelId);
        // The Intent's unread number wins when set. Otherwise the stored row's count is used.
        if (unreadCount == 0 && conversation != null) {
            unreadCount = conversation.getUnreadNumber();
        }
        initViews();
        bindListeners();
        // A new group gets a local type -1 line carrying its name. appendMessage stores it as type
        // 9, and it is never sent.
        if (fromType == 3) {
            sendTypedText(-1, "" + groupCreateResult.channel_name + "");
        }
    }

    /**
     * Stops the timers and the history load, saves the draft when it changed, removes every
     * registration made in onCreate, releases the player, and marks unfinished sends as failed.
     */
    @Override
    protected void onDestroy() {
        if (forbiddenTimer != null) {
            forbiddenTimer.cancel();
        }
        if (voiceTask != null) {
            voiceTask.cancel(true);
        }
        // Nothing is saved when both the stored draft and the input are empty, or when they are
        // equal. A missing conversation makes both flags false, so that case always reaches the
        // block below.
        boolean draftEmpty = conversation != null
                && TextUtils.isEmpty(conversation.getDraft())
                && inputEdit != null && TextUtils.isEmpty(inputEdit.getText());
        boolean draftSame = conversation != null
                && !TextUtils.isEmpty(conversation.getDraft())
                && inputEdit != null
                && conversation.getDraft().equals(inputEdit.getText().toString());
        if (!draftEmpty && !draftSame) {
            // A chat without a row (chatType 1 or 3 only) gets a new conversation so its non-empty
            // draft has somewhere to live. It is inserted only when the database still has none.
            if (conversation == null
                    && (chatType == 1 || chatType == 3)
                    && !TextUtils.isEmpty(inputEdit.getText())) {
                conversation = new MessageConversation();
                conversation.setChannelId(channelId);
                conversation.setName(chatTitle);
                conversation.setAvatar(avatarUrl);
                conversation.setType(chatType);
                conversation
                        .setRoleId(AppApplication
                                .getCurrentRole(bindIid).getId());
                conversation.setLatestMsgTime(TimeFormat.now());
                conversation.setIsNotify(true);
                MessageConversation dbConvo = ConversationManager
                        .getConversationByChannelId(
                                conversation.getRoleId(),
                                conversation.getChannelId());
                if (dbConvo == null) {
                    ConversationManager.saveConversation(conversation);
                }
            }
            if (conversation != null) {
                // The text is written even when empty, which clears a draft the user deleted.
                // Listeners receive the same text.
                String draft = inputEdit.getText().toString();
                ConversationManager
                        .updateConversationDraft(
                                conversation.getRoleId(), channelId, draft);
                for (ChatListener listener : chatListeners) {
                    listener.saveDraft(conversation, draft);
                }
            }
        }

        MessageService.removeRoleMessageListener(messageCallback);
        MessageService.removeLocalMessageListener(localMessageListener);
        MessageService.removeVisibleChannelChecker(channelFilter);
        MessageService.removeActiveListener(activeListener);
        if (localBroadcastManager != null && receiver != null) {
            localBroadcastManager.unregisterReceiver(receiver);
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        // Runs before super.onDestroy while the messages list is still filled.
        saveUnsentMessages();
        super.onDestroy();
    }

    @Override
    public void onEmojiconBackspaceClicked(View view) {
        EmojiconsFragment.backspace(inputEdit);
    }

    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.ivAvatar:
                MessageObj message = (MessageObj) view.getTag();
                if (message != null) {
                    inputEdit.append("@"
                            + appendSpace(message.content.sender.nick_name));
                    atUserIds.put(appendSpace(message.content.sender.nick_name),
                            message.content.sender.uid);
                    atNames.add(appendSpace(message.content.sender.nick_name));
                }
                return true;
        }
        // Marks the view as long-pressed through its R.id.long_click tag.
        view.setTag(R.id.long_click, Boolean.valueOf(true));
        if (!ChatMsgListAdapter.isMultiChoice) {
            final MessageObj message = (MessageObj) view.getTag();
            if (message != null) {
                switch (message.content.body.type) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 10:
                    case 11:
                    case 12:
                        // Role chats open the menu only for text, which then offers just copy.
                        // Forwarding excludes types 3, 10 and 11. Deleting is offered only for
                        // confirmed sends of types 1–5, 8 and 12. Selection mode is offered
                        // outside role chats.
                        ListDialogBuilder dialog = new ListDialogBuilder();
                        if (!isRoleChat
                                || message.content.body.type == 1) {
                            dialog.show(this);
                        }
                        if (message.content.body.type == 1) {
                            dialog.addItem("", new CopyTextClickListener(this, dialog, message));
                        }
                        if (!isRoleChat && message.content.body.type != 3
                                && message.content.body.type != 10
                                && message.content.body.type != 11) {
                            dialog.addItem("", new ForwardMessageClickListener(this, dialog, message));
                        }
                        int type = message.content.body.type;
                        if (!isRoleChat
                                && (type == 1 || type == 2 || type == 3
                                || type == 4 || type == 5 || type == 8 || type == 12)
                                && message.content.body.isSendingSuccess != null
                                && message.content.body.isSendingSuccess) {
                            dialog.addItem("", new DeleteMessageClickListener(this, dialog, message));
                        }

                        if (!isRoleChat) {
                            dialog.addItem("", new EnterMultiSelectClickListener(this, dialog, message));
                        }
                        break;
                    // Type 9 rows get no menu.
                    case 9:
                        break;
                    // Any unlisted type outside role chats gets a menu offering only
                    // EnterMultiSelectHideClickListener.
                    default:
                        if (!isRoleChat) {
                            dialog = new ListDialogBuilder();
                            dialog.show(this);
                            dialog.addItem("", new EnterMultiSelectHideClickListener(this, dialog, message));
                        }
                        break;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void onNavigationLeftClick() {
        if (ChatMsgListAdapter.isMultiChoice) {
            exitSelectMode();
        } else {
            broadcastUnreadCount();
            super.onNavigationLeftClick();
        }
    }

    /**
     * Reads the action stored as the right icon's tag and acts only on action 1. Contact chats
     * open their settings with a Contact rebuilt from the saved fields. Groups open group
     * settings. Club chats open club info, except that a club role chat toggles the notice
     * instead. The settings screens return through request 500.
     */
    @Override
    public void onNavigationRightClick() {
        switch ((Integer) findViewById(R.id.navigationRightIcon).getTag()) {
            case 1:
                switch (chatType) {
                    case 1:
                        Contact contact = new Contact();
                        contact.setUserId(userId);
                        contact.setId(contactId);
                        contact.setNickename(chatTitle);
                        contact.setImgPath(avatarUrl);
                        Intent intent = new Intent(ChatActivity.this,
                                ChatSettingActivity.class);
                        intent.putExtra("channel_id", channelId);
                        intent.putExtra("obj", contact);
                        startActivityForResult(intent, 500);
                        break;
                    case 2:
                        Intent intent1 = new Intent(ChatActivity.this,
                                GroupChatSettingActivity.class);
                        intent1.putExtra("channel_id", channelId);
                        startActivityForResult(intent1, 500);
                        break;
                    case 3:
                        if (isRoleChat && isClubChannel) {
                            toggleNotice();
                            return;
                        }
                        Intent intent2 = new Intent(ChatActivity.this,
                                CircleInfoActivity.class);
                        intent2.putExtra("", club.getId());
                        intent2.putExtra("channel_id", channelId);
                        intent2.putExtra("from_chat", true);
                        startActivityForResult(intent2, 500);
                        break;
                }
                break;
        }
    }

    /**
     * The second right icon exists only for club chats that are not role chats, and always toggles
     * the notice.
     */
    @Override
    public void onNavigationRightIcon2Click() {
        super.onNavigationRightIcon2Click();
        toggleNotice();
    }

    /**
     * A new chat target restarts the screen, so every field is rebuilt from the new Intent instead
     * of mixing two channels.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    /**
     * Clears the channel's unread count in the database each time the chat comes to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        ConversationManager
                .updateConversationLatestUnreadNumber(isRoleChat
                        && conversation != null ? conversation.getRoleId()
                        : AppApplication.getCurrentRole(bindIid).getId().longValue(),
                        channelId, 0);
        if (hasPendingSend) {
            hasPendingSend = false;
            new Handler().post(new ScrollToBottomPostRunnable(this));
        }
    }

    /**
     * Hold-to-talk: press starts recording, release stops and sends, and sliding away marks the
     * recording cancelled. Returning false leaves the touch to the button's normal handling.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int vid = view.getId();
        switch (vid) {
            case R.id.btn_yuyin:
                switch (event.getAction()) {
                    // A press while recordState is already 1 is ignored. If startRecording fails,
                    // the state resets and the dialog closes without starting the volume task.
                    case MotionEvent.ACTION_DOWN:
                        isVoiceTouching = false;
                        if (recordState != 1) {
                            voiceFileName = "" + System.currentTimeMillis();
                            recorder = new AudioRecorder(StoragePaths.voicePath + voiceFileName);
                            recordState = 1;
                            showRecordDialog();
                            if (!recorder.startRecording()) {
                                recordState = 0;
                                recordDialog.dismiss();
                                break;
                            }
                            startVolumeUpdater();
                            view.setBackgroundResource(R.drawable.btn_voice_press);
                        }
                        break;
                    // Release, cancel or an outside touch stops the recording. It is dropped when
                    // cancelled or under one second, and sent as a type 3 message otherwise.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_OUTSIDE:
                        isVoiceTouching = false;
                        view.setBackgroundResource(R.drawable.btn_voice_n);
                        if (recordState == 1) {
                            recordState = 2;
                            if (recordDialog != null && recordDialog.isShowing()) {
                                recordDialog.dismiss();
                            }
                            if (recorder != null) {
                                recorder.stopRecording();
                            }
                            recordVolume = 0;
                            if (isVoiceCancelled) {
                                voiceButton.setText(getString(R.string.press_to_speak));
                                recordState = 0;
                            } else {
                                if (recordSeconds < 1.0F) {
                                    showTimeShortToast();
                                    voiceButton.setText(getString(R.string.press_to_speak));
                                    recordState = 0;
                                } else {
                                    voiceButton.setText(getString(R.string.press_to_speak));
                                    inputEdit.setText("");
                                    this.emojiconsView.setVisibility(View.GONE);
                                    moreView.setVisibility(View.GONE);
                                    MessageBody body = new MessageBody();
                                    body.voiceUrl = StoragePaths.voicePath + voiceFileName;
                                    // Rounded to the nearest second: 2.4 s gives 2 and 2.5 s gives
                                    // 3.
                                    body.voiceLength = (int) (recordSeconds + 0.5F);
                                    body.type = 3;
                                    sendMessage(body);
                                }
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // sliding far enough away from the button cancels the recording
                        int height = getResources().getDisplayMetrics().heightPixels / 10;
                        // getY is measured from the button's top. On a 1920 px tall screen the
                        // limit is 192 px, so moving more than 192 px above or below that top
                        // cancels.
                        if (Math.abs(event.getY()) > height) {
                            isVoiceCancelled = true;
                            talkLogButton.setImageResource(R.drawable.up_cancel_send);
                            recordText.setText(getString(R.string.give_up_cancel_send));
                        } else {
                            isVoiceCancelled = false;
                            if (!isVoiceTouching) {
                                recordText.setText(getString(R.string.cancel_send));
                            }
                        }
                        break;
                }
                break;
        }
        return false;
    }
}
