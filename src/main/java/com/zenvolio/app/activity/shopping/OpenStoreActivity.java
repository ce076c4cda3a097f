/*
 * Lets a user submit an invite code for the role id passed in the intent, or go to the invite
 * application screen. onCreate reads role_id and routes both buttons to onClick. The commit button
 * checks that the code isn't blank, then sends a DistributorApplyCall carrying the access token,
 * the code and the role id; OpenStoreResponseListener and MyResponseErrorListener handle the
 * outcome. The apply button opens ApplyInviteActivity, prefilled with the stored bound phone when
 * one exists.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garvarel.api.request.DistributorApplyCall;
import com.garvarel.api.request.DistributorApplyRequest;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.activity.shopping.signin.ApplyInviteActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app880.R;

public class OpenStoreActivity extends NavigationBarActivity {

    private long roleId;
    private TextView codeView;

    /**
     * The "role_id" key must match the one onCreate reads; otherwise roleId becomes -1.
     */
    public static Intent createIntent(Activity context, long roleId) {
        Intent intent = new Intent(context, OpenStoreActivity.class);
        intent.putExtra("role_id", roleId);
        return intent;
    }

    /**
     * The code is sent exactly as typed, and roleId is sent even when it is the -1 fallback.
     */
    private void submitInviteCode(String code) {
        DistributorApplyRequest call = new DistributorApplyRequest(AppApplication.getAccessToken());
        call.setCode(code);
        call.setRid(roleId);
        executeRequest(new DistributorApplyCall(call,
                new OpenStoreResponseListener(this, this), new MyResponseErrorListener(this)));
    }

    @Override
    public void onClick(View view) {
        // The base handler sees every click first; this switch then reacts only to the two button
        // ids.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_commit:
                // The first check catches empty text and the second catches whitespace only. For
                // example, "  " passes the first check, fails the second and shows the toast,
                // while " AB12 " is submitted untrimmed.
                if (!TextUtils.isEmpty(codeView.getText()) &&
                        !TextUtils.isEmpty(codeView.getText().toString().trim())) {
                    submitInviteCode(codeView.getText().toString());
                } else {
                    CommonUtils.showToast(this, "邀请码不能为空");
                }
                break;
            case R.id.btn_apply:
                // An empty default means no stored phone; in that case the extra is left out
                // instead of sent empty.
                String phone = PreferenceUtil.getString("account_bind_phone", "");
                Intent intent = new Intent(this, ApplyInviteActivity.class);
                if (!TextUtils.isEmpty(phone)) {
                    intent.putExtra("apply_phone", phone);
                }
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle("我要开店");
        roleId = getIntent().getLongExtra("role_id", -1L);
        setContentView(R.layout.activity_business_open_shop);
        codeView = (TextView) findViewById(R.id.tv_code);
        findViewById(R.id.btn_commit).setOnClickListener(this);
        findViewById(R.id.btn_apply).setOnClickListener(this);
    }
}
