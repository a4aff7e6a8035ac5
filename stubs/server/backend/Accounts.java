/*
 * Stands in for the HeartFeel backend's session, account and content endpoints: Index/makeToken,
 * Login/* (login, logout, SMS code, member and agent registration, ID photo upload, password
 * reset), Member/* (profile, recommended members, money log, security scan, password), Agen/editpwd,
 * and the catalogue and content (Index/show, product, notice, question, nearby/search agents,
 * level money, company; Product/getProductInfo). Also the JSON views of members, agents and
 * products that the other handler files share.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import backend.BackendServer.ApiException;
import backend.BackendServer.Req;
import backend.BackendServer.Route;

import static backend.Store.s;

class Accounts {

    private static final Random RANDOM = new Random();

    static void register(Map<String, Route> m) {
        // ---- session ----
        m.put("index/maketoken", r -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            r.store.sessions.put(token, new Store.Session());
            return obj("token", token);
        });
        m.put("login/login", Accounts::login);
        m.put("login/exitlogin", r -> {
            session(r);
            r.session.memberId = null;
            r.session.agentId = null;
            return null;
        });
        m.put("login/getnum", r -> {
            String account = r.need("account", "请输入手机号");
            issueCode(r.store, account, "Login/getnum type=" + r.str("type"));
            return null;
        });
        m.put("login/regmember", Accounts::regMember);
        m.put("login/regagen", Accounts::regAgent);
        m.put("login/upidcard", r -> {
            BackendServer.Upload u = r.files.get("image");
            if (u == null) throw new ApiException(2, "请选择图片");
            String ext = u.fileName != null && u.fileName.toLowerCase().endsWith(".png") ? ".png" : ".jpg";
            String guid = r.str("guid").isEmpty() ? UUID.randomUUID().toString() : r.str("guid");
            String name = guid.replaceAll("[^A-Za-z0-9-]", "") + ext;
            r.store.uploads.put(name, u.bytes);
            return obj("url", r.baseUrl + "/uploads/" + name);
        });
        m.put("login/searchpwd", r -> {
            String account = r.need("account", "请输入账号");
            JsonObject who = "2".equals(r.str("type")) ? Store.by(r.store.agents, "account", account)
                    : Store.by(r.store.members, "account", account);
            if (who == null) throw new ApiException(2, "账号不存在");
            checkCode(r, account);
            setPassword(who, r.str("newpwd1"), r.str("newpwd2"));
            return null;
        });
        m.put("member/editpwd", r -> {
            changePassword(r, r.member());
            return null;
        });
        m.put("agen/editpwd", r -> {
            changePassword(r, r.agent());
            return null;
        });

        // ---- catalogue and content ----
        m.put("index/show", r -> list(r, "banners"));
        m.put("index/product", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject p : r.store.products) a.add(productView(r, p));
            return a;
        });
        m.put("product/getproductinfo", r -> {
            JsonObject p = Store.byId(r.store.products, r.need("id", "商品不存在"));
            if (p == null) throw new ApiException(2, "商品不存在");
            JsonObject o = obj("urlindex", r.baseUrl + "/index.php/Home/Product/show?id=" + s(p, "id"));
            o.add("product", productView(r, p));
            return o;
        });
        m.put("index/notice", r -> summaries(r, "notices"));
        m.put("index/noticedetail", r -> detail(r, "notices", "公告不存在"));
        m.put("index/question", r -> summaries(r, "questions"));
        m.put("index/questiondetail", r -> detail(r, "questions", "问题不存在"));
        m.put("index/company", r -> absolute(r, r.store.seed.getAsJsonObject("company")));
        m.put("index/getlevelinfo", r -> {
            JsonObject l = r.store.level(String.valueOf(r.integer("level", 6)));
            if (l == null) throw new ApiException(2, "等级不存在");
            return obj("money", s(l, "money"));
        });
        m.put("index/nearbyagent", r -> agentsNear(r, null));
        m.put("index/selagen", r -> agentsNear(r, r.str("check")));

        // ---- member ----
        m.put("member/usermessage", r -> memberView(r, r.member()));
        m.put("member/recommend2", r -> {
            JsonObject me = r.member();
            JsonArray a = new JsonArray();
            for (JsonObject x : r.page(newestFirst(Store.all(r.store.members, "parentaccount", s(me, "account"))), "page")) {
                a.add(memberView(r, x));
            }
            return a;
        });
        m.put("member/moneylog", r -> {
            JsonObject me = r.member();
            return BackendServer.GSON.toJsonTree(r.page(newestFirst(Store.all(r.store.records, "memberid", s(me, "id"))), "page"));
        });
        m.put("member/fandsecurity", r -> {
            r.member();
            String sn = r.need("sn", "请扫描防伪码");
            JsonObject t = r.store.traces.get(sn);
            if (t == null) throw new ApiException(2, "未查询到该防伪码，谨防假冒");
            int n = r.store.scans.containsKey(sn) ? r.store.scans.get(sn) + 1 : 1;
            r.store.scans.put(sn, n);
            JsonObject p = Store.byId(r.store.products, s(t, "productid"));
            return new JsonPrimitive("正品：" + s(p, "name") + "，防伪码" + sn + "，第" + n + "次查询");
        });
    }

    /* ---------------- handlers ---------------- */

    private static JsonElement login(Req r) throws ApiException {
        session(r);
        String account = r.need("account", "请输入账号");
        String password = r.str("password");
        if ("2".equals(r.str("logintype"))) {
            JsonObject a = Store.by(r.store.agents, "account", account);
            if (a == null || !password.equals(s(a, "password"))) throw new ApiException(2, "账号或密码错误");
            if (!"1".equals(s(a, "status"))) throw new ApiException(2, "账号审核中");
            if (!r.str("tag").isEmpty()) a.addProperty("tag", r.str("tag"));
            r.session.agentId = s(a, "id");
            r.session.memberId = null;
            JsonObject o = new JsonObject();
            o.add("agen", agentView(r, a));
            return o;
        }
        JsonObject mem = Store.by(r.store.members, "account", account);
        if (mem == null || !password.equals(s(mem, "password"))) throw new ApiException(2, "账号或密码错误");
        r.session.memberId = s(mem, "id");
        r.session.agentId = null;
        JsonObject o = new JsonObject();
        o.add("member", memberView(r, mem));
        return o;
    }

    private static JsonElement regMember(Req r) throws ApiException {
        String account = newAccount(r, r.store.members);
        JsonObject mem = new JsonObject();
        setPassword(mem, r.str("password"), r.str("password2"));
        String agentPhone = r.str("agenphone");
        JsonObject agent = agentPhone.isEmpty() ? Store.byId(r.store.agents, s(r.store.seed, "defaultAgentId"))
                : Store.by(r.store.agents, "phone", agentPhone);
        if (agent == null) throw new ApiException(2, "代理不存在");
        mem.addProperty("id", r.store.newId());
        mem.addProperty("account", account);
        mem.addProperty("name", r.str("name").isEmpty() ? account : r.str("name"));
        mem.addProperty("phone", account);
        mem.addProperty("integral", "0");
        mem.addProperty("sumall", "0.00");
        mem.addProperty("agenid", s(agent, "id"));
        mem.addProperty("parentaccount", r.str("parentaccount"));
        mem.addProperty("createtime", Store.now());
        r.store.members.add(mem);
        return null;
    }

    private static JsonElement regAgent(Req r) throws ApiException {
        String account = newAccount(r, r.store.agents);
        String level = String.valueOf(r.integer("agenlevel", 6));
        if (r.store.level(level) == null) throw new ApiException(2, "代理等级错误");
        JsonObject up;
        if (!r.str("upagenaccount").isEmpty()) {
            up = Store.by(r.store.agents, "account", r.str("upagenaccount"));
            if (up == null) throw new ApiException(2, "上级代理不存在");
        } else {
            up = Store.byId(r.store.agents, s(r.store.seed, "topAgentId"));
        }
        if (up != null && Store.num(s(up, "level")) >= Store.num(level)) throw new ApiException(2, "上级代理等级需高于申请等级");
        JsonObject a = new JsonObject();
        setPassword(a, r.str("password"), r.str("password2"));
        a.addProperty("id", r.store.newId());
        a.addProperty("account", account);
        a.addProperty("phone", account);
        a.addProperty("name", r.need("username", "请输入姓名"));
        a.addProperty("webchat", r.str("webchat"));
        a.addProperty("agenurl", r.str("agenurl"));
        a.addProperty("level", level);
        a.addProperty("upagenid", up == null ? "" : s(up, "id"));
        a.addProperty("recommendaccount", r.str("upagenaccount"));
        a.addProperty("name_path", r.str("xianaddress"));
        a.addProperty("idcard", r.str("idcard"));
        a.addProperty("idcardimg", r.str("idcardimg"));
        a.addProperty("lat", r.str("lat"));
        a.addProperty("lng", r.str("lng"));
        a.addProperty("status", "0");
        a.addProperty("balance", "0.00");
        a.addProperty("createtime", Store.now());
        a.addProperty("updatetime", Store.now());
        r.store.agents.add(a);
        // The new agent is tied to the token so RegisterNext's buy info and Login/createRegOrder find it.
        r.session.agentId = s(a, "id");
        r.session.memberId = null;
        return agentView(r, a);
    }

    /** The "account" of a registration: a phone not yet in list, with the SMS code sent to it. */
    private static String newAccount(Req r, List<JsonObject> list) throws ApiException {
        session(r);
        String account = r.need("account", "请输入手机号");
        if (Store.by(list, "account", account) != null) throw new ApiException(2, "该手机号已注册");
        checkCode(r, account);
        return account;
    }

    private static void changePassword(Req r, JsonObject who) throws ApiException {
        if (!r.str("oldpwd").equals(s(who, "password"))) throw new ApiException(2, "原密码错误");
        setPassword(who, r.str("newpwd1"), r.str("newpwd2"));
    }

    private static JsonElement agentsNear(Req r, String keyword) {
        double lat = Store.num(r.str("memberlat")), lng = Store.num(r.str("memberlng"));
        boolean hasPos = !r.str("memberlat").isEmpty() && !r.str("memberlng").isEmpty();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : r.store.agents) {
            if (!"1".equals(s(a, "status"))) continue;
            if (keyword != null && !keyword.isEmpty() && !(s(a, "name").contains(keyword)
                    || s(a, "account").contains(keyword) || s(a, "phone").contains(keyword))) continue;
            JsonObject v = agentView(r, a);
            boolean known = hasPos && !s(a, "lat").isEmpty();
            double dist = known ? km(lat, lng, Store.d(a, "lat"), Store.d(a, "lng")) : Double.MAX_VALUE;
            v.addProperty("juli", known ? String.valueOf(Math.round(dist * 1000)) : ""); // whole metres
            v.addProperty("distance", dist);
            found.add(v);
        }
        found.sort((x, y) -> Double.compare(x.get("distance").getAsDouble(), y.get("distance").getAsDouble()));
        for (JsonObject v : found) v.remove("distance");
        return BackendServer.GSON.toJsonTree(found);
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    /* ---------------- shared helpers and views ---------------- */

    static JsonObject obj(String k, String v) {
        JsonObject o = new JsonObject();
        o.addProperty(k, v);
        return o;
    }

    /** A token the server never issued has no session: such a call must start over with makeToken. */
    static void session(Req r) throws ApiException {
        if (r.session == null) throw new ApiException(1, "token无效，请重新打开应用");
    }

    static void issueCode(Store st, String phone, String why) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        st.codes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + " (" + why + "): " + code);
    }

    static void checkCode(Req r, String phone) throws ApiException {
        String code = r.store.codes.get(phone);
        if (code == null || !code.equals(r.str("mobilecode"))) throw new ApiException(2, "验证码错误");
        r.store.codes.remove(phone);
    }

    static void setPassword(JsonObject who, String p1, String p2) throws ApiException {
        if (p1.length() < 6) throw new ApiException(2, "密码至少6位");
        if (!p1.equals(p2)) throw new ApiException(2, "两次输入的密码不一致");
        who.addProperty("password", p1);
    }

    static <T extends JsonObject> List<T> newestFirst(List<T> list) {
        List<T> out = new ArrayList<>(list);
        out.sort((x, y) -> {
            int c = s(y, "createtime").compareTo(s(x, "createtime"));
            return c != 0 ? c : Double.compare(Store.d(y, "id"), Store.d(x, "id"));
        });
        return out;
    }

    static String abs(Req r, String url) {
        return url.startsWith("/") ? r.baseUrl + url : url;
    }

    /** A copy with every "img"/"url" path made absolute on this server. */
    static JsonObject absolute(Req r, JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive() && ("img".equals(e.getKey()) || "url".equals(e.getKey()))) {
                c.addProperty(e.getKey(), abs(r, e.getValue().getAsString()));
            } else if (e.getValue().isJsonArray() && "imgs".equals(e.getKey())) {
                JsonArray a = new JsonArray();
                for (JsonElement x : e.getValue().getAsJsonArray()) a.add(abs(r, x.getAsString()));
                c.add("imgs", a);
            } else {
                c.add(e.getKey(), e.getValue());
            }
        }
        return c;
    }

    private static JsonElement list(Req r, String seedKey) {
        JsonArray a = new JsonArray();
        for (JsonElement e : r.store.seed.getAsJsonArray(seedKey)) a.add(absolute(r, e.getAsJsonObject()));
        return a;
    }

    private static JsonElement summaries(Req r, String seedKey) {
        JsonArray a = new JsonArray();
        for (JsonElement e : r.store.seed.getAsJsonArray(seedKey)) {
            JsonObject c = new JsonObject();
            for (String k : new String[]{"id", "title", "type", "createtime"}) {
                if (e.getAsJsonObject().has(k)) c.add(k, e.getAsJsonObject().get(k));
            }
            a.add(c);
        }
        return a;
    }

    private static JsonElement detail(Req r, String seedKey, String missing) throws ApiException {
        String id = r.need("id", missing);
        for (JsonElement e : r.store.seed.getAsJsonArray(seedKey)) {
            if (id.equals(s(e.getAsJsonObject(), "id"))) return e;
        }
        throw new ApiException(2, missing);
    }

    /** Product as the app reads it; myprice is the logged-in agent's level price (else the retail price). */
    static JsonObject productView(Req r, JsonObject p) {
        JsonObject v = absolute(r, p);
        v.remove("levelprices");
        JsonObject agent = r.session == null ? null : Store.byId(r.store.agents, r.session.agentId);
        v.addProperty("myprice", Store.money(agent == null ? Store.d(p, "price") : r.store.priceAt(p, s(agent, "level"))));
        v.addProperty("productid", s(p, "id"));
        v.addProperty("num", 0);
        return v;
    }

    static JsonObject defaultAddress(Store st, String owner) {
        JsonObject first = null;
        for (JsonObject a : st.addresses) {
            if (!owner.equals(s(a, "owner"))) continue;
            if ("1".equals(s(a, "isdefault"))) return a;
            if (first == null) first = a;
        }
        return first;
    }

    static JsonObject memberView(Req r, JsonObject mem) {
        JsonObject v = new JsonObject();
        for (Map.Entry<String, JsonElement> e : mem.entrySet()) {
            if (!"password".equals(e.getKey())) v.add(e.getKey(), e.getValue());
        }
        JsonObject agent = Store.byId(r.store.agents, s(mem, "agenid"));
        v.addProperty("agen", s(agent, "name"));
        v.addProperty("agenphone", s(agent, "phone"));
        v.addProperty("agenwebchat", s(agent, "webchat"));
        v.addProperty("code", "http://www.shop.example/index.php/Home/Login/regMember?parentaccount=" + s(mem, "account")
                + "&agenphone=" + s(agent, "phone"));
        JsonObject addr = defaultAddress(r.store, "m" + s(mem, "id"));
        v.addProperty("addressid", s(addr, "id"));
        v.addProperty("address", s(addr, "address"));
        v.addProperty("receivename", s(addr, "name"));
        v.addProperty("name_path", s(addr, "name_path"));
        if (addr != null) v.addProperty("phone", s(addr, "phone"));
        return v;
    }

    static JsonObject agentView(Req r, JsonObject a) {
        Store st = r.store;
        JsonObject v = new JsonObject();
        for (Map.Entry<String, JsonElement> e : a.entrySet()) {
            if (!"password".equals(e.getKey())) v.add(e.getKey(), e.getValue());
        }
        v.addProperty("levelname", st.levelName(s(a, "level")));
        JsonObject up = Store.byId(st.agents, s(a, "upagenid"));
        v.addProperty("upagenaccount", s(up, "account"));
        v.addProperty("upaccount", s(up, "account"));
        v.addProperty("upagenname", s(up, "name"));
        v.addProperty("upagenlevelname", st.levelName(s(up, "level")));
        v.addProperty("relation", s(a, "id"));
        v.addProperty("agenid", s(a, "id"));
        v.addProperty("allagenurl", "http://www.shop.example/agen/" + s(a, "agenurl"));
        v.addProperty("stuname", "1".equals(s(a, "status")) ? "正常" : "审核中");
        double sum = 0;
        for (JsonObject rep : Store.all(st.reports, "agenid", s(a, "id"))) {
            if ("4".equals(s(rep, "status"))) sum += Store.d(rep, "total");
        }
        v.addProperty("sumbaodan", Store.money(sum));
        JsonObject addr = defaultAddress(st, "a" + s(a, "id"));
        v.addProperty("addressid", s(addr, "id"));
        v.addProperty("receivename", s(addr, "name"));
        v.addProperty("receivephone", s(addr, "phone"));
        v.addProperty("reveiveaddress", s(addr, "name_path"));
        if (!v.has("address")) v.addProperty("address", s(addr, "address"));
        return v;
    }
}
