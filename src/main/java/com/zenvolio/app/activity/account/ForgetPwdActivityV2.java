package com.zenvolio.app.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvarel.api.request.ForgetV2SendCodeRequest;
import com.garvarel.api.request.ForgetV2SendCodeTask;
import com.garvarel.api.request.PasswordForgetUpdateRequest;
import com.garvarel.api.request.PasswordForgetUpdateTask;
import com.jungly.gridpasswordview.GridPasswordView;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PhoneUtils;
import com.zenvolio.app880.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Sets a new password with the verification code sent to "extra_username". With
 * "extra_auto_send_verify_code" (changing the password from the account screen) the code is sent
 * when the screen opens; otherwise ForgetPwdActivity has just sent it and the 60 s countdown
 * before sending again starts at once. Answers 1 when the password is set.
 */
public class ForgetPwdActivityV2 extends NavigationBarActivity {

    static final int COUNTDOWN_SECONDS = 60;

    String username;
    boolean autoSendCode;
    int countdown;
    ScheduledExecutorService countdownExecutor;

    ScrollView scrollView;
    TextView infoView;
    GridPasswordView passwordGrid;
    EditText passwordEdt;
    View passwordClearView;
    Button okButton;
    TextView sendCodeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd_v2);
        setNavigationTitle(getString(R.string.forget_pwd_title));
        CharSequence name = getIntent().getCharSequenceExtra("extra_username");
        username = name == null ? null : name.toString();
        autoSendCode = getIntent().getBooleanExtra("extra_auto_send_verify_code", false);

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        infoView = (TextView) findViewById(R.id.phoneInfoTv);
        passwordGrid = (GridPasswordView) findViewById(R.id.codeGpv);
        passwordEdt = (EditText) findViewById(R.id.passwordEdt);
        passwordClearView = findViewById(R.id.passwordClearImg);
        okButton = (Button) findViewById(R.id.okBtn);
        sendCodeButton = (TextView) findViewById(R.id.sendCodeBtn);

        scrollView.setOnTouchListener(new ForgetPwdV2TouchListener(this));
        passwordGrid.setOnPasswordChangedListener(new PasswordInputListener(this));
        passwordEdt.addTextChangedListener(new ForgetPwdInputWatcher(this));
        passwordEdt.setOnClickListener(this);
        passwordClearView.setOnClickListener(this);
        passwordClearView.setVisibility(View.GONE);
        okButton.setOnClickListener(this);
        okButton.setEnabled(false);
        sendCodeButton.setOnClickListener(this);

        if (username != null && !username.contains("@")) {
            infoView.setText("+86    " + PhoneUtils.formatMobile(username));
        } else {
            infoView.setText(username);
        }
        countdownExecutor = Executors.newSingleThreadScheduledExecutor();
        if (autoSendCode) {
            sendCode();
        } else {
            startCountdown();
        }
    }

    /**
     * Counts down from 60 once a second; the button shows the seconds left and offers to send
     * again at the end.
     */
    final void startCountdown() {
        countdown = COUNTDOWN_SECONDS;
        sendCodeButton.setEnabled(false);
        countdownExecutor.scheduleAtFixedRate(new ForgetCountdownRunnable(this), 0, 1, TimeUnit.SECONDS);
    }

    private void sendCode() {
        ForgetV2SendCodeRequest request = new ForgetV2SendCodeRequest(AppApplication.getAccessToken());
        request.setLoginName(username);
        executeRequest(new ForgetV2SendCodeTask(request,
                new ForgetV2SendCodeResponseListener(this, this),
                new ForgetV2SendCodeErrorListener(this, this)), true);
    }

    private void resetPassword() {
        String code = passwordGrid.getPassWord();
        String password = passwordEdt.getText().toString();
        if (code.length() < 4) {
            CommonUtils.showToastAtTop(this, getString(R.string.register_code_invalid));
            return;
        }
        if (password.length() < 6) {
            CommonUtils.showToastAtTop(this, getString(R.string.register_password_short));
            return;
        }
        CommonUtils.hideSoftInput(this);
        PasswordForgetUpdateRequest request = new PasswordForgetUpdateRequest(AppApplication.getAccessToken());
        request.setMobile(username);
        request.setPassword(password);
        request.setVerifyCode(code);
        executeRequest(new PasswordForgetUpdateTask(request,
                new ForgetPwdUpdateListener(this, this),
                new ForgetPwdErrorListener(this, this)), true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.okBtn) {
            resetPassword();
        } else if (id == R.id.sendCodeBtn) {
            sendCode();
        } else if (id == R.id.passwordClearImg) {
            passwordEdt.setText("");
        } else if (id == R.id.passwordEdt) {
            scrollView.postDelayed(new ForgetPwdScrollRunnable(this, scrollView), 300);
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onDestroy() {
        if (countdownExecutor != null) {
            countdownExecutor.shutdownNow();
        }
        super.onDestroy();
    }
}
