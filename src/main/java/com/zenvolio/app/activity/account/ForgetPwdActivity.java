package com.zenvolio.app.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.garvarel.api.request.ForgetV2SendCodeRequest;
import com.garvarel.api.request.ForgetV2SendCodeTask;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

/**
 * First step of resetting a forgotten password: the account's phone number (11 digits) or e-mail
 * address, to which the server sends a verification code. ForgetPwdActivityV2 then takes the code
 * and the new password; this screen closes when that is done.
 */
public class ForgetPwdActivity extends NavigationBarActivity {

    static final int REQUEST_RESET = 1;

    ScrollView scrollView;
    EditText usernameEdt;
    View usernameClearView;
    Button okButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        setNavigationTitle(getString(R.string.forget_pwd_title));
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        usernameEdt = (EditText) findViewById(R.id.usernameEdt);
        usernameClearView = findViewById(R.id.usernameClearImg);
        okButton = (Button) findViewById(R.id.okBtn);
        scrollView.setOnTouchListener(new ForgetPwdTouchListener(this));
        usernameEdt.addTextChangedListener(new ForgetPwdTextWatcher(this));
        usernameClearView.setOnClickListener(this);
        usernameClearView.setVisibility(View.GONE);
        okButton.setOnClickListener(this);
        okButton.setEnabled(false);
        String username = getIntent().getStringExtra("extra_username");
        if (username != null) {
            usernameEdt.setText(username);
        }
    }

    private void sendCode() {
        String username = usernameEdt.getText().toString().trim();
        CommonUtils.hideSoftInput(this);
        ForgetV2SendCodeRequest request = new ForgetV2SendCodeRequest(AppApplication.getAccessToken());
        request.setLoginName(username);
        executeRequest(new ForgetV2SendCodeTask(request,
                new ForgetSendCodeResponseListener(this, this, username),
                new ForgetSendCodeErrorListener(this, this)), true);
    }

    /**
     * ForgetPwdActivityV2 answers 1 once the new password is set.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RESET && resultCode == 1) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.okBtn) {
            sendCode();
        } else if (id == R.id.usernameClearImg) {
            usernameEdt.setText("");
        } else {
            super.onClick(v);
        }
    }
}
