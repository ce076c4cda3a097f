/*
 * Runs the screen for inviting phone contacts. onCreate finds the views and keeps only the
 * interest scopes below the user's role type, then shows progress and starts
 * InvPhoneContactLoadTask to load contacts. The list, letter bar and search helpers share
 * contacts, filteredContacts and showAll. onItemClick toggles contacts into selectedContacts, at
 * most 10, which refreshSelectedChips shows as chips and counts on the send button. Send joins the
 * selected names and numbers, builds an invitation text, and opens a confirm dialog whose helper
 * listeners can call requestInvite and sendInviteSms. onDestroy cancels the load task if one was
 * started.
 */
package com.zenvolio.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garvarel.api.domain.InterestScope;
import com.garvarel.api.request.RolesMobileInviteCall;
import com.garvarel.api.request.RolesMobileInviteRequest;
import com.zenvolio.app.adapter.ContactAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.ScreenUtils;
import com.zenvolio.app.view.dialog.SingleChoiceDialog;
import com.zenvolio.app880.R;
import com.zenvolio.emojilibrary.EmojiconTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请手机联系人界面
 */
public class InvPhoneContactActivity extends NavigationBarActivity implements AdapterView.OnItemClickListener {

    ListView contactList;
    Button sendButton;
    View searchTipView;
    EditText searchInput;
    View clearView;
    TextView limitText;
    View toastView;

    ContactAdapter contactHelper;
    /**
     * 加载联系人的异步任务
     */
    private AsyncTask loadTask;
    /**
     * Replaced by a new dialog on every choose_limit click.
     */
    SingleChoiceDialog scopeDialog;
    /**
     * Filled from scopes on the first picker open only, so index i matches scopes.get(i).
     */
    List<String> scopeNames = new ArrayList<>();
    /**
     * Label of the chosen scope. onCreate sets it to the last allowed scope, and the picker passes
     * it as the preselected value.
     */
    String selectedScope = "";

    /**
     * Full contact list. While showAll is true, list positions index into it, and indexOfPhone
     * searches it for the letter bar.
     */
    ArrayList<PhoneContactItem> contacts = new ArrayList<>();
    ArrayList<String> contactNames = new ArrayList<>();

