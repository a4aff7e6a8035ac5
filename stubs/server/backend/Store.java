/*
 * Stands in for the HeartFeel backend's database: the in-memory state of the test backend
 * (members, agents, sessions, addresses, cards, orders, reports, reviews, stock, rebates, money
 * records, uploads), loaded from the small seed file backend/seed.json. Every entity is a Gson
 * JsonObject whose fields are the JSON keys the app's beans read.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {

    /** A session is what a token from Index/makeToken is tied to. */
    public static class Session {
        public String memberId;
        public String agentId;
        /** The agent order whose boxes are being scanned (AgentOnlineorder/seltracing). */
        public String scanOrderId;
    }

    public final JsonObject seed;
    public final List<JsonObject> products = new ArrayList<>();
    public final List<JsonObject> levels = new ArrayList<>();
    public final List<JsonObject> members = new ArrayList<>();
    public final List<JsonObject> agents = new ArrayList<>();
    public final List<JsonObject> addresses = new ArrayList<>();
    public final List<JsonObject> bankcards = new ArrayList<>();
    /** Member orders (kind "member"), agent stock orders (kind "stock"), registration/upgrade orders (kind "reg"). */
    public final List<JsonObject> orders = new ArrayList<>();
    /** Stock reports (报单) of agents to their upper agent. */
    public final List<JsonObject> reports = new ArrayList<>();
    /** Registration and upgrade applications waiting for an upper agent. */
    public final List<JsonObject> reviews = new ArrayList<>();
    public final List<JsonObject> rebates = new ArrayList<>();
    public final List<JsonObject> cashes = new ArrayList<>();
    /** Member money/points log (Record). */
    public final List<JsonObject> records = new ArrayList<>();
    /** Orders passed on between agents (OrderFlow for Agen/onlineflow). */
    public final List<JsonObject> orderFlows = new ArrayList<>();
    /** Stock changes of agents (OrderFlow for Agen/agenflow). */
    public final List<JsonObject> stockFlows = new ArrayList<>();
    /** Trace code -> {sn, productid, createtime, flowlist[]}. */
    public final Map<String, JsonObject> traces = new LinkedHashMap<>();
    /** agent id -> product id -> pieces in stock. */
    public final Map<String, Map<String, Integer>> stock = new HashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    /** phone -> last SMS code issued. */
    public final Map<String, String> codes = new HashMap<>();
    /** upload name -> bytes. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** security-scan counts per trace code. */
    public final Map<String, Integer> scans = new HashMap<>();
    private int nextId = 1000;

    public Store(JsonObject seed) {
        this.seed = seed;
        for (String k : new String[]{"products", "levels", "members", "agents", "addresses", "bankcards",
                "orders", "reports", "rebates", "cashes", "records"}) {
            List<JsonObject> list = list(k);
            if (seed.has(k)) {
                for (JsonElement e : seed.getAsJsonArray(k)) {
                    list.add(e.getAsJsonObject());
                }
            }
        }
        if (seed.has("stock")) {
            for (Map.Entry<String, JsonElement> a : seed.getAsJsonObject("stock").entrySet()) {
                for (Map.Entry<String, JsonElement> p : a.getValue().getAsJsonObject().entrySet()) {
                    addStock(a.getKey(), p.getKey(), p.getValue().getAsInt());
                }
            }
        }
        JsonObject tc = seed.getAsJsonObject("traceCodes");
        for (int i = tc.get("from").getAsInt(); i <= tc.get("to").getAsInt(); i++) {
            String sn = tc.get("prefix").getAsString() + String.format("%06d", i);
            JsonObject t = new JsonObject();
            t.addProperty("sn", sn);
            t.addProperty("productid", tc.get("productid").getAsString());
            t.addProperty("createtime", "");
            t.add("flowlist", new JsonArray());
            traces.put(sn, t);
        }
    }

    public static Store load() {
        try {
            InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json");
            if (in == null) {
                in = Files.newInputStream(Paths.get("stubs/server/backend/seed.json"));
            }
            try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Store(new JsonParser().parse(r).getAsJsonObject());
            }
        } catch (Exception e) {
            throw new IllegalStateException("backend seed.json not found", e);
        }
    }

    public List<JsonObject> list(String name) {
        switch (name) {
            case "products": return products;
            case "levels": return levels;
            case "members": return members;
            case "agents": return agents;
            case "addresses": return addresses;
            case "bankcards": return bankcards;
            case "orders": return orders;
            case "reports": return reports;
            case "reviews": return reviews;
            case "rebates": return rebates;
            case "cashes": return cashes;
            case "records": return records;
            case "orderFlows": return orderFlows;
            case "stockFlows": return stockFlows;
            default: throw new IllegalArgumentException(name);
        }
    }

    public String newId() {
        return String.valueOf(nextId++);
    }

    public String newSn(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + nextId++;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static double d(JsonObject o, String k) {
        return num(s(o, k));
    }

    public static double num(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static String money(double v) {
        return String.format("%.2f", v);
    }

    /** Member points are whole numbers. */
    public static String points(double v) {
        return String.valueOf((long) Math.floor(v + 1e-9));
    }

    public static JsonObject byId(List<JsonObject> list, String id) {
        return by(list, "id", id);
    }

    public static JsonObject by(List<JsonObject> list, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : list) {
            if (value.equals(s(o, key))) return o;
        }
        return null;
    }

    /** The entry with this id whose key holds value; else the error "missing". */
    public static JsonObject owned(List<JsonObject> list, String id, String key, String value, String missing)
            throws BackendServer.ApiException {
        JsonObject o = byId(list, id);
        if (o == null || !value.equals(s(o, key))) throw new BackendServer.ApiException(2, missing);
        return o;
    }

    public static List<JsonObject> all(List<JsonObject> list, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (value != null && value.equals(s(o, key))) out.add(o);
        }
        return out;
    }

    public JsonObject level(String level) {
        return by(levels, "level", level);
    }

    public String levelName(String level) {
        return s(level(level), "name");
    }

    /** Price of a product for an agent level: the product's levelprices[level-1], else its retail price. */
    public double priceAt(JsonObject product, String level) {
        int l = (int) num(level);
        if (product.has("levelprices") && l >= 1 && l <= product.getAsJsonArray("levelprices").size()) {
            return product.getAsJsonArray("levelprices").get(l - 1).getAsDouble();
        }
        return d(product, "price");
    }

    public int stockOf(String agentId, String productId) {
        Map<String, Integer> m = stock.get(agentId);
        Integer n = m == null ? null : m.get(productId);
        return n == null ? 0 : n;
    }

    public void addStock(String agentId, String productId, int n) {
        Map<String, Integer> m = stock.get(agentId);
        if (m == null) {
            m = new LinkedHashMap<>();
            stock.put(agentId, m);
        }
        m.put(productId, stockOf(agentId, productId) + n);
    }

    public JsonObject findOrderBySn(String sn) {
        JsonObject o = by(orders, "sn", sn);
        return o != null ? o : by(reports, "sn", sn);
    }
}
