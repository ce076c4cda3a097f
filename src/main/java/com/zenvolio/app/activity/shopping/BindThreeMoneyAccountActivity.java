/*
 * Shows which payout account, Alipay or WeChat, a store role has bound, and lets the user bind one
 * or unbind the current one. onCreate reads the interest and role ids, hides the content and
 * requests the bound account. BindAccountResponseListener is given this activity to receive the
 * reply. refreshBindState redraws both rows from a BusinessUser whose account type is 1 for Alipay
 * and 2 for WeChat. Binding opens BindAccountActivity for a result with request code 100 or 101,
 * and onActivityResult writes the result into accountUser. Unbinding goes through a confirm
 * dialog.
 */
package com.zenvolio.app.activity.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvolio.app.activity.NavigationBarActivity;
import com.zenvolio.app.bean.shopping.BusinessUser;
import com.zenvolio.app.network.restful.ApiRequest;
import com.zenvolio.app.network.restful.MyResponseErrorListener;
import com.zenvolio.app.network.restful.request.business.BindAccountGetParam;
import com.zenvolio.app.network.restful.request.business.UnBindPayAccountParam;
import com.zenvolio.app.util.CommonUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;
import com.zenvolio.app880.R;

public class BindThreeMoneyAccountActivity extends NavigationBarActivity{

    /**
     * These fields are package-visible, so listener classes in this package can read them.
     */
    long interestId;
    long roleId;
    /**
     * Current bound account. onActivityResult updates it in place, so it must already be set by
     * the time a bind result returns.
     */
    BusinessUser accountUser;

    private View weixinStatusView;
    private View aliStatusView;

    private TextView weixinAccountText;
    private TextView aliAccountText;
    private ImageView weixinIcon;
    private ImageView aliIcon;

    private TextView weixinAddText;
    private TextView aliAddText;


    public static Intent createIntent(Activity activity,long interestId, long roleId){
        Intent intent = new Intent(activity,BindThreeMoneyAccountActivity.class);
        intent.putExtra("intrest_id",interestId);
        intent.putExtra("role_id",roleId);
        return intent;
    }


    private void bindViews() {
        weixinStatusView = findViewById(R.id.rl_weixin_status);
        aliStatusView = findViewById(R.id.rl_ali_status);
        aliAccountText = (TextView)findViewById(R.id.tv_ali_pay_account);
        weixinAccountText = (TextView)findViewById(R.id.tv_weixin_pay_account);

        weixinAddText = (TextView)findViewById(R.id.tv_weixin_add_account);
        aliAddText = (TextView)findViewById(R.id.tv_ali_add_account);
        weixinIcon = (ImageView)findViewById(R.id.icon_weixin);
        aliIcon = (ImageView)findViewById(R.id.icon_ali);
    }


    /**
     * First drops every click handler so none is left over from an earlier state. Then it wires
     * the rows by case. An empty account makes both rows open the bind form. Type 1 shows the
     * Alipay account with an unbind action and greys out WeChat. Type 2 is the mirror image. Any
     * other type with a non-empty account leaves every listener cleared and the texts unchanged.
     */
    final void refreshBindState(BusinessUser accountUser){
        findViewById(R.id.ll_bind_ali).setOnClickListener(null);
        findViewById(R.id.ll_bind_weixin).setOnClickListener(null);
        aliAddText.setOnClickListener(null);
        weixinAddText.setOnClickListener(null);
        // Setting a listener to null does not reset clickable, so this is needed to stop the text
        // views from reacting to touches.
        aliAddText.setClickable(false);
        weixinAddText.setClickable(false);

        // TextUtils.isEmpty is true for both null and "", so either value counts as no account.
        if(TextUtils.isEmpty(accountUser.getAccount())){
            weixinStatusView.setEnabled(true);
            aliStatusView.setEnabled(true);
            weixinAddText.setText(getString(R.string.add_account));
            aliAddText.setText(getString(R.string.add_account));
            aliAccountText.setText(getString(R.string.bind_zfb_account));
            weixinAccountText.setText(getString(R.string.bind_wx_account));
            aliIcon.setImageResource(R.drawable.img_alipay);
            weixinIcon.setImageResource(R.drawable.img_wechat);
            // Both row clicks go to onClick, which starts the bind form with request 100 for
            // Alipay or 101 for WeChat.
            findViewById(R.id.ll_bind_ali).setOnClickListener(this);
            findViewById(R.id.ll_bind_weixin).setOnClickListener(this);
        } else if(accountUser.getAccountType()==1){
            aliStatusView.setEnabled(true);
            weixinStatusView.setEnabled(false);
            aliAccountText.setText(accountUser.getAccount());
            weixinAddText.setText(getString(R.string.add_account));
            aliAddText.setText(getString(R.string.unbind_pay_account));
            aliIcon.setImageResource(R.drawable.img_alipay);
            weixinIcon.setImageResource(R.drawable.store_personne_commission_paywx_gray);
            // The Alipay text now triggers the unbind dialog in onClick. The greyed WeChat text
            // gets its own listener instead of going through onClick.
            aliAddText.setOnClickListener(this);
            weixinAddText.setOnClickListener(new BindAccountClickListener(this));
        } else if(accountUser.getAccountType()==2){
            weixinStatusView.setEnabled(true);
            aliStatusView.setEnabled(false);
            weixinAccountText.setText(accountUser.getAccount());
            weixinAddText.setText(getString(R.string.unbind_pay_account));
            aliAddText.setText(getString(R.string.add_account));
            aliIcon.setImageResource(R.drawable.store_personne_commission_payzfb_gray);
            weixinIcon.setImageResource(R.drawable.img_wechat);
            weixinAddText.setOnClickListener(this);
            // This mirrors the type 1 case: the WeChat text unbinds, and the Alipay text goes to
            // BindMoneyAccountClickListener.
            aliAddText.setOnClickListener(new BindMoneyAccountClickListener(this));
        }
    }

