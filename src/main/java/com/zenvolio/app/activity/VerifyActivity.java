/*
 * Lets the user write the message sent with a friend request and send it from the right navigation
 * button. onCreate reads the target role id and optional interest id from the intent and fills the
 * input with a self-introduction; sendVerifyRequest then builds a FriendsApplyRequest from those
 * values and the current text and runs it, with listeners that get this activity for the outcome.
 */
package com.zenvolio.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.garvarel.api.request.FriendsApplyRequest;
import com.garvarel.api.request.FriendsApplyTask;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app880.R;

public class VerifyActivity extends NavigationBarActivity {

    private EditText inputEditText;

    /**
     * Stays -1 when the intent has no "role_id", and is then sent as is.
     */
    private long roleId = -1;

    private long interestId;

    private void sendVerifyRequest(long roleId,long interestId) {

        FriendsApplyRequest request = new FriendsApplyRequest(
                AppApplication.getAccessToken());
        request.setApplyId(roleId);
        request.setMessage(inputEditText.getText().toString());
        // An interest id of -1, the default when the intent lacks "interest_id", means no world id
        // is attached.
        if (interestId != -1) {
            request.setWorldRid(interestId);//设置世界id
        }
        FriendsApplyTask task = new FriendsApplyTask(request,
                new FriendApplyResponseListener(this, this),
                new FriendApplyErrorListener(this, this));
        executeRequest(task);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        setNavigationTitle("好友申请验证");
        setNavigationLeftIcon(R.drawable.title_back_with_text_selector);
        setNavigationLeftText("返回");
        setNavigationRightText("发送");
        inputEditText = (EditText) findViewById(R.id.verify_content_et);

        String nickName = getIntent().getStringExtra("Nickname");
        // TextUtils.isEmpty covers both a missing extra and an empty string, so the current role's
        // nickname is used in either case.
        if (TextUtils.isEmpty(nickName)) {
            nickName = AppApplication.getUserRole(bindIid).getNickname();
        }
        inputEditText.setText("我是" + nickName);
        // Places the cursor after the prefilled text so the user can keep typing from there.
        inputEditText.setSelection(inputEditText.length());
        ImageView cancle = (ImageView) findViewById(R.id.clear_iv);
        cancle.setOnClickListener(this);
        roleId = getIntent().getLongExtra("role_id", -1);
        interestId = getIntent().getLongExtra("interest_id",-1);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.clear_iv:
                inputEditText.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onNavigationRightClick() {
        sendVerifyRequest(roleId,interestId);
    }
}
