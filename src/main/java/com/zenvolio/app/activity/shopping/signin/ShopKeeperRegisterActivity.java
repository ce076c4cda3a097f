package com.zenvolio.app.activity.shopping.signin;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.FriendsAllRequest;
import com.garvarel.api.request.FriendsAllTask;
import com.garvarel.api.request.RegisterV2CreateUserShopRequest;
import com.garvarel.api.request.RegisterV2CreateUserShopTask;
import com.garvarel.api.request.RegisterV2SendCodeCall;
import com.garvarel.api.request.RegisterV2SendCodeRequest;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.DeviceInfo;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app880.R;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Registers a shop keeper (seller) account: phone number, the code sent to it (sent again after a
 * 60 second countdown), a password of at least 6 characters and the seller's invitation code. The
 * new account then chooses or creates its role, its friends are stored and the main screen opens.
 * The "from" extra 3 means the screen was opened from a login redirect, which closes the screens
 * below before the role is created.
 */
public class ShopKeeperRegisterActivity extends NavigationBarActivity {

    static final int COUNTDOWN_SECONDS = 60;
    static final int REQUEST_CREATE_ROLE = 2;

    EditText usernameEdit;
    EditText verifyEdit;
    EditText passwordEdit;
    EditText inviteEdit;
    TextView verifyButton;
    Button registerButton;

    ScheduledExecutorService countdownExecutor;
    int countdownSeconds;
    int fromSource;

    AsyncTask registerTask;
    AsyncTask sendCodeTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(getString(R.string.shop_keeper_register_title));
        setContentView(R.layout.activity_shop_keeper_register);
        fromSource = getIntent().getIntExtra("from", 0);
        usernameEdit = (EditText) findViewById(R.id.usernameEdt);
        verifyEdit = (EditText) findViewById(R.id.verifyEdt);
        passwordEdit = (EditText) findViewById(R.id.passwordEdt);
        inviteEdit = (EditText) findViewById(R.id.inviteEdt);
        verifyButton = (TextView) findViewById(R.id.verifyBtn);
        registerButton = (Button) findViewById(R.id.registerBtn);
        verifyButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        registerButton.setEnabled(false);
        TextWatcher formWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                registerButton.setEnabled(isFormComplete());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        usernameEdit.addTextChangedListener(formWatcher);
        verifyEdit.addTextChangedListener(formWatcher);
        passwordEdit.addTextChangedListener(formWatcher);
    }

    /**
     * An 11-digit phone number, a 4-character code and a password of at least 6 characters; the
     * invitation code may be left empty.
     */
    final boolean isFormComplete() {
        String phone = usernameEdit.getText().toString();
        return phone.length() == 11 && phone.matches("[0-9]+")
                && verifyEdit.getText().length() == 4
                && passwordEdit.getText().length() >= 6;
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
        // Enabled again by the listeners when sending fails, or by the countdown's end.
        verifyButton.setEnabled(false);
        RegisterV2SendCodeRequest request = new RegisterV2SendCodeRequest(AppApplication.getAccessToken());
        request.setLoginName(phone);
        executeRequest(new RegisterV2SendCodeCall(request,
                new ShopKeeperSendCodeListener(this, this),
                new ShopKeeperSendCodeErrorListener(this, this)), true);
    }

    /**
     * Counts down once a second on countdownExecutor, which the send-code listener has just made;
     * the button shows the seconds left and offers to send again at the end.
     */
    final void startCountdown() {
        countdownSeconds = COUNTDOWN_SECONDS;
        verifyButton.setEnabled(false);
        verifyButton.setTextColor(getResources().getColor(R.color.gray1));
        countdownExecutor.scheduleAtFixedRate(new ResendCountdown(this), 0, 1, TimeUnit.SECONDS);
    }

    private void register() {
        String phone = usernameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        CommonUtils.hideSoftInput(this);
        RegisterV2CreateUserShopRequest request =
                new RegisterV2CreateUserShopRequest(AppApplication.getAccessToken());
        request.setLoginName(phone);
        request.setPassword(password);
        request.setVerifyCode(verifyEdit.getText().toString());
        request.setSellerCode(inviteEdit.getText().toString().trim());
        request.setRegistImei(new DeviceInfo(this).getDeviceId().toString());
        request.setDeviceInfo(CommonUtils.buildRegisterParams(1));
        executeRequest(new RegisterV2CreateUserShopTask(request,
                new RegisterCreateUserListener(this, this, phone, password),
                new RegisterErrorListener(this, this)), true);
    }

    /**
     * The role is chosen and saved: its friends are fetched and stored before the main screen
     * opens.
     */
    final void fetchRoles() {
        UserRole role = AppApplication.getCurrentUserRole(AppApplication.getCurrentInterestId());
        if (role == null) {
            dismissProgress();
            enterMainScreen();
            return;
        }
        bindIid = role.getInterestId();
        showProgress();
        FriendsAllRequest request = new FriendsAllRequest(AppApplication.getAccessToken());
        request.setRid(role.getId());
        executeRequest(new FriendsAllTask(request, new RegisterFriendsListener(this, this, false),
                new ShopKeeperRegisterErrorListener(this, this)), false);
    }

    /**
     * The user picked one of the roles that are not frozen.
     */
    final void saveRoleSession(UserRole role) {
        AppApplication.saveCurrentRole(role);
        PreferenceUtil.putString("avatar_url", role.getImgPath());
        PreferenceUtil.putString("login_nickname", role.getNickname());
        fetchRoles();
    }

    final void enterMainScreen() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CREATE_ROLE && resultCode == RESULT_OK) {
            fetchRoles();
        }
    }

    @Override
    protected void onDestroy() {
        if (countdownExecutor != null) {
            countdownExecutor.shutdownNow();
        }
        if (registerTask != null) {
            registerTask.cancel(true);
        }
        if (sendCodeTask != null) {
            sendCodeTask.cancel(true);
        }
        super.onDestroy();
    }
}
