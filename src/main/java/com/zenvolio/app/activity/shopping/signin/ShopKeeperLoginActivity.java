package com.zenvolio.app.activity.shopping.signin;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.FriendsAllRequest;
import com.garvarel.api.request.FriendsAllTask;
import com.garvarel.api.request.RegisterV2LoginRequest;
import com.garvarel.api.request.RegisterV2LoginTask;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.activity.account.BusinessForgetPwdActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app880.R;

/**
 * Sign-in of the shop keeper (seller) with phone or e-mail and password. After the login the role
 * of the account is chosen (a frozen role asks for another, no role leads to creating one), the
 * role's friends are stored and the main screen opens.
 */
public class ShopKeeperLoginActivity extends NavigationBarActivity {

    static final int REQUEST_CREATE_ROLE = 2;

    EditText usernameEdit;
    EditText passwordEdit;
    View usernameClearView;
    View passwordClearView;
    Button loginButton;

    AsyncTask loginTask;
    AsyncTask fetchTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(getString(R.string.shop_keeper_login_title));
        setContentView(R.layout.activity_shop_keeper_login);
        usernameEdit = (EditText) findViewById(R.id.usernameEdt);
        passwordEdit = (EditText) findViewById(R.id.passwordEdt);
        usernameClearView = findViewById(R.id.usernameClearImg);
        passwordClearView = findViewById(R.id.passwordClearImg);
        loginButton = (Button) findViewById(R.id.loginBtn);
        usernameClearView.setOnClickListener(this);
        passwordClearView.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        findViewById(R.id.registerTv).setOnClickListener(this);
        findViewById(R.id.forgetPasswordTv).setOnClickListener(this);
        loginButton.setEnabled(false);
        usernameClearView.setVisibility(View.GONE);
        passwordClearView.setVisibility(View.GONE);
        usernameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                usernameClearView.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                loginButton.setEnabled(isValidAccount(s.toString())
                        && passwordEdit.getText().length() >= 6);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        passwordEdit.addTextChangedListener(new AccountTextWatcher(this));
        String lastName = PreferenceUtil.getString("login_username", null);
        if (!TextUtils.isEmpty(lastName)) {
            usernameEdit.setText(lastName);
        }
    }

    /**
     * An account is an 11-digit phone number or an e-mail address with text on both sides of @,
     * as the password watcher checks too.
     */
    static boolean isValidAccount(String userName) {
        if (TextUtils.isEmpty(userName)) {
            return false;
        }
        if (userName.matches("[0-9]+")) {
            return userName.length() == 11;
        }
        return userName.contains("@") && !userName.startsWith("@") && !userName.endsWith("@");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.loginBtn:
                login();
                break;
            case R.id.usernameClearImg:
                usernameEdit.setText("");
                break;
            case R.id.passwordClearImg:
                passwordEdit.setText("");
                break;
            case R.id.registerTv:
                startActivity(new Intent(this, ShopKeeperRegisterActivity.class));
                break;
            case R.id.forgetPasswordTv:
                startActivity(new Intent(this, BusinessForgetPwdActivity.class)
                        .putExtra("extra_phone", usernameEdit.getText().toString().trim()));
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void login() {
        String phone = usernameEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        CommonUtils.hideSoftInput(this);
        showProgress();
        RegisterV2LoginRequest request = new RegisterV2LoginRequest(AppApplication.getAccessToken());
        request.setLoginName(phone);
        request.setPassword(password);
        request.setDeviceInfo(CommonUtils.buildRegisterParams());
        executeRequest(new RegisterV2LoginTask(request,
                new LoginResponseListener(this, this, false, phone, password),
                new LoginErrorListener(this, this)), false);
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
        executeRequest(new FriendsAllTask(request, new LoginFriendsListener(this, this, false),
                new LoginPlainErrorListener(this, this)), false);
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
        // The first role was created: the account goes on with it.
        if (requestCode == REQUEST_CREATE_ROLE && resultCode == RESULT_OK) {
            fetchRoles();
        }
    }

    @Override
    protected void onDestroy() {
        if (loginTask != null) {
            loginTask.cancel(true);
        }
        if (fetchTask != null) {
            fetchTask.cancel(true);
        }
        super.onDestroy();
    }
}
