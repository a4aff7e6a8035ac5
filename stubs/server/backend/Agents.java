/*
 * Stands in for the HeartFeel backend's agent back office: profile (Agen/getAgenInfo, updateAgen,
 * credentials, promotion URL), buy info and levels (Agen/getAgenBuyInfo, changelevel,
 * Login/getAgenBuyInfo, Login/createRegOrder, AgentOnlineorder/upgradeagen), stock and stock
 * reports with their review (AgentOnlineorder/*report*, *onlineorder*), applications of lower
 * agents and their review, lower agents, stock orders with box scanning, shipping and receipt,
 * member orders of the agent (AgentOnlineorder/memOrder, cancel; AgenOrder/deliver, logistics),
 * flow records, clients and sales totals.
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

class Agents {

    static final String[] REPORT_STATUS = {"", "待审核", "已驳回", "已审核", "已完成", "已取消"};
    static final String[] REVIEW_STATUS = {"", "待审核", "已流转", "已通过", "已驳回"};

    static void register(Map<String, Route> m) {
        // ---- profile ----
        m.put("agen/getageninfo", r -> wrap("message", Accounts.agentView(r, r.agent())));
        m.put("agen/updateagen", r -> {
            JsonObject me = r.agent();
            me.addProperty("name", r.need("name", "请输入姓名"));
            me.addProperty("webchat", r.str("webchat"));
            me.addProperty("phone", r.need("phone", "请输入手机号"));
            me.addProperty("agenurl", r.str("agenurl"));
            if (!r.str("xianaddress").isEmpty()) me.addProperty("name_path", r.str("xianaddress"));
            me.addProperty("updatetime", Store.now());
            return wrap("agen", Accounts.agentView(r, me));
        });
        m.put("agen/credentials", r -> {
            JsonObject me = r.agent();
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "name", "idcard", "level", "phone", "webchat", "updatetime"}) {
                o.addProperty(k, s(me, k));
            }
            return o;
        });
        m.put("agentonlineorder/getagentuiguangurl", r -> Accounts.obj("url",
                "http://www.shop.example/index.php/Home/Login/regAgen?upagenaccount=" + s(r.agent(), "account")));

        // ---- buy info, registration and upgrade orders ----
        m.put("agen/getagenbuyinfo", r -> {
            JsonObject me = r.agent();
            JsonObject o = buyInfo(r, s(me, "level"), "minmoney");
            o.addProperty("levelname", r.store.levelName(s(me, "level")));
            o.addProperty("level", s(me, "level"));
            return o;
        });
        m.put("agen/changelevel", r -> {
            r.agent();
            String level = String.valueOf(r.integer("level", 6));
            if (r.store.level(level) == null) throw new ApiException(2, "等级不存在");
            return buyInfo(r, level, "limitmoney");
        });
        m.put("login/getagenbuyinfo", r -> {
            Accounts.session(r);
            JsonObject me = Store.byId(r.store.agents, r.session.agentId);
            String level = me == null ? "6" : s(me, "level");
            return buyInfo(r, level, "minmoney");
        });
        m.put("login/createregorder", r -> {
            Accounts.session(r);
            JsonObject me = Store.byId(r.store.agents, r.session.agentId);
            if (me == null) throw new ApiException(1, "请先注册");
            if (!"0".equals(s(me, "status"))) throw new ApiException(2, "账号已审核");
            application(r, me, s(me, "level"), "1");
            return null;
        });
        m.put("agentonlineorder/upgradeagen", r -> {
            JsonObject me = r.agent();
            String level = String.valueOf(r.integer("level", 6));
            if (r.store.level(level) == null || Store.num(level) >= Store.d(me, "level")) {
                throw new ApiException(2, "只能升级到更高等级");
            }
            application(r, me, level, "2");
            return null;
        });

        // ---- stock and stock reports ----
        m.put("agentonlineorder/myagenstock", r -> stockList(r, r.agent()));
        m.put("agentonlineorder/addagenonlineorder", r -> {
            JsonObject me = r.agent();
            JsonObject up = Store.byId(r.store.agents, s(me, "upagenid"));
            if (up == null) throw new ApiException(2, "没有上级代理，无需报单");
            List<JsonObject> lines = Shop.lines(r, r.need("products", "请选择商品"), s(me, "level"));
            JsonObject rep = new JsonObject();
            rep.addProperty("id", r.store.newId());
            rep.addProperty("sn", r.store.newSn("B"));
            rep.addProperty("agenid", s(me, "id"));
            rep.addProperty("toagenid", s(up, "id"));
            rep.addProperty("status", "1");
            rep.addProperty("total", Store.money(sum(lines)));
            rep.addProperty("createtime", Store.now());
            rep.add("detail", BackendServer.GSON.toJsonTree(lines));
            r.store.reports.add(rep);
            return null;
        });
        m.put("agentonlineorder/countonlineorderstatus", r -> count(r.store.reports, s(r.agent(), "id"), "12345"));
        m.put("agentonlineorder/agenonlineorder", r -> {
            JsonObject me = r.agent();
            JsonObject o = new JsonObject();
            o.add("agenorder", reportPage(r, Store.all(r.store.reports, "toagenid", s(me, "id"))));
            o.add("agenstock", stockList(r, me));
            return o;
        });
        m.put("agentonlineorder/myagenonlineorderlist", r -> wrap("agenorder",
                reportPage(r, Store.all(r.store.reports, "agenid", s(r.agent(), "id")))));
        m.put("agentonlineorder/myagenonlineorderdetail", r -> {
            JsonObject me = r.agent();
            JsonObject rep = report(r, r.need("orderid", "报单不存在"));
            if (!s(me, "id").equals(s(rep, "agenid")) && !s(me, "id").equals(s(rep, "toagenid"))) {
                throw new ApiException(2, "报单不存在");
            }
            JsonObject reporter = Store.byId(r.store.agents, s(rep, "agenid"));
            JsonObject o = new JsonObject();
            o.add("oorder", reportView(r, rep));
            o.add("agen", Accounts.agentView(r, reporter));
            o.add("detail", atOrderPrice(rep.getAsJsonArray("detail")));
            o.add("agenstock", stockList(r, reporter));
            o.addProperty("viewid", "");
            return o;
        });
        m.put("agentonlineorder/auditdagenonlineorder", r -> {
            JsonObject rep = reportToMe(r, "1");
            JsonObject me = r.agent();
            take(r, me, rep.getAsJsonArray("detail"), s(rep, "sn"), "下级报单出库", Store.byId(r.store.agents, s(rep, "agenid")));
            rep.addProperty("status", "3");
            rep.addProperty("updatetime", Store.now());
            return null;
        });
        m.put("agentonlineorder/confirmagenonlineorder", r -> {
            JsonObject me = r.agent();
            JsonObject rep = report(r, r.need("id", "报单不存在"));
            if (!s(me, "id").equals(s(rep, "agenid")) && !s(me, "id").equals(s(rep, "toagenid"))) {
                throw new ApiException(2, "报单不存在");
            }
            if (!"3".equals(s(rep, "status"))) throw new ApiException(2, "报单未审核");
            JsonObject reporter = Store.byId(r.store.agents, s(rep, "agenid"));
            for (JsonElement e : rep.getAsJsonArray("detail")) {
                JsonObject p = e.getAsJsonObject();
                stockChange(r.store, s(reporter, "id"), s(p, "id"), p.get("num").getAsInt(), s(rep, "sn"), "报单入库",
                        Store.byId(r.store.agents, s(rep, "toagenid")), reporter);
            }
            rep.addProperty("status", "4");
            rep.addProperty("updatetime", Store.now());
            Money.rebateFor(r.store, rep);
            return null;
        });
        m.put("agentonlineorder/rejectreport", r -> {
            reportToMe(r, "1").addProperty("status", "2");
            return null;
        });
        m.put("agentonlineorder/cancelreport", r -> {
            JsonObject rep = Store.owned(r.store.reports, r.need("id", "报单不存在"), "agenid", s(r.agent(), "id"), "报单不存在");
            if (!"1".equals(s(rep, "status"))) throw new ApiException(2, "只有待审核的报单可以取消");
            rep.addProperty("status", "5");
            return null;
        });

        // ---- applications of lower agents ----
        m.put("agentonlineorder/getdownreview", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject v : r.page(Accounts.newestFirst(Store.all(r.store.reviews, "toagenid", s(r.agent(), "id"))), "page")) {
                a.add(reviewView(r, v));
            }
            return a;
        });
        m.put("agentonlineorder/rejectreview", r -> {
            JsonObject v = reviewToMe(r, r.need("id", "申请不存在"));
            v.addProperty("status", "4");
            JsonObject o = Store.byId(r.store.orders, s(v, "orderid"));
            if (o != null) o.addProperty("status", "6");
            return null;
        });
        m.put("agentonlineorder/flowagenreview", r -> {
            JsonObject me = r.agent();
            JsonObject v = reviewToMe(r, r.need("id", "申请不存在"));
            JsonObject up = Store.byId(r.store.agents, s(me, "upagenid"));
            if (up == null) throw new ApiException(2, "没有上级代理，不能流转");
            v.addProperty("status", "2");
            JsonObject n = new JsonObject();
            for (Map.Entry<String, JsonElement> e : v.entrySet()) n.add(e.getKey(), e.getValue());
            n.addProperty("id", r.store.newId());
            n.addProperty("toagenid", s(up, "id"));
            n.addProperty("status", "1");
            n.addProperty("createtime", Store.now());
            r.store.reviews.add(n);
            JsonObject o = Store.byId(r.store.orders, s(v, "orderid"));
            orderFlow(r.store, s(o, "sn"), "申请流转至上级", me, up);
            return null;
        });
        m.put("agentonlineorder/auditagenreview", r -> {
            JsonObject me = r.agent();
            JsonObject v = reviewToMe(r, r.need("id", "申请不存在"));
            if (Store.d(me, "level") >= Store.num(s(v, "level"))) throw new ApiException(2, "等级不足，请流转给上级审核");
            JsonObject applicant = Store.byId(r.store.agents, s(v, "agenid"));
            JsonObject o = Store.byId(r.store.orders, s(v, "orderid"));
            take(r, me, o.getAsJsonArray("goods"), s(o, "sn"), "下级注册/升级出库", applicant);
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject p = e.getAsJsonObject();
                stockChange(r.store, s(applicant, "id"), s(p, "id"), p.get("num").getAsInt(), s(o, "sn"), "注册/升级入库", me, applicant);
            }
            applicant.addProperty("status", "1");
            applicant.addProperty("level", s(v, "level"));
            applicant.addProperty("upagenid", s(me, "id"));
            applicant.addProperty("updatetime", Store.now());
            o.addProperty("status", "4");
            v.addProperty("status", "3");
            return null;
        });
        m.put("agentonlineorder/agenonlineorderdetail", r -> {
            JsonObject me = r.agent();
            JsonObject v = Store.owned(r.store.reviews, r.need("viewid", "申请不存在"), "toagenid", s(me, "id"), "申请不存在");
            JsonObject o = Store.byId(r.store.orders, s(v, "orderid"));
            JsonObject d = new JsonObject();
            d.addProperty("viewid", s(v, "id"));
            d.add("oorder", o);
            d.add("agen", Accounts.agentView(r, Store.byId(r.store.agents, s(v, "agenid"))));
            d.add("detail", atOrderPrice(o.getAsJsonArray("goods")));
            d.add("agenstock", stockList(r, me));
            return d;
        });

        // ---- lower agents ----
        m.put("agentonlineorder/nextagen", r -> {
            JsonObject me = r.agent();
            JsonObject a = Store.byId(r.store.agents, r.need("id", "代理不存在"));
            if (a == null || !below(r.store, a, s(me, "id"))) throw new ApiException(2, "代理不存在");
            JsonObject d = new JsonObject();
            d.add("agen", Accounts.agentView(r, a));
            d.add("agenstock", stockList(r, a));
            d.add("detail", new JsonArray());
            d.addProperty("viewid", "");
            return d;
        });
        m.put("agentonlineorder/getallagent", r -> {
            JsonObject me = r.agent();
            JsonObject root = Store.byId(r.store.agents, r.str("relation"));
            if (root == null || !(root == me || below(r.store, root, s(me, "id")))) root = me;
            JsonArray a = new JsonArray();
            for (JsonObject x : Store.all(r.store.agents, "upagenid", s(root, "id"))) {
                if ("1".equals(s(x, "status"))) a.add(Accounts.agentView(r, x));
            }
            return a;
        });

        // ---- stock orders (pick up stock; the upper agent scans boxes and ships) ----
        m.put("agentonlineorder/addagenorder", r -> {
            JsonObject me = r.agent();
            JsonObject p = Store.byId(r.store.products, r.need("productid", "请选择商品"));
            if (p == null) throw new ApiException(2, "商品不存在");
            JsonObject addr = Store.owned(r.store.addresses, r.need("addressid", "请选择收货地址"),
                    "owner", "a" + s(me, "id"), "请选择收货地址");
            int num = r.integer("num", 0);
            if (num <= 0) throw new ApiException(2, "请输入数量");
            if (r.store.stockOf(s(me, "id"), s(p, "id")) < num) throw new ApiException(2, "库存不足");
            JsonObject o = new JsonObject();
            o.addProperty("id", r.store.newId());
            o.addProperty("sn", r.store.newSn("T"));
            o.addProperty("kind", "stock");
            o.addProperty("agenid", s(me, "id"));
            o.addProperty("toagenid", s(me, "upagenid"));
            o.addProperty("productid", s(p, "id"));
            o.addProperty("name", s(p, "name"));
            o.addProperty("num", String.valueOf(num));
            o.addProperty("boxnum", s(p, "boxnum"));
            o.addProperty("flownum", s(r.store.seed, "flownum"));
            o.addProperty("total", Store.money(num * r.store.priceAt(p, s(me, "level"))));
            o.addProperty("status", "2");
            o.addProperty("createtime", Store.now());
            Shop.shipTo(o, addr);
            o.add("traces", new JsonArray());
            r.store.orders.add(o);
            stockChange(r.store, s(me, "id"), s(p, "id"), -num, s(o, "sn"), "提货出库", me, Store.byId(r.store.agents, s(o, "toagenid")));
            return null;
        });
        m.put("agentonlineorder/countagenorderstatus", r -> {
            List<JsonObject> stockOrders = Store.all(r.store.orders, "kind", "stock");
            return count(stockOrders, s(r.agent(), "id"), "234");
        });
        m.put("agentonlineorder/myorder", r -> stockPage(r, "agenid", s(r.agent(), "id")));
        m.put("agentonlineorder/getalltoagenorder", r -> wrap("agenorder", stockPage(r, "toagenid", s(r.agent(), "id"))));
        m.put("agentonlineorder/flowagenorder", r -> {
            JsonObject me = r.agent();
            JsonObject o = agentOrder(r, r.need("orderid", "订单不存在"), "stock", "toagenid");
            JsonObject up = Store.byId(r.store.agents, s(me, "upagenid"));
            if (up == null) throw new ApiException(2, "没有上级代理，不能流转");
            if (boxes(o) < Store.num(s(o, "flownum"))) throw new ApiException(2, "箱数不足，不能流转");
            o.addProperty("toagenid", s(up, "id"));
            o.addProperty("isflow", "1");
            orderFlow(r.store, s(o, "sn"), "订单流转至上级发货", me, up);
            return null;
        });
        m.put("agentonlineorder/seltracing", r -> {
            JsonObject o = agentOrder(r, r.need("id", "订单不存在"), "stock", "toagenid");
            r.session.scanOrderId = s(o, "id");
            return wrap("order", partiesView(r, o));
        });
        m.put("agentonlineorder/addtracing", r -> {
            r.agent();
            JsonObject o = r.session.scanOrderId == null ? null : Store.byId(r.store.orders, r.session.scanOrderId);
            if (o == null) throw new ApiException(2, "请先选择订单");
            String sn = r.need("tracingsn", "请扫描箱码");
            JsonObject t = r.store.traces.get(sn);
            if (t == null) throw new ApiException(2, "箱码不存在");
            if (!s(t, "productid").equals(s(o, "productid"))) throw new ApiException(2, "箱码与商品不符");
            JsonArray codes = o.getAsJsonArray("traces");
            if (!codes.contains(new com.google.gson.JsonPrimitive(sn))) {
                if (!s(t, "orderid").isEmpty()) throw new ApiException(2, "箱码已使用");
                if (codes.size() >= boxes(o)) throw new ApiException(2, "箱数已扫满");
                codes.add(sn);
                t.addProperty("orderid", s(o, "id"));
                t.addProperty("createtime", Store.now());
                t.getAsJsonArray("flowlist").add(Store.now() + " 扫码装箱，订单" + s(o, "sn"));
            }
            return wrap("tracinfo", traceList(r.store, o));
        });
        m.put("agentonlineorder/editagenorder", r -> {
            JsonObject me = r.agent();
            JsonObject o = agentOrder(r, r.need("id", "订单不存在"), "stock", "toagenid");
            if (!"2".equals(s(o, "status"))) throw new ApiException(2, "订单不是待发货状态");
            if (o.getAsJsonArray("traces").size() < boxes(o)) throw new ApiException(2, "请先扫描全部箱码");
            o.addProperty("logisticscom", r.need("code", "请选择快递公司"));
            o.addProperty("logistics", r.need("logistics", "请输入快递单号"));
            o.addProperty("status", "3");
            JsonObject to = Store.byId(r.store.agents, s(o, "agenid"));
            for (JsonElement e : o.getAsJsonArray("traces")) {
                r.store.traces.get(e.getAsString()).getAsJsonArray("flowlist").add(Store.now() + " " + s(me, "name")
                        + " 发货给 " + s(to, "name") + "（" + s(o, "logistics") + "）");
            }
            return null;
        });
        m.put("agentonlineorder/confirmagenorder", r -> {
            JsonObject me = r.agent();
            JsonObject o = agentOrder(r, r.need("id", "订单不存在"), "stock", "agenid");
            if (!"3".equals(s(o, "status"))) throw new ApiException(2, "订单未发货");
            o.addProperty("status", "4");
            for (JsonElement e : o.getAsJsonArray("traces")) {
                r.store.traces.get(e.getAsString()).getAsJsonArray("flowlist").add(Store.now() + " " + s(me, "name") + " 已收货");
            }
            return null;
        });

        // ---- member orders of the agent ----
        m.put("agentonlineorder/memorder", r -> {
            JsonObject me = r.agent();
            int status = r.integer("status", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : Store.all(r.store.orders, "toagenid", s(me, "id"))) {
                if ("member".equals(s(o, "kind")) && (status == 0 || String.valueOf(status).equals(s(o, "status")))) {
                    found.add(o);
                }
            }
            return BackendServer.GSON.toJsonTree(r.page(Accounts.newestFirst(found), "page"));
        });
        m.put("agentonlineorder/cancel", r -> {
            JsonObject o = agentOrder(r, r.need("id", "订单不存在"), "member", "toagenid");
            if (!"1".equals(s(o, "status"))) throw new ApiException(2, "只能拒绝未支付的订单");
            o.addProperty("status", "6");
            Shop.refundIntegral(r.store, o, "订单被拒绝退还积分");
            return null;
        });
        m.put("agenorder/deliver", r -> {
            JsonObject me = r.agent();
            JsonObject o = agentOrder(r, r.need("id", "订单不存在"), "member", "toagenid");
            if (!"2".equals(s(o, "status"))) throw new ApiException(2, "订单不是待发货状态");
            String code = r.need("code", "请选择快递公司");
            String waybill = r.need("logistics", "请输入快递单号");
            take(r, me, o.getAsJsonArray("goods"), s(o, "sn"), "会员订单发货", Store.byId(r.store.members, s(o, "memberid")));
            o.addProperty("logisticscom", code);
            o.addProperty("logistics", waybill);
            o.addProperty("status", "3");
            o.addProperty("updatetime", Store.now());
            return null;
        });
        m.put("agenorder/logistics", r -> r.store.seed.get("couriers"));

        // ---- records, clients, sales ----
        m.put("agen/onlineflow", r -> {
            String me = s(r.agent(), "id");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject f : r.store.orderFlows) {
                if (me.equals(s(f, "fromid")) || me.equals(s(f, "toid"))) found.add(f);
            }
            return BackendServer.GSON.toJsonTree(r.page(Accounts.newestFirst(found), "page"));
        });
        m.put("agen/agenflow", r -> BackendServer.GSON.toJsonTree(
                r.page(Accounts.newestFirst(Store.all(r.store.stockFlows, "agenid", s(r.agent(), "id"))), "page")));
        m.put("agen/mycustomer", r -> {
            JsonObject me = r.agent();
            JsonArray a = new JsonArray();
            for (JsonObject mem : r.page(Store.all(r.store.members, "agenid", s(me, "id")), "page")) {
                int n = 0;
                double sum = 0;
                for (JsonObject o : Store.all(r.store.orders, "memberid", s(mem, "id"))) {
                    if (paidStatus(o)) {
                        n++;
                        sum += Store.d(o, "total");
                    }
                }
                JsonObject c = new JsonObject();
                c.addProperty("account", s(mem, "account"));
                c.addProperty("name", s(mem, "name"));
                c.addProperty("counts", String.valueOf(n));
                c.addProperty("sum", Store.money(sum));
                a.add(c);
            }
            return a;
        });
        m.put("agen/getagensubdntcount", r -> {
            String me = s(r.agent(), "id");
            String begin = r.str("begintime").replaceAll(" .*", ""), end = r.str("endtime").replaceAll(" .*", "");
            JsonObject o = new JsonObject();
            o.add("memberTotal", total(Store.all(r.store.orders, "toagenid", me), "member", begin, end));
            o.add("agenOnlineTotal", total(Store.all(r.store.reports, "toagenid", me), null, begin, end));
            o.add("agenOrderTotal", total(Store.all(r.store.orders, "toagenid", me), "stock", begin, end));
            return o;
        });
    }

    /* ---------------- helpers ---------------- */

    static JsonObject wrap(String k, JsonElement v) {
        JsonObject o = new JsonObject();
        o.add(k, v);
        return o;
    }

    private static double sum(List<JsonObject> lines) {
        double t = 0;
        for (JsonObject p : lines) t += Store.d(p, "myprice") * p.get("num").getAsInt();
        return t;
    }

    /**
     * Products at a level's prices, as the object "prolist" keyed by product id. Given a "money"
     * amount, the first product gets the pieces that reach it; prototal is what the pieces cost.
     * The level's least money goes under minKey.
     */
    static JsonObject buyInfo(Req r, String level, String minKey) {
        JsonObject prolist = new JsonObject();
        double left = Store.num(r.str("money")), total = 0;
        for (JsonObject p : r.store.products) {
            JsonObject v = Accounts.productView(r, p);
            double price = r.store.priceAt(p, level);
            v.addProperty("myprice", Store.money(price));
            int n = left > 0 && price > 0 ? (int) Math.ceil(left / price - 1e-9) : 0;
            left = 0;
            v.addProperty("num", n);
            total += n * price;
            prolist.add(s(p, "id"), v);
        }
        JsonObject o = new JsonObject();
        o.add("prolist", prolist);
        o.addProperty("prototal", Store.money(total));
        o.addProperty(minKey, s(r.store.level(level), "money"));
        return o;
    }

    /** A registration ("1") or upgrade ("2") application: its order (unpaid) and a review for the upper agent. */
    private static void application(Req r, JsonObject me, String level, String type) throws ApiException {
        List<JsonObject> lines = Shop.lines(r, r.need("products", "请选择商品"), level);
        double total = sum(lines);
        if (total + 1e-9 < Store.d(r.store.level(level), "money")) throw new ApiException(2, "金额低于该等级最低金额");
        JsonObject up = Store.byId(r.store.agents, s(me, "upagenid"));
        if (up == null) throw new ApiException(2, "没有上级代理");
        JsonObject o = new JsonObject();
        o.addProperty("id", r.store.newId());
        o.addProperty("sn", r.store.newSn("R"));
        o.addProperty("kind", "reg");
        o.addProperty("ordertype", type);
        o.addProperty("agenid", s(me, "id"));
        o.addProperty("toagenid", s(up, "id"));
        o.addProperty("status", "1");
        o.addProperty("total", Store.money(total));
        o.addProperty("integral", "0");
        o.addProperty("createtime", Store.now());
        o.addProperty("agenname", s(me, "name"));
        o.addProperty("account", s(me, "account"));
        o.add("goods", BackendServer.GSON.toJsonTree(lines));
        r.store.orders.add(o);
        JsonObject v = new JsonObject();
        v.addProperty("id", r.store.newId());
        v.addProperty("agenid", s(me, "id"));
        v.addProperty("toagenid", s(up, "id"));
        v.addProperty("orderid", s(o, "id"));
        v.addProperty("type", type);
        v.addProperty("level", level);
        v.addProperty("status", "1");
        v.addProperty("createtime", Store.now());
        r.store.reviews.add(v);
    }

    private static JsonObject reviewView(Req r, JsonObject v) {
        JsonObject a = Accounts.agentView(r, Store.byId(r.store.agents, s(v, "agenid")));
        a.addProperty("id", s(v, "id"));
        a.addProperty("agenid", s(v, "agenid"));
        a.addProperty("orderid", s(v, "orderid"));
        a.addProperty("status", s(v, "status"));
        a.addProperty("stuname", REVIEW_STATUS[(int) Store.num(s(v, "status"))]);
        a.addProperty("typename", "1".equals(s(v, "type")) ? "注册" : "升级");
        a.addProperty("level", s(v, "level"));
        a.addProperty("levelname", r.store.levelName(s(v, "level")));
        a.addProperty("createtime", s(v, "createtime"));
        return a;
    }

    private static JsonObject reviewToMe(Req r, String id) throws ApiException {
        JsonObject v = Store.owned(r.store.reviews, id, "toagenid", s(r.agent(), "id"), "申请不存在");
        if (!"1".equals(s(v, "status"))) throw new ApiException(2, "申请已处理");
        return v;
    }

    private static JsonObject report(Req r, String id) throws ApiException {
        JsonObject rep = Store.byId(r.store.reports, id);
        if (rep == null) throw new ApiException(2, "报单不存在");
        return rep;
    }

    private static JsonObject reportToMe(Req r, String status) throws ApiException {
        JsonObject rep = report(r, r.need("id", "报单不存在"));
        if (!s(r.agent(), "id").equals(s(rep, "toagenid"))) throw new ApiException(2, "报单不存在");
        if (!status.equals(s(rep, "status"))) throw new ApiException(2, "报单已处理");
        return rep;
    }

    private static JsonObject reportView(Req r, JsonObject rep) {
        JsonObject v = partiesView(r, rep);
        v.addProperty("statusname", REPORT_STATUS[(int) Store.num(s(rep, "status"))]);
        int n = 0;
        for (JsonElement e : rep.getAsJsonArray("detail")) n += e.getAsJsonObject().get("num").getAsInt();
        v.addProperty("num", String.valueOf(n));
        return v;
    }

    /** A page of reports filtered by "status" (0 all; 3 "finished" also lists completed ones). */
    private static JsonArray reportPage(Req r, List<JsonObject> reps) {
        int status = r.integer("status", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject rep : reps) {
            int st = (int) Store.num(s(rep, "status"));
            if (status == 0 || st == status || (status == 3 && st == 4)) found.add(rep);
        }
        JsonArray a = new JsonArray();
        for (JsonObject rep : r.page(Accounts.newestFirst(found), "currentPage")) a.add(reportView(r, rep));
        return a;
    }

    /** Copies of an agent's order lines, each at the price it was ordered at (myprice), with its subtotal. */
    private static JsonArray atOrderPrice(JsonArray lines) {
        JsonArray detail = new JsonArray();
        for (JsonElement e : lines) {
            JsonObject line = new JsonObject();
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) line.add(f.getKey(), f.getValue());
            line.addProperty("price", s(line, "myprice"));
            line.addProperty("total", Store.d(line, "myprice") * line.get("num").getAsInt());
            detail.add(line);
        }
        return detail;
    }

    /** {total, statusSum:[{status, sums}]} of the rows addressed to the agent. */
    private static JsonObject count(List<JsonObject> rows, String agentId, String statuses) {
        JsonArray a = new JsonArray();
        int all = 0;
        for (char c : statuses.toCharArray()) {
            int n = 0;
            for (JsonObject o : rows) {
                if (agentId.equals(s(o, "toagenid")) && String.valueOf(c).equals(s(o, "status"))) n++;
            }
            all += n;
            JsonObject x = new JsonObject();
            x.addProperty("status", String.valueOf(c));
            x.addProperty("sums", String.valueOf(n));
            a.add(x);
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", String.valueOf(all));
        o.add("statusSum", a);
        return o;
    }

    static JsonArray stockList(Req r, JsonObject agent) {
        JsonArray a = new JsonArray();
        for (JsonObject p : r.store.products) {
            JsonObject v = Accounts.productView(r, p);
            int n = r.store.stockOf(s(agent, "id"), s(p, "id"));
            double price = r.store.priceAt(p, s(agent, "level"));
            v.addProperty("myprice", Store.money(price));
            v.addProperty("num", n);
            v.addProperty("total", n * price);
            a.add(v);
        }
        return a;
    }

    /** Takes the lines' pieces out of the agent's stock, all or nothing, towards to. */
    private static void take(Req r, JsonObject agent, JsonArray lines, String sn, String why, JsonObject to) throws ApiException {
        for (JsonElement e : lines) {
            JsonObject p = e.getAsJsonObject();
            if (r.store.stockOf(s(agent, "id"), s(p, "id")) < p.get("num").getAsInt()) {
                throw new ApiException(2, "库存不足：" + s(p, "name"));
            }
        }
        for (JsonElement e : lines) {
            JsonObject p = e.getAsJsonObject();
            stockChange(r.store, s(agent, "id"), s(p, "id"), -p.get("num").getAsInt(), sn, why, agent, to);
        }
    }

    /** A change of the agent's stock, recorded with the accounts it moves from and to. */
    static void stockChange(Store st, String agentId, String productId, int delta, String sn, String why,
                            JsonObject from, JsonObject to) {
        st.addStock(agentId, productId, delta);
        String name = s(Store.byId(st.products, productId), "name");
        JsonObject f = new JsonObject();
        f.addProperty("id", st.newId());
        f.addProperty("agenid", agentId);
        f.addProperty("sn", sn);
        f.addProperty("source", sn);
        f.addProperty("sourcename", why);
        f.addProperty("info", name + (delta >= 0 ? " +" : " ") + delta);
        f.addProperty("before", s(from, "account"));
        f.addProperty("beforename", s(from, "name"));
        f.addProperty("after", s(to, "account"));
        f.addProperty("aftername", s(to, "name"));
        f.addProperty("createtime", Store.now());
        st.stockFlows.add(f);
    }

    private static void orderFlow(Store st, String sn, String info, JsonObject from, JsonObject to) {
        JsonObject f = new JsonObject();
        f.addProperty("id", st.newId());
        f.addProperty("sn", sn);
        f.addProperty("info", info);
        f.addProperty("fromid", s(from, "id"));
        f.addProperty("toid", s(to, "id"));
        f.addProperty("before", s(from, "account"));
        f.addProperty("beforename", s(from, "name"));
        f.addProperty("after", s(to, "account"));
        f.addProperty("aftername", s(to, "name"));
        f.addProperty("createtime", Store.now());
        st.orderFlows.add(f);
    }

    private static boolean below(Store st, JsonObject a, String ancestorId) {
        for (int i = 0; a != null && i < 20; i++) {
            if (ancestorId.equals(s(a, "upagenid"))) return true;
            a = Store.byId(st.agents, s(a, "upagenid"));
        }
        return false;
    }

    static int boxes(JsonObject o) {
        int box = (int) Store.d(o, "boxnum");
        return box == 0 ? 0 : (int) Store.d(o, "num") / box;
    }

    /** The order of this kind (stock or member) with the calling agent under side (agenid: mine; toagenid: to me). */
    private static JsonObject agentOrder(Req r, String id, String kind, String side) throws ApiException {
        JsonObject o = Store.owned(r.store.orders, id, side, s(r.agent(), "id"), "订单不存在");
        if (!kind.equals(s(o, "kind"))) throw new ApiException(2, "订单不存在");
        return o;
    }

    /** A copy of a stock order or report with the names of its agent and of the upper agent it goes to. */
    private static JsonObject partiesView(Req r, JsonObject o) {
        JsonObject v = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) v.add(e.getKey(), e.getValue());
        JsonObject a = Store.byId(r.store.agents, s(o, "agenid"));
        JsonObject up = Store.byId(r.store.agents, s(o, "toagenid"));
        v.addProperty("agenname", s(a, "name"));
        v.addProperty("account", s(a, "account"));
        v.addProperty("levelname", r.store.levelName(s(a, "level")));
        v.addProperty("upagenname", s(up, "name"));
        v.addProperty("upagenaccount", s(up, "account"));
        v.addProperty("upagenlevelname", r.store.levelName(s(up, "level")));
        return v;
    }

    private static JsonArray stockPage(Req r, String key, String agentId) {
        int status = r.integer("status", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : Store.all(r.store.orders, key, agentId)) {
            if ("stock".equals(s(o, "kind")) && (status == 0 || String.valueOf(status).equals(s(o, "status")))) {
                found.add(o);
            }
        }
        JsonArray a = new JsonArray();
        for (JsonObject o : r.page(Accounts.newestFirst(found), "currentPage")) a.add(partiesView(r, o));
        return a;
    }

    private static JsonArray traceList(Store st, JsonObject o) {
        JsonArray a = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("traces")) {
            JsonObject t = st.traces.get(e.getAsString());
            JsonObject v = new JsonObject();
            v.addProperty("sn", s(t, "sn"));
            v.addProperty("createtime", s(t, "createtime"));
            v.add("flowlist", t.get("flowlist"));
            a.add(v);
        }
        return a;
    }

    private static boolean paidStatus(JsonObject o) {
        String st = s(o, "status");
        return "2".equals(st) || "3".equals(st) || "4".equals(st);
    }

    /** {total, count} of paid rows (of a kind) created between begin and end (yyyy-MM-dd, each optional). */
    private static JsonObject total(List<JsonObject> rows, String kind, String begin, String end) {
        double t = 0;
        int n = 0;
        for (JsonObject o : rows) {
            if (kind != null && !kind.equals(s(o, "kind"))) continue;
            boolean done = kind == null ? "3".equals(s(o, "status")) || "4".equals(s(o, "status")) : paidStatus(o);
            String day = s(o, "createtime").length() >= 10 ? s(o, "createtime").substring(0, 10) : "";
            if (!done || (!begin.isEmpty() && day.compareTo(begin) < 0) || (!end.isEmpty() && day.compareTo(end) > 0)) continue;
            t += Store.d(o, "total");
            n++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", Store.money(t));
        o.addProperty("count", String.valueOf(n));
        return o;
    }
}
