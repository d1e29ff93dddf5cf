/*
 * Stand-ins for the servers the app calls, none of which can be reached here:
 *  - https api.ecook.cn, the recipe API (home groups, group lists, recipe details), from recipes.json;
 *  - https newapi.meishi.cc, the meal API (two grids per meal type, meal recipe details), from meals.json;
 *  - http pic.ecook.cn and any other picture address: one small solid PNG for any path;
 *  - https auth.example, account.example, app-server.example, app.example: the account and comment
 *    server, in memory (register and reset codes, sign-in tokens, user names, comments per feed,
 *    seeded from comments.json);
 *  - http share.example, the promotion settings server of Share.getData, from settings.json.
 * Every answer is computed from the request and the data files in stubs/; the shapes are what the
 * app's callers send and read, not a published API. Both servers (80 and 443, on loopback) route by
 * path alone, as the hosts' paths do not collide. stubs/hosts (-Djdk.net.hosts.file) points the
 * names at 127.0.0.1; target/stubs.jks holds the self-signed certificate the pom makes with keytool.
 * For tests, which get no SMS: GET /_stubs/code?login=PHONE tells the last code sent to a phone
 * (codes are printed too), and GET /_stubs/reset forgets all accounts and posted comments.
 * GET /_stubs/seen?path=P tells how the last request for P came (method, scheme and address), and
 * GET /_stubs/mode?as=M sets how later answers go out: "answer" (the default), "error" (an error
 * page), "hold" (wait until the mode changes) or "drop" (close the connection unanswered).
 */

package standins;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.*;

public final class StandIns {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String PIC = "http://pic.ecook.cn/";
    private static final byte[] PNG = png(16, 16, 0xF2A65A);

    private static HttpServer http;
    private static HttpsServer https;
    private static ExecutorService pool;
    private static JsonObject recipes, meals, settings;

    /** The account and comment server's state, all guarded by the class lock. */
    private static final class User { int uid; String password, uname; }
    private static final Map<String, User> users = new HashMap<>();     // by phone
    private static final Map<String, String> codes = new HashMap<>();   // phone -> last code sent
    private static final Map<String, User> sessions = new HashMap<>();  // "token&secret" -> user
    private static JsonObject comments;                                 // feed id -> [comment]
    private static int nextUid = 10001;
    private static final Random random = new Random();
    private static final Map<String, String> seen = new HashMap<>();    // path -> "METHOD scheme uri"
    private static String mode = "answer";

    public static void main(String[] args) throws Exception {
        start();
        new CountDownLatch(1).await();
    }

    /**
     * Starts both servers, once per JVM (again after stop()). When the ports are already served by
     * StandIns (another process, or another class loader such as a second Robolectric sandbox),
     * those serve and this returns.
     */
    public static synchronized void start() throws IOException {
        if (http != null) return;
        recipes = data("recipes.json");
        meals = data("meals.json");
        settings = data("settings.json");
        forget();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer plain;
        try {
            plain = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
        } catch (BindException e) {
            if (!answering()) throw e;
            System.out.println("StandIns: ports 80/443 are already served by StandIns");
            return;
        }
        try {
            https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        } catch (Exception e) {
            plain.stop(0);
            throw new IOException("StandIns: cannot serve https on 443", e);
        }
        http = plain;
        pool = Executors.newCachedThreadPool();
        for (HttpServer server : new HttpServer[]{http, https}) {
            server.createContext("/", StandIns::handle);
            server.setExecutor(pool);
            server.start();
        }
        System.out.println("StandIns: serving http on 80 and https on 443");
    }

