package com.zenvolio.app.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.garvarel.api.request.RegisterV2SendCodeCall;
import com.garvarel.api.request.RegisterV2SendCodeRequest;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PhoneUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

/**
 * First step of registering with a verification code: the phone number (or e-mail address) the
 * code goes to. Once the server has sent the code, BusinessRegisterActivity takes the code and the
 * password; a number that already has an account offers to log in instead. RESULT_OK once the
 * account and its first role are made (or the user logged in).
 */
public class RegisterActivity extends NavigationBarActivity {

    static final int REQUEST_REGISTER = 1;
    static final int REQUEST_LOGIN = 2;

    ScrollView scrollView;
    EditText usernameEdt;
    View usernameClearImg;
    Button nextBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        setNavigationTitle(getString(R.string.register_title));
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        usernameEdt = (EditText) findViewById(R.id.usernameEdt);
        usernameClearImg = findViewById(R.id.usernameClearImg);
        nextBtn = (Button) findViewById(R.id.nextBtn);
        scrollView.setOnTouchListener(new RegisterTouchListener(this));
        usernameEdt.setOnClickListener(this);
        usernameClearImg.setOnClickListener(this);
        usernameClearImg.setVisibility(View.GONE);
        nextBtn.setOnClickListener(this);
        nextBtn.setEnabled(false);
        usernameEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean empty = s.toString().trim().isEmpty();
                usernameClearImg.setVisibility(empty ? View.GONE : View.VISIBLE);
                nextBtn.setEnabled(!empty);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        String username = getIntent().getStringExtra("extra_username");
        if (username != null) {
            usernameEdt.setText(username);
        }
    }

    /**
     * A phone number must have 11 digits; a name with "@" is taken as an e-mail address.
     */
    static boolean isValidAccount(String username) {
        if (username.contains("@")) {
            return username.indexOf('@') > 0 && username.indexOf('@') < username.length() - 1;
        }
        return PhoneUtils.isValidMobile(username);
    }

    private void sendCode() {
        String username = usernameEdt.getText().toString().trim();
        if (!isValidAccount(username)) {
            CommonUtils.showToastAtTop(this, getString(R.string.register_phone_invalid));
            return;
        }
        CommonUtils.hideSoftInput(this);
        RegisterV2SendCodeRequest request = new RegisterV2SendCodeRequest(AppApplication.getAccessToken());
        request.setLoginName(username);
        executeRequest(new RegisterV2SendCodeCall(request,
                new RegisterSendCodeListener(this, this, username),
                new RegisterErrorListener2(this, this)), true);
    }

    /**
     * The number has an account already: log in to it, or stay.
     */
    final void showAccountExistsDialog(String message, String username) {
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setTitleText(message);
        dialog.addTextButton(getString(R.string.cancel), new RegisterDialogDismissListener(this, dialog));
        dialog.addTextButton(getString(R.string.login_now), new RegisterLoginClickListener(this, dialog, username));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_REGISTER || requestCode == REQUEST_LOGIN) && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.nextBtn) {
            sendCode();
        } else if (id == R.id.usernameClearImg) {
            usernameEdt.setText("");
        } else if (id == R.id.usernameEdt) {
            scrollView.postDelayed(new RegisterScrollRunnable(this, scrollView), 300);
        } else {
            super.onClick(v);
        }
    }
}
