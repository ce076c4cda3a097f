/*
 * Invite-a-friend screen for a store. It reads the role, interest, image URL, name and description
 * from its intent, hides the content and requests the invitation code, which
 * InvitationCodeListener receives. Tapping apply builds a share card of type 2001 with a JSON
 * payload of the ids and opens the card share dialog. Long-pressing the content offers a copy
 * item. The right navigation button opens the QR code screen with the same extras.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.network.restful.request.business.InvitationCodeGetParam;
import com.zenvolio.app.view.dialog.CardShareDialog;
import com.zenvolio.app.view.dialog.ListDialogBuilder;
import com.zenvolio.app880.R;

import org.json.JSONObject;

public class BusinessInvitationFriendActivity extends NavigationBarActivity {

    private long roleId;
    private long interestId;
    /**
     * codeText is package-visible, so other classes in this package can reach it.
     */
    TextView codeText;
    private String imageUrl;
    private String name;
    private String clubDesc;

    /**
     * The keys, including the spellings "intrest_id" and "iamgeUrl", are the ones onCreate here
     * and BusinessQRCodeActivity read back.
     */
    public static Intent createIntent(Activity activity, long role_id, long interest_id, String imageUrl, String name, String clubDesc) {
        Intent intent = new Intent(activity, BusinessInvitationFriendActivity.class);
        intent.putExtra("role_id", role_id);
        intent.putExtra("intrest_id", interest_id);
        intent.putExtra("iamgeUrl", imageUrl);
        intent.putExtra("name", name);
        intent.putExtra("club_desc", clubDesc);
        return intent;
    }


    /**
     * The ids are sent as decimal strings.
     */
    private void requestInvitationCode() {
        InvitationCodeGetParam requestParam = new InvitationCodeGetParam();
        requestParam.setRid(String.valueOf(roleId));
        requestParam.setIid(String.valueOf(interestId));
        executeRequest(new ApiRequest(requestParam, new InvitationCodeListener(this, this),
                new MyResponseErrorListener(this)));
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_apply) {
            try {
                CommonCard card = new CommonCard();
                card.setCardTitle("和我一起，轻松赚佣金！");
                card.setCardType(2001);
                // The card text joins the app name and the store name. A null name would appear as
                // "null".
                card.setCardDescr("我在" + getString(R.string.app_name) + "开店啦：" + name + " ！有货、有指导、更有佣金+奖金！");
                // The click payload is a JSON object of the ids; role 5 and interest 9 give
                // {"rid":5,"iid":9}.
                JSONObject object = new JSONObject();
                object.put("rid", roleId);
                object.put("iid", interestId);
                card.setCardImage(imageUrl);
                card.setCardClick(object.toString());
                CardShareDialog.getInstance().showDialog(this, card);
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(getString(R.string.invite_friend));
        setNavigationRightText("二维码");
        setContentView(R.layout.activity_invitation_friend);
        // The invitation stays hidden until its code has arrived (InvitationCodeListener).
        findViewById(R.id.content).setVisibility(View.GONE);
        codeText = (TextView) findViewById(R.id.tv_invitation_code);
        // A long press on the content area goes to onLongClick, which offers the copy item.
        findViewById(R.id.rl_content).setOnLongClickListener(this);
        findViewById(R.id.btn_apply).setOnClickListener(this);
        interestId = getIntent().getLongExtra("intrest_id", -1);
        roleId = getIntent().getLongExtra("role_id", -1);
        imageUrl = getIntent().getStringExtra("iamgeUrl");
        name = getIntent().getStringExtra("name");
        clubDesc = getIntent().getStringExtra("club_desc");
        requestInvitationCode();
    }

    /**
     * The store's QR code, from the extras this screen was opened with.
     */
    @Override
    public void onNavigationRightClick() {
        // Copying the launching intent carries all five extras over, and BusinessQRCodeActivity
        // reads the same keys.
        startActivity(new Intent(getIntent()).setClass(this, BusinessQRCodeActivity.class));
    }

    @Override
    public boolean onLongClick(View v) {
        ListDialogBuilder builder = new ListDialogBuilder();
        builder.show(this);
        builder.addItem(getString(R.string.copy), new InvitationCopyClickListener(this, builder));
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
