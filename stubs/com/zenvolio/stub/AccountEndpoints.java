package com.zenvolio.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's API servers (see ApiServer): guest login, verification
 * codes, registering, login, roles, the account's logins, password reset, phone binding, user
 * info, version check, suggestions, reports and Weibo/QQ sign-in, answered from the Store and
 * AccountStore. Every answer has the fields of BaseResponse2 (see Json); the others are those of
 * the app's Response classes:
 * <ul>
 * <li>POST api.app.example/v1/registerV2/login/guest: a new guest account with one role in the
 *   default interest; the login answer below.</li>
 * <li>POST api.service.example/v1/registerV2/send_code (loginName): "sends" a 4-digit code, which
 *   Store.sentCode(loginName) shows; {"message","stauts":1}. A name that has an account:
 *   errorCode "5", subCode "login_name_not_unique".</li>
 * <li>POST api.app.example/v1/registerV2/create_user (loginName, password, verifyCode): a new
 *   account, logged in; {"uid","token","login_name","discoverType"}. A non-empty verifyCode must be
 *   the code sent (the account's login is then a verified one, accountType "1"); without a code
 *   the account is registered unverified (accountType "0"), as the app's register-without-code
 *   screen does. A taken name: subCode "login_name_not_unique".</li>
 * <li>POST api.app.example/v1/registerV2/login (loginName, passWord): a new token;
 *   {"access_token","uid","loginName","roles":[role],"avatars":[avatar],"last_used_role","iid",
 *   "iname","discoverType"}. An unknown name: errorCode "4", subCode "5", subMsg "Account does not
 *   exist" (the text of the app's account_not_exist); a wrong password: errorCode "4", subCode
 *   "password_error", subMsg "Incorrect password".</li>
 * <li>POST api.service.example/v1/rolesV2/create (token, uid, interestIds, nickname, imgPath,
 *   sex): a role in each interest (the default interest when none is given);
 *   {"roles_list":[new roles],"avatars":[all the account's avatars]}.</li>
 * <li>POST api.service.example/v1/rolesV2/create/simple (token, uid, interestId, nickname,
 *   imgPath, sex, rolePublic): the account's role in the interest, made unless it exists; same
 *   answer.</li>
 * <li>GET api.service.example/v1/roles/profile?rid=&nickname=&interestId= : {"roles":role,
 *   "dynamic":{counts},"clubs":[]}; each ProfilePart among the endpoint groups adds its own.</li>
 * <li>GET api.service.example/v1/users/accounts/get: {"accounts":[{"accountType","loginName"}]}.</li>
 * <li>POST api.service.example/v1/forgetV2/send_code (loginName): a code to the verified phone or
 *   address of an account; an unknown name: subCode "account_not_exist"; a name registered without
 *   a code (accountType "0"): subCode "login_name_not_verified".</li>
 * <li>POST api.app.example/v1/password_forget/update (mobile, verifyCode, password): the code sent
 *   sets the new password (at least 6 characters).</li>
 * <li>POST api.service.example/v1/users/bindmobile/send (mobile) and users/mobile/bind (loginName,
 *   verifyCode, passWord): the account's password and the code sent to the 11-digit number make
 *   it the account's login name, verified (accountType "1"); a number of another account: subCode
 *   "mobile_bound"; a wrong password: "password_error".</li>
 * <li>POST api.service.example/v1/roles/info/update (rid, nickname, sex, imgPath, signature,
 *   isClearSignature, rolePublic, backgroundImgPath): the given fields change in each of the
 *   account's roles (as the app changes them in each role it keeps), the background in rid's.</li>
 * <li>POST api.notesvc.example/v1/app/version_check (appName): {"is_update","app_new_version":
 *   {"description","download"}}, an update being a release of the name published in AccountStore
 *   with a higher version code than the one of the app's User-Agent ("android/name/code/...").</li>
 * <li>POST api.notesvc.example/v1/app/report (content): a suggestion, kept in AccountStore.</li>
 * <li>POST api.service.example/v1/common/report (id, contentType, type, interestId): a report,
 *   kept in AccountStore.</li>
 * <li>POST api.app.example/v1/registerV2/create_weibouser, create_qquser and create_wxuser
 *   (loginName = the id the Weibo, QQ or WeChat sign-in gave): the account tied to that id, made on
 *   first use (accountType "2" Weibo, "3" QQ, "4" WeChat); the login answer above.</li>
 * <li>GET api.weixin.qq.com/sns/oauth2/access_token (appid, secret, code, grant_type), WeChat's own
 *   sign-in server: a code that the WeChat stand-in gave is exchanged for the open id that
 *   -Dstandin.weixin.openid names; {"access_token","expires_in","openid","scope"}. Without a code or
 *   that setting: {"errcode":40029,"errmsg":"invalid code"}.</li>
 * <li>GET images.example/default/NAME.png: the server's default images that roles start with
 *   (DEFAULT_AVATAR_MAN, DEFAULT_AVATAR_WOMAN), plain placeholders kept in images/ beside this
 *   class (a blue and a pink disc); another name: 404.</li>
 * </ul>
 * A role is {"id","uid","interest_id","interest_name","level","nickname","img_path",
 * "background_img_path","signature","sex","birthdate","status","role_public","type","label",
 * "isSeller","tags","interest":{interest}}; an avatar {"id","img_path","interest_id","nickname",
 * "sex","type","uid"} (its id is the role's).
 */
public final class AccountEndpoints implements Endpoints {

    public static final String DEFAULT_AVATAR_MAN = "http://images.example/default/default_avatar_man.png";
    public static final String DEFAULT_AVATAR_WOMAN = "http://images.example/default/default_avatar_woman.png";

    /** An endpoint group that adds its part to a role's profile (counts of "dynamic", "clubs", ...). */
    public interface ProfilePart {
        void addToProfile(Map<String, Object> profile, Store.Role role, Store.Account viewer);
    }

    @Override
    public void register(Routes routes) {
        routes.post("api.app.example", "/v1/registerV2/login/guest", AccountEndpoints::guestLogin);
        routes.post("api.service.example", "/v1/registerV2/send_code", AccountEndpoints::sendCode);
        routes.post("api.app.example", "/v1/registerV2/create_user", AccountEndpoints::createUser);
        routes.post("api.app.example", "/v1/registerV2/login", AccountEndpoints::login);
        routes.post("api.service.example", "/v1/rolesV2/create", AccountEndpoints::createRoles);
        routes.post("api.service.example", "/v1/rolesV2/create/simple", AccountEndpoints::createRoleSimple);
        routes.get("api.service.example", "/v1/roles/profile", request -> profile(request, routes));
        routes.get("api.service.example", "/v1/users/accounts/get", AccountEndpoints::accounts);
        routes.post("api.service.example", "/v1/forgetV2/send_code", AccountEndpoints::forgetSendCode);
        routes.post("api.app.example", "/v1/password_forget/update", AccountEndpoints::resetPassword);
        routes.post("api.service.example", "/v1/users/bindmobile/send", AccountEndpoints::bindMobileSendCode);
        routes.post("api.service.example", "/v1/users/mobile/bind", AccountEndpoints::bindMobile);
        routes.post("api.service.example", "/v1/roles/info/update", AccountEndpoints::updateRoleInfo);
        routes.post("api.notesvc.example", "/v1/app/version_check", AccountEndpoints::versionCheck);
        routes.post("api.notesvc.example", "/v1/app/report", AccountEndpoints::suggestion);
        routes.post("api.service.example", "/v1/common/report", AccountEndpoints::report);
        routes.post("api.app.example", "/v1/registerV2/create_weibouser", request -> thirdPartyUser(request, "weibo", "2"));
        routes.post("api.app.example", "/v1/registerV2/create_qquser", request -> thirdPartyUser(request, "qq", "3"));
        routes.post("api.app.example", "/v1/registerV2/create_wxuser", request -> thirdPartyUser(request, "weixin", "4"));
        routes.get("api.weixin.qq.com", "/sns/oauth2/access_token", AccountEndpoints::weixinAccessToken);
        routes.get("images.example", "/default/*", AccountEndpoints::defaultImage);
    }

    // ---- default images

    static StubResponse defaultImage(StubRequest request) {
        try (java.io.InputStream in = AccountEndpoints.class.getResourceAsStream("images/" + request.rest())) {
            return in == null ? StubResponse.text(404, "text/plain", "no such image\n")
                    : StubResponse.bytes(200, "image/png", in.readAllBytes());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- login and register

    static StubResponse guestLogin(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Account guest = store.createAccount("", null, null, true);
            store.createRole(guest, store.defaultInterest(), "Guest" + guest.uid, DEFAULT_AVATAR_MAN, 0);
            return StubResponse.json(loginAnswer(guest, store.issueToken(guest)));
        }
    }

    static StubResponse sendCode(StubRequest request) {
        String name = request.param("loginName", "").trim();
        checkLoginName(name, true);
        Store store = Store.get();
        synchronized (store) {
            if (store.accountByName(name) != null) {
                throw new Fail(nameTaken());
            }
            store.sendCode(name);
        }
        Map<String, Object> answer = Json.ok();
        answer.put("message", "The verification code has been sent to " + name);
        answer.put("stauts", 1);
        return StubResponse.json(answer);
    }

    static StubResponse createUser(StubRequest request) {
        String name = request.param("loginName", "").trim();
        String password = request.param("password", "");
        String code = request.param("verifyCode", "").trim();
        checkLoginName(name, false);
        if (password.length() < 6) {
            throw new Fail(Json.invalid("password_too_short", "The password must have at least 6 characters"));
        }
        Store store = Store.get();
        synchronized (store) {
            if (store.accountByName(name) != null) {
                throw new Fail(nameTaken());
            }
            if (!code.isEmpty() && !store.useCode(name, code)) {
                throw new Fail(Json.invalid("verify_code_error", "Wrong verification code"));
            }
            Store.Account account = store.createAccount(name, password, code.isEmpty() ? "0" : "1", false);
            Map<String, Object> answer = Json.ok();
            answer.put("uid", account.uid);
            answer.put("token", store.issueToken(account));
            answer.put("login_name", account.loginName);
            answer.put("discoverType", 1);
            return StubResponse.json(answer);
        }
    }

    static StubResponse login(StubRequest request) {
        String name = request.param("loginName", "").trim();
        String password = request.param("passWord", request.param("password", ""));
        Store store = Store.get();
        synchronized (store) {
            Store.Account account = store.accountByName(name);
            if (account == null) {
                throw new Fail(Json.fail("4", "5", Json.ACCOUNT_NOT_EXIST));
            }
            if (!password.equals(account.password)) {
                throw new Fail(Json.invalid("password_error", "Incorrect password"));
            }
            return StubResponse.json(loginAnswer(account, store.issueToken(account)));
        }
    }

    /** What a login answers (RegisterV2LoginResponse, RegisterV2LoginGuestResponse). */
    public static Map<String, Object> loginAnswer(Store.Account account, String token) {
        Store store = Store.get();
        synchronized (store) {
            List<Store.Role> roles = store.roles(account.uid);
            Store.Role last = account.lastUsedRole == null ? null : store.role(account.lastUsedRole);
            if (last == null && !roles.isEmpty()) {
                last = roles.get(0);
            }
            Store.Interest interest = last == null ? null : store.interest(last.interestId);
            Map<String, Object> answer = Json.ok();
            answer.put("access_token", token);
            answer.put("uid", account.uid);
            answer.put("loginName", account.loginName);
            answer.put("roles", rolesJson(roles));
            answer.put("avatars", avatarsJson(roles));
            if (last != null) {
                answer.put("last_used_role", last.id);
            }
            if (interest != null) {
                answer.put("iid", interest.iid);
                answer.put("iname", interest.iname);
            }
            answer.put("discoverType", 1);
            return answer;
        }
    }

    /** A phone number or e-mail address (where a code can go), or unless contact, any plain name too. */
    private static void checkLoginName(String name, boolean contact) {
        if (name.isEmpty()) {
            throw new Fail(Json.invalid("login_name_empty", "Please enter your phone number"));
        }
        boolean phone = name.matches("\\+?[0-9]{5,15}");
        boolean email = name.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
        boolean plainName = name.matches("[\\p{L}\\p{N}_.\\-]{2,32}");
        if (!phone && !email && (contact || !plainName)) {
            throw new Fail(Json.invalid("login_name_invalid", "Please enter a valid phone number"));
        }
    }

    private static Map<String, Object> nameTaken() {
        return Json.fail("5", "login_name_not_unique", "This account already exists");
    }

    // ---- roles

    static StubResponse createRoles(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Account account = request.account();
            checkUid(request, account);
            String nickname = nickname(request);
            int sex = sex(request);
            String img = request.param("imgPath", sex == 2 ? DEFAULT_AVATAR_WOMAN : DEFAULT_AVATAR_MAN);
            List<Store.Interest> interests = new ArrayList<>();
            for (Long iid : request.longListParam("interestIds")) {
                if (iid != 0) {
                    interests.add(interest(iid));
                }
            }
            if (interests.isEmpty()) {
                interests.add(store.defaultInterest());
            }
            for (Store.Interest interest : interests) {
                if (store.role(account.uid, interest.iid) != null) {
                    throw new Fail(Json.invalid("role_exists", "You already have a role in " + interest.iname));
                }
                checkNickname(nickname, interest);
            }
            List<Store.Role> made = new ArrayList<>();
            for (Store.Interest interest : interests) {
                made.add(store.createRole(account, interest, nickname, img, sex));
            }
            return StubResponse.json(rolesAnswer(account, made));
        }
    }

    static StubResponse createRoleSimple(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Account account = request.account();
            checkUid(request, account);
            Long iid = request.longParam("interestId");
            Store.Interest interest = iid == null || iid == 0 ? store.defaultInterest() : interest(iid);
            Store.Role role = store.role(account.uid, interest.iid);
            if (role == null) {
                String nickname = nickname(request);
                int sex = sex(request);
                checkNickname(nickname, interest);
                role = store.createRole(account, interest, nickname,
                        request.param("imgPath", sex == 2 ? DEFAULT_AVATAR_WOMAN : DEFAULT_AVATAR_MAN), sex);
                Boolean rolePublic = request.boolParam("rolePublic");
                if (rolePublic != null) {
                    role.rolePublic = rolePublic;
                }
            }
            List<Store.Role> made = new ArrayList<>();
            made.add(role);
            return StubResponse.json(rolesAnswer(account, made));
        }
    }

    private static Map<String, Object> rolesAnswer(Store.Account account, List<Store.Role> made) {
        Map<String, Object> answer = Json.ok();
        answer.put("roles_list", rolesJson(made));
        answer.put("avatars", avatarsJson(Store.get().roles(account.uid)));
        return answer;
    }

    private static void checkUid(StubRequest request, Store.Account account) {
        Long uid = request.longParam("uid");
        if (uid != null && uid != 0 && uid != account.uid) {
            throw new Fail(Json.invalid("no_permission", "No permission"));
        }
    }

    private static String nickname(StubRequest request) {
        String nickname = request.param("nickname", "").trim();
        if (nickname.isEmpty()) {
            throw new Fail(Json.invalid("nickname_empty", "Please enter a nickname"));
        }
        if (nickname.length() > 30) {
            throw new Fail(Json.invalid("nickname_too_long", "The nickname is too long"));
        }
        return nickname;
    }

    private static void checkNickname(String nickname, Store.Interest interest) {
        if (Store.get().roleByNickname(nickname, interest.iid) != null) {
            throw new Fail(Json.invalid("nickname_not_unique", "The nickname " + nickname + " is already taken"));
        }
    }

    private static int sex(StubRequest request) {
        Integer sex = request.intParam("sex");
        return sex == null ? 0 : sex;
    }

    private static Store.Interest interest(long iid) {
        Store.Interest interest = Store.get().interest(iid);
        if (interest == null) {
            throw new Fail(Json.invalid("interest_not_exist", "This interest does not exist"));
        }
        return interest;
    }

    static StubResponse profile(StubRequest request, Routes routes) {
        Store store = Store.get();
        synchronized (store) {
            Store.Account viewer = request.account();
            Long rid = request.longParam("rid");
            String nickname = request.param("nickname", "");
            Long interestId = request.longParam("interestId");
            Store.Role role = null;
            if (rid != null && rid > 0) {
                role = store.role(rid);
            } else if (!nickname.isEmpty()) {
                role = store.roleByNickname(nickname, interestId == null || interestId == 0 ? null : interestId);
            }
            if (role == null) {
                throw new Fail(Json.notFound("role_not_exist", "This user does not exist"));
            }
            Map<String, Object> profile = Json.ok();
            profile.put("roles", roleJson(role));
            profile.put("dynamic", Json.obj(
                    "follow_num", 0, "fans_num", 0, "friend_num", 0, "role_club_Num", 0,
                    "favorite_num", 0, "pictures_num", 0, "videos_num", 0, "feed_num", 0,
                    "task_num", 0, "comment_num", 0, "interest_num", store.roles(role.uid).size(),
                    "order_num", 0));
            profile.put("clubs", new ArrayList<>());
            for (Endpoints group : routes.groups()) {
                if (group instanceof ProfilePart) {
                    ((ProfilePart) group).addToProfile(profile, role, viewer);
                }
            }
            return StubResponse.json(profile);
        }
    }

    static StubResponse accounts(StubRequest request) {
        Store.Account account = request.account();
        List<Object> accounts = new ArrayList<>();
        if (account.accountType != null) {
            accounts.add(Json.obj("accountType", account.accountType, "loginName", account.loginName));
        }
        Map<String, Object> answer = Json.ok();
        answer.put("accounts", accounts);
        return StubResponse.json(answer);
    }

    // ---- forgotten password

    static StubResponse forgetSendCode(StubRequest request) {
        String name = request.param("loginName", "").trim();
        checkLoginName(name, true);
        Store store = Store.get();
        synchronized (store) {
            Store.Account account = store.accountByName(name);
            if (account == null) {
                throw new Fail(Json.invalid("account_not_exist", Json.ACCOUNT_NOT_EXIST));
            }
            if (!"1".equals(account.accountType)) {
                throw new Fail(Json.invalid("login_name_not_verified",
                        "This account has no verified phone number; bind one in account info first"));
            }
            store.sendCode(name);
        }
        Map<String, Object> answer = Json.ok();
        answer.put("message", "The verification code has been sent to " + name);
        answer.put("stauts", 1);
        return StubResponse.json(answer);
    }

    static StubResponse resetPassword(StubRequest request) {
        String name = request.param("mobile", "").trim();
        String password = request.param("password", "");
        String code = request.param("verifyCode", "").trim();
        checkPassword(password);
        Store store = Store.get();
        synchronized (store) {
            Store.Account account = store.accountByName(name);
            if (account == null) {
                throw new Fail(Json.invalid("account_not_exist", Json.ACCOUNT_NOT_EXIST));
            }
            checkCode(name, code);
            account.password = password;
            return StubResponse.json(Json.ok());
        }
    }

    // ---- binding a phone number

    static StubResponse bindMobileSendCode(StubRequest request) {
        String mobile = request.param("mobile", "").trim();
        Store store = Store.get();
        synchronized (store) {
            Store.Account account = request.account();
            checkMobile(mobile, account);
            store.sendCode(mobile);
        }
        Map<String, Object> answer = Json.ok();
        answer.put("message", "The verification code has been sent to " + mobile);
        return StubResponse.json(answer);
    }

    static StubResponse bindMobile(StubRequest request) {
        String mobile = request.param("loginName", "").trim();
        String code = request.param("verifyCode", "").trim();
        String password = request.param("passWord", "");
        Store store = Store.get();
        synchronized (store) {
            Store.Account account = request.account();
            if (account.guest) {
                throw new Fail(Json.needLogin());
            }
            checkMobile(mobile, account);
            if (!password.equals(account.password)) {
                throw new Fail(Json.invalid("password_error", "Incorrect password"));
            }
            checkCode(mobile, code);
            account.loginName = mobile;
            account.accountType = "1";
            return StubResponse.json(Json.ok());
        }
    }

    /** A mobile number (11 digits) that no other account logs in with. */
    private static void checkMobile(String mobile, Store.Account account) {
        if (!mobile.matches("1[0-9]{10}")) {
            throw new Fail(Json.invalid("mobile_invalid", "Please enter a valid phone number"));
        }
        Store.Account owner = Store.get().accountByName(mobile);
        if (owner != null && owner.uid != account.uid) {
            throw new Fail(Json.invalid("mobile_bound", "This phone number is bound to another account"));
        }
    }

    private static void checkCode(String loginName, String code) {
        if (code.isEmpty() || !Store.get().useCode(loginName, code)) {
            throw new Fail(Json.invalid("verify_code_error", "Wrong verification code"));
        }
    }

    private static void checkPassword(String password) {
        if (password.length() < 6) {
            throw new Fail(Json.invalid("password_too_short", "The password must have at least 6 characters"));
        }
    }

    // ---- user info

    /**
     * The profile (nickname, avatar, sex, signature, background, public or not) is the user's: it
     * changes in each of the account's roles, as the app changes it in each role it keeps.
     */
    static StubResponse updateRoleInfo(StubRequest request) {
        Store store = Store.get();
        synchronized (store) {
            Store.Account account = request.account();
            checkUid(request, account);
            Long rid = request.longParam("rid");
            Store.Role role = rid == null ? null : store.role(rid);
            if (role == null || role.uid != account.uid) {
                throw new Fail(Json.invalid("no_permission", "No permission"));
            }
            List<Store.Role> roles = store.roles(account.uid);
            String nickname = request.param("nickname") == null || request.param("nickname").isEmpty()
                    ? null : nickname(request);
            if (nickname != null) {
                for (Store.Role r : roles) {
                    Store.Role other = store.roleByNickname(nickname, r.interestId);
                    if (other != null && other.uid != account.uid) {
                        throw new Fail(Json.invalid("nickname_not_unique", "The nickname " + nickname + " is already taken"));
                    }
                }
            }
            Integer sex = request.intParam("sex");
            if (sex != null && sex != 1 && sex != 2) {
                throw new Fail(Json.invalid("sex_invalid", "Please choose male or female"));
            }
            String signature = request.param("signature", null);
            Boolean clear = request.boolParam("isClearSignature");
            Boolean rolePublic = request.boolParam("rolePublic");
            for (Store.Role r : roles) {
                if (nickname != null) {
                    r.nickname = nickname;
                }
                if (sex != null) {
                    r.sex = sex;
                }
                if (request.param("imgPath", null) != null) {
                    r.imgPath = request.param("imgPath");
                }
                if (signature != null) {
                    r.signature = signature;
                } else if (Boolean.TRUE.equals(clear)) {
                    r.signature = null;
                }
                if (rolePublic != null) {
                    r.rolePublic = rolePublic;
                }
            }
            if (request.param("backgroundImgPath", null) != null) {
                role.backgroundImgPath = request.param("backgroundImgPath");
            }
            return StubResponse.json(Json.ok());
        }
    }

    // ---- settings: version check, suggestion, report

    /**
     * The app's version is the code in its User-Agent ("android/name/code/..."); an update is a
     * published release of the app's name with a higher code.
     */
    static StubResponse versionCheck(StubRequest request) {
        String appName = request.param("appName", "");
        int clientCode = 0;
        String agent = request.header("User-Agent");
        if (agent != null) {
            String[] parts = agent.split("/");
            if (parts.length > 2 && parts[2].matches("[0-9]+")) {
                clientCode = Integer.parseInt(parts[2]);
            }
        }
        AccountStore.Release latest = AccountStore.get().latest(appName);
        boolean update = latest != null && latest.versionCode > clientCode;
        Map<String, Object> answer = Json.ok();
        answer.put("is_update", update);
        if (update) {
            answer.put("app_new_version", Json.obj("description", latest.description, "download", latest.download));
        }
        return StubResponse.json(answer);
    }

    static StubResponse suggestion(StubRequest request) {
        String content = request.param("content", "").trim();
        Store store = Store.get();
        synchronized (store) {
            Store.Account account = request.account();
            if (content.isEmpty()) {
                throw new Fail(Json.invalid("content_empty", "Please enter your suggestion"));
            }
            Store.Role role = request.role();
            AccountStore.get().addSuggestion(new AccountStore.Suggestion(account.uid, role == null ? null : role.id, content));
        }
        return StubResponse.json(Json.ok());
    }

    static StubResponse report(StubRequest request) {
        String id = request.param("id", "").trim();
        Store store = Store.get();
        synchronized (store) {
            Store.Account account = request.account();
            if (id.isEmpty()) {
                throw new Fail(Json.invalid("report_id_empty", "Nothing to report"));
            }
            Integer contentType = request.intParam("contentType");
            Integer type = request.intParam("type");
            Store.Role role = request.role();
            AccountStore.get().addReport(new AccountStore.Report(account.uid, role == null ? null : role.id, id,
                    contentType == null ? 0 : contentType, type == null ? 0 : type, request.longParam("interestId")));
        }
        return StubResponse.json(Json.ok());
    }

    // ---- third-party sign-in

    /**
     * A Weibo or QQ sign-in: the id the service gave (loginName) finds the account tied to it, or
     * makes one (its accountType "2" Weibo, "3" QQ, and no password of its own); the login answer.
     */
    static StubResponse thirdPartyUser(StubRequest request, String service, String accountType) {
        String id = request.param("loginName", "").trim();
        if (id.isEmpty()) {
            throw new Fail(Json.invalid("login_name_empty", "The sign-in gave no account id"));
        }
        Store store = Store.get();
        synchronized (store) {
            AccountStore links = AccountStore.get();
            Long uid = links.thirdPartyAccount(service, id);
            Store.Account account = uid == null ? null : store.account(uid);
            if (account == null) {
                account = store.createAccount(id, null, accountType, false);
                links.linkThirdParty(service, id, account.uid);
            }
            return StubResponse.json(loginAnswer(account, store.issueToken(account)));
        }
    }

    static StubResponse weixinAccessToken(StubRequest request) {
        String openId = System.getProperty("standin.weixin.openid", "");
        if (openId.isEmpty() || request.param("code", "").isEmpty()) {
            return StubResponse.json(Json.obj("errcode", 40029, "errmsg", "invalid code"));
        }
        return StubResponse.json(Json.obj("access_token", java.util.UUID.randomUUID().toString(), "expires_in", 7200,
                "openid", openId, "scope", "snsapi_userinfo"));
    }

    // ---- JSON of roles

    /** A role as the app's UserRole reads it. */
    public static Map<String, Object> roleJson(Store.Role r) {
        Store.Interest interest = Store.get().interest(r.interestId);
        return Json.obj(
                "id", r.id,
                "uid", r.uid,
                "interest_id", r.interestId,
                "interest_name", interest == null ? null : interest.iname,
                "level", r.level,
                "nickname", r.nickname,
                "img_path", r.imgPath,
                "background_img_path", r.backgroundImgPath,
                "signature", r.signature,
                "sex", r.sex,
                "birthdate", r.birthdate,
                "status", r.status,
                "role_public", r.rolePublic,
                "type", r.type,
                "label", r.label,
                "isSeller", r.seller,
                "tags", r.tags,
                "interest", interest == null ? null : ConfigEndpoints.interestJson(interest));
    }

    public static List<Object> rolesJson(List<Store.Role> roles) {
        List<Object> list = new ArrayList<>();
        for (Store.Role r : roles) {
            list.add(roleJson(r));
        }
        return list;
    }

    /** A role as the app's Avatar reads it. */
    public static Map<String, Object> avatarJson(Store.Role r) {
        return Json.obj("id", r.id, "img_path", r.imgPath, "interest_id", r.interestId,
                "nickname", r.nickname, "sex", r.sex, "type", r.type, "uid", r.uid);
    }

    public static List<Object> avatarsJson(List<Store.Role> roles) {
        List<Object> list = new ArrayList<>();
        for (Store.Role r : roles) {
            list.add(avatarJson(r));
        }
        return list;
    }
}
