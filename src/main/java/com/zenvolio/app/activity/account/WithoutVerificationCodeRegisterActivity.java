package com.zenvolio.app.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.FriendsAllRequest;
import com.garvarel.api.request.FriendsAllTask;
import com.garvarel.api.request.InterestInterestGetTagsWithRoleRequest;
import com.garvarel.api.request.InterestInterestGetTagsWithRoleTask;
import com.garvarel.api.request.RegisterV2CreateUserRequest;
import com.garvarel.api.request.RegisterV2CreateUserTask;
import com.garvarel.api.request.RegisterV2LoginRequest;
import com.garvarel.api.request.RegisterV2LoginTask;
import com.zenvolio.app.activity.LoginActivity;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.DeviceInfo;
import com.zenvolio.app.util.InterestPrefUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

/**
 * Registers an account with a user name (an 11-digit phone number or any other name) and a
 * password of at least 6 characters, without a verification code; the phone can be bound later.
 * The new account goes on to create its first role. A name that is taken offers to log in to it
 * with the password given; the login picks the last role, saves the friends and opens the main
 * screen.
 */
public class WithoutVerificationCodeRegisterActivity extends NavigationBarActivity {

    static final int REQUEST_CREATE_ROLE = 5;

    Long userId;
    ScrollView scrollView;
    EditText usernameEdt;
    View usernameClearImg;
    EditText passwordEdt;
    Button registerBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_without_code_register);
        setNavigationTitle(getString(R.string.register_title));
        setNavigationLeftIconVisible(false);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        usernameEdt = (EditText) findViewById(R.id.usernameEdt);
        usernameClearImg = findViewById(R.id.usernameClearImg);
        passwordEdt = (EditText) findViewById(R.id.passwordEdt);
        registerBtn = (Button) findViewById(R.id.registerBtn);

        scrollView.setOnTouchListener(new WithoutCodeTouchListener(this));
        usernameEdt.addTextChangedListener(new WithoutCodePhoneWatcher(this));
        passwordEdt.addTextChangedListener(new WithoutCodePasswordWatcher(this));
        usernameEdt.setOnClickListener(this);
        passwordEdt.setOnClickListener(this);
        usernameClearImg.setOnClickListener(this);
        usernameClearImg.setVisibility(View.GONE);
        registerBtn.setOnClickListener(this);
        registerBtn.setEnabled(false);
        findViewById(R.id.loginTv).setOnClickListener(this);
    }

    /**
     * Asks before registering: an account without a verified phone can't get its password back
     * until a phone is bound.
     */
    private void confirmRegister() {
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setTitleText(getString(R.string.register_without_code_alert));
        dialog.addTextButton(getString(R.string.cancel), new WithoutCodeDialogDismissListener(this, dialog));
        dialog.addTextButton(getString(R.string.register_continue), new WithoutCodeSkipClickListener(this, dialog));
    }

    final void registerAccount() {
        String username = usernameEdt.getText().toString().trim();
        String password = passwordEdt.getText().toString();
        showProgress();
        RegisterV2CreateUserRequest request = new RegisterV2CreateUserRequest(AppApplication.getAccessToken());
        request.setLoginName(username);
        request.setPassword(password);
        request.setRegistImei(new DeviceInfo(this).getDeviceId().toString());
        request.setDeviceInfo(CommonUtils.buildRegisterParams(1));
        executeRequest(new RegisterV2CreateUserTask(request,
                new WithoutCodeRegisterListener(this, this, username, password),
                new WithoutCodeRegisterErrorListener(this, this)), false);
    }

    /**
     * The name is taken: offers to log in to that account.
     */
    final void showConfirmDialog(String message, String username) {
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setTitleText(message);
        dialog.addTextButton(getString(R.string.cancel), new WithoutCodeDialogDismissListener(this, dialog));
        dialog.addTextButton(getString(R.string.login_now), new LoginExistingClickListener(this, dialog, username));
    }

    final void login(String username) {
        String password = passwordEdt.getText().toString();
        showProgress();
        RegisterV2LoginRequest request = new RegisterV2LoginRequest(AppApplication.getAccessToken());
        request.setLoginName(username);
        request.setPassword(password);
        request.setDeviceInfo(CommonUtils.buildRegisterParams());
        executeRequest(new RegisterV2LoginTask(request,
                new WithoutCodeLoginListener(this, this, false, username, password),
                new LoginErrorListener(this, this)), false);
    }

    final void jumpToCreateRole(long interestId, String interestName) {
        dismissProgress();
        Intent intent = new Intent(this, CreateRoleActivity.class);
        intent.putExtra("extra_uid", userId == null ? 0L : userId.longValue());
        intent.putExtra("extra_username", usernameEdt.getText().toString().trim());
        intent.putExtra("extra_first_role", true);
        if (interestId != 0L) {
            intent.putExtra("extra_interest_id", interestId);
            intent.putExtra("extra_interest_name", interestName);
        }
        startActivityForResult(intent, REQUEST_CREATE_ROLE);
    }

    /**
     * The role picked among those that are not frozen becomes the current one.
     */
    static void saveUserInfo(WithoutVerificationCodeRegisterActivity activity, UserRole role) {
        PreferenceUtil.putString("avatar_url", role.getImgPath());
        activity.setBindIid(role.getInterestId());
        AppApplication.saveCurrentRole(role);
        activity.fetchUserRoles();
    }

    /**
     * Loads the friends of the current role; FriendsResponseListener saves them and then calls
     * proceedAfterLogin.
     */
    final void fetchUserRoles() {
        FriendsAllRequest request = new FriendsAllRequest(AppApplication.getAccessToken());
        executeRequest(new FriendsAllTask(request,
                new FriendsResponseListener(this, this, false),
                new WithoutCodeErrorListener(this, this)), false);
    }

    /**
     * An interest that asks for tags checks whether the role has some; the others are done.
     */
    final void proceedAfterLogin() {
        UserRole role = AppApplication.getCurrentUserRole(bindIid);
        if (role != null && role.getInterest() != null
                && (role.getInterest().getOperateType() == 12 || role.getInterestId() == 49)
                && !InterestPrefUtils.isTagsChosen(role.getId())) {
            InterestInterestGetTagsWithRoleRequest request = new InterestInterestGetTagsWithRoleRequest(AppApplication.getAccessToken());
            request.setRid(role.getId());
            request.setIid(role.getInterestId());
            executeRequest(new InterestInterestGetTagsWithRoleTask(request,
                    new WithoutCodeTagsListener(this, this),
                    new WithoutCodeTagsErrorListener(this, this)), true);
        } else {
            finishRegister(true);
        }
    }

    /**
     * openMain false: the tag chooser has been opened instead of the main screen.
     */
    final void finishRegister(boolean openMain) {
        PreferenceUtil.putBoolean("first_login", false);
        setResult(RESULT_OK);
        if (openMain) {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CREATE_ROLE && resultCode == RESULT_OK) {
            PreferenceUtil.putBoolean("first_login", false);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.registerBtn) {
            if (TextUtils.isEmpty(usernameEdt.getText().toString().trim())) {
                CommonUtils.showToastAtTop(this, getString(R.string.register_username_empty));
            } else if (passwordEdt.getText().length() < 6) {
                CommonUtils.showToastAtTop(this, getString(R.string.register_password_short));
            } else {
                CommonUtils.hideSoftInput(this);
                confirmRegister();
            }
        } else if (id == R.id.usernameClearImg) {
            usernameEdt.setText("");
        } else if (id == R.id.usernameEdt || id == R.id.passwordEdt) {
            scrollView.postDelayed(new WithoutCodeScrollRunnable(this), 300);
        } else if (id == R.id.loginTv) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            super.onClick(v);
        }
    }
}
