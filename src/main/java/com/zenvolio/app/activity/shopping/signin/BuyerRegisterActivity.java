package com.zenvolio.app.activity.shopping.signin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garvarel.api.request.RegisterV2CreateUserRequest;
import com.garvarel.api.request.RegisterV2CreateUserTask;
import com.garvarel.api.request.RegisterV2SendCodeCall;
import com.garvarel.api.request.RegisterV2SendCodeRequest;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.activity.account.CreateRoleActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.DeviceInfo;
import com.zenvolio.app880.R;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Registers a buyer account: an 11-digit phone number, the 4-character code sent to it (sent again
 * after a 60 second countdown) and a password of at least 6 characters. The new account goes on to
 * create its first role, in the interest it was invited to when there is one; then the main
 * screen opens.
 */
public class BuyerRegisterActivity extends NavigationBarActivity {

    static final int COUNTDOWN_SECONDS = 60;
    static final int REQUEST_CREATE_ROLE = 2;

    EditText usernameEdit;
    EditText passwordEdit;
    EditText verifyEdit;
    Button registerButton;
    TextView verifyButton;

    ScheduledExecutorService scheduler;
    int countdownSeconds;
    Long uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(getString(R.string.buyer_register_title));
        setContentView(R.layout.activity_buyer_register);
        usernameEdit = (EditText) findViewById(R.id.usernameEdt);
        passwordEdit = (EditText) findViewById(R.id.passwordEdt);
        verifyEdit = (EditText) findViewById(R.id.verifyEdt);
        registerButton = (Button) findViewById(R.id.registerBtn);
        verifyButton = (TextView) findViewById(R.id.verifyBtn);
        registerButton.setOnClickListener(this);
        verifyButton.setOnClickListener(this);
        registerButton.setEnabled(false);
        usernameEdit.addTextChangedListener(new RegisterFormWatcherOne(this));
        passwordEdit.addTextChangedListener(new RegisterFormWatcherTwo(this));
        verifyEdit.addTextChangedListener(new RegisterFormWatcherThree(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.verifyBtn:
                sendCode();
                break;
            case R.id.registerBtn:
                register();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void sendCode() {
        String phone = usernameEdit.getText().toString().trim();
        if (phone.length() != 11 || !phone.matches("[0-9]+")) {
            CommonUtils.showToast(this, getString(R.string.phone_number_invalid));
            return;
        }
        verifyButton.setEnabled(false);
        RegisterV2SendCodeRequest request = new RegisterV2SendCodeRequest(AppApplication.getAccessToken());
        request.setLoginName(phone);
        executeRequest(new RegisterV2SendCodeCall(request,
                new RegisterSendCodeListener(this, this),
                new RegisterSendCodeErrorListener(this, this)), true);
    }

    /**
     * Counts down once a second on the scheduler the send-code listener has just made; the button
     * shows the seconds left and offers to send again at the end.
     */
    final void startCountdown() {
        countdownSeconds = COUNTDOWN_SECONDS;
        verifyButton.setEnabled(false);
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (countdownSeconds > 0) {
                            verifyButton.setText(getString(R.string.resend_second, countdownSeconds) + "''");
                            countdownSeconds--;
                        } else {
                            scheduler.shutdown();
                            verifyButton.setText(getString(R.string.resend));
                            verifyButton.setEnabled(true);
                        }
                    }
                });
            }
        }, 0, 1, TimeUnit.SECONDS);
    }

    private void register() {
        String phone = usernameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        CommonUtils.hideSoftInput(this);
        RegisterV2CreateUserRequest request = new RegisterV2CreateUserRequest(AppApplication.getAccessToken());
        request.setLoginName(phone);
        request.setPassword(password);
        request.setVerifyCode(verifyEdit.getText().toString());
        request.setRegistImei(new DeviceInfo(this).getDeviceId().toString());
        request.setDeviceInfo(CommonUtils.buildRegisterParams(1));
        executeRequest(new RegisterV2CreateUserTask(request,
                new RegisterCreateUserListener2(this, this, phone, password),
                new BuyerRegisterErrorListener(this, this)), true);
    }

    /**
     * The account exists: its first role is created next, in the given interest when there is one
     * (0 lets the user pick).
     */
    final void startCreateRole(long interestId, String interestName) {
        Intent intent = new Intent(this, CreateRoleActivity.class);
        intent.putExtra("extra_uid", uid == null ? 0L : uid.longValue());
        intent.putExtra("extra_username", usernameEdit.getText().toString().trim());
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
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            setResult(RESULT_OK);
            finish();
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
