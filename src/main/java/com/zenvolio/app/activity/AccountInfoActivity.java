/*
 * Shows the signed-in user's account and lets them reset the password or bind or verify a phone
 * number. onCreate binds the views and calls loadAccount, which sends an accounts request and
 * passes this activity to its response and error listeners. showAccount stores the Account in the
 * account field and sets the labels and the account row's click target. Tapping the row opens
 * VerifyPhoneActivity for a result under requestCode. onActivityResult writes the returned number
 * into the stored account, redraws the screen, and saves the number as the login username and in
 * the account history.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garvarel.api.domain.Account;
import com.garvarel.api.request.UsersAccountsGetCall;
import com.garvarel.api.request.UsersAccountsGetRequest;
import com.zenvolio.app.activity.account.ForgetPwdActivityV2;
import com.zenvolio.app.activity.account.VerifyPhoneActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.manager.HistoryAccountManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PhoneUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app880.R;

public class AccountInfoActivity extends NavigationBarActivity{
    TextView loginNameText;
    private TextView accountTypeText;
    private Account account;
    /**
     * Request code for VerifyPhoneActivity; onActivityResult acts only on results that carry this
     * value.
     */
    int requestCode = 0x1101;

    private void loadAccount(){
        UsersAccountsGetRequest request = new UsersAccountsGetRequest((AppApplication.getAccessToken()));
        UsersAccountsGetCall call = new UsersAccountsGetCall(request,new AccountsResponseListener(this,this),new AccountInfoErrorListener(this,this));
        executeRequest(call,false);
    }

    final void showAccount(Account account){
        this.account= account;
        if (account.getAccountType().equals("1") && account.getLoginName()!=null && !account.getLoginName().contains("@")){
            accountTypeText.setText("手机号");
            loginNameText.setText(account.getLoginName());
            findViewById(R.id.tvAccountInfo).setBackgroundColor(Color.TRANSPARENT);
            // The right arrow is shown only in the bound case; the else branch hides it.
            findViewById(R.id.iv_right_next).setVisibility(View.VISIBLE);
            findViewById(R.id.tvAccountInfo).setOnClickListener(new BindPhoneClickListener(this));
        } else{
            accountTypeText.setText("手机号");
            loginNameText.setText("立即绑定");
            findViewById(R.id.tvAccountInfo).setBackgroundColor(Color.TRANSPARENT);
            findViewById(R.id.iv_right_next).setVisibility(View.GONE);
            // A number registered without a code is verified as it is; other accounts bind one.
            findViewById(R.id.tvAccountInfo).setOnClickListener(account.getLoginName() != null
                    && PhoneUtils.isValidMobile(account.getLoginName()) ? this : new BindPhoneClickListener2(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is checked as well, because a result can be RESULT_OK and still carry no intent.
        if(resultCode == RESULT_OK && requestCode == this.requestCode && data!=null){
            String loginName = data.getStringExtra("phone");
            // Setting type "1" makes showAccount and the password-reset check in onClick treat the
            // returned number as bound.
            account.setAccountType("1");
            account.setLoginName(loginName);
            showAccount(account);
            // Keeps the stored login username in line with the newly bound number.
            PreferenceUtil.putString("login_username", loginName);
            HistoryAccountManager.saveHistoryAccount(loginName, System.currentTimeMillis(), "",
                    AppApplication.getUserRole(bindIid).getImgPath());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvEditPwd:
                Intent intent = new Intent(this,ForgetPwdActivityV2.class);
                intent.putExtra("extra_auto_send_verify_code",true);
            // Password reset only works with a bound phone number, so this repeats the test in
            // showAccount; a click before loadAccount returns gets the prompt below.
            if(account!=null && account.getAccountType().equals("1") && account.getLoginName()!=null && !account.getLoginName().contains("@")){
                // The username is read from the label, which showAccount filled with the login
                // name in this same bound case.
                intent.putExtra("extra_username",loginNameText.getText());
                startActivity(intent);
            }else{
                CommonUtils.showToast(this,"请先绑定手机号");
            }
                break;
            case R.id.tvAccountInfo:
                // VerifyPhoneActivity answers with this intent, so the number also goes as "phone".
                startActivityForResult(new Intent(this, VerifyPhoneActivity.class)
                        .putExtra("extra_phone", account.getLoginName()).putExtra("phone", account.getLoginName()), requestCode);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_info);
        setNavigationTitle("帐号信息");
        loginNameText = (TextView) findViewById(R.id.tvAccount);
        // Only the password row gets its listener here; the account row's listener is set later,
        // by showAccount.
        findViewById(R.id.tvEditPwd).setOnClickListener(this);
        accountTypeText = (TextView) findViewById(R.id.tvAccountType);
        loadAccount();
    }
}
