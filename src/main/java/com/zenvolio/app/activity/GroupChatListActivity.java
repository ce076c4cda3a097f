package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.garvarel.api.request.RoleGroupQueryCall;
import com.garvarel.api.request.RoleGroupQueryRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.GroupChatListItem;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The group chats kept in the contact list. The stored list shows first, then the server's list
 * replaces it. A tap opens the group chat, or, when the screen was opened to share something
 * ("type" extra 2 to 9), asks whether to send it to that group.
 */
public class GroupChatListActivity extends NavigationBarActivity {

    List<GroupChatListItem> conversations = new ArrayList<>();
    GroupChatListAdapter adapter;
    Intent intent;
    /**
     * The "type" extra: what is being shared (2 feed, 4 text returned to the caller, 5 operation
     * card, 6 image, 7 link text, 8 card, 9 video); -1 when just browsing.
     */
    int fromType;
    private ListView listView;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_chat_list);
        intent = getIntent();
        fromType = intent.getIntExtra("type", -1);
        setNavigationTitle(getString(R.string.group_chat_list_title));
        listView = (ListView) findViewById(R.id.listView);
        emptyView = findViewById(R.id.emptyView);
        adapter = new GroupChatListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new GroupChatItemClickListener(this));
        listView.setOnItemLongClickListener(new GroupLongClickListener(this));
        CommonUtils.executeAsyncTask(new LoadGroupListTask(this), new Object[0]);
        RoleGroupQueryRequest request = new RoleGroupQueryRequest(AppApplication.getAccessToken());
        executeRequest(new RoleGroupQueryCall(request, new GroupQueryResponseListener(this, this),
                new GroupQueryErrorListener(this, this)), true);
    }

    /**
     * Shows the empty hint while there is no group.
     */
    final void updateEmptyView() {
        emptyView.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks whether to send the shared content to the group; "yes" sends it (or, for type 4, returns
     * the group to the caller).
     */
    final void showSendDialog(MessageConversation conversation, int type) {
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setTitleText(getString(R.string.send_to_confirm, conversation.getName()));
        switch (type) {
            case 2:
                dialog.addTextButton(getString(R.string.no), new HideDialogListener(this, dialog));
                dialog.addTextButton(getString(R.string.yes), new SendFeedClickListener(this, dialog,
                        intent.getStringExtra("feed_string"), conversation));
                break;
            case 5:
                dialog.addTextButton(getString(R.string.no), new ShareCardCancelListener(this, dialog));
                dialog.addTextButton(getString(R.string.yes), new ShareCardSendListener(this, dialog, conversation));
                break;
            case 6:
                dialog.addTextButton(getString(R.string.no), new ShareImageCancelListener(this, dialog));
                dialog.addTextButton(getString(R.string.yes), new ShareImageSendListener(this, dialog, conversation));
                break;
            case 7:
                dialog.addTextButton(getString(R.string.no), new HideDialogListener(this, dialog));
                dialog.addTextButton(getString(R.string.yes), new ShareTextSendListener(this, dialog, conversation));
                break;
            case 8:
                dialog.addTextButton(getString(R.string.no), new DismissDialogListener2(this, dialog));
                dialog.addTextButton(getString(R.string.yes), new SendCardClickListener(this, dialog,
                        intent.getStringExtra("card_obj"), conversation));
                break;
            case 9:
                dialog.addTextButton(getString(R.string.no), new ShareVideoCancelListener(this, dialog));
                dialog.addTextButton(getString(R.string.yes), new ShareVideoSendListener(this, dialog, conversation));
                break;
            default:
                dialog.addTextButton(getString(R.string.no), new HideDialogListener(this, dialog));
                dialog.addTextButton(getString(R.string.yes), new ShareConversationClickListener(this, dialog, conversation));
                break;
        }
    }
}
