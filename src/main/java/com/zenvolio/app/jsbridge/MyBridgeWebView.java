/*
 * Bridge WebView that registers its standard handlers on construction. Every constructor calls
 * init, which always registers getAppInfo and getUserInfoByIid, and, when the context is a
 * BaseActivity, getUserInfo and login with the user role for that activity's bound iid. The other
 * handlers are present only after the owner calls their public register methods.
 */
package com.zenvolio.app.jsbridge;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.garvarel.api.domain.UserRole;
import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.CommonUtils;

public class MyBridgeWebView extends BridgeWebView{

    public MyBridgeWebView(Context context) {
        super(context);

        init(context);
    }

    public MyBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public MyBridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


        init(context);
    }

    private void registerAppInfoHandler(){
        registerHandler("getAppInfo", new AppInfoHandler(this));
    }

    private void init(Context context) {
        registerAppInfoHandler();
        registerUserInfoByIidHandler();

        // The role lookup depends on the bound iid of the hosting BaseActivity; any other context
        // gets a toast and no getUserInfo or login handler.
        if (context instanceof BaseActivity) {
            registerUserInfoHandler(AppApplication.
                    getCurrentUserRole(((BaseActivity) context).getBindIid()));
            registerLoginHandler(AppApplication
                    .getCurrentUserRole(((BaseActivity) context).getBindIid()));
        } else {
            CommonUtils.showToast(context,"参数错误");
        }
    }

    private void registerUserInfoHandler(UserRole userRole){
        registerHandler("getUserInfo",new UserInfoHandler(this,userRole));
    }

    private void registerUserInfoByIidHandler(){
        registerHandler("getUserInfoByIid",new RoleByInterestHandler(this));
    }


    public void registerPreviewHandler(Activity context){
        registerHandler("previewImages", new ImagePreviewHandler(this,context));
    }

    public void registerMapHandler(Context context){
        registerHandler("openMap", new LocationSendHandler(this,context));
    }

    /**
     * Also called from init; calling it again registers a SwitchRoleHandler under "login" with the
     * given role.
     */
    public void registerLoginHandler(UserRole userRole){
        registerHandler("login",new SwitchRoleHandler(this,userRole));
    }

    /**
     * The module id and activity are passed to the handler registered for "payfor".
     */
    public void registerPayHandler(BaseActivity context, long moduleId) {
        registerHandler("payfor",new OrderInfoHandler(this,moduleId,context));
    }

    public void registerPageNotExistHandler(Activity activity) {
        registerHandler("pageNotExist",new CloseActivityHandler(this, activity));
    }
}
