package com.zenvolio.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.InterestInterestGetTagsWithRoleRequest;
import com.garvarel.api.request.InterestInterestGetTagsWithRoleTask;
import com.garvarel.api.request.RegisterV2CreateUserRequest;
import com.garvarel.api.request.RegisterV2CreateUserTask;
import com.garvarel.api.request.RegisterV2LoginRequest;
import com.garvarel.api.request.RegisterV2LoginTask;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.zenvolio.app.activity.account.CreateRoleActivity;
import com.zenvolio.app.activity.account.ForgetPwdActivity;
import com.zenvolio.app.activity.account.RegisterActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.login.LoginManager;
import com.zenvolio.app.login.QqLoginManager;
import com.zenvolio.app.login.WeixinShareHelper;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.InterestPrefUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.view.LoginButton;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

/**
 * Sign-in with phone or e-mail and password. A successful login stores the session and the roles
 * (LoginRoleTask), saves the current role's friends as contacts, checks the interest tags and
 * opens the main screen. An account that does not exist yet can be created from here with the
 * same name and password; a user without a role creates one first.
 * <p>
 * The "from" extra says who opened it (1 the register screen, with "user_name"; 2 a login
 * redirect; 3 a logged-out start); opened while browsing as a guest, the screens behind are
 * closed once the login is done.
 */
public class LoginActivity extends NavigationBarActivity {

    static final int REQUEST_CREATE_ROLE = 2;

