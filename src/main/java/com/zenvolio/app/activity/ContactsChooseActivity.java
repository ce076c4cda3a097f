/*
 * Lets the user pick contacts from an alphabetically sectioned, searchable list, then acts on the
 * selection according to mode, which comes from the "from" extra. Mode 1 creates a group chat.
 * Mode 2 adds members to an existing channel. Modes 3 and 6 return the selection to the caller.
 * Mode 4 opens a chat for one pick and creates a group for more. Mode 5 sends a club invite.
 * onCreate reads the mode-specific extras and maxCount, then runs initViews, bindListeners and
 * initSections in that order; the last of these starts the background contact load that onDestroy
 * cancels. Picks collect in selected, and refreshSelected redraws the chip row and the confirm
 * button from a given list.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvarel.api.request.ClubMemberInviteParams;
import com.garvarel.api.request.ClubMemberInviteRequest;
import com.zenvolio.app.adapter.ContactAdapter2;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.bean.GroupChatMember;
import com.zenvolio.app.database.bean.Contact;
import com.zenvolio.app.service.MessageService;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ErrorViewUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app880.R;
import com.zenvolio.emojilibrary.EmojiconTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactsChooseActivity extends NavigationBarActivity
{

	/**
	 * Ids split from the "CLOUD_FILE_VISIBLE" extra; set only in mode 6.
	 */
	String[] visibleIds;
	private long clubCid;
	/**
	 * Club ids from the "club_id" extra; replaced only in mode 5.
	 */
	ArrayList<Long> clubIds = new ArrayList<Long>();
    /**
     * Current channel members from the "list" extra in mode 2; their count lowers maxCount.
     */
    public List<GroupChatMember> members;
    private String channelId;
	boolean multiSelect;
	ContactAdapter2 adapter;
	/**
	 * Contacts from the "list" extra in mode 3.
	 */
	public List<Contact> preselected = new ArrayList<Contact>();
	/**
	 * The current picks; every confirm action reads this list.
	 */
	List<Contact> selected = new ArrayList<Contact>();
	List<Contact> allContacts = new ArrayList<Contact>();
	List<Contact> filtered = new ArrayList<Contact>();
	ListView sectionList;
	/**
	 * Holds one list for each entry of sectionLetters, created in initSections.
	 */
	HashMap<String,ArrayList<Contact>> sectionMap = new HashMap<String, ArrayList<Contact>>();
	/**
	 * Has 28 entries, but the letter bar is split into 27 slots that map to indices 1 to 27, so a
	 * touch never selects "*".
	 */
	String[] sectionLetters = { "*", "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
			"V", "W", "X", "Y", "Z", "#" };
	private View letterBar;
	TextView toastText;
	private LinearLayout selectedLayout;
	HorizontalScrollView scrollView;
	Button confirmButton;
	/**
	 * Contact from the "obj" extra in mode 1; createGroupChat puts it first in the member list.
	 */
	Contact presetContact;
	/**
	 * Selection limit, set per mode in onCreate.
	 */
	int maxCount;

	AutoCompleteTextView searchInput;
	TextView searchTv;
	ImageView clearButton;

	/**
	 * onCreate overwrites this from the "from" extra with a default of 0; with 0, no mode-specific
	 * extras are read and the confirm switch does nothing.
	 */
	public int mode = 1;

	private AsyncTask loadTask;
	Handler handler = new ContactsChooseHandler(this);

	AdapterView.OnItemClickListener itemClickListener = new ContactsItemClickListener(this);

	/**
	 * 邀请用户
	 */
	private void inviteMembers() {
		// Sends the club invite for clubCid on behalf of the current role; unlike the other
		// confirm modes, onClick does not disable the confirm button first.
		ClubMemberInviteParams params = new ClubMemberInviteParams(AppApplication.getAccessToken());
		params.setCid(clubCid);
		params.setRid(AppApplication.getCurrentUserRole(bindIid).getId());
		String sb = "";
		// Joins the ids with a trailing comma: picks with ids 5 and 9 give "5,9,".
		for (Contact contact : selected) {
			sb += contact.getId() + ",";
		}
		params.setToRidString(sb);
		ClubMemberInviteRequest request = new ClubMemberInviteRequest(params,
				new ClubInviteResponseListener(this, this),
				new ClubInviteErrorListener(this, this));
		executeRequest(request);
	}

	/**
	 * Returns the position of the first contact whose title equals the letter, or -1 when that
	 * section has no contacts.
	 */
	private int indexOfTitle(String title) {
		for (Contact c : allContacts)
		{
			if (title.equals(c.getTitle()))
			{
				return allContacts.indexOf(c);
			}
		}
		return -1;
	}

	private void finishWithResult() {
		// Re-enabled here because onClick disabled it just before calling this.
		confirmButton.setEnabled(true);
		Intent result = new Intent();
		result.putExtra("list", (ArrayList<Contact>) selected);
		// The result code is 101, not RESULT_OK, and the picks go under "list".
		setResult(101, result);
		finish();
	}

	/**
	 * Adds only the picked contacts to channelId, without the current user; nothing is sent when
	 * the selection is empty.
	 */
	private void addMembers() {
        List<Contact> fcStartUserList = selected;
        if (fcStartUserList.size() > 0) {
            JSONObject sendInfo = new JSONObject();
            JSONArray members = new JSONArray();
            // If any put throws, the error is logged and neither the progress view nor the request
            // follows.
            try {
                sendInfo.put("cid", channelId);
                for (int i = 0; i < fcStartUserList.size(); i++) {
                    Contact c = fcStartUserList.get(i);
                    JSONObject member = new JSONObject();
                    member.put("uid", c.getUserId());
                    member.put("rid", c.getId());
                    member.put("nick_name", c.getNickename());
                    member.put("avatar", c.getImgPath());
                    members.put(member);
                }
                sendInfo.put("members", members);
                sendInfo.put("iid", bindIid);
                sendInfo.put("uid", AppApplication.getLoginUserId().longValue());
                sendInfo.put("rid", AppApplication.getCurrentUserRole(bindIid).getId());
                showProgress();
                MessageService.addMembers(sendInfo, new GroupMembersAddDataHandler(this));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
	}

	
    private void createGroupChat() {
        // Works on a copy so that adding the current user and the preset contact leaves selected
        // unchanged.
        List<Contact> fcStartUserList = new ArrayList<Contact>(this.selected);
        if (fcStartUserList.size() > 0) {
            JSONObject sendInfo = new JSONObject();
            try {
                Contact me = new Contact();
                me.setUserId(AppApplication.getLoginUserId());
                me.setId(AppApplication.getCurrentUserRole(bindIid).getId());
                me.setImgPath(AppApplication.getCurrentUserRole(bindIid).getImgPath());
                me.setNickename(AppApplication.getCurrentUserRole(bindIid).getNickname());
                // Insert order matters: the user goes to index 0, then presetContact, if set,
                // takes index 0, so picks [A, B] with preset P give [P, me, A, B].
                fcStartUserList.add(0, me);
                if (presetContact != null) {
                    fcStartUserList.add(0, presetContact);
                }
                JSONArray members = new JSONArray();
                for (int i = 0; i < fcStartUserList.size(); i++) {
                    Contact c = fcStartUserList.get(i);
                    JSONObject member = new JSONObject();
                    member.put("uid", c.getUserId());
                    member.put("rid", c.getId());
                    member.put("nick_name", c.getNickename());
                    member.put("avatar", c.getImgPath());
                    members.put(member);
                }
                sendInfo.put("members", members);
                sendInfo.put("iid", bindIid);
                sendInfo.put("uid", AppApplication.getLoginUserId().longValue());
                sendInfo.put("rid", AppApplication.getCurrentUserRole(bindIid).getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            showProgress();
            // The handler receives the full member list, including the user and the preset
            // contact.
            MessageService.createGroupChannel(sendInfo, new GroupCreateDataHandler(this, fcStartUserList));
        }
    }

	public void clearSearch() {
		// Has the same effect as tapping the clear button.
		searchInput.setText("");
	}

	public void onLetterBarTouch(MotionEvent event) {
        int totalHeight = letterBar.getHeight();
        // Splits the bar height into 27 equal slots. A 540 px bar gives 20 px slots, so a touch at
        // y = 45 gives slot 2 and sectionLetters[3], "C". A small negative y also truncates to
        // slot 0, which is "A".
        float p = (float) totalHeight / 27;
        int section = (int) (event.getY() / p);
        // touches dragged below the bar must not index past the last letter
        if (section >= 0 && section + 1 < sectionLetters.length) {
            toastText.setText(sectionLetters[section + 1]);
            int i = indexOfTitle(sectionLetters[section + 1] + "");
            // A letter with no contacts still shows in the toast but leaves the list where it is.
            if (i != -1) {
                sectionList.setSelection(i);
            }
        }
    }

	public void refreshSelected(final List<Contact> list) {
		// The button is enabled only for a non-empty list, except in modes 3 and 6, where an empty
		// choice can still be confirmed.
		if(list.size() <= 0) {
			confirmButton.setEnabled(false);
		} else {
			confirmButton.setEnabled(true);
		}
		confirmButton.setText("确定 ( " + list.size() +" )");
		if(mode == 3) {
			confirmButton.setEnabled(true);
		}
		if(mode == 6) {
			confirmButton.setEnabled(true);
		}
		// The chip row is rebuilt from scratch on each call, and each chip gets a
		// ContactRemoveListener for its contact.
		selectedLayout.removeAllViews();
		for(int i = 0;i < list.size(); i++) {
			final Contact contact = list.get(i);
			EmojiconTextView userView = new EmojiconTextView(getApplicationContext());
			userView.setTextColor(getResources().getColor(R.color.white));
			userView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.new_text_size_small));
			userView.setGravity(Gravity.CENTER);
			userView.setSingleLine(true);
			userView.setOnClickListener(new ContactRemoveListener(this, contact));
			int padding = ScreenUtils.dpToPx(3);
			userView.setPadding(padding,padding,padding,padding);
			userView.setText(contact.getNickename());
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.CENTER_VERTICAL;
			layoutParams.leftMargin = ScreenUtils.dpToPx(5);
			selectedLayout.addView(userView,layoutParams);
		}
		// Scrolls to the end now, using the screen width as the offset, and again through a
		// runnable posted 5 ms later.
		scrollView.scrollTo(ScreenUtils.getScreenSize(this)[0],0);
		new Handler().postDelayed(new ScrollToEndRunnable(this), 5);
	}

    protected void initViews() {
        letterBar = findViewById(R.id.llLetter);
        toastText = (TextView) findViewById(R.id.toast_tv);
        sectionList = (ListView) findViewById(R.id.section_list_view);
        searchTv = (TextView) findViewById(R.id.club_search_tv);
        clearButton = (ImageView) findViewById(R.id.clear_iv);
        // The empty view is added as a sibling of the list; its RelativeLayout params exist only
        // after addView, so the centering rule is added afterwards.
        final View emptyView = ErrorViewUtils.createEmptyView(mLayoutInflater, R.drawable.page_null_icon_find,"你还没有添加任何好友");
        ((RelativeLayout) sectionList.getParent()).addView(emptyView);
        sectionList.setEmptyView(emptyView);
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emptyView.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        emptyView.setLayoutParams(params);

        selectedLayout = (LinearLayout) findViewById(R.id.llSelectedContacts);
        scrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
        confirmButton = (Button) findViewById(R.id.btnConfirm);
        // Starts disabled because nothing is picked yet, except in mode 6; mode must already be
        // set, which is why onCreate reads it before calling this method.
        confirmButton.setEnabled(false);
        if (mode == 6) {
            confirmButton.setEnabled(true);
        }
        // The tap goes to this activity's onClick, which handles both the clear id and the confirm
        // id.
        clearButton.setOnClickListener(this);

        searchInput = (AutoCompleteTextView) findViewById(R.id.club_search_at);
        searchInput.setOnTouchListener(new ContactsSearchTouchListener(this));
        searchInput.addTextChangedListener(new ContactSearchWatcher(this, emptyView));
    }

    protected void bindListeners() {
        confirmButton.setOnClickListener(this);
        letterBar.setOnTouchListener(new ContactsIndexTouchListener(this));
    }

    public void loadContacts() {
        loadTask = new ContactsLoadTask(this);
        CommonUtils.executeAsyncTask(loadTask, new Object[0]);
    }

    /**
     * Every letter gets an empty list before the load task starts.
     */
    protected void initSections() {
        for (int i = 0; i < sectionLetters.length; i++) {
            ArrayList<Contact> list = new ArrayList<Contact>();
            sectionMap.put(sectionLetters[i], list);
        }
        loadContacts();
    }

    @Override
    public void onClick(View view) {
        // super.onClick runs first, for every view.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btnConfirm:
                switch (mode) {
                    case 1:
                        confirmButton.setEnabled(false);
                        createGroupChat();
                        break;
                    case 2:
                        confirmButton.setEnabled(false);
                        addMembers();
                        break;
                    case 3:
                        confirmButton.setEnabled(false);
                        finishWithResult();
                        break;
                    case 4:
                        confirmButton.setEnabled(false);
                        // One pick opens a one-to-one chat with that contact; zero or several
                        // picks go to createGroupChat.
                        if (selected.size() == 1) {
                            Intent intent = new Intent(ContactsChooseActivity.this, ChatActivity.class);
                            intent.putExtra("from", 1);
                            intent.putExtra("contact", selected.get(0));
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            finish();
                        } else {
                            createGroupChat();
                        }
                        break;
                    case 5:
                        inviteMembers();
                        break;
                    case 6: {
                        Intent data = new Intent();
                        // Returns the picked ids as a comma-joined string with a trailing comma,
                        // under the same extra key the caller passed in.
                        String visibleList = "";
                        for (Contact contact : selected) {
                            visibleList += contact.getId() + ",";
                        }
                        data.putExtra("CLOUD_FILE_VISIBLE", visibleList);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                    break;
                }
                break;
            case R.id.clear_iv:
                searchInput.setText("");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_contacts);
        setNavigationTitle(getString(R.string.choose_contacts));
        Intent intent = getIntent();
        mode = intent.getIntExtra("from", 0);
        switch (mode) {
            case 1:
                presetContact = (Contact) intent.getSerializableExtra("obj");
                // The limit of 148 leaves room for the current user and the preset contact that
                // createGroupChat adds, giving at most 150 members.
                maxCount = 148;
                break;
            case 2:
                channelId = intent.getStringExtra("channel_id");
                members = (List<GroupChatMember>) intent.getSerializableExtra("list");
                // Keeps the channel at no more than 150 after adding; a channel of 30 members
                // allows 120 picks.
                maxCount = 150 - members.size();
                break;
            case 3:
                preselected = (List<Contact>) intent.getSerializableExtra("list");
                maxCount = 10;
                break;
            case 4:
                maxCount = 150;
                break;
            case 5:
                clubIds = (ArrayList<Long>) intent.getSerializableExtra("club_id");
                clubCid = intent.getLongExtra("apiCid", 0);
                // Modes 5 and 6 set very large limits.
                maxCount = Integer.MAX_VALUE;
                break;
            case 6:
                visibleIds = intent.getStringExtra("CLOUD_FILE_VISIBLE").split(",");
                maxCount = 1000000000;
                break;
        }
        // Views must exist before listeners are bound to them, and the section lists must exist
        // before contacts load.
        initViews();
        bindListeners();
        initSections();
    }

    @Override
    protected void onDestroy() {
        if (loadTask != null)
            loadTask.cancel(true);
        super.onDestroy();
    }
}
