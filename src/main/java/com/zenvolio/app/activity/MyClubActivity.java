/*
 * Lists clubs for a role and lets the user pick one to share into a chat, or send content to a
 * conversation. onCreate compares the "id" extra with the current user's role. For another role it
 * fetches up to 100 clubs from the server and hides the create and search buttons. For the user's
 * own role it loads stored clubs through an AsyncTask held in loadTask, which onDestroy cancels.
 * The clubs list backs the adapter, and confirmation dialogs chosen by a numeric send type pass
 * the chosen conversation to the matching listener pair.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.garvarel.api.request.RolesClubListCall;
import com.garvarel.api.request.RolesClubListRequest;
import com.garvarel.api.request.UsersCreateClubVerifyCall;
import com.garvarel.api.request.UsersCreateClubVerifyRequest;
import com.zenvolio.app.adapter.ClubListAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.LocalClub;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

public class MyClubActivity extends NavigationBarActivity {

    private final int maxPageSize = 11;
    private final int pageSize = 10;
    private ListView clubListView;
    private String interestName;
    private long ownerId;

    /**
     * Keeps the launching Intent so showSendConfirm can read its "feed_string" and "card_obj"
     * extras after onCreate has finished.
     */
    ClubListAdapter adapter;
    Intent intent;

    /**
     * Read from the "club_send_type" extra, defaulting to 0 when absent.
     */
    int clubSendType;

    /**
     * The same instance is handed to ClubListAdapter in onCreate, so code that fills the list must
     * change its contents rather than replace the reference, or the adapter keeps showing the old
     * list.
     */
    List<LocalClub> clubs = new ArrayList<LocalClub>();

    /**
     * Starts true and is cleared in onCreate when the viewed role is not the current user's; it
     * gates both the empty view and the reload in onActivityResult.
     */
    boolean isOwnClubs = true;

    private AsyncTask loadTask;
    String feedString = "";
    int type;
    String shareText = "";

    final void showEmptyView() {
        // The empty view is built at most once, because later calls find it already set, and only
        // for the user's own clubs, so another role's empty list shows no message.
        if (clubListView.getEmptyView() == null && isOwnClubs) {
            View emptyContainer = ErrorViewUtils.createEmptyView(
                    mLayoutInflater, R.drawable.page_null_icon_club,
                    getString(R.string.you_have_no_clubs));
            ((ViewGroup) clubListView.getParent()).addView(emptyContainer);
            clubListView.setEmptyView(emptyContainer);
            // The cast assumes the list's parent is a RelativeLayout, which gives the added child
            // RelativeLayout.LayoutParams; any other parent would throw ClassCastException here.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) emptyContainer
                    .getLayoutParams();
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            emptyContainer.setLayoutParams(lp);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_clubs);
        intent = getIntent();
        // Without an "id" extra ownerId is 0, which counts as another role unless the current
        // role's id is also 0.
        ownerId = getIntent().getLongExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        clubSendType = getIntent().getIntExtra("club_send_type", 0);
        feedString = getIntent().getStringExtra("feed_string");
        setNavigationTitle(getIntent().getStringExtra("extra_title"));
        interestName = getIntent().getStringExtra("interest_name");
        clubListView = (ListView) findViewById(R.id.listView);
        adapter = new ClubListAdapter(clubs, this);
        clubListView.setAdapter(adapter);
        clubListView.setOnItemClickListener(new MyClubItemClickListener(this));

        ((Button) findViewById(R.id.createClub)).setOnClickListener(this);
        if (ownerId != AppApplication.getCurrentUserRole(bindIid).getId()) {
            isOwnClubs = false;
            // Another role's clubs are fetched from the server with progress shown.
            loadClubs(true);
            findViewById(R.id.createClub).setVisibility(View.GONE);
        } else {
            // For the user's own clubs, type values 1 through 4 hide the create button; 0 and
            // every other value show it.
            if (type == 1 || type == 2 || type == 3 || type == 4) {
                findViewById(R.id.createClub).setVisibility(View.GONE);
            } else {
                findViewById(R.id.createClub).setVisibility(View.VISIBLE);
            }
            loadLocalClubs();
        }
        // Searching circles to join goes with creating one.
        findViewById(R.id.search_club_v).setVisibility(findViewById(R.id.createClub).getVisibility());
        findViewById(R.id.search_club_v).setOnClickListener(this);
    }

    /**
     * Shows a yes/no dialog titled with the conversation name, and the send type picks which
     * listener pair receives the choice. Cases 2 and 8 also read a string from the launch intent.
     * A null conversation, and any type other than 2 and 4 to 9, shows nothing.
     */
    final void showSendConfirm(MessageConversation conversation, int sendType) {
        if (conversation == null) {
            return;
        }
        TextButtonsDialog dialog;
        switch (sendType) {
            case 2:
                // Read from the launch intent when the dialog opens rather than from the
                // feedString field set in onCreate.
                final String text = intent.getStringExtra("feed_string");
                dialog = new TextButtonsDialog().show(this);
                dialog.setTitleText("确定发送给：" + conversation.getName());
                dialog.addTextButton("否", new MyClubDialogCancelListener(
                        this, dialog));
                dialog.addTextButton("是", new ShareFeedClickListener2(this,
                        dialog, text, conversation));
                break;
            case 4:
                dialog = new TextButtonsDialog().show(this);
                dialog.setTitleText("确定发送给：" + conversation.getName());
                dialog.addTextButton("否", new CancelShareTextListener(this,
                        dialog));
                dialog.addTextButton("是", new ShareTextClickListener(this,
                        dialog, conversation));
                break;
            case 5:
                dialog = new TextButtonsDialog().show(this);
                dialog.setTitleText("确定发送给：" + conversation.getName());
                dialog.addTextButton("否", new CancelShareImageListener(this,
                        dialog));
                dialog.addTextButton("是", new ShareImageClickListener(this,
                        dialog, conversation));
                break;
            case 6:
                dialog = new TextButtonsDialog().show(this);
                dialog.setTitleText("确定发送给：" + conversation.getName());
                dialog.addTextButton("否", new CancelShareVideoListener(this,
                        dialog));
                dialog.addTextButton("是", new ShareVideoClickListener(this,
                        dialog, conversation));
                break;
            case 7:
                dialog = new TextButtonsDialog().show(this);
                dialog.setTitleText("确定发送给：" + conversation.getName());
                dialog.addTextButton("否", new CancelShareOperateListener(this,
                        dialog));
                dialog.addTextButton("是", new ShareOperateClickListener(this,
                        dialog, conversation));
                break;
            case 8:
                // This local shadows the feedString field and holds the "card_obj" extra instead.
                final String feedString = intent.getStringExtra("card_obj");
                dialog = new TextButtonsDialog().show(this);
                dialog.setTitleText("确定发送给：" + conversation.getName());
                dialog.addTextButton("否", new CancelShareFeedListener(this,
                        dialog));
                dialog.addTextButton("是", new ShareCardClickListener(this,
                        dialog, feedString, conversation));
                break;
            case 9:
                dialog = new TextButtonsDialog().show(this);
                dialog.setTitleText("确定发送给：" + conversation.getName());
                dialog.addTextButton("否", new CancelClubSelectListener(this,
                        dialog));
                dialog.addTextButton("是", new ReturnConversationClickListener2(
                        this, dialog, conversation));
                break;
            default:
                break;
        }
    }

    /**
     * Storing the task in loadTask lets onDestroy cancel the load if the activity closes first.
     */
    private void loadLocalClubs() {
        CommonUtils.executeAsyncTask(loadTask = new LoadClubsTask(this));
    }

    /**
     * Asks for up to 100 clubs of ownerId, starting from query timestamp 0 with the home-page flag
     * set. Results go to RolesClubListener and failures to RolesClubErrorListener; isShowProgress
     * is passed through to executeRequest.
     */
    void loadClubs(final boolean isShowProgress) {
        RolesClubListRequest rolesClubListRequest = new RolesClubListRequest(
                AppApplication.getAccessToken());
        rolesClubListRequest.setIsHomePage(true);
        rolesClubListRequest.setNumber(100);
        rolesClubListRequest.setRid(ownerId);
        rolesClubListRequest.setQueryTimestamp(0L);
        executeRequest(
                new RolesClubListCall(rolesClubListRequest,
                        new RolesClubListener(this, this), new RolesClubErrorListener(this, this)),
                isShowProgress);
    }

    /**
     * Asks whether to send this club's card into the current chat; "是" hands the club to
     * ReturnClubClickListener, and "否" goes to CancelClubCardListener.
     */
    public void showShareDialog(final LocalClub club) {
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setTitleText("确定发送" + club.getClubName() + "的名片到当前聊天？");
        dialog.addTextButton("否", new CancelClubCardListener(this, dialog));
        dialog.addTextButton("是", new ReturnClubClickListener(this, dialog,
                club));
    }

    /**
     * The verify request carries only the access token; CreateClubVerifyListener gets the result
     * and MyResponseErrorListener handles failures.
     */
    public void requestClubs() {
        UsersCreateClubVerifyRequest usersCreateClubVerifyRequest = new UsersCreateClubVerifyRequest(
                AppApplication.getAccessToken());
        executeRequest(new UsersCreateClubVerifyCall(
                usersCreateClubVerifyRequest,
                new CreateClubVerifyListener(this, this),
                new MyResponseErrorListener(this)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code that returns RESULT_OK refreshes the user's own clubs from the server
        // without progress; for another role's list nothing reloads.
        if (resultCode == RESULT_OK && isOwnClubs) {
            loadClubs(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.createClub:
                // While shareText is non-empty, tapping create only shows it as a toast and sends
                // no verify request.
                if (!TextUtils.isEmpty(shareText)) {
                    CommonUtils
                            .showToast(getApplicationContext(), shareText);
                } else {
                    requestClubs();
                }
                break;
            case R.id.search_club_v:
                startActivity(new Intent(this, SearchClubActivity.class));
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (loadTask != null) {
            // cancel(true) may interrupt a running task, and a cancelled AsyncTask does not reach
            // onPostExecute, so no results land on a destroyed activity.
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

}
