// Stand-in for the app's backend server (the maker's service, which can't be had here): see README, "Stand-ins".
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stands in for the app's backend: the JSON API under /xbq/api/ (accounts, configs, products,
 * orders, feedback, office-editor courses). Listens on 127.0.0.1 only. Users, orders and feedback
 * are kept in memory; configs, products, course collections and videos come from the JSON data file
 * beside this class. Every reply is the envelope the client reads:
 * {"success": bool, "message": text, "data": ...}.
 * Tokens are JWTs (HS256, key made at start) whose payload carries the user name, a unique id and
 * exp in seconds; the user is found by the "token" request header, and only the token of the
 * account's latest login is accepted. Orders stay unpaid: only markPaid, which tests call, pays one.
 *
 * Command line: java backend.BackendServer [port (default 8080, 0 = any free port)] [data file]
 */
public final class BackendServer {
    public static final String DEFAULT_DATA_FILE = "stubs/server/backend/data.json";

    public static final class User {
        public final long id;
        public final String userName;
        public final String password;
        /** feature name to expiry, epoch milliseconds */
        public final Map<String, Long> features = new HashMap<>();
        /** The one token accepted for this account: each login replaces the one before. */
        String token;

        User(long id, String userName, String password) {
            this.id = id;
            this.userName = userName;
            this.password = password;
        }
    }

    public static final class Order {
        public final String orderNo;
        public final String userName;
        public final JsonObject product;
        public final String payType;
        public String payStatus = "NOTPAY";

        Order(String orderNo, String userName, JsonObject product, String payType) {
            this.orderNo = orderNo;
            this.userName = userName;
            this.product = product;
            this.payType = payType;
        }
    }

    public static final class Feedback {
        public final String userName;
        public final String title;
        public final String content;
        public final String phone;

        Feedback(String userName, String title, String content, String phone) {
            this.userName = userName;
            this.title = title;
            this.content = content;
            this.phone = phone;
        }
    }

    private static final class Refusal extends Exception {
        Refusal(String message) {
            super(message);
        }
    }

    private interface Endpoint {
        Object call(JsonObject body, User user, String origin) throws Refusal;
    }

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final JsonObject data;
    private final byte[] key = new byte[32];
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Feedback> feedback = new ArrayList<>();
    private long nextUserId = 10001;
    private long tokenLifetimeSeconds = TimeUnit.DAYS.toSeconds(30);

    public BackendServer(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        new SecureRandom().nextBytes(key);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);