    ScrollView scrollView;
    EditText usernameEdit;
    EditText passwordEdit;
    ImageView clearUsernameImage;
    Button loginButton;
    Long uid;
    AsyncTask pendingTask;
    AsyncTask guestLoginTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setNavigationTitle(getString(R.string.login_title));
        scrollView = (ScrollView) findViewById(R.id.loginScrollView);
        usernameEdit = (EditText) findViewById(R.id.usernameEdit);
        passwordEdit = (EditText) findViewById(R.id.passwordEdit);
        clearUsernameImage = (ImageView) findViewById(R.id.clearUsernameImage);
        loginButton = (Button) findViewById(R.id.loginButton);
        clearUsernameImage.setVisibility(View.GONE);
        loginButton.setEnabled(false);
        clearUsernameImage.setOnClickListener(this);
        passwordEdit.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        findViewById(R.id.registerText).setOnClickListener(this);
        findViewById(R.id.forgetPasswordText).setOnClickListener(this);
        ((LoginButton) findViewById(R.id.weibo_btn)).setAuthInfo(new AuthInfo(this, CommonUtils.getWeiboAppKey(this),
                "https://api.weibo.com/oauth2/default.html", ""), new LoginManager(this, null).getAuthListener());
        findViewById(R.id.wxLogin).setOnClickListener(this);
        findViewById(R.id.qqLogin).setOnClickListener(this);
        usernameEdit.addTextChangedListener(new LoginAccountTextWatcher(this));
        passwordEdit.addTextChangedListener(new LoginPasswordTextWatcher(this));
        scrollView.setOnTouchListener(new LoginTouchListener(this));
        findViewById(R.id.loginBlank).setOnTouchListener(new LoginBlankTouchListener(this));
        String name = getIntent().getStringExtra("user_name");
        if (TextUtils.isEmpty(name)) {
            name = PreferenceUtil.getString("login_username", null);
        }
        if (!TextUtils.isEmpty(name)) {
            usernameEdit.setText(name);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginButton:
                login();
                break;
            case R.id.clearUsernameImage:
                usernameEdit.setText("");
                break;
            case R.id.passwordEdit:
                // The keyboard covers the lower half; the form scrolls up once it is shown.
                scrollView.postDelayed(new LoginScrollRunnable(this, scrollView), 300);
                break;
            case R.id.registerText:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.forgetPasswordText:
                startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.wxLogin:
                WeixinShareHelper.getInstance().sendAuthRequest();
                break;
            case R.id.qqLogin:
                new QqLoginManager().startQqLogin(this);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void login() {
        String account = usernameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        CommonUtils.hideSoftInput(this);
        showProgress();
        RegisterV2LoginRequest request = new RegisterV2LoginRequest(AppApplication.getAccessToken());
        request.setLoginName(account);
        request.setPassword(password);
        request.setDeviceInfo(CommonUtils.buildRegisterParams());
        executeRequest(new RegisterV2LoginTask(request,
                new LoginSuccessListener(this, this, false, account, password),
                new MyResponseErrorListener(this)), false);
    }

    /**
     * Asks whether to create the account that was not found.
     */
    final void showMessageDialog(String message) {
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setTitleText(message);
        dialog.addTextButton(getString(R.string.cancel), new LoginDialogCancelListener(this, dialog));
        dialog.addTextButton(getString(R.string.login_register_now), new LoginDialogConfirmListener(this, dialog));
    }

    /**
     * Creates the account with the name and password typed in (LoginRegisterListener goes on to
     * the role).
     */
    final void requestLogin() {
        String account = usernameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        showProgress();
        RegisterV2CreateUserRequest request = new RegisterV2CreateUserRequest(AppApplication.getAccessToken());
        request.setLoginName(account);
        request.setPassword(password);
        request.setDeviceInfo(CommonUtils.buildRegisterParams(1));
        executeRequest(new RegisterV2CreateUserTask(request,
                new LoginRegisterListener(this, this, account, password),
                new LoginRegisterErrorListener(this, this)), false);
    }

    /**
     * The new account makes its first role, in the given interest when there is one (0 lets the
     * user choose).
     */
    final void openCreateRole(long interestId, String interestName) {
        dismissProgress();
        Intent intent = new Intent(this, CreateRoleActivity.class);
        intent.putExtra("extra_uid", uid == null ? AppApplication.getLoginUserId() : uid);
        intent.putExtra("extra_username", usernameEdit.getText().toString().trim());
        intent.putExtra("extra_first_role", true);
        if (interestId != 0) {
            intent.putExtra("extra_interest_id", interestId);
            intent.putExtra("extra_interest_name", interestName);
        }
        startActivityForResult(intent, REQUEST_CREATE_ROLE);
    }

    /**
     * The role's friends are saved: a role of an interest that asks for tags and has none chosen
     * checks its tags first, then the login ends.
     */
    final void proceedAfterLogin() {
        UserRole role = AppApplication.getCurrentUserRole(AppApplication.getCurrentInterestId());
        if (role != null) {
            bindIid = role.getInterestId();
        }
        if (role != null && role.getInterest() != null && role.getInterest().getOperateType() != null
                && (role.getInterest().getOperateType() == 12 || role.getInterestId() == 49)
                && !InterestPrefUtils.isTagsChosen(role.getId())) {
            InterestInterestGetTagsWithRoleRequest request = new InterestInterestGetTagsWithRoleRequest(AppApplication.getAccessToken());
            request.setRid(role.getId());
            request.setIid(role.getInterestId());
            executeRequest(new InterestInterestGetTagsWithRoleTask(request,
                    new LoginTagsListener(this, this), new LoginTagsErrorListener(this, this)), true);
        } else {
            finishLogin(true);
        }
    }

    /**
     * openMain false: the tag chooser has been opened instead of the main screen.
     */
    final void finishLogin(boolean openMain) {
        PreferenceUtil.putBoolean("first_login", false);
        setResult(Activity.RESULT_OK);
        if (isGuest) {
            removeAllActivityExceptTopOne();
        }
        if (openMain) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CREATE_ROLE && resultCode == RESULT_OK) {
            proceedAfterLogin();
        }
    }

    @Override
    protected void onDestroy() {
        if (pendingTask != null) {
            pendingTask.cancel(true);
        }
        if (guestLoginTask != null) {
            guestLoginTask.cancel(true);
        }
        super.onDestroy();
    }
}
