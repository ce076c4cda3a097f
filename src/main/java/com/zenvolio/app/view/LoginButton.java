/*
 * Button that starts Weibo SSO authorization when clicked, using the AuthInfo and listener given
 * to setAuthInfo. The first click after setAuthInfo creates the SsoHandler, which is kept for
 * later clicks. The hosting Activity must forward its activity result to handleAuthResult so the
 * handler can finish the flow.
 */
package com.zenvolio.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.utils.LogUtil;

/**
 * 登录按钮
 */
public class LoginButton extends Button implements View.OnClickListener{
    private AuthInfo authInfo;
    private WeiboAuthListener authListener;
    private SsoHandler ssoHandler;
    private Context context;
    private OnClickListener externalClickListener;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Registers itself as the click listener; outside code adds its own with
     * setExternalOnClickListener, which runs before authorization.
     */
    private void init(Context context) {
        this.context = context;
        setOnClickListener(this);
        setStyle(1);
    }

    /**
     * Does nothing until a click has created the handler.
     */
    public void handleAuthResult(int requestCode, int resultCode, Intent data) {
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Once the handler exists it keeps the first AuthInfo; a new listener set here is still used,
     * since authorize receives authListener on each click.
     */
    public void setAuthInfo(AuthInfo authInfo, WeiboAuthListener authListener) {
        this.authInfo = authInfo;
        this.authListener = authListener;
    }

    public void setStyle(int style){}

    @Override
    public void onClick(View v) {
        if (externalClickListener != null)
            externalClickListener.onClick(v);
        // The context is cast to Activity here, so the button must be created with one.
        if (null == ssoHandler && authInfo != null) {
            ssoHandler = new SsoHandler((Activity) context, authInfo);
        }
        if (ssoHandler != null) {
            ssoHandler.authorize(authListener);
        } else {
            // Without AuthInfo no handler can be built, so the click only logs.
            LogUtil.e("LoginButton", "Please setWeiboAuthInfo(...) for first");
        }
    }

    public void setExternalOnClickListener(OnClickListener externalClickListener) {
        this.externalClickListener = externalClickListener;
    }
}
