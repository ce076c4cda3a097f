package com.zenvolio.app.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvarel.api.request.UsersBindmobileSendCall;
import com.garvarel.api.request.UsersBindmobileSendRequest;
import com.garvarel.api.request.UsersMobileBindCall;
import com.garvarel.api.request.UsersMobileBindRequest;
import com.jungly.gridpasswordview.GridPasswordView;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Verifies the phone number "extra_phone" and binds it to the account: the code is sent when the
 * screen opens (again after a 60 s countdown), then the code and the account's password bind it.
 * Answers RESULT_OK with the intent it was started with.
 */
public class VerifyPhoneActivity extends NavigationBarActivity {

    static final int COUNTDOWN_SECONDS = 60;

    Intent intent;
    String phone;
    boolean firstShow = true;
    int countdownSeconds;
    ScheduledExecutorService countdownExecutor;

    ScrollView scrollView;
    TextView phoneInfoTv;
    GridPasswordView passwordView;
    EditText passwordEdt;
    View passwordClearImg;
    Button okBtn;
    TextView resendTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        setNavigationTitle(getString(R.string.verify_phone_title));
        intent = getIntent();
        phone = intent.getStringExtra("extra_phone");
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        phoneInfoTv = (TextView) findViewById(R.id.phoneInfoTv);
        passwordView = (GridPasswordView) findViewById(R.id.codeGpv);
        passwordEdt = (EditText) findViewById(R.id.passwordEdt);
        passwordClearImg = findViewById(R.id.passwordClearImg);
        okBtn = (Button) findViewById(R.id.okBtn);
        resendTv = (TextView) findViewById(R.id.sendCodeBtn);

        scrollView.setOnTouchListener(new VerifyPhoneTouchListener(this));
        findViewById(R.id.formLayout).setOnTouchListener(new VerifyPhoneFormTouchListener(this));
        passwordView.setOnPasswordChangedListener(new VerifyPhonePasswordInputListener(this));
        passwordEdt.addTextChangedListener(new VerifyPhoneTextWatcher(this));
        passwordEdt.setOnClickListener(this);
        passwordClearImg.setOnClickListener(this);
        passwordClearImg.setVisibility(View.GONE);
        okBtn.setOnClickListener(this);
        okBtn.setEnabled(false);
        resendTv.setOnClickListener(this);
        phoneInfoTv.setText(phone);
        sendCode();
    }

    /**
     * Counts down from 60 once a second; the text shows the seconds left and offers to send again
     * at the end.
     */
    final void startCountdown() {
        if (countdownExecutor != null) {
            countdownExecutor.shutdownNow();
        }
        countdownSeconds = COUNTDOWN_SECONDS;
        resendTv.setEnabled(false);
        countdownExecutor = Executors.newSingleThreadScheduledExecutor();
        countdownExecutor.scheduleAtFixedRate(new VerifyPhoneCountdownRunnable(this), 0, 1, TimeUnit.SECONDS);
    }

    private void sendCode() {
        UsersBindmobileSendRequest request = new UsersBindmobileSendRequest(AppApplication.getAccessToken());
        request.setMobile(phone);
        executeRequest(new UsersBindmobileSendCall(request,
                new VerifyPhoneSendCodeListener(this, this),
                new VerifyPhoneSendErrorListener(this, this)), false);
    }

    private void bind() {
        CommonUtils.hideSoftInput(this);
        UsersMobileBindRequest request = new UsersMobileBindRequest(AppApplication.getAccessToken());
        request.setLoginName(phone);
        request.setVerifyCode(passwordView.getPassWord());
        request.setPassWord(passwordEdt.getText().toString());
        executeRequest(new UsersMobileBindCall(request,
                new VerifyPhoneBindListener(this, this),
                new VerifyPhoneErrorListener(this, this)), true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.okBtn) {
            bind();
        } else if (id == R.id.sendCodeBtn) {
            sendCode();
        } else if (id == R.id.passwordClearImg) {
            passwordEdt.setText("");
        } else if (id == R.id.passwordEdt) {
            scrollView.postDelayed(new VerifyPhoneScrollRunnable(this, scrollView), 300);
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