    //A-Z侧边栏
    private LinearLayout letterBar;
    private TextView toastText;
    /**
     * Has 28 entries ("*", A to Z, "#"), but scrollToLetter splits the bar into 27 slots and maps
     * slot n to letters[n + 1]. So slot 0 gives "A", slot 25 gives "Z", slot 26 gives "#", and "*"
     * is never picked.
     */
    String letters[] = {"*", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private LinearLayout chipContainer;
    Map<String, ArrayList<PhoneContactItem>> letterIndex = new HashMap<>();
    /**
     * Selection in tap order, capped at 10 by onItemClick; drives the chips, the send label and
     * the send text.
     */
    ArrayList<PhoneContactItem> selectedContacts = new ArrayList<>();
    /**
     * Rows shown while showAll is false; onItemClick reads from it in that mode.
     */
    ArrayList<PhoneContactItem> filteredContacts = new ArrayList<>();

    /**
     * Invite power sent with requestInvite; starts at 2 and onCreate overwrites it when any scope
     * is allowed.
     */
    int scopeLevel = 2;
    /**
     * Chooses which list onItemClick maps positions to; it has to match what the list adapter is
     * showing.
     */
    boolean showAll = true;

    /**
     * Only scopes whose level is strictly below the current role's type, in server order.
     */
    List<InterestScope> scopes = new ArrayList<>();

    private AdapterView.OnItemClickListener scopeClickListener = new InvPhoneContactScopeClickListener(this);

    /**
     * Returns the position in contacts of the first item whose letter equals the argument, or
     * -1. The argument is a letter from the side bar, not a number.
     */
    private int indexOfPhone(String phone) {
        int indexOf = -1;
        // The break keeps the first match. With no match or an empty list the result stays -1,
        // which scrollToLetter treats as "do not scroll".
        for (PhoneContactItem item : contacts) {
            if (phone.equals(item.letter)) {
                indexOf = contacts.indexOf(item);
                break;
            }
        }
        return indexOf;
    }

    private void sendSms(String phoneNum, String message) {
        // ACTION_SENDTO with an "smsto:" URI opens an SMS app with the recipients and the
        // "sms_body" text filled in. Sending is left to that app, and startActivity throws
        // ActivityNotFoundException if no app handles it. phoneNum may be a comma-joined list from
        // the send button.
        Uri smsToUri = Uri.parse("smsto:" + phoneNum);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", message);
        startActivity(intent);
    }

    /**
     * name is the label shown at the top. The confirm listener gets the message string passed in
     * here, not the content of the editable field.
     */
    private void showSmsDialog(String name, String message, final String phone) {

        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        View dialogView = mLayoutInflater.inflate(R.layout.dialog_send_sms_layout, null);
        TextView contacts = (TextView) dialogView.findViewById(R.id.contacts_tv);
        contacts.setText(name);
        EditText contentView = (EditText) dialogView.findViewById(R.id.content_et);
        contentView.setText(message);

        dialogView.findViewById(R.id.cancel_tv).setOnClickListener(new InvPhoneContactDismissListener(this, dialog));

        dialogView.findViewById(R.id.sure_tv).setOnClickListener(new InvPhoneContactInviteListener(this, message, phone, dialog));

        dialog.setContentView(dialogView);
        // Dialog width is four fifths of the screen width, for example 1080 px gives 864 px, with
        // height wrapping its content.
        dialog.getWindow().setLayout(CommonUtils.getDisplayMetrics(this).widthPixels * 4 / 5,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void loadContacts() {
        // Kept in a field so onDestroy can cancel it.
        loadTask = new InvPhoneContactLoadTask(this);
        CommonUtils.executeAsyncTask(loadTask);
    }

    final void requestInvite(String phone) {
        // phone may hold several comma-joined numbers. The server result is handled by the
        // response and error helper listeners.
        RolesMobileInviteRequest rolesMobileInviteRequest = new RolesMobileInviteRequest(AppApplication.getAccessToken());
        rolesMobileInviteRequest.setMobiles(phone);
        rolesMobileInviteRequest.setInvitePower(scopeLevel);
        executeRequest(new RolesMobileInviteCall(rolesMobileInviteRequest,
                new InvPhoneContactInviteResponseListener(this, this), new InvPhoneContactErrorListener(this, this)));
    }

    final void sendInviteSms(String phone, String message) {
        sendSms(phone, message);
    }

    final void refreshSelectedChips() {
        // All chips are rebuilt from selectedContacts each time, so the order on screen follows
        // the selection order.
        chipContainer.removeAllViews();

        for (final PhoneContactItem c : selectedContacts) {
            final EmojiconTextView textView = new EmojiconTextView(getApplicationContext());
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.new_text_size_small));
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);

            // Tapping a chip deselects that contact through the helper listener.
            textView.setOnClickListener(new InvPhoneContactDeselectListener(this, c));

            int padding = ScreenUtils.dpToPx(3f);
            textView.setPadding(padding, padding, padding, padding);
            textView.setText(c.name);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            params.leftMargin = ScreenUtils.dpToPx(5f);
            chipContainer.addView(textView, params);
        }
        // Counts the current selection against the cap of 10 kept by onItemClick.
        sendButton.setText("邀请(" + selectedContacts.size() + "/10)");
    }

    /**
     * Created during construction with this activity, as a field initializer.
     */
    BaseAdapter contactAdapter = new InvPhoneContactAdapter(this);

    protected void setupLetterBar() {
        // Touches on the letter bar are passed to a helper, which has this activity for
        // scrollToLetter.
        letterBar.setOnTouchListener(new InvPhoneContactSideBarTouchListener(this));
    }