    public static synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        https.stop(0);
        pool.shutdownNow();
        http = null;
    }

    /** The last code sent to a phone, or null, from whichever StandIns serves: tests get no SMS. */
    public static String lastCode(String phone) throws IOException {
        JsonObject reply = read(new URL("http://127.0.0.1/_stubs/code?login=" + URLEncoder.encode(phone, "UTF-8")).openStream());
        return reply.has("code") ? reply.get("code").getAsString() : null;
    }

    /** Makes whichever StandIns serves forget all accounts, codes, sign-ins and posted comments. */
    public static void reset() throws IOException {
        read(new URL("http://127.0.0.1/_stubs/reset").openStream());
    }

    /** How the last request for a path came to whichever StandIns serves, or null. */
    public static String seen(String path) throws IOException {
        JsonObject reply = read(new URL("http://127.0.0.1/_stubs/seen?path=" + URLEncoder.encode(path, "UTF-8")).openStream());
        return reply.has("seen") ? reply.get("seen").getAsString() : null;
    }

    /** Sets how whichever StandIns serves answers from now on: answer, error, hold or drop. */
    public static void mode(String mode) throws IOException {
        read(new URL("http://127.0.0.1/_stubs/mode?as=" + mode).openStream());
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith("/_stubs/") && !admit(ex, path)) return;
            Map<String, String> q = params(ex);
            Object reply;
            switch (path) {
                case "/public/getContentsBySubClassid.shtml": reply = group(q.get("id")); break;
                case "/public/getRecipeListByIds.shtml": reply = recipesByIds(q.get("ids")); break;
                case "/index/sancanlist_day/": reply = mealGroups(q.get("type")); break;
                case "/recipe/detail/": reply = mealDetail(q.get("id")); break;
                case "/api/settings": reply = settings; break;
                case "/api/v1/Oauth/send_register_code": reply = sendRegisterCode(q.get("login")); break;
                case "/api/v1/Oauth/register": reply = register(q.get("login"), q.get("code"), q.get("password")); break;
                case "/api/v1/Oauth/authorize": reply = authorize(q.get("login"), q.get("password")); break;
                case "/api/v1/Oauth/sendCodeByPhone": reply = sendResetCode(q.get("login")); break;
                case "/api/v1/Oauth/saveUserPasswordByPhone": reply = resetPassword(q.get("login"), q.get("code"), q.get("password")); break;
                case "/api/v1/User/save_user_info": reply = saveUserInfo(q.get("uname"), session(q)); break;
                case "/api/v1/Weibo/weibo_comments": reply = listComments(q.get("feed_id")); break;
                case "/api/v1/Weibo/comment_weibo": reply = comment(q.get("feed_id"), q.get("content"), session(q)); break;
                case "/_stubs/code": reply = codeReply(q.get("login")); break;
                case "/_stubs/reset": reply = forget(); break;
                case "/_stubs/seen": reply = seenReply(q.get("path")); break;
                case "/_stubs/mode": reply = setMode(q.get("as")); break;
                case "/app":   // the PINGLIST address of settings.json
                    send(ex, 200, "text/html; charset=utf-8", "<html><body><h1>应用市场</h1><p>谢谢你的好评!</p></body></html>".getBytes(StandardCharsets.UTF_8));
                    return;
                default:
                    if (path.startsWith("/api/")) {
                        send(ex, 404, "application/json; charset=utf-8", status(0, "没有这个接口").toString().getBytes(StandardCharsets.UTF_8));
                    } else {
                        send(ex, 200, "image/png", PNG);
                    }
                    return;
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // ---- recipe API: picture ids are derived from the recipe id ----

    private static JsonObject group(String id) {
        JsonObject g = id == null ? null : recipes.getAsJsonObject("groups").getAsJsonObject(id);
        if (g == null) return obj("state", "404", "msg", "没有这个分类");   // no "list": the app's failure toast
        JsonArray list = new JsonArray();
        for (JsonElement rid : g.getAsJsonArray("ids")) {
            JsonObject r = recipe(rid.getAsString());
            list.add(obj("id", r.get("id"), "name", r.get("name"), "imageid", r.get("imageid"), "description", r.get("description")));
        }
        return obj("name", g.get("name"), "list", list);
    }

    private static JsonObject recipesByIds(String ids) {
        JsonArray list = new JsonArray();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            JsonObject r = recipe(id.trim());
            if (r != null) list.add(r);
        }
        return obj("list", list);
    }

    private static JsonObject recipe(String id) {
        JsonObject data = recipes.getAsJsonObject("recipes").getAsJsonObject(id);
        if (data == null) return null;
        String imageid = "c" + id;
        JsonArray steps = new JsonArray();
        for (JsonElement s : data.getAsJsonArray("steps")) {
            steps.add(obj("imageid", imageid + "_" + (steps.size() + 1), "details", s));
        }
        return obj("id", id, "name", data.get("name"), "imageid", imageid, "description", data.get("description"),
                "materialList", pairs(data.getAsJsonArray("materials"), "name", "dosage"), "stepList", steps);
    }

    // ---- meal API: picture addresses are derived from the dish id ----

    private static JsonObject mealGroups(String type) {
        JsonArray groups = new JsonArray();
        JsonArray ids = type == null ? null : meals.getAsJsonObject("types").getAsJsonArray(type);
        for (JsonElement g : ids == null ? new JsonArray() : ids) {
            JsonArray items = new JsonArray();
            for (JsonElement id : g.getAsJsonArray()) {
                String dish = id.getAsString();
                items.add(obj("id", dish, "img", PIC + "meal/" + dish + ".jpg", "title", dish(dish).get("title")));
            }
            groups.add(obj("items", items));
        }
        return obj("code", 1, "data", obj("items", groups));
    }

    private static JsonObject mealDetail(String id) {
        JsonObject dish = id == null ? null : dish(id);
        if (dish == null) return obj("code", 0, "msg", "菜谱不存在");
        JsonObject data = obj("id", id, "title", dish.get("title"), "cover_img", obj("big", PIC + "meal/" + id + ".jpg"));
        for (String kind : new String[]{"main", "secondary"}) {
            data.add(kind + "_ingredient", pairs(dish.getAsJsonArray(kind), "title", "amount"));
        }
        JsonArray steps = new JsonArray();
        for (JsonElement s : dish.getAsJsonArray("steps")) {
            int n = steps.size() + 1;
            JsonArray pics = new JsonArray();
            pics.add(obj("big", PIC + "meal/" + id + "_" + n + ".jpg"));
            steps.add(obj("title", "第" + n + "步", "content", s, "pic_urls", pics));
        }
        data.add("cook_steps", steps);
        return obj("code", 1, "data", data);
    }

    private static JsonObject dish(String id) {
        return meals.getAsJsonObject("dishes").getAsJsonObject(id);
    }

    // ---- account and comment server ----

    private static synchronized JsonObject sendRegisterCode(String login) {
        if (blank(login)) return status(0, "手机号不能为空");
        if (users.containsKey(login)) return status(0, "该手机号已注册");
        sendCode(login, "register");
        return status(1, "验证码已发送");
    }

    private static synchronized JsonObject register(String login, String code, String password) {
        if (blank(login) || blank(password)) return status(0, "手机号和密码不能为空");
        if (users.containsKey(login)) return status(0, "该手机号已注册");
        if (blank(code) || !code.equals(codes.get(login))) return status(0, "验证码错误");
        codes.remove(login);
        User u = new User();
        u.uid = nextUid++;
        u.password = password;
        u.uname = "用户" + login.substring(Math.max(0, login.length() - 4));
        users.put(login, u);
        return status(1, "注册成功");
    }

    private static synchronized JsonObject authorize(String login, String password) {
        User u = login == null ? null : users.get(login);
        if (u == null || !u.password.equals(password)) return status(0, "用户名或密码错误");
        String token = hex(), secret = hex();
        sessions.put(token + "&" + secret, u);
        return obj("status", 1, "uid", u.uid, "oauth_token", token, "oauth_token_secret", secret);
    }

    private static synchronized JsonObject sendResetCode(String login) {
        if (blank(login) || !users.containsKey(login)) return status(0, "该手机号未注册");
        sendCode(login, "password reset");
        return status(1, "验证码已发送");
    }

    /** ForGetActivity reads "message" on success, "msg" otherwise. */
    private static synchronized JsonObject resetPassword(String login, String code, String password) {
        User u = login == null ? null : users.get(login);
        if (u == null) return status(0, "该手机号未注册");
        if (blank(password)) return status(0, "密码不能为空");
        if (blank(code) || !code.equals(codes.get(login))) return status(0, "验证码错误");
        codes.remove(login);
        u.password = password;
        return obj("status", 1, "msg", "密码修改成功", "message", "密码修改成功");
    }

    private static synchronized JsonObject saveUserInfo(String uname, User u) {
        if (u == null) return status(0, "登录已失效,请重新登录");
        if (blank(uname)) return status(0, "昵称不能为空");
        u.uname = uname.trim();
        return status(1, "修改成功");
    }

    /** The feed's comments, oldest first, each poster under their current name. */
    private static synchronized JsonArray listComments(String feed) {
        JsonArray out = new JsonArray();
        JsonArray kept = comments.getAsJsonArray(blank(feed) ? "0" : feed);
        for (JsonElement e : kept == null ? new JsonArray() : kept) {
            JsonObject c = e.getAsJsonObject().deepCopy(), info = c.getAsJsonObject("user_info");
            for (User u : users.values()) {
                if (u.uid == info.get("uid").getAsInt()) info.addProperty("uname", u.uname);
            }
            out.add(c);
        }
        return out;
    }

    private static synchronized JsonObject comment(String feed, String content, User u) {
        if (u == null) return status(0, "请先登录");
        if (blank(content)) return status(0, "评论内容不能为空");
        JsonObject info = obj("uid", u.uid, "uname", u.uname, "avatar", obj("avatar_middle", PIC + "avatar/" + u.uid + ".png"));
        String key = blank(feed) ? "0" : feed;
        if (!comments.has(key)) comments.add(key, new JsonArray());
        comments.getAsJsonArray(key).add(obj("content", content, "publish_time", System.currentTimeMillis() / 1000, "user_info", info));
        return status(1, "评论成功");
    }

    private static synchronized JsonObject codeReply(String login) {
        return obj("stub", "StandIns", "login", login, "code", login == null ? null : codes.get(login));
    }

    private static synchronized JsonObject seenReply(String path) {
        return obj("stub", "StandIns", "path", path, "seen", seen.get(path));
    }

    private static synchronized JsonObject setMode(String as) {
        mode = as == null ? "answer" : as;
        StandIns.class.notifyAll();
        return status(1, mode);
    }

    /**
     * Notes how the request came, then applies the mode: waits while it is "hold", and answers an
     * error page ("error") or nothing ("drop"). True when the request is to be answered as usual.
     */
    private static synchronized boolean admit(HttpExchange ex, String path) throws IOException {
        seen.put(path, ex.getRequestMethod() + " " + (ex instanceof HttpsExchange ? "https" : "http") + " " + ex.getRequestURI());
        try {
            while (mode.equals("hold")) StandIns.class.wait();
        } catch (InterruptedException e) {
            return false;
        }
        if (mode.equals("error")) {
            send(ex, 500, "text/html; charset=utf-8", "<html><body><h1>500 Internal Server Error</h1></body></html>".getBytes(StandardCharsets.UTF_8));
        }
        return mode.equals("answer");
    }

    /** Forgets every account, code, session and posted comment; the seeded comments come back. */
    private static synchronized JsonObject forget() throws IOException {
        users.clear();
        codes.clear();
        sessions.clear();
        seen.clear();
        mode = "answer";
        StandIns.class.notifyAll();
        comments = data("comments.json");
        return status(1, "reset");
    }

    private static void sendCode(String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("StandIns: " + purpose + " code for " + phone + " is " + code);
    }

    private static synchronized User session(Map<String, String> q) {
        return sessions.get(q.get("oauth_token") + "&" + q.get("oauth_token_secret"));
    }

    // ---- helpers ----

    /** A JSON object of key, value pairs; a null value is left out. */
    private static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) o.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    /** [[a, b], …] as [{first: a, second: b}, …]. */
    private static JsonArray pairs(JsonArray rows, String first, String second) {
        JsonArray out = new JsonArray();
        for (JsonElement row : rows) out.add(obj(first, row.getAsJsonArray().get(0), second, row.getAsJsonArray().get(1)));
        return out;
    }

    private static JsonObject status(int status, String msg) {
        return obj("status", status, "msg", msg);
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String hex() {
        return String.format("%016x%016x", random.nextLong(), random.nextLong());
    }

    /** Query parameters, then the fields of a url-encoded form body. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> map = new HashMap<>();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String form = type != null && type.startsWith("application/x-www-form-urlencoded")
                ? new String(bytes(ex.getRequestBody()), StandardCharsets.UTF_8) : "";
        for (String raw : new String[]{ex.getRequestURI().getRawQuery(), form}) {
            for (String part : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
                int eq = part.indexOf('=');
                map.put(URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }

    /** A data file of stubs/ (or of the folder -Dstubs.dir names), relative to the working dir. */
    private static JsonObject data(String name) throws IOException {
        return read(Files.newInputStream(Paths.get(System.getProperty("stubs.dir", "stubs"), name)));
    }

    private static JsonObject read(InputStream in) throws IOException {
        return JsonParser.parseString(new String(bytes(in), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static byte[] bytes(InputStream in) throws IOException {
        try (InputStream stream = in; ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    /** True when StandIns already answers on port 80. */
    private static boolean answering() {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1/_stubs/code").openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            return c.getResponseCode() == 200 && read(c.getInputStream()).has("stub");
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    private static SSLContext tls() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");   // loads a JKS file too (keystore.type.compat)
        try (InputStream in = Files.newInputStream(Paths.get(System.getProperty("stubs.keystore", "target/stubs.jks")))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** A width x height PNG of one colour. */
    private static byte[] png(int width, int height, int rgb) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
