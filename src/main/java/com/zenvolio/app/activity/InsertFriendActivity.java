/*
 * Runs the add-friend screen. It routes taps on its entry views to other activities and runs a
 * nickname search from the input box. The results go into a list backed by an adapter. The input's
 * click listener and text watcher drive the search. searchFriends sends one server request,
 * limited to the current role's interest, and skips the request when nothing would change. Back
 * acts in two steps: it first leaves search mode (list hidden, next view shown, input cleared) and
 * only then closes the screen. openPhoneContacts sets the boolean returned under "new_friend" as
 * the activity result.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.RolesNicknameSearchRequest;
import com.garvarel.api.request.RolesNicknameSearchCall;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

public class InsertFriendActivity extends NavigationBarActivity {

    /**
     * Seeded in onCreate from the launching intent's "new_friend" extra (false when absent);
     * returnNewFriendResult reports its current value.
     */
    private boolean newFriend;
    View nextView;
    View clearView;
    View insertSearchView;
    View friendsListContainer;
    AutoCompleteTextView searchInput;
    TextView searchResultView;

    List<UserRole> friends = new ArrayList<UserRole>();
    /**
     * Last keyword sent to the server; searchFriends compares against it to skip repeated
     * requests.
     */
    private String lastQuery = "";
    boolean enabled = true;
    boolean searchFlag;
    String keyword;

    Handler handler = new Handler();
    /**
     * Built during construction with this activity; onCreate attaches it to the friends list.
     */
    BaseAdapter friendAdapter = new InsertFriendRoleAdapter(InsertFriendActivity.this);

    private void openPhoneContacts() {
        // Cleared before the result is set, so whoever started this screen receives
        // new_friend=false once it finishes.
        newFriend = false;
        returnNewFriendResult();
        Intent intent = new Intent(this, AddPhoneContactsActivity.class);
        startActivity(intent);
    }

    private void returnNewFriendResult() {
        Intent data = new Intent();
        data.putExtra("new_friend", newFriend);
        // The result is only delivered to the caller when this activity finishes, not at this
        // call.
        setResult(RESULT_OK, data);
    }

    public void searchFriends(String kw) {
        // A request is skipped only when the keyword equals lastQuery and the list is already
        // visible. Example: "ab" typed again while results show does nothing, but after back hides
        // the list the same "ab" fetches again. kw must not be null.
        if (!kw.equals(lastQuery) || friendsListContainer.getVisibility() != View.VISIBLE) {
            // Updated before the request goes out, so an identical follow-up is suppressed even if
            // this request fails, as long as the list stays visible.
            lastQuery = kw;
            RolesNicknameSearchRequest searchRequest = new RolesNicknameSearchRequest(AppApplication.getAccessToken());
            // Only one page is fetched: page 0 with up to 60 roles.
            searchRequest.setPageSize(60);
            searchRequest.setPageNo(0);
            searchRequest.setNickname(kw);
            searchRequest.setInterestId(AppApplication.getCurrentUserRole(bindIid).getInterestId());
            // Success and failure are handled by the listener helpers, which receive this
            // activity.
            executeRequest(new RolesNicknameSearchCall(searchRequest, new RolesNicknameSearchListener(this, this),
                    new InsertFriendErrorListener(this, this)));
        }
    }

    @Override
    public void onBackPressed() {
        // nextView being GONE marks search mode. Back then restores the normal layout instead of
        // closing, and only a back press with nextView visible finishes the activity.
        if (nextView.getVisibility() == View.GONE) {
            nextView.setVisibility(View.VISIBLE);
            friendsListContainer.setVisibility(View.GONE);
            searchInput.setText("");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leida_add_friend:
                //雷达加好友
                Intent intent = new Intent(this, LeidaActivity.class);
                startActivity(intent);
                break;

            case R.id.add_phone_contacts:
                openPhoneContacts();
                break;

            case R.id.clear_iv:
                // setText also fires the InsertFriendSearchWatcher added in onCreate.
                searchInput.setText("");
                break;

            case R.id.contacts_invite_v://联系人邀请
                intent = new Intent(this, InvPhoneContactActivity.class);
                startActivity(intent);
                break;

            case R.id.phone_invite_v://手机号码邀请
                intent = new Intent(this, InviteByPhoneActivity.class);
                startActivity(intent);
                break;

            default:
                // Ids not handled here, including search_result_tv, go to the navigation-bar base
                // class.
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_find_friend);
        setNavigationTitle(getString(R.string.add_friend));

        View v = findViewById(R.id.leida_add_friend);

        // Read before any listener can call returnNewFriendResult, so the result reflects the
        // caller's value until openPhoneContacts clears it.
        newFriend = getIntent().getBooleanExtra("new_friend", false);

        v.setOnClickListener(this);

        clearView = findViewById(R.id.clear_iv);
        clearView.setOnClickListener(this);
        insertSearchView = findViewById(R.id.insert_search_tv);

        searchResultView = (TextView) findViewById(R.id.search_result_tv);
        searchResultView.setOnClickListener(this);

        friendsListContainer = findViewById(R.id.list_v);

        nextView = findViewById(R.id.next_view);

        ListView friendsListView = (ListView) findViewById(R.id.friends_list);

        friendsListView.setOnItemClickListener(new InsertFriendItemClickListener(this));
        searchInput = (AutoCompleteTextView) findViewById(R.id.insert_search_at);

        searchInput.setOnClickListener(new InsertFriendSearchOpenListener(this));

        View addPhoneContacts = findViewById(R.id.add_phone_contacts);
        addPhoneContacts.setOnClickListener(this);

        //联系人邀请
        View contactsInviteView = findViewById(R.id.contacts_invite_v);
        contactsInviteView.setOnClickListener(this);
        //手机号码邀请
        View phoneInviteView = findViewById(R.id.phone_invite_v);
        phoneInviteView.setOnClickListener(this);

        // Text changes in the input reach the watcher, which has this activity for running
        // searches.
        searchInput.addTextChangedListener(new InsertFriendSearchWatcher(this));

        friendsListView.setAdapter(friendAdapter);
    }

}
