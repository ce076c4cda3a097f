package com.zenvolio.app.login;

import java.io.Serializable;

/**
 * The profile a third-party sign-in (Weibo or QQ) gives for a new account: nickname, open id,
 * avatar URLs and gender ("m" or "f"). Passed to role creation as the "weibo_user" extra, which
 * fills the new role's nickname, avatar and gender.
 */
public class WeiboUser implements Serializable {
    private static final long serialVersionUID = 1L;

    public String nickname;
    public String openId;
    public String avatar;
    public String avatarLarge;
    public String gender;
}
