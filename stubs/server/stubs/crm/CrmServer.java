// Stand-in for the CRM server the app calls (shared/notes/api.md), on loopback, with its data from
// stubs/data/crm.json (system property crm.data) and the API key/secret from BBQ_API_KEY/BBQ_API_SECRET.
package stubs.crm;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class CrmServer {
    static final String BASE_PATH = "/api/crm/v3/";

    /** A refused request: the HTTP status, returnCode and returnMessage of the error reply. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status, code;
        Fail(int status, int code, String message) { super(message); this.status = status; this.code = code; }
    }

    private final HttpServer http;
    private final JsonObject data;
    private final String apiKey, secret;
    private final Gson gson = new com.google.gson.GsonBuilder().serializeNulls().create(); // nulls sent as the data has them (endDate null hides a range)
    private final Map<String, String[]> pendingLogins = new HashMap<>(); // access token -> {nonce, accessBy}
    private final Map<String, JsonObject> sessions = new HashMap<>();    // session token -> member
    private final Set<String> endedSessions = new HashSet<>();
    private final Map<String, String> references = new HashMap<>();     // reference -> card token
    private final Map<String, String> deviceTokens = new HashMap<>();   // member id -> mobile token
    private volatile Headers lastHeaders = new Headers();

    private CrmServer(HttpServer http, JsonObject data, String apiKey, String secret) {
        this.http = http; this.data = data; this.apiKey = apiKey; this.secret = secret;
    }

    public static CrmServer start(int port) {
        String key = System.getenv("BBQ_API_KEY"), secret = System.getenv("BBQ_API_SECRET");
        if (key == null || secret == null) throw new IllegalStateException("set BBQ_API_KEY and BBQ_API_SECRET");
        try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("crm.data", "stubs/data/crm.json")))) {
            JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            CrmServer server = new CrmServer(http, data, key, secret);
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + BASE_PATH; }

    public void stop() { http.stop(0); }

    /** The server's live data (version, onboarding, members, news, ...), for a test that needs another state. */
    public JsonObject data() { return data; }

    /** A header of the last API request, e.g. Content-Language, for a test of what the app sends. */
    public String lastHeader(String name) { return lastHeaders.getFirst(name); }

    /** The push token last sent by mobiletoken/update for a member (null when none or cleared). */
    public synchronized String deviceToken(String memberId) { return deviceTokens.get(memberId); }

    /** Ends a session as an expiry would: its token is unknown from now on (-18003). */
    public synchronized void expireSession(String token) { sessions.remove(token); }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        String host = "http://" + ex.getRequestHeaders().getFirst("Host");
        byte[] body;
        try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
        try {
            if (path.startsWith("/images/") && path.endsWith(".png")) { image(ex, path); return; }
            if (!path.startsWith(BASE_PATH)) throw new Fail(404, -10404, "Not found");
            checkSignature(ex, host + path, body);
            lastHeaders = ex.getRequestHeaders();
            JsonObject in = body.length > 0 ? JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
            JsonElement out = route(ex.getRequestMethod(), path.substring(BASE_PATH.length()).split("/"), in, ex);
            reply(ex, 200, envelope(0, "Success", absolute(out == null ? JsonNull.INSTANCE : out.deepCopy(), host)));
        } catch (Fail f) {
            reply(ex, f.status, envelope(f.code, f.getMessage(), null));
        } catch (RuntimeException e) {
            reply(ex, 500, envelope(-500, String.valueOf(e), null));
        }
    }

    /** Recomputes X-BBQ-SIGNATURE as SigningInterceptor makes it: HmacSHA256, lowercase hex. */
    private void checkSignature(HttpExchange ex, String url, byte[] body) {
        String token = ex.getRequestHeaders().getFirst("X-BBQ-ACCESS-TOKEN");
        String signature = ex.getRequestHeaders().getFirst("X-BBQ-SIGNATURE");
        String content = "";
        if (body.length > 0) content = new String(body, StandardCharsets.UTF_8);
        else if (ex.getRequestURI().getRawQuery() != null) content = queryJson(ex.getRequestURI().getRawQuery()).toString();
        String signed = apiKey + (token == null ? "" : token) + ex.getRequestMethod().toLowerCase() + "@" + decode(url) + content;
        if (!apiKey.equals(ex.getRequestHeaders().getFirst("X-BBQ-API-KEY")) || signature == null
                || !signature.split("\\|")[0].equals(hmacHex(secret, signed)))
            throw new Fail(401, -10002, "Invalid signature");
    }

    static String hmacHex(String secret, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject queryJson(String rawQuery) {
        JsonObject query = new JsonObject();
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            query.add(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? JsonNull.INSTANCE : new JsonPrimitive(decode(pair.substring(eq + 1))));
        }
        return query;
    }

    private JsonElement route(String method, String[] p, JsonObject in, HttpExchange ex) {
        String path = String.join("/", p), last = decode(p[p.length - 1]);
        boolean byCard = path.matches("(promotion/privilege|transaction/history|password/confirm|password/forceupdate|profile/update)/[^/]+");
        String route = method + " " + (byCard ? path.substring(0, path.lastIndexOf('/')) : path);
        String header = ex.getRequestHeaders().getFirst("X-BBQ-ACCESS-TOKEN");
        JsonObject query = ex.getRequestURI().getRawQuery() == null ? new JsonObject() : queryJson(ex.getRequestURI().getRawQuery());
        switch (route) {
            case "GET version": return data.get("version");
            case "GET onboarding": return data.get("onboarding");
            case "POST request/login": return requestLogin(str(in, "accessBy"));
            case "POST mobile/basic/login": {
                JsonObject member = pendingMember(header, in, str(in, "extMemberId"));
                String id = str(in, "extMemberId"), password = str(in, "password");
                boolean ok = false;
                for (JsonElement card : member.getAsJsonArray("cards"))
                    if ((id.equals(str(card, "cardNo")) || !isCardNo(id)) && password.equals(str(card, "password"))) ok = true;
                if (!ok) throw new Fail(401, -10001, "Incorrect password");
                return login(member);
            }
            case "POST mobile/facebook/login": return login(pendingMember(header, in, str(in, "facebookToken")));
            case "POST mobile/line/login": return login(pendingMember(header, in, str(in, "lineToken")));
            case "POST card/refresh": return cards(session(str(in, "accessToken")));
            case "POST mobiletoken/update": {
                JsonObject member = session(header);
                if ("clear".equals(str(in, "action"))) {
                    deviceTokens.remove(str(member, "id"));
                    sessions.remove(header);
                    endedSessions.add(header);
                } else deviceTokens.put(str(member, "id"), str(in, "mobileToken"));
                return null;
            }
            case "POST facebook/mapping": {
                JsonObject member = session(header);
                if (str(in, "facebookToken").isEmpty()) throw new Fail(400, -10008, "No Facebook account given");
                for (JsonElement m : data.getAsJsonArray("members"))
                    if (m != member && m.getAsJsonObject().getAsJsonArray("facebook").contains(in.get("facebookToken")))
                        throw new Fail(409, -10009, "This Facebook account is linked to another member");
                member.getAsJsonArray("facebook").add(str(in, "facebookToken"));
                JsonObject out = new JsonObject();
                out.addProperty("isFacebookMapping", true);
                return out;
            }
            case "GET promotion/news": return page(data.getAsJsonArray("news"), x -> true, "announceDate", "news", query);
            case "GET promotion/privilege": {
                String cardNo = str(card(last), "cardNo");
                JsonArray groups = new JsonArray();
                for (Map.Entry<String, JsonElement> brand : data.getAsJsonObject("brands").entrySet()) {
                    JsonObject group = new JsonObject();
                    group.addProperty("brandId", Integer.parseInt(brand.getKey()));
                    group.add("brandName", brand.getValue());
                    group.add("privileges", filter(data.getAsJsonArray("privileges"),
                            x -> cardNo.equals(str(x, "cardNo")) && brand.getKey().equals(str(x, "brandId"))));
                    groups.add(group);
                }
                return groups;
            }
            case "GET transaction/history": {
                String cardNo = str(card(last), "cardNo");
                return page(data.getAsJsonArray("transactions"), x -> cardNo.equals(str(x, "cardNo")), "dateTime", "transactions", query);
            }
            case "POST password/confirm": {
                JsonObject card = card(last);
                if (!str(in, "password").equals(str(card, "password"))) throw new Fail(401, -10001, "Incorrect password");
                String reference = UUID.randomUUID().toString();
                references.put(reference, last);
                JsonObject out = new JsonObject();
                out.addProperty("reference", reference);
                return out;
            }
            case "POST password/forceupdate": {
                JsonObject card = card(last);
                if (!last.equals(references.get(str(in, "reference")))) throw new Fail(400, -10006, "Password reference is not valid");
                if (!str(in, "oldPassword").equals(str(card, "password"))) throw new Fail(401, -10001, "Incorrect password");
                if (!str(in, "newPassword").matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])[a-zA-Z0-9]{6,20}$"))
                    throw new Fail(400, -10007, "The new password does not meet the password policy");
                references.remove(str(in, "reference"));
                card.addProperty("password", str(in, "newPassword"));
                return null;
            }
            case "PUT profile/update": {
                card(last);
                memberOf(last).addProperty("email", str(in, "email"));
                return null;
            }
            default: throw new Fail(404, -10404, "Not found");
        }
    }

    private JsonElement requestLogin(String accessBy) {
        findMember(accessBy);
        String token = UUID.randomUUID().toString(), nonce = UUID.randomUUID().toString();
        pendingLogins.put(token, new String[]{nonce, accessBy});
        JsonObject out = new JsonObject();
        out.addProperty("accessToken", token);
        out.addProperty("nonce", nonce);
        return out;
    }

    /** The member of a login: the request/login token is used up; its nonce and accessBy must match. */
    private JsonObject pendingMember(String token, JsonObject in, String id) {
        String[] pending = token == null ? null : pendingLogins.remove(token);
        if (pending == null || !pending[0].equals(str(in, "nonce")) || !pending[1].equals(id))
            throw new Fail(401, -10003, "Login request is not valid, please try again");
        return findMember(id);
    }

    /** A member by member id, card number, e-mail, or a Facebook or LINE token linked to it. */
    private JsonObject findMember(String id) {
        for (JsonElement m : data.getAsJsonArray("members")) {
            JsonObject member = m.getAsJsonObject();
            if (id.equals(str(member, "id")) || id.equalsIgnoreCase(str(member, "email"))
                    || member.getAsJsonArray("facebook").contains(new JsonPrimitive(id))
                    || member.getAsJsonArray("line").contains(new JsonPrimitive(id))) return member;
            for (JsonElement card : member.getAsJsonArray("cards")) if (id.equals(str(card, "cardNo"))) return member;
        }
        throw new Fail(404, -10004, "Member not found");
    }

    private JsonObject login(JsonObject member) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, member);
        JsonObject out = new JsonObject();
        out.addProperty("accessToken", token);
        out.addProperty("isFacebookMapping", member.getAsJsonArray("facebook").size() > 0);
        out.add("cards", cards(member));
        out.addProperty("serverTime", System.currentTimeMillis());
        return out;
    }

    private JsonObject session(String token) {
        if (token != null && endedSessions.contains(token)) throw new Fail(401, -19005, "Your session has ended, please log in again");
        JsonObject member = token == null ? null : sessions.get(token);
        if (member == null) throw new Fail(401, -18003, "Your session is not valid, please log in again");
        return member;
    }

    /** The member's cards as the app reads them: the member's details on each, no password. */
    private JsonArray cards(JsonObject member) {
        JsonArray out = new JsonArray();
        for (JsonElement c : member.getAsJsonArray("cards")) {
            JsonObject card = c.getAsJsonObject().deepCopy();
            card.remove("password");
            for (String field : new String[]{"firstName", "lastName", "birthDate", "phone", "email"}) card.add(field, member.get(field));
            card.addProperty("privilegeCount", filter(data.getAsJsonArray("privileges"), x -> str(c, "cardNo").equals(str(x, "cardNo"))).size());
            out.add(card);
        }
        return out;
    }

    private JsonObject card(String token) {
        for (JsonElement card : memberOf(token).getAsJsonArray("cards")) if (token.equals(str(card, "token"))) return card.getAsJsonObject();
        throw new Fail(404, -10005, "Card not found");
    }

    private JsonObject memberOf(String cardToken) {
        for (JsonElement m : data.getAsJsonArray("members"))
            for (JsonElement card : m.getAsJsonObject().getAsJsonArray("cards"))
                if (cardToken.equals(str(card, "token"))) return m.getAsJsonObject();
        throw new Fail(404, -10005, "Card not found");
    }

    /** One page (pageNo from 1) of the matching items, newest first by dateField. */
    private static JsonObject page(JsonArray items, Predicate<JsonElement> match, String dateField, String name, JsonObject query) {
        List<JsonElement> list = new ArrayList<>();
        filter(items, match).forEach(list::add);
        list.sort(Comparator.comparing((JsonElement x) -> str(x, dateField)).reversed());
        int size = query.has("pageSize") ? Integer.parseInt(str(query, "pageSize")) : 10;
        int no = query.has("pageNo") ? Integer.parseInt(str(query, "pageNo")) : 1;
        JsonArray rows = new JsonArray();
        for (int i = (no - 1) * size; i >= 0 && i < Math.min(no * size, list.size()); i++) rows.add(list.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("pageTotal", (list.size() + size - 1) / size);
        out.addProperty("pageNo", no);
        out.addProperty("pageSize", size);
        out.add(name, rows);
        return out;
    }

    private static JsonArray filter(JsonArray items, Predicate<JsonElement> match) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) if (match.test(item)) out.add(item);
        return out;
    }

    /** Points the data's own image paths (/images/...) at this server, as the request reached it. */
    private static JsonElement absolute(JsonElement e, String host) {
        if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, absolute(e.getAsJsonArray().get(i), host));
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) f.setValue(absolute(f.getValue(), host));
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/images/")) return new JsonPrimitive(host + e.getAsString());
        return e;
    }

    private static String str(JsonElement object, String field) {
        JsonElement value = object.getAsJsonObject().get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean isCardNo(String id) { return id.matches("[0-9]{12}"); }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    private static JsonObject envelope(int code, String message, JsonElement returnData) {
        JsonObject out = new JsonObject();
        out.addProperty("returnCode", code);
        out.addProperty("returnMessage", message);
        out.add("returnData", returnData == null ? JsonNull.INSTANCE : returnData);
        return out;
    }

    /** A small solid PNG whose colour comes from its name. */
    private static void image(HttpExchange ex, String path) throws IOException {
        BufferedImage image = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int y = 0; y < 100; y++) for (int x = 0; x < 160; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }

    private void reply(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }
}