        endpoints.put("/xbq/api/user/login", (body, user, origin) -> login(body));
        endpoints.put("/xbq/api/user/register_login", (body, user, origin) -> {
            register(body);
            return login(body);
        });
        endpoints.put("/xbq/api/user/user_features", (body, user, origin) -> features(loggedIn(user)));
        endpoints.put("/xbq/api/user/delete_user_by_self", (body, user, origin) -> {
            users.remove(loggedIn(user).userName);
            return null;
        });
        endpoints.put("/xbq/api/feedback/addfeedback", (body, user, origin) -> {
            String title = text(body, "title");
            String content = text(body, "content");
            if (title.isBlank() || content.isBlank()) {
                throw new Refusal("标题和内容不能为空");
            }
            feedback.add(new Feedback(user == null ? null : user.userName, title, content, text(body, "phone")));
            return null;
        });
        endpoints.put("/xbq/api/config/configs", (body, user, origin) -> data.get("configs"));
        endpoints.put("/xbq/api/product/list", (body, user, origin) ->
                select("products", p -> text(p, "productType").equals(text(body, "productType")), Integer.MAX_VALUE));
        endpoints.put("/xbq/api/order/confirm_order", (body, user, origin) -> confirmOrder(body, loggedIn(user)));
        endpoints.put("/xbq/api/order/order_status", (body, user, origin) -> {
            Order order = orders.get(text(body, "orderNo"));
            if (order == null) {
                throw new Refusal("订单不存在");
            }
            return Map.of("orderNo", order.orderNo, "payStatus", order.payStatus);
        });
        endpoints.put("/xbq/api/officeeditor/collections_by_type", (body, user, origin) ->
                select("collections", c -> c.getAsJsonArray("types").contains(body.get("type")), count(body)));
        endpoints.put("/xbq/api/officeeditor/collection_videos", (body, user, origin) ->
                videos(v -> v.get("collectionId").getAsLong() == body.get("collectionId").getAsLong(),
                        Integer.MAX_VALUE, origin));
        endpoints.put("/xbq/api/officeeditor/videos_by_type", (body, user, origin) ->
                videos(v -> text(v, "type").equals(text(body, "type")), count(body), origin));
        endpoints.put("/xbq/api/officeeditor/related_recommend_videos", (body, user, origin) ->
                videos(v -> text(v, "category").equals(text(body, "category"))
                        && v.get("id").getAsLong() != body.get("videoId").getAsLong(), count(body), origin));
    }

    public void start() {
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    /** The base URL to give the client, e.g. http://127.0.0.1:8080/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The payment step no stand-in can do: marks the order paid and gives its user the feature. */
    public synchronized void markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        order.payStatus = "PAID";
        User user = users.get(order.userName);
        if (user != null) {
            String feature = text(order.product, "feature");
            long from = Math.max(System.currentTimeMillis(), user.features.getOrDefault(feature, 0L));
            user.features.put(feature, from + TimeUnit.DAYS.toMillis(order.product.get("days").getAsLong()));
        }
    }

    public synchronized User user(String userName) {
        return users.get(userName);
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders.values());
    }

    public synchronized List<Feedback> feedback() {
        return new ArrayList<>(feedback);
    }

    /** Lifetime of tokens issued from now on; a negative value issues already expired tokens. */
    public synchronized void setTokenLifetimeSeconds(long seconds) {
        tokenLifetimeSeconds = seconds;
    }

    private void register(JsonObject body) throws Refusal {
        String userName = text(body, "userName");
        String password = text(body, "password");
        if (userName.isBlank() || password.isBlank()) {
            throw new Refusal("用户名和密码不能为空");
        }
        if (users.containsKey(userName)) {
            throw new Refusal("该用户名已被注册");
        }
        users.put(userName, new User(nextUserId++, userName, password));
    }

    private Map<String, Object> login(JsonObject body) throws Refusal {
        User user = users.get(text(body, "userName"));
        if (user == null || !user.password.equals(text(body, "password"))) {
            throw new Refusal("用户名或密码错误");
        }
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("id", user.id);
        vo.put("userName", user.userName);
        user.token = token(user);
        vo.put("token", user.token);
        vo.put("configs", data.get("configs"));
        vo.put("userFeatures", features(user));
        return vo;
    }

    private List<Map<String, Object>> features(User user) {
        long now = System.currentTimeMillis();
        return user.features.entrySet().stream()
                .map(e -> Map.<String, Object>of("feature", e.getKey(), "isValid", e.getValue() > now,
                        "expireTime", e.getValue()))
                .collect(Collectors.toList());
    }

    private Map<String, Object> confirmOrder(JsonObject body, User user) throws Refusal {
        List<JsonObject> products = select("products", p -> text(p, "sku").equals(text(body, "productSku")), 1);
        if (products.isEmpty()) {
            throw new Refusal("商品不存在");
        }
        JsonObject product = products.get(0);
        String payType = text(body, "payType");
        String orderNo = UUID.randomUUID().toString().replace("-", "");
        String paymentData;
        if (payType.equals("ALIPAY_APP")) {
            // A plain query with no app_id, method or sign, so the Alipay SDK cannot pay with it;
            // Alipay's app payment needs an order string signed with the merchant's key.
            paymentData = "out_trade_no=" + orderNo + "&total_amount=" + product.get("price").getAsBigDecimal()
                    .subtract(body.has("discountAmount") ? body.get("discountAmount").getAsBigDecimal() : BigDecimal.ZERO)
                    + "&subject=" + text(product, "name");
        } else if (payType.equals("WXPAY_APP")) {
            Map<String, String> wx = new LinkedHashMap<>();
            wx.put("appId", text(data.getAsJsonObject("configs"), "WX_APPID"));
            // partnerId and sign stay empty, so WeChat cannot open a payment from these fields;
            // WeChat Pay needs the merchant id and a signature over them.
            wx.put("partnerId", "");
            wx.put("prepayId", orderNo);
            wx.put("packageValue", "Sign=WXPay");
            wx.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            wx.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.put("sign", "");
            paymentData = GSON.toJson(wx);
        } else {
            throw new Refusal("不支持的支付方式");
        }
        orders.put(orderNo, new Order(orderNo, user.userName, product, payType));
        return Map.of("orderNo", orderNo, "paymentData", paymentData);
    }

    private List<JsonObject> videos(Predicate<JsonObject> filter, int count, String origin) {
        List<JsonObject> videos = select("videos", filter, count);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject video : videos) {
            JsonObject copy = video.deepCopy();
            // the data file holds paths; the client gets URLs on this server
            copy.addProperty("thumbnail", origin + text(video, "thumbnail"));
            copy.addProperty("url", origin + text(video, "url"));
            result.add(copy);
        }
        return result;
    }

    private List<JsonObject> select(String table, Predicate<JsonObject> filter, int count) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement row : data.getAsJsonArray(table)) {
            if (result.size() < count && filter.test(row.getAsJsonObject())) {
                result.add(row.getAsJsonObject());
            }
        }
        return result;
    }

    private String token(User user) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String header = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        long exp = System.currentTimeMillis() / 1000 + tokenLifetimeSeconds;
        String payload = b64.encodeToString(GSON.toJson(Map.of("sub", user.userName, "uid", user.id, "exp", exp,
                "jti", UUID.randomUUID().toString()))
                .getBytes(StandardCharsets.UTF_8));
        return header + "." + payload + "." + b64.encodeToString(sign(header + "." + payload));
    }

    /** The user a valid, unexpired token of the latest login names, or null. */
    private User userOf(String token) {
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length != 3 || !MessageDigest.isEqual(sign(parts[0] + "." + parts[1]),
                Base64.getUrlDecoder().decode(parts[2]))) {
            return null;
        }
        JsonObject payload = JsonParser.parseString(
                new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        if (payload.get("exp").getAsLong() * 1000 <= System.currentTimeMillis()) {
            return null;
        }
        User user = users.get(text(payload, "sub"));
        return user != null && token.equals(user.token) ? user : null;
    }

    private byte[] sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static User loggedIn(User user) throws Refusal {
        if (user == null) {
            throw new Refusal("登录已失效，请重新登录");
        }
        return user;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int count(JsonObject body) {
        return body.has("count") ? body.get("count").getAsInt() : Integer.MAX_VALUE;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String origin = "http://" + exchange.getRequestHeaders().getFirst("Host");
        int status = 200;
        String reply;
        synchronized (this) {
            Endpoint endpoint = endpoints.get(path);
            if (endpoint != null && exchange.getRequestMethod().equals("POST")) {
                JsonElement body = JsonParser.parseReader(
                        new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                Map<String, Object> envelope = new LinkedHashMap<>();
                try {
                    Object result = endpoint.call(body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(),
                            userOf(exchange.getRequestHeaders().getFirst("token")), origin);
                    envelope.put("success", true);
                    envelope.put("message", "");
                    envelope.put("data", result);
                } catch (Refusal refusal) {
                    envelope.put("success", false);
                    envelope.put("message", refusal.getMessage());
                }
                reply = GSON.toJson(envelope);
            } else {
                status = 404;
                reply = "";
            }
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = Path.of(args.length > 1 ? args[1] : DEFAULT_DATA_FILE);
        BackendServer server = new BackendServer(port, dataFile);
        server.start();
        System.out.println("Backend server at " + server.baseUrl() + " (data " + dataFile + ")");
    }
}
