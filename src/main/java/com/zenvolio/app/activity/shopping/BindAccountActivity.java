/*
 * Form for binding a payout account from a name, a mobile number and an account. The pay type,
 * role id and interest id arrive as intent extras written by createIntent. One TextWatcher on all
 * three fields keeps submit enabled only while none is blank. On submit, the mobile and account
 * formats are checked before a BindPayAccountParam request goes out, and BindAccountListener
 * handles the reply.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.network.restful.request.business.BindPayAccountParam;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app880.R;

public class BindAccountActivity extends NavigationBarActivity implements TextWatcher{

    private long interestId;
    private long roleId;
    private int payType;
    private EditText nameEdit;
    private EditText accountEdit;
    private EditText phoneEdit;
    private Button submitButton;

    /**
     * The extra keys, including the spelling "intrest_id", must match the ones onCreate reads;
     * otherwise the ids fall back to -1.
     */
    public static Intent createIntent(Activity activity,int type,long role_id, long interest_id) {
        Intent intent = new Intent(activity, BindAccountActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("role_id", role_id);
        intent.putExtra("intrest_id", interest_id);
        return intent;
    }


    /**
     * Returns true for both "" and whitespace-only text such as "   ". The trim check alone
     * already covers both cases.
     */
    private boolean isBlank(EditText text){
        return TextUtils.isEmpty(text.getText().toString())||TextUtils.isEmpty(text.getText().toString().trim());
    }

    /**
     * The ids are sent as decimal strings. The typed account is also handed to BindAccountListener
     * together with this activity.
     */
    public void bindPayAccount(long iid, long rid, int type, String account_name, String mobile, String account) {
        BindPayAccountParam requestParam = new BindPayAccountParam();
        requestParam.setIid(String.valueOf(iid));
        requestParam.setRid(String.valueOf(rid));
        requestParam.setPayType(type);
        requestParam.setPayAccount(account);
        requestParam.setName(account_name);
        requestParam.setContactMobile(mobile);
        executeRequest(new ApiRequest(requestParam, new BindAccountListener(this,this,account),
                new MyResponseErrorListener(this)));
    }


    @Override
    public void afterTextChanged(Editable editable) {
        // The same watcher is registered on all three fields, so a change to any of them re-checks
        // every field.
        if (!isBlank(nameEdit)&&!isBlank(phoneEdit)&&!isBlank(accountEdit)) {
            submitButton.setEnabled(true);
        } else submitButton.setEnabled(false);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_submit) {
            String mobile = phoneEdit.getText().toString();
            // matches() tests the whole string, so the number must be exactly 11 ASCII digits.
            // "13800000000" passes, while "1380000000" (10 digits) and "1380000000a" fail.
            if(mobile.length()!=11||!mobile.matches("[0-9]+")){
                CommonUtils.showToast(this,"请输入正确手机号码");
                return;
            }
            String account = accountEdit.getText().toString();
            // Accounts longer than 20 characters are rejected. Any non-blank account up to 20
            // characters is accepted, because submit is only enabled when the field is not blank.
            if(account.length()>20){
                CommonUtils.showToast(this,"账户格式错误，请重新输入");
                return;
            }
            // Name, mobile and account are sent as typed, without trimming.
            bindPayAccount(interestId, roleId, payType, nameEdit.getText().toString(), mobile, account);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle("绑定收款账号");
        setContentView(R.layout.activity_set_bind_account);
        nameEdit = (EditText) findViewById(R.id.tv_name);
        phoneEdit = (EditText) findViewById(R.id.tv_phone);
        accountEdit = (EditText) findViewById(R.id.tv_account);
        submitButton = (Button) findViewById(R.id.btn_submit);
        nameEdit.addTextChangedListener(this);
        phoneEdit.addTextChangedListener(this);
        accountEdit.addTextChangedListener(this);
        submitButton.setOnClickListener(this);
        // A missing extra leaves the value at -1.
        roleId = getIntent().getLongExtra("role_id",-1);
        interestId = getIntent().getLongExtra("intrest_id", -1);
        payType = getIntent().getIntExtra("type",-1);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}
