/*
 * Stands in for the HeartFeel backend's money endpoints: an agent's bank cards
 * (Account/bankcard, cash, addbank, savebank, setDefault, remove), withdrawals with their SMS code
 * (Account/getnum, withdrawal, record), and rebates paid ("out") and received ("in") with their
 * confirmations (Agen/myallbrokerage, verifyBrokerage, allVerify, verifyBrokerage2, allVerify2).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer.ApiException;
import backend.BackendServer.Req;
import backend.BackendServer.Route;

import static backend.Store.s;

class Money {

    static final String[] REBATE_STATUS = {"", "未转账", "已转账", "已完成"};

    static void register(Map<String, Route> m) {
        // ---- bank cards ----
        m.put("account/bankcard", r -> Agents.wrap("cardlist", cards(r)));
        m.put("account/cash", r -> Agents.wrap("user_all_bank", cards(r)));
        m.put("account/addbank", r -> {
            JsonObject me = r.agent();
            JsonObject c = new JsonObject();
            c.addProperty("id", r.store.newId());
            c.addProperty("agenid", s(me, "id"));
            c.addProperty("isdefault", "0");
            r.store.bankcards.add(c);
            fill(r, c);
            return null;
        });
        m.put("account/savebank", r -> {
            fill(r, card(r));
            return null;
        });
        m.put("account/setdefault", r -> {
            makeDefault(r.store, card(r));
            return null;
        });
        m.put("account/remove", r -> {
            JsonObject c = card(r);
            r.store.bankcards.remove(c);
            List<JsonObject> rest = Store.all(r.store.bankcards, "agenid", s(c, "agenid"));
            if ("1".equals(s(c, "isdefault")) && !rest.isEmpty()) rest.get(0).addProperty("isdefault", "1");
            return null;
        });

        // ---- withdrawals ----
        m.put("account/getnum", r -> {
            Accounts.issueCode(r.store, s(r.agent(), "phone"), "Account/getnum");
            return null;
        });
        m.put("account/withdrawal", r -> {
            JsonObject me = r.agent();
            double amount = Store.num(r.need("amount", "请输入提现金额"));
            JsonObject c = Store.by(Store.all(r.store.bankcards, "agenid", s(me, "id")), "number", r.need("bankinfo", "请选择银行卡"));
            if (c == null) throw new ApiException(2, "请选择银行卡");
            if (amount <= 0) throw new ApiException(2, "提现金额错误");
            if (amount > Store.d(me, "balance") + 1e-9) throw new ApiException(2, "余额不足");
            String code = r.store.codes.get(s(me, "phone"));
            if (code == null || !code.equals(r.str("mobilecode"))) throw new ApiException(2, "验证码错误");
            r.store.codes.remove(s(me, "phone"));
            me.addProperty("balance", Store.money(Store.d(me, "balance") - amount));
            JsonObject x = new JsonObject();
            x.addProperty("id", r.store.newId());
            x.addProperty("agenid", s(me, "id"));
            x.addProperty("account", s(me, "account"));
            x.addProperty("amount", Store.money(amount));
            x.addProperty("name", s(c, "name"));
            x.addProperty("number", s(c, "number"));
            x.addProperty("bankname", s(c, "bankname"));
            x.addProperty("branch", s(c, "branch"));
            x.addProperty("status", "1");
            x.addProperty("stname", "审核中");
            x.addProperty("createtime", Store.now());
            r.store.cashes.add(x);
            return null;
        });
        m.put("account/record", r -> BackendServer.GSON.toJsonTree(
                r.page(Accounts.newestFirst(Store.all(r.store.cashes, "agenid", s(r.agent(), "id"))), "page")));

        // ---- rebates: typeid 1 = paid by me ("out"), 2 = received by me ("in") ----
        m.put("agen/myallbrokerage", Money::rebates);
        m.put("agen/verifybrokerage", r -> {
            confirm(r, rebate(r, r.need("id", "返利不存在")), true);
            return null;
        });
        m.put("agen/verifybrokerage2", r -> {
            confirm(r, rebate(r, r.need("id", "返利不存在")), false);
            return null;
        });
        m.put("agen/allverify", r -> bulk(r, true));
        m.put("agen/allverify2", r -> bulk(r, false));
    }

    /* ---------------- bank cards ---------------- */

    private static JsonArray cards(Req r) throws ApiException {
        JsonArray a = new JsonArray();
        for (JsonObject c : Store.all(r.store.bankcards, "agenid", s(r.agent(), "id"))) {
            JsonObject v = new JsonObject();
            for (String k : new String[]{"id", "name", "bankname", "number", "branch", "code", "isdefault"}) {
                v.addProperty(k, s(c, k));
            }
            a.add(v);
        }
        return a;
    }

    private static JsonObject card(Req r) throws ApiException {
        JsonObject me = r.agent();
        return Store.owned(r.store.bankcards, r.need("id", "银行卡不存在"), "agenid", s(me, "id"), "银行卡不存在");
    }

    private static void fill(Req r, JsonObject c) throws ApiException {
        String number = r.need("number", "请输入卡号");
        if (!number.matches("\\d{12,19}")) throw new ApiException(2, "卡号格式错误");
        c.addProperty("name", r.need("name", "请输入持卡人"));
        c.addProperty("bankname", r.need("bankname", "请选择银行"));
        c.addProperty("number", number);
        c.addProperty("branch", r.str("branch"));
        c.addProperty("code", r.str("code"));
        if ("true".equals(r.str("default")) || Store.all(r.store.bankcards, "agenid", s(c, "agenid")).size() == 1) {
            makeDefault(r.store, c);
        }
    }

    private static void makeDefault(Store st, JsonObject c) {
        for (JsonObject x : Store.all(st.bankcards, "agenid", s(c, "agenid"))) x.addProperty("isdefault", "0");
        c.addProperty("isdefault", "1");
    }

    /* ---------------- rebates ---------------- */

    /** A confirmed report earns the reporter's recommender (an agent other than the reviewer) a rebate from the reviewer. */
    static void rebateFor(Store st, JsonObject report) {
        JsonObject reporter = Store.byId(st.agents, s(report, "agenid"));
        JsonObject to = Store.by(st.agents, "account", s(reporter, "recommendaccount"));
        String from = s(report, "toagenid");
        if (to == null || from.equals(s(to, "id")) || s(reporter, "id").equals(s(to, "id"))) return;
        JsonObject x = new JsonObject();
        x.addProperty("id", st.newId());
        x.addProperty("fromid", from);
        x.addProperty("toid", s(to, "id"));
        x.addProperty("money", Store.money(Store.d(report, "total") * st.seed.get("rebateRate").getAsDouble()));
        x.addProperty("source", s(report, "sn"));
        x.addProperty("status", "1");
        x.addProperty("createtime", Store.now());
        st.rebates.add(x);
    }

    private static JsonElement rebates(Req r) throws ApiException {
        JsonObject me = r.agent();
        boolean out = r.integer("typeid", 1) != 2;
        int type = r.integer("slctyp", 0);
        String begin = r.str("begin_time").replaceAll(" .*", ""), end = r.str("end_time").replaceAll(" .*", "");
        String payer = r.str("chanchu"), receiver = r.str("shoukuan");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject x : Accounts.newestFirst(Store.all(r.store.rebates, out ? "fromid" : "toid", s(me, "id")))) {
            int st = (int) Store.d(x, "status");
            if (type != 0 && !(st == type || (out && type == 2 && st == 3))) continue;
            String day = s(x, "createtime").length() >= 10 ? s(x, "createtime").substring(0, 10) : "";
            if ((!begin.isEmpty() && day.compareTo(begin) < 0) || (!end.isEmpty() && day.compareTo(end) > 0)) continue;
            if (!payer.isEmpty() && !account(r.store, x, "fromid").contains(payer)) continue;
            // in: the one field (打款代理) names the payer, as allVerify2's skdl does
            if (!receiver.isEmpty() && !account(r.store, x, out ? "toid" : "fromid").contains(receiver)) continue;
            found.add(x);
        }
        // total and idlist: what is still to do on my side (out: to transfer; in: to confirm)
        double total = 0;
        JsonArray ids = new JsonArray();
        for (JsonObject x : found) {
            if (String.valueOf(out ? 1 : 2).equals(s(x, "status"))) {
                total += Store.d(x, "money");
                ids.add(s(x, "id"));
            }
        }
        JsonArray skck = new JsonArray();
        for (JsonObject x : r.page(found, "currentPage")) {
            JsonObject v = new JsonObject();
            v.addProperty("id", s(x, "id"));
            v.addProperty("account", account(r.store, x, out ? "toid" : "fromid"));
            v.addProperty("money", s(x, "money"));
            v.addProperty("arrears", "1".equals(s(x, "status")) ? s(x, "money") : "0.00");
            v.addProperty("source", account(r.store, x, "fromid")); // the rows show it as 出款代理 (tv_outputAgent)
            v.addProperty("status", s(x, "status"));
            v.addProperty("statusname", REBATE_STATUS[(int) Store.d(x, "status")]);
            v.addProperty("createtime", s(x, "createtime"));
            skck.add(v);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", Store.money(total));
        o.add("idlist", ids);
        o.add("skck", skck);
        return o;
    }

    private static String account(Store st, JsonObject rebate, String side) {
        return s(Store.byId(st.agents, s(rebate, side)), "account");
    }

    private static JsonObject rebate(Req r, String id) throws ApiException {
        JsonObject x = Store.byId(r.store.rebates, id);
        if (x == null) throw new ApiException(2, "返利不存在");
        return x;
    }

    /** out: the payer marks it transferred (1 → 2); in: the receiver confirms receipt (2 → 3) and is credited. */
    private static void confirm(Req r, JsonObject x, boolean out) throws ApiException {
        JsonObject me = r.agent();
        if (!s(me, "id").equals(s(x, out ? "fromid" : "toid"))) throw new ApiException(2, "返利不存在");
        if (!(out ? "1" : "2").equals(s(x, "status"))) throw new ApiException(2, "返利已处理");
        x.addProperty("status", out ? "2" : "3");
        x.addProperty("updatetime", Store.now());
        if (!out) me.addProperty("balance", Store.money(Store.d(me, "balance") + Store.d(x, "money")));
    }

    /** idlist arrives as String.valueOf(List), e.g. "[3, 7]"; skdl is the other side's account. */
    private static JsonElement bulk(Req r, boolean out) throws ApiException {
        String other = r.str("skdl");
        int done = 0;
        for (String id : r.str("idlist").replaceAll("[\\[\\]\\s]", "").split(",")) {
            JsonObject x = Store.byId(r.store.rebates, id);
            if (x == null || (!other.isEmpty() && !other.equals(account(r.store, x, out ? "toid" : "fromid")))
                    || !s(r.agent(), "id").equals(s(x, out ? "fromid" : "toid"))
                    || !(out ? "1" : "2").equals(s(x, "status"))) continue;
            confirm(r, x, out);
            done++;
        }
        if (done == 0) throw new ApiException(2, out ? "没有可转账的返利" : "没有可确认的返利");
        return null;
    }
}