    /**
     * 字母滑动监听
     */
    public void scrollToLetter(MotionEvent event) {
        // Example: a 540 px bar gives 20 px slots. A touch at y=45 falls in slot 2, which picks
        // letters[3] = "C".
        float perHeight = letterBar.getHeight() / 27f;//每一份的高度
        float touchY = event.getY();//点击的具体的Y值
        int clickPosition = (int) (touchY / perHeight);//位置

        // Ignores slots before the first and past "#" (clickPosition up to 26).
        if (clickPosition >= 0 && clickPosition + 1 < letters.length) {
            toastText.setText("" + letters[clickPosition + 1]);
            int index = indexOfPhone("" + letters[clickPosition + 1]);
            // The toast letter changes on every valid touch, but the list only jumps when some
            // contact carries that letter.
            if (index != -1) {
                contactList.setSelection(index);
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.clear_iv:
                searchInput.setText("");
                break;

            case R.id.choose_limit:
                // Names are built once; later opens reuse them, so a change to scopes afterwards
                // would not show.
                if (scopeNames.size() == 0) {
                    for (InterestScope scope : scopes) {
                        scopeNames.add(scope.getScope());
                    }
                }
                // The chosen item is handled by scopeClickListener, a helper holding this
                // activity.
                scopeDialog = new SingleChoiceDialog().show(this);
                scopeDialog.setTitleText("选择权限").setItems(scopeNames).setSelectedValue(selectedScope)
                        .setItemClickListener(scopeClickListener);
                break;

            case R.id.send_sure_btn:
                // Guards the empty case, which also keeps the substring calls below from running
                // on an empty string.
                if (selectedContacts.size() == 0) {
                    CommonUtils.showToast(getApplicationContext(), "请选择好友");
                } else {
                    // Example: two contacts A with 111 and B with 222 give names "A,B;" and phones
                    // "111,222". The substring calls drop the trailing comma, and names gets a
                    // semicolon.
                    String names = "", phones = "";
                    for (PhoneContactItem contact : selectedContacts) {
                        names += contact.name + ",";
                        phones += contact.phoneNum + ",";
                    }
                    names = names.substring(0, names.length() - 1) + ";";
                    phones = phones.substring(0, phones.length() - 1);
                    String message;
                    // With a company identifier the text carries a company download link with that
                    // interest id; otherwise it names the current role's interest.
                    if (CommonUtils.hasCompanyIdentifier(this)) {
                        message = "我定制了一款名字为" + getString(R.string.app_name)+"的APP，下载地址http://www.app-download.example/down.html?channel=company&iid=" +
                                CommonUtils.getCompanyInterestId(this) + ",赶紧下载一起玩。";
                    } else {
                        message = "我在" + getString(R.string.app_name) + "的" + AppApplication.getCurrentUserRole(bindIid).getInterestName() + "社团，下载"+getString(R.string.app_name)+"用手机号码注册，就可以找到我。APP下载地址http://www.app-download.example/down.html?from=app";
                    }
                    // The comma-joined number list becomes the dialog's phone argument.
                    showSmsDialog(names, message, phones);
                }
                break;

            default:
                super.onClick(v);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_manager);
        setNavigationTitle("邀请手机联系人");

        // 得到ListView对象
        contactList = (ListView) findViewById(R.id.invite_listView);
        chipContainer = (LinearLayout) findViewById(R.id.layout);
        // 得到最右侧的可点击的Letter
        letterBar = (LinearLayout) findViewById(R.id.llLetter);

        contactList.setOnItemClickListener(this);

        toastView = findViewById(R.id.toast_v);
        toastView.setOnTouchListener(new InvPhoneContactTouchListener(this));
        toastText = (TextView) findViewById(R.id.toast_tv);

        sendButton = (Button) findViewById(R.id.send_sure_btn);
        sendButton.setOnClickListener(this);
        sendButton.setText("邀请(0/10)");
        // Starts disabled; onItemClick enables it on the first selection and disables it when the
        // last one is removed.
        sendButton.setEnabled(false);

        List<InterestScope> sopesLists = AppApplication.getCurrentUserRole(bindIid).getInterest().getScopes();
        // Keeps only scopes whose level is below the role type. For example, type 3 keeps levels 1
        // and 2. A null scope list or a null type leaves scopes empty and scopeLevel at 2.
        if (sopesLists != null && AppApplication.getCurrentUserRole(bindIid).getType() != null) {
            for (int i = 0; i < sopesLists.size(); i++) {
                if (sopesLists.get(i).getScopeLevel() < AppApplication.getCurrentUserRole(bindIid).getType()) {
                    scopes.add(sopesLists.get(i));
                }
            }
        }

        limitText = (TextView) findViewById(R.id.limit_tv);
        if (scopes != null && scopes.size() > 0) {
            // The last allowed scope becomes the default label and invite power.
            selectedScope = scopes.get(scopes.size() - 1).getScope();
            limitText.setText(selectedScope);
            scopeLevel = scopes.get(scopes.size() - 1).getScopeLevel().intValue();
        }

        // The picker is shown only when the role type is above 2 and at least two scopes are
        // allowed. With one scope its level is applied directly, which matches the default set
        // above.
        if (AppApplication.getCurrentUserRole(bindIid).getType() != null && AppApplication.getCurrentUserRole(bindIid).getType() > 2) {
            if (scopes != null && scopes.size() >= 2) {
                findViewById(R.id.choose_limit).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.choose_limit).setVisibility(View.GONE);
                if (scopes != null && scopes.size() == 1) {
                    scopeLevel = scopes.get(0).getScopeLevel().intValue();
                }
            }
        } else {
            findViewById(R.id.choose_limit).setVisibility(View.GONE);
        }
        // The listener is attached even when the picker is hidden.
        findViewById(R.id.choose_limit).setOnClickListener(this);

        clearView = findViewById(R.id.clear_iv);
        clearView.setOnClickListener(this);
        searchTipView = findViewById(R.id.insert_search_tv);
        searchInput = (AutoCompleteTextView) findViewById(R.id.insert_search_at);
        // The click and text helpers get this activity so they can switch between contacts and
        // filteredContacts.
        searchInput.setOnClickListener(new InvPhoneContactSearchClickListener(this));
        searchInput.addTextChangedListener(new InvPhoneContactSearchWatcher(this));

        setupLetterBar();

        // Progress is shown before the asynchronous load starts.
        showProgress();
        loadContacts();
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate never reached loadContacts. cancel(true) also interrupts the
        // background thread if it is running.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PhoneContactItem clicked;
        // The position has to be read from the same list the adapter shows, or the wrong contact
        // would toggle.
        if (showAll) {
            clicked = contacts.get(position);
        } else {
            clicked = filteredContacts.get(position);
        }
        // The check mark is found by a tag equal to the phone number; a row without it leaves the
        // selection unchanged.
        ImageView selectedMark = ((ImageView) view.findViewWithTag(clicked.phoneNum));
        if (selectedMark != null) {
            if (clicked.selected) {
                clicked.selected = false;
                selectedContacts.remove(clicked);
                if (selectedContacts.size() == 0) {
                    sendButton.setEnabled(false);
                }
                selectedMark.setImageResource(R.drawable.multi_choice_n);
                refreshSelectedChips();
            } else {
                // The 11th pick is refused with a toast, and nothing changes.
                if (selectedContacts.size() < 10) {
                    clicked.selected = true;
                    selectedContacts.add(clicked);
                    if (selectedContacts.size() > 0) {
                        sendButton.setEnabled(true);
                    }
                    selectedMark.setImageResource(R.drawable.multi_choice_click);
                    refreshSelectedChips();
                } else {
                    CommonUtils.showToast(getApplicationContext(), "一次只能邀请10个朋友");
                }
            }
        }
    }
}
