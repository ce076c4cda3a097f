package com.zenvolio.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvolio.app.adapter.ContactAdapter2;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.MessageBody;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.database.manager.ContactDbManager;
import com.zenvolio.app.database.manager.ContactListener;
import com.zenvolio.app.service.MessageService;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's friends, grouped by the first letter of their nicknames, with a letter bar and a
 * nickname search. The mode says what a tap does: 0 browses (the contacts tab: new friends, group
 * chats and circles first), 1 picks one contact or circle for a card, 3 picks contacts only, and
 * the send modes of SelectContactSendActivity (2 and 4 to 9) pick contacts to send the shared item
 * to, one contact directly or several through a new group chat.
 */
public class ContactsListFragment extends BaseFragment implements ContactListener {

    /** Fixed rows of the list: new friends, group chats and the user's circles. */
    static final long ID_NEW_FRIENDS = -2L;
    static final long ID_GROUP_CHATS = -3L;
    static final long ID_MY_CLUBS = -4L;

    int mode;
    boolean multiSelectMode;

    final String[] groupTitles = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    final Map<String, ArrayList<Contact>> contactGroups = new HashMap<>();
    final Map<String, Contact> contactsByName = new HashMap<>();
    /** The fixed rows followed by the contacts in letter order: what the main list shows. */
    final List<Contact> contactsWithHeader = new ArrayList<>();
    /** Contacts matching the search; the search list reads it under both names. */
    final List<Contact> searchResults = new ArrayList<>();
    final List<Contact> contacts = searchResults;
    final List<Contact> selectedContacts = new ArrayList<>();

    ContactAdapter2 adapter;
    ContactSearchAdapter searchAdapter;
    ContactsHandler2 handler = new ContactsHandler2(this);

    ListView listView;
    View contactsPanel;
    View browsePanel;
    View searchPanel;
    ListView searchResultList;
    TextView searchResultHeader;
    EditText searchBox;
    TextView searchHint;
    EditText searchInput;
    TextView touchOverlay;
    HorizontalScrollView scrollView;
    private LinearLayout selectedLayout;
    private TextView confirmButton;
    private View letterBar;

    int lastFirstVisibleItem;
    boolean scrollingDown;
    /** False while a dialog is open; a contacts update then only sets reloadPending. */
    boolean reloadAllowed;
    boolean reloadPending;
    private ContactsUpdateReceiver receiver;

