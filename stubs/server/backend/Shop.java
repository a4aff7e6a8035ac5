/*
 * Stands in for the HeartFeel backend's shop endpoints: delivery addresses of members and agents
 * (address/index, save, remove, setDefault, agenindex, agensave, agenremove, agensetDefault),
 * member orders made from a cart (OnlineOrder/createOrder, myOrderList, cancel, receive) and
 * payment: the Alipay order string and WeChat pay params (PayAliApp/getAppPay, PayWx/getAppPay) and
 * the pay-result queries, which answer unpaid until a test calls BackendServer.markPaid.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import backend.BackendServer.ApiException;
import backend.BackendServer.Req;
import backend.BackendServer.Route;

import static backend.Store.s;

class Shop {

    static void register(Map<String, Route> m) {
        // ---- addresses: owner "m<id>" for members, "a<id>" for agents ----
        m.put("address/index", r -> addressList(r, "m" + s(r.member(), "id")));
        m.put("address/save", r -> saveAddress(r, "m" + s(r.member(), "id")));
        m.put("address/remove", r -> removeAddress(r, "m" + s(r.member(), "id")));
        m.put("address/setdefault", r -> setDefault(r, "m" + s(r.member(), "id")));
        m.put("address/agenindex", r -> addressList(r, "a" + s(r.agent(), "id")));
        m.put("address/agensave", r -> saveAddress(r, "a" + s(r.agent(), "id")));
        m.put("address/agenremove", r -> removeAddress(r, "a" + s(r.agent(), "id")));
        m.put("address/agensetdefault", r -> setDefault(r, "a" + s(r.agent(), "id")));

        // ---- member orders ----
        m.put("onlineorder/createorder", Shop::createOrder);
        m.put("onlineorder/myorderlist", r -> {
            JsonObject me = r.member();
            int status = r.integer("status", 0);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : Store.all(r.store.orders, "memberid", s(me, "id"))) {
                if (status == 0 || String.valueOf(status).equals(s(o, "status"))) found.add(o);
            }
            return BackendServer.GSON.toJsonTree(r.page(Accounts.newestFirst(found), "currentPage"));
        });
        m.put("onlineorder/cancel", r -> {
            JsonObject o = myOrder(r);
            if (!"1".equals(s(o, "status"))) throw new ApiException(2, "只有未支付的订单可以取消");
            o.addProperty("status", "5");
            refundIntegral(r.store, o, "取消订单退还积分");
            return null;
        });
        m.put("onlineorder/receive", r -> {
            JsonObject o = myOrder(r);
            if (!"3".equals(s(o, "status"))) throw new ApiException(2, "订单未发货");
            o.addProperty("status", "4");
            o.addProperty("updatetime", Store.now());
            return null;
        });

        // ---- payment (ends unpaid: only markPaid pays) ----
        m.put("payaliapp/getapppay", r -> {
            JsonObject o = payable(r, "2");
            String biz = "{\"out_trade_no\":\"" + s(o, "sn") + "\",\"total_amount\":\"" + Store.money(payAmount(o))
                    + "\",\"subject\":\"HeartFeel\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String info = "app_id=" + s(r.store.seed.getAsJsonObject("pay"), "alipayAppId")
                    + "&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&timestamp=" + enc(Store.now()) + "&version=1.0";
            // The sign here is an MD5 of the order string, while real Alipay app payments expect
            // an RSA2 signature made with the merchant's private key, as the sign_type field
            // itself states.
            return new JsonPrimitive(info + "&sign=" + BackendServer.md5(info));
        });
        m.put("paywx/getapppay", r -> {
            JsonObject o = payable(r, "1");
            JsonObject pay = r.store.seed.getAsJsonObject("pay");
            JsonObject a = new JsonObject();
            a.addProperty("appid", s(pay, "wxAppId"));
            a.addProperty("partnerid", s(pay, "wxPartnerId"));
            // The prepay id is built from the order number here, whereas in WeChat Pay it is
            // issued by WeChat's unified order call.
            a.addProperty("prepayid", "wx" + s(o, "sn"));
            a.addProperty("package", "Sign=WXPay");
            a.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            a.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign is an upper-cased MD5 of the JSON text, while WeChat Pay signs the sorted
            // key=value pairs together with the merchant's API key.
            a.addProperty("sign", BackendServer.md5(a.toString()).toUpperCase());
            JsonObject d = new JsonObject();
            d.add("android", a);
            return d;
        });
        m.put("payaliapp/orderquery", Shop::query);
        m.put("paywx/apporderquery", Shop::query);
    }

    /* ---------------- addresses ---------------- */

    private static JsonElement addressList(Req r, String owner) {
        JsonArray a = new JsonArray();
        for (JsonObject x : Store.all(r.store.addresses, "owner", owner)) a.add(addressView(x));
        JsonObject o = new JsonObject();
        o.add("address_list", a);
        return o;
    }

    static JsonObject addressView(JsonObject x) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"id", "name", "phone", "address", "name_path", "isdefault"}) {
            v.addProperty(k, s(x, k));
        }
        return v;
    }

    private static JsonElement saveAddress(Req r, String owner) throws ApiException {
        String name = r.need("name", "请输入收货人");
        String phone = r.need("phone", "请输入手机号");
        String region = r.need("xianaddress", "请选择地区");
        String street = r.need("newaddress", "请输入详细地址");
        JsonObject a;
        if (!r.str("id").isEmpty()) {
            a = Store.owned(r.store.addresses, r.str("id"), "owner", owner, "地址不存在");
        } else {
            a = new JsonObject();
            a.addProperty("id", r.store.newId());
            a.addProperty("owner", owner);
            a.addProperty("isdefault", Store.all(r.store.addresses, "owner", owner).isEmpty() ? "1" : "0");
            r.store.addresses.add(a);
        }
        a.addProperty("name", name);
        a.addProperty("phone", phone);
        a.addProperty("name_path", region);
        a.addProperty("address", street);
        return null;
    }

    private static JsonElement removeAddress(Req r, String owner) throws ApiException {
        JsonObject a = Store.owned(r.store.addresses, r.need("id", "地址不存在"), "owner", owner, "地址不存在");
        r.store.addresses.remove(a);
        if ("1".equals(s(a, "isdefault"))) {
            List<JsonObject> rest = Store.all(r.store.addresses, "owner", owner);
            if (!rest.isEmpty()) rest.get(0).addProperty("isdefault", "1");
        }
        return null;
    }

    private static JsonElement setDefault(Req r, String owner) throws ApiException {
        JsonObject a = Store.owned(r.store.addresses, r.need("id", "地址不存在"), "owner", owner, "地址不存在");
        for (JsonObject x : Store.all(r.store.addresses, "owner", owner)) x.addProperty("isdefault", "0");
        a.addProperty("isdefault", "1");
        return null;
    }

    /* ---------------- member orders ---------------- */

    /** Parses "id,num,id,num…" into product lines (each a product view with its num); zero counts are dropped. */
    static List<JsonObject> lines(Req r, String products, String level) throws ApiException {
        String[] parts = products.split(",");
        if (products.trim().isEmpty() || parts.length % 2 != 0) throw new ApiException(2, "商品参数错误");
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < parts.length; i += 2) {
            JsonObject p = Store.byId(r.store.products, parts[i].trim());
            if (p == null) throw new ApiException(2, "商品不存在");
            int n = (int) Store.num(parts[i + 1]);
            if (n < 0) throw new ApiException(2, "商品数量错误");
            if (n == 0) continue;
            JsonObject v = Accounts.productView(r, p);
            v.addProperty("num", n);
            if (level != null) v.addProperty("myprice", Store.money(r.store.priceAt(p, level)));
            out.add(v);
        }
        if (out.isEmpty()) throw new ApiException(2, "请选择商品");
        return out;
    }

    private static JsonElement createOrder(Req r) throws ApiException {
        JsonObject me = r.member();
        JsonObject addr = Store.owned(r.store.addresses, r.need("addressId", "请选择收货地址"),
                "owner", "m" + s(me, "id"), "请选择收货地址");
        List<JsonObject> goods = lines(r, r.need("products", "请选择商品"), null);
        double total = 0, deductible = 0;
        JsonArray g = new JsonArray();
        for (JsonObject p : goods) {
            p.addProperty("total", Store.d(p, "price") * p.get("num").getAsInt()); // the line's subtotal
            total += Store.d(p, "total");
            deductible += Store.d(p, "deductible") * p.get("num").getAsInt();
            g.add(p);
        }
        double used = "true".equals(r.str("checked")) ? Math.floor(Math.min(deductible, Store.d(me, "integral"))) : 0;
        JsonObject o = new JsonObject();
        o.addProperty("id", r.store.newId());
        o.addProperty("sn", r.store.newSn("M"));
        o.addProperty("kind", "member");
        o.addProperty("memberid", s(me, "id"));
        o.addProperty("toagenid", s(me, "agenid"));
        o.addProperty("account", s(me, "account"));
        o.addProperty("status", "1");
        o.addProperty("total", Store.money(total));
        o.addProperty("integral", Store.points(used));
        o.addProperty("paytype", "");
        o.addProperty("createtime", Store.now());
        o.addProperty("addressid", s(addr, "id"));
        o.addProperty("name", s(addr, "name"));
        shipTo(o, addr);
        o.add("goods", g);
        r.store.orders.add(o);
        if (used > 0) {
            me.addProperty("integral", Store.points(Store.d(me, "integral") - used));
            record(r.store, s(me, "id"), "2", used, "订单" + s(o, "sn") + "积分抵扣", "积分");
        }
        JsonObject d = new JsonObject();
        d.add("order", o);
        return d;
    }

    /** An order's receiver, taken from the address it ships to; not shipped yet. */
    static void shipTo(JsonObject o, JsonObject addr) {
        o.addProperty("receivename", s(addr, "name"));
        o.addProperty("phone", s(addr, "phone"));
        o.addProperty("address", s(addr, "address"));
        o.addProperty("namepath", s(addr, "name_path"));
        o.addProperty("logistics", "");
        o.addProperty("logisticscom", "");
    }

    private static JsonObject myOrder(Req r) throws ApiException {
        JsonObject me = r.member();
        return Store.owned(r.store.orders, r.need("id", "订单不存在"), "memberid", s(me, "id"), "订单不存在");
    }

    static void refundIntegral(Store st, JsonObject o, String info) {
        double used = Store.d(o, "integral");
        JsonObject mem = Store.byId(st.members, s(o, "memberid"));
        if (used > 0 && mem != null) {
            mem.addProperty("integral", Store.points(Store.d(mem, "integral") + used));
            record(st, s(mem, "id"), "1", used, info, "积分");
        }
    }

    static void record(Store st, String memberId, String type, double change, String info, String stname) {
        JsonObject x = new JsonObject();
        x.addProperty("id", st.newId());
        x.addProperty("memberid", memberId);
        x.addProperty("type", type);
        x.addProperty("changemoney", Store.money(change));
        x.addProperty("info", info);
        x.addProperty("stname", stname);
        x.addProperty("createtime", Store.now());
        st.records.add(x);
    }

    /* ---------------- payment ---------------- */

    private static double payAmount(JsonObject o) {
        return Store.d(o, "total") - Store.d(o, "integral");
    }

    /** The caller's unpaid member order, or the caller's registration/upgrade order. */
    private static JsonObject payable(Req r, String paytype) throws ApiException {
        Accounts.session(r);
        JsonObject o = Store.byId(r.store.orders, r.need("orderid", "订单不存在"));
        boolean mine = o != null && (("member".equals(s(o, "kind")) && s(o, "memberid").equals(r.session.memberId))
                || ("reg".equals(s(o, "kind")) && s(o, "agenid").equals(r.session.agentId)));
        if (!mine) {
            if (r.session.memberId == null && r.session.agentId == null) throw new ApiException(1, "请先登录");
            throw new ApiException(2, "订单不存在");
        }
        if (!"1".equals(s(o, "status"))) throw new ApiException(2, "订单已支付或已关闭");
        o.addProperty("paytype", paytype);
        return o;
    }

    private static JsonElement query(Req r) throws ApiException {
        JsonObject o = r.store.findOrderBySn(r.need("reqsn", "订单不存在"));
        if (o == null) throw new ApiException(2, "订单不存在");
        if ("1".equals(s(o, "status"))) throw new ApiException(2, "订单未支付");
        if ("5".equals(s(o, "status")) || "6".equals(s(o, "status"))) throw new ApiException(2, "订单已关闭");
        return new JsonPrimitive("支付成功");
    }

    /** What a payment notification would do: the order leaves "unpaid". */
    static void paid(Store st, JsonObject o) {
        if (!"1".equals(s(o, "status"))) return;
        o.addProperty("status", "2");
        o.addProperty("paytime", Store.now());
        if ("member".equals(s(o, "kind"))) {
            JsonObject mem = Store.byId(st.members, s(o, "memberid"));
            if (mem != null) {
                double paid = payAmount(o);
                mem.addProperty("sumall", Store.money(Store.d(mem, "sumall") + paid));
                double points = Math.floor(paid);
                mem.addProperty("integral", Store.points(Store.d(mem, "integral") + points));
                record(st, s(mem, "id"), "1", points, "订单" + s(o, "sn") + "消费赠送积分", "积分");
            }
        }
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
