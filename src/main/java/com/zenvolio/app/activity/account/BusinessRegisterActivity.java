package com.zenvolio.app.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvarel.api.request.RegisterV2CreateUserRequest;
import com.garvarel.api.request.RegisterV2CreateUserTask;
import com.garvarel.api.request.RegisterV2SendCodeCall;
import com.garvarel.api.request.RegisterV2SendCodeRequest;
import com.jungly.gridpasswordview.GridPasswordView;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.DeviceInfo;
import com.zenvolio.app880.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Second step of registering with a verification code: the code sent to "extra_username" (the
 * countdown of 60 s starts at once, as RegisterActivity has just had it sent; then it can be sent
 * again) and a password of at least 6 characters. The new account goes on to create its first
 * role; RESULT_OK when that is done.
 */
public class BusinessRegisterActivity extends NavigationBarActivity {

    static final int COUNTDOWN_SECONDS = 60;
    static final int REQUEST_CREATE_ROLE = 5;

    String username;
    Long userId;
    ScheduledExecutorService scheduler;
    int countdownSeconds;

    ScrollView scrollView;
    GridPasswordView passwordGrid;
    EditText passwordEdit;
    View clearPasswordImg;
    Button okBtn;
    TextView sendCodeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_register);
        setNavigationTitle(getString(R.string.register_title));
        username = getIntent().getStringExtra("extra_username");
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        passwordGrid = (GridPasswordView) findViewById(R.id.codeGpv);
        passwordEdit = (EditText) findViewById(R.id.passwordEdt);
        clearPasswordImg = findViewById(R.id.passwordClearImg);
        okBtn = (Button) findViewById(R.id.okBtn);
        sendCodeButton = (TextView) findViewById(R.id.sendCodeBtn);
        ((TextView) findViewById(R.id.phoneInfoTv)).setText(getString(R.string.register_code_sent_to, username));

        scrollView.setOnTouchListener(new HideKeyboardTouchListener2(this));
        passwordGrid.setOnPasswordChangedListener(new RegisterPasswordInputListener(this));
        passwordEdit.addTextChangedListener(new RegisterInputWatcher(this));
        passwordEdit.setOnClickListener(this);
        clearPasswordImg.setOnClickListener(this);
        clearPasswordImg.setVisibility(View.GONE);
        okBtn.setOnClickListener(this);
        okBtn.setEnabled(false);
        sendCodeButton.setOnClickListener(this);

        scheduler = Executors.newSingleThreadScheduledExecutor();
        startCountdown();
    }

    /**
     * Counts down from 60 once a second on the scheduler; the button shows the seconds left and
     * offers to send again at the end.
     */
    final void startCountdown() {
        countdownSeconds = COUNTDOWN_SECONDS;
        sendCodeButton.setEnabled(false);
        scheduler.scheduleAtFixedRate(new BusinessRegisterRunnable(this), 0, 1, TimeUnit.SECONDS);
    }

    private void resendCode() {
        RegisterV2SendCodeRequest request = new RegisterV2SendCodeRequest(AppApplication.getAccessToken());
        request.setLoginName(username);
        executeRequest(new RegisterV2SendCodeCall(request,
                new RegisterCodeResponseListener(this, this),
                new RegisterErrorListener(this, this)), true);
    }

    private void register() {
        String code = passwordGrid.getPassWord();
        String password = passwordEdit.getText().toString();
        if (code.length() < 4) {
            CommonUtils.showToastAtTop(this, getString(R.string.register_code_invalid));
            return;
        }
        if (password.length() < 6) {
            CommonUtils.showToastAtTop(this, getString(R.string.register_password_short));
            return;
        }
        CommonUtils.hideSoftInput(this);
        RegisterV2CreateUserRequest request = new RegisterV2CreateUserRequest(AppApplication.getAccessToken());
        request.setLoginName(username);
        request.setPassword(password);
        request.setVerifyCode(code);
        request.setRegistImei(new DeviceInfo(this).getDeviceId().toString());
        request.setDeviceInfo(CommonUtils.buildRegisterParams(1));
        executeRequest(new RegisterV2CreateUserTask(request,
                new RegisterResponseListener(this, this, username),
                new BusinessRegisterErrorListener(this, this)), true);
    }

    final void goToCreateRole(String account, long interestId, String interestName) {
        Intent intent = new Intent(this, CreateRoleActivity.class);
        intent.putExtra("extra_uid", userId == null ? 0L : userId.longValue());
        intent.putExtra("extra_username", account);
        intent.putExtra("extra_first_role", true);
        if (interestId != 0L) {
            intent.putExtra("extra_interest_id", interestId);
            intent.putExtra("extra_interest_name", interestName);
        }
        startActivityForResult(intent, REQUEST_CREATE_ROLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CREATE_ROLE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.okBtn) {
            register();
        } else if (id == R.id.sendCodeBtn) {
            resendCode();
        } else if (id == R.id.passwordClearImg) {
            passwordEdit.setText("");
        } else if (id == R.id.passwordEdt) {
            scrollView.postDelayed(new ScrollToBottomRunnable3(this, scrollView), 300);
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
