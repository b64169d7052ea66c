// Stand-in for the app's backend: account paths (SMS codes, login, register, passwords, WeChat login and binding,
// profile, enterprise verification). The SMS gateway is this console: codes are printed, not sent.
package stubserver;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * register binds each path to a handler; the shared smsCodes map keeps the last code per phone, a
 * new code replaces the old one, and checkCode spends it only on a match, so sendCode,
 * sendRegister or sendBindSms must come before register, code login, setPassword or wxBind. Users,
 * stored as maps in the store's user table, are found by phone or openId under that list's lock. A
 * successful login answers with a new session token and the userView. When wxLogin finds no
 * account for the openId, it answers code 225 with the openId, which wxBind then attaches to a new
 * account or to one of the same role.
 */
final class AccountRoutes {
    private final StubServer s;
    private final Store store;
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    private AccountRoutes(StubServer s) {
        this.s = s;
        this.store = s.store;
    }

    static void register(StubServer s) {
        AccountRoutes a = new AccountRoutes(s);
        s.route("POST", "/api/user/login/send", a::sendCode);
        s.route("POST", "/api/user/register/send", a::sendRegister);
        s.route("POST", "/api/user/login", a::login);
        s.route("POST", "/api/user/register", a::register);
        s.route("POST", "/api/user/setting/pwd", req -> a.setPassword(req, "设置成功"));
        s.route("POST", "/api/user/retrieve/pwd", req -> a.setPassword(req, "密码重置成功"));
        s.route("POST", "/api/user/cancel", a::cancel);
        s.route("GET", "/api/user/silence/login", a::silenceLogin);
        s.route("GET", "/api/user/userInfo", req -> one("user", userView(req.requireUser())));
        s.route("POST", "/api/user/update/self", a::updateSelf);
        s.route("GET", "/api/user/enterprise/selectOne", req -> req.requireUser().get("auth"));
        s.route("POST", "/api/user/enterprise/register/update", a::registerAuth);
        s.route("POST", "/api/user/enterprise/logined/update", a::updateAuth);
        s.route("GET", "/api/wx/login/data", a::wxParam);
        s.route("POST", "/api/wx/login", a::wxLogin);
        s.route("POST", "/api/wx/login/bind/send", a::sendBindSms);
        s.route("POST", "/api/wx/login/bind", a::wxBind);
    }

