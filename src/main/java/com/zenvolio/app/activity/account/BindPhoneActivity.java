package com.zenvolio.app.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garvarel.api.request.UsersBindmobileSendCall;
import com.garvarel.api.request.UsersBindmobileSendRequest;
import com.garvarel.api.request.UsersMobileBindCall;
import com.garvarel.api.request.UsersMobileBindRequest;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PhoneUtils;
import com.zenvolio.app880.R;

import java.util.Timer;

/**
 * Binds a phone number to the account (or binds a new one in place of the old): the number, the
 * verification code the server sends to it (again after a 60 s countdown) and the account's
 * password. Answers RESULT_OK with the bound number in "phone".
 */
public class BindPhoneActivity extends NavigationBarActivity {

    static final String EXTRA_CHANGE = "extra_change";
    static final int COUNTDOWN_SECONDS = 60;

    final Handler handler = new Handler(Looper.getMainLooper());
    private Timer timer;

    EditText phoneEdt;
    EditText codeEdt;
    EditText passwordEdt;
    TextView verifyBtn;
    Button okBtn;

    public static Intent createIntent(Activity activity) {
        return new Intent(activity, BindPhoneActivity.class);
    }

    /**
     * For replacing the number already bound.
     */
    public static Intent createChangeIntent(Activity activity) {
        Intent intent = createIntent(activity);
        intent.putExtra(EXTRA_CHANGE, true);
        return intent;
    }

    static void showToast(BindPhoneActivity activity, String message) {
        CommonUtils.showToast(activity, message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        setNavigationTitle(getString(getIntent().getBooleanExtra(EXTRA_CHANGE, false)
                ? R.string.bind_phone_change_title : R.string.bind_phone_title));
        phoneEdt = (EditText) findViewById(R.id.phoneEdt);
        codeEdt = (EditText) findViewById(R.id.codeEdt);
        passwordEdt = (EditText) findViewById(R.id.passwordEdt);
        verifyBtn = (TextView) findViewById(R.id.verifyBtn);
        okBtn = (Button) findViewById(R.id.okBtn);
        verifyBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);
    }

    /**
     * The button's tag holds the seconds left; CountdownTask lowers it once a second.
     */
    final void startCountdown() {
        if (timer != null) {
            timer.cancel();
        }
        verifyBtn.setTag(Integer.valueOf(COUNTDOWN_SECONDS + 1));
        timer = new Timer();
        timer.schedule(new CountdownTask(this), 0, 1000);
    }

    private void sendCode() {
        String phone = phoneEdt.getText().toString().trim();
        if (!PhoneUtils.isValidMobile(phone)) {
            showToast(this, getString(R.string.register_phone_invalid));
            return;
        }
        verifyBtn.setClickable(false);
        UsersBindmobileSendRequest request = new UsersBindmobileSendRequest(AppApplication.getAccessToken());
        request.setMobile(phone);
        executeRequest(new UsersBindmobileSendCall(request,
                new BindPhoneSendListener(this, this),
                new BindPhoneErrorListener2(this, this)), false);
    }

    private void bind() {
        String phone = phoneEdt.getText().toString().trim();
        String code = codeEdt.getText().toString().trim();
        String password = passwordEdt.getText().toString();
        if (!PhoneUtils.isValidMobile(phone)) {
            showToast(this, getString(R.string.register_phone_invalid));
            return;
        }
        if (code.length() < 4) {
            showToast(this, getString(R.string.register_code_invalid));
            return;
        }
        if (password.length() < 6) {
            showToast(this, getString(R.string.register_password_short));
            return;
        }
        CommonUtils.hideSoftInput(this);
        UsersMobileBindRequest request = new UsersMobileBindRequest(AppApplication.getAccessToken());
        request.setLoginName(phone);
        request.setVerifyCode(code);
        request.setPassWord(password);
        executeRequest(new UsersMobileBindCall(request,
                new BindPhoneResponseListener(this, this, phone),
                new BindPhoneErrorListener(this, this)), true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.verifyBtn) {
            sendCode();
        } else if (id == R.id.okBtn) {
            bind();
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
