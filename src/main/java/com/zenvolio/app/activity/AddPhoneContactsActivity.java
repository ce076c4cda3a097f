package com.zenvolio.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.garvarel.api.request.UsersContactsListCall;
import com.garvarel.api.request.UsersContactsListRequest;
import com.garvarel.api.request.UsersContactsUploadCall;
import com.garvarel.api.request.UsersContactsUploadRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.LocalUserContacts;
import com.zenvolio.app.database.bean.PhoneContact;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that matches the phone's address book against app users; friendList backs the adapter and
 * selectedIndex marks the row opened for a friend request.
 */
public class AddPhoneContactsActivity extends NavigationBarActivity {
    private ListView listView;
    private AsyncTask loadTask;
    ArrayList<LocalUserContacts> localContacts = new ArrayList<>();
    ArrayList<LocalUserContacts> friendList = new ArrayList<>();
    BaseAdapter contactAdapter = new ContactsAdapter(this);

    View clearButton;
    View searchTv;
    AutoCompleteTextView searchInput;

    int selectedIndex;


    /**
     * Asks the server for the contact match list for this account and device; the results arrive
     * through ContactsResponseListener.
     */
    final void syncContacts() {
        UsersContactsListRequest request = new UsersContactsListRequest(AppApplication.getAccessToken());
        TelephonyManager tm = (TelephonyManager) getSystemService (Context.TELEPHONY_SERVICE);
        request.setImei(tm.getDeviceId());
        executeRequest(new UsersContactsListCall(request, new ContactsResponseListener(this, this), new ContactsErrorListener(this, this)), false);
    }

    /**
     * Each phone number and name is followed by a comma, so both strings end with a trailing comma
     * and the two lists line up by position. An empty list sends two empty strings.
     */
    final void uploadContacts(List<PhoneContact> perfectContactsAllList) {
        UsersContactsUploadRequest request = new UsersContactsUploadRequest(AppApplication.getAccessToken());
        TelephonyManager tm = (TelephonyManager) getSystemService (Context.TELEPHONY_SERVICE);
        request.setImei(tm.getDeviceId());
        String mobiles = "";
        String names ="";
        for (PhoneContact mContact : perfectContactsAllList) {

            // The number is trimmed, and commas inside the name are replaced by spaces so the name
            // list stays lined up with the number list.
            mobiles += mContact.getPhoneNum().trim()+",";
            names += String.valueOf(mContact.getName()).replace(",", " ")+",";
        }
        request.setContactsNames(names);
        request.setMobiles(mobiles);
        executeRequest(new UsersContactsUploadCall(request, new AddContactsUploadListener(this,this), new AddPhoneContactsErrorListener(this, this)), false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. selectedIndex must still point into friendList
        // when the result comes back.
        if (resultCode == RESULT_OK) {
            int type;
            switch (requestCode) {
                case 101:
                    type = data.getIntExtra("type", 0);
                    // For request 101, type 1 marks the contact as a friend and type 2 marks it as
                    // waiting. Any other type, including a missing extra (0), changes nothing.
                    if (type == 1) {
                        friendList.get(selectedIndex).setIsFriend(true);
                        contactAdapter.notifyDataSetChanged();
                    } else if (type == 2) {
                        friendList.get(selectedIndex).isWait = true;
                        contactAdapter.notifyDataSetChanged();
                    }
                    break;

                // Request 100 always marks the selected contact as waiting.
                case 100:
                    friendList.get(selectedIndex).isWait = true;
                    contactAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.clear_iv) {
            searchInput.setText("");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_phone_contacts);
        setNavigationTitle("添加手机联系人");

        listView = (ListView) findViewById(R.id.listViewAddPhone);
        View empty = ErrorViewUtils.createErrorView(mLayoutInflater, R.drawable.page_null_icon_find, "手机通讯录中的朋友没有加入当前App，去邀请他加入吧", new AddContactsClickListener(this), "邀请");
        ((ViewGroup) listView.getParent()).addView(empty);
        listView.setEmptyView(empty);

        clearButton = findViewById(R.id.clear_iv);
        clearButton.setOnClickListener(this);

        searchTv = findViewById(R.id.insert_search_tv);
        searchInput = (AutoCompleteTextView) findViewById(R.id.insert_search_at);
        searchInput.setOnClickListener(new AddContactsClickListener2(this));
        searchInput.addTextChangedListener(new ContactsSearchWatcher(this));

        listView.setAdapter(contactAdapter);
        listView.setOnItemClickListener(new AddPhoneContactsItemClickListener(this));
        showProgress();
        // The server list is fetched directly only when contacts have been read before and the
        // same user is still logged in. Otherwise the address book is read again in the background
        // first.
        if (!PreferenceUtil.getBoolean("read_contact_first", true)
                && AppApplication.getLoginUserId().longValue() == PreferenceUtil.getLong("last_uid", 0L)) {
            syncContacts();
        } else {
            loadTask = new LoadContactsTask(this);
            CommonUtils.executeAsyncTask(loadTask, new Object[0]);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels the contact-reading task so it cannot update this screen after it is destroyed.
        if(loadTask != null)
            loadTask.cancel(true);
        super.onDestroy();
    }
}