    public void setContactType(int type) {
        mode = type;
        multiSelectMode = type >= 2;
        if (adapter != null) {
            buildList();
        }
        if (confirmButton != null) {
            updateContactList(selectedContacts);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = this.inflater.inflate(R.layout.fragment_contacts_list, container, false);
        contactsPanel = rootView.findViewById(R.id.contacts_view);
        browsePanel = rootView.findViewById(R.id.llLetter);
        letterBar = rootView.findViewById(R.id.side_letter_bar);
        touchOverlay = (TextView) rootView.findViewById(R.id.tv_letter_overlay);
        searchPanel = rootView.findViewById(R.id.search_v);
        searchInput = (EditText) rootView.findViewById(R.id.input_et);
        searchResultHeader = (TextView) rootView.findViewById(R.id.search_title);
        searchResultList = (ListView) rootView.findViewById(R.id.search_list);
        scrollView = (HorizontalScrollView) rootView.findViewById(R.id.horizontalScrollView);
        selectedLayout = (LinearLayout) rootView.findViewById(R.id.llSelectedContacts);
        confirmButton = (TextView) rootView.findViewById(R.id.btnConfirm);
        listView = (ListView) rootView.findViewById(R.id.listView);

        View header = this.inflater.inflate(R.layout.header_contacts_search, listView, false);
        searchBox = (EditText) header.findViewById(R.id.etSearch);
        searchHint = (TextView) header.findViewById(R.id.search_tv);
        searchBox.addTextChangedListener(new SearchBoxSyncTextWatcher(this));
        searchBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchHint.setVisibility(View.GONE);
                searchBox.setCursorVisible(true);
            }
        });
        listView.addHeaderView(header);
        adapter = new ContactAdapter2(this, this.inflater, contactsWithHeader, false, 0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ContactsTabItemClickListener(this));
        listView.setOnItemLongClickListener(new ContactLongClickListener(this));
        listView.setOnScrollListener(new ListScrollStateListener(this));

        searchAdapter = new ContactSearchAdapter(this, this);
        searchResultList.setAdapter(searchAdapter);
        searchResultList.setOnItemClickListener(new ContactItemClickListener(this));
        searchResultList.setOnItemLongClickListener(new ContactLongClickListener2(this));
        searchInput.addTextChangedListener(new SearchFilterTextWatcher(this));
        searchPanel.setOnTouchListener(new ConsumeTouchListener(this));
        letterBar.setOnTouchListener(new ContactsListTouchListener(this));
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSendDialog();
            }
        });
        setContactType(mode);

        receiver = new ContactsUpdateReceiver(this);
        IntentFilter filter = new IntentFilter("com.zenvolio.app.contactsupdate");
        filter.addAction("com.zenvolio.app.toast");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, filter);
        ContactDbManager.getInstance().addListener(this);
        loadContacts(false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The new friends row shows the unread request count, which may have changed meanwhile.
        handler.post(new ContactsRefreshRunnable(this));
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
        ContactDbManager.getInstance().removeListener(this);
        super.onDestroyView();
    }

    /**
     * Reads the contacts of the current role from the database; refresh also clears the
     * selection once they are shown.
     */
    void loadContacts(boolean refresh) {
        reloadAllowed = false;
        CommonUtils.executeAsyncTask(new LoadContactsTask(this, refresh), new Object[0]);
    }

    /**
     * Loads the contacts again, which also drops the selection; run after a send or a group
     * chat was made.
     */
    void reloadContacts() {
        reloadPending = false;
        loadContacts(true);
    }

    /**
     * A friend was added, changed or removed in the database (a request accepted here or by the
     * other side): the list is loaded again on the main thread, or after an open dialog closes.
     */
    @Override
    public void onContactChanged(int type, Contact contact) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (reloadAllowed) {
                    reloadPending = false;
                    loadContacts(true);
                } else {
                    reloadPending = true;
                }
            }
        });
    }

    /** A dialog closed: an update that came meanwhile is loaded now. */
    void onDialogButtonClicked() {
        reloadAllowed = true;
        if (reloadPending) {
            reloadContacts();
        }
    }

    void onContactsLoaded() {
        buildList();
        reloadAllowed = true;
        if (reloadPending) {
            reloadContacts();
        }
    }

    void onContactsReloaded() {
        selectedContacts.clear();
        updateContactList(selectedContacts);
        onContactsLoaded();
    }

    /**
     * Rebuilds the main list: the fixed rows the mode offers, then each letter group in order.
     */
    private void buildList() {
        contactsWithHeader.clear();
        int adapterMode;
        if (mode == 0) {
            contactsWithHeader.add(fixedRow(ID_NEW_FRIENDS, getString(R.string.new_friends)));
            contactsWithHeader.add(fixedRow(ID_GROUP_CHATS, getString(R.string.group_chats)));
            contactsWithHeader.add(fixedRow(ID_MY_CLUBS, getString(R.string.my_circles)));
            adapterMode = 2;
        } else if (mode == 1) {
            contactsWithHeader.add(fixedRow(ID_MY_CLUBS, getString(R.string.my_circles)));
            adapterMode = 3;
        } else if (mode == 3) {
            adapterMode = 0;
        } else {
            contactsWithHeader.add(fixedRow(ID_GROUP_CHATS, getString(R.string.group_chats)));
            contactsWithHeader.add(fixedRow(ID_MY_CLUBS, getString(R.string.my_circles)));
            adapterMode = 1;
        }
        for (String title : groupTitles) {
            ArrayList<Contact> group = contactGroups.get(title);
            if (group != null) {
                contactsWithHeader.addAll(group);
            }
        }
        adapter = new ContactAdapter2(this, inflater, contactsWithHeader, multiSelectMode, adapterMode);
        listView.setAdapter(adapter);
    }

    private Contact fixedRow(long id, String name) {
        Contact contact = new Contact();
        contact.setId(id);
        contact.setNickename(name);
        contact.setTitle("\u2191");
        contact.setIsChecked(2);
        return contact;
    }

    /** Toggles the contact in the selection of the send and pick modes. */
    void selectContact(Contact contact) {
        if (selectedContacts.contains(contact)) {
            contact.setIsChecked(2);
            selectedContacts.remove(contact);
        } else {
            contact.setIsChecked(1);
            selectedContacts.add(contact);
        }
        updateContactList(selectedContacts);
        handler.post(new ContactsRedrawRunnable(this));
        searchAdapter.notifyDataSetChanged();
    }

    void clearSelection() {
        for (Contact contact : selectedContacts) {
            contact.setIsChecked(2);
        }
        selectedContacts.clear();
        updateContactList(selectedContacts);
    }

    /**
     * Shows the selected contacts as names in the bottom bar, each removable by a tap, and the
     * count on the confirm button.
     */
    void updateContactList(List<Contact> list) {
        View bar = (View) scrollView.getParent();
        bar.setVisibility(mode >= 2 ? View.VISIBLE : View.GONE);
        selectedLayout.removeAllViews();
        for (Contact contact : list) {
            TextView nameView = new TextView(getActivity());
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            nameView.setGravity(Gravity.CENTER);
            nameView.setSingleLine(true);
            nameView.setText(contact.getNickename());
            nameView.setOnClickListener(new ContactRemoveClickListener(this, contact));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = ScreenUtils.dpToPx(5);
            params.gravity = Gravity.CENTER_VERTICAL;
            selectedLayout.addView(nameView, params);
        }
        confirmButton.setEnabled(!list.isEmpty());
        confirmButton.setText(list.isEmpty() ? getString(R.string.action_send)
                : getString(R.string.send_count, list.size()));
        scrollView.post(new ScrollToEndRunnable(this));
    }

    /**
     * A contact tapped in mode 1: asks whether to send the contact's card to the chat the picker
     * was opened from.
     */
    void openContact(Contact contact, MessageBody body, int type) {
        reloadAllowed = false;
        TextButtonsDialog dialog = new TextButtonsDialog().show(getActivity());
        dialog.setTitleText(getString(R.string.send_card_confirm, contact.getNickename()));
        dialog.addTextButton(getString(R.string.action_cancel), new ContactsDialogCancelListener(this, dialog));
        dialog.addTextButton(getString(R.string.action_send), new ReturnContactClickListener(this, dialog, type, contact));
    }

    /**
     * Asks whether to send the shared item to the selected contacts: to one contact in its own
     * chat, to several in a new group chat.
     */
    void showSendDialog() {
        if (selectedContacts.isEmpty()) {
            return;
        }
        reloadAllowed = false;
        boolean toGroup = selectedContacts.size() > 1;
        Contact contact = selectedContacts.get(0);
        TextButtonsDialog dialog = new TextButtonsDialog().show(getActivity());
        dialog.setTitleText(toGroup ? getString(R.string.send_to_group_confirm, selectedContacts.size())
                : getString(R.string.send_to_contact_confirm, contact.getNickename()));
        View.OnClickListener send;
        switch (mode) {
            case 2:
                send = new ContactSendClickListener(this, dialog, toGroup, contact);
                dialog.addTextButton(getString(R.string.action_cancel), new ContactsDialogCloseListener(this, dialog));
                break;
            case 4:
                send = new ReturnSelectedContactClickListener(this, dialog, toGroup, contact);
                dialog.addTextButton(getString(R.string.action_cancel), new ContactsDialogConfirmListener(this, dialog));
                break;
            case 5:
                send = new SendShareCardClickListener(this, dialog, toGroup, contact);
                dialog.addTextButton(getString(R.string.action_cancel), new ContactsDialogDismissListener(this, dialog));
                break;
            case 6:
                send = new SendImageClickListener(this, dialog, toGroup, contact);
                dialog.addTextButton(getString(R.string.action_cancel), new ContactsDialogExitListener(this, dialog));
                break;
            case 7:
                send = new SendTextClickListener(this, dialog, toGroup, contact);
                dialog.addTextButton(getString(R.string.action_cancel), new ContactsDialogHideListener(this, dialog));
                break;
            case 8:
                send = new ContactCardSendClickListener(this, dialog, toGroup, contact);
                dialog.addTextButton(getString(R.string.action_cancel), new ContactsDialogSkipListener(this, dialog));
                break;
            case 9:
                send = new SendVideoClickListener(this, dialog, toGroup, contact);
                dialog.addTextButton(getString(R.string.action_cancel), new ContactsDialogCancelListener(this, dialog));
                break;
            default:
                send = new RefreshAndDismissClickListener(this, dialog);
                dialog.addTextButton(getString(R.string.action_cancel), new RefreshDismissClickListener(this, dialog));
                break;
        }
        dialog.addTextButton(getString(R.string.action_send), send);
    }

    /**
     * Makes a group chat of the user and the selected contacts, then sends the body there or,
     * with returnResult, hands the new chat back to the caller.
     */
    void sendToGroupChat(MessageBody body, boolean returnResult) {
        List<Contact> members = new ArrayList<>(selectedContacts);
        Contact me = new Contact();
        me.setUserId(AppApplication.getLoginUserId());
        me.setId(AppApplication.getCurrentUserRole(activity.getBindIid()).getId());
        me.setImgPath(AppApplication.getCurrentUserRole(activity.getBindIid()).getImgPath());
        me.setNickename(AppApplication.getCurrentUserRole(activity.getBindIid()).getNickname());
        members.add(0, me);
        JSONObject sendInfo = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            for (Contact c : members) {
                JSONObject member = new JSONObject();
                member.put("uid", c.getUserId());
                member.put("rid", c.getId());
                member.put("nick_name", c.getNickename());
                member.put("avatar", c.getImgPath());
                array.put(member);
            }
            sendInfo.put("members", array);
            sendInfo.put("iid", activity.getBindIid());
            sendInfo.put("uid", AppApplication.getLoginUserId().longValue());
            sendInfo.put("rid", me.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.showProgress();
        MessageService.createGroupChannel(sendInfo, new CreateGroupResultHandler(this, members, returnResult, body));
    }

    /** Long press on a search result in the contacts tab: offers to delete the friend. */
    void onContactLongClick(Contact contact) {
        showDeleteDialog(contact);
    }

    void showDeleteDialog(Contact contact) {
        // The fixed rows are no friends.
        if (contact.getId() < 0) {
            return;
        }
        TextButtonsDialog dialog = new TextButtonsDialog().show(getActivity());
        dialog.setTitleText(getString(R.string.delete_friend_confirm, contact.getNickename()));
        dialog.addTextButton(getString(R.string.action_cancel), new DialogDismissClickListener(this, dialog));
        dialog.addTextButton(getString(R.string.action_delete), new FriendDeleteClickListener(this, dialog, contact));
    }

    /**
     * A touch on the letter bar: shows the letter under the finger and scrolls the list to the
     * first contact of that letter.
     */
    void handleTouch(MotionEvent event) {
        int height = letterBar.getHeight();
        if (height <= 0) {
            return;
        }
        int index = (int) (event.getY() / height * groupTitles.length);
        index = Math.max(0, Math.min(groupTitles.length - 1, index));
        String title = groupTitles[index];
        touchOverlay.setText(title);
        for (int i = 0; i < contactsWithHeader.size(); i++) {
            if (title.equals(contactsWithHeader.get(i).getTitle())) {
                listView.setSelection(i + listView.getHeaderViewsCount());
                return;
            }
        }
    }

    /** A circle picked in mode 1 goes back to the caller with type 2. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1007) {
            Intent intent = new Intent();
            intent.putExtra("type", 2);
            intent.putExtra("club", data.getStringExtra("club"));
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            // The group chat and circle pickers have sent the item already.
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
    }
}
