package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.listener.ConversationChangeListener;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.manager.ConversationManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

/*
处理聊天详情页，该类主要进行了
1. 设置图像、昵称的展示
2. 设置了消息通知、置顶、搜索聊天说录。
3. 清空聊天记录的功能
 */
public class ChatSettingActivity extends NavigationBarActivity {

    /**
     * Static so that other screens can register before this one opens. Listeners stay registered
     * until removeListener is called.
     */
    static List<ConversationChangeListener> listeners = new ArrayList<>();

    private Contact contact;
    private MessageConversation conversation;
    String channelId;
    boolean clearMsgs;
    private ImageView notifyToggle;
    private ImageView topToggle;
    /**
     * Registering the same listener twice has no effect.
     */
    public static void addListener(ConversationChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }


    private void setNotifyIcon(boolean isNotify) {
        if (isNotify) {
            notifyToggle.setImageResource(R.drawable.skin_switch_open);
        } else {
            notifyToggle.setImageResource(R.drawable.switch_close);
        }
    }
    public static void removeListener(ConversationChangeListener listener) {
        if (listener != null && listeners != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    private void setTopIcon(boolean isTop) {
        if (isTop) {
            topToggle.setImageResource(R.drawable.skin_switch_open);
        } else {
            topToggle.setImageResource(R.drawable.switch_close);
        }
    }
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("isClearMsgs", clearMsgs);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * The tag on each toggle holds 1 or 0 for the switch state, and the click handler reads it
     * back. A topOrder above 0 counts as pinned.
     */
    protected void setupState() {

        //处理消息置顶开关
        findViewById(R.id.msgNotifyPanel).setOnClickListener(this);
        findViewById(R.id.setTopPanel).setOnClickListener(this);
        topToggle = (ImageView) findViewById(R.id.ivIsTop);

        if (conversation.getTopOrder()>0) {
            topToggle.setTag(1);
            setTopIcon(true);
        } else {
            topToggle.setTag(0);
            setTopIcon(false);
        }

        //处理消息通知开关
        notifyToggle = (ImageView) findViewById(R.id.ivNotifyNewMsg);
        if (conversation.getIsNotify()) {
            notifyToggle.setTag(1);
            setNotifyIcon(true);
        } else {
            notifyToggle.setTag(0);
            setNotifyIcon(false);
        }

        ImageView ivAvatar = (ImageView) findViewById(R.id.ivAvatar);
        ((TextView) findViewById(R.id.tvName)).setText(contact.getNickename()); // 处理昵称
        // Loads the contact's avatar at the normal avatar size, with a default image and the
        // avatar transformation applied.
        Glide.with(this)
                .load(CommonUtils.transformImageUrl(contact.getImgPath(),
                        getResources().getDimensionPixelSize(R.dimen.avatar_size_normal),
                        getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
                .placeholder(R.drawable.default_avatar144)
                .bitmapTransform(new Transformation[]{new AvatarTransformation(this)})
                .into(ivAvatar); // 处理图片
    }

    /*
    处理监听器的点击事件
     */
    protected void bindListeners() {

        findViewById(R.id.ivPlus).setOnClickListener(this);
        findViewById(R.id.ivAvatar).setOnClickListener(this);
        topToggle.setOnClickListener(this);
        notifyToggle.setOnClickListener(this);
        findViewById(R.id.tvSearchMsg).setOnClickListener(this);
        findViewById(R.id.lookfor_msg_iv).setOnClickListener(this);
        findViewById(R.id.tvClearMsg).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    public void onClick(View v) {
        // super.onClick is not called, so the back arrow is handled here by navigationLeftIcon and
        // returns the clear flag.
        int vid = v.getId();
        switch (vid) {
            case R.id.ivPlus: // 好友聊天的加号，可以将好友拉到群聊中来
                Intent intent = new Intent(this, ContactsChooseActivity.class);
                intent.putExtra("from", 1);
                intent.putExtra("obj", contact);
                startActivity(intent);
                break;
            case R.id.ivAvatar: // 点击头像， 可以进入个人主页
                CommonUtils.openPersonalPage(this, contact.getId());
                break;
            case R.id.setTopPanel:
            case R.id.ivIsTop:
                // Unpinning clears the flag. Pinning sets the flag if the conversation was never
                // ordered, and otherwise restores its earlier topOrder.
                if ((int) topToggle.getTag() == 1) {  //如果已经置顶了
                    topToggle.setTag(0);    //设置其为未置顶
                    ConversationManager.setTopConversationByFlag(AppApplication.getCurrentUserRole(bindIid).getId(), channelId, false);
                    setTopIcon(false);
                } else {
                    if (conversation.getTopOrder() == 0) {  //如果未置顶
                        ConversationManager.setTopConversationByFlag(AppApplication.getCurrentUserRole(bindIid).getId(), channelId, true);
                    } else {
                        ConversationManager.setTopConversation(AppApplication.getCurrentUserRole(bindIid).getId(), channelId, conversation.getTopOrder());
                    }
                    topToggle.setTag(1);
                    setTopIcon(true);
                }
                // Listeners are told after the stored state changes, so they can read the new
                // value.
                if (listeners != null && listeners.size() > 0) {
                    for (ConversationChangeListener listener : listeners) {
                        if (listener != null) {
                            listener.onConversationChanged();
                        }
                    }
                }
                break;
            case R.id.msgNotifyPanel:
            case R.id.ivNotifyNewMsg:
                // The notify icon and tag change first and are then saved for the current role and
                // channel.
                if ((int) notifyToggle.getTag() == 1) {  //如果已经设置消息通知
                    notifyToggle.setTag(0);    //设置未消息通知
                    setNotifyIcon(false);
                    ConversationManager.updateConversationNotify(AppApplication.getCurrentUserRole(bindIid).getId(), channelId, false);
                } else {
                    notifyToggle.setTag(1);
                    setNotifyIcon(true);
                    ConversationManager.updateConversationNotify(AppApplication.getCurrentUserRole(bindIid).getId(), channelId, true);
                }
                if (listeners != null && listeners.size() > 0) {
                    for (ConversationChangeListener listener : listeners) {
                        if (listener != null) {
                            listener.onConversationChanged();
                        }
                    }
                }
                break;
            case R.id.lookfor_msg_iv:
            case R.id.tvSearchMsg:
                Intent intentSearch = new Intent(this, ChatHistorySearchActivity.class);
                intentSearch.putExtra("channel_id", channelId);
                // A role id of 0 on the conversation falls back to the current user role.
                intentSearch.putExtra("role_id", conversation.getRoleId() != 0L ? conversation.getRoleId() : AppApplication.getCurrentUserRole(bindIid).getId());
                startActivity(intentSearch);
                break;
            case R.id.tvClearMsg:
                TextButtonsDialog dialog = new TextButtonsDialog().show(this);
                dialog.setTitleText("确定清空当前聊天记录？");
                dialog.addTextButton("否", new ChatSettingDismissListener(this, dialog));
                dialog.addTextButton("是", new ClearChatHistoryClickListener(this, dialog));
                break;
            case R.id.navigationLeftIcon:
                finishWithResult();
                break;

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_setting);
        setNavigationTitle("详情");
        Intent intent = getIntent();
        // The contact is expected in the intent; setupState reads its name and image without a
        // null check.
        contact = (Contact) intent.getSerializableExtra("obj");  // 通过intent来进行处理的啊
        channelId = intent.getStringExtra("channel_id");
        conversation = ConversationManager.getConversationByChannelId(AppApplication.getCurrentUserRole(bindIid).getId(), channelId);
        // A missing conversation is replaced by an empty one, so the toggles show their default
        // state instead of failing.
        if (conversation == null) {
            conversation = new MessageConversation();
        }
        setupState();
        bindListeners();
    }
}
