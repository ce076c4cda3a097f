/*
 * Shows a circle's details, parsed from the JSON "club" extra, and lets members with role 1 or 2
 * edit them. Those roles get click handlers for the description, announcement, address and name
 * rows, and they can replace the avatar. Other users can only view the avatar enlarged, and their
 * arrow views are hidden. Description, announcement and address are edited in other activities
 * whose results return under request codes 2, 3 and 4. Each change updates the views and the local
 * club, then calls returnClub to put the club back as JSON in this activity's result. A new avatar
 * (request 1) is uploaded to OSS first.
 */
package com.zenvolio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvarel.api.domain.Club;
import com.garvarel.api.request.ClubsUpdateImgCall;
import com.garvarel.api.request.ClubsUpdateImgRequest;
import com.garvarel.api.request.ClubsUpdateNameCall;
import com.garvarel.api.request.ClubsUpdateNameRequest;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.oss.OSSManager;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.glide.AvatarTransformation;
import com.zenvolio.app.view.dialog.InputDialog;
import com.zenvolio.app880.R;

public class EditCircleInfoActivity extends NavigationBarActivity {

    private TextView descView,
            announcementView,
            locationView;
    TextView nameView;
    ImageView iconView;
    /**
     * The local copy of the circle, parsed in onCreate and edited in place. returnClub serializes
     * it, so it must hold every change that should reach the caller.
     */
    Club club;

    /**
     * Sets RESULT_OK with the whole club as JSON. Each call replaces the previous result, so the
     * caller receives the state from the last call.
     */
    final void returnClub() {
        Intent intent = new Intent();
        intent.putExtra("club",JsonUtils.GsonParser.toJson(club));
        setResult(RESULT_OK,intent);
    }

    /**
     * Despite its name, this sends a name update: the request carries the club id and clubName.
     * The new name is also handed to UpdateCircleNameListener.
     */
    final void updateDesc(String clubName) {
        ClubsUpdateNameRequest clubsUpdateNameRequest = new ClubsUpdateNameRequest(AppApplication.getAccessToken());
        clubsUpdateNameRequest.setClubId(club.getId());
        clubsUpdateNameRequest.setClubName(clubName);
        executeRequest(new ClubsUpdateNameCall(clubsUpdateNameRequest,
                new UpdateCircleNameListener(this, this,clubName),
                new EditCircleInfoErrorListener(this, this)));
    }

    /**
     * Only the club id and imgPath go on the image-update request. annContent travels only to
     * UpdateCircleAvatarListener, together with imgPath.
     */
    final void updateAnnouncement(String annContent, String imgPath) {
        ClubsUpdateImgRequest clubsUpdateImgRequest = new ClubsUpdateImgRequest(AppApplication.getAccessToken());
        clubsUpdateImgRequest.setClubId(club.getId());
        clubsUpdateImgRequest.setImgPath(imgPath);
        executeRequest(new ClubsUpdateImgCall(clubsUpdateImgRequest,
                new UpdateCircleAvatarListener(this, this,annContent,imgPath),
                new UpdateCircleAvatarErrorListener(this, this)));
    }

