package com.zenvolio.app.activity.account;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.InterestInterestGetTagsWithRoleRequest;
import com.garvarel.api.request.InterestInterestGetTagsWithRoleTask;
import com.garvarel.api.request.RolesV2CreateCall;
import com.garvarel.api.request.RolesV2CreateRequest;
import com.zenvolio.app.activity.MainActivity;
import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.adapter.RoleAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.login.WeiboUser;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.InterestPrefUtils;
import com.zenvolio.app.view.dialog.CustomDialog;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Creates a role (the person the user is in an interest): avatar, nickname and gender, or those of
 * a role the user already has. Extras: "extra_uid" the account, "extra_username" its login name,
 * "extra_first_role" true for a new account, "weibo_user" the profile of a third-party sign-in,
 * "extra_interest_id"/"extra_interest_name" the interest (the app's own one when missing).
 * The role is created on the server, saved as the current one, its interest's tags are checked,
 * and a first role then opens the main screen. The result is RESULT_OK.
 */
public class CreateRoleActivity extends NavigationBarActivity {

    static final String DEFAULT_AVATAR_MAN = "http://images.example/default/default_avatar_man.png";
    static final String DEFAULT_AVATAR_WOMAN = "http://images.example/default/default_avatar_woman.png";
    static final int MAX_NICKNAME_LENGTH = 10;
    private static final int REQUEST_CODE_AVATAR = 1;

    /** Set once a role has been made, for the screens that open after it. */
    public static boolean sFirstRun;

    long userId;
    String username;
    boolean isNewUser;
    WeiboUser externalAccount;
    long interestId;
    String interestName;
    String avatarUrl = DEFAULT_AVATAR_MAN;
    /** A picked picture not uploaded yet. */
    String avatarPath;
    AsyncTask task;

    ScrollView scrollView;
    ImageView avatarView;
    EditText nicknameEdt;
    View nicknameClearView;
    RadioGroup genderGroup;
    Button okButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_role);
        setNavigationTitle(getString(R.string.create_role_title));
        Intent intent = getIntent();
        userId = intent.getLongExtra("extra_uid", 0L);
        username = intent.getStringExtra("extra_username");
        isNewUser = intent.getBooleanExtra("extra_first_role", false);
        externalAccount = (WeiboUser) intent.getSerializableExtra("weibo_user");
        interestId = intent.getLongExtra("extra_interest_id", 0L);
        interestName = intent.getStringExtra("extra_interest_name");
        if (interestId == 0L) {
            interestId = CommonUtils.getCompanyInterestId(this);
            interestName = CommonUtils.getCompanyInterestName(this);
        }

        scrollView = (ScrollView) findViewById(R.id.scrollView);
        avatarView = (ImageView) findViewById(R.id.avatarIv);
        nicknameEdt = (EditText) findViewById(R.id.nicknameEdt);
        nicknameClearView = findViewById(R.id.nicknameClearImg);
        genderGroup = (RadioGroup) findViewById(R.id.genderRg);
        okButton = (Button) findViewById(R.id.okBtn);
        TextView interestView = (TextView) findViewById(R.id.interestTv);
        TextView existInfoTv = (TextView) findViewById(R.id.existInfoTv);

        if (!TextUtils.isEmpty(interestName)) {
            interestView.setText(getString(R.string.create_role_interest, interestName));
        }
        scrollView.setOnTouchListener(new HideKeyboardTouchListener(this));
        nicknameEdt.addTextChangedListener(new RoleNameWatcher(this));
        nicknameEdt.setOnClickListener(this);
        nicknameClearView.setOnClickListener(this);
        nicknameClearView.setVisibility(View.GONE);
        avatarView.setOnClickListener(this);
        okButton.setOnClickListener(this);
        okButton.setEnabled(false);
        genderGroup.setOnCheckedChangeListener(new RoleGenderChangeListener(this));

        if (externalAccount != null) {
            if (!TextUtils.isEmpty(externalAccount.nickname)) {
                nicknameEdt.setText(externalAccount.nickname);
            }
            if (!TextUtils.isEmpty(externalAccount.avatarLarge)) {
                avatarUrl = externalAccount.avatarLarge;
            }
            genderGroup.check("f".equals(externalAccount.gender) ? R.id.womanRdt : R.id.manRdt);
        } else {
            genderGroup.check(R.id.manRdt);
        }
        if (!isNewUser && countDistinctRoles() > 0) {
            existInfoTv.setVisibility(View.VISIBLE);
            existInfoTv.setOnClickListener(this);
        } else {
            existInfoTv.setVisibility(View.GONE);
        }
        showAvatar();
    }

    private int countDistinctRoles() {
        return distinctRoles().size();
    }

    /** The user's roles, one for each nickname, avatar and gender. */
    private ArrayList<UserRole> distinctRoles() {
        ArrayList<UserRole> list = new ArrayList<UserRole>();
        List<UserRole> roles = AppApplication.getUserRoles();
        if (roles == null) {
            return list;
        }
        Set<String> keys = new HashSet<String>();
        for (UserRole role : roles) {
            if (keys.add(role.getNickname() + role.getImgPath() + role.getSex())) {
                list.add(role);
            }
        }
        return list;
    }

    private void showAvatar() {
        int size = getResources().getDimensionPixelSize(R.dimen.avatar_size_normal);
        Object source = avatarPath != null ? avatarPath : CommonUtils.transformImageUrl(avatarUrl, size, size);
        Glide.with(this).load(String.valueOf(source)).placeholder(R.drawable.default_avatar144).into(avatarView);
    }

    private int selectedSex() {
        return genderGroup.getCheckedRadioButtonId() == R.id.womanRdt ? 2 : 1;
    }

    private void showExistingRolesDialog() {
        CustomDialog dialog = new CustomDialog(this);
        dialog.inflateCustomView(R.layout.dialog_custom_choose_existing_roles);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle(getString(R.string.create_role_use_existing));
        dialog.show();
        ListView listView = (ListView) dialog.getCustomView().findViewById(R.id.listView);
        ArrayList<UserRole> roles = distinctRoles();
        listView.setAdapter(new RoleAdapter(this, roles));
        listView.setOnItemClickListener(new RoleItemClickListener(this, roles, dialog));
    }

    /**
     * Takes nickname, avatar and gender from a role the user already has.
     */
    final void applyRole(UserRole role) {
        nicknameEdt.setText(role.getNickname());
        nicknameEdt.setSelection(nicknameEdt.getText().length());
        avatarPath = null;
        avatarUrl = role.getImgPath();
        genderGroup.check(role.getSex() != null && role.getSex().intValue() == 2 ? R.id.womanRdt : R.id.manRdt);
        showAvatar();
    }

    /**
     * Checks the nickname, uploads a picked avatar and creates the role.
     */
    private void submit() {
        String nickname = nicknameEdt.getText().toString();
        if (nickname.trim().isEmpty()) {
            CommonUtils.showToastAtTop(this, getString(R.string.create_role_nickname_empty));
            return;
        }
        if (!nickname.equals(nickname.trim())) {
            CommonUtils.showToastAtTop(this, getString(R.string.create_role_nickname_invalid));
            return;
        }
        if (nickname.length() > MAX_NICKNAME_LENGTH) {
            CommonUtils.showToastAtTop(this, getString(R.string.create_role_nickname_too_long));
            return;
        }
        CommonUtils.hideSoftInput(this);
        int sex = selectedSex();
        if (avatarPath != null) {
            showProgress();
            cancelTaskOnDestroy(OSSManager.uploadFile(userId, 2, avatarPath, CommonUtils.generateUniqueKey(userId),
                    new AvatarUploadCallback(this, nickname, sex)));
        } else {
            saveRole(nickname, sex, avatarUrl);
        }
    }

    /**
     * Creates the role on the server; RolesCreateResponseListener keeps it and calls joinInterest.
     */
    final void saveRole(String nickname, int sex, String avatar) {
        showProgress();
        RolesV2CreateRequest request = new RolesV2CreateRequest(AppApplication.getAccessToken());
        request.setUid(userId);
        request.setNickname(nickname);
        request.setSex(sex);
        request.setImgPath(avatar);
        request.setInterestIds(String.valueOf(interestId));
        request.setDeviceInfo(CommonUtils.buildRegisterParams());
        executeRequest(new RolesV2CreateCall(request,
                new RolesCreateResponseListener(this, this, false, avatar, nickname),
                new RolesErrorListener(this, this)), false);
    }

    /**
     * The new role is the current one: an interest that asks for tags checks whether the role has
     * some, the others are done.
     */
    final void joinInterest() {
        UserRole role = AppApplication.getCurrentUserRole(interestId);
        if (role != null && role.getInterest() != null
                && (role.getInterest().getOperateType() == 12 || role.getInterestId() == 49)
                && !InterestPrefUtils.isTagsChosen(role.getId())) {
            InterestInterestGetTagsWithRoleRequest request = new InterestInterestGetTagsWithRoleRequest(AppApplication.getAccessToken());
            request.setRid(role.getId());
            request.setIid(role.getInterestId());
            executeRequest(new InterestInterestGetTagsWithRoleTask(request,
                    new InterestTagsResponseListener(this, this),
                    new CreateRoleErrorListener(this, this)), true);
        } else {
            finishRegistration(true);
        }
    }

    /**
     * openMain false: the tag chooser has been opened instead. A first role opens the main screen.
     */
    final void finishRegistration(boolean openMain) {
        setResult(RESULT_OK);
        if (openMain && isNewUser) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    private void confirmExit() {
        TextButtonsDialog dialog = new TextButtonsDialog().show(this);
        dialog.setTitleText(getString(R.string.create_role_exit_confirm));
        dialog.addTextButton(getString(R.string.cancel), new RoleDialogCancelListener(this, dialog));
        dialog.addTextButton(getString(R.string.ok), new RoleExitDialogOkListener(this, dialog));
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void onNavigationLeftClick() {
        confirmExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_AVATAR && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra("extra_single_image_path");
            if (!TextUtils.isEmpty(path)) {
                avatarPath = path;
                showAvatar();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.okBtn) {
            submit();
        } else if (id == R.id.avatarIv) {
            CommonUtils.startCropImagePicker(this, 1, 1, REQUEST_CODE_AVATAR);
        } else if (id == R.id.nicknameClearImg) {
            nicknameEdt.setText("");
        } else if (id == R.id.nicknameEdt) {
            scrollView.postDelayed(new ScrollToBottomRunnable2(this, scrollView), 300);
        } else if (id == R.id.existInfoTv) {
            showExistingRolesDialog();
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onDestroy() {
        if (task != null) {
            task.cancel(true);
        }
        super.onDestroy();
    }
}
