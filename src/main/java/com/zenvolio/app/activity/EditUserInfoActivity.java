/*
 * Shows and edits a role's profile (avatar, nickname, signature, sex), read-only for another
 * person or editable for the current user depending on the "extra_other_people" extra. onCreate
 * fills the views from intent extras and attaches edit listeners only in the editable case. Each
 * edit ends in updateUserRole: the avatar after the crop picker result and upload, the nickname
 * and signature through input dialogs, and sex through the radio buttons. updateUserRole builds
 * one RolesInfoUpdateRequest for the current role and hands the changed values to the update
 * listeners. updateRole merges given fields into the locally stored role, and the existing-roles
 * dialog lists de-duplicated local roles for reuse.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.UserRole;
import com.garvarel.api.request.RolesInfoUpdateCall;
import com.garvarel.api.request.RolesInfoUpdateRequest;
import com.zenvolio.app.adapter.RoleAdapter;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app.view.dialog.CustomDialog;
import com.zenvolio.app.view.dialog.InputDialog;
import com.zenvolio.app880.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditUserInfoActivity extends NavigationBarActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Passed to the crop picker in onClick and matched again in onActivityResult, so both places
     * must use the same value.
     */
    private static final int REQUEST_CODE_AVATAR = 1;
    ImageView avatarView;
    TextView signatureView;
    TextView nameView;
    RadioButton womanRadio;
    RadioButton manRadio;
    /**
     * From "extra_role_id", 0 when missing; used as the seed for the upload key in uploadAvatar.
     */
    long roleId;
    /**
     * Not read here except to be forwarded through updateUserRole to the success listener.
     */
    long[] roleIds;
    private String title;
    /**
     * Defaults to true when the extra is absent, so a caller must pass false explicitly to get the
     * editable screen.
     */
    boolean isOtherPeople;
    /**
     * The avatar URL as received, used both for the initial thumbnail and for the full-size viewer
     * in read-only mode.
     */
    private String avatarUrl;

    /**
     * The adapter and the select listener share one list that starts empty and is filled in place
     * afterwards, so list positions seen by the listener always match the rows shown.
     */
    private void showExistingRolesDialog() {
        final CustomDialog customDialog = new CustomDialog(this);
        customDialog.inflateCustomView(R.layout.dialog_custom_choose_existing_roles);
        customDialog.setCanceledOnTouchOutside(true);
        customDialog.setTitle("使用已有角色");
        customDialog.show();
        ListView listView = (ListView) customDialog.getCustomView().findViewById(R.id.listView);
        ArrayList<UserRole> list = new ArrayList<UserRole>();
        RoleAdapter adapter = new RoleAdapter(this, list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new UserRoleSelectListener(this, list, customDialog));
        // Filling after setAdapter is fine because the list is shared and loadExistingRoles calls
        // notifyDataSetChanged.
        loadExistingRoles(list, adapter);
    }

    // Checks the radio button without notifying this listener, so no update request is sent
    void checkGender(int sex) {
        if (sex == 1) {
            womanRadio.setOnCheckedChangeListener(null);
            womanRadio.setChecked(true);
            womanRadio.setOnCheckedChangeListener(this);
        } else if (sex == 2) {
            manRadio.setOnCheckedChangeListener(null);
            manRadio.setChecked(true);
            manRadio.setOnCheckedChangeListener(this);
        }
    }

    /**
     * Null arguments and sex 0 mean "leave unchanged"; e.g. updateRole(uid, null, 2, null, null,
     * null) changes only sex and then saves. The role for uid must already exist, since the lookup
     * result is used without a check.
     */
    final void updateRole(long uid, String nickname, int sex, String avatarUrl, String signature, Boolean rolePublic) {
        UserRole role = AppApplication.getUserRoleById(uid);
        if (nickname != null) {
            role.setNickname(nickname);
        }
        if (sex != 0) {
            role.setSex(sex);
        }
        if (avatarUrl != null) {
            role.setImgPath(avatarUrl);
        }
        if (signature != null) {
            role.setSignature(signature);
        }
        if (rolePublic != null) {
            role.setRolePublic(rolePublic);
        }
        AppApplication.saveUserRole(role);
    }

    /**
     * Forwards to updateUserRole with rolePublic null, so this path never changes role visibility.
     */
    void updateRoleInfo(long rid, long[] rids, String avatarUrl, String avatarPath, String nickname, int sex, String signature) {
        updateUserRole(rids, avatarUrl, avatarPath, nickname, sex, signature, null);
    }

    /**
     * Nickname input limited to 10 characters and prefilled with the name currently shown.
     */
    private void showNicknameDialog(String nickname) {
        InputDialog inputDialog = new InputDialog(this);
        inputDialog.setTitleText("昵称");
        inputDialog.setMaxLength(10);
        inputDialog.setHint("输入你的昵称");
        inputDialog.setInputText(nickname);
        inputDialog.setConfirmListener(new DismissDialogListener(this, inputDialog));
        inputDialog.setCancelListener(new NicknameConfirmListener(this, inputDialog, nickname));
        inputDialog.show();
    }

    /**
     * Rebuilds the shared list from AppApplication.getUserRoles(); if that returns null the list
     * and adapter are left as they were.
     */
    private void loadExistingRoles(final ArrayList<UserRole> list, final RoleAdapter adapter) {
        final List<UserRole> userRoles = AppApplication.getUserRoles();
        if (userRoles != null) {
            list.clear();

            // Keep one role per nickname, avatar and sex combination
            Map<String, Object> keyMaps = new HashMap<String, Object>();
            for (int i = 0; i < userRoles.size(); i++) {
                UserRole userRole = userRoles.get(i);

                // Key is nickname + image path + sex concatenated; e.g. two roles "Ann", same
                // path, sex 1 give the same key, so only the first in getUserRoles order is kept.
                String key = userRole.getNickname() + userRole.getImgPath() + userRole.getSex();
                if (keyMaps.containsKey(key)) {
                    continue;
                }

                // The map serves only as a set of seen keys, so the value is never read.
                keyMaps.put(key, null);
                list.add(userRole);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * rid and uid always come from the current role for bindIid, not from the roleIds parameter;
     * only non-null fields and a non-zero sex are put on the request.
     */
    private void updateUserRole(final long[] roleIds, String avatarUrl, final String avatarPath, final String nickname, final int sex, final String signature, final Boolean rolePublic) {
        RolesInfoUpdateRequest request = new RolesInfoUpdateRequest(AppApplication.getAccessToken());
        request.setRid(AppApplication.getCurrentRole(bindIid).getId());
        request.setUid(AppApplication.getCurrentRole(bindIid).getUid());

        if (avatarUrl != null) {
            request.setImgPath(avatarUrl);
        }

        if (nickname != null) {
            request.setNickname(nickname);
        }

        if (sex != 0) {
            request.setSex(sex);
        }

        if (signature != null) {
            // An empty signature becomes a clear flag instead of an empty value, so clearing and
            // leaving unchanged (null) stay distinct.
            if (signature.equals("")) {
                request.setIsClearSignature(true);
            } else {
                request.setSignature(signature);
            }
        }

        if (rolePublic != null) {
            request.setRolePublic(rolePublic);
        }

        // The success listener receives every requested value plus avatarPath and roleIds; the
        // error listener receives avatarUrl, nickname and sex.
        executeRequest(new RolesInfoUpdateCall(request, new UpdateUserInfoListener(this, this, false, nickname, sex, avatarUrl,
                signature, rolePublic, avatarPath, roleIds), new UpdateUserInfoErrorListener(this, this, avatarUrl, nickname, sex)));
    }

    /**
     * Signature input limited to 15 characters.
     */
    private void showSignatureDialog(String signature) {
        InputDialog inputDialog = new InputDialog(this);
        inputDialog.setTitleText("签名");
        inputDialog.setMaxLength(15);
        inputDialog.setHint("输入你的个性签名");
        // This is the placeholder onCreate shows when the user has no signature, so the dialog
        // opens empty rather than with that text as the value.
        if (signature.equals("编辑签名")) {
            inputDialog.setInputText("");
        } else {
            inputDialog.setInputText(signature);
        }
        inputDialog.setConfirmListener(new SignatureCancelClickListener(this, inputDialog));
        inputDialog.setCancelListener(new SignatureConfirmClickListener(this, inputDialog));
        inputDialog.show();
    }

    /**
     * Shows progress before starting the upload; the task OSSManager returns goes to
     * cancelTaskOnDestroy, and AvatarUploadCallback continues once the upload reports back.
     */
    private void uploadAvatar(String path) {
        showProgress();
        Long compantId = AppApplication.getCompanyId();
        cancelTaskOnDestroy(OSSManager.uploadFile(compantId, 2, path, CommonUtils.generateUniqueKey(roleId), new AvatarUploadCallback(this)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_AVATAR:
                // Only a successful pick is handled; data is then expected to carry the image path
                // under "extra_single_image_path".
                if (resultCode == RESULT_OK) {
                    String path = data.getStringExtra("extra_single_image_path");
                    uploadAvatar(path);
                }
                break;
        }
    }

    /**
     * Only the newly checked button triggers an update, so one toggle sends one request: man maps
     * to sex 1, woman to sex 2.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            switch (buttonView.getId()) {
                case R.id.manRdt:
                    updateRoleInfo(roleId, roleIds, null, null, null,
                            1, null);
                    break;
                case R.id.womanRdt:
                    updateRoleInfo(roleId, roleIds, null, null, null,
                            2, null);
                    break;
            }
        }
    }

    /**
     * The avatar panel views the full image for another person and opens the crop picker for
     * oneself; the name and signature panels start from the text currently displayed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.existInfoTv:
                showExistingRolesDialog();
                break;
            case R.id.avatarPanel:
                if (isOtherPeople) {
                    String imageUrl = CommonUtils.transformImageUrl(avatarUrl,
                            getResources().getDimensionPixelSize(R.dimen.avatar_size_normal),
                            getResources().getDimensionPixelSize(R.dimen.avatar_size_normal));
                    CommonUtils.viewSingleImage(EditUserInfoActivity.this, imageUrl, avatarUrl, true);
                } else {
                    CommonUtils.startCropImagePicker(EditUserInfoActivity.this, 1, 1, REQUEST_CODE_AVATAR);
                }
                break;
            case R.id.namePanel:
                showNicknameDialog(nameView.getText().toString());
                break;
            case R.id.signaturePanel:
                showSignatureDialog(signatureView.getText().toString());
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Order matters here: the gender buttons are checked from the extras before their listeners
     * are attached, so loading the screen never sends an update request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_info);
        isOtherPeople = this.getIntent().getBooleanExtra("extra_other_people", true);
        title = getIntent().getStringExtra("extra_title");
        if (title != null) {
            setNavigationTitle(title);
        } else {
            if (isOtherPeople) {
                setNavigationTitle("详情");
            } else {
                setNavigationTitle("个人信息(" + AppApplication.getCurrentRole(bindIid).getInterestName() + ")");
            }
        }
        // Built from the current role's interest name whether or not the privacy panel ends up
        // visible.
        String descText = "关闭后，在\"" + AppApplication.getCurrentRole(bindIid).getInterestName() + "\"社团你的手机联系人将不能通过\"添加手机联系人\"添加你为朋友";
        TextView tvDesc = (TextView) findViewById(R.id.tvDesc);
        tvDesc.setText(descText);
        avatarView = (ImageView) findViewById(R.id.avatar);
        signatureView = (TextView) findViewById(R.id.signatureTv);
        nameView = (TextView) findViewById(R.id.nameTv);
        womanRadio = (RadioButton) findViewById(R.id.womanRdt);
        manRadio = (RadioButton) findViewById(R.id.manRdt);

        // In read-only mode the row drawables are removed and clicks disabled, leaving plain
        // labels.
        if (!isOtherPeople) {
            findViewById(R.id.namePanel).setOnClickListener(this);
            findViewById(R.id.signaturePanel).setOnClickListener(this);
        } else {
            nameView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            signatureView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            nameView.setClickable(false);
            signatureView.setClickable(false);
        }
        findViewById(R.id.avatarPanel).setOnClickListener(this);
        roleId = this.getIntent().getLongExtra("extra_role_id", 0L);
        roleIds = this.getIntent().getLongArrayExtra("extra_role_ids");
        avatarUrl = this.getIntent().getStringExtra("extra_avatar_url");
        String signature = this.getIntent().getStringExtra("extra_signature");
        String name = this.getIntent().getStringExtra("extra_name");
        int level = this.getIntent().getIntExtra("extra_level", 1);
        if (signature != null && !signature.isEmpty()) {
            signatureView.setText(signature);
        } else {
            if (isOtherPeople) {
                signatureView.setText("暂无签名");
            } else {
                signatureView.setText("编辑签名");
            }
        }
        nameView.setText(name);
        ((TextView) findViewById(R.id.levelTv)).setText(level + "级");

        // Defaults to 1, which checks the man button; any other value, including 2 or 0, checks
        // the woman button.
        int sex = this.getIntent().getIntExtra("extra_sex", 1);
        if (sex == 1) {
            manRadio.setChecked(true);
        } else {
            womanRadio.setChecked(true);
        }

        if (!isOtherPeople) {
            womanRadio.setOnCheckedChangeListener(this);
            manRadio.setOnCheckedChangeListener(this);
        } else {
            // Read-only mode shows only the checked gender and hides the other button.
            if (manRadio.isChecked()) {
                womanRadio.setVisibility(View.GONE);
                manRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                manRadio.setVisibility(View.GONE);
                womanRadio.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            }
        }

        // A caller-supplied title hides the level, signature and privacy panels.
        if (title != null) {
            findViewById(R.id.levelPanel).setVisibility(View.GONE);
            findViewById(R.id.signaturePanel).setVisibility(View.GONE);
            findViewById(R.id.privatePanel).setVisibility(View.GONE);
        }

        TextView existInfoTv = (TextView) findViewById(R.id.existInfoTv);
        if (!isOtherPeople) {
            // Offer reusing an existing role only when there are several distinct nickname/avatar pairs
            List<UserRole> userRoles = AppApplication.getUserRoles();
            // count is the number of distinct nickname + image path keys; e.g. roles (A,x), (A,x),
            // (B,y) give count 2, which shows the entry if the interest-id check also passes.
            int count = 0;
            Map<String, List<UserRole>> map = new HashMap<String, List<UserRole>>();
            for (int i = 0; i < userRoles.size(); i++) {
                UserRole userRole = userRoles.get(i);
                String key = userRole.getNickname() + userRole.getImgPath();
                if (map.containsKey(key)) {
                    List<UserRole> list = map.get(key);
                    list.add(userRole);
                    continue;
                }
                List<UserRole> list = new ArrayList<UserRole>();
                list.add(userRole);
                map.put(key, list);
                count++;
            }
            if (count > 1 && CommonUtils.getCompanyInterestId(EditUserInfoActivity.this) != 1000) {
                existInfoTv.setVisibility(View.VISIBLE);
                existInfoTv.setOnClickListener(this);
            }
        }
        // The avatar is requested at avatar_size_normal in both dimensions, with a placeholder
        // shown while it loads.
        String imageUrl = CommonUtils.transformImageUrl(avatarUrl,
                getResources().getDimensionPixelSize(R.dimen.avatar_size_normal),
                getResources().getDimensionPixelSize(R.dimen.avatar_size_normal));

        Glide.with(this).load(imageUrl).placeholder(R.drawable.default_avatar144).bitmapTransform(new
                AvatarTransformation(this)).into(avatarView);
    }

    /**
     * Cancelled with interruption in onDestroy before the superclass runs its own teardown.
     */
    AsyncTask task;
    @Override
    protected void onDestroy() {
        if (task != null) {
            task.cancel(true);
        }
        super.onDestroy();
    }
}