    /** The user as the app reads it (UserInfoRes.DataBean, LoginRes.user); a set password shows only as "******". */
    static Map<String, Object> userView(Map<String, Object> u) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", String.valueOf(u.get("id")));
        v.put("phone", u.get("phone"));
        v.put("type", u.get("type"));
        v.put("nickName", u.get("nickName"));
        v.put("headImg", u.get("headImg"));
        v.put("dueTime", u.get("dueTime"));
        v.put("password", isEmpty(u.get("password")) ? "" : "******");
        v.put("inviter", u.get("inviter"));
        v.put("createTime", u.get("createTime"));
        return v;
    }

    static Map<String, Object> one(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    static boolean isEmpty(Object o) {
        return o == null || String.valueOf(o).isEmpty();
    }

    Map<String, Object> userByPhone(String phone) {
        List<Map<String, Object>> users = store.table("user");
        synchronized (users) {
            for (Map<String, Object> u : users) {
                if (phone != null && phone.equals(u.get("phone"))) {
                    return u;
                }
            }
        }
        return null;
    }

    private Object sendCode(Req req) {
        String phone = req.param("phone");
        if (isEmpty(phone)) {
            return Reply.fail("请输入手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return Reply.ok("验证码已发送", null);
    }

    private Object sendRegister(Req req) {
        if (userByPhone(req.param("phone")) != null) {
            return Reply.fail("该手机号已注册");
        }
        return sendCode(req);
    }

    /** True (and the code is used up) when code is the last one sent to phone. */
    private boolean checkCode(String phone, String code) {
        return phone != null && code != null && smsCodes.remove(phone, code);
    }

    private Object loginAnswer(Map<String, Object> user) {
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("token", store.newSession(user));
        res.put("user", userView(user));
        return res;
    }

    private Object login(Req req) {
        String phone = req.param("phone");
        Map<String, Object> user = userByPhone(phone);
        if (user == null) {
            return Reply.fail("该手机号未注册");
        }
        if ("1".equals(req.param("loginType"))) {
            if (isEmpty(user.get("password"))) {
                return Reply.fail("未设置密码，请使用验证码登录");
            }
            if (!String.valueOf(user.get("password")).equals(req.param("password"))) {
                return Reply.fail("密码错误");
            }
        } else if (!checkCode(phone, req.param("code"))) {
            return Reply.fail("验证码错误");
        }
        return loginAnswer(user);
    }

    private Map<String, Object> newUser(String phone, String type) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("id", store.nextId());
        u.put("phone", phone);
        u.put("password", "");
        u.put("type", type);
        u.put("nickName", "");
        u.put("headImg", "");
        u.put("dueTime", "");
        u.put("integral", 0L);
        u.put("openId", "");
        u.put("inviter", "");
        u.put("createTime", Store.now());
        return u;
    }

    private static boolean isRole(String type) {
        return "1".equals(type) || "2".equals(type) || "3".equals(type);
    }

    private Object register(Req req) {
        String phone = req.param("phone");
        String type = req.param("type");
        if (isEmpty(phone) || !isRole(type)) {
            return Reply.fail("请填写手机号并选择身份");
        }
        if (userByPhone(phone) != null) {
            return Reply.fail("该手机号已注册");
        }
        if (!checkCode(phone, req.param("code"))) {
            return Reply.fail("验证码错误");
        }
        Map<String, Object> u = newUser(phone, type);
        Map<String, Object> inviter = isEmpty(req.param("inviter")) ? null : store.byId("user", req.param("inviter"));
        if (inviter != null) {
            u.put("inviter", String.valueOf(inviter.get("id")));
            Map<String, Object> invite = new LinkedHashMap<>();
            invite.put("id", store.nextId());
            invite.put("userId", String.valueOf(inviter.get("id")));
            invite.put("inviteeUserId", String.valueOf(u.get("id")));
            invite.put("inviteeUserPhone", phone);
            invite.put("createTime", Store.now());
            store.table("invite").add(invite);
            UserRoutes.addPoints(store, inviter, UserRoutes.num(UserRoutes.setting(store).get("inviteIntegral")), "邀请好友注册");
        }
        store.table("user").add(u);
        return Reply.ok("注册成功", null);
    }

    private Object setPassword(Req req, String okMsg) {
        String phone = req.param("phone");
        Map<String, Object> user = userByPhone(phone);
        if (user == null) {
            return Reply.fail("该手机号未注册");
        }
        if (isEmpty(req.param("password"))) {
            return Reply.fail("请输入密码");
        }
        if (!checkCode(phone, req.param("code"))) {
            return Reply.fail("验证码错误");
        }
        user.put("password", req.param("password"));
        return Reply.ok(okMsg, null);
    }

    private Object cancel(Req req) {
        Map<String, Object> user = req.requireUser();
        store.table("user").remove(user);
        store.endSession(req.token());
        return Reply.ok("账号已注销", null);
    }

    private Object silenceLogin(Req req) {
        Map<String, Object> user = req.user();
        if (user == null) {
            return Reply.fail("未登录");
        }
        return one("token", store.newSession(user));
    }

    private Object updateSelf(Req req) {
        Map<String, Object> user = req.requireUser();
        if (req.param("nickName") != null) {
            user.put("nickName", req.param("nickName"));
        }
        Upload head = req.file("headImgFile");
        if (head != null) {
            // The app hands headImg to Glide as it is, so it is a full address.
            user.put("headImg", s.baseUrl() + "/" + store.saveFile(head.fileName, head.bytes));
        }
        return Reply.ok("修改成功", null);
    }

    private Object saveAuth(Map<String, Object> user, Req req) {
        Upload licence = req.file("licenseFile");
        @SuppressWarnings("unchecked")
        Map<String, Object> old = (Map<String, Object>) user.get("auth");
        Map<String, Object> auth = new LinkedHashMap<>();
        auth.put("enterpriseName", req.param("enterpriseName"));
        auth.put("contacts", req.param("contacts"));
        auth.put("contactNumber", req.param("contactNumber"));
        auth.put("other", req.param("other"));
        auth.put("licenseUrl", licence != null ? store.saveFile(licence.fileName, licence.bytes)
                : old != null ? old.get("licenseUrl") : "");
        auth.put("status", "0");
        auth.put("createTime", Store.now());
        user.put("auth", auth);
        return Reply.ok("提交成功，请等待审核", auth);
    }

    private Object registerAuth(Req req) {
        Map<String, Object> user = userByPhone(req.param("phone"));
        if (user == null) {
            return Reply.fail("该手机号未注册");
        }
        return saveAuth(user, req);
    }

    private Object updateAuth(Req req) {
        return saveAuth(req.requireUser(), req);
    }

    private Object wxParam(Req req) {
        Map<String, Object> setting = UserRoutes.setting(store);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("scope", setting.get("wxScope"));
        res.put("state", setting.get("wxState"));
        return res;
    }

    private Map<String, Object> userByOpenId(String openId) {
        List<Map<String, Object>> users = store.table("user");
        synchronized (users) {
            for (Map<String, Object> u : users) {
                if (openId.equals(u.get("openId"))) {
                    return u;
                }
            }
        }
        return null;
    }

    private Object wxLogin(Req req) {
        String wxCode = req.param("wxCode");
        if (isEmpty(wxCode)) {
            return Reply.fail("微信授权失败");
        }
        // The WeChat stand-in makes each code "<WeChat user>.<random>": the openId follows the user.
        String openId = "wx_" + wxCode.split("\\.")[0];
        Map<String, Object> user = userByOpenId(openId);
        if (user == null) {
            return Reply.of(225, "请绑定手机号", one("openId", openId));
        }
        return loginAnswer(user);
    }

    private Object sendBindSms(Req req) {
        Object sent = sendCode(req);
        if (sent instanceof Reply && ((Reply) sent).code != 1) {
            return sent;
        }
        // A phone whose account is already bound to another WeChat cannot take this one: the app then
        // sends the user to the phone login.
        Map<String, Object> user = userByPhone(req.param("phone"));
        boolean needChange = user != null && !isEmpty(user.get("openId"));
        return Reply.ok("验证码已发送", one("needChange", needChange));
    }

    private Object wxBind(Req req) {
        String phone = req.param("phone");
        String openId = req.param("openId");
        String type = req.param("type");
        if (isEmpty(openId)) {
            return Reply.fail("微信授权已失效，请重新登录");
        }
        Map<String, Object> user = userByPhone(phone);
        if (user == null && !isRole(type)) {
            return Reply.fail("请选择身份");
        }
        if (!checkCode(phone, req.param("code"))) {
            return Reply.fail("验证码错误");
        }
        if (user == null) {
            user = newUser(phone, type);
            user.put("openId", openId);
            store.table("user").add(user);
        } else if (!String.valueOf(user.get("type")).equals(type)) {
            // Another role: the app shows the account's role and stays; nothing is bound.
            return one("user", userView(user));
        } else {
            user.put("openId", openId);
        }
        return loginAnswer(user);
    }
}
