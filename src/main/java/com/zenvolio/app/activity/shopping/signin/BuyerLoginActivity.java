package com.zenvolio.app.activity.shopping.signin;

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
import com.garvarel.api.request.FriendsAllRequest;
import com.garvarel.api.request.FriendsAllTask;
import com.garvarel.api.request.RegisterV2LoginRequest;
import com.garvarel.api.request.RegisterV2LoginTask;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app880.R;

/**
 * Sign-in of a buyer with phone or e-mail and password. After the login the account's role is
 * chosen (a frozen role asks for another, no role leads to creating one), the role's friends are
 * stored and the main screen opens.
 */
public class BuyerLoginActivity extends NavigationBarActivity {

    static final int REQUEST_CREATE_ROLE = 2;

    ScrollView scrollView;
    EditText usernameEdit;
    EditText passwordEdit;
    ImageView usernameClearImg;
    ImageView passwordClearImg;
    Button loginButton;

    AsyncTask loginTask;
    AsyncTask roleTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(getString(R.string.buyer_login_title));
        setContentView(R.layout.activity_buyer_login);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        usernameEdit = (EditText) findViewById(R.id.usernameEdt);
        passwordEdit = (EditText) findViewById(R.id.passwordEdt);
        usernameClearImg = (ImageView) findViewById(R.id.usernameClearImg);
        passwordClearImg = (ImageView) findViewById(R.id.passwordClearImg);
        loginButton = (Button) findViewById(R.id.loginBtn);
        usernameClearImg.setOnClickListener(this);
        passwordClearImg.setOnClickListener(this);
        passwordEdit.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        findViewById(R.id.registerTv).setOnClickListener(this);
        loginButton.setEnabled(false);
        usernameClearImg.setVisibility(View.GONE);
        passwordClearImg.setVisibility(View.GONE);
        usernameEdit.addTextChangedListener(new BuyerLoginAccountWatcher(this));
        passwordEdit.addTextChangedListener(new BuyerLoginPasswordWatcher(this));
        String lastName = PreferenceUtil.getString("login_username", null);
        if (!TextUtils.isEmpty(lastName)) {
            usernameEdit.setText(lastName);
        }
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
            case R.id.passwordEdt:
                // The keyboard covers the lower half; the form scrolls up once it is shown.
                scrollView.postDelayed(new ScrollToBottomRunnable2(this, scrollView), 300);
                break;
            case R.id.registerTv:
                startActivity(new Intent(this, BuyerRegisterActivity.class));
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
                new LoginResponseListener2(this, this, false, account, password),
                new LoginErrorListener2(this, this)), false);
    }

    /**
     * The role is chosen and saved: its friends are fetched and stored before the main screen
     * opens.
     */
    final void fetchUserRole() {
        UserRole role = AppApplication.getCurrentUserRole(AppApplication.getCurrentInterestId());
        if (role == null) {
            dismissProgress();
            onLoginFinished();
            return;
        }
        bindIid = role.getInterestId();
        showProgress();
        FriendsAllRequest request = new FriendsAllRequest(AppApplication.getAccessToken());
        request.setRid(role.getId());
        executeRequest(new FriendsAllTask(request, new FriendsLoadListener(this, this, false),
                new BuyerLoginErrorListener(this, this)), false);
    }

    /**
     * The user picked one of the roles that are not frozen.
     */
    final void saveUserRole(UserRole role) {
        AppApplication.saveCurrentRole(role);
        PreferenceUtil.putString("avatar_url", role.getImgPath());
        PreferenceUtil.putString("login_nickname", role.getNickname());
        fetchUserRole();
    }

    final void onLoginFinished() {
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
            fetchUserRole();
        }
    }

    @Override
    protected void onDestroy() {
        if (loginTask != null) {
            loginTask.cancel(true);
        }
        if (roleTask != null) {
            roleTask.cancel(true);
        }
        super.onDestroy();
    }
}