    /**
     * Shows progress, builds an object key from the current role's id and uploads the local file.
     * The local path is also given to UpdateCircleAvatarCallback.
     */
    private void uploadIcon(String imgPath) {
        showProgress();
        String objectKey = CommonUtils.generateUniqueKey(AppApplication.getUserRole(bindIid).getId());
        cancelTaskOnDestroy(
                OSSManager.uploadFile(AppApplication.getLoginUserId(),2, imgPath, objectKey,
                     new UpdateCircleAvatarCallback(this,imgPath)));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Here super runs first, before this class handles its request codes.
        super.onActivityResult(requestCode,resultCode,data);
        // Any result code other than RESULT_OK is ignored, leaving club and the views unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: //更改头像
                    String iconPath = data.getStringExtra("extra_single_image_path");
                    // The chosen image is uploaded straight away, and the avatar view is not
                    // changed here.
                    uploadIcon(iconPath);
                    break;
                case 2:
                    // Unlike the announcement and address, the description is applied even when
                    // empty, so a cleared description replaces the old one.
                    String desc = data.getStringExtra("club_desc");
                    descView.setText(desc);
                    club.setClubDesc(desc);
                    returnClub();
                    break;
                case 3:
                    String announcement = data.getStringExtra("club_ANN");

                    // An empty announcement is ignored, which keeps the old text and the previous
                    // result.
                    if (!TextUtils.isEmpty(announcement)) {
                        announcementView.setText(announcement);
                        club.setAnnouncement(announcement);
                        returnClub();
                    }
                    break;
                case 4: //俱乐部地址
                    String address = data.getStringExtra("location");

                    // An empty address from the location picker is skipped in the same way.
                    if (!TextUtils.isEmpty(address)) {
                        locationView.setText(address);
                        club.setLoc(address);
                        returnClub();
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.avatarPanel:  //图标点击
                // Only roles 1 and 2 can change the avatar. The crop picker uses request code 1,
                // which onActivityResult handles as an upload.
                if (club.getUseRoleClubRole() == 1
                        || club.getUseRoleClubRole() == 2) {
                    CommonUtils.startCropImagePicker(this, 1,1,1);
                } else {
                    // Other roles view the image: a 60x60 variant of the URL is passed along with
                    // the full URL.
                    CommonUtils.viewSingleImage(this,
                            CommonUtils.transformImageUrlBySize(club.getImgPath(),60.0F,60.0F),
                            club.getImgPath(),
                            true);
                }
                break;
            case R.id.club_des_v:   //简介编辑
                // Passes the club id and the current description under the keys
                // EditClubDescActivity reads. Its result arrives as request 2.
                Intent intent = new Intent(this, EditClubDescActivity.class);
                intent.putExtra("apiCid", club.getId());
                intent.putExtra("club_desc", club.getClubDesc());
                startActivityForResult(intent, 2);
                break;
            case R.id.club_name_v: //名称编辑
                InputDialog inputDialog = new InputDialog(this);
                inputDialog.setTitleText("名称");
                // The 10-character limit matches the one enforced when a circle is created.
                inputDialog.setMaxLength(10);
                inputDialog.setHint("输入圈子的名称");
                inputDialog.setInputText(club.getClubName());
                inputDialog.setConfirmListener(new CancelDialogListener(this,inputDialog));
                inputDialog.setCancelListener(new ConfirmCircleNameListener(this,inputDialog));
                inputDialog.attachCountWatcher();
                inputDialog.show();
                break;
            case R.id.club_activity_v: //公告编辑
                // Only the club id is passed. The new announcement comes back under club_ANN as
                // request 3.
                Intent intent1 = new Intent(this, PublishCircleActivity.class);
                intent1.putExtra("apiCid", club.getId());
                startActivityForResult(intent1, 3);
                break;
            case R.id.club_address_v: //地址编辑
                Intent it = new Intent(this, LocationSendActivity.class);
                // type 2 and the club id are passed to the location picker. The address comes back
                // under location as request 4.
                it.putExtra("type",  2);
                it.putExtra("apiCid", club.getId());
                startActivityForResult(it, 4);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_club_info);
        setNavigationTitle("详情");

        descView = (TextView) findViewById(R.id.club_des_tv);
        announcementView = (TextView) findViewById(R.id.club_activity_tv);
        locationView = (TextView) findViewById(R.id.club_address_tv);
        iconView = (ImageView) findViewById(R.id.club_icon_iv);
        nameView = (TextView)findViewById(R.id.club_name_tv);

        // The club must arrive as a JSON string extra named club, and every later step reads from
        // the parsed object.
        String clubStr = getIntent().getStringExtra("club");
        club = JsonUtils.GsonParser.fromJson(clubStr,Club.class);

        // Roles 1 and 2 are the editors. The non-short-circuit | still gives true when either
        // comparison matches.
        if (club.getUseRoleClubRole() == 1
                | club.getUseRoleClubRole() == 2) {
            findViewById(R.id.club_des_v).setOnClickListener(this);
            findViewById(R.id.club_activity_v).setOnClickListener(this);
            findViewById(R.id.club_address_v).setOnClickListener(this);
            findViewById(R.id.club_name_v).setOnClickListener(this);
        } else {
            // Other roles get no click listeners on the edit rows, and the arrow views are hidden
            // and made non-clickable.
            findViewById(R.id.goto_1).setVisibility(View.GONE);
            findViewById(R.id.goto_2).setVisibility(View.GONE);
            findViewById(R.id.go_iv).setVisibility(View.GONE);
            findViewById(R.id.goto_1).setClickable(false);
            findViewById(R.id.goto_2).setClickable(false);
            findViewById(R.id.go_iv).setClickable(false);
        }

        // The avatar panel is clickable for every role, and onClick chooses between editing and
        // viewing.
        findViewById(R.id.avatarPanel).setOnClickListener(this);
        // The image URL is sized to the normal avatar dimension in pixels for both width and
        // height. A default club icon shows while it loads.
        Glide.with(this)
                .load(CommonUtils.transformImageUrl(club.getImgPath(),
                        getResources().getDimensionPixelSize(R.dimen.avatar_size_normal),
                        getResources().getDimensionPixelSize(R.dimen.avatar_size_normal)))
                .placeholder(R.drawable.default_club_icon)
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new AvatarTransformation(this)})
                .into(iconView);
        descView.setText(club.getClubDesc());
        announcementView.setText(club.getAnnouncement());
        locationView.setText(club.getLoc());
        nameView.setText(club.getClubName());
    }
}
