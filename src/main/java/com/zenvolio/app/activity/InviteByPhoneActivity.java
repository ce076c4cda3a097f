/*
 * Runs the screen that invites one phone number. The send button starts disabled, and an input
 * watcher helper gets this activity. Send requires an 11-character number starting with "1",
 * builds an invitation text and opens a confirm dialog. That dialog's button is wired to
 * InviteByPhoneInviteListener with the phone, message and dialog. sendInviteSms opens the SMS app
 * and then asks the server to record the invite at scopeLevel. Allowed scopes are those below the
 * current role's type, with the last one as default and the picker shown only for role types above
 * 2 with at least two scopes.
 */
package com.zenvolio.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvarel.api.domain.InterestScope;
import com.garvarel.api.request.RolesMobileInviteCall;
import com.garvarel.api.request.RolesMobileInviteRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.SingleChoiceDialog;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.List;

public class InviteByPhoneActivity extends NavigationBarActivity {

    EditText phoneInput;
    Button sendButton;

    TextView limitText;
    SingleChoiceDialog scopeDialog;

    /**
     * Only scopes whose level is strictly below the role type, in server order.
     */
    List<InterestScope> scopes = new ArrayList<>();
    /**
     * Invite power sent to the server; starts at 1 and onCreate overwrites it when any scope is
     * allowed.
     */
    int scopeLevel = 1;
    /**
     * Filled lazily on the first picker open, so index i matches scopes.get(i).
     */
    List<String> scopeNames = new ArrayList<>();
    String selectedScope = "";

    /**
     * A helper holding this activity applies the picked scope.
     */
    private AdapterView.OnItemClickListener scopeClickListener = new InviteByPhoneScopeClickListener(this);

    private void requestInvite(String phone) {
        // The server response is handled by the response and error helper listeners.
        RolesMobileInviteRequest rolesMobileInviteRequest = new RolesMobileInviteRequest(AppApplication.getAccessToken());
        rolesMobileInviteRequest.setMobiles(phone);
        rolesMobileInviteRequest.setInvitePower(scopeLevel);
        executeRequest(new RolesMobileInviteCall(rolesMobileInviteRequest,
                new InviteByPhoneInviteResponseListener(this, this), new InviteByPhoneErrorListener(this, this)));
    }

    private void sendSms(String phoneNum, String message) {
        // ACTION_SENDTO with an "smsto:" URI opens an SMS app with the number and "sms_body" text
        // filled in. If no app handles it, startActivity throws ActivityNotFoundException.
        Uri smsToUri = Uri.parse("smsto:" + phoneNum);
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", message);
        startActivity(intent);
    }

    private void showSmsDialog(String name, String message, final String phone) {

        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        // The label is "邀请" here. The confirm listener receives the message passed in, not edits
        // made in the content field.
        View dialogView = mLayoutInflater.inflate(R.layout.dialog_send_sms_layout, null);
        TextView contacts = (TextView) dialogView.findViewById(R.id.contacts_tv);
        contacts.setText(name);
        EditText contentView = (EditText) dialogView.findViewById(R.id.content_et);
        contentView.setText(message);

        dialogView.findViewById(R.id.cancel_tv).setOnClickListener(new InviteByPhoneDismissListener(this, dialog));

        dialogView.findViewById(R.id.sure_tv).setOnClickListener(new InviteByPhoneInviteListener(this, phone, message, dialog));

        dialog.setContentView(dialogView);
        // Width is four fifths of the screen, for example 720 px gives 576 px.
        dialog.getWindow().setLayout(CommonUtils.getDisplayMetrics(this).widthPixels * 4 / 5,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    final void sendInviteSms(String phone, String message) {
        // The SMS app is started first and the invite request follows at once; the request does
        // not wait for the message to be sent.
        sendSms(phone, message);
        requestInvite(phone);
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click before this switch, and ids not matched below get no
        // further handling.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.send_btn:
                String phone = phoneInput.getText().toString();
                // Empty input gets the "enter a number" toast. Otherwise the number must start
                // with "1" and be exactly 11 characters, so "13800000000" passes while ten
                // characters or a leading "2" get the "invalid number" toast. The characters are
                // not checked for digits.
                if (!TextUtils.isEmpty(phone)) {
                    if (phone.startsWith("1") && phone.length() == 11) {
                        String message;
                        if (CommonUtils.hasCompanyIdentifier(this)) {
                            message = "我定制了一款名字为" + getString(R.string.app_name) + "的APP，下载地址http://www.app-download.example/down.html?channel=company&iid=" +
                                    CommonUtils.getCompanyInterestId(this) + ",赶紧下载一起玩。";
                        } else {
                            message = "我在" + getString(R.string.app_name) + "的" + AppApplication.getCurrentUserRole(bindIid).getInterestName() + "社团，下载" + getString(R.string.app_name)
                                    + "用手机号码注册，就可以找到我。APP下载地址http://www.app-download.example/down.html?from=app";
                        }
                        showSmsDialog("邀请", message, phone);
                    } else {
                        CommonUtils.showToast(getApplicationContext(), "请输入正确的手机号");
                    }
                } else {
                    CommonUtils.showToast(getApplicationContext(), "请输入手机号");
                }
                break;

            case R.id.choose_limit:
                // Built once from scopes and reused on later opens.
                if (scopeNames.size() == 0) {
                    for (InterestScope scope : scopes) {
                        scopeNames.add(scope.getScope());
                    }
                }
                // A new dialog opens on each click, preselected with selectedScope.
                scopeDialog = new SingleChoiceDialog().show(this);
                scopeDialog.setTitleText("选择权限").setItems(scopeNames).setSelectedValue(selectedScope)
                        .setItemClickListener(scopeClickListener);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_phone_invite);
        setNavigationTitle("通过手机号码邀请");
        phoneInput = (EditText) findViewById(R.id.phone_num_tv);
        sendButton = (Button) findViewById(R.id.send_btn);
        // Send starts disabled.
        sendButton.setEnabled(false);

        phoneInput.addTextChangedListener(new InviteByPhoneInputWatcher(this));

        List<InterestScope> sopesLists = AppApplication.getCurrentUserRole(bindIid).getInterest().getScopes();
        if (sopesLists != null) {
            for (int i = 0; i < sopesLists.size(); i++) {
                // Keeps a scope when its level is below the role type. For example, type 4 keeps
                // levels 1 to 3.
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


        sendButton.setOnClickListener(this);

        // The listener is attached even when the picker ends up hidden below.
        findViewById(R.id.choose_limit).setOnClickListener(this);

        // The picker is shown only for role types above 2 with at least two allowed scopes. With
        // one scope its level is applied directly, which equals the default already set.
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


    }

}