    /**
     * The ids go out as decimal strings, and BindAccountResponseListener receives the reply.
     */
    private void loadBindAccount(long iid,long rid){
        BindAccountGetParam requestParam = new BindAccountGetParam();
        requestParam.setIid(String.valueOf(iid));
        requestParam.setRid(String.valueOf(rid));
        executeRequest(new ApiRequest(requestParam, new BindAccountResponseListener(this,this),
                new MyResponseErrorListener(this)));
    }



    /**
     * Sends the unbind request for the given ids. UnbindAccountListener handles the reply.
     */
    public void unbindPayAccount(long iid, long rid) {
        UnBindPayAccountParam requestParam = new UnBindPayAccountParam();
        requestParam.setIid(String.valueOf(iid));
        requestParam.setRid(String.valueOf(rid));
        executeRequest(new ApiRequest(requestParam, new UnbindAccountListener(this,this),
                new MyResponseErrorListener(this)));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data changes the screen. A cancelled bind leaves the
        // state as it was.
        if(resultCode==Activity.RESULT_OK){
            if(data!=null){
                // request 101 binds WeChat (type 2), anything else Alipay (type 1)
                int type = requestCode==101?2:1;
                // The name extra returned by the bind form becomes the account text shown on the
                // bound row.
                String aboutName = data.getStringExtra("name");
                accountUser.setAccount(aboutName);
                accountUser.setAccountType(type);
                refreshBindState(accountUser);
                // Sets is_success for whoever opened this screen, so the opener learns that a bind
                // happened even though this screen stays open.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("is_success",true);
                setResult(Activity.RESULT_OK,resultIntent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.ll_bind_ali:
                // The argument order (type, roleId, interestId) matches createIntent's parameters.
                // Request code 100 maps back to type 1 in onActivityResult.
                startActivityForResult(BindAccountActivity.createIntent(this,1,roleId,interestId),100);
                break;
            case R.id.ll_bind_weixin:
                startActivityForResult(BindAccountActivity.createIntent(this,2,roleId,interestId),101);
                break;
            // Both unbind texts share one confirm dialog. Cancel goes to
            // BindThreeMoneyDismissListener and confirm goes to BindThreeMoneyConfirmListener, and
            // each is given the dialog.
            case R.id.tv_ali_add_account:
            case R.id.tv_weixin_add_account:
                final TextButtonsDialog dialog = new TextButtonsDialog().show(this);
                dialog.setTitleText(getString(R.string.sure_unbind_pay_account));
                dialog.setHeadText(getString(R.string.smape_unbind_pay_account));
                dialog.addTextButton(getString(R.string.cancel),new BindThreeMoneyDismissListener(this,dialog));
                dialog.addTextButton(getString(R.string.sure),new BindThreeMoneyConfirmListener(this,dialog));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(getString(R.string.bind_receipt));
        setContentView(R.layout.activity_bind_pay_account);
        // The accounts stay hidden until they have arrived (BindAccountResponseListener).
        findViewById(R.id.content).setVisibility(View.GONE);
        // A missing extra leaves the id at -1.
        interestId = getIntent().getLongExtra("intrest_id",-1);
        roleId = getIntent().getLongExtra("role_id",-1);
        // The views are bound before the id check, so the fields refreshBindState uses are set in
        // every case.
        bindViews();
        // With either id missing, an error toast is shown and no request is sent, so the content
        // stays hidden.
        if(interestId==-1||roleId==-1){
            CommonUtils.showToast(this,getString(R.string.load_error_data));
            return;
        }
        loadBindAccount(interestId,roleId);
    }


}
