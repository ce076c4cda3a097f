/*
 * Shows a scanned person's profile, parsed from the "data" intent extra into scanInfo, and offers
 * one action whose label and listener depend on the friend type. sendGreeting posts a friend
 * application. joinRoleIfReady leads through joinRole to sendJoinRequest, which creates a role
 * from the current user role of bindIid. finishWithRole closes the screen and opens MainActivity
 * first only when the user is logged in, the role is non-null and at least one role is stored.
 * scanInfo and several methods are package-visible, so other classes in the package can reach
 * them.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.garvarel.api.domain.RoleScanInfo;
import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.FriendsApplyRequest;
import com.garvarel.api.request.FriendsApplyTask;
import com.garvarel.api.request.RolesV2CreateCall;
import com.garvarel.api.request.RolesV2CreateRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app880.R;
import com.google.gson.Gson;

import java.util.List;

public class ScanRoleInfoActivity extends NavigationBarActivity {

    /**
     * Holds the parsed profile. It stays null until showRoleInfo runs, and it stays null for good
     * when onCreate rejects empty data.
     */
    RoleScanInfo scanInfo;
    private TextView nameView;
    private TextView worldView;
    private TextView signView;
    private ImageView headImage;
    private Button actionButton;
    private TextView hintView;

    private void joinRole(long roleId, long interestId, String interestName) {
        sendJoinRequest(roleId, interestId, interestName);
    }

    /**
     * Acts only when roleId is non-zero and action is not 1, and url is never read. interestId and
     * interestName are only passed on to the join listener.
     */
    final void joinRoleIfReady(long roleId, String url, int action, long interestId, String interestName) {
        if (roleId != 0 && action != 1) {
            joinRole(roleId, interestId, interestName);
        }
    }

    /**
     * The message is a fixed prefix followed by applyName. worldRid is treated as an interest id
     * and turned into the user's role id in that interest before it is sent.
     */
    final void sendGreeting(long applyId, String applyName, long worldRid, boolean isAdmin) {
        FriendsApplyRequest request = new FriendsApplyRequest(AppApplication.getAccessToken());
        request.setApplyId(applyId);
        request.setMessage("我是" + applyName);
        request.setWorldRid(AppApplication.getRoleIdByInterestId(worldRid));
        // isAdmin reaches only the success listener, while errors go to FriendApplyErrorListener3.
        FriendsApplyTask greeting = new FriendsApplyTask(request, new FriendApplyListener2(this, this, isAdmin), new FriendApplyErrorListener3(this, this));
        executeRequest(greeting);
    }

    /**
     * Unlike ScanInterestInfoActivity.finishWithRole, this never calls setCurrentRole and only
     * decides whether to open MainActivity.
     */
    void finishWithRole(UserRole role) {
        //只有登录了与角色了才跳转到主页面，不然判定为新用户
        if (AppApplication.getLoginUserId() != 0l) {
            if (role != null) {
                List<UserRole> roles1 = AppApplication.getRoles();
                if (roles1 != null && roles1.size() > 0) {
                    startActivity(new Intent(this, MainActivity.class));
                }
            }
        }
        // Reached on every path, so the screen closes whether or not MainActivity opened.
        finish();
    }

    private void showRoleInfo(String data) {
        scanInfo = new Gson().fromJson(data, RoleScanInfo.class);

        nameView.setText(scanInfo.getNickname());
        if (TextUtils.isEmpty(scanInfo.getSignature())) {
            signView.setText("暂无签名");
        } else {
            signView.setText(scanInfo.getSignature());
        }
        // The interest name is placed inside quotes within a fixed caption.
        worldView.setText("来自 “" + scanInfo.getInterestName() + "” 的人物");

        // Sex 1 picks the male pronoun, and every other value, including 0, picks the female one.
        // The hint in case 4 uses it.
        String artical = scanInfo.getSex() == 1 ? "他" : "她";

        Glide.with(this)
                .load(CommonUtils.transformImageUrlBySize(scanInfo.getImgPath(), 60.0F, 60.0F))
                .placeholder(R.drawable.default_circle_head_image)
                .centerCrop()
                .bitmapTransform(new Transformation[]{new AvatarTransformation(this)})
                .into(headImage);

        // Friend types 1 and 5 request friendship through different verify listeners. Types 2 and
        // 3 open messaging through the chat and conversation listeners, and type 4 offers to join
        // the interest and apply. Any other value leaves the button with its layout text and no
        // listener set here.
        switch (scanInfo.getFriendType()) {
            case 1:
                setActionButton("加好友", new VerifyClickListener(this));
                break;
            case 2:
                setActionButton("发消息", new ChatClickListener(this));
                break;
            case 3:
                setActionButton("发消息", new ConversationClickListener(this));
                break;
            case 4:
                // Only this case makes the hint visible, so for every other friend type it keeps
                // its layout visibility.
                hintView.setVisibility(View.VISIBLE);
                hintView.setText("你必须加入 ”" + scanInfo.getInterestName() + "” 才能添加" + artical + "为你的好友，加入后自动发送好友申请");
                setActionButton("加入 ”" + scanInfo.getInterestName() + "“并加好友",
                        new ApplyClickListener(this));
                break;
            case 5:
                setActionButton("加好友", new VerifyInterestClickListener(this));
                break;
        }
    }

    private void setActionButton(String name, View.OnClickListener listener) {
        actionButton.setText(name);
        actionButton.setOnClickListener(listener);
    }

    private void sendJoinRequest(long roleId, long interestId, String interestName) {
        // Copies nickname, sex, image path and uid from the current user role of bindIid, calling
        // getCurrentUserRole once for each field.
        String nickname = AppApplication.getCurrentUserRole(bindIid).getNickname();
        int sex = AppApplication.getCurrentUserRole(bindIid).getSex();
        String headeImgPath = AppApplication.getCurrentUserRole(bindIid).getImgPath();
        long uid = AppApplication.getCurrentUserRole(bindIid).getUid();
        RolesV2CreateRequest request = new RolesV2CreateRequest(AppApplication.getAccessToken());
        request.setDeviceInfo(CommonUtils.buildRegisterParams());
        request.setInterestIds(roleId + "");
        request.setNickname(nickname);
        request.setSex(sex);
        request.setImgPath(headeImgPath);
        request.setUid(uid);
        // JoinRoleListener receives the image path, interestId, interestName and roleId, and
        // errors go to ScanRoleInfoErrorListener.
        executeRequest(new RolesV2CreateCall(request, new JoinRoleListener(this, this, false,
                headeImgPath, interestId, interestName, roleId), new ScanRoleInfoErrorListener(this, this)));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sacned_role_info);
        setNavigationTitle("详细资料");

        nameView = (TextView) findViewById(R.id.name);
        worldView = (TextView) findViewById(R.id.world);
        signView = (TextView) findViewById(R.id.sign_result);
        headImage = (ImageView) findViewById(R.id.head_img);
        actionButton = (Button) findViewById(R.id.action);
        hintView = (TextView) findViewById(R.id.hint);

        // Missing or empty data ends the screen with a toast before showRoleInfo runs.
        String data = getIntent().getStringExtra("data");
        if (TextUtils.isEmpty(data)) {
            CommonUtils.showToast(this, "数据加载失败");
            finish();
            return;
        }
        showRoleInfo(data);
    }

}
