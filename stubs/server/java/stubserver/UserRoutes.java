// Stand-in for the app's backend: common data (app settings, area tree, select data, banners, hot searches), the
// points wallet and paid phone numbers / photos, VIP and points purchases with their orders, export checks,
// collections, browse records, invites, subscriptions, data flow, feedback and the app version.
package stubserver;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class UserRoutes {
    private static final String DUE_FORMAT = "yyyy/MM/dd HH:mm:ss";

    private final StubServer s;
    private final Store store;

    private UserRoutes(StubServer s) {
        this.s = s;
        this.store = s.store;
    }

    static void register(StubServer s) {
        UserRoutes u = new UserRoutes(s);
        // common data
        s.route("GET", "/api/app/public", u::commonData);
        s.route("GET", "/api/area/tree", req -> u.store.table("area"));
        s.route("GET", "/api/businessChance/selectData", u::selectData);
        s.route("GET", "/api/app/index", req -> AccountRoutes.one("banners", u.store.table("banner")));
        s.route("POST", "/api/searchLog/pageGroupByKeyWord", u::hotSearch);
        // points and wallet
        s.route("GET", "/api/userWallet/getIntegralSetting", u::integralSetting);
        s.route("GET", "/api/userWallet/selectLoginIng", u::wallet);
        s.route("POST", "/api/integralDetail/page/self", req -> Store.page(u.own("integralDetail", req.requireUser()), req));
        s.route("POST", "/api/userWallet/getPhoneCheck", u::checkPhone);
        s.route("POST", "/api/userWallet/getPhoneNum", u::phoneNumber);
        s.route("POST", "/api/userWallet/getCooperationHospitalPhone", u::cooperationHospitalPhone);
        s.route("POST", "/api/userWallet/getPhone", u::jobWantedPhone);
        s.route("POST", "/api/userWallet/getPicture", u::picture);
        s.route("GET", "/api/userWallet/share/callback", u::shareCallback);
        // VIP and purchases
        s.route("POST", "/api/memberConfig/list", req -> AccountRoutes.one("data", u.store.table("memberConfig")));
        s.route("POST", "/api/integralConfig/list", u::integralConfigs);
        s.route("GET", "/api/memberConfig/getVipSetting", u::vipSetting);
        s.route("POST", "/api/memberConfig/pay", req -> u.pay(req, "memberConfig"));
        s.route("POST", "/api/integralConfig/pay", req -> u.pay(req, "integralConfig"));
        s.route("POST", "/api/userOrder/updateStatus", u::updatePayResult);
        s.route("POST", "/api/userOrder/page/self", req -> Store.page(u.own("order", req.requireUser()), req));
        s.route("POST", "/api/memberConfig/validateExport", u::validateExport);
        s.route("POST", "/api/exportRecord/add", req -> u.record("exportRecord", req, req.requireUser(), "已记录"));
        // collections and records
        s.route("POST", "/api/userCollect/add", u::collect);
        s.route("POST", "/api/userCollect/remove", u::removeCollect);
        s.route("POST", "/api/userCollect/page/self", u::collections);
        s.route("GET", "/api/browseRecord/add", req -> u.record("browseRecord", req, req.user(), "成功"));
        // invites, subscriptions, data flow, feedback, version
        s.route("GET", "/api/userInvite/rank", u::inviteRank);
        s.route("POST", "/api/userInvite/page/self", u::invites);
        s.route("GET", "/api/userSubscribeType/select", u::subscribeTypes);
        s.route("POST", "/api/userSubscribeType/update", u::updateSubscribeTypes);
        s.route("POST", "/api/dataFlow/page", u::dataFlow);
        s.route("POST", "/api/feedback/add", u::feedback);
        s.route("POST", "/api/appVersion/selectNew", u::appVersion);
    }

    // ---- helpers shared with AccountRoutes ----

    static Map<String, Object> setting(Store store) {
        List<Map<String, Object>> rows = store.table("setting");
        return rows.isEmpty() ? new LinkedHashMap<>() : rows.get(0);
    }

    static long num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        if (o == null || String.valueOf(o).trim().isEmpty()) {
            return 0;
        }
        // Decimal strings are truncated toward zero, so 2.9 gives 2; text that is no number throws
        // NumberFormatException, which serve answers as a fail.
        return new BigDecimal(String.valueOf(o).trim()).longValue();
    }

    /** Adds (or with a negative n takes) points and writes the line of the points history. */
    static void addPoints(Store store, Map<String, Object> user, long n, String content) {
        user.put("integral", num(user.get("integral")) + n);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", store.nextId());
        row.put("userId", String.valueOf(user.get("id")));
        row.put("content", content);
        row.put("integral", String.valueOf(n));
        row.put("createTime", Store.now());
        store.table("integralDetail").add(row);
    }

    private static String id(Map<String, Object> row) {
        return String.valueOf(row.get("id"));
    }

    /** The rows of a table that belong to the user, newest first. */
    private List<Map<String, Object>> own(String table, Map<String, Object> user) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> rows = store.table(table);
        synchronized (rows) {
            for (Map<String, Object> r : rows) {
                if (id(user).equals(String.valueOf(r.get("userId")))) {
                    out.add(r);
                }
            }
        }
        Collections.reverse(out);
        return out;
    }

    private static String mask(Object phone) {
        String p = phone == null ? "" : String.valueOf(phone);
        // Only an 11-character value is masked, as its first 3 characters, four stars and its last
        // 4: 12345678901 gives 123****8901; anything else comes back unchanged.
        return p.length() == 11 ? p.substring(0, 3) + "****" + p.substring(7) : p;
    }

    private Object record(String table, Req req, Map<String, Object> user, String msg) {
        Map<String, Object> row = new LinkedHashMap<>(req.params());
        row.put("id", store.nextId());
        row.put("userId", user == null ? null : id(user));
        row.put("createTime", Store.now());
        store.table(table).add(row);
        return Reply.ok(msg, null);
    }

    // ---- common data ----

    private Object commonData(Req req) {
        Map<String, Object> st = setting(store);
        Map<String, Object> res = new LinkedHashMap<>();
        // File URLs point back at this stub, whose serve method answers GET /files/ from uploads
        // or from seeded resources.
        res.put("fileUrlPrefix", s.baseUrl() + "/");
        for (String k : new String[]{"invitationLink", "invitationExplain", "agreement", "managerUrl", "csTel", "cancelExplain"}) {
            res.put(k, st.get(k));
        }
        return res;
    }

    private Object selectData(Req req) {
        Map<String, Object> res = new LinkedHashMap<>();
        for (String k : new String[]{"industryTypes", "marketTypes", "fieldTypes", "departmentTypes"}) {
            res.put(k, store.table(k));
        }
        return res;
    }

    private Object hotSearch(Req req) {
        String type = req.param("type");
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        List<Map<String, Object>> rows = store.table("searchLog");
        synchronized (rows) {
            for (Map<String, Object> r : rows) {
                Object word = r.get("searchKeyWord");
                if (AccountRoutes.isEmpty(word) || (type != null && !type.equals(String.valueOf(r.get("type"))))) {
                    continue;
                }
                Map<String, Object> g = groups.computeIfAbsent(String.valueOf(word), w -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("searchKeyWord", w);
                    m.put("count", 0L);
                    return m;
                });
                g.put("count", num(g.get("count")) + 1);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>(groups.values());
        list.sort((a, b) -> Long.compare(num(b.get("count")), num(a.get("count"))));
        return Store.page(list, req);
    }

    // ---- points and wallet ----

    private Object integralSetting(Req req) {
        Map<String, Object> st = setting(store);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("expendSetting", st.get("expendSetting"));
        res.put("integralExplain", st.get("integralExplain"));
        return res;
    }

    private String cost(String key) {
        @SuppressWarnings("unchecked")
        Map<String, Object> costs = (Map<String, Object>) setting(store).get("expendSetting");
        Object v = costs == null ? null : costs.get(key);
        return v == null ? "0" : String.valueOf(v);
    }

    private Object wallet(Req req) {
        Map<String, Object> user = req.requireUser();
        BigDecimal paid = BigDecimal.ZERO;
        for (Map<String, Object> o : own("order", user)) {
            if ("integralConfig".equals(o.get("kind")) && "2".equals(o.get("payStatus"))) {
                // Only paid (status 2) points orders count, and price is read as a decimal string,
                // so 9.90 and 0.10 sum to 10.00 with no rounding.
                paid = paid.add(new BigDecimal(String.valueOf(o.get("price"))));
            }
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("grade", AccountRoutes.isEmpty(user.get("grade")) ? "0" : String.valueOf(user.get("grade")));
        res.put("integral", String.valueOf(num(user.get("integral"))));
        res.put("totalPayForIntegral", paid.toPlainString());
        return res;
    }

    private boolean unlocked(Map<String, Object> user, String table, String relatedId) {
        for (Map<String, Object> r : own("phoneUnlock", user)) {
            if (table.equals(r.get("type")) && relatedId.equals(String.valueOf(r.get("relatedId")))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The caller sees the record's number (or photo): free when it is the caller's own or was paid for before,
     * otherwise for its cost in points, refused when the points are short.
     */
    private Object pay(Map<String, Object> user, String table, Map<String, Object> row, String costKey,
                       String field, String content) {
        String relatedId = id(row);
        Object value = row.get(field);
        boolean free = id(user).equals(String.valueOf(row.get("userId"))) || unlocked(user, table, relatedId)
                || (value != null && value.equals(user.get("phone")));
        if (!free) {
            long cost = num(cost(costKey));
            if (num(user.get("integral")) < cost) {
                return Reply.fail("积分不足，请先充值积分");
            }
            if (cost > 0) {
                addPoints(store, user, -cost, content);
            }
            Map<String, Object> unlock = new LinkedHashMap<>();
            unlock.put("id", store.nextId());
            unlock.put("userId", id(user));
            unlock.put("type", table);
            unlock.put("relatedId", relatedId);
            unlock.put("createTime", Store.now());
            store.table("phoneUnlock").add(unlock);
            if ("hospitalPhoto".equals(table)) {
                row.put("downloadNum", num(row.get("downloadNum")) + 1);
            }
        }
        return Reply.ok(value == null ? null : String.valueOf(value));
    }

    private static String phoneTable(String type) {
        switch (type == null ? "" : type) {
            case "1":
                return "product";
            case "2":
                return "businessChance";
            case "3":
                return "cooperationHospital";
            default:
                return null;
        }
    }

    private String phoneCostKey(String table, Map<String, Object> row) {
        if ("cooperationHospital".equals(table)) {
            long grade = num(row.get("grade"));
            // Hospital grades 1 to 6 have their own cost keys; any other grade, and every other
            // table, costs QUERY_PHONE.
            if (grade >= 1 && grade <= 6) {
                return "COOPERATE_HOSPITAL_PHONE_" + grade;
            }
        }
        return "QUERY_PHONE";
    }

    private Object checkPhone(Req req) {
        Map<String, Object> user = req.requireUser();
        String table = phoneTable(req.param("type"));
        Map<String, Object> row = table == null ? null : store.byId(table, req.param("relatedId"));
        if (row == null) {
            return Reply.fail("信息不存在");
        }
        Object number = row.get("contactNumber");
        if (id(user).equals(String.valueOf(row.get("userId"))) || unlocked(user, table, id(row))
                || (number != null && number.equals(user.get("phone")))) {
            return Reply.ok(number == null ? null : String.valueOf(number));
        }
        // Code 2 answers the cost in points as its data and charges nothing; getPhoneNum is the
        // route that takes the points.
        return Reply.of(2, "查看联系方式需要消耗积分", cost(phoneCostKey(table, row)));
    }

    private Object phoneNumber(Req req) {
        Map<String, Object> user = req.requireUser();
        String table = phoneTable(req.param("type"));
        Map<String, Object> row = table == null ? null : store.byId(table, req.param("relatedId"));
        if (row == null) {
            return Reply.fail("信息不存在");
        }
        return pay(user, table, row, phoneCostKey(table, row), "contactNumber", "查看联系方式");
    }

    private Object cooperationHospitalPhone(Req req) {
        Map<String, Object> user = req.requireUser();
        String relatedId = req.param("relatedId") != null ? req.param("relatedId") : req.param("id");
        Map<String, Object> row = store.byId("cooperationHospital", relatedId);
        if (row == null) {
            return Reply.fail("信息不存在");
        }
        return pay(user, "cooperationHospital", row, phoneCostKey("cooperationHospital", row), "contactNumber", "查看联系方式");
    }

    /** The job seeker whose number the token stands for: a Store.encrypt token, or a stored phoneEncrypt. */
    private Map<String, Object> byEncrypt(String table, String key, String token) {
        String[] t = token == null ? null : Store.decrypt(token);
        // A token that decodes to this table is looked up by id; otherwise it is matched against
        // the stored key field, so rows seeded with their own phoneEncrypt are still found.
        if (t != null && table.equals(t[0])) {
            return store.byId(table, t[1]);
        }
        List<Map<String, Object>> rows = store.table(table);
        synchronized (rows) {
            for (Map<String, Object> r : rows) {
                if (token != null && token.equals(r.get(key))) {
                    return r;
                }
            }
        }
        return null;
    }

    private Object jobWantedPhone(Req req) {
        Map<String, Object> user = req.requireUser();
        String table = "jobWanted";
        Map<String, Object> row = byEncrypt(table, "phoneEncrypt", req.param("encrypt"));
        if (row == null) {
            table = "jobRecruit";
            row = byEncrypt(table, "phoneEncrypt", req.param("encrypt"));
        }
        if (row == null) {
            return Reply.fail("信息不存在");
        }
        return pay(user, table, row, "QUERY_PHONE", "phone", "查看联系方式");
    }

    private Object picture(Req req) {
        Map<String, Object> user = req.requireUser();
        Map<String, Object> row = store.byId("hospitalPhoto", req.param("id"));
        if (row == null) {
            return Reply.fail("图片不存在");
        }
        return pay(user, "hospitalPhoto", row, "EXPORT_PHOTO", "photoUrl", "下载医院照片");
    }

    private Object shareCallback(Req req) {
        Map<String, Object> user = req.requireUser();
        long n = num(setting(store).get("shareIntegral"));
        addPoints(store, user, n, "分享获得积分");
        return Reply.ok("分享成功，获得" + n + "积分", null);
    }

    // ---- VIP and purchases ----

    private Object integralConfigs(Req req) {
        String type = req.param("type");
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> rows = store.table("integralConfig");
        synchronized (rows) {
            for (Map<String, Object> r : rows) {
                if (AccountRoutes.isEmpty(type) || type.equals(String.valueOf(r.get("type")))) {
                    out.add(r);
                }
            }
        }
        return AccountRoutes.one("data", out);
    }

    private Object vipSetting(Req req) {
        Map<String, Object> st = setting(store);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("vipExplain", st.get("vipExplain"));
        res.put("vipSynopsis", st.get("vipSynopsis"));
        return res;
    }

    private static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    /** Makes an unpaid order for a VIP plan or a points pack and answers the pay parameters of the chosen method. */
    private Object pay(Req req, String configTable) throws Exception {
        Map<String, Object> user = req.requireUser();
        Map<String, Object> config = store.byId(configTable, req.param("id"));
        if (config == null) {
            return Reply.fail("请选择套餐");
        }
        boolean member = "memberConfig".equals(configTable);
        String orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + store.nextId();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("id", store.nextId());
        order.put("orderNo", orderNo);
        order.put("userId", id(user));
        order.put("kind", configTable);
        order.put("configId", id(config));
        order.put("content", (member ? "开通会员-" : "积分充值-") + config.get("name"));
        order.put("remark", member ? config.get("duration") + "个月" : config.get("integral") + "积分");
        order.put("price", String.valueOf(config.get("price")));
        order.put("payMethod", req.param("payMethod"));
        order.put("payStatus", "0");
        order.put("createTime", Store.now());
        store.table("order").add(order);

        Map<String, Object> res = new LinkedHashMap<>();
        res.put("order", AccountRoutes.one("orderNo", orderNo));
        // Only payMethod 2 gets the parameter map; any other value, or none, gets the signed
        // string.
        if ("2".equals(req.param("payMethod"))) {
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("partnerid", "1900000109");
            p.put("prepayid", "wx" + orderNo);
            p.put("noncestr", nonce);
            p.put("timestamp", timestamp);
            // WeChat Pay signs app payments over appid, noncestr, package, partnerid, prepayid and
            // timestamp with the merchant key appended; here the sign is an MD5 of four fields
            // with no key, and prepayid is made from the order number, so no real payment follows.
            p.put("sign", md5("noncestr=" + nonce + "&partnerid=1900000109&prepayid=wx" + orderNo + "&timestamp=" + timestamp));
            res.put("params", p);
        } else {
            // An Alipay app order string carries app_id and biz_content and is signed with RSA;
            // this one has three unencoded fields and an MD5 sign, so it only stands in for one.
            String info = "out_trade_no=" + orderNo + "&subject=" + order.get("content") + "&total_amount=" + order.get("price");
            res.put("params", info + "&sign=" + md5(info));
        }
        return res;
    }

    private Object updatePayResult(Req req) throws ParseException {
        Map<String, Object> user = req.requireUser();
        Map<String, Object> order = null;
        for (Map<String, Object> o : own("order", user)) {
            if (String.valueOf(o.get("orderNo")).equals(req.param("orderNo"))) {
                order = o;
            }
        }
        if (order == null) {
            return Reply.fail("订单不存在");
        }
        String status = req.param("payStatus");
        // No payment service is asked, so the client's payStatus decides: 1 marks the order paid
        // (2) and grants its VIP months or points, and 3 marks it failed; a paid order never
        // changes again, so a repeated 1 grants nothing twice.
        if ("1".equals(status) && !"2".equals(order.get("payStatus"))) {
            order.put("payStatus", "2");
            order.put("payMsg", req.param("payMsg"));
            Map<String, Object> config = store.byId(String.valueOf(order.get("kind")), order.get("configId"));
            if ("memberConfig".equals(order.get("kind"))) {
                extendVip(user, (int) num(config == null ? null : config.get("duration")));
            } else if (config != null) {
                addPoints(store, user, num(config.get("integral")), "充值积分");
            }
        } else if ("3".equals(status) && !"2".equals(order.get("payStatus"))) {
            order.put("payStatus", "3");
            order.put("payMsg", req.param("payMsg"));
        }
        return Reply.ok(null);
    }

    private static Date dueTime(Map<String, Object> user) throws ParseException {
        Object due = user.get("dueTime");
        if (AccountRoutes.isEmpty(due)) {
            return null;
        }
        // Dashes become slashes, so a due time stored with either separator parses with
        // DUE_FORMAT.
        return new SimpleDateFormat(DUE_FORMAT).parse(String.valueOf(due).replace("-", "/"));
    }

    private static void extendVip(Map<String, Object> user, int months) throws ParseException {
        Date due = dueTime(user);
        Calendar c = Calendar.getInstance();
        // A VIP still running is extended from its due time, and an expired or missing one from
        // now: 3 months bought with 1 month left gives 4 months from now.
        if (due != null && due.after(c.getTime())) {
            c.setTime(due);
        }
        c.add(Calendar.MONTH, months);
        user.put("dueTime", new SimpleDateFormat(DUE_FORMAT).format(c.getTime()));
    }

    private Object validateExport(Req req) throws ParseException {
        Map<String, Object> user = req.requireUser();
        Date due = dueTime(user);
        if (due == null || !due.after(new Date())) {
            return Reply.fail("导出为会员权益，请先开通VIP会员");
        }
        return Reply.ok("可以导出", null);
    }

    // ---- collections ----

    private static String collectTable(String type) {
        switch (type == null ? "" : type) {
            case "1":
            case "2":
                return "news";
            case "3":
                return "winBidProduct";
            case "4":
                return "winBidCatalogue";
            case "5":
                return "bidding";
            case "6":
                return "jobRecruit";
            case "7":
                return "jobWanted";
            default:
                return null;
        }
    }

    private Map<String, Object> findCollect(Map<String, Object> user, String type, String relationId) {
        for (Map<String, Object> c : own("collect", user)) {
            if (String.valueOf(type).equals(String.valueOf(c.get("type")))
                    && String.valueOf(relationId).equals(String.valueOf(c.get("relationId")))) {
                return c;
            }
        }
        return null;
    }

    private Object collect(Req req) {
        Map<String, Object> user = req.requireUser();
        String type = req.param("type");
        String relationId = req.param("relationId");
        String table = collectTable(type);
        if (table == null || store.byId(table, relationId) == null) {
            return Reply.fail("收藏的内容不存在");
        }
        if (findCollect(user, type, relationId) == null) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("id", store.nextId());
            c.put("userId", id(user));
            c.put("type", type);
            c.put("relationId", relationId);
            c.put("createTime", Store.now());
            store.table("collect").add(c);
        }
        return Reply.ok("收藏成功", null);
    }

    private Object removeCollect(Req req) {
        Map<String, Object> user = req.requireUser();
        Map<String, Object> c = findCollect(user, req.param("type"), req.param("relationId"));
        if (c != null) {
            store.table("collect").remove(c);
        }
        return Reply.ok("已取消收藏", null);
    }

    private Object collections(Req req) {
        Map<String, Object> user = req.requireUser();
        String type = req.param("type");
        String table = collectTable(type);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : own("collect", user)) {
            if (table != null && String.valueOf(type).equals(String.valueOf(c.get("type")))) {
                Map<String, Object> row = store.byId(table, c.get("relationId"));
                if (row != null) {
                    Map<String, Object> copy = new LinkedHashMap<>(row);
                    copy.put("collected", true);
                    rows.add(copy);
                }
            }
        }
        return Store.page(rows, req);
    }

    // ---- invites, subscriptions, data flow, feedback, version ----

    private Object inviteRank(Req req) {
        req.requireUser();
        Map<String, Long> counts = new LinkedHashMap<>();
        List<Map<String, Object>> rows = store.table("invite");
        synchronized (rows) {
            for (Map<String, Object> r : rows) {
                counts.merge(String.valueOf(r.get("userId")), 1L, Long::sum);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Long> e : counts.entrySet()) {
            Map<String, Object> inviter = store.byId("user", e.getKey());
            if (inviter != null) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userPhone", mask(inviter.get("phone")));
                m.put("inviteeSum", String.valueOf(e.getValue()));
                list.add(m);
            }
        }
        list.sort((a, b) -> Long.compare(num(b.get("inviteeSum")), num(a.get("inviteeSum"))));
        return AccountRoutes.one("data", list.size() > 10 ? list.subList(0, 10) : list);
    }

    private Object invites(Req req) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : own("invite", req.requireUser())) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("inviteeUserPhone", mask(r.get("inviteeUserPhone")));
            m.put("createTime", r.get("createTime"));
            list.add(m);
        }
        return Store.page(list, req);
    }

    private Object subscribeTypes(Req req) {
        List<String> checked = new ArrayList<>();
        for (Map<String, Object> r : own("userSubscribe", req.requireUser())) {
            // Adding at the front undoes own's newest-first order, so checked follows the order in
            // which the values were stored.
            checked.add(0, String.valueOf(r.get("value")));
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("types", store.table("subscribeType"));
        res.put("checked", checked);
        return res;
    }

    /** Key "types": the chosen subscribeType values, comma separated (empty = none). */
    private Object updateSubscribeTypes(Req req) {
        Map<String, Object> user = req.requireUser();
        List<Map<String, Object>> rows = store.table("userSubscribe");
        // The user's old choices are dropped before the new ones are added, so the update replaces
        // rather than merges; an empty or missing types clears them all.
        rows.removeAll(own("userSubscribe", user));
        String types = req.param("types");
        for (String v : types == null ? new String[0] : types.split(",")) {
            if (!v.trim().isEmpty()) {
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", store.nextId());
                r.put("userId", id(user));
                r.put("value", v.trim());
                rows.add(r);
            }
        }
        return Reply.ok("订阅成功", null);
    }

    private Object dataFlow(Req req) {
        String name = req.param("name");
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> rows = store.table("dataFlow");
        synchronized (rows) {
            for (Map<String, Object> r : rows) {
                if (AccountRoutes.isEmpty(name) || String.valueOf(r.get("name")).contains(name)) {
                    out.add(r);
                }
            }
        }
        return Store.page(out, req);
    }

    private Object feedback(Req req) {
        Map<String, Object> user = req.requireUser();
        if (AccountRoutes.isEmpty(req.param("content"))) {
            return Reply.fail("请输入反馈内容");
        }
        return record("feedback", req, user, "提交成功，感谢您的反馈");
    }

    private Object appVersion(Req req) {
        Map<String, Object> newest = null;
        List<Map<String, Object>> rows = store.table("appVersion");
        synchronized (rows) {
            for (Map<String, Object> r : rows) {
                // The highest versionCode wins, and on a tie the first one; with no rows the
                // answer is a success with null data.
                if (newest == null || num(r.get("versionCode")) > num(newest.get("versionCode"))) {
                    newest = r;
                }
            }
        }
        return newest;
    }
}
