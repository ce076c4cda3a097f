/*
 * Settings screen for one group chat channel: pin, new-message notice, save to contacts, rename,
 * search and clear history, view all members and leave. Switch states live in each switch view's
 * Integer tag, 1 for on and 0 for off. Local changes go to ConversationManager, and contact-list
 * saving goes out as server calls. The member grid shares members with memberAdapter.
 * parseGroupInfo fills it from channel JSON: real members first, then an add placeholder, plus a
 * kick placeholder when the logged-in user is the master. The whole list is capped at 40 entries.
 * Leaving returns the clearMsgs and quitGroup flags to the caller, and pin or notify changes are
 * reported to the static listeners.
 */
package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvarel.api.request.RoleGroupCreateCall;
import com.garvarel.api.request.RoleGroupCreateRequest;
import com.garvarel.api.request.RoleGroupDestroyCall;
import com.garvarel.api.request.RoleGroupDestroyRequest;
import com.garvarel.api.request.RoleGroupSelectCall;
import com.garvarel.api.request.RoleGroupSelectRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.GroupChatMember;
import com.zenvolio.app.bean.MessageGroupCreateResult;
import com.zenvolio.app.bean.MessageGroupMembersAddResult;
import com.zenvolio.app.listener.ConversationChangeListener;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.database.manager.GroupChatManager;
import com.zenvolio.app.service.MessageService;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.LogHelper;
import com.zenvolio.app.view.MyGridView;
import com.zenvolio.app.view.dialog.InputDialog;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatSettingActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener {

    private ImageView topSwitch, notifySwitch, saveContactSwitch;
    private TextView groupNameView;
    private MyGridView memberGrid;
    /**
     * Loaded for the current role and channel. If none is stored, a new empty one is used so the
     * getters below still have an object to read.
     */
    MessageConversation conversation;
    TextView allMembersView;
    View settingView;
    ScrollView rootScroll;
    /**
     * True when the last name given to setGroupName was null or blank. The rename dialog then
     * starts empty instead of showing the stored name.
     */
    private boolean nameEmpty;

    /**
     * Placeholder cells in the grid: add uses uid -100 and kick uses uid -200.
     * removeSpecialMembers matches those uids to take them back out.
     */
    GroupChatMember addPlaceholder;
    GroupChatMember kickPlaceholder;

    String channelId;
    GroupMemberSettingAdapter memberAdapter;
    ArrayList<GroupChatMember> members = new ArrayList<>();

    MessageGroupCreateResult groupInfo;
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat_setting);
        setNavigationTitle("详情");

        channelId = getIntent().getStringExtra("channel_id");
        conversation = ConversationManager.getConversationByChannelId(AppApplication.getCurrentUserRole(bindIid).getId(), channelId);
        if (null == conversation) {
            conversation = new MessageConversation();
        }
        initViews();
        bindListeners();
        initMembers();
    }

    /**
     * Back and the navigation button both end here, so the caller always gets RESULT_OK with the
     * two flags. They are false unless set elsewhere.
     */
    final void finishWithResult() {
        Intent data = new Intent();
        data.putExtra("isClearMsgs", clearMsgs);
        data.putExtra("isQuitGroup", quitGroup);
        setResult(Activity.RESULT_OK, data);
        this.finish();
    }

    boolean clearMsgs ;
    boolean quitGroup ;

    protected void initViews() {
        rootScroll=(ScrollView)findViewById(R.id.rootScroll);
        settingView=findViewById(R.id.setting_v);
        topSwitch = (ImageView) findViewById(R.id.ivIsTop);
        // A positive top order means the conversation is pinned. The tag mirrors that because
        // onClick reads the tag, not the conversation.
        if (conversation.getTopOrder() > 0) {
            topSwitch.setTag(1);
            setTopSwitch(true);
        } else {
            topSwitch.setTag(0);
            setTopSwitch(false);
        }

        notifySwitch = (ImageView) findViewById(R.id.ivNotifyNewMsg);
        if (conversation.getIsNotify()) {
            notifySwitch.setTag(1);
            setNotifySwitch(true);
        } else {
            notifySwitch.setTag(0);
            setNotifySwitch(false);
        }

        saveContactSwitch = (ImageView) findViewById(R.id.ivSaveToContactList);
        setSaveContactSwitch(conversation.getIsGroupSavedToContactList());


        // Asks the server for this channel's group record for the current role's nickname. The
        // listeners get this activity and handle the reply later.
        RoleGroupSelectRequest request = new RoleGroupSelectRequest(AppApplication.getAccessToken());
        request.setCid(channelId);
        request.setRoleName(AppApplication.getCurrentUserRole(bindIid).getNickname());
        GroupSelectResponseListener listener = new GroupSelectResponseListener(this, this);
        GroupSettingErrorListener errorListener = new GroupSettingErrorListener(this, this);
        RoleGroupSelectCall call = new RoleGroupSelectCall(request, listener, errorListener);
        executeRequest(call, false);
        groupNameView = (TextView) findViewById(R.id.tvGroupName);
        memberGrid = (MyGridView) findViewById(R.id.m_gridView);
        allMembersView = (TextView) findViewById(R.id.group_all_member);
        allMembersView.setOnClickListener(this);
    }

    /**
     * The tag and the image are set together so that onClick's tag check matches what is shown.
     */
    void setSaveContactSwitch(boolean open) {
        saveContactSwitch.setTag(open ? 1 : 0);
        saveContactSwitch.setImageResource(open ? R.drawable.skin_switch_open : R.drawable.switch_close);
    }

    private void setTopSwitch(boolean open) {
        if (open) {
            topSwitch.setImageResource(R.drawable.skin_switch_open);
        } else {
            topSwitch.setImageResource(R.drawable.switch_close);
        }
    }

    private void setNotifySwitch(boolean open) {
        if (open) {
            notifySwitch.setImageResource(R.drawable.skin_switch_open);
        } else {
            notifySwitch.setImageResource(R.drawable.switch_close);
        }
    }

    /**
     * A null or blank name only sets the flag; the label and the conversation keep their previous
     * name.
     */
    public void setGroupName(String name) {
        if (name == null || "".equals(name.trim())) {
            nameEmpty = true;
        } else {
            nameEmpty = false;
            groupNameView.setText(name);
            conversation.setName(name);
        }
    }

    protected void bindListeners() {
        topSwitch.setOnClickListener(this);
        notifySwitch.setOnClickListener(this);
        saveContactSwitch.setOnClickListener(this);

        findViewById(R.id.saveToContactPanel).setOnClickListener(this);
        findViewById(R.id.rlGroupChatName).setOnClickListener(this);
        findViewById(R.id.tvSearchMsg).setOnClickListener(this);
        findViewById(R.id.tvClearMsg).setOnClickListener(this);
        findViewById(R.id.btnDelAndQuitGroup).setOnClickListener(this);

        findViewById(R.id.msgNotifyPanel).setOnClickListener(this);
        findViewById(R.id.setTopPanel).setOnClickListener(this);
        allMembersView.setOnClickListener(this);
    }

    /**
     * The grid is first filled from the cached channel JSON without saving it again.
     * getChannelInfo then asks for fresh data, handled by SettingDataHandler.
     */
    private void initMembers() {
        members.clear();
        memberAdapter = new GroupMemberSettingAdapter(this, this, 0, members);
        memberGrid.setAdapter(memberAdapter);
        String json = GroupChatManager.getGroupChannelDetail(AppApplication.getCurrentUserRole(bindIid).getId(), channelId);
        parseGroupInfo(json, false);
        try {
            JSONObject object = new JSONObject().put("cid", channelId);
            MessageService.getChannelInfo(object, new SettingDataHandler(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null JSON string or a code other than 200 leaves members as it was. After a 200 the list
     * is rebuilt, and with save true the JSON is stored under the parsed group id.
     */
    final void parseGroupInfo(String json, boolean save) {
        if (json == null) {
            return;
        }
        groupInfo = gson.fromJson(json, MessageGroupCreateResult.class);
        if (groupInfo.code == 200) {
            members.clear();
            addPlaceholder = new GroupChatMember();
            addPlaceholder.uid = -100;
            addPlaceholder.nick_name = "";
            members.add(addPlaceholder);
            // Only the group master gets the kick placeholder, so the grid ends with one
            // placeholder or two.
            if (AppApplication.getLoginUserId() == groupInfo.master) {
                kickPlaceholder = new GroupChatMember();
                kickPlaceholder.uid = -200;
                kickPlaceholder.nick_name = "";
                members.add(kickPlaceholder);
            }
            // memberCount keeps the full count even when the grid shows fewer. For a master, max
            // is 40 - 2 = 38: with 50 members the first 38 are inserted and memberCount is 50.
            memberCount = groupInfo.members.size();
            int max = 40 - members.size();
            if (groupInfo.members.size() > max) {
                // Members are inserted at index 0, so the placeholders stay at the end, where
                // onActivityResult expects them.
                members.addAll(0, groupInfo.members.subList(0, max));
            } else {
                members.addAll(0, groupInfo.members);
            }
            // The title update goes through uiHandler rather than setting text directly here.
            uiHandler.sendEmptyMessage(GroupTitleHandler.UPDATE_TITLE);
            if (save) {
                GroupChatManager.saveOrUpdateGroupChannelInfo(AppApplication.getCurrentUserRole(bindIid).getId(), groupInfo.id, json);
            }
        }
    }

    Handler handler = new GroupSettingHandler(this);
    Handler uiHandler = new GroupTitleHandler(this);

    int memberCount;

    /**
     * Runs SaveMembersTask in the background, then points groupInfo.members at the grid list, so
     * both hold the same list, placeholders included.
     */
    private void syncMembers() {
        CommonUtils.executeAsyncTask(new SaveMembersTask(this), new Object[0]);
        groupInfo.members = members;
    }

    /**
     * Leaving uses the same kick request as removing others, sent with the logged-in user's uid
     * and current role id. KickChannelDataHandler handles the reply.
     */
    final void quitGroupRemote() {
        CommonUtils.showToast(this, "删除并退出群");
        JSONObject object = new JSONObject();
        try {
            object.put("cid", channelId);
            object.put("uid", AppApplication.getLoginUserId());
            object.put("iid", bindIid);
            object.put("rid", AppApplication.getCurrentUserRole(bindIid).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showProgress();
        MessageService.kickChannel(object, new KickChannelDataHandler(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 carries the added members. They go in before the trailing placeholders:
        // with [A, B, add, kick] for a master they are inserted at index 2, and for a non-master
        // at size - 1.
        if (100 == requestCode && 100 == resultCode) {
            MessageGroupMembersAddResult result = (MessageGroupMembersAddResult) data.getSerializableExtra("obj");
            if (AppApplication.getLoginUserId() == groupInfo.master) {
                members.addAll(members.size() - 2, result.append_members);
            } else {
                members.addAll(members.size() - 1, result.append_members);
            }
            // The count grows by the number added, whether or not the grid shows them all.
            memberCount += result.append_members.size();
            uiHandler.sendEmptyMessage(GroupTitleHandler.UPDATE_WITH_ADD);
            syncMembers();
        }
        // RESULT_OK for request 100, and for 101 from the all-members screen, reloads the grid
        // from the cached channel JSON instead.
        if (100 == requestCode && RESULT_OK == resultCode) {
            String json = GroupChatManager.getGroupChannelDetail(AppApplication.getCurrentUserRole(bindIid).getId(), channelId);
            parseGroupInfo(json, false);
        }
        if (101 == requestCode && RESULT_OK == resultCode) {
            String json = GroupChatManager.getGroupChannelDetail(AppApplication.getCurrentUserRole(bindIid).getId(), channelId);
            parseGroupInfo(json, false);
        }
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    public void onNavigationLeftClick() {
        finishWithResult();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setTopPanel:
            case R.id.ivIsTop:
                // Tags are read as Integer, so every switch must have its tag set before a click,
                // as initViews and setSaveContactSwitch do.
                if ((Integer) topSwitch.getTag() == 1) {
                    topSwitch.setTag(0);
                    setTopSwitch(false);
                    ConversationManager.setTopConversationByFlag(AppApplication.getCurrentUserRole(bindIid).getId(), channelId, false);
                } else {
                    topSwitch.setTag(1);
                    setTopSwitch(true);
                    // Uses the top order read when the screen opened. Zero means not yet pinned,
                    // so the pin flag is set. Otherwise the existing order is passed to move the
                    // conversation back to the top.
                    if (conversation.getTopOrder() == 0) {
                        //设置未置顶的会话到置顶
                        ConversationManager.setTopConversationByFlag(AppApplication.getCurrentUserRole(bindIid).getId(), channelId, true);
                    } else {
                        //设置已置顶转到顶部
                        ConversationManager.setTopConversation(AppApplication.getCurrentUserRole(bindIid).getId(), channelId, conversation.getTopOrder());
                    }
                }
                // Pin and notify changes go to every registered listener so other screens can
                // refresh.
                if (listeners != null && listeners.size() > 0) {
                    for (ConversationChangeListener lis : listeners) {
                        lis.onConversationChanged();
                    }
                }
                break;
            case R.id.msgNotifyPanel:
            case R.id.ivNotifyNewMsg:
                if ((Integer) notifySwitch.getTag() == 1) {
                    notifySwitch.setTag(0);
                    setNotifySwitch(false);
                    ConversationManager.updateConversationNotify(AppApplication.getCurrentUserRole(bindIid).getId(), channelId, false);
                } else {
                    notifySwitch.setTag(1);
                    setNotifySwitch(true);
                    ConversationManager.updateConversationNotify(AppApplication.getCurrentUserRole(bindIid).getId(), channelId, true);
                }
                if (listeners != null && listeners.size() > 0) {
                    for (ConversationChangeListener lis : listeners) {
                        lis.onConversationChanged();
                    }
                }
                break;
            case R.id.tvSearchMsg:
                Intent i = new Intent(this, ChatHistorySearchActivity.class);
                i.putExtra("channel_id", channelId);
                // A role id of 0 on the conversation means none was stored, so the current role's
                // id is used.
                i.putExtra("role_id", conversation.getRoleId() != 0 ? conversation.getRoleId() : AppApplication.getCurrentUserRole(bindIid).getId());
                startActivity(i);
                break;
            case R.id.tvClearMsg:
                TextButtonsDialog clear = new TextButtonsDialog().show(this);
                clear.setTitleText("确定清空当前聊天记录？");
                clear.addTextButton("否", new DialogConfirmClickListener(this, clear));
                clear.addTextButton("是", new ClearChatClickListener(this, clear));
                break;
            case R.id.group_all_member:
                Intent memberIntent = new Intent(this, GroupMembersActivity.class);
                memberIntent.putExtra("channel_id", channelId);
                startActivityForResult(memberIntent, 101);
                break;
            case R.id.saveToContactPanel:
            case R.id.ivSaveToContactList:
                // The switch flips at once, before the server replies; on it sends a create
                // request and off a destroy request for this channel.
                if ((Integer) saveContactSwitch.getTag() == 1) {
                    setSaveContactSwitch(false);
                    RoleGroupDestroyRequest request = new RoleGroupDestroyRequest(AppApplication.getAccessToken());
                    request.setCid(channelId);
                    RemoveFromChannelListener listener = new RemoveFromChannelListener(this, this);
                    SettingErrorListener errorListener = new SettingErrorListener(this, this);
                    RoleGroupDestroyCall call = new RoleGroupDestroyCall(request, listener, errorListener);
                    executeRequest(call, false);
                } else {
                    setSaveContactSwitch(true);
                    LogHelper.log("setting", AppApplication.getAccessToken());
                    RoleGroupCreateRequest request = new RoleGroupCreateRequest(AppApplication.getAccessToken());
                    request.setCid(channelId);
                    SaveGroupResponseListener listener = new SaveGroupResponseListener(this, this);
                    SaveGroupErrorListener errorListener = new SaveGroupErrorListener(this, this);
                    RoleGroupCreateCall call = new RoleGroupCreateCall(request, listener, errorListener);
                    executeRequest(call, false);
                }
                break;
            case R.id.rlGroupChatName:
                InputDialog dialog = new InputDialog(this);
                dialog.setTitleText(getString(R.string.group_name));
                // Group names are limited to 16 characters in the dialog.
                dialog.setMaxLength(16);
                dialog.setInputText(nameEmpty ? "" : conversation.getName());
                dialog.setConfirmListener(new RenameCancelClickListener(this, dialog));
                dialog.setCancelListener(new RenameClickListener(this, dialog));
                dialog.show();
                break;
            case R.id.btnDelAndQuitGroup:
                TextButtonsDialog dialog2 = new TextButtonsDialog().show(this);
                dialog2.setTitleText("如果退出，本地聊天记录将会被删除");
                dialog2.addTextButton("取消", new DialogCancelClickListener(this, dialog2));
                dialog2.addTextButton("确定", new LeaveGroupClickListener(this, dialog2));
                break;
        }
        // The base class handler also sees every click, after the cases above.
        super.onClick(view);
    }

    /**
     * Static, so the registrations outlive any one screen; each caller that adds a listener must
     * also remove it.
     */
    static List<ConversationChangeListener> listeners = new ArrayList<>();

    public static void addListener(ConversationChangeListener lis) {
        listeners.add(lis);
    }

    public static void removeListener(ConversationChangeListener lis) {
        // Removing null or an unregistered listener does nothing.
        if (lis != null && listeners != null && listeners.contains(lis)) {
            listeners.remove(lis);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Drops both placeholder entries from the given list. It uses the iterator's remove, since
     * removing while looping through the list directly would throw.
     */
    void removeSpecialMembers(List<GroupChatMember> members) {
        Iterator<GroupChatMember> iterator = members.iterator();
        while (iterator.hasNext()) {
            GroupChatMember member = iterator.next();
            if (member.uid == -100 || member.uid == -200) {
                iterator.remove();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
