package com.zenvolio.app.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garvarel.api.request.ForgetV2SendCodeRequest;
import com.garvarel.api.request.ForgetV2SendCodeTask;
import com.garvarel.api.request.PasswordForgetUpdateRequest;
import com.garvarel.api.request.PasswordForgetUpdateTask;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PhoneUtils;
import com.zenvolio.app880.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Resets a forgotten password on one screen: phone number, the verification code the server sends
 * to it (sent on "send code", then again after a 60 s countdown), and the new password. Submitting
 * is possible with an 11-digit phone, a 4-character code and a password of at least 6 characters.
 * Closes once the password is set. "extra_phone" fills in the number.
 */
public class BusinessForgetPwdActivity extends NavigationBarActivity {

    static final int COUNTDOWN_SECONDS = 60;

    ScheduledExecutorService scheduler;
    int countdownSeconds;

    EditText phoneEdit;
    EditText codeEdit;
    EditText newPasswordEdit;
    View clearPhoneImg;
    View clearPasswordImg;
    TextView verifyTv;
    Button sendCodeBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_forget_pwd);
        setNavigationTitle(getString(R.string.forget_pwd_title));
        phoneEdit = (EditText) findViewById(R.id.phoneEdt);
        codeEdit = (EditText) findViewById(R.id.codeEdt);
        newPasswordEdit = (EditText) findViewById(R.id.passwordEdt);
        clearPhoneImg = findViewById(R.id.phoneClearImg);
        clearPasswordImg = findViewById(R.id.passwordClearImg);
        verifyTv = (TextView) findViewById(R.id.verifyTv);
        sendCodeBtn = (Button) findViewById(R.id.okBtn);

        phoneEdit.addTextChangedListener(new ForgetPwdPhoneClearWatcher(this));
        newPasswordEdit.addTextChangedListener(new ForgetPwdPasswordClearWatcher(this));
        codeEdit.addTextChangedListener(new ForgetPwdInputWatcher2(this));
        clearPhoneImg.setOnClickListener(this);
        clearPasswordImg.setOnClickListener(this);
        clearPhoneImg.setVisibility(View.GONE);
        clearPasswordImg.setVisibility(View.GONE);
        verifyTv.setOnClickListener(this);
        sendCodeBtn.setOnClickListener(this);
        sendCodeBtn.setEnabled(false);
        String phone = getIntent().getStringExtra("extra_phone");
        if (phone != null) {
            phoneEdit.setText(phone);
        }
    }

    /**
     * Counts down from 60 once a second on the scheduler; the text shows the seconds left and
     * offers to send again at the end.
     */
    final void startCountdown() {
        countdownSeconds = COUNTDOWN_SECONDS;
        verifyTv.setEnabled(false);
        scheduler.scheduleAtFixedRate(new CodeCountdownTick(this), 0, 1, TimeUnit.SECONDS);
    }

    private void sendCode() {
        String phone = phoneEdit.getText().toString().trim();
        if (!PhoneUtils.isValidMobile(phone)) {
            CommonUtils.showToastAtTop(this, getString(R.string.register_phone_invalid));
            return;
        }
        ForgetV2SendCodeRequest request = new ForgetV2SendCodeRequest(AppApplication.getAccessToken());
        request.setLoginName(phone);
        executeRequest(new ForgetV2SendCodeTask(request,
                new ForgetCodeResponseListener(this, this),
                new ForgetCodeErrorListener(this, this)), true);
    }

    private void resetPassword() {
        CommonUtils.hideSoftInput(this);
        PasswordForgetUpdateRequest request = new PasswordForgetUpdateRequest(AppApplication.getAccessToken());
        request.setMobile(phoneEdit.getText().toString().trim());
        request.setVerifyCode(codeEdit.getText().toString());
        request.setPassword(newPasswordEdit.getText().toString());
        executeRequest(new PasswordForgetUpdateTask(request,
                new PasswordResetResponseListener(this, this),
                new PasswordResetErrorListener(this, this)), true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.verifyTv) {
            sendCode();
        } else if (id == R.id.okBtn) {
            resetPassword();
        } else if (id == R.id.phoneClearImg) {
            phoneEdit.setText("");
        } else if (id == R.id.passwordClearImg) {
            newPasswordEdit.setText("");
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onDestroy() {
        if (scheduler != null) {
            scheduler.shutdownNow();
        }
        super.onDestroy();
    }
}
